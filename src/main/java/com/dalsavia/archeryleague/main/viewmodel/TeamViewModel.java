/*
 * Exposes the current user, countries, teams, a single team and tournaments to the UI as
 * ResourceLiveData fields, each fed from a DataRepository stream through addSource. Each load
 * method asks the repository for a stream and maps its LOADING, SUCCESS and ERROR states onto the
 * matching exposed field. The update methods edit the team or tournament already held in team or
 * tournament and hand it to the repository, so a load by id must have succeeded first. Countries
 * load whenever the user record arrives successfully.
 */
package com.dalsavia.archeryleague.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;

public class TeamViewModel extends AndroidViewModel {
    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;
    private final ResourceLiveData<List<Team>> teams;
    private final ResourceLiveData<Team> team;
    private final ResourceLiveData<List<String>> countries;

    private final ResourceLiveData<Tournament> tournament;
    /**
     * Holds the repository stream currently feeding tournament, so the next loadTournamentById can
     * detach it before attaching a new one.
     */
    private ResourceLiveData<Tournament> tournamentResourceLiveData;
    private final ResourceLiveData<List<Tournament>> tournaments;
    /**
     * Stream currently feeding tournaments; each loadTournamentsByCountry call replaces it.
     */
    private ResourceLiveData<List<Tournament>> tournamentsResourceLiveData;
    /**
     * Stream currently feeding team; each loadTeamById call detaches it before replacing it.
     */
    private ResourceLiveData<Team> teamResourceLiveData;

    public TeamViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the running Application to be App; every load and update in this class
        // goes through the repository it returns.
        dataRepository = ((App) application).getRepository();
        ResourceLiveData<Me> liveData = dataRepository.loadMe();
        meLiveData = new ResourceLiveData<>();
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: meLiveData.postLoading(); break;
                case SUCCESS:
                    Me me = resource.getData();
                    meLiveData.postSuccess(me);
                    // This source stays attached after success, so each successful emission of the
                    // user starts a new countries load.
                    loadCountries();
                    break;
                case ERROR: meLiveData.postError(resource.getMessage()); break;
            }
        });
        countries = new ResourceLiveData<>();
        tournaments = new ResourceLiveData<>();
        teams = new ResourceLiveData<>();
        tournament = new ResourceLiveData<>();
        team = new ResourceLiveData<>();
    }

    public void appendCoin(int coins) {
        // The source is detached after its first SUCCESS, so one call delivers at most one updated
        // user; LOADING and ERROR leave it attached.
        ResourceLiveData<Me> liveData = dataRepository.appendCoin(coins);
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: meLiveData.postLoading(); break;
                case SUCCESS:
                    // set at once, so the database's own update of me can't replace this one, which carries the action
                    meLiveData.setValue(new Resource<Me>().success(resource.getData()));
                    meLiveData.removeSource(liveData);
                    break;
                case ERROR: meLiveData.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadCountries() {
        ResourceLiveData<List<String>> liveData = dataRepository.loadCountries();
        countries.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: countries.postLoading(); break;
                case SUCCESS: countries.postSuccess(resource.getData()); break;
                case ERROR: countries.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTeamsByTournament(int seasonId) {
        ResourceLiveData<List<Team>> liveData = dataRepository.loadTeamsByTournament(seasonId);
        teams.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: teams.postLoading(); break;
                case SUCCESS:
                    teams.postSuccess(resource.getData());
                    // Detached on the first success, so later repository changes to this team list
                    // no longer reach teams; seasonId is passed through unchanged.
                    teams.removeSource(liveData);
                    break;
                case ERROR: teams.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTournamentById(int tournamentId) {
        // Detaching the previous stream first stops emissions for an earlier tournament id from
        // overwriting the new one; the new source stays attached, so later changes to the same
        // tournament keep arriving.
        tournament.removeSource(tournamentResourceLiveData);
        tournamentResourceLiveData = dataRepository.loadTournament(tournamentId);
        tournament.addSource(tournamentResourceLiveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: tournament.postLoading(); break;
                case SUCCESS: tournament.postSuccess(resource.getData()); break;
                case ERROR: tournament.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTeamById(int teamId) {
        // Clears the held team first, so until the new team arrives the update methods see no data
        // and return without saving the previous team.
        team.setValue(null);
        team.removeSource(teamResourceLiveData);
        teamResourceLiveData = dataRepository.loadTeamById(teamId);
        team.addSource(teamResourceLiveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: team.postLoading(); break;
                case SUCCESS: team.postSuccess(resource.getData()); break;
                case ERROR: team.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTournamentsByCountry(String country) {
        // Same detach, replace and attach order as loadTournamentById, so only the latest
        // country's tournament list feeds tournaments.
        tournaments.removeSource(tournamentsResourceLiveData);
        ResourceLiveData<List<Tournament>> liveData = tournamentsResourceLiveData = dataRepository.loadTournamentsByCountry(country);
        tournaments.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: tournaments.postLoading(); break;
                case SUCCESS: tournaments.postSuccess(resource.getData()); break;
                case ERROR: tournaments.postError(resource.getMessage()); break;
            }
        });
    }

    public ResourceLiveData<Me> getMeLiveData() { return meLiveData; }

    public ResourceLiveData<List<String>> getCountries() {
        return countries;
    }

    public ResourceLiveData<List<Team>> getTeams() {
        return teams;
    }

    public ResourceLiveData<Team> getTeam() {
        return team;
    }

    public ResourceLiveData<List<Tournament>> getTournaments() {
        return tournaments;
    }

    public ResourceLiveData<Tournament> getTournament() {
        return tournament;
    }

    public void updateMatch(Match match) {
        dataRepository.updateMatch(match);
    }

    public void generateTrophies(boolean force) {
        dataRepository.generateTrophies(force);
    }

    public void updateTeamColor(String rgb) {
        // Returns without saving if no team has loaded yet. Otherwise it changes the held Team
        // object in place, so anything holding that same object sees the new color, and then
        // passes it to updateTeam.
        if (getTeam() == null || getTeam().getValue() == null || getTeam().getValue().getData() == null) return;
        Team tm = getTeam().getValue().getData();
        tm.setColor(rgb);
        dataRepository.updateTeam(tm);
    }

    public void updateTeam(Team tm) {
        if (tm == null) return;
        dataRepository.updateTeam(tm);
    }

    public void updateTeamName(String name) {
        if (getTeam() == null || getTeam().getValue() == null || getTeam().getValue().getData() == null) return;
        Team tm = getTeam().getValue().getData();
        tm.setName(name);
        // Uses the repository's name-specific update rather than the general updateTeam call used
        // for the color.
        dataRepository.updateTeamName(tm);
    }

    public void updateTournamentName(String name) {
        // Edits the tournament held by loadTournamentById; with none loaded, the call does
        // nothing.
        if (getTournament() == null || getTournament().getValue() == null || getTournament().getValue().getData() == null) return;
        Tournament tm = getTournament().getValue().getData();
        tm.setName(name);
        dataRepository.updateTournamentName(tm);
    }

    public void updateCountryName(String name) {
        if (getTournament() == null || getTournament().getValue() == null || getTournament().getValue().getData() == null) return;
        Tournament tm = getTournament().getValue().getData();
        // Changes the held tournament's country before updateCountryName stores it.
        tm.setCountry(name);
        dataRepository.updateCountryName(tm);
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        public Factory(@NonNull Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds a TeamViewModel for any requested class; the cast is unchecked, so this
            // factory only fits requests for TeamViewModel.
            return (T) new TeamViewModel(application);
        }
    }
}
