/*
 * Declares click and long-click hooks that receive the touched view and its adapter position.
 */
package com.dalsavia.archeryleague.main.adapter.base;

import android.view.View;

public interface AdapterCallback {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
