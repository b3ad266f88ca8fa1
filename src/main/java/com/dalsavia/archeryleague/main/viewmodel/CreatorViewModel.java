/*
 * Holds the state of a creation screen as LiveData that the UI observes: the association, the
 * country list, the active country, tournament and team, and several integer markers. Country
 * edits go to the plain countryList and only reach observers when refreshCountries() republishes
 * it, which also selects the sole country when exactly one exists. All setters use setValue, so
 * they must be called on the main thread. The nested Factory lets ViewModelProvider build it from
 * the Application, whose repository it takes.
 */
package com.dalsavia.archeryleague.main.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.model.Association;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;
import java.util.List;

public class CreatorViewModel extends AndroidViewModel {

    private static final String TOURNAMENTS_DEFAULT = "tournaments1x4x16.json";

    private boolean imported;

    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;

    private final MutableLiveData<Association> association;
    private final MutableLiveData<List<Country>> countries;
    private final MutableLiveData<Country> activeCountry;
    private final MutableLiveData<Tournament> activeTournament;
    private final MutableLiveData<Integer> identificator;
    private final MutableLiveData<Integer> meIdent;
    private final MutableLiveData<Integer> refresh;
    private final MutableLiveData<Team> team;
    private final MutableLiveData<Team> next;

    private final ResourceLiveData<Status> status;

    /**
     * Backing list for the countries LiveData and the same object observers receive. Changes made
     * through it or through getCountryList() are visible to them but are only announced by
     * refreshCountries().
     */
    private List<Country> countryList;

    public CreatorViewModel(@NonNull Application application) {
        super(application);
        // The Application must be the App class, otherwise this cast throws ClassCastException.
        dataRepository = ((App) application).getRepository();
        meLiveData = new ResourceLiveData<>();
        association = new MutableLiveData<>();
        countries = new MutableLiveData<>();
        activeCountry = new MutableLiveData<>();
        activeTournament = new MutableLiveData<>();
        team = new MutableLiveData<>();
        next = new MutableLiveData<>();
        identificator = new MutableLiveData<>();
        meIdent = new MutableLiveData<>();
        refresh = new MutableLiveData<>();

        status = new ResourceLiveData<>();

        countryList = new ArrayList<>();
    }

    public ResourceLiveData<Me> getMeLiveData() {
        return meLiveData;
    }

    public ResourceLiveData<Status> getStatus() {
        return status;
    }

    public MutableLiveData<Association> getAssociation() {
        return association;
    }

    public MutableLiveData<List<Country>> getCountries() {
        return countries;
    }

    public MutableLiveData<Country> getActiveCountry() {
        return activeCountry;
    }

    public MutableLiveData<Tournament> getActiveTournament() {
        return activeTournament;
    }

    public MutableLiveData<Integer> getIdentificator() {
        return identificator;
    }

    public MutableLiveData<Integer> getMeIdent() {
        return meIdent;
    }

    public MutableLiveData<Integer> getRefresh() {
        return refresh;
    }

    public MutableLiveData<Team> getNext() {
        return next;
    }


    public void setAssociation(Association assoc) {
        association.setValue(assoc);
    }

    public void setActiveCountry(Country country) {
        activeCountry.setValue(country);
    }

    public void setActiveTournament(Tournament tournament) {
        activeTournament.setValue(tournament);
    }

    public void setIdentificator(int identificator) {
        // 0 means: derive the identificator from the current time in seconds
        if (identificator == 0) {
            // Example: 1,234,567,890,123 ms becomes 1,234,567,890 seconds; the int cast holds
            // while the seconds stay under 2,147,483,647.
            identificator = (int)(System.currentTimeMillis() / 1000);
        }

        this.identificator.setValue(identificator);

    }

    public void setMeIdent(int meIdent) {
        this.meIdent.setValue(meIdent);
    }

    public void setRefresh(int refresh) {
        this.refresh.setValue(refresh);
    }

    public MutableLiveData<Team> getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team.setValue(team);
    }

    /**
     * Duplicates are allowed, and each add republishes the list.
     */
    public void addCountry(Country country) {
        countryList.add(country);
        refreshCountries();
    }

    /**
     * Removes only the first element that equals() the given country, and republishes the list
     * even if nothing matched.
     */
    public void deleteCountry(Country country) {
        countryList.remove(country);
        refreshCountries();
    }

    /**
     * Removes the tournament from the first country whose list contains it, then stops, so any
     * other country holding the same tournament keeps it. Observers are notified through
     * refreshCountries() even when no country matched.
     */
    public void deleteTournament(Tournament tournament) {
        if (countryList == null || countryList.size() == 0) return ;

        for (Country country : countryList) {
            if (country.getTournaments() != null && country.countTournaments() > 0) {
                if (country.getTournaments().contains(tournament)) {
                    country.getTournaments().remove(tournament);
                    break;
                }
            }
        }
        refreshCountries();
    }

    public int countCountries() {
        return countryList.size();
    }

    /**
     * LiveData notifies observers on every setValue, even when the same list object is passed
     * again, and this is how in-place edits reach them. Example: after the first country is added
     * the size is 1, so that country also becomes the active country; at size 2 the active country
     * is left as it was.
     */
    public void refreshCountries() {
        this.countries.setValue(countryList);
        if (countryList != null && countryList.size() == 1) {
            this.activeCountry.setValue(countryList.get(0));
        }
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    /**
     * Replaces the backing list with the caller's own object, so later edits the caller makes to
     * that list also change this model's list.
     */
    public void setCountryList(List<Country> countries) {
        this.countryList = countries;
        refreshCountries();
    }

    public void setNext(Team team) {
        this.next.setValue(team);
    }

    /**
     * Delegates to each Country and does not republish the list, so observers are not notified
     * until a later refreshCountries().
     */
    public void initRatings() {
        if (countryList == null || countryList.size() == 0) return ;

        for (Country country : countryList) {
            country.initRatings();
        }
    }

    public static class Factory implements ViewModelProvider.Factory {

        @SuppressLint("StaticFieldLeak")
        private final Application application;

        public Factory(@NonNull Application applicationContext) {
            application = applicationContext;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CreatorViewModel(application);
        }
    }
}
