/*
 * Renders trophy rooms, each row a name label above a nested horizontal grid of that room's
 * trophies. The label gets a rounded background when the room has a color. Each
 * TrophyRoomViewHolder builds its own nested RecyclerView, GridLayoutManager and empty
 * TrophyAdapter once, when it is created. onBindViewHolder then only resizes the grid and swaps in
 * the room's trophy list, so recycled rows reuse their nested adapter.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.tournament.model.TrophyRoom;

import java.util.ArrayList;

public class TrophyRoomAdapter extends ModelAdapter {

    private int layoutItem = R.layout.trophy_room_item;

    private static final String DEFAULT_COLOR_STRING = "#777777";

    public TrophyRoomAdapter(Context context, ArrayList<?> items, int type,
                             boolean hBorders, boolean insideBorders) {
        super(context, items);
        setColors();
        setBaseUrl(type);
    }

    public TrophyRoomAdapter(Context context, ArrayList<?> items, int layoutItem, int action, int type,
                         boolean hBorders, boolean insideBorders) {
        this(context, items, type, hBorders, insideBorders);
        this.layoutItem = layoutItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutItem, parent, false);
        // The inherited context is passed so the holder can build its nested grid and adapter.
        return new TrophyRoomViewHolder(context, itemView);
    }

    class TrophyRoomViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

         public RecyclerView trophies;
        public GridLayoutManager layout;

        public TrophyRoomViewHolder(Context context, View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.trophy_room_name);
            trophies = itemView.findViewById(R.id.trophies);
            // In a horizontal grid the span count is the number of rows; it starts at 1 and is
            // reset on every bind.
            layout = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
            trophies.setLayoutManager(layout);
            // Starts empty, and each bind replaces its data through swapData, so one nested
            // adapter serves whichever room the holder shows.
            trophies.setAdapter(new TrophyAdapter(context, new ArrayList<>()));
            // Keeps the inner list out of nested scrolling with the outer list.
            trophies.setNestedScrollingEnabled(false);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every element of items must be a TrophyRoom, or this cast throws.
        TrophyRoom data = (TrophyRoom)items.get(position);

        final TrophyRoomViewHolder roomViewHolder = (TrophyRoomViewHolder)holder;
        roomViewHolder.name.setText(data.getName());
        if (data.getColor() != null) {
            try {
                // A color that cannot be parsed is logged, and the name is still shown.
                ViewHelper.createRoundedRect(roomViewHolder.name, Color.parseColor(data.getColor()), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // This cast holds because the holder's constructor installed a TrophyAdapter.
        final TrophyAdapter trophyAdapter = (TrophyAdapter)roomViewHolder.trophies.getAdapter();

        // more rows for rooms holding many trophies
        if (data.getTrophies().size() > 8)
            roomViewHolder.layout.setSpanCount(3);
        else if (data.getTrophies().size() > 4)
            roomViewHolder.layout.setSpanCount(2);
        else
            roomViewHolder.layout.setSpanCount(1);

        // The span count is set before the data swap, so the new list lays out in the right number
        // of rows: 6 trophies give 2 rows and 9 give 3. getTrophies must not return null, as its
        // size is read above.
        trophyAdapter.swapData(data.getTrophies());

        if (callback != null) {
        }
    }

    /**
     * Positive values show as the number, and zero or negative values as blank.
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
