/*
 * Shows the teams of one tournament, chosen through two chained spinners. A successful Me load
 * requests the countries; picking a country loads its tournaments; picking a tournament loads the
 * teams for that tournament's season id into the list. Tapping a team loads it into the shared
 * view model and opens either a rate-increment fragment or the team editor, depending on whether
 * the launching intent's action is "rate". The country and tournament edit links work only once a
 * tournament is selected, and they flag a change so that back navigation returns RESULT_OK. A
 * color picked in dialog 1 is stored on the team as a hex string.
 */
package com.dalsavia.archeryleague.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.adapter.TeamAdapter;
import com.dalsavia.archeryleague.main.adapter.base.AdapterCallback;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.fragment.editor.EditorCountryFragment;
import com.dalsavia.archeryleague.main.fragment.editor.EditorTeamFragment;
import com.dalsavia.archeryleague.main.fragment.editor.EditorTournamentFragment;
import com.dalsavia.archeryleague.main.fragment.editor.IncrementTeamRateFragment;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.TeamViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

public class TeamsActivity extends AmdActivity implements ColorPickerDialogListener {
    public static final String TAG = "TeamsActivity";

    /**
     * Spinner positions are kept so they can be reapplied each time a spinner's adapter is rebuilt
     * on a new emission; an index past the end of the new list falls back to 0.
     */
    private int selectedCountryPosition;
    private int selectedTournamentPosition;
    /**
     * Set only by the country and tournament edit links; when true, back press finishes with
     * RESULT_OK instead of the default behavior.
     */
    private boolean somethingChanged;
    /**
     * Holds the intent action, or "ok" when there is none; the value "rate" switches the screen
     * into rate-increment mode.
     */
    private String action;
    private TextView contentInfo;
    private RecyclerView contentList;
    private View contentProgress;
    private TeamViewModel viewModel;
    private TeamAdapter teamAdapter;
    /**
     * Id of the tournament selected in the spinner; 0 means nothing is selected yet, and the edit
     * links do nothing in that state.
     */
    private int activeTournament;
    /**
     * Assigned only when a non-empty tournament list arrives, so it is null before that; the
     * info-banner click handler checks for this.
     */
    private Spinner tournamentSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);

        Intent intent = getIntent();
        // The "ok" fallback keeps action non-null, so the unguarded action.equals check below
        // cannot meet null.
        if (intent != null && intent.getAction() != null){
            action = intent.getAction();
        }else {
            action = "ok";
        }

        // In rate mode an info banner appears, and tapping it opens the tournament spinner's
        // dropdown.
        if (action != null && action.equals("rate")){
            View incInfo = findViewById(R.id.increment_rate_info);
            incInfo.setVisibility(View.VISIBLE);
            incInfo.setOnClickListener(v -> {
                if (tournamentSpinner != null){
                    tournamentSpinner.performClick();
                }
            });
        }


        contentProgress = findViewById(R.id.content_progress_holder);
        contentInfo = findViewById(R.id.content_info);

        contentList = findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later by showTeams through swapData.
        teamAdapter = new TeamAdapter(this,new ArrayList<>(), 0,true,true);
        teamAdapter.setCallback(new AdapterCallback() {
            @Override
            public void onClick(View view, int position) {
                Team team = teamAdapter.getItem(position);
                if (team != null){
                    // The team load is requested on the activity-scoped view model before the
                    // fragment starts; both branches use the same fragment tag.
                    viewModel.loadTeamById(team.getId());
                    if (action != null && action.equals("rate")){
                        startFragment(new IncrementTeamRateFragment(),"EditorTeamFragment");
                    }else{
                        startFragment(new EditorTeamFragment(),"EditorTeamFragment");
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        contentList.setAdapter(teamAdapter);

        findViewById(R.id.link_country_edit).setOnClickListener(v -> {
            // With no tournament selected (id 0), the tap is ignored and somethingChanged stays
            // false.
            if (activeTournament != 0){
                startFragment(new EditorCountryFragment(),"EditorCountryFragment");
                viewModel.loadTournamentById(activeTournament);
                somethingChanged = true;
            }
        });
        findViewById(R.id.link_tournament_edit).setOnClickListener(v -> {
            if (activeTournament != 0){
                startFragment(new EditorTournamentFragment(),"EditorTournamentFragment");
                viewModel.loadTournamentById(activeTournament);
                somethingChanged = true;
            }
        });

        TeamViewModel.Factory factory = new TeamViewModel.Factory(getApplication());
        // ViewModelProvider scopes the view model to this activity, so it is retained across
        // configuration changes; subscribeUi must run after this assignment.
        viewModel = new ViewModelProvider(this, factory).get(TeamViewModel.class);
        subscribeUi();

        // Rate mode gets no banner, but the interstitial holder is still initialized in both
        // modes.
        if (!action.equals("rate")){
            initBannerContainer();
            showBanner(AdBoard.PLACE_TEAMS);
        }
        interstitialHolder.init(AdBoard.PLACE_TEAMS);

        Firelog.log(this,"N001","Teams","Activity");
    }

    @Override
    protected void onStart() {
        super.onStart();
        incrementMod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInterstitialTime()){
            interstitialate(AdBoard.PLACE_TEAMS);
        }
    }

    /**
     * Wires the load chain: Me success starts the country load, country emissions build the
     * country spinner, tournament emissions build the tournament spinner, and team emissions drive
     * the list and the progress view.
     */
    private void subscribeUi() {
        viewModel.getMeLiveData().observe(this, meResource -> {
            if (meResource != null) {
                switch (meResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+meResource.getMessage());
                        break;
                    case SUCCESS:
                        viewModel.loadCountries();
                        Me me = meResource.getData();
                        // In rate mode with zero coins, the activity closes itself 1850 ms later;
                        // the no-argument Handler posts to the current thread's looper, which is
                        // the main thread here.
                        if (action != null && action.equals("rate") && me != null && me.getCoins() == 0){
                            new Handler().postDelayed(this::delayedFinish,1850);
                        }
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
                // A null Me resource still switches to the list view, so the progress indicator
                // does not stay up.
                showContentView(true);
            }
        });
        viewModel.getCountries().observe(this, countriesResource -> {
            if (countriesResource != null) {
                switch (countriesResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+countriesResource.getMessage());
                        break;
                    case SUCCESS:
                        setCountrySpinner(countriesResource.getData());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        viewModel.getTeams().observe(this, teamsResource -> {
            if (teamsResource != null) {
                switch (teamsResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+teamsResource.getMessage());
                        break;
                    case LOADING:
                        // LOADING hides the list behind the progress view until SUCCESS or a null
                        // resource shows it again.
                        showContentView(false);
                        break;
                    case SUCCESS:
                        showTeams(teamsResource.getData());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
                showContentView(true);
            }
        });
        viewModel.getTournaments().observe(this, tournamentsResource -> {
            if (tournamentsResource != null) {
                switch (tournamentsResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+tournamentsResource.getMessage());
                        break;
                    case SUCCESS:
                        setTournamentSpinner(tournamentsResource.getData());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
    }

    /**
     * Skips finish when the activity is already finishing, for example when the user left during
     * the delay; any exception is only printed.
     */
    private void delayedFinish() {
        try {
            if (!isFinishing()){
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list leaves the spinner unchanged. Each call builds a fresh adapter and
     * listener, and the resulting selection requests that country's tournaments, continuing the
     * chain.
     */
    private void setCountrySpinner(List<String> countries) {
        if (countries != null && countries.size() > 0) {
            ArrayAdapter<String> suggestAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, countries);
            Spinner suggestSpinner = findViewById(R.id.country_spinner);
            suggestSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = suggestAdapter.getItem(position);
                    if (item != null){
                        viewModel.loadTournamentsByCountry(item);
                        selectedCountryPosition = position;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            suggestSpinner.setAdapter(suggestAdapter);
            // Example: the stored position is 4 and the new list has 3 countries, so 4 < 3 fails
            // and item 0 is selected.
            if (selectedCountryPosition < suggestAdapter.getCount()){
                suggestSpinner.setSelection(selectedCountryPosition);
            }else {
                suggestSpinner.setSelection(0);
            }
        }
    }

    private void setTournamentSpinner(List<Tournament> tournaments) {
        if (tournaments != null && tournaments.size() > 0) {
            ArrayAdapter<Tournament> suggestAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, tournaments);
            tournamentSpinner = findViewById(R.id.tournament_spinner);
            tournamentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Tournament item = suggestAdapter.getItem(position);
                    if (item != null){
                        // Selecting a tournament requests its teams and records its id, which
                        // enables the edit links.
                        setTournament(item);
                        selectedTournamentPosition = position;
                        activeTournament = item.getId();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            tournamentSpinner.setAdapter(suggestAdapter);
            // Same bounds fallback as the country spinner, applied to the tournament list.
            if (selectedTournamentPosition < suggestAdapter.getCount()){
                tournamentSpinner.setSelection(selectedTournamentPosition);
            }else {
                tournamentSpinner.setSelection(0);
            }
        }
    }

    /**
     * Teams are requested by the tournament's season id, not by its own id.
     */
    void setTournament(Tournament tournament) {
        viewModel.loadTeamsByTournament(tournament.getSeasonId());
    }

    /**
     * A null or empty list shows the "No teams..." message in place of both the list and the
     * progress view; otherwise a copy of the list is handed to the adapter.
     */
    private void showTeams(List<Team> teams) {
        if (teams != null && teams.size() > 0) {
            teamAdapter.swapData(new ArrayList<>(teams));
            showContentView(true);
        } else {
            showContentInfo("No teams...");
        }
    }

    /**
     * true shows the list and false shows the progress view; the info text is hidden in both
     * cases.
     */
    private void showContentView(boolean show){
        contentInfo.setVisibility(View.GONE);
        if (show){
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        }else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    /**
     * The info text replaces both the list and the progress view.
     */
    private void showContentInfo(String info){
        contentInfo.setText(info);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Only dialog id 1 is handled, and other ids are ignored. The ARGB int is turned into hex and
     * its first two (alpha) digits are dropped; for example 0xFFFF8000 becomes "FFFF8000" and then
     * "#FF8000".
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        switch (dialogId) {
            case 1:
                String newColor = "#"+ Integer.toHexString(color).toUpperCase().substring(2);
                viewModel.updateTeamColor(newColor);
                break;
        }
    }

    /**
     * Returns an empty OK result so the caller can tell that country or tournament data may have
     * changed.
     */
    private void endResult(){
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the edit links set somethingChanged, so opening a team editor alone still leaves by
        // the default back behavior.
        if (somethingChanged){
            endResult();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
