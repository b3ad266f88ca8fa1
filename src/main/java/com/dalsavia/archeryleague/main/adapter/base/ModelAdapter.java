/*
 * Base adapter storing the context, item list and callback that subclasses use to build and bind
 * rows, while the subclasses supply the touch-helper methods.
 */
package com.dalsavia.archeryleague.main.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    protected Context context;
    protected List<?> items;
    protected AdapterCallback callback;

    public ModelAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns null for a null list or a position outside 0..size-1; otherwise the element is cast
     * to whatever type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        if(items != null && position >= 0 && position < items.size()) {
            return (T) items.get(position);
        }

        return null;
    }

    /**
     * A null argument keeps the current list and skips the refresh; either way the list in use
     * afterwards is returned.
     */
    public List<?> swapData(List<?> newItems) {
        if(newItems != null) {
            this.items = newItems;
            notifyDataSetChanged();
        }

        return items;
    }
}
