/*
 * Backs the team ranking screen: it loads the me record when the model is built, and on request
 * loads the team rankings for a mode and season or asks the repository to generate them. Each
 * request attaches a repository source to its own output stream and detaches it after the first
 * success; after an error the source stays attached. The rankings list is held in the field named
 * teams and exposed through getRankings.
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
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.List;

public class TeamRankingViewModel extends AndroidViewModel {

    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;
    private final ResourceLiveData<List<String>> countries;
    private final ResourceLiveData<List<TeamRanking>> teams;
    /**
     * Receives the result of generateTeamsRanking as a Boolean wrapped in a resource.
     */
    private final ResourceLiveData<Boolean> generator;

    /**
     * Ignores the requested class and always builds a TeamRankingViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new TeamRankingViewModel(application);
        }
    }

    /**
     * The application must be the App class, because the repository is taken from it by a cast.
     */
    public TeamRankingViewModel(@NonNull Application application) {
        super(application);

        dataRepository = ((App) application).getRepository();
        ResourceLiveData<Me> liveData = dataRepository.loadMe();
        meLiveData = new ResourceLiveData<>();
        // The me source is never detached, so every later emission of me is republished here.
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
        countries = new ResourceLiveData<>();
        teams = new ResourceLiveData<>();
        generator = new ResourceLiveData<>();
    }

    /**
     * Each call adds a new source; a call made before an earlier one succeeds leaves both
     * attached, and the last to succeed sets the list.
     */
    public void loadTeamsByTournament(int mode, int seasonId) {
        ResourceLiveData<List<TeamRanking>> liveData = dataRepository.loadTeamsRanking(mode,
                seasonId);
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
     * Only passes on the repository's result; rankings are not reloaded here after generating, so
     * loadTeamsByTournament has to be called to see them.
     */
    public void generateTeamsRanking(int seasonId) {
        ResourceLiveData<Boolean> liveData = dataRepository.generateTeamsRanking(seasonId);
        generator.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    generator.postLoading();
                    break;
                case SUCCESS:
                    generator.postSuccess(resource.getData());
                    generator.removeSource(liveData);
                    break;
                case ERROR:
                    generator.postError(resource.getMessage());
                    break;
            }
        });
    }

    public ResourceLiveData<Me> getMeLiveData() {
        return meLiveData;
    }

    public ResourceLiveData<List<String>> getCountries() {
        return countries;
    }

    public ResourceLiveData<List<TeamRanking>> getRankings() {
        return teams;
    }

    public ResourceLiveData<Boolean> getGenerator() {
        return generator;
    }
}
