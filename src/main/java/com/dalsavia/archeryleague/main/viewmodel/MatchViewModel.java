/*
 * Backs a single match screen: the me record is loaded once when the model is built, and findMatch
 * loads a match and then its two teams. A match passes through two streams, from the repository
 * into matchObservable and from there into match, which the screen observes. Playing a round and
 * saving a match go straight to the repository and report nothing back here.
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
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.List;

public class MatchViewModel extends AndroidViewModel {

    private final DataRepository dataRepository;
    /**
     * Intermediate stream: findMatch attaches repository sources to it, and the constructor relays
     * it into match.
     */
    private final ResourceLiveData<Match> matchObservable;
    private final ResourceLiveData<Match> match;
    private final ResourceLiveData<Me> meLiveData;
    private final ResourceLiveData<List<Team>> teams;

    /**
     * Ignores the requested class and always builds a MatchViewModel; it can call the private
     * constructor because it is nested.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MatchViewModel(application);
        }
    }

    /**
     * The me source is never detached, so each later emission of me reaches meLiveData for as long
     * as the model lives.
     */
    private MatchViewModel(@NonNull Application application) {
        super(application);
        dataRepository = ((App) application).getRepository();
        matchObservable = new ResourceLiveData<>();
        ResourceLiveData<Me> liveData = dataRepository.loadMe();
        meLiveData = new ResourceLiveData<>();
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    meLiveData.postLoading();
                    break;
                case SUCCESS:
                    meLiveData.postSuccess(resource.getData());
                    break;
                case ERROR:
                    meLiveData.postError(resource.getMessage());
                    break;
            }
        });
        match = new ResourceLiveData<>();
        // Relays every state of matchObservable into match with the same status, data and message.
        match.addSource(matchObservable, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    match.postLoading();
                    break;
                case SUCCESS:
                    match.postSuccess(resource.getData());
                    break;
                case ERROR:
                    match.postError(resource.getMessage());
                    break;
            }
        });
        teams = new ResourceLiveData<>();
    }

    public ResourceLiveData<Match> getMatch() {
        return match;
    }

    public ResourceLiveData<List<Team>> getTeams() {
        return teams;
    }

    public ResourceLiveData<Me> getMeLiveData() {
        return meLiveData;
    }

    /**
     * One-shot per call: the source is detached after its first success; after an error it stays
     * attached.
     */
    public void findMatch(int matchId) {
        ResourceLiveData<Match> liveData = dataRepository.loadMatch(matchId);

        matchObservable.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    matchObservable.postLoading();
                    break;
                case SUCCESS:
                    Match match = resource.getData();
                    // The team lookup starts before the match itself is published; a null match
                    // triggers no lookup and leaves teams unchanged.
                    if (match != null) {
                        findTeams(match.getTeamAid(), match.getTeamBid());
                    }
                    matchObservable.postSuccess(match);
                    matchObservable.removeSource(liveData);
                    break;
                case ERROR:
                    matchObservable.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * One-shot load of the two teams by id, published as returned, in no set order.
     */
    private void findTeams(int teamAid, int teamBid) {
        ResourceLiveData<List<Team>> liveData = dataRepository.findTeams(
                teamAid, teamBid);
        teams.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    teams.postLoading();
                    break;
                case SUCCESS:
                    teams.postSuccess(resource.getData());
                    teams.removeSource(liveData);
                    break;
                case ERROR:
                    teams.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Arguments go to the repository unchanged; the outcome is not observed here.
     */
    public void playMatchesForRound(int tournamentId, int meId,
                                    int type, int sets) {
        dataRepository.playMatchesForTournamentAndRound(tournamentId,
                meId,
                type,
                sets);
    }

    public void updateMatch(Match match) {
        dataRepository.updateMatch(match);
    }
}
