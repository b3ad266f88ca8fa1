/*
 * Declares three void callbacks, only the second taking an int; implementers define behavior.
 */
package com.dalsavia.archeryleague.main.adapter.base;

public interface OnItemTouchHelper {
    void onItemSelected();
    void onItemUnSelected(int moviManager);
    void onItemClear();
}
