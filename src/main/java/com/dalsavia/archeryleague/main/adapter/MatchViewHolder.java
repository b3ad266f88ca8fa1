/*
 * Caches the views of one match row once, in the constructor, so GroupAdapter can bind them on
 * reuse without looking them up again.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;

class MatchViewHolder extends RecyclerView.ViewHolder
{
    public TextView teamA;
    public TextView teamB;
    public TextView teamAgoals;
    public TextView teamBgoals;
    public TextView matchDate;
    public TextView play;
    public View matchMain;
    public View resultView;

    public MatchViewHolder(View itemView) {
        super(itemView);
        matchMain = itemView.findViewById(R.id.match_main);
        resultView = itemView.findViewById(R.id.result_layout);
        teamA = itemView.findViewById(R.id.team_a);
        teamB = itemView.findViewById(R.id.team_b);
        teamAgoals = itemView.findViewById(R.id.team_a_goals);
        teamBgoals = itemView.findViewById(R.id.team_b_goals);
        play = itemView.findViewById(R.id.match_item_play);
    }


    /**
     * Stops any running animation on the whole row view.
     */
    public void clearAnimation() {
        itemView.clearAnimation();
    }
}
