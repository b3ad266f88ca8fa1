/*
 * Gives the app one shared entry point to the AppDatabase. Read methods wrap a DAO query in a
 * ResourceLiveData that reposts each emitted value as success. Write and multi-step jobs run as
 * AsyncTasks, either from the task package or nested here, and pass their callbacks on as loading,
 * success or error on the returned observable. Starting a season and importing data both chain
 * into drawAll, which then starts trophy generation. The numeric Status values 999, 444, 777 and
 * 123 mark which stage finished.
 */
package com.dalsavia.archeryleague.main.data;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.task.AppendTask;
import com.dalsavia.archeryleague.main.task.DataTaskCallback;
import com.dalsavia.archeryleague.main.task.DrawTask;
import com.dalsavia.archeryleague.main.task.ImportTaskNew;
import com.dalsavia.archeryleague.main.task.PlayTask;
import com.dalsavia.archeryleague.main.task.SeasonDeleteTask;
import com.dalsavia.archeryleague.main.task.SeasonStartTask;
import com.dalsavia.archeryleague.main.task.TaskCallback;
import com.dalsavia.archeryleague.main.task.TeamRankingGeneratorTask;
import com.dalsavia.archeryleague.main.task.TeamRankingTask;
import com.dalsavia.archeryleague.main.task.TrophyTask;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;

import java.util.List;

public class DataRepository {

    /**
     * Every DAO call and task in this class goes through this single database handle, which is
     * fixed when the singleton is created.
     */
    private final AppDatabase database;
    /**
     * Lazily created singleton, set once by getInstance.
     */
    private static DataRepository sInstance;

    private DataRepository(final AppDatabase database) {
        this.database = database;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two repositories.
     * The database passed on later calls is ignored, because only the first call's argument is
     * stored.
     */
    public static DataRepository getInstance(final AppDatabase database) {
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                if (sInstance == null) {
                    sInstance = new DataRepository(database);
                }
            }
        }
        return sInstance;
    }

    public ResourceLiveData<Me> loadMe() {
        ResourceLiveData<Me> observable = new ResourceLiveData<>();
        // The DAO query is added as a source, so every later emission from the query is reposted
        // as success and the caller sees database changes without asking again.
        observable.addSource(database.getMeDao().readMe(), observable::postSuccess);
        return observable;
    }

    /**
     * The coin amount is passed to AppendTask as its only execute argument, and the result arrives
     * through the untyped DataTaskCallback.
     */
    public ResourceLiveData<Me> appendCoin(int coin) {
        final ResourceLiveData<Me> observable = new ResourceLiveData<>();
        new AppendTask(database, new DataTaskCallback() {
            @Override
            public void onSuccess(Object object) {
                // Any result that is not a Me, including null, is still posted as success, with a
                // null value, so observers must accept a null Me on success.
                if(object != null && object instanceof Me){
                    observable.postSuccess((Me) object);
                }
                else{
                    observable.postSuccess(null);
                }
            }

            @Override
            public void onError(String type) {
                // The error type string from the task is passed through unchanged as the error.
                observable.postError(type);
            }
        }).execute(coin);
        return observable;
    }

    public ResourceLiveData<List<Tournament>> loadTournaments(){
        ResourceLiveData<List<Tournament>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTournamentDao().readAll(), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Tournament>> loadTournamentsByCountry(String country){
        ResourceLiveData<List<Tournament>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTournamentDao().readAllByCountry(country), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Match> loadNextMatch(int tournamentId, int teamId){
        ResourceLiveData<Match> observable = new ResourceLiveData<>();
        observable.addSource(database.getMatchDao().readNextMatchByJoin(tournamentId, teamId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Match> loadMatch(int matchId){
        ResourceLiveData<Match> observable = new ResourceLiveData<>();
        observable.addSource(database.getMatchDao().readById(matchId), observable::postSuccess);
        return observable;
    }

    /**
     * Uses the same readTeamsForMatch query as findTeamsForMatch below, so both methods give the
     * same teams for the same two ids.
     */
    public ResourceLiveData<List<Team>> findTeams(int teamAid, int teamBid){
        ResourceLiveData<List<Team>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readTeamsForMatch(teamAid, teamBid), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Team>> findTeamsForMatch(int teamAid, int teamBid){
        ResourceLiveData<List<Team>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readTeamsForMatch(teamAid, teamBid), observable::postSuccess);
        return observable;
    }

    /**
     * Ranking rows are filtered by phase as well as by the two team ids, so the same pair of teams
     * in another phase gives different rows.
     */
    public ResourceLiveData<List<RankingItem>> findRankingItemsForMatch(int phaseId, int teamAid, int teamBid){
        ResourceLiveData<List<RankingItem>> observable = new ResourceLiveData<>();
        observable.addSource(database.getRankingItemDao().readItemsForMatch(phaseId, teamAid, teamBid), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Season>> loadSeasons(int tournamentId){
        ResourceLiveData<List<Season>> observable = new ResourceLiveData<>();
        observable.addSource(database.getSeasonDao().readByTournamentId(tournamentId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Phase>> loadPhases(int seasonId){
        ResourceLiveData<List<Phase>> observable = new ResourceLiveData<>();
        observable.addSource(database.getPhaseDao().readBySeasonId(seasonId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Integer> countActiveMatchesForSeason(int season) {
        ResourceLiveData<Integer> observable = new ResourceLiveData<>();
        observable.addSource(database.getMatchDao().countActiveMatchesForSeason(season), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Integer> countMatches(int season, int status) {
        ResourceLiveData<Integer> observable = new ResourceLiveData<>();
        // The status argument is handed to the DAO as the type filter alongside the season.
        observable.addSource(database.getMatchDao().countAllActiveForSeasonAndType(season, status), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Tournament> findActiveTournament(int teamId, int phase){
        ResourceLiveData<Tournament> observable = new ResourceLiveData<>();
        observable.addSource(database.getTournamentDao().readTournamentByTeamBind(teamId, phase), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Trophy>> loadTrophiesForTeam(int teamId) {
        ResourceLiveData<List<Trophy>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTrophyDao().readAllForTeam(teamId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Trophy>> loadTrophiesForTournament(int tournamentId) {
        ResourceLiveData<List<Trophy>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTrophyDao().readAllForTournament(tournamentId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<String>> loadCountries(){
        ResourceLiveData<List<String>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readCountries(), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Team>> loadTeamsByCountry(String country) {
        ResourceLiveData<List<Team>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readByCountry(country), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Team>> loadTeamsByTournament(int tournamentId) {
        ResourceLiveData<List<Team>> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readByTournament(tournamentId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Team> loadTeamById(int teamId) {
        ResourceLiveData<Team> observable = new ResourceLiveData<>();
        observable.addSource(database.getTeamDao().readById(teamId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Tournament> loadTournament(int tournamentId){
        ResourceLiveData<Tournament> observable = new ResourceLiveData<>();
        observable.addSource(database.getTournamentDao().readById(tournamentId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Season> loadSeason(int seasonId){
        ResourceLiveData<Season> observable = new ResourceLiveData<>();
        observable.addSource(database.getSeasonDao().readById(seasonId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<Phase> loadPhase(int phaseId){
        ResourceLiveData<Phase> observable = new ResourceLiveData<>();
        observable.addSource(database.getPhaseDao().readById(phaseId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<RankingItem>> loadRanking(int phaseId){
        ResourceLiveData<List<RankingItem>> observable = new ResourceLiveData<>();
        observable.addSource(database.getRankingItemDao().readByPhase(phaseId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Promotion>> loadPromotions(int seasonId){
        ResourceLiveData<List<Promotion>> observable = new ResourceLiveData<>();
        observable.addSource(database.getPromotionDao().readBySeason(seasonId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Match>> loadMatches(int phaseId){
        ResourceLiveData<List<Match>> observable = new ResourceLiveData<>();
        observable.addSource(database.getMatchDao().readByPhase(phaseId), observable::postSuccess);
        return observable;
    }

    public ResourceLiveData<List<Match>> loadMatchesByRound(int phaseId, int round){
        ResourceLiveData<List<Match>> observable = new ResourceLiveData<>();
        observable.addSource(database.getMatchDao().readByPhaseAndRound(phaseId, round), observable::postSuccess);
        return observable;
    }

    /**
     * Runs without a returned observable, so callers cannot see when the matches are played or
     * whether playing failed. The four ints go to PlayTask in the order tournamentId, meid, type,
     * sets.
     */
    public void playMatchesForTournamentAndRound(int tournamentId, int meid, int type, int sets){
        new PlayTask(database).execute(tournamentId, meid, type, sets);
    }


    /**
     * The observable moves from loading to either an error or, once the whole draw finishes,
     * Status 444.
     */
    public ResourceLiveData<Status> startNewSeason(int coins){
        final ResourceLiveData<Status> observable = new ResourceLiveData<>();
        observable.postLoading();
        // SeasonStartTask gets the coins through its constructor, while execute gets a fixed 0.
        new SeasonStartTask(database, coins, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                // A successful season start passes the same observable on to drawAll, so the
                // caller receives the draw's result rather than a separate start signal.
                drawAll(observable);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(0);
        return observable;
    }

    public void deleteSeason(int season){
        new SeasonDeleteTask(database).execute(season);
    }

    /**
     * Uses the ImportTaskNew constructor without a reset flag, so whatever that constructor
     * defaults to applies here.
     */
    public ResourceLiveData<Status> importData(String json){
        final ResourceLiveData<Status> observable = new ResourceLiveData<>();
        observable.postLoading();
        new ImportTaskNew(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                // Status 999 is posted right away to mark the import as done, before drawAll
                // begins. Observers can therefore see 999 first and then 444, or an error from the
                // draw.
                observable.postSuccess(new Status(999));
                drawAll(observable);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(json);
        return observable;
    }

    /**
     * Same flow as importData, except the reset flag is passed to ImportTaskNew so the caller
     * decides whether existing data is reset before the JSON is loaded.
     */
    public ResourceLiveData<Status> importDataNew(String json, boolean reset){
        final ResourceLiveData<Status> observable = new ResourceLiveData<>();
        observable.postLoading();
        new ImportTaskNew(database, reset, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                observable.postSuccess(new Status(999));
                drawAll(observable);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(json);
        return observable;
    }

    /**
     * Wipes every table through ResetAsyncTask and then posts Status 123. ResetAsyncTask as
     * written only ever calls onSuccess, so this error branch is not reached through it.
     */
    public ResourceLiveData<Status> resetGame() {
        final ResourceLiveData<Status> observable = new ResourceLiveData<>();
        observable.postLoading();
        new ResetAsyncTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                observable.postSuccess(new Status(123));
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute();
        return observable;
    }

    /**
     * Shared last step of the season-start and import flows, and reports into the caller's
     * observable rather than making its own.
     */
    private void drawAll(final ResourceLiveData<Status> observable){
        new DrawTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                // Status 444 is posted before trophies are generated, so the caller's observable
                // is not told whether trophy generation succeeded.
                observable.postSuccess(new Status(444));
                // The observable returned by generateTrophies is discarded here, and true marks
                // this run as coming from an import or draw path.
                generateTrophies(true);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute();
    }

    /**
     * The update methods below start their tasks and return nothing, so callers get no completion
     * or failure signal.
     */
    public void updateMatch(Match match){
        new UpdateMatchAsyncTask(database).execute(match);
    }

    public void updateTeam(Team team){
        new UpdateTeamAsyncTask(database).execute(team);
    }

    /**
     * Unlike updateTeam, this also rewrites copies of the team name held in other tables, and only
     * when the new name is not already in use.
     */
    public void updateTeamName(Team team){
        new UpdateTeamNameAsyncTask(database).execute(team);
    }

    public void updateTournamentName(Tournament tournament){
        new UpdateTournamentNameAsyncTask(database).execute(tournament);
    }

    /**
     * Renames a country across tournaments and teams, using the tournament's id to look up the
     * stored country name.
     */
    public void updateCountryName(Tournament tournament){
        new UpdateCountryNameAsyncTask(database).execute(tournament);
    }

    /**
     * The isImport flag goes straight to TrophyTask. Success posts Status 777 on this method's own
     * observable.
     */
    public ResourceLiveData<Status> generateTrophies(boolean isImport){
        final ResourceLiveData<Status> observable = new ResourceLiveData<>();
        observable.postLoading();
        new TrophyTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                observable.postSuccess(new Status(777));
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(isImport);
        return observable;
    }

    /**
     * The status filter goes to the TeamRankingTask constructor and the season id to execute, and
     * the typed callback delivers the ranking list as it is.
     */
    public ResourceLiveData<List<TeamRanking>> loadTeamsRanking(int status, int seasonId){
        final ResourceLiveData<List<TeamRanking>> observable = new ResourceLiveData<>();
        observable.postLoading();
        new TeamRankingTask(database, status, new DataTaskCallback<List<TeamRanking>>() {
            @Override
            public void onSuccess(List<TeamRanking> rankings) {
                observable.postSuccess(rankings);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(seasonId);
        return observable;
    }

    /**
     * The Boolean from TeamRankingGeneratorTask is posted as success without being checked, so a
     * false result still arrives as a success value.
     */
    public ResourceLiveData<Boolean> generateTeamsRanking(int seasonId){
        final ResourceLiveData<Boolean> observable = new ResourceLiveData<>();
        observable.postLoading();
        new TeamRankingGeneratorTask(database, new DataTaskCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean rankings) {
                observable.postSuccess(rankings);
            }

            @Override
            public void onError(String errorReason) {
                observable.postError(errorReason);
            }
        }).execute(seasonId);
        return observable;
    }

    /**
     * Saves a team on a background thread after marking it with status 1.
     */
    private static class UpdateTeamAsyncTask extends AsyncTask<Team, Boolean, Boolean> {

        private AppDatabase database;

        UpdateTeamAsyncTask(AppDatabase appDatabase) {
            database = appDatabase;
        }

        @Override
        protected Boolean doInBackground(final Team... params) {
            // Only the first vararg is used; any further teams passed in are ignored.
            Team team = params[0];
            if (team != null) {
                TeamDao teamDao = database.getTeamDao();
                // The status is set on the object before the write, so the stored row carries
                // status 1.
                team.updateStatus(1);
                teamDao.update(team);
            }
            // Returns true whether or not a team was given or a row changed, so the result says
            // nothing about the outcome.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Renames a team and then rewrites every denormalised copy of its name held in other tables.
     */
    private static class UpdateTeamNameAsyncTask extends AsyncTask<Team, Boolean, Boolean> {

        private AppDatabase database;

        UpdateTeamNameAsyncTask(AppDatabase appDatabase) {
            database = appDatabase;
        }

        @Override
        protected Boolean doInBackground(final Team... params) {
            Team team = params[0];
            if (team != null) {
                TeamDao teamDao = database.getTeamDao();
                // The rename goes ahead only when no team already has the new name, so
                // resubmitting a team's unchanged name, or a name another team already uses, does
                // nothing.
                if(teamDao.countTeamWithName(team.getName()) == 0) {
                    team.updateStatus(1);
                    // Copies of the name elsewhere are changed only when the team row itself was
                    // updated, so a team id with no matching row leaves all other tables
                    // untouched.
                    if (teamDao.update(team) > 0) {

                        MatchDao matchDao = database.getMatchDao();
                        // A match stores one name for each side, so both the team-A and team-B
                        // columns are updated for this team id.
                        matchDao.updateTeamAName(team.getId(), team.getName());
                        matchDao.updateTeamBName(team.getId(), team.getName());

                        database.getTeamBindDao().updateTeamName(team.getId(), team.getName());

                        database.getRankingItemDao().updateTeamName(team.getId(), team.getName());

                        database.getTrophyDao().updateTeamName(team.getId(), team.getName());

                        MeDao meDao = database.getMeDao();
                        Me me = meDao.readFirst();
                        // The stored player record also keeps a team name, and it is rewritten
                        // only when its ident matches the renamed team's ident.
                        if (me.getIdent() == team.getIdent()) {
                            me.setName(team.getName());
                            meDao.update(me);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Renames a tournament, sets its status to 1 and rewrites the copies of its name held by
     * promotions and trophies.
     */
    private static class UpdateTournamentNameAsyncTask extends AsyncTask<Tournament, Boolean, Boolean> {

        private AppDatabase database;

        UpdateTournamentNameAsyncTask(AppDatabase appDatabase) {
            database = appDatabase;
        }

        @Override
        protected Boolean doInBackground(final Tournament... params) {
            Tournament tournament = params[0];
            if (tournament != null) {
                TournamentDao tournamentDao = database.getTournamentDao();
                // As with team names, a name that any tournament already has, including this one's
                // unchanged name, blocks the whole update.
                if(tournamentDao.countTournamentWithName(tournament.getName()) == 0) {
                    tournament.setStatus(1);
                    if (tournamentDao.update(tournament) > 0) {
                        // Promotions get both their tournament-name and reference-name columns
                        // updated for this id, since a promotion can point at the tournament in
                        // either role.
                        database.getPromotionDao().updateTournamentName(tournament.getId(), tournament.getName());
                        database.getPromotionDao().updateReferenceName(tournament.getId(), tournament.getName());

                        database.getTrophyDao().updateTournamentName(tournament.getId(), tournament.getName());

                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Uses the tournament only as a carrier: its id finds the stored country and its country field
     * holds the new name.
     */
    private static class UpdateCountryNameAsyncTask extends AsyncTask<Tournament, Boolean, Boolean> {

        private AppDatabase database;

        UpdateCountryNameAsyncTask(AppDatabase appDatabase) {
            database = appDatabase;
        }

        @Override
        protected Boolean doInBackground(final Tournament... params) {
            Tournament tournament = params[0];
            if (tournament != null) {
                TournamentDao tournamentDao = database.getTournamentDao();
                // The stored country is read before anything is written, because the updates that
                // follow match rows by this old value.
                String currentCountry = tournamentDao.getCurrentCountry(tournament.getId());
                // A null result, such as an id with no stored country, leaves both tables
                // unchanged.
                if(currentCountry != null) {
                    // Both DAOs are given the new country first and the stored one second, so
                    // tournaments and teams are renamed as one pair of steps. For example, a
                    // stored country of A with a new country of B renames A to B in both tables.
                    tournamentDao.updateCountryName(tournament.getCountry(), currentCountry);
                    TeamDao teamDao = database.getTeamDao();
                    teamDao.updateCountryName(tournament.getCountry(), currentCountry);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Erases all stored data and then tells the callback that it finished.
     */
    private static class ResetAsyncTask extends AsyncTask<Boolean, Boolean, Boolean> {

        private final AppDatabase database;
        private final TaskCallback callback;

        ResetAsyncTask(AppDatabase appDatabase, TaskCallback callback) {
            database = appDatabase;
            this.callback =callback;
        }

        @Override
        protected Boolean doInBackground(final Boolean... params) {
            database.clearAllTables();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The callback runs in onPostExecute, after the wipe. A null callback is allowed and
            // simply skipped.
            if(callback != null) {
                callback.onSuccess("");
            }
        }
    }

    /**
     * Writes a changed match on a background thread.
     */
    private static class UpdateMatchAsyncTask extends AsyncTask<Match, Boolean, Boolean> {

        private AppDatabase database;

        UpdateMatchAsyncTask(AppDatabase appDatabase) {
            database = appDatabase;
        }

        @Override
        protected Boolean doInBackground(final Match... params) {
            // Unlike the team and tournament tasks, there is no null check, so the first argument
            // goes to the DAO as it is.
            Match match = params[0];
            MatchDao matchDao = database.getMatchDao();

            matchDao.update(match);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }
}
