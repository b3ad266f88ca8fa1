/*
 * Serves trophy lists for either a team or a tournament, along with the current user and the
 * status of trophy generation. Loading a team or tournament posts it and then points trophy at
 * that owner's trophy stream. trophyObservable holds that stream, so each switch detaches the
 * previous one first. generateTrophies detaches trophy while the repository generates; on success
 * it reattaches trophy for the loaded team, or else for the loaded tournament.
 */
package com.dalsavia.archeryleague.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;

import java.util.List;

public class TrophyViewModel extends AndroidViewModel {
    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;
    private final ResourceLiveData<List<Trophy>> trophy;
    private final ResourceLiveData<Status> status;
    private final ResourceLiveData<Tournament> tournament;
    private final ResourceLiveData<Team> team;

    /**
     * Repository stream currently feeding trophy; null until the first trophy load.
     */
    private ResourceLiveData<List<Trophy>> trophyObservable;

    public TrophyViewModel(@NonNull Application application) {
        super(application);
        dataRepository = ((App) application).getRepository();
        ResourceLiveData<Me> liveData = dataRepository.loadMe();
        meLiveData = new ResourceLiveData<>();
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: meLiveData.postLoading(); break;
                case SUCCESS:
                    Me me = resource.getData();
                    meLiveData.postSuccess(me);
                    break;
                case ERROR: meLiveData.postError(resource.getMessage()); break;
            }
        });
        tournament = new ResourceLiveData<>();
        team = new ResourceLiveData<>();
        trophy = new ResourceLiveData<>();
        status = new ResourceLiveData<>();
    }

    /**
     * Must run after trophyObservable is assigned. It attaches that stream, relays every state,
     * and keeps the stream attached so later changes keep arriving.
     */
    private void observeTrophy() {
        trophy.addSource(trophyObservable, resource -> {
            switch (resource.getStatus()) {
                case LOADING: trophy.postLoading(); break;
                case SUCCESS: trophy.postSuccess(resource.getData()); break;
                case ERROR: trophy.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTrophiesForTeam(int teamId) {
        // Detach before replacing, so trophies of a previous team or tournament stop reaching
        // trophy.
        trophy.removeSource(trophyObservable);
        trophyObservable = dataRepository.loadTrophiesForTeam(teamId);
        observeTrophy();
    }

    public void loadTrophiesForTournament(int tournamentId) {
        trophy.removeSource(trophyObservable);
        trophyObservable = dataRepository.loadTrophiesForTournament(tournamentId);
        observeTrophy();
    }

    public void loadTournament(int tournamentId) {
        ResourceLiveData<Tournament> liveData = dataRepository.loadTournament(tournamentId);
        tournament.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: tournament.postLoading(); break;
                case SUCCESS:
                    tournament.postSuccess(resource.getData());
                    // The tournament source stays attached, so each later success reloads its
                    // trophies and replaces the trophy stream again.
                    loadTrophiesForTournament(tournamentId);
                    break;
                case ERROR: tournament.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadTeam(int teamId) {
        ResourceLiveData<Team> liveData = dataRepository.loadTeamById(teamId);
        team.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: team.postLoading(); break;
                case SUCCESS:
                    team.postSuccess(resource.getData());
                    // As in loadTournament, each success of the team stream reloads that team's
                    // trophies.
                    loadTrophiesForTeam(teamId);
                    break;
                case ERROR: team.postError(resource.getMessage()); break;
            }
        });
    }

    public ResourceLiveData<Me> getMeLiveData() { return meLiveData; }

    public ResourceLiveData<Tournament> getTournament() { return tournament; }

    public ResourceLiveData<List<Trophy>> getTrophy() { return trophy; }

    public ResourceLiveData<Team> getTeam() { return team; }

    public ResourceLiveData<Status> getStatus() { return status; }

    public void updateMatch(Match match) {
        dataRepository.updateMatch(match);
    }

    public void generateTrophies(boolean force) {
        // Stops trophy relaying the old stream during generation. It is reattached only on success
        // and stays detached after an ERROR.
        trophy.removeSource(trophyObservable);
        ResourceLiveData<Status> liveData = dataRepository.generateTrophies(force);
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: status.postLoading(); break;
                case SUCCESS:
                    // A loaded team takes priority over a loaded tournament; if neither is loaded,
                    // trophy stays detached.
                    if (team.getValue() != null && team.getValue().getData() != null) {
                        loadTrophiesForTeam(team.getValue().getData().getId());
                    } else if (tournament.getValue() != null && tournament.getValue().getData() != null) {
                        loadTrophiesForTournament(tournament.getValue().getData().getId());
                    }
                    // Status is posted only after the trophy reload has been started.
                    status.postSuccess(resource.getData());
                    status.removeSource(liveData);
                    break;
                case ERROR: status.postError(resource.getMessage()); break;
            }
        });
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        public Factory(@NonNull Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new TrophyViewModel(application);
        }
    }
}
