/*
 * Drives the main screen: it loads the player's own record ("me"), then the tournaments, the
 * player's team, the active tournament, its next match and the two sides' teams and ranking rows,
 * and republishes each result into its own ResourceLiveData as loading, success or error. Loads
 * chain through callbacks, so findMe is the entry point and everything else follows from the me
 * record it receives. Game-wide operations (coins, trophies, new season, imports, resets) all
 * report into the one shared status stream. If no me record exists yet, a bundled asset is
 * imported first and findMe runs again once the import succeeds.
 */
package com.dalsavia.archeryleague.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.data.api.controller.ApiController;
import com.dalsavia.archeryleague.main.data.api.controller.ApiResponse;
import com.dalsavia.archeryleague.main.helper.FileHelper;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class MainViewModel extends AndroidViewModel {

    /**
     * Asset imported by findMe when the repository returns no me record.
     */
    private static final String TOURNAMENTS_DEFAULT = "tournaments1x4x12.json";

    private final DataRepository dataRepository;
    private final ResourceLiveData<Me> meLiveData;
    private final ResourceLiveData<List<Tournament>> tournaments;
    private final ResourceLiveData<List<RankingItem>> matchRankingItems;
    private final ResourceLiveData<List<Team>> teamItems;
    private final ResourceLiveData<Tournament> activeTournament;
    private final ResourceLiveData<Match> nextMatch;
    private final ResourceLiveData<Status> status;
    private final ResourceLiveData<Team> team;
    private final MutableLiveData<Integer> gameSets;
    /**
     * Set while an import is running so that a second import request is dropped instead of
     * overlapping; importTournaments and importTournamentsNew share it and clear it on success or
     * error.
     */
    private boolean imported;

    /**
     * The repository source currently attached to meLiveData, kept so findMe and startNewSeason
     * can detach it before a new one is attached.
     */
    private ResourceLiveData<Me> meObservable;

    /**
     * Ignores the requested class and always builds a MainViewModel for the given application.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MainViewModel(application);
        }
    }

    /**
     * The application must be the App class, because the repository is taken from it by a cast.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        dataRepository = ((App) application).getRepository();
        meLiveData = new ResourceLiveData<>();
        tournaments = new ResourceLiveData<>();
        matchRankingItems = new ResourceLiveData<>();
        teamItems = new ResourceLiveData<>();
        activeTournament = new ResourceLiveData<>();
        nextMatch = new ResourceLiveData<>();
        status = new ResourceLiveData<>();
        team = new ResourceLiveData<>();
        gameSets = new MutableLiveData<>();
    }

    public ResourceLiveData<Me> getMeLiveData() {
        return meLiveData;
    }

    public ResourceLiveData<List<Tournament>> getTournaments() {
        return tournaments;
    }

    public ResourceLiveData<List<RankingItem>> getMatchRankingItems() {
        return matchRankingItems;
    }

    public ResourceLiveData<List<Team>> getTeamItems() {
        return teamItems;
    }

    public ResourceLiveData<Tournament> getActiveTournament() {
        return activeTournament;
    }

    public ResourceLiveData<Match> getNextMatch() {
        return nextMatch;
    }

    public ResourceLiveData<Status> getStatus() {
        return status;
    }

    public ResourceLiveData<Team> getTeam() {
        return team;
    }

    public MutableLiveData<Integer> getGameSets() {
        return gameSets;
    }

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    public void setGameSets(int sets) {
        gameSets.setValue(sets);
    }

    /**
     * Starts the chain of loads; every other screen stream is filled from the callbacks that run
     * once me arrives.
     */
    public void findMe() {
        // Detaching the previous source first keeps repeated calls from stacking listeners that
        // would each trigger the follow-up loads.
        meLiveData.removeSource(meObservable);
        meObservable = dataRepository.loadMe();
        // This source is not removed on success, so every later emission of me runs the follow-up
        // loads again.
        meLiveData.addSource(meObservable, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    meLiveData.postLoading();
                    break;
                case SUCCESS:
                    Me me = resource.getData();
                    meLiveData.postSuccess(me);
                    // No player record yet: import the bundled data; that import calls findMe
                    // again when it succeeds.
                    if (me == null) {
                        String tournamentsImportData = FileHelper.readFileFromAsset(getApplication().getAssets(), TOURNAMENTS_DEFAULT);
                        importTournaments(tournamentsImportData);
                    } else {
                        // Tournaments are fetched only while none have been loaded, so updates to
                        // me don't reload the list each time.
                        if (tournaments.getValue() == null || tournaments.getValue().getData() == null) {
                            loadTournaments();
                        }
                        if (me.hasMatches()) {
                            findActiveTournament(me);
                        }
                        // Runs on every successful me emission, even when the player has no
                        // matches left.
                        loadTeam(me.getTeamId());
                    }
                    break;
                case ERROR:
                    meLiveData.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Detaches its source after the first success, so each call updates meLiveData once; after an
     * error the source stays attached.
     */
    public void appendCoin(int append) {
        ResourceLiveData<Me> liveData = dataRepository.appendCoin(append);
        meLiveData.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    meLiveData.postLoading();
                    break;
                case SUCCESS:
                    // set at once, so the database's own update of me can't replace this one, which carries the action
                    meLiveData.setValue(new Resource<Me>().success(resource.getData()));
                    meLiveData.removeSource(liveData);
                    break;
                case ERROR:
                    meLiveData.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Shares the status stream with the season, import and reset operations, so observers see
     * whichever result arrives last.
     */
    public void generateTrophies(boolean force) {
        ResourceLiveData<Status> liveData = dataRepository.generateTrophies(force);
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    status.postSuccess(resource.getData());
                    status.removeSource(liveData);
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * One-shot: the source is detached after its first success, but stays attached after an error.
     */
    public void loadTournaments() {
        ResourceLiveData<List<Tournament>> liveData = dataRepository.loadTournaments();
        tournaments.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    tournaments.postLoading();
                    break;
                case SUCCESS:
                    tournaments.postSuccess(resource.getData());
                    tournaments.removeSource(liveData);
                    break;
                case ERROR:
                    tournaments.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Unlike the other loaders the source is kept after success, so any later emission of that
     * team keeps reaching team.
     */
    public void loadTeam(int teamId) {
        ResourceLiveData<Team> liveData = dataRepository.loadTeamById(teamId);
        team.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    team.postLoading();
                    break;
                case SUCCESS:
                    team.postSuccess(resource.getData());
                    break;
                case ERROR:
                    team.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Fetches both teams of a league or group match and tags each with the side it plays on before
     * publishing.
     */
    private void findTeams(Match match) {
        ResourceLiveData<List<Team>> liveData = dataRepository.findTeamsForMatch(
                match.getTeamAid(), match.getTeamBid());
        teamItems.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    teamItems.postLoading();
                    break;
                case SUCCESS:
                    List<Team> teams = resource.getData();
                    // Sides are set only when exactly two teams come back; any other count is
                    // published untagged.
                    if (teams != null && teams.size() == 2) {
                        updateTeamSide(match, teams.get(0));
                        updateTeamSide(match, teams.get(1));
                    }
                    teamItems.postSuccess(teams);
                    teamItems.removeSource(liveData);
                    break;
                case ERROR:
                    teamItems.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Same flow as findTeams but for the two ranking rows of the match's phase.
     */
    private void findRankingItems(Match match) {
        ResourceLiveData<List<RankingItem>> liveData = dataRepository.findRankingItemsForMatch(
                match.getPhaseId(), match.getTeamAid(), match.getTeamBid());
        matchRankingItems.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    matchRankingItems.postLoading();
                    break;
                case SUCCESS:
                    List<RankingItem> rankingItems = resource.getData();
                    if (rankingItems != null && rankingItems.size() == 2) {
                        updateRankingItemSide(match, rankingItems.get(0));
                        updateRankingItemSide(match, rankingItems.get(1));
                    }
                    matchRankingItems.postSuccess(rankingItems);
                    matchRankingItems.removeSource(liveData);
                    break;
                case ERROR:
                    matchRankingItems.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Side 1 for team A, side 2 for team B; a team matching neither keeps its old side, and if
     * both ids are equal both teams get side 1.
     */
    private void updateTeamSide(Match match, Team team) {
        if (team.getId() == match.getTeamAid()) {
            team.setMatchSide(1);
        } else if (team.getId() == match.getTeamBid()) {
            team.setMatchSide(2);
        }
    }

    private void updateRankingItemSide(Match match, RankingItem rankingItem) {
        if (rankingItem.getTeamId() == match.getTeamAid()) {
            rankingItem.setMatchSide(1);
        } else if (rankingItem.getTeamId() == match.getTeamBid()) {
            rankingItem.setMatchSide(2);
        }
    }

    /**
     * Resolves the tournament the player plays next and then its next match.
     */
    private void findActiveTournament(Me me) {
        int type = getType(me);
        // No matches of either kind left: activeTournament and nextMatch are left untouched.
        if (type == 0) {
            return;
        }
        ResourceLiveData<Tournament> liveData = dataRepository.findActiveTournament(me.getTeamId(), type);
        activeTournament.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    activeTournament.postLoading();
                    break;
                case SUCCESS:
                    Tournament tournament = resource.getData();
                    if (tournament != null) {
                        loadNextMatch(tournament.getSeasonId(), me.getTeamId());
                    } else {
                        // Clears the next match so a match from an earlier tournament isn't still
                        // shown.
                        nextMatch.postSuccess(null);
                    }
                    activeTournament.postSuccess(tournament);
                    activeTournament.removeSource(liveData);
                    break;
                case ERROR:
                    activeTournament.postError(resource.getMessage());
                    break;
            }
        });
    }

    // 1 = league, 2 = groups, 0 = no matches left; every third week is a groups week
    private int getType(Me me) {
        // Example: with league and groups matches both left, week 6 gives groups (6 % 3 == 0) and
        // week 7 gives league; with only groups matches left the week doesn't matter.
        if (me.getLeagueMatches() > 0 && me.getGroupsMatches() > 0) {
            if (me.getWeek() % 3 == 0) {
                return Tournament.GROUPS;
            } else {
                return Tournament.LEAGUE;
            }
        } else if (me.getLeagueMatches() > 0) {
            return Tournament.LEAGUE;
        } else if (me.getGroupsMatches() > 0) {
            return Tournament.GROUPS;
        }
        return 0;
    }

    /**
     * One-shot load of the team's next match in the season; for league and group phases it also
     * starts the team and ranking lookups.
     */
    private void loadNextMatch(int seasonId, int teamId) {
        ResourceLiveData<Match> liveData = dataRepository.loadNextMatch(seasonId, teamId);

        nextMatch.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    nextMatch.postLoading();
                    break;
                case SUCCESS:
                    Match match = resource.getData();
                    nextMatch.postSuccess(match);
                    // Knockout phases and a missing match get no ranking rows, so
                    // matchRankingItems is cleared; teamItems keeps its last value.
                    if (match != null && match.getPhase() < Phase.KNOCKOUT) {
                        findTeams(match);
                        findRankingItems(match);
                    } else {
                        matchRankingItems.postSuccess(null);
                    }
                    nextMatch.removeSource(liveData);
                    break;
                case ERROR:
                    nextMatch.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Does nothing until a me record has been loaded.
     */
    public void playNextDay(int sets) {
        if (meLiveData == null || meLiveData.getValue() == null || meLiveData.getValue().getData() == null) {
            return;
        }
        Me me = meLiveData.getValue().getData();
        int type = 0;
        // For every combination of counts and week this chooses the same type as getType: the
        // week's preferred kind if matches of it remain, else the other kind, else nothing.
        if (me.getWeek() % 3 == 0) {
            if (me.getGroupsMatches() > 0) {
                type = Tournament.GROUPS;
            } else if (me.getLeagueMatches() > 0) {
                type = Tournament.LEAGUE;
            }
        } else {
            if (me.getLeagueMatches() > 0) {
                type = Tournament.LEAGUE;
            } else if (me.getGroupsMatches() > 0) {
                type = Tournament.GROUPS;
            }
        }
        if (type != 0) {
            dataRepository.playMatchesForTournamentAndRound(0, me.getId(), type, sets);
        }
    }

    /**
     * Returns silently unless a me record is already loaded.
     */
    public void startNewSeason(int coins) {
        if (meLiveData == null || meLiveData.getValue() == null || meLiveData.getValue().getData() == null) {
            return;
        }

        Me me = meLiveData.getValue().getData();

        if (meLiveData != null) {
            // Detaching the old me source and putting an empty one in its place stops updates to
            // me while the season is rebuilt; findMe attaches a fresh source once the status
            // succeeds.
            meLiveData.removeSource(meObservable);
            meObservable = new ResourceLiveData<>();
        }
        ResourceLiveData<Status> liveData = dataRepository.startNewSeason(coins);
        // This source is kept after success, so each later success runs findMe again.
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    findMe();
                    status.postSuccess(resource.getData());
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    break;
            }
        });
    }

    public void deleteSeason(int seasonId) {
        dataRepository.deleteSeason(seasonId);
    }

    /**
     * Replaces the game data with the given import text and reloads me and tournaments once it
     * succeeds.
     */
    private void importTournaments(String data) {
        // A call made while an import is still running is dropped, not queued.
        if (imported) {
            return;
        }
        imported = true;
        ResourceLiveData<Status> liveData = dataRepository.importData(data);
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    findMe();
                    loadTournaments();
                    Status result = resource.getData();
                    status.postSuccess(result);
                    // The source stays attached when the result is null or carries request code
                    // 999, so further status emissions from this import keep arriving.
                    if (result != null && result.getRequestCode() != 999) {
                        status.removeSource(liveData);
                    }
                    imported = false;
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    imported = false;
                    break;
            }
        });
    }

    /**
     * Downloads import data from the given address and, on a valid response, resets the game with
     * it; every failure path ends as an error on status.
     */
    public void resetGameRemotely(String url) {
        // A local stream that is attached to status and then detached again once the response is
        // valid.
        ResourceLiveData<Status> liveData = new ResourceLiveData<>();
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    status.postSuccess(resource.getData());
                    status.removeSource(liveData);
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    break;
            }
        });

        ApiController apiController = new ApiController();
        // Appends a fixed query parameter; the url must not already have a query string, or the
        // result would contain two "?".
        String targetUrl = url + "?v=2";
        apiController.read(targetUrl, response -> {
            try {
                // A response that isn't a JSON object makes this cast throw, which ends in the
                // "Exception error" branch.
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(response);
                if (jsonObject != null) {
                    ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
                    if (apiResponse != null) {
                        if (!apiResponse.isError() && apiResponse.getData() != null) {
                            status.removeSource(liveData);
                            // The data node is passed on as JSON text via toString.
                            resetGameWithImport(apiResponse.getData().toString());
                        } else {
                            status.postError("Server error");
                        }
                    } else {
                        status.postError("Json error");
                    }
                } else {
                    status.postError("Data error");
                }
            } catch (Exception e) {
                e.printStackTrace();
                status.postError("Exception error");
            }
        }, error -> status.postError("Volley error"));
    }

    public void resetGame(String fileName) {
        // The name is given without extension; for example "season" reads the asset "season.json".
        String tournamentsImportData = FileHelper.readFileFromAsset(getApplication().getAssets(), fileName + ".json");
        resetGameWithImport(tournamentsImportData);
    }

    /**
     * Imports the data straight away, without first resetting the game as resetGame does.
     */
    public void resetGameMyFormat(String data) {
        importTournamentsNew(data);
    }

    /**
     * Same guard and follow-up loads as importTournaments, but through the repository's
     * importDataNew.
     */
    private void importTournamentsNew(String data) {
        if (imported) {
            return;
        }
        imported = true;
        ResourceLiveData<Status> liveData = dataRepository.importDataNew(data, true);
        status.addSource(liveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    findMe();
                    loadTournaments();
                    Status result = resource.getData();
                    status.postSuccess(result);
                    if (result != null && result.getRequestCode() != 999) {
                        status.removeSource(liveData);
                    }
                    imported = false;
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    imported = false;
                    break;
            }
        });
    }

    /**
     * Clears the game first and imports only after the clear succeeds, so the new data isn't wiped
     * by the reset.
     */
    private void resetGameWithImport(String data) {
        ResourceLiveData<Status> removeLiveData = dataRepository.resetGame();
        status.addSource(removeLiveData, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    status.postLoading();
                    break;
                case SUCCESS:
                    status.postSuccess(resource.getData());
                    status.removeSource(removeLiveData);
                    // Dropped without a retry if another import is already running, because
                    // importTournaments checks imported.
                    importTournaments(data);
                    break;
                case ERROR:
                    status.postError(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Publishes a success with a fixed request code on the shared status stream; nothing is
     * loaded.
     */
    public void showRewardedAd() {
        status.postSuccess(new Status(9874321));
    }
}
