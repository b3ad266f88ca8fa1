/*
 * Runs the main screen: it shows the player's profile, the next match, the main tournament cards
 * and a pager of league tournaments grouped by country, all fed by LiveData from MainViewModel.
 * onCreate binds the views, builds the view model through its factory, registers every observer in
 * subscribeUi and only then asks the model to load the player. Each observer sends its result to
 * one update method. The next-match result decides which of four central panels (progress, next
 * match, start season, next week) is visible, and showMainView fades out whichever is showing
 * before fading the chosen one in. Status codes from the model and results from the game and teams
 * screens trigger tournament reloads, season bookkeeping, opening a tournament or a rewarded ad,
 * while the newSeasonActive and seasonFinished flags stop next-match results from replacing the
 * start-season panel.
 */
package com.dalsavia.archeryleague.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AppActivity;
import com.dalsavia.archeryleague.main.adapter.pager.CountryViewPagerAdapter;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.AdHelper;
import com.dalsavia.archeryleague.main.dev.ad.Consent;
import com.dalsavia.archeryleague.main.fragment.CoinsFragment;
import com.dalsavia.archeryleague.main.fragment.FormatFragment;
import com.dalsavia.archeryleague.main.fragment.SettingsFragment;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.Permissions;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.service.helper.Notificator;
import com.dalsavia.archeryleague.main.task.MoveTask;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.internal.LinkedTreeMap;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MainActivity extends AppActivity {

    /**
     * Request code for the teams screen; onActivityResult reloads tournaments when it returns
     * RESULT_OK.
     */
    private static final int EDIT_REQUEST_CODE = 789;
    /**
     * Request code for the game screen; checkStatus also compares the model's Status request code
     * against this value and reloads tournaments on a match.
     */
    private static final int GAME_REQUEST_CODE = 123;

    /**
     * Number of sets passed to playNextDay; it starts from appData and is replaced only by
     * positive values from the view model.
     */
    private int gameSets;
    /**
     * Last non-null player loaded by updateMeView; checkStatus reads its rewarded-coin amount when
     * showing an ad.
     */
    private Me me;
    private MainViewModel viewModel;

    // views
    private View matchPlay, mainHolder, progressHolder, progressNextHolder;  // containers
    /**
     * The four central panels; after showMainView runs, only the panel it was given is left
     * visible.
     */
    private View nextMatchHolder, startSeasonHolder, nextWeekHolder;  // containers
    private TextView tournamentNameView, homeTeamView, awayTeamView, matchRoundView,
            mainTournamentName, mainTournamentSecondName, aRankingView, aRankingPointsView, bRankingView, bRankingPointsView;

    /**
     * Shared by all four panels, so every panel switch uses the same fade timing.
     */
    private Animation fadeInAnimation, fadeOutAnimation;

    /**
     * True from the start-season click until status 444 arrives; while true, updateNextMatch
     * ignores incoming matches.
     */
    private boolean newSeasonActive;
    /**
     * Set when the player has no league or group matches left, which keeps the start-season panel
     * on screen instead of match data.
     */
    private boolean seasonFinished;
    /**
     * Cached count of main tournament cards, 1 or 2, so the second card's visibility is right
     * before tournaments load; groupTournamentsByAssoc writes a corrected count back to appData.
     */
    private int mainTournaments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gameSets = appData.getGameSets();

        // The consent check runs 2500 ms after creation, on the thread that created the Handler
        // (the main thread here).
        new Handler().postDelayed(() -> new Consent().check(this), 2500);

        mainTournaments = appData.getMainTournaments();
        // Visibility comes from the cached count; groupTournamentsByAssoc sets it again once the
        // real tournament list arrives.
        if(mainTournaments == 2){
            findViewById(R.id.main_tournament_second).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.main_tournament_second).setVisibility(View.GONE);
        }

        // init containers
        mainHolder = findViewById(R.id.main_holder);
        progressHolder = findViewById(R.id.progress_holder);

        // init views
        mainTournamentName = findViewById(R.id.main_tournament_name);
        mainTournamentSecondName = findViewById(R.id.main_tournament_second_name);
        tournamentNameView = findViewById(R.id.match_tournament_name);
        matchPlay = findViewById(R.id.match_play);
        matchRoundView = findViewById(R.id.match_tournament_round);
        homeTeamView = findViewById(R.id.match_home_team_name);
        awayTeamView = findViewById(R.id.match_away_team_name);
        aRankingView = findViewById(R.id.match_home_team_ranking);
        aRankingPointsView = findViewById(R.id.match_home_team_ranking_points);
        bRankingView = findViewById(R.id.match_away_team_ranking);
        bRankingPointsView = findViewById(R.id.match_away_team_ranking_points);
        findViewById(R.id.link_coins).setOnClickListener(view -> Inform.show(this, "Soon"));
        findViewById(R.id.link_coins).setOnClickListener(view -> startFragment(new CoinsFragment(), "CoinsFragment"));
        findViewById(R.id.trophy_link).setOnClickListener(view -> startActivity(new Intent(this, TrophyActivity.class)));
        // Opened for a result, so saving team edits can trigger a tournament reload in
        // onActivityResult.
        findViewById(R.id.teams_link).setOnClickListener(view -> startActivityForResult(new Intent(this, TeamsActivity.class), EDIT_REQUEST_CODE));
        findViewById(R.id.link_creator).setOnClickListener(view -> startFragment(new FormatFragment(), "FormatFragment"));
        findViewById(R.id.link_settings).setOnClickListener(view -> new SettingsFragment().show(getSupportFragmentManager(), "SettingsFragment"));

        // init main containers
        progressNextHolder = findViewById(R.id.progress_next_holder);
        nextMatchHolder = findViewById(R.id.next_match_holder);
        startSeasonHolder = findViewById(R.id.start_season_holder);
        nextWeekHolder = findViewById(R.id.next_week_holder);

        initAnimations();

        MainViewModel.Factory factory = new MainViewModel.Factory(getApplication());

        // get the view model
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        subscribeUi();
        viewModel.findMe();

        checkRemoteActive();

        Improvement.isInstalled(this);

        Notificator.subscribeTo("app");
        Notificator.subscribeTo("host");

        // moveData needs appData and storage permission, and returns early in most cases.
        moveData();

        AdHelper.init(this);
    }

    /**
     * Moves data once with MoveTask. It is skipped on Android 11 (API 30) and later, when appData
     * already records the move, or without storage permission. The moved flag is set right after
     * the task is launched, so an exception while starting it leaves the flag false and the next
     * onCreate tries again.
     */
    private void moveData(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return;
        }
        if(appData.isMoved()){
            return;
        }
        if(!Permissions.hasStoragePermissions(this)){
            return;
        }
        try{
            new MoveTask(getApplication()).execute();
            appData.setMoved(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The fade-in waits 300 ms, the length of the fade-out, then runs for 950 ms, so a new panel
     * appears only after the old one has faded.
     */
    private void initAnimations(){
        fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setStartOffset(300);
        fadeInAnimation.setDuration(950);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(300);
    }

    /**
     * Builds one page per Country. The click callback acts only on Tournament items and opens the
     * tapped tournament by id.
     */
    private void setUpViewPager(List<Country> countries){
        // init pager and dots indicator
        ViewPager viewPager = findViewById(R.id.country_pager);
        CountryViewPagerAdapter adapter = new CountryViewPagerAdapter(this, countries, R.layout.layout_association);
        adapter.setCallback((view, item) -> {
            if(item instanceof Tournament){
                startTournament(((Tournament)item).getId());
            }
        });
        viewPager.setAdapter(adapter);
        WormDotsIndicator wormDotsIndicator = findViewById(R.id.worm_dots_indicator);
        wormDotsIndicator.setViewPager(viewPager);
    }

    /**
     * The flag is raised before any model call, so next-match results that arrive while the season
     * is being created do not replace the progress panel. The season is then started with the
     * configured coins, and its first day is played.
     */
    private void startNewSeason() {
        newSeasonActive = true;
        showMainView(progressNextHolder);
        viewModel.startNewSeason(appData.getSeasonCoins());
        viewModel.playNextDay(gameSets);
    }

    /**
     * A null player shows the loading holder instead. For example, week 3 with 2 league and 5
     * group matches reads "WEEK: 3    (2/5)". When both counts are 0, the season counts as
     * finished and the start-season panel is shown. Otherwise that panel is hidden directly, with
     * no fade.
     */
    private void updateMeView(Me me) {
        if(me != null){
            this.me = me;
            ((TextView)findViewById(R.id.me_name)).setText(me.getName());
            ((TextView)findViewById(R.id.season_info)).setText("SEASON: " + me.getSeason());
            ((TextView)findViewById(R.id.coins_info)).setText(String.valueOf(me.getCoins()));
            ((TextView)findViewById(R.id.week_info)).setText("WEEK: " + me.getWeek() + "    (" + me.getLeagueMatches() + "/" + me.getGroupsMatches() + ")");
            if(me.getGroupsMatches() == 0 && me.getLeagueMatches() == 0){
                seasonFinished = true;
                updateNewSeasonLink();
            }else{
                findViewById(R.id.start_season_holder).setVisibility(View.GONE);
            }
        }else{
            showContent(false);
        }
    }

    /**
     * Swaps the whole main content with the loading indicator. The null guard covers calls made
     * before the holders are bound.
     */
    private void showContent(boolean show) {
        if(mainHolder != null && progressHolder != null){
            if(!show){
                mainHolder.setVisibility(View.GONE);
                progressHolder.setVisibility(View.VISIBLE);
            }else{
                progressHolder.setVisibility(View.GONE);
                mainHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startTournament(int id){
        Intent intent = new Intent(this, TournamentActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Each observer handles only SUCCESS and ERROR, so other statuses are ignored. Only the player
     * and status observers report a null resource; the rest ignore it.
     */
    private void subscribeUi() {
        viewModel.getMeLiveData().observe(this, meResource -> {
            if(meResource != null){
                switch (meResource.getStatus()) {
                    case SUCCESS:
                        updateMeView(meResource.getData());
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + meResource.getMessage());
                        break;
                }
            }else{
                Inform.show(this, "Error loading data");
            }
        });

        viewModel.getStatus().observe(this, status -> {
            if(status != null){
                switch (status.getStatus()) {
                    case SUCCESS:
                        Status data = status.getData();
                        if(data != null){
                            checkStatus(data);
                        }
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + status.getMessage());
                        break;
                }
            }else{
                Inform.show(this, "Error loading data");
            }
        });

        viewModel.getTournaments().observe(this, listResource -> {
            if(listResource != null){
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        // An empty list leaves the pager and the main cards as they were.
                        if(listResource.getData().size() > 0){
                            groupTournamentsByAssoc(listResource.getData());
                        }
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + listResource.getMessage());
                        break;
                }
            }
        });

        viewModel.getTeamItems().observe(this, listResource -> {
            if(listResource != null){
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        updateTeamViews(listResource.getData());
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + listResource.getMessage());
                        break;
                }
            }
        });

        viewModel.getMatchRankingItems().observe(this, listResource -> {
            if(listResource != null){
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        updateRankingViews(listResource.getData());
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + listResource.getMessage());
                        break;
                }
            }
        });

        viewModel.getActiveTournament().observe(this, tournamentResource -> {
            if(tournamentResource != null){
                switch (tournamentResource.getStatus()) {
                    case SUCCESS:
                        Tournament data = tournamentResource.getData();
                        if(data != null){
                            tournamentNameView.setText(data.getName());
                            if(data.getColor() != null){
                                // Both colors are parsed in one try block, so a bad level color
                                // can overwrite a text color that already parsed with dark gray
                                // and apply the green fallback background.
                                try{
                                    tournamentNameView.setTextColor(Color.parseColor(data.getColor()));
                                    ViewHelper.createRoundedRect(matchPlay, Color.parseColor(data.getColorByLevel()), 0);
                                }catch (Exception e){
                                    tournamentNameView.setTextColor(getResources().getColor(R.color.darkGray));
                                    tournamentNameView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.round_green, null));
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case ERROR:
                        Inform.show(this, "Error: " + tournamentResource.getMessage());
                        break;
                }
            }
        });

        viewModel.getNextMatch().observe(this, matchResource -> {
            if(matchResource != null){
                switch (matchResource.getStatus()) {
                    case SUCCESS:
                        updateNextMatch(matchResource.getData());
                        // The loading holder is hidden only when a next-match result arrives, and
                        // a null match counts as a result.
                        showContent(true);
                        break;
                    case ERROR:
                        Inform.error(this);
                        break;
                }
            }
        });

        viewModel.getTeam().observe(this, teamResource -> {
            if(teamResource != null){
                switch (teamResource.getStatus()) {
                    case SUCCESS:
                        setTeam(teamResource.getData());
                        break;
                    case ERROR:
                        Inform.error(this);
                        break;
                }
            }
        });

        viewModel.getGameSets().observe(this, sets -> {
            // Values of 0 or less keep the previous set count.
            if(sets > 0){
                gameSets = sets;
            }
        });
    }

    /**
     * Maps model status codes to actions. The game request code reloads tournaments, 444 marks the
     * season as started, 999 shows the progress panel and the content, and 9874321 shows a
     * rewarded ad for the player's coin amount. The first matching code returns, and any other
     * code is ignored.
     */
    private void checkStatus(Status status) {
        if(status.getRequestCode() == GAME_REQUEST_CODE){
            viewModel.loadTournaments();
            return;
        }
        if(status.getRequestCode() == 444){
            seasonIsStarted();
            return;
        }
        if(status.getRequestCode() == 999){
            showMainView(progressNextHolder);
            showContent(true);
            return;
        }
        if(status.getRequestCode() == 9874321){
            Inform.show(this, "Loading ad, please wait...");
            showRewarded(AdBoard.PLACE_MAIN, me.getCoinsRewarded());
        }
    }

    /**
     * Replaces the player name shown by updateMeView with the team name whenever a team loads.
     */
    private void setTeam(Team team) {
        if(team != null){
            ((TextView)findViewById(R.id.me_name)).setText(team.getName());
        }
    }

    /**
     * Clears both flags so match results display again, and removes the start button's listener so
     * a started season cannot be started a second time.
     */
    private void seasonIsStarted() {
        seasonFinished = false;
        newSeasonActive = false;
        findViewById(R.id.start_new_season).setOnClickListener(null);
    }

    /**
     * Needs exactly two teams, both with a nonzero match side. The team with side 1 goes to the
     * home slots. If neither team has side 1 (for example both have side 2), the logos are left
     * unchanged.
     */
    private void updateTeamViews(List<Team> list) {
        if(list == null || list.size() != 2){
            return;
        }
        Team a = list.get(0);
        Team b = list.get(1);

        if(a.getMatchSide() == 0 || b.getMatchSide() == 0){
            return;
        }

        if(a.getMatchSide() == 1){
            showTeamLogo(a, findViewById(R.id.match_home_team_logo_text), findViewById(R.id.match_home_team_logo));
            showTeamLogo(b, findViewById(R.id.match_away_team_logo_text), findViewById(R.id.match_away_team_logo));
        }else if(b.getMatchSide() == 1){
            showTeamLogo(b, findViewById(R.id.match_home_team_logo_text), findViewById(R.id.match_home_team_logo));
            showTeamLogo(a, findViewById(R.id.match_away_team_logo_text), findViewById(R.id.match_away_team_logo));
        }
    }

    /**
     * Hides both views first, then shows the image if a logo is set. When local loading fails, the
     * text icon is shown, and the image view stays visible.
     */
    private void showTeamLogo(Team team, TextView logoTextView, ImageView imageView){
        logoTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if(team.getLogo() != null){
            imageView.setVisibility(View.VISIBLE);
            LoadImageHelper loadImageHelper = new LoadImageHelper(this);
            if(!loadImageHelper.showLocalImg(team.getLogo(), imageView)){  // if loading image fails
                showDefaultImg(team, logoTextView);
            }
        }else{
            showDefaultImg(team, logoTextView);
        }
    }

    private void showDefaultImg(Team team, TextView logoTextView){
        logoTextView.setVisibility(View.VISIBLE);
        ViewHelper.setIcon(logoTextView, team);
    }

    /**
     * A list that is not exactly two items, or that has an item with side 0, hides all four
     * ranking views.
     */
    private void updateRankingViews(List<RankingItem> list) {
        if(list == null || list.size() != 2){
            hideRankingInfo();
            return;
        }

        RankingItem a = list.get(0);
        RankingItem b = list.get(1);

        if(a.getMatchSide() == 0 || b.getMatchSide() == 0){
            hideRankingInfo();
            return;
        }
        setRanking(a);
        setRanking(b);
    }

    private void hideRankingInfo(){
        aRankingView.setVisibility(View.GONE);
        aRankingPointsView.setVisibility(View.GONE);
        bRankingView.setVisibility(View.GONE);
        bRankingPointsView.setVisibility(View.GONE);
    }

    /**
     * Side 1 fills the home views and side 2 the away views, whatever the list order. For example,
     * sides (2, 1) put the first item in the away views. Other side values are ignored.
     */
    private void setRanking(RankingItem rankingItem){
        if(rankingItem.getMatchSide() == 1){
            aRankingView.setText(String.valueOf(rankingItem.getPosition()));
            aRankingPointsView.setText(String.valueOf(rankingItem.getPoints()));
            aRankingView.setVisibility(View.VISIBLE);
            aRankingPointsView.setVisibility(View.VISIBLE);
        }else if(rankingItem.getMatchSide() == 2){
            bRankingView.setText(String.valueOf(rankingItem.getPosition()));
            bRankingPointsView.setText(String.valueOf(rankingItem.getPoints()));
            bRankingView.setVisibility(View.VISIBLE);
            bRankingPointsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first groups-type tournament becomes the main card, and the first groups-type tournament
     * with level 2 becomes the second card. When the first groups tournament is itself level 2,
     * both cards point to it. League tournaments are grouped by their country string.
     */
    private void groupTournamentsByAssoc(List<Tournament> tournaments){
        // Insertion order is kept, so countries appear in the order of their first league
        // tournament.
        Map<String, Country> countries = new LinkedTreeMap<>();  // to keep order

        Tournament mainTournament = null, mainSecondTournament = null;
        if(tournaments != null && !tournaments.isEmpty()){
            for(Tournament tournament: tournaments){
                if(mainTournament == null && tournament.isGroupsType()){
                    mainTournament = tournament;
                }
                if(mainSecondTournament == null && tournament.isGroupsType() && tournament.getLevel() == 2){
                    mainSecondTournament = tournament;
                }
                if(tournament.isLeagueType()){
                    if(!countries.containsKey(tournament.getCountry())){
                        countries.put(tournament.getCountry(), new Country(tournament.getCountry()));
                    }
                    Objects.requireNonNull(countries.get(tournament.getCountry())).addTournament(tournament);
                }
            }
        }

        setUpViewPager(new ArrayList<>(countries.values()));

        if(mainTournament != null){
            mainTournamentName.setText(mainTournament.getName());
            // The id is copied into a final local so the click lambda opens this tournament even
            // when the method runs again.
            final int id = mainTournament.getId();
            findViewById(R.id.main_tournament).setOnClickListener(view -> startTournament(id));
        }

        // main second
        if(mainSecondTournament != null){
            mainTournamentSecondName.setText(mainSecondTournament.getName());
            final int id = mainSecondTournament.getId();
            findViewById(R.id.main_tournament_second).setOnClickListener(view -> startTournament(id));
            findViewById(R.id.main_tournament_second).setVisibility(View.VISIBLE);
            // Stores the corrected card count so the next onCreate shows the second card straight
            // away.
            if(mainTournaments == 1){
                appData.setMainTournaments(2);
            }
        }else{
            findViewById(R.id.main_tournament_second).setVisibility(View.GONE);
            if(mainTournaments == 2){
                appData.setMainTournaments(1);
            }
        }

    }

    /**
     * Ignored while a season is starting or finished, so the start-season panel stays visible. A
     * match with phase 4 shows its group label, and any other phase shows the round, for example
     * "Round: 3". A null match means no match is left this week, so the next-week panel is shown,
     * and its button plays the next day with the progress panel.
     */
    private void updateNextMatch(Match match){
        if(newSeasonActive || seasonFinished){
            return;
        }
        if(match != null){
            if(match.getPhase() == 4){
                matchRoundView.setText(match.getGroupa() + " match");
            }else{
                matchRoundView.setText("Round: " + match.getRound());
            }
            homeTeamView.setText(match.getTeamA());
            awayTeamView.setText(match.getTeamB());

            matchPlay.setOnClickListener(view -> {
                Intent intent = new Intent(this, GameActivity.class);
                intent.putExtra("id", match.getId());
                // Opened for a result so that the game screen can return a tournament id to open.
                startActivityForResult(intent, GAME_REQUEST_CODE);
            });
            showMainView(nextMatchHolder);
            // Removes the next-week action while a match is pending, so a day cannot be skipped
            // from a hidden button.
            findViewById(R.id.next_week).setOnClickListener(null);
        }else{
            resetMatchViews();
            showMainView(nextWeekHolder);
            findViewById(R.id.next_week).setOnClickListener(view -> playNextDay(true));
        }
    }

    /**
     * The view model is told to play the next day with the current set count whether or not the
     * progress panel is shown.
     */
    private void playNextDay(boolean showLoading) {
        if(showLoading){
            showMainView(progressNextHolder);
        }
        viewModel.playNextDay(gameSets);
    }

    /**
     * Hides every central panel, then fades in the given one. Passing null just hides them all.
     */
    private void showMainView(View showView){
        hideMainViews();
        if(showView != null){
            showView.startAnimation(fadeInAnimation);
            showView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only panels that are currently visible get the fade-out, so hidden panels never flash on
     * screen.
     */
    private void hideMainViews(){
        if(progressNextHolder.getVisibility() == View.VISIBLE){
            progressNextHolder.startAnimation(fadeOutAnimation);
            progressNextHolder.setVisibility(View.GONE);
        }
        if(nextMatchHolder.getVisibility() == View.VISIBLE){
            nextMatchHolder.startAnimation(fadeOutAnimation);
            nextMatchHolder.setVisibility(View.GONE);
        }
        if(startSeasonHolder.getVisibility() == View.VISIBLE){
            startSeasonHolder.startAnimation(fadeOutAnimation);
            startSeasonHolder.setVisibility(View.GONE);
        }
        if(nextWeekHolder.getVisibility() == View.VISIBLE){
            nextWeekHolder.startAnimation(fadeOutAnimation);
            nextWeekHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the match texts and the play listener so that a stale match cannot be opened.
     */
    private void resetMatchViews() {
        tournamentNameView.setText("");
        matchRoundView.setText("");
        homeTeamView.setText("");
        awayTeamView.setText("");
        matchPlay.setOnClickListener(null);
    }

    /**
     * Blanks the match views, shows the start-season panel and attaches the start action;
     * seasonIsStarted detaches it again.
     */
    private void updateNewSeasonLink(){
        resetMatchViews();
        showMainView(startSeasonHolder);
        findViewById(R.id.start_new_season).setOnClickListener(view -> startNewSeason());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A game result opens the returned tournament if the id is positive. An id of 0 or less
        // shows a message, and a missing id or a result that is not OK does nothing.
        if(requestCode == GAME_REQUEST_CODE){
            if(resultCode == RESULT_OK &&
                    data.hasExtra("id")){
                int tournamentId = data.getIntExtra("id", 0);
                if(tournamentId > 0){
                    startTournament(tournamentId);
                }else{
                    Inform.show(this, "Something went wrong with selected season");
                }
            }
        }
        if(requestCode == EDIT_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                // Guarded because a result could arrive before onCreate has created the view
                // model.
                if(viewModel != null){
                    viewModel.loadTournaments();
                }
            }
        }
    }

    @Override
    protected void onRewarded(int action) {
        super.onRewarded(action);
        // Only ACTION_SHOW grants coins, and every other action shows "Error". appData is fetched
        // again if it is null. A configured reward of 0 still credits 1 coin, for example 0
        // becomes 1 while 5 stays 5.
        if(action == AdBoard.ACTION_SHOW){
            if(appData == null){
                appData = AppData.getInstance(getApplication());
            }
            int coins = appData.getRewardedCoins();
            viewModel.appendCoin(coins == 0 ? 1 : coins);
            return;
        }
        Inform.show(this, "Error");
    }

}
