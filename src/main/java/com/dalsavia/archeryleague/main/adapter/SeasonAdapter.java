/*
 * Renders Season entries held by ModelAdapter as season_item rows with one TextView each. The
 * holder finds season_item_name once, and binding writes the season's name for that position.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.tournament.model.Season;

import java.util.List;

public class SeasonAdapter extends ModelAdapter {

    public SeasonAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.season_item, parent, false);

        return new SeasonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list is typed List<?>, so this cast is where a non-Season element would fail with
        // ClassCastException.
        Season season = (Season) items.get(position);
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
        seasonViewHolder.name.setText(season.getName());
    }

    /**
     * Returns true for any move without touching the items, and onItemDismiss is a no-op, so drag
     * and swipe leave the data unchanged.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    class SeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public SeasonViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.season_item_name);
        }
    }
}
