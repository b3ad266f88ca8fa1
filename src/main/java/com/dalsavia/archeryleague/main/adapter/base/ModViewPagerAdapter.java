/*
 * Base pager adapter that inflates one page per list item from a single layout resource and adds
 * it to the pager's container. Subclasses override instantiateItem to fill the page and route taps
 * to the shared callback. The list, layout id and callback are protected so that subclasses read
 * them directly. swapData replaces the list, and because getItemPosition always answers
 * POSITION_NONE, every page is rebuilt after a data change.
 */
package com.dalsavia.archeryleague.main.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ModViewPagerAdapter extends PagerAdapter {
    protected Context context;
    protected List<?> items;
    protected int layoutId;
    protected Callback callback;

    public ModViewPagerAdapter(Context context, List<?> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, container, false);
        container.addView(rootView);

        return rootView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own inflated root view, so the identity check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        // Expects a non-null list; getItem and swapData guard against null, but this method does
        // not.
        return items.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Object getItem(int position) {
        // Returns null when there is no list or the position is at or past its end, for example
        // position 3 with three items.
        if(items != null && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    public List<?> swapData(List<?> newItems) {
        // A null argument keeps the current list and skips the notification; the return value is
        // always the list now in use.
        if(newItems != null) {
            this.items = newItems;
            notifyDataSetChanged();
        }

        return items;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as gone so that notifyDataSetChanged destroys them all and
        // calls instantiateItem again with the new data.
        return POSITION_NONE;
    }

    public interface Callback {
        void update(View view, Object item);
    }
}
