/*
 * Binds TrophyStats items into ranked rows showing the team name and how many first, second, third
 * and fourth places it holds. Rows are inflated from layoutItem, and their views are cached in a
 * TrophyStatsViewHolder. onBindViewHolder fills each row and routes every count through
 * setTrophyValue. Clicks on the name go to the inherited callback with the row's current adapter
 * position.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.tournament.model.TrophyStats;

import java.util.ArrayList;

public class TrophyStatsAdapter extends ModelAdapter {

    /**
     * Default row layout; only the seven-argument constructor replaces it, after delegating to the
     * five-argument one.
     */
    private int layoutItem = R.layout.trophy_stats_item;

    private static final String DEFAULT_COLOR_STRING = "#777777";

    public TrophyStatsAdapter(Context context, ArrayList<?> items, int type,
                             boolean hBorders, boolean insideBorders) {
        super(context, items);
        setColors();
        setBaseUrl(type);
    }

    public TrophyStatsAdapter(Context context, ArrayList<?> items, int layoutItem, int action, int type,
                         boolean hBorders, boolean insideBorders) {
        this(context, items, type, hBorders, insideBorders);
        this.layoutItem = layoutItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutItem, parent, false);
        return new TrophyStatsViewHolder(itemView);
    }

    /**
     * Caches the row's views once per inflation, so repeated binds only set values.
     */
    class TrophyStatsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView position;
        public TextView fourth;
        public TextView third;
        public TextView second;
        public TextView first;

        public TrophyStatsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.trophy_team_image);
            name = itemView.findViewById(R.id.trophy_team_name);
            position = itemView.findViewById(R.id.trophy_team_pos);
            fourth = itemView.findViewById(R.id.trophy_fourth_place);
            third = itemView.findViewById(R.id.trophy_third_place);
            second = itemView.findViewById(R.id.trophy_second_place);
            first = itemView.findViewById(R.id.trophy_first_place);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every element of items must be a TrophyStats, or this cast throws.
        TrophyStats stats = (TrophyStats) items.get(position);

        final TrophyStatsViewHolder statsViewHolder = (TrophyStatsViewHolder)holder;
        // Rank is the list position plus one, so the list must already be sorted; the first row
        // shows 1.
        statsViewHolder.position.setText(String.valueOf(position + 1));

        statsViewHolder.name.setText(stats.getName());
        // getAdapterPosition is read at click time, so a row that has moved since binding reports
        // its current index; the callback is also checked only then.
        statsViewHolder.name.setOnClickListener((v -> {
            if (callback != null) {
                callback.onClick(v, statsViewHolder.getAdapterPosition());
            }
        }));

        // Each count goes through setTrophyValue, so a team with no first places shows a blank
        // cell instead of 0.
        setTrophyValue(stats.getFirst(), statsViewHolder.first);
        setTrophyValue(stats.getSecond(), statsViewHolder.second);
        setTrophyValue(stats.getThird(), statsViewHolder.third);
        setTrophyValue(stats.getFourth(), statsViewHolder.fourth);

        if (callback != null) {
        }
    }

    /**
     * Counts above zero are shown as numbers and anything else as an empty string: 3 gives "3" and
     * 0 gives "".
     */
    private void setTrophyValue(int pos, TextView position) {
        if (pos > 0) {
            position.setText(String.valueOf(pos));
        }
        else {
            position.setText("");
        }
    }


    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
    }


    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    private void setBaseUrl(int type) {

    }

    private void setColors() {
    }

}
