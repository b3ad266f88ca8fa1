/*
 * RecyclerView adapter that lists GameFormat entries. Each one is bound into a game_format_item
 * row showing its name and four summary texts. The move and dismiss hooks change nothing:
 * onItemMove reports success without reordering the list, and onItemDismiss keeps the item.
 */
package com.dalsavia.archeryleague.main.adapter.rest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.model.GameFormat;

import java.util.List;

public class GameFormatAdapter extends ModelAdapter {
    public GameFormatAdapter(Context context, List<GameFormat> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.game_format_item, parent, false);

        return new GameFormatViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base class keeps a loosely typed list, so each entry is cast here; the constructor
        // only accepts a GameFormat list.
        GameFormat format =(GameFormat) items.get(position);
        GameFormatViewHolder formatViewHolder = (GameFormatViewHolder) holder;
        formatViewHolder.name.setText(format.getName());
        formatViewHolder.associationView.setText(format.getAssociationTournaments());
        formatViewHolder.countriesView.setText(format.getCountries());
        formatViewHolder.leaguesView.setText(format.getLeagues());
        formatViewHolder.teamsView.setText(format.getTeams());
    }

    /**
     * Answers true, which tells a drag helper the move was handled, yet neither the list nor the
     * displayed order changes.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets text.
     */
    class GameFormatViewHolder extends RecyclerView.ViewHolder {
        public TextView link, name, associationView, countriesView, leaguesView, teamsView;

        public GameFormatViewHolder(View itemView) {
            super(itemView);

            link = itemView.findViewById(R.id.link_reset_game);
            name = itemView.findViewById(R.id.format_name);
            associationView = itemView.findViewById(R.id.format_association);
            countriesView = itemView.findViewById(R.id.format_countries);
            leaguesView = itemView.findViewById(R.id.format_leagues);
            teamsView = itemView.findViewById(R.id.format_teams);
        }

        /**
         * Stops any animation still running on the row's root view.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }
}
