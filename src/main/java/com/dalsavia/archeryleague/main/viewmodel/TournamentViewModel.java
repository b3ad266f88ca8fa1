/*
 * Drives a tournament screen by chaining loads: a tournament leads to its season, the season to
 * its phase, the phase to its ranking and active-round matches, and the ranking to the season's
 * teams and promotions. Each step posts its result to its own ResourceLiveData. On SUCCESS it
 * detaches the repository stream, so that stream delivers only once per call. Teams and promotions
 * are merged into the RankingItem objects held by ranking, which is posted again after each merge.
 * loadSeasons, loadPhases and loadMatches(int) read values already loaded, so they do nothing
 * until the chain has filled them.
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
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.Ranking;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;

public class TournamentViewModel extends AndroidViewModel {
    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;
    
    private final ResourceLiveData<Tournament> tournament;
    /**
     * Repository stream for the current tournament id; each loadTournament call replaces it.
     */
    private ResourceLiveData<Tournament> tournamentLiveData;
    /**
     * Sits between the repository stream and tournament. The constructor assigns it once and
     * tournament observes it, while loadTournament swaps the repository stream behind it.
     */
    private ResourceLiveData<Tournament> tournamentObservable;

    private final ResourceLiveData<Season> season;
    private final ResourceLiveData<List<Season>> seasons;

    private final ResourceLiveData<Phase> phase;
    private final ResourceLiveData<List<Phase>> phases;

    private final ResourceLiveData<List<Match>> matches;
    private final ResourceLiveData<List<RankingItem>> ranking;

    private final ResourceLiveData<List<Team>> teams;
    private final ResourceLiveData<List<Promotion>> promotions;

    public TournamentViewModel(@NonNull Application application) {
        super(application);
        dataRepository = ((App) application).getRepository();
        ResourceLiveData<Me> liveData = dataRepository.loadMe();
        meLiveData = new ResourceLiveData<>();
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: meLiveData.postLoading(); break;
                case SUCCESS: meLiveData.postSuccess(resource.getData()); break;
                case ERROR: meLiveData.postError(resource.getMessage()); break;
            }
        });
        tournamentObservable = new ResourceLiveData<>();
        tournament = new ResourceLiveData<>();
        // Attached once here, so tournament relays whatever tournamentObservable receives from any
        // later loadTournament call.
        tournament.addSource(tournamentObservable, resource -> {
            switch (resource.getStatus()) {
                case LOADING: tournament.postLoading(); break;
                case SUCCESS: tournament.postSuccess(resource.getData()); break;
                case ERROR: tournament.postError(resource.getMessage()); break;
            }
        });
        season = new ResourceLiveData<>();
        seasons = new ResourceLiveData<>();

        phase = new ResourceLiveData<>();
        phases = new ResourceLiveData<>();

        matches = new ResourceLiveData<>();
        ranking = new ResourceLiveData<>();

        teams = new ResourceLiveData<>();
        promotions = new ResourceLiveData<>();
    }

    public ResourceLiveData<Me> getMe() {
        return meLiveData;
    }

    public ResourceLiveData<Tournament> getTournament() {
        return tournament;
    }

    public ResourceLiveData<Season> getSeason() {
        return season;
    }

    public ResourceLiveData<List<Season>> getSeasons() { return seasons; }

    public ResourceLiveData<Phase> getPhase() {
        return phase;
    }

    public ResourceLiveData<List<Phase>> getPhases() { return phases; }

    public ResourceLiveData<List<Match>> getMatches() {
        return matches;
    }

    public ResourceLiveData<List<RankingItem>> getRanking() {
        return ranking;
    }

    public ResourceLiveData<List<Team>> getTeams() {
        return teams;
    }

    public ResourceLiveData<List<Promotion>> getPromotions() {
        return promotions;
    }

    public void loadTournament(int tournamentId) {
        // Detaches the stream of an earlier call first, so its late emissions don't reach
        // tournamentObservable.
        tournamentObservable.removeSource(tournamentLiveData);
        tournamentLiveData = dataRepository.loadTournament(tournamentId);
        tournamentObservable.addSource(tournamentLiveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: tournamentObservable.postLoading(); break;
                case SUCCESS:
                    Tournament tournament = resource.getData();
                    tournamentObservable.postSuccess(tournament);
                    // A season id of 0 counts as no season. The chain stops here and leaves
                    // season, phase, ranking and matches unchanged.
                    if (tournament != null && tournament.getSeasonId() != 0) {
                        loadSeason(tournament.getSeasonId());
                    }
                    // Detached after the first success, so later changes to this tournament don't
                    // restart the season chain.
                    tournamentObservable.removeSource(tournamentLiveData);
                    break;
                case ERROR: tournamentObservable.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadSeason(int seasonId) {
        ResourceLiveData<Season> liveData = dataRepository.loadSeason(seasonId);
        season.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: season.postLoading(); break;
                case SUCCESS:
                    Season s = resource.getData();
                    season.postSuccess(s);
                    if (s != null) {
                        // The season's phase id picks which phase is fetched next.
                        loadPhase(s.getPhaseId());
                    }
                    season.removeSource(liveData);
                    break;
                case ERROR: season.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadPhase(int phaseId) {
        ResourceLiveData<Phase> liveData = dataRepository.loadPhase(phaseId);
        phase.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: phase.postLoading(); break;
                case SUCCESS:
                    Phase p = resource.getData();
                    phase.postSuccess(p);
                    if (p != null) {
                        // Ranking and matches load side by side from the same phase. Matches use
                        // the phase's active round: a phase with id 7 and active round 3 loads
                        // loadMatchesByRound(7, 3).
                        loadRanking(p.getSeasonId(), p.getId());
                        loadMatches(p.getId(), p.getActiveRound());

                    }
                    phase.removeSource(liveData);
                    break;
                case ERROR: phase.postError(resource.getMessage()); break;
            }
        });
    }

    private void loadMatches(int phaseId, int round) {
        ResourceLiveData<List<Match>> liveData = dataRepository.loadMatchesByRound(phaseId, round);
        matches.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: matches.postLoading(); break;
                case SUCCESS:
                    matches.postSuccess(resource.getData());
                    matches.removeSource(liveData);
                    break;
                case ERROR: matches.postError(resource.getMessage()); break;
            }
        });
    }

    /**
     * Loads another round of the phase currently held; if no phase has loaded yet, nothing
     * happens. With phase id 7 held, loadMatches(2) asks the repository for round 2 of phase 7.
     */
    public void loadMatches(int round) {
        Resource<Phase> resource = phase.getValue();
        if (resource != null) {
            Phase p = resource.getData();
            if (p != null) {
                loadMatches(p.getId(), round);
            }
        }
    }

    private void loadTeams(int seasonId) {
        // Called with the season id handed down from loadRanking.
        ResourceLiveData<List<Team>> liveData = dataRepository.loadTeamsByTournament(seasonId);
        teams.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: teams.postLoading(); break;
                case SUCCESS:
                    List<Team> targets = resource.getData();
                    // Teams are attached to ranking items before the team list itself is posted to
                    // teams.
                    mergeTeamsWithRanking(targets);
                    teams.postSuccess(targets);
                    teams.removeSource(liveData);
                    break;
                case ERROR: teams.postError(resource.getMessage()); break;
            }
        });
    }

    private void loadRanking(int seasonId, int phaseId) {
        // Only the phase id reaches the repository; seasonId is kept for the teams and promotions
        // loads started after success.
        ResourceLiveData<List<RankingItem>> liveData = dataRepository.loadRanking(phaseId);
        ranking.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: ranking.postLoading(); break;
                case SUCCESS:
                    List<RankingItem> targets = resource.getData();
                    // The return of sortTable is not used, so any ordering it applies is to this
                    // same list, which ranking then posts.
                    Ranking.sortTable(targets, false);
                    // Teams and promotions start only after the ranking has arrived, because both
                    // merge into its items. Each merge reads ranking's current value and returns
                    // without merging if it holds no data.
                    loadTeams(seasonId);
                    loadPromotions(seasonId);

                    ranking.postSuccess(targets);
                    ranking.removeSource(liveData);
                    break;
                case ERROR: ranking.postError(resource.getMessage()); break;
            }
        });
    }

    private void loadPromotions(int seasonId) {
        ResourceLiveData<List<Promotion>> liveData = dataRepository.loadPromotions(seasonId);
        promotions.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING: promotions.postLoading(); break;
                case SUCCESS:
                    promotions.postSuccess(resource.getData());
                    // The promotions list is posted as is and also attached to ranking items by
                    // position.
                    mergePromotionsWithRanking(resource.getData());
                    promotions.removeSource(liveData);
                    break;
                case ERROR: promotions.postError(resource.getMessage()); break;
            }
        });
    }

    /**
     * Links each ranking item to the team whose id equals its team id by comparing every team with
     * every item; if two teams share an id, the later one in the list wins. The items are the
     * objects held by ranking, changed in place and then posted again so observers refresh.
     */
    private void mergeTeamsWithRanking(List<Team> teams) {
        if (ranking.getValue() == null || ranking.getValue().getData() == null) return;
        List<RankingItem> items = ranking.getValue().getData();
        for (Team team : teams) {
            for (RankingItem item : items) {
                if (item.getTeamId() == team.getId()) {
                    item.setTeam(team);
                }
            }
        }
        ranking.postSuccess(items);
    }

    /**
     * Attaches a promotion to every ranking item at the same position, so a promotion for position
     * 1 goes to the item at position 1. If several promotions share a position, the last one in
     * the list stays attached.
     */
    private void mergePromotionsWithRanking(List<Promotion> promotions) {
        if (ranking.getValue() == null || ranking.getValue().getData() == null) return;
        List<RankingItem> items = ranking.getValue().getData();
        for (Promotion promotion : promotions) {
            for (RankingItem item : items) {
                if (item.getPosition() == promotion.getPosition()) {
                    item.setPromotion(promotion);
                }
            }
        }
        ranking.postSuccess(items);
    }

    public void loadSeasons() {
        // Needs a loaded tournament; without one it returns and seasons keeps its old value.
        if (tournament == null || tournament.getValue() == null || tournament.getValue().getData() == null) return;
        Tournament tournament = this.tournament.getValue().getData();
        ResourceLiveData<List<Season>> liveData = dataRepository.loadSeasons(tournament.getId());
        seasons.addSource(liveData, resource -> {
            switch (resource.getStatus()){
                case LOADING: seasons.postLoading(); break;
                case SUCCESS:
                    seasons.postSuccess(resource.getData());
                    seasons.removeSource(liveData);
                    break;
                case ERROR: seasons.postError(resource.getMessage()); break;
            }
        });
    }

    public void loadPhases() {
        // Needs a loaded season, which loadSeason sets during the tournament chain.
        if (season == null || season.getValue() == null || season.getValue().getData() == null) return;
        Season season = this.season.getValue().getData();
        ResourceLiveData<List<Phase>> liveData = dataRepository.loadPhases(season.getId());
        phases.addSource(liveData, resource -> {
            switch (resource.getStatus()){
                case LOADING: phases.postLoading(); break;
                case SUCCESS:
                    phases.postSuccess(resource.getData());
                    phases.removeSource(liveData);
                    break;
                case ERROR: phases.postError(resource.getMessage()); break;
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
            // Builds a TournamentViewModel for any requested class; the cast is unchecked.
            return (T) new TournamentViewModel(application);
        }
    }
}
