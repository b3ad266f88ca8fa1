/*
 * Shows a list of Team objects, all in one row layout: team_item by default, or the layout given
 * to the second constructor. Each row shows the name and the rate with two decimals, in yellow
 * when status is 9. It also shows the local logo or, failing that, an icon from ViewHelper. Clicks
 * on the name and on the logo holder report the holder's adapter position to the callback.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.ArrayList;

public class TeamAdapter extends ModelAdapter
{
    private static final String DEFAULT_COLOR_STRING = "#FFFFFF";
    private int layoutItem = R.layout.team_item;
    private final LoadImageHelper loadImageHelper;

    /**
     * Every element of teamList must be a Team, because onBindViewHolder casts each item to Team.
     */
    public TeamAdapter(Context context, ArrayList<?> teamList, int groupId, boolean logo, boolean all) {
        super(context, teamList);
        loadImageHelper = new LoadImageHelper(context);
    }

    public TeamAdapter(Context context, ArrayList<?> teamList, int layoutItem, int groupId, boolean logo, boolean all) {
        this(context, teamList, groupId, logo, all);
        // Applied after the delegated constructor. The layout must contain every id TeamViewHolder
        // looks up, because binding uses those views without null checks.
        this.layoutItem = layoutItem;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Team team = (Team) items.get(position);
        TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
        teamViewHolder.name.setText(team.getName());
        // This listener is always set and checks callback at click time, so a callback assigned
        // later still receives name clicks.
        teamViewHolder.name.setOnClickListener(view -> {
            if(callback != null) {
                callback.onClick(view, teamViewHolder.getAdapterPosition());
            }
        });
        // Uses the default locale, so a rate of 3.456 shows "3.46", or "3,46" where the comma is
        // the decimal separator.
        teamViewHolder.rate.setText(String.format("%.2f", team.getRate()));
        if(team.getStatus() == 9) {
            teamViewHolder.rate.setTextColor(Color.YELLOW);
        } else {
            teamViewHolder.rate.setTextColor(Color.WHITE);
        }
        // Both image views are hidden first so a reused holder does not show the previous team's
        // logo. Then either the loaded logo or the fallback icon is made visible.
        teamViewHolder.icon.setVisibility(View.GONE);
        teamViewHolder.image.setVisibility(View.GONE);
        if(team.getLogo() != null) {
            teamViewHolder.image.setVisibility(View.VISIBLE);
            boolean imgLoaded = loadImageHelper.showLocalImg(team.getLogo(), teamViewHolder.image);
            if(!imgLoaded) {
                teamViewHolder.image.setVisibility(View.GONE);
                showDefaultImg(team, teamViewHolder.icon);
            }
        }
        else {
            showDefaultImg(team, teamViewHolder.icon);
        }
        // Unlike the name listener, this one is attached only if a callback exists at bind time.
        if(callback != null) {
            teamViewHolder.logoHolder.setOnClickListener(view -> {
                if(callback != null) {
                    callback.onClick(view, teamViewHolder.getAdapterPosition());
                }
            });
        }
    }

    private void showDefaultImg(Team team, TextView icon) {
        icon.setVisibility(View.VISIBLE);
        ViewHelper.setIcon(icon, team);
    }

    @Override
    public void onItemDismiss(final int position) {
    }

    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {
        return true;
    }

    @Override
    public void onViewDetachedFromWindow(final @NonNull RecyclerView.ViewHolder holder) {
    }

    public void setShowIcon(boolean b) {
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its fields are looked up
     * once per inflated row.
     */
    class TeamViewHolder extends RecyclerView.ViewHolder
    {
        public TextView name;
        public TextView icon;
        public TextView rate;
        public ImageView image;
        public View logoHolder;

        public TeamViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.team_item_name);
            logoHolder = itemView.findViewById(R.id.team_item_logo_holder);
            image = itemView.findViewById(R.id.team_item_image);
            icon = itemView.findViewById(R.id.team_item_icon);
            rate = itemView.findViewById(R.id.team_item_rate);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }


}
