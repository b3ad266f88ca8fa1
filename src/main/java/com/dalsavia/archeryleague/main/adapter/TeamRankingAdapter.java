/*
 * Binds TeamRanking items into RecyclerView rows that show a rank, the team name and its points.
 * When a team is attached, the row also shows its country and either its loaded logo or a fallback
 * text icon. onCreateViewHolder inflates layoutItem and caches the child views in a
 * TeamRankingViewHolder, which onBindViewHolder then fills from the item at the same position.
 * Clicks on the name and on the logo area go to the inherited callback with the row's current
 * adapter position.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.ArrayList;

public class TeamRankingAdapter extends ModelAdapter {

    /**
     * Built once from the constructor's context and reused for every row; the boolean that
     * showLocalImg returns decides between showing the image and showing the icon.
     */
    private final LoadImageHelper loadImageHelper;
    /**
     * Row layout inflated for each holder; only the constructor that takes a layout replaces the
     * default.
     */
    private int layoutItem = R.layout.team_ranking_item;

    private static final String DEFAULT_COLOR_STRING = "#FFFFFF";

    public TeamRankingAdapter(Context context, ArrayList<?> items, int type,
                              boolean hBorders, boolean insideBorders) {
        super(context, items);
        loadImageHelper = new LoadImageHelper(context);
    }

    public void setShowIcon(boolean hideIcon) {

    }

    public TeamRankingAdapter(Context context, ArrayList<?> items, int layoutItem, int type,
                              boolean hBorders, boolean insideBorders) {
        // Delegating first sets up loadImageHelper, and the layout override follows because Java
        // requires the this(...) call to come first.
        this(context, items, type, hBorders, insideBorders);
        this.layoutItem = layoutItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutItem, parent, false);
        return new TeamRankingViewHolder(itemView);
    }

    /**
     * Looks up each child view once per inflated row, so the repeated binds of recycled rows only
     * set values.
     */
    static class TeamRankingViewHolder extends RecyclerView.ViewHolder {
        public TextView position;
        public TextView name;
        public TextView country;
        public View logoHolder;
        public ImageView image;
        public TextView icon;
        public TextView rate;

        public TeamRankingViewHolder(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.item_position);
            name = itemView.findViewById(R.id.team_item_name);
            country = itemView.findViewById(R.id.team_item_country);
            logoHolder = itemView.findViewById(R.id.team_item_logo_holder);
            image = itemView.findViewById(R.id.team_item_image);
            icon = itemView.findViewById(R.id.team_item_icon);
            rate = itemView.findViewById(R.id.team_item_rate);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every element of items must be a TeamRanking, or this cast throws ClassCastException.
        TeamRanking item = (TeamRanking) items.get(position);

        final TeamRankingViewHolder rankingViewHolder = (TeamRankingViewHolder)holder;
        // The rank comes from the list position, not from the item, so the list must already be in
        // ranking order; the third row shows 3.
        rankingViewHolder.position.setText("" + (position + 1));

        rankingViewHolder.name.setText(item.getTeamName());
        // Reads getAdapterPosition at click time instead of the bound position, so a row that has
        // shifted since binding still reports its current index.
        rankingViewHolder.name.setOnClickListener((v -> {
            if (callback != null) {
                callback.onClick(v, rankingViewHolder.getAdapterPosition());
            }
        }));

        // %.2f rounds to two decimals with the default locale's separator, so 7.5 shows as 7.50.
        rankingViewHolder.rate.setText("" + String.format("%.2f", item.getPoints()));

        // Holders are recycled, so each branch sets the visibility of country, icon and image
        // explicitly instead of keeping what an earlier item left.
        if (item.getTeam() != null) {

            rankingViewHolder.country.setText(item.getTeam().getCountry());
            rankingViewHolder.country.setVisibility(View.VISIBLE);
            // Both start hidden, then the branches below show exactly one of them: the image when
            // the logo loads, otherwise the icon.
            rankingViewHolder.icon.setVisibility(View.GONE);
            rankingViewHolder.image.setVisibility(View.GONE);

            if (item.getTeam().getLogo() != null) {
                rankingViewHolder.image.setVisibility(View.VISIBLE);
                // fall back to the default icon when the local logo can't be shown
                if (!loadImageHelper.showLocalImg(item.getTeam().getLogo(), rankingViewHolder.image)) {
                    rankingViewHolder.image.setVisibility(View.GONE);
                    showDefaultImg(item.getTeam(), rankingViewHolder.icon);
                }
            } else {
                showDefaultImg(item.getTeam(), rankingViewHolder.icon);
            }
        }
        else {
            rankingViewHolder.country.setText("");
            rankingViewHolder.country.setVisibility(View.GONE);
            rankingViewHolder.icon.setVisibility(View.GONE);
            rankingViewHolder.image.setVisibility(View.GONE);
        }

        // The logo listener is attached only when a callback exists at bind time, and the inner
        // check repeats that test at click time.
        if (callback != null) {
            rankingViewHolder.logoHolder.setOnClickListener((v -> {
                if (callback != null) {
                    callback.onClick(v, rankingViewHolder.getAdapterPosition());

                }
            }));
        }
    }

    /**
     * Sets visibility here so every fallback path shows the icon, whose content comes from
     * ViewHelper.setIcon.
     */
    private void showDefaultImg(Team team, TextView icon) {
        icon.setVisibility(View.VISIBLE);
        ViewHelper.setIcon(icon, team);
    }


    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
    }


    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

}
