/*
 * Holds one header row and looks up its header_title TextView once, so binding code can set the
 * title without searching the view tree again.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;

class HeaderViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.header_title);
    }
}
