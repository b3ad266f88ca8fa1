/*
 * Adapter for a mixed list of Match, RankingItem and Header models. getItemViewType maps each
 * model to a code, onCreateViewHolder turns that code into a layout and holder, and
 * onBindViewHolder casts by the model's class, so the three must stay in step. Rows whose team id
 * equals meIdent get red names, and callback clicks report the holder's adapter position. Binding
 * also changes shared state. pos records the latest titled header bound while scrollable is true,
 * and binding any match without goals clears scrollable for good. After that, getCurrentPosition
 * keeps the header seen before that match.
 */
package com.dalsavia.archeryleague.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.AdapterCallback;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.helper.DateTimeHelper;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.tournament.model.Header;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Model;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.List;

public class GroupAdapter extends ModelAdapter
{
    private final DateTimeHelper dateTimeHelper = new DateTimeHelper();
    private final LoadImageHelper loadImageHelper;
    /**
     * Starts true and is only ever set to false, in updateMatchViews.
     */
    private boolean scrollable = true;
    /**
     * Stays 0 until a titled header is bound while scrollable is true.
     */
    private int pos;
    /**
     * A value of 2 makes ranking rows use the short layout; any other value uses the full one.
     */
    private int type;
    /**
     * Defaults to 0, so until setMeIdent is called any team with id 0 is highlighted.
     */
    private int meIdent;
    private int colorGreen;
    private int colorRed;
    private int colorBlue;
    private int resultColor;
    private Drawable[] drawables;

    /**
     * setColors and loadDrawables read context, so they must run after the superclass constructor
     * has set it.
     */
    public GroupAdapter(Context context, List<Model> items) {
        super(context, items);
        setColors();
        loadDrawables();
        loadImageHelper = new LoadImageHelper(context);
    }

    public GroupAdapter(Context context, List<Model> items, AdapterCallback callback) {
        this(context, items);
        // Assigned after the delegated constructor, which leaves callback unset.
        this.callback = callback;
    }

    private void loadDrawables() {
        drawables = new Drawable[5];
        drawables[0] = ContextCompat.getDrawable(context, R.drawable.mbox_round_blue);
        drawables[1] = ContextCompat.getDrawable(context, R.drawable.mbox_round_green);
        drawables[2] = ContextCompat.getDrawable(context, R.drawable.mbox_round_red);
        drawables[3] = ContextCompat.getDrawable(context, R.drawable.mbox_round_orange);
        drawables[4] = ContextCompat.getDrawable(context, R.drawable.mbox_round_gray);
    }

    /**
     * Maps exact point values to drawables: 10 is blue, 20 green, 30 red and 40 orange. Any other
     * value, for example 25 or 50, falls through to gray.
     */
    private Drawable getDrawable(int points) {
        switch (points) {
            case 10:
                return drawables[0];
            case 20:
                return drawables[1];
            case 30:
                return drawables[2];
            case 40:
                return drawables[3];
        }
        return drawables[4];
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // Codes: 1 is a match, 2 a full ranking row, 3 a short ranking row, 4 a top header, 5 a
        // bottom header, and any other code a plain header.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_item, parent, false);
            holder = new MatchViewHolder(view);

        } else if(viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item, parent, false);
            holder = new RankingItemViewHolder(view);

        }
        else if(viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item_short, parent, false);
            holder = new RankingItemViewHolder(view);
        }
        else if(viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_top, parent, false);
            holder = new HeaderViewHolder(view);

        }
        else if(viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_bottom, parent, false);
            holder = new HeaderViewHolder(view);

        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Casts the holder by the model's class, which is only valid because getItemViewType chose
        // the holder from the same class; a model of any other class is left unbound.
        final Model model = (Model) items.get(position);
        if(model instanceof Match) {
            MatchViewHolder mHolder = (MatchViewHolder) holder;
            updateMatchViews(mHolder, (Match) model);

        }
        else if(model instanceof RankingItem) {
            RankingItemViewHolder mHolder = (RankingItemViewHolder) holder;
            RankingItem rankingItem = (RankingItem) model;
            updateRankingItemViews(mHolder, rankingItem);

        }
        else if(model instanceof Header) {
            Header header = (Header) model;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // An empty title hides the view instead of showing a blank line; getTitle must not
            // return null.
            if(!header.getTitle().isEmpty()) {
                if(scrollable){
                    this.pos = position;
                }
                headerViewHolder.title.setText(header.getTitle());
                headerViewHolder.title.setVisibility(View.VISIBLE);

            }
            else {
                headerViewHolder.title.setVisibility(View.GONE);

            }
        }

    }

    void updateRankingItemViews(RankingItemViewHolder mHolder, RankingItem rankingItem) {
        // Every view is set on each bind, including colors and visibility, because holders are
        // reused for other items.
        mHolder.position.setText(String.valueOf(rankingItem.getPosition()));
        if(rankingItem.getPromotion() != null) {
            ViewHelper.setPromotionBackground(mHolder.position, rankingItem.getPromotion().getColor());
        }
        else {
            mHolder.position.setBackgroundColor(Color.TRANSPARENT);
            mHolder.position.setTextColor(Color.WHITE);
        }
        mHolder.name.setText(rankingItem.getName());
        if(rankingItem.getTeamId() == meIdent) {
            mHolder.name.setTextColor(Color.RED);
        }
        else {
            mHolder.name.setTextColor(Color.WHITE);
        }
        mHolder.points.setText(String.valueOf(rankingItem.getPoints()));
        mHolder.played.setText(String.valueOf(rankingItem.getPlayed()));
        mHolder.win.setText(String.valueOf(rankingItem.getWin()));
        mHolder.draw.setText(String.valueOf(rankingItem.getDraw()));
        mHolder.lost.setText(String.valueOf(rankingItem.getLost()));
        mHolder.goalsFor.setText(String.valueOf(rankingItem.getGoalsFor()));
        mHolder.goalsAgainst.setText(String.valueOf(rankingItem.getGoalsAgainst()));
        // Difference is derived here, not read from the item; for example, 12 for and 15 against
        // shows "-3".
        mHolder.dif.setText(String.valueOf(rankingItem.getGoalsFor() - rankingItem.getGoalsAgainst()));
        // Null when the inflated layout has no such view.
        if(mHolder.positionDif != null) {
            // The change is shown only when a previous position exists (positionLast > 0). For
            // example, a difference of 2 shows "+2" in green, -2 shows "-2" in red, and 0 shows
            // nothing.
            if(rankingItem.getPositionLast() > 0) {
                if(rankingItem.getPositionDif() > 0) {
                    mHolder.positionDif.setTextColor(colorGreen);
                    mHolder.positionDif.setText("+" + rankingItem.getPositionDif());
                }
                else if(rankingItem.getPositionDif() < 0) {
                    mHolder.positionDif.setTextColor(colorRed);
                    mHolder.positionDif.setText("-" + Math.abs(rankingItem.getPositionDif()));
                }
                else {
                    mHolder.positionDif.setTextColor(Color.WHITE);
                    mHolder.positionDif.setText("");
                }
            }
            else {
                mHolder.positionDif.setText("");
                mHolder.positionDif.setTextColor(Color.WHITE);
            }
        }
        if(callback != null) {
            mHolder.teamMain.setOnClickListener(view -> callback.onClick(view, mHolder.getAdapterPosition()));
        }
        // Both image views are hidden first. A local logo is shown if it loads; otherwise the icon
        // from ViewHelper is shown. With no team, both stay hidden.
        mHolder.icon.setVisibility(View.GONE);
        mHolder.image.setVisibility(View.GONE);
        if(rankingItem.getTeam() != null) {
            if(rankingItem.getTeam().getLogo() != null) {
                mHolder.image.setVisibility(View.VISIBLE);
                boolean imgLoaded = loadImageHelper.showLocalImg(rankingItem.getTeam().getLogo(), mHolder.image);
                if(!imgLoaded) {
                    mHolder.image.setVisibility(View.GONE);
                    showDefaultImg(rankingItem.getTeam(), mHolder.icon);
                }
            }
            else {
                showDefaultImg(rankingItem.getTeam(), mHolder.icon);
            }
        }
    }

    /**
     * The score views are hidden when team A's goals text is empty. Binding such a match also
     * stops pos from following later headers.
     */
    void updateMatchViews(MatchViewHolder mHolder, final Match match) {
        mHolder.teamA.setText(match.getTeamA());
        mHolder.teamB.setText(match.getTeamB());
        if(match.getTeamAid() == meIdent) {
            mHolder.teamA.setTextColor(Color.RED);
        }
        else {
            mHolder.teamA.setTextColor(Color.WHITE);
        }
        if(match.getTeamBid() == meIdent) {
            mHolder.teamB.setTextColor(Color.RED);
        }
        else {
            mHolder.teamB.setTextColor(Color.WHITE);
        }
        if(match.getTeamAGoals().isEmpty()) {
            mHolder.play.setText(":");
            mHolder.teamAgoals.setVisibility(View.GONE);
            mHolder.teamBgoals.setVisibility(View.GONE);
            scrollable = false;
        }
        else {
            mHolder.play.setText(":");
            mHolder.teamAgoals.setVisibility(View.VISIBLE);
            mHolder.teamBgoals.setVisibility(View.VISIBLE);
            mHolder.teamAgoals.setText(match.getTeamAGoals());
            mHolder.teamBgoals.setText(match.getTeamBGoals());
        }
        if(callback != null) {
            mHolder.play.setOnClickListener(view -> callback.onClick(view, mHolder.getAdapterPosition()));
        }
        // Typefaces are reset before the bold check so a reused holder does not keep bold from a
        // previous match.
        mHolder.teamA.setTypeface(Typeface.DEFAULT);
        mHolder.teamB.setTypeface(Typeface.DEFAULT);
        // Only status 5 marks a winner. parseGoals fills the numeric goals, the side with more
        // goals is bolded, and a tie bolds neither side.
        if(match.getStatus() == 5) {
            match.parseGoals();
            if(!match.getTeamAGoals().isEmpty() && !match.getTeamBGoals().isEmpty()) {
                if(match.getaGoals() > match.getbGoals()) {
                    mHolder.teamA.setTypeface(Typeface.DEFAULT_BOLD);
                }
                else if(match.getbGoals() > match.getaGoals()) {
                    mHolder.teamB.setTypeface(Typeface.DEFAULT_BOLD);
                }

            }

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

    /**
     * For example, a RankingItem with type 2 gives 3. A Header at position 1 gives 4, at position
     * 3 gives 5, and at position 2 falls through to 0, the plain header.
     */
    @Override
    public int getItemViewType(final int position) {
        Model model = (Model) items.get(position);
        if(model instanceof Match) {
            return 1;
        }
        else if(model instanceof RankingItem) {
            if(type == 2) {
                return 3;
            }
            return 2;
        }
        else if(model instanceof Header) {
            Header header = (Header) model;
            if(header.getPosition() == 1) {
                return 4;
            }
            else if(header.getPosition() == 3) {
                return 5;
            }
        }
        return 0;
    }

    /**
     * Meant for scrolling the list to the header tracked in pos; it is 0 if no titled header was
     * recorded.
     */
    public int getCurrentPosition() {
        return pos;
    }

    /**
     * Takes effect only for rows bound after the call; nothing here rebinds the list.
     */
    public void setMeIdent(int meIdent) {
        this.meIdent = meIdent;
    }

    private void setColors() {
        colorGreen = context.getResources().getColor(R.color.green);
        colorRed = context.getResources().getColor(R.color.red);
        colorBlue = context.getResources().getColor(R.color.blue);
    }

    /**
     * Read by getItemViewType, so it should be set before rows are created.
     */
    public void setType(int type) {
        this.type = type;
    }

}
