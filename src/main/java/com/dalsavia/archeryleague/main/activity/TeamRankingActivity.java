/*
 * Shows a ranking list that the user can group by team or by country and filter by period: current
 * season, last five, or all time. Once the Me record loads, the activity asks TeamRankingViewModel
 * to generate rankings for the current season and requests the season view. A SUCCESS on the
 * rankings LiveData caches the list, and showMode renders it for the current grouping. A finished
 * generation, whether from that first load or the refresh dialog, reloads the season view. The
 * grouping can be switched without a new request by rebuilding from the cached list. A banner is
 * shown at the end of onCreate.
 */
package com.dalsavia.archeryleague.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.adapter.TeamRankingAdapter;
import com.dalsavia.archeryleague.main.adapter.base.AdapterCallback;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.TeamRankingViewModel;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeamRankingActivity extends AmdActivity {
    public static final String TAG = "TeamRankingActivity";

    /**
     * Period modes passed as the first argument to loadTeamsByTournament. The current season is
     * sent only with MODE_SEASON and MODE_LAST_FIVE.
     */
    private static final int MODE_SEASON = 1;
    private static final int MODE_LAST_FIVE = 2;
    private static final int MODE_ALL_TIME = 3;

    private Me me;
    /**
     * Holds the launching intent's action, or "ok" when the intent has none.
     */
    private String action;
    private TeamRankingViewModel viewModel;
    private TextView actionCountries;
    private TextView actionTeams;
    private TextView actionAll;
    private TextView actionSeason;
    private TextView actionFive;
    private int blueColor;
    private int greenColor;
    private int textColor;
    /**
     * The selected period, one of the MODE_ constants, set by loadData.
     */
    private int seasonMode;
    private View actionRefresh;
    /**
     * The last list received from the ViewModel. While it is null, showMode renders nothing.
     */
    private List<TeamRanking> rankings;
    /**
     * The grouping: 1 means countries and anything else means teams. It starts at 0, so teams is
     * the initial grouping.
     */
    private int mode;
    protected ModelAdapter adapter;
    protected View contentProgress;
    protected TextView contentInfo;
    protected RecyclerView contentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_ranking);

        Intent intent = getIntent();
        if(intent != null && intent.getAction() != null) {
            action = intent.getAction();
        } else {
            action = "ok";
        }

        textColor = getResources().getColor(R.color.white);
        blueColor = getResources().getColor(R.color.blue);
        greenColor = getResources().getColor(R.color.green);

        initContentViews();

        contentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by showTeams.
        adapter = new TeamRankingAdapter(this, new ArrayList<>(), 0, true, true);
        adapter.setCallback(new AdapterCallback() {
            @Override
            public void onClick(View view, int pos) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        contentList.setAdapter(adapter);

        actionRefresh = findViewById(R.id.action_refresh);
        actionRefresh.setOnClickListener(v -> alertGenerateData());
        actionCountries = findViewById(R.id.action_countries);
        // switchGroup(1) selects countries and switchGroup(0) selects teams.
        actionCountries.setOnClickListener(v -> switchGroup(1));
        actionTeams = findViewById(R.id.action_teams);
        actionTeams.setOnClickListener(v -> switchGroup(0));
        actionAll = findViewById(R.id.action_all);
        actionAll.setOnClickListener(v -> loadData(MODE_ALL_TIME));
        actionFive = findViewById(R.id.action_five);
        actionFive.setOnClickListener(v -> loadData(MODE_LAST_FIVE));
        actionSeason = findViewById(R.id.action_season);
        actionSeason.setOnClickListener(v -> loadData(MODE_SEASON));

        TeamRankingViewModel.Factory factory = new TeamRankingViewModel.Factory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(TeamRankingViewModel.class);
        subscribeUi();

        initBannerContainer();
        showBanner(AdBoard.PLACE_RANKING);
    }

    private void initContentViews() {
        contentProgress = findViewById(R.id.content_progress_holder);
        contentInfo = findViewById(R.id.content_info);
        contentList = findViewById(R.id.content_list);
    }

    private void alertGenerateData() {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle(getResources().getString(R.string.generate_ranking));
        dialog.setAlertMessage(getResources().getString(R.string.generate_ranking_message));
        dialog.setPositiveText(getResources().getString(R.string.yes_refresh_it));
        dialog.setNegativeText(getResources().getString(R.string.no_cancel));
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String password) {
                // Regeneration is requested with season 0, and the refresh button is hidden. The
                // result arrives through the getGenerator observer, which reloads the season view.
                viewModel.generateTeamsRanking(0);
                actionRefresh.setVisibility(View.GONE);
            }

            @Override
            public void notDoit() {
            }
        });
        dialog.build();
    }

    /**
     * Records the period, highlights its button, and requests data. For example, with a Me season
     * of 7, MODE_LAST_FIVE requests (2, 7), while MODE_ALL_TIME requests (3, 0). Without a Me
     * record, every mode sends season 0.
     */
    private void loadData(int newSeasonMode) {
        seasonMode = newSeasonMode;
        showModeViews();

        if(me !=  null) {
            int season = me.getSeason();
            if(seasonMode == MODE_SEASON || seasonMode == MODE_LAST_FIVE) {
                viewModel.loadTeamsByTournament(seasonMode, season);
            } else {
                viewModel.loadTeamsByTournament(seasonMode, 0);
            }
        } else {
            viewModel.loadTeamsByTournament(seasonMode, 0);
        }
    }

    /**
     * Does nothing if the grouping is already selected. Otherwise it re-renders from the cached
     * rankings without asking the ViewModel again.
     */
    private void switchGroup(int newMode) {
        if (newMode == mode)
            return;

        mode = newMode;
        showMode();
        showGroupViews();
    }

    private void showGroupViews() {
        if (mode == 1) {
            actionCountries.setTextColor(blueColor);
            actionTeams.setTextColor(textColor);
        } else {
            actionCountries.setTextColor(textColor);
            actionTeams.setTextColor(blueColor);
        }
    }

    /**
     * Any value other than MODE_ALL_TIME or MODE_LAST_FIVE highlights the season button.
     */
    private void showModeViews() {
        if(seasonMode == MODE_ALL_TIME) {
            actionAll.setTextColor(greenColor);
            actionFive.setTextColor(textColor);
            actionSeason.setTextColor(textColor);
        } else if(seasonMode == MODE_LAST_FIVE) {
            actionAll.setTextColor(textColor);
            actionFive.setTextColor(greenColor);
            actionSeason.setTextColor(textColor);
        } else {
            actionAll.setTextColor(textColor);
            actionFive.setTextColor(textColor);
            actionSeason.setTextColor(greenColor);
        }
    }

    private void showMode() {
        if(rankings == null)
            return;
        if (mode == 1) {
            showTeams(generateCountriesRanking());
        } else {
            showTeams(rankings);
        }
    }

    /**
     * Builds one TeamRanking per country, in first-seen order, keyed by the team's country or
     * "Unknown" when the team is missing. Each team adds its points to its country entry through
     * appendPoints and increments its divisor. Every entry then has average called, and the list
     * is sorted. For example, two Italian teams and one Spanish team give Italy two appendPoints
     * and two incrementDiv calls, and Spain one of each.
     */
    private List<TeamRanking> generateCountriesRanking() {
        Map<String, TeamRanking> countryRanking = new LinkedHashMap<>();

        for (TeamRanking teamRanking : rankings) {
            String key;
            if(teamRanking.getTeam() != null) {
                key = teamRanking.getTeam().getCountry();
            } else {
                key = "Unknown";
            }

            if(!countryRanking.containsKey(key)) {
                countryRanking.put(key, new TeamRanking(0, 0, key));
            }

            TeamRanking countryItem = countryRanking.get(key);
            if(countryItem != null) {
                countryItem.appendPoints(teamRanking.getPoints());
                countryItem.incrementDiv();
            }
        }

        List<TeamRanking> countries = new ArrayList<>(countryRanking.values());
        for(TeamRanking teamRanking : countries) {
            teamRanking.average();
        }

        // The negated comparison sorts points in descending order. Collections.sort is stable, so
        // tied countries keep their first-seen order.
        Collections.sort(countries, (u1, u2) -> -Float.compare(u1.getPoints(), u2.getPoints()));

        return countries;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void subscribeUi() {
        // Generation for the current season is started here, and loadData runs at once without
        // waiting for it. When generation succeeds, the generator observer loads the season view
        // again. loadData also runs when the Me data is null, with season 0.
        viewModel.getMeLiveData().observe(this, meResource -> {
            if (meResource != null) {
                switch (meResource.getStatus()) {
                    case SUCCESS:
                        this.me = meResource.getData();
                        if(this.me != null) {
                            viewModel.generateTeamsRanking(this.me.getSeason());
                        }
                        loadData(MODE_SEASON);
                        break;
                    case ERROR:
                        Inform.show(TeamRankingActivity.this, "Error: " + meResource.getMessage());
                        break;
                }
            } else {
                Inform.show(TeamRankingActivity.this, "Error loading data");
                showContentView(true);
            }
        });

        viewModel.getRankings().observe(this, listResource -> {
            if (listResource != null) {
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        rankings = listResource.getData();
                        showMode();
                        break;
                    // LOADING switches to the progress view until a SUCCESS or ERROR replaces it.
                    case LOADING:
                        showContentView(false);
                        break;
                    case ERROR:
                        Inform.show(TeamRankingActivity.this, "Error: " + listResource.getMessage());
                        showContentView(true);
                        break;
                }
            } else {
                Inform.show(TeamRankingActivity.this, "Error loading data");
                showContentView(true);
            }
        });

        // Only SUCCESS is handled. A generation error or loading state leaves the screen
        // unchanged.
        viewModel.getGenerator().observe(this, booleanResource -> {
            if (booleanResource != null) {
                switch (booleanResource.getStatus()) {
                    case SUCCESS:
                        loadData(MODE_SEASON);
                        break;
                }
            } else {
                Inform.show(TeamRankingActivity.this, "Error loading data");
                showContentView(true);
            }
        });
    }

    /**
     * Finishes only if the activity is not already finishing, and prints any exception instead of
     * throwing it.
     */
    private void delayedFinish() {
        try {
            if (!isFinishing())
                finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is copied before being handed to the adapter, so the adapter does not hold the same
     * list object as the cached rankings. A null or empty list shows "No teams..." instead.
     */
    private void showTeams(List<TeamRanking> rankings) {
        if (rankings != null && rankings.size() > 0) {
            adapter.swapData(new ArrayList<>(rankings));
            showContentView(true);
        } else {
            showContentInfo("No teams...");
        }
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller and closes the screen.
     */
    private void endResult() {
        Intent result = new Intent();
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns early while contentList is still null, which is the case before initContentViews has
     * run.
     */
    protected void showContentView(boolean show) {
        if(contentList==null)
            return;

        contentInfo.setVisibility(View.GONE);
        if (show) {
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    protected void showContentInfo(String text) {
        if(contentList==null)
            return;

        contentInfo.setText(text);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }
}
