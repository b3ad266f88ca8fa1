/*
 * Shows the trophy room of one tournament, whose id comes in the launching intent under "id". A
 * view model supplies several LiveData streams. Once the "me" stream succeeds, the activity asks
 * it to load the tournament, whose name and level fill the header. Each trophy list is folded into
 * one stats row per team, ranked, and handed to the list adapter. Loading states swap the list for
 * a progress holder, and an empty result shows a text message instead. Tapping the tournament
 * image asks for confirmation and then requests trophy generation, at most once per activity
 * instance.
 */
package com.dalsavia.archeryleague.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.adapter.TrophyStatsAdapter;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.TrophyViewModel;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;
import com.dalsavia.archeryleague.tournament.model.TrophyStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrophyTournamentActivity extends AmdActivity {

    public static final String TAG = "TrophyTournamentActivity";

    /**
     * The trophy room, progress holder and info text are shown one at a time; showContentView and
     * showContentInfo switch between them.
     */
    private View trophyRoomView;
    private View contentProgress;
    private TextView contentInfo;

    private TrophyStatsAdapter trophyStatsAdapter;

    /**
     * Read from the intent extra "id"; 0 means no tournament was passed.
     */
    private int tournamentId;
    private TrophyViewModel viewModel;

    /**
     * Set when the first trophy list of at least four records has triggered ads, so later trophy
     * updates do not show them again.
     */
    private boolean withMont;
    /**
     * Set after the first confirmed generation request, so later confirmations in this activity do
     * nothing.
     */
    private boolean forced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trophy_tournament);

        Intent intent = getIntent();
        if (intent != null) {
            tournamentId = intent.getIntExtra("id", 0);
        }

        // getIntExtra yields 0 when the extra is absent. Returning right after finish() keeps
        // onCreate from binding views and observers for a missing tournament.
        if (tournamentId == 0) {
            finish();
            return;
        }

        trophyRoomView = findViewById(R.id.trophy_room);
        contentProgress = findViewById(R.id.content_progress_holder);
        contentInfo = findViewById(R.id.content_info);

        View button = findViewById(R.id.trophy_tournament_image);
        // The header image doubles as the refresh button and passes force=true to the generation
        // request.
        button.setOnClickListener(view -> alertCompleteTournaments(true));

        RecyclerView contentList = findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; setTrophies later replaces its data with the ranked team
        // stats.
        trophyStatsAdapter = new TrophyStatsAdapter(this, new ArrayList<>(), 0, true, true);
        contentList.setAdapter(trophyStatsAdapter);

        TrophyViewModel.Factory factory = new TrophyViewModel.Factory(getApplication());
        // The factory supplies the Application to the view model; ViewModelProvider returns the
        // same instance across configuration changes of this activity.
        viewModel = new ViewModelProvider(this, factory).get(TrophyViewModel.class);
        subscribeUi();

        initBannerContainer();
    }


    @Override
    protected void onStart() {
        super.onStart();
        incrementMod();
    }

    private void subscribeUi() {
        // The tournament load is chained off this stream: only a SUCCESS here calls
        // loadTournament, and other statuses such as LOADING are ignored.
        viewModel.getMeLiveData().observe(this, meResource -> {
            if (meResource != null) {
                switch (meResource.getStatus()) {
                    case SUCCESS:
                        viewModel.loadTournament(tournamentId);
                        break;
                    case ERROR:
                        Inform.show(TrophyTournamentActivity.this, "Error: " + meResource.getMessage());
                        break;
                }
            } else {
                Inform.show(TrophyTournamentActivity.this, "Error loading data");
            }
        });

        // SUCCESS only fills the header; the list becomes visible again through the trophy stream.
        viewModel.getTournament().observe(this, tournamentResource -> {
            if (tournamentResource != null) {
                switch (tournamentResource.getStatus()) {
                    case LOADING:
                        showContentView(false);
                        break;

                    case SUCCESS:
                        setTournament(tournamentResource.getData());
                        break;
                    case ERROR:
                        Inform.show(TrophyTournamentActivity.this, "Error: " + tournamentResource.getMessage());
                        break;
                }
            } else {
                Inform.show(TrophyTournamentActivity.this, "Error loading data");
                showContentView(true);
            }
        });

        // Trophy results drive the list, and both errors and null reveal the content view again so
        // the progress holder does not stay up.
        viewModel.getTrophy().observe(this, trophyResource -> {
            if (trophyResource != null) {
                switch (trophyResource.getStatus()) {
                    case LOADING:
                        showContentView(false);
                        break;

                    case SUCCESS:
                        setTrophies(trophyResource.getData());
                        break;

                    case ERROR:
                        Inform.show(TrophyTournamentActivity.this, "Error: " + trophyResource.getMessage());
                        showContentView(true);
                        break;
                }
            } else {
                Inform.show(TrophyTournamentActivity.this, "Error loading data");
                showContentView(true);
            }
        });

        viewModel.getStatus().observe(this, statusResource -> {
            if (statusResource != null) {
                switch (statusResource.getStatus()) {
                    case LOADING:
                        showContentView(false);
                        break;

                    case ERROR:
                        Inform.show(TrophyTournamentActivity.this, "Error: " + statusResource.getMessage());
                        break;
                }
            } else {
                Inform.show(TrophyTournamentActivity.this, "Error loading data");
                showContentView(true);
            }
        });
    }


    private void setTournament(Tournament data) {

        if (data != null) {
            TextView nameTextView = findViewById(R.id.trophy_tournament_name);
            nameTextView.setText(data.getName());

            TextView levelTextView = findViewById(R.id.trophy_tournament_level);
            // Level is an int, so it is turned into text first; passing the int to setText would
            // be read as a string resource id.
            levelTextView.setText(String.valueOf(data.getLevel()));

            View holderView = findViewById(R.id.trophy_tournament_holder);
        }
    }

    private void setTrophies(List<Trophy> data) {

        // The progress holder stays up while stats are built and is replaced by either the list or
        // the info text.
        showContentView(false);
        // A LinkedHashMap keeps teams in the order of their first trophy. Because Collections.sort
        // is stable, that order decides the final placing of fully tied teams.
        Map<Integer, TrophyStats> stats = new LinkedHashMap<>();

        if (data != null && data.size() > 0) {
            for (Trophy trophy : data) {
                // A team's first trophy creates its entry and sets its name. Later trophies with
                // the same team id only add their position, so a different name on a later record
                // is ignored.
                if (!stats.containsKey(trophy.getTeamId())) {
                    TrophyStats trophyStats = new TrophyStats();
                    trophyStats.setName(trophy.getName());
                    trophyStats.addTrophy(trophy.getPosition());

                    stats.put(trophy.getTeamId(), trophyStats);
                } else {
                    TrophyStats trophyStats = stats.get(trophy.getTeamId());
                    if (trophyStats != null) {
                        trophyStats.addTrophy(trophy.getPosition());
                    }
                }
            }

            List<TrophyStats> sorted = new ArrayList<>(stats.values());
            // Ranks by most firsts, then seconds, thirds and fourths, all descending. Example: A
            // has 2 firsts and 0 seconds, B has 2 firsts and 1 second; the firsts tie, then 1 - 0
            // is positive, so B goes ahead of A.
            Collections.sort(sorted, (t1, t2) -> {
                if (t1.getFirst() != t2.getFirst()) {
                    return t2.getFirst() - t1.getFirst();
                }
                if (t1.getSecond() != t2.getSecond()) {
                    return t2.getSecond() - t1.getSecond();
                }
                if (t1.getThird() != t2.getThird()) {
                    return t2.getThird() - t1.getThird();
                }
                if (t1.getFourth() != t2.getFourth()) {
                    return t2.getFourth() - t1.getFourth();
                }
                return 0;
            });

            trophyStatsAdapter.swapData(sorted);

            showContentView(true);

            // The size passed is the number of trophy records, not teams.
            if (!withMont) {
                prepareAds(data.size());
            }
        } else {
            showContentInfo("There is no trophies for this league");
        }
    }

    /**
     * Below four records nothing happens and withMont stays false, so a later, larger list can
     * still trigger ads. The interstitial holder is initialised for the trophies place before
     * interstitialate runs, and only when isInterstitialTime() allows.
     */
    private void prepareAds(int size) {
        if (size >= 4) {
            withMont = true;

            showBanner(AdBoard.PLACE_TROPHIES);

            if (isInterstitialTime()) {
                interstitialHolder.init(AdBoard.PLACE_TROPHIES);
                interstitialate(AdBoard.PLACE_TROPHIES);
            }
        }
    }

    /**
     * The forced flag is checked when Yes is chosen, not when the dialog opens. The dialog
     * therefore still appears after the first request, but approving it again does nothing.
     */
    private void alertCompleteTournaments(boolean force) {

        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Refresh Trophies");
        dialog.setAlertMessage("Are you sure??");
        dialog.setPositiveText("Yes");
        dialog.setNegativeText("No");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {

            @Override
            public void doit(String input) {
                if (!forced) {
                    viewModel.generateTrophies(force);
                    forced = true;
                }
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    /**
     * Both branches hide the info text, so an earlier empty-list message disappears as soon as
     * loading starts or content is shown.
     */
    private void showContentView(boolean show) {
        contentInfo.setVisibility(View.GONE);
        if (show) {
            contentProgress.setVisibility(View.GONE);
            trophyRoomView.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            trophyRoomView.setVisibility(View.GONE);
        }
    }

    private void showContentInfo(String message) {
        contentInfo.setText(message);

        //show text
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        trophyRoomView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

}
