/*
 * Shows MediaItem entries from the shared ModelAdapter list as image rows. Each holder inflates
 * image_item and caches its ImageView, and binding turns the item's URI into a string for
 * LoadImageHelper to load into that view.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.model.MediaItem;

import java.util.List;

public class ImageAdapter extends ModelAdapter {

    public ImageAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);

        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes every list element is a MediaItem; an element of another type throws
        // ClassCastException during binding.
        MediaItem image = (MediaItem) items.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        LoadImageHelper.showImgByPath(context, image.getUri().toString(), imageViewHolder.image);
    }

    /**
     * Accepts any drag by returning true but leaves the list order as it was, and swipe dismissal
     * below likewise changes nothing.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_item);
        }
    }
}
