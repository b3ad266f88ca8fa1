/*
 * Lists Phase entries from the ModelAdapter list by name. onCreateViewHolder inflates phase_item
 * and caches its name TextView, and onBindViewHolder copies the phase's name into it for the given
 * position.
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
import com.dalsavia.archeryleague.tournament.model.Phase;

import java.util.List;

public class PhaseAdapter extends ModelAdapter {

    public PhaseAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.phase_item, parent, false);

        return new PhaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every element must be a Phase; any other type fails this cast with ClassCastException.
        Phase phase = (Phase) items.get(position);
        PhaseViewHolder phaseViewHolder = (PhaseViewHolder) holder;
        phaseViewHolder.name.setText(phase.getName());
    }

    /**
     * Drag reports success without swapping elements, and the swipe handler is empty, so neither
     * gesture changes the list here.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    class PhaseViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public PhaseViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.phase_item_name);
        }
    }
}
