/*
 * Turns touches on a RecyclerView into item taps and long presses for one OnClickListener. Every
 * intercepted event goes through a GestureDetector. A completed single tap makes
 * onInterceptTouchEvent find the child under the touch point and call onClick with its adapter
 * position. A long press is handled inside the detector's own callback and goes to onLongClick.
 */
package com.dalsavia.archeryleague.main.adapter.base;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final OnClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true marks a finished tap, which is the signal onInterceptTouchEvent waits
            // for.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    // The position may be RecyclerView.NO_POSITION when the child's adapter
                    // position is not known.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
        }
        // Never claims the gesture, so the RecyclerView still scrolls and its children still
        // receive the events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
}
