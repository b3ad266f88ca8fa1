/*
 * Edits a custom league format: it loads a saved JSON format through Creator.read under a fixed
 * name, turns it into an Association held by CreatorViewModel, and lets the user add countries and
 * tournaments through a pager of country pages and fragment editors. LiveData observers copy the
 * association, active country, ident counter and "me" ident from the view model into fields, and
 * refresh codes trigger view updates, rating recalculation or periodic saves. Every pause, and
 * every fifth 900 refresh, serializes the whole association back to JSON under the same name. The
 * ident counter is shared with the view model and grows with every country, tournament and team
 * created.
 */
package com.dalsavia.archeryleague.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.base.BaseActivity;
import com.dalsavia.archeryleague.main.adapter.pager.CreatorViewPagerAdapter;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.active.AppItem;
import com.dalsavia.archeryleague.main.app.remote.active.AppMob;
import com.dalsavia.archeryleague.main.dev.instant.AppItemView;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentCountryFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentFormatFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentSetFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentTeamsFragment;
import com.dalsavia.archeryleague.main.helper.Creator;
import com.dalsavia.archeryleague.main.helper.CreatorHelper;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.CreatorViewModel;
import com.dalsavia.archeryleague.tournament.model.Association;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class CreatorActivity extends BaseActivity {

    /**
     * Upper bound for createCountry, compared with viewModel.countCountries() before a new country
     * is built.
     */
    public static final int MAX_COUNTRIES = 32;

    private ViewPager viewPager;
    private CreatorViewPagerAdapter countryViewPagerAdapter;
    private TextView creatorInfo;

    private TextView mainFormat;
    private TextView mainSecondFormat;

    private CreatorViewModel viewModel;

    /**
     * Key used for both Creator.read in openFormat and Creator.save in saveFormat, so loading and
     * saving hit the same stored format; onCreate fixes it to "myFormat".
     */
    private String activeFormatName;
    /**
     * Next free ident; every country, tournament and team block takes idents from here and
     * advances it, then the value is pushed to the view model and observed back.
     */
    private int identificator;

    private Association association;
    private Country country;

    /**
     * Start time and count of the current rapid-click run on the name label, used only by
     * clickTime.
     */
    private long startMillis;
    private int clicked;

    /**
     * Ident written as the "me" entry on save; when still 0, saveFormat takes the first team it
     * serializes.
     */
    private int meIdent;

    /**
     * Counts 900 refresh events so only every fifth one writes the format.
     */
    private int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator);

        TextView meLabel = findViewById(R.id.me_name);
        meLabel.setOnClickListener(v -> clickTime());

        activeFormatName = "myFormat";
        meLabel.setText(activeFormatName);

        // Each header button first makes the main or second association tournament active in the
        // view model, so the fragment opened next edits that tournament; association is non-null
        // here because openFormat always leaves one set.
        findViewById(R.id.main_tournament_edit).setOnClickListener((v) -> {
            viewModel.setActiveTournament(association.getMain());

            startFragment(new TournamentSetFragment(), "TournamentSetFragment");
        });

        mainFormat = findViewById(R.id.main_tournament_format);
        mainFormat.setOnClickListener((v) -> {
            viewModel.setActiveTournament(association.getMain());

            startFragment(new TournamentFormatFragment(), "TournamentFormatFragment");
        });

        findViewById(R.id.main_tournament_second_edit).setOnClickListener((v) -> {
            viewModel.setActiveTournament(association.getSecond());

            startFragment(new TournamentSetFragment(), "TournamentSetFragment");
        });

        mainSecondFormat = findViewById(R.id.main_tournament_second_format);
        mainSecondFormat.setOnClickListener((v) -> {
            viewModel.setActiveTournament(association.getSecond());

            startFragment(new TournamentFormatFragment(), "TournamentFormatFragment");
        });

        findViewById(R.id.action_create_country).setOnClickListener((v) -> createCountry());

        findViewById(R.id.action_create_tournament).setOnClickListener((v) -> createTournament());

        // The pager callbacks use viewModel only when a click or page change happens, so the
        // adapter can be built before the view model exists.
        setUpViewPager();

        creatorInfo = findViewById(R.id.creator_info);

        // The view model must exist before subscribeUi and openFormat, which both read and write
        // it.
        CreatorViewModel.Factory factory = new CreatorViewModel.Factory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(CreatorViewModel.class);

        // Observers are registered before openFormat pushes loaded data into the view model;
        // LiveData delivers those values once the activity is started.
        subscribeUi();

        openFormat();

        setAppActiveView();
    }

    private void subscribeUi() {

        // A null association is ignored, so the field keeps whatever openFormat or an earlier
        // emission set.
        viewModel.getAssociation().observe(this, association -> {
            if (association != null) {
                this.association = association;

                updateAssociationViews();
            }
        });

        viewModel.getActiveCountry().observe(this, country -> this.country = country);

        viewModel.getCountries().observe(this, countries -> countryViewPagerAdapter.swapData(countries));

        // Refresh codes: 100 redraws the pager and recomputes ratings, 300 redraws the association
        // header, 700 does both header and ratings, 900 counts toward an autosave; any other
        // value, including the 0 written after handling, does nothing.
        viewModel.getRefresh().observe(this, state -> {
            if (state == 100) {
                countryViewPagerAdapter.notifyDataSetChanged();

                viewModel.initRatings();

                viewModel.setRefresh(0);

            } else if (state == 300) {
                updateAssociationViews();

                viewModel.setRefresh(0);
            } else if (state == 700) {
                updateAssociationViews();

                viewModel.initRatings();

                viewModel.setRefresh(0);
            } else if (state == 900) {
                // Saves only every fifth change
                counter++;

                // For example the fifth 900 event resets the counter and calls saveFormat(false),
                // which writes the JSON without recording improvement data.
                if (counter == 5) {
                    counter = 0;

                    saveFormat(false);

                    Inform.show(getApplicationContext(), "Saved");
                }
            }
        });

        viewModel.getIdentificator().observe(this, identificator -> this.identificator = identificator);

        viewModel.getMeIdent().observe(this, meIdent -> this.meIdent = meIdent);
    }

    private void updateAssociationViews() {
        if (association != null) {
            // Recomputing the summed promotions first means the main and second values shown below
            // reflect the current level-1 tournaments rather than the loaded ones.
            sumProms();

            ((TextView) findViewById(R.id.main_tournament_name)).setText(association.getMain().getName());
            ((TextView) findViewById(R.id.main_tournament_second_name)).setText(association.getSecond().getName());

            int promote = association.getMain().getPromote();
            int action = association.getMain().getAction();

            // Shown as promote/action, e.g. "6/8" when level-1 leagues promote 6 in total and the
            // main tournament takes 8.
            mainFormat.setText(promote + "/" + action);

            promote = association.getSecond().getPromoteNext();
            action = association.getSecond().getAction();

            mainSecondFormat.setText(promote + "/" + action);

            // Difference between what level-1 leagues send up and what the main tournament takes;
            // e.g. promote 10 and action 8 gives 2, so the message asks to remove 2 promotions.
            int promotes = association.getMain().getPromote();

            promotes = promotes - association.getMain().getAction();

            int promotesChampions = association.getSecond().getPromoteNext();
            promotesChampions = promotesChampions - association.getSecond().getAction();

            // Red is the default; only when both differences are zero does the message switch to
            // blue. The main count is checked first, so the Master message appears only once the
            // main count balances.
            creatorInfo.setTextColor(getResources().getColor(R.color.red));

            if (promotes > 0) {
                creatorInfo.setText("Remove " + Math.abs(promotes) + " promotions from first level leagues!!");
            } else if (promotes < 0) {
                creatorInfo.setText("Add " + Math.abs(promotes) + " promotions to first level leagues!!");
            } else if (promotesChampions > 0) {
                creatorInfo.setText("Remove " + Math.abs(promotesChampions) + " Master promotions from first level leagues!!");
            } else if (promotesChampions < 0) {
                creatorInfo.setText("Add " + Math.abs(promotesChampions) + " Master promotions to first level leagues!!");
            } else {
                creatorInfo.setText("All is OK. Return to Settings and Reset game to custom format");
                creatorInfo.setTextColor(getResources().getColor(R.color.blue));
            }
        }
    }

    /**
     * Allocates idents in a fixed order: with identificator 100 the country gets 100, its
     * tournament 101, initTeams receives start 102 and count 8, and the counter ends at 110 before
     * being pushed to the view model.
     */
    private void createCountry() {
        int countries = viewModel.countCountries();

        if (countries < MAX_COUNTRIES) {
            // The name is numbered from the current count, so with 3 countries the new one is
            // "Country 4".
            countries++;

            country = new Country("Country " + countries);
            country.setIdent(identificator);

            identificator++;
            // New countries start with rating 7 and a single level-1 tournament of 8 teams.
            country.setRating(7);

            Tournament tournament = new Tournament();
            tournament.setName("Set name");
            tournament.setIdent(identificator);

            identificator++;

            tournament.setCountry(country.getName());
            tournament.setType(1);
            tournament.setLevel(1);
            tournament.initTeams(identificator, 8);

            identificator = identificator + 8;

            country.addTournament(tournament);

            viewModel.addCountry(country);
            viewModel.setActiveCountry(country);
            viewModel.setActiveTournament(tournament);

            viewModel.setIdentificator(identificator);

            viewModel.initRatings();

            // Moves the pager to the last page, where the new country sits; any exception is
            // printed and ignored, and the country stays added.
            try {
                viewPager.setCurrentItem(viewModel.countCountries() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Inform.show(this, "Max countries");
        }
    }

    private void createTournament() {
        // Uses the country observed from the view model, so it acts on whichever pager page or
        // created country was made active last.
        if (country != null) {
            int number = country.countTournaments();

            // At most 3 tournaments per country; the level is the count plus one, giving levels 1,
            // 2 and 3 in creation order.
            if (number < 3) {

                Tournament tournament = new Tournament();
                tournament.setName("Set name");
                tournament.setIdent(identificator);

                identificator++;

                tournament.setCountry(country.getName());
                tournament.setType(1);
                tournament.setLevel(country.countTournaments() + 1);
                // Same ident scheme as createCountry: one ident for the tournament, then a block
                // of 8 starting at the next value for initTeams.
                tournament.initTeams(identificator, 8);

                identificator = identificator + 8;

                country.addTournament(tournament);

                countryViewPagerAdapter.notifyDataSetChanged();

                viewModel.setActiveTournament(tournament);

                viewModel.setIdentificator(identificator);

                // Refreshing the country list lets observers see the changed country; ratings are
                // recomputed afterwards for the new tournament.
                viewModel.refreshCountries();

                viewModel.initRatings();
            } else {
                Inform.show(this, "Max tournaments");
            }
        } else {
            Inform.show(this, "No selected country");
        }
    }

    private void setUpViewPager() {
        viewPager = findViewById(R.id.country_pager);

        countryViewPagerAdapter = new CreatorViewPagerAdapter(this, new ArrayList<>(), R.layout.layout_country_creator);
        countryViewPagerAdapter.setCallback((view, item) -> {

            // Any tournament click first makes that tournament active, even for view ids that
            // match no case, so the opened fragment edits it.
            if (item instanceof Tournament) {
                Tournament tournament = (Tournament) item;

                viewModel.setActiveTournament(tournament);

                switch (view.getId()) {
                    case R.id.first_level_edit:
                    case R.id.first_level_name:
                    case R.id.second_level_edit:
                    case R.id.second_level_name:
                    case R.id.third_level_edit:
                    case R.id.third_level_name:
                        startFragment(new TournamentSetFragment(), "TournamentSetFragment");
                        break;

                    case R.id.first_level_teams:
                    case R.id.second_level_teams:
                    case R.id.third_level_teams:
                        startFragment(new TournamentTeamsFragment(), "TournamentTeamsFragment");
                        break;
                    default:
                }
            } else if (item instanceof Country) {
                Country country = (Country) item;

                // Country clicks do not change the active country; it stays whatever
                // onPageSelected or createCountry last set.
                switch (view.getId()) {

                    case R.id.country_edit:
                    case R.id.country_name:
                        startFragment(new TournamentCountryFragment(), "TournamentCountryFragment");
                        break;

                    case R.id.country_delete:
                        alertDeleteCountry(country);
                        break;

                    case R.id.country_rating:
                        startFragment(new TournamentCountryFragment(), "TournamentCountryFragment");
                        break;
                }
            }
        });

        viewPager.setAdapter(countryViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the active country in step with the visible page, which createTournament
                // and the country fragment depend on.
                viewModel.setActiveCountry((Country) countryViewPagerAdapter.getItem(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        WormDotsIndicator wormDotsIndicator = findViewById(R.id.worm_dots_indicator);
        wormDotsIndicator.setViewPager(viewPager);
    }

    /**
     * The country is deleted only when the dialog is approved; declining does nothing.
     */
    private void alertDeleteCountry(final Country country) {
        AlertModDialog alertModDialog = new AlertModDialog(this);
        alertModDialog.setAlertTitle(getResources().getString(R.string.delete_country));
        alertModDialog.setAlertMessage(getResources().getString(R.string.delete_country_alert));
        alertModDialog.setPositiveText(getResources().getString(R.string.yes_delete_it));
        alertModDialog.setNegativeText(getResources().getString(R.string.no_cancel));

        alertModDialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String value) {
                viewModel.deleteCountry(country);
            }

            @Override
            public void notDoit() {
            }
        });

        alertModDialog.build();
    }

    /**
     * Sums promote and promoteNext over every level-1 tournament of every country and writes the
     * totals into the main tournament's promote and the second tournament's promoteNext; e.g. two
     * countries whose level-1 leagues promote 4 each give main promote 8.
     */
    private void sumProms() {
        List<Country> myCountries = viewModel.getCountryList();

        // A null country list leaves both stored totals unchanged.
        if (myCountries != null) {
            int promotes = 0;
            int promotesNext = 0;

            for (Country country : myCountries) {
                if (country.getTournaments() != null && country.getTournaments().size() != 0) {
                    for (Tournament tournament : country.getTournaments()) {
                        if (tournament.getLevel() == 1) {
                            promotes = promotes + tournament.getPromote();

                            promotesNext = promotesNext + tournament.getPromoteNext();
                        }
                    }
                }
            }

            if (association != null) {
                if (association.getMain() != null) {
                    association.getMain().setPromote(promotes);
                }

                if (association.getSecond() != null) {
                    association.getSecond().setPromoteNext(promotesNext);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Every pause writes the format and records improvement data, so leaving the screen by any
        // route keeps the edits.
        saveFormat(true);
    }

    private void saveFormat(boolean andImprove) {
        List<Country> countries = viewModel.getCountryList();

        if (countries == null) {
            countries = new ArrayList<>();
        }

        // Mode is forced to "p" and the current country list attached before promotions and
        // ratings are rebuilt, so the JSON reflects the latest edits.
        association.setMode("p");
        association.setCountries(countries);

        // Promotions are initialised only outside promotion mode; the same test later decides
        // whether each tournament's promotions are written.
        if (!association.isPromotionMode()) {
            association.initPromotions();
        }

        association.initRatings();

        JsonArray jCountries = new JsonArray();

        int tournamentsNumber = 0;

        if (countries.size() > 0) {
            boolean first = true;

            for (Country country : countries) {

                JsonObject jCountry = new JsonObject();
                jCountry.addProperty("ident", country.getIdent());
                jCountry.addProperty("name", country.getName());
                jCountry.addProperty("rating", country.getRating());

                //***************** Tournaments
                JsonArray jTournaments = new JsonArray();

                for (Tournament tournament : country.getTournaments()) {
                    tournamentsNumber++;
                    JsonObject jTournament = CreatorHelper.getTournament(country.getName(), tournament);

                    JsonObject jSeason = CreatorHelper.getSeason(tournament);
                    JsonArray jPhases = new JsonArray();

                    // Each tournament gets an active season holding one phase built from its team
                    // count.
                    int valids = tournament.countTeams();

                    JsonObject jPhase = CreatorHelper.getPhase(valids, 1, 1);
                    jPhases.add(jPhase);

                    jSeason.add("phases", jPhases);
                    jTournament.add("activeSeason", jSeason);

                    //***************** Teams
                    JsonArray jTeams = new JsonArray();

                    if (tournament.getTeams() != null && tournament.getTeams().size() > 0) {
                        for (Team team : tournament.getTeams()) {
                            // The first team serialized becomes "me" when no ident is set yet.
                            if (meIdent == 0 && first) {
                                meIdent = team.getIdent();
                            }

                            jTeams.add(CreatorHelper.getTeam(team));
                        }
                    }

                    jTournament.add("teams", jTeams);

                    //***************** Promotions
                    if (!association.isPromotionMode()) {
                        JsonArray jPromotions = new JsonArray();

                        if (tournament.getPromotions() != null && tournament.getPromotions().size() > 0) {
                            for (Promotion promotion : tournament.getPromotions()) {
                                jPromotions.add(CreatorHelper.getPromotion(promotion));
                            }
                        }

                        jTournament.add("promotions", jPromotions);
                    }

                    jTournaments.add(jTournament);
                }

                if (meIdent != 0) {
                    first = false;
                }

                jCountry.add("tournaments", jTournaments);

                jCountries.add(jCountry);
            }
        }

        JsonObject jAssociation = new JsonObject();
        jAssociation.addProperty("name", "My");
        jAssociation.addProperty("sport", 1);
        jAssociation.addProperty("identificator", identificator);
        jAssociation.addProperty("mode", association.getMode());

        jAssociation.add("countries", jCountries);

        JsonObject jMain = CreatorHelper.getMainTournament(association.getMain());
        jAssociation.add("main", jMain);

        // The second main tournament is written only with at least 4 countries; with 3 the
        // "second" key is left out.
        if (countries.size() >= 4) {
            JsonObject jMainSecond = CreatorHelper.getMainTournament(association.getSecond());
            jAssociation.add("second", jMainSecond);
        }

        // The root holds version, association and me, the same keys openFormat looks for when
        // reading.
        JsonObject jCenter = new JsonObject();
        jCenter.addProperty("version", 1f);
        jCenter.add("association", jAssociation);

        JsonObject jMe = CreatorHelper.getMe(meIdent);
        jCenter.add("me", jMe);

        Creator.save(this, jCenter.toString(), activeFormatName);

        if (andImprove) {
            // Improvement data is country count and tournament count joined by a dash, e.g. 5
            // countries with 12 tournaments gives "5-12".
            improvement(countries.size() + "-" + tournamentsNumber);
        }
    }

    /**
     * Failures while storing improvement data are printed and ignored, so saving is never
     * interrupted by them.
     */
    private void improvement(String data) {
        try {
            AppData appData = AppData.getInstance(getApplicationContext());

            if (appData != null) {
                appData.setImprovementData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored JSON, maps "association" with Gson and pushes it, its ident counter, its
     * country list and the first country as active into the view model; "me" supplies the me
     * ident. Any parse or read exception is printed and the fallback below runs if no association
     * was made.
     */
    private void openFormat() {
        try {
            String jRoot = Creator.read(this, activeFormatName);

            if (jRoot != null && !jRoot.isEmpty()) {
                JsonObject jCenter = JsonParser.parseString(jRoot).getAsJsonObject();

                if (jCenter.has("association")) {

                    Gson gson = new Gson();
                    association = gson.fromJson(jCenter.get("association"), Association.class);

                    if (association != null) {
                        int ident = association.getIdentificator();

                        // A zero counter restarts from the current time in seconds; a missing main
                        // or second tournament takes the next idents in that order.
                        if (ident == 0) {
                            ident = (int) (System.currentTimeMillis() / 1000);
                        }

                        if (association.getMain() == null) {
                            association.initMain(ident);

                            ident++;
                        }

                        if (association.getSecond() == null) {
                            association.initSecond(ident);

                            ident++;
                        }

                        viewModel.setIdentificator(ident);
                        viewModel.setAssociation(association);

                        viewModel.setCountryList(association.getCountries());

                        if (association.getCountries() != null && association.getCountries().size() > 0) {
                            viewModel.setActiveCountry(association.getCountries().get(0));
                        }
                    }
                }

                if (jCenter.has("me")) {
                    Gson gson = new Gson();
                    Me me = gson.fromJson(jCenter.get("me"), Me.class);

                    if (me != null) {
                        viewModel.setMeIdent(me.getIdent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fresh association: if the clock gives N seconds, main gets N, second N+1 and the counter
        // continues at N+2.
        if (association == null) {
            identificator = (int) (System.currentTimeMillis() / 1000);

            association = new Association();
            association.setName("My");
            association.setSport(1);
            association.initMain(identificator);
            identificator++;

            association.initSecond(identificator);
            identificator++;

            viewModel.setAssociation(association);
            viewModel.setIdentificator(identificator);
        }
    }

    /**
     * Back asks for confirmation before finishing; saving still happens through onPause.
     */
    @Override
    public void onBackPressed() {
        AlertModDialog mdDialog = new AlertModDialog(this);
        mdDialog.setAlertTitle(getResources().getString(R.string.exit));
        mdDialog.setAlertMessage(getResources().getString(R.string.exit_alert));
        mdDialog.setPositiveText(getResources().getString(R.string.yes));
        mdDialog.setNegativeText(getResources().getString(R.string.no));
        mdDialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String returned) {
                finish();
            }

            @Override
            public void notDoit() {

            }
        });

        mdDialog.build();
    }

    /**
     * Shows the app item for place 1 when one exists and hides the block when there are no apps,
     * no item for that place, or nothing to show; exceptions are printed and ignored.
     */
    private void setAppActiveView() {
        AppMob appMob = AppData.getInstance(getApplicationContext()).getAppMob();

        if (appMob != null && appMob.hasApps()) {
            try {
                AppItem appItem = appMob.getForPlace(1);

                if (appItem == null) {
                    AppItemView.hideAppActive(this);
                    return;
                }

                View appActiveView = findViewById(R.id.app_active);

                AppItemView.setAppActiveView(this, appItem, appActiveView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppItemView.hideAppActive(this);
        }
    }

    /**
     * A click within 4000 ms of the run's first click increases the count, otherwise a new run
     * starts at 1; clicks 7, 8 and 9 show "3", "2" and "1 times click to open backup page".
     */
    private void clickTime() {
        long currentTime = System.currentTimeMillis();

        if (startMillis != 0 && (currentTime - startMillis) <= 4000) {
            clicked++;

            if (clicked > 6 && clicked < 10) {
                Inform.show(this, (10 - clicked) + " times click to open backup page");
            }
        } else {
            startMillis = currentTime;

            clicked = 1;
        }
    }
}
