/*
 * Declares hooks a list adapter implements to move an item between two positions or to dismiss
 * one.
 */
package com.dalsavia.archeryleague.main.adapter.base;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
