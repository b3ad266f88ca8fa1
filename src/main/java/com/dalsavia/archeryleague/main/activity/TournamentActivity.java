/*
 * Displays one tournament, identified by the int "id" extra: its name becomes the toolbar title
 * and its groups fill a single-page ViewPager. The tournament is reloaded on every resume, and
 * each LOADING or SUCCESS emission that carries data rebuilds the pager. The season link opens a
 * season fragment on tap and, on long press, the trophy tournament screen for the same id. The
 * season and phase streams are observed only to report errors, and the teams stream has an
 * observer that ignores its values.
 */
package com.dalsavia.archeryleague.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.fragment.GroupFragment;
import com.dalsavia.archeryleague.main.fragment.SeasonFragment;
import com.dalsavia.archeryleague.main.view.FadePageTransformer;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.ModFragmentPagerAdapter;
import com.dalsavia.archeryleague.main.viewmodel.TournamentViewModel;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class TournamentActivity extends AmdActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int tournamentId;
    private TournamentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation icon closes the screen instead of going through the up-navigation menu
        // handling.
        toolbar.setNavigationOnClickListener(v -> finish());

        findViewById(R.id.season_link).setOnClickListener(v -> {
            startFragment(new SeasonFragment(), "SeasonFragment");
        });

        // Returning true consumes the long press, so the tap handler does not also open the season
        // fragment.
        findViewById(R.id.season_link).setOnLongClickListener(v ->{
            Intent intent = new Intent(this,TrophyTournamentActivity.class);
            intent.putExtra("id",tournamentId);
            startActivity(intent);
            return true;
        });

        Intent intent = getIntent();
        // An id of 0, whether missing or passed as 0, is treated as invalid.
        if (intent != null && intent.hasExtra("id")) {
            tournamentId = intent.getIntExtra("id",0);
        }
        if (tournamentId == 0){
            Inform.show(this,"Something went wrong...");
            // finish() does not return early, so the rest of onCreate still runs on a finishing
            // activity.
            finish();
        }


        viewPager = findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new FadePageTransformer());
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        TournamentViewModel.Factory factory = new TournamentViewModel.Factory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(TournamentViewModel.class);
        subscribeUi();

        initBannerContainer();
        showBanner(AdBoard.PLACE_TOURNAMENT);
        interstitialHolder.init(AdBoard.PLACE_TOURNAMENT);
    }

    private void subscribeUi() {
        viewModel.getTournament().observe(this, tournamentResource -> {
            if (tournamentResource != null) {
                switch (tournamentResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+tournamentResource.getMessage());
                        break;
                    case SUCCESS:
                    // LOADING falls through to SUCCESS, so data already present while loading
                    // updates the title and pager at once.
                    case LOADING:
                        Tournament tournament = tournamentResource.getData();
                        if (tournament != null){
                            if (toolbar != null){
                                toolbar.setTitle(tournament.getName());
                            }
                            setupViewPager(tournament);
                        }
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        viewModel.getSeason().observe(this, seasonResource -> {
            if (seasonResource != null) {
                switch (seasonResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+seasonResource.getMessage());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        viewModel.getPhase().observe(this, phaseResource -> {
            if (phaseResource != null) {
                switch (phaseResource.getStatus()){
                    case ERROR:
                        Inform.show(this,"Error: "+phaseResource.getMessage());
                        break;
                }
            } else {
                Inform.show(this,"Error loading data");
            }
        });
        // Registers an observer that ignores the emitted values; nothing on this screen uses the
        // teams.
        viewModel.getTeams().observe(this, teamsResource -> {});

    }

    @Override
    protected void onStart() {
        super.onStart();
        incrementMod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the tournament every time the screen
        // returns to the foreground.
        viewModel.loadTournament(tournamentId);
        if (isInterstitialTime()){
            interstitialate(AdBoard.PLACE_TOURNAMENT);
        }
    }

    /**
     * Builds a new adapter on every emission with one "Groups" page, and a null tournament leaves
     * the pager empty. The tabs are hidden because there is only one page.
     */
    private void setupViewPager(Tournament tournament) {
        ModFragmentPagerAdapter adapter = new ModFragmentPagerAdapter(getSupportFragmentManager());

        Bundle dataBundle = new Bundle();
        // Fragments receive only the tournament id in their arguments, not the loaded tournament.
        dataBundle.putInt("id", tournamentId);

        if (tournament != null){
            GroupFragment groupFragment = new GroupFragment();
            groupFragment.setArguments(dataBundle);
            adapter.addFrag(groupFragment, "Groups");
            tabLayout.setVisibility(View.GONE);
        }

        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return true;
    }

}
