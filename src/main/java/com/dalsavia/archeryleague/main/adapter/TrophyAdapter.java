/*
 * Binds Trophy items into small cells that show a finishing position in the trophy's position
 * color and a season number. When the trophy has a tournament color, the season label gets a
 * rounded background in that color. Rows are inflated from layoutItem, and their views are cached
 * in a TrophyViewHolder. TrophyRoomAdapter creates one of these per room row with the two-argument
 * constructor and an empty list, then fills it through swapData.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.tournament.model.Trophy;

import java.util.ArrayList;

public class TrophyAdapter extends ModelAdapter {

    /**
     * Default cell layout; only the seven-argument constructor replaces it, after delegating.
     */
    private int layoutItem = R.layout.trophy_item;

    private static final String DEFAULT_COLOR_STRING = "#777777";

    public TrophyAdapter(Context context, ArrayList<?> items) {
        super(context, items);
        setColors();
    }

    public TrophyAdapter(Context context, ArrayList<?> items, int type,
                         boolean hBorders, boolean insideBorders) {
        super(context, items);
        setColors();
        setBaseUrl(type);
    }

    public TrophyAdapter(Context context, ArrayList<?> items, int layoutItem, int action, int type,
                         boolean hBorders, boolean insideBorders) {
        this(context, items, type, hBorders, insideBorders);
        this.layoutItem = layoutItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutItem, parent, false);
        return new TrophyViewHolder(itemView);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    class TrophyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView season;
        public TextView position;

        public TrophyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.trophy_team_image);
            season = itemView.findViewById(R.id.trophy_item_season);
            position = itemView.findViewById(R.id.trophy_team_pos);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every element of items must be a Trophy, or this cast throws.
        Trophy trophy = (Trophy) items.get(position);

        final TrophyViewHolder trophyViewHolder = (TrophyViewHolder)holder;

        trophyViewHolder.position.setText(String.valueOf(trophy.getPosition()));
        // getPositionColor must return a string that Color.parseColor accepts, such as #RRGGBB;
        // otherwise this throws, as nothing here catches it.
        trophyViewHolder.position.setTextColor(Color.parseColor(trophy.getPositionColor()));
        trophyViewHolder.season.setText(String.valueOf(trophy.getSeason()));

        // The tournament color is optional, and a value that cannot be parsed is caught and
        // logged, so the cell still shows its position and season.
        if (trophy.getTournamentColor() != null) {
            try {
                Color.parseColor(trophy.getTournamentColor());

                int clr = Color.parseColor(trophy.getTournamentColor());
                ViewHelper.createRoundedRect(trophyViewHolder.season, clr, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Positive values are shown as the number, and zero or negative values as blank: 2 gives "2"
     * and 0 gives an empty label.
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
