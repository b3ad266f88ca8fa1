/*
 * RecyclerView adapter that shows Link items as an image with an optional title. The row layout is
 * fixed at construction, and 0 selects the default link_item layout. The title flag applies to
 * every row. Dragging reorders the backing list and tells the RecyclerView about the move.
 */
package com.dalsavia.archeryleague.main.adapter.rest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.model.Link;

import java.util.ArrayList;
import java.util.Collections;

public class LinkAdapter extends ModelAdapter {
    private final int layout;
    /**
     * When true, each row shows its link's title; when false, titles are hidden.
     */
    private final boolean title;

    public LinkAdapter(Context context, ArrayList<Link> items, int layout, boolean title) {
        super(context, items);

        this.title = title;
        // 0 is never a valid resource id, so it serves as the request for the default layout.
        if(layout == 0) {
            this.layout = R.layout.link_item;
        } else {
            this.layout = layout;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout chosen in the constructor for every row, whatever the viewType.
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new LinkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entries are cast from the base class's loosely typed list; the constructor only accepts
        // Link items.
        Link link =(Link) items.get(position);
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        linkViewHolder.image.setImageResource(link.getImageResource());
        // GONE rather than INVISIBLE, so rows without a title take up no space for it.
        if(title) {
            linkViewHolder.title.setText(link.getTitle());
            linkViewHolder.title.setVisibility(View.VISIBLE);
        } else {
            linkViewHolder.title.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries. For adjacent positions, as in a step-by-step drag, this equals a
        // move: [A,B,C] moving 0 to 1 becomes [B,A,C].
        Collections.swap(items, fromPosition, toPosition);
        // Notifies after the list changes so the RecyclerView animates just this row instead of
        // rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
    }

    class LinkViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public ImageView image;
        public TextView title;

        /**
         * Only image and title are looked up; binding touches nothing else.
         */
        public LinkViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.link_image);
            title = itemView.findViewById(R.id.link_title);
        }

        /**
         * Stops any animation still running on the row's root view.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }
}
