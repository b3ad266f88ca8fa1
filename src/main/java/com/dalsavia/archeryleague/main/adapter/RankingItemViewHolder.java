/*
 * Caches the views of one ranking row for GroupAdapter, which uses this holder for both the full
 * and the short ranking layouts. Each field is looked up once; a view missing from the inflated
 * layout leaves its field null.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;

class RankingItemViewHolder extends RecyclerView.ViewHolder
{
    public TextView name;
    public TextView points;
    public TextView played;
    public TextView position;
    public TextView win;
    public TextView draw;
    public TextView lost;
    public TextView goalsFor;
    public TextView goalsAgainst;
    public TextView dif;
    public TextView icon;
    public ImageView image;
    public View teamMain;
    public View playedHolder;
    public TextView positionDif;

    public RankingItemViewHolder(View itemView) {
        super(itemView);
        // teamMain is the click target that GroupAdapter wires to the callback.
        teamMain =                  itemView.findViewById(R.id.team_main);
        // image and icon are alternatives: the adapter shows the logo in image, or falls back to
        // the text icon.
        image =                     itemView.findViewById(R.id.row_team_image);
        icon =                      itemView.findViewById(R.id.row_team_icon);
        name =                      itemView.findViewById(R.id.row_team_name);
        position =                  itemView.findViewById(R.id.row_team_pos);
        points =                    itemView.findViewById(R.id.row_team_points);
        playedHolder =              itemView.findViewById(R.id.row_team_matches_stat);
        played =                    itemView.findViewById(R.id.row_team_matches);
        win =                       itemView.findViewById(R.id.row_team_win);
        draw =                      itemView.findViewById(R.id.row_team_draw);
        lost =                      itemView.findViewById(R.id.row_team_lost);
        goalsFor =                  itemView.findViewById(R.id.row_team_goals_for);
        goalsAgainst =              itemView.findViewById(R.id.row_team_goals_against);
        dif =                       itemView.findViewById(R.id.row_team_goals_dif);
        // GroupAdapter checks this for null before use, so a layout may leave it out.
        positionDif =               itemView.findViewById(R.id.row_team_pos_dif);
    }

    /**
     * Stops any running animation on the whole row view.
     */
    public void clearAnimation() {
        itemView.clearAnimation();
    }
}
