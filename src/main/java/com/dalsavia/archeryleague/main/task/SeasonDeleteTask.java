/*
 * Rolls every tournament back from a given season number to the one before it, on a background
 * thread. For each tournament that has both seasons, the current season row is deleted along with
 * its phases, matches, ranking items, promotions and team binds by season id. The tournament is
 * then pointed at the previous season. If a callback was given, the outcome reaches it as
 * onSuccess with an empty string or onError with a message.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;

public class SeasonDeleteTask extends AsyncTask<Integer, Integer, Boolean> {

    private final AppDatabase database;
    /**
     * This field is not final because the one-argument constructor leaves it null, in which case
     * onPostExecute notifies no one.
     */
    private TaskCallback callback;

    public SeasonDeleteTask(AppDatabase database) {
        this.database = database;
    }

    public SeasonDeleteTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Integer... seasons) {
        try {
            int seasonNumber = seasons[0];
            // The first argument is the season to remove; for example, 3 rolls tournaments back to
            // season 2.
            int prevSeasonNumber = seasonNumber - 1;

            TournamentDao tournamentDao = database.getTournamentDao();
            SeasonDao seasonDao = database.getSeasonDao();
            PhaseDao phaseDao = database.getPhaseDao();
            MatchDao matchDao = database.getMatchDao();
            RankingItemDao rankingItemDao = database.getRankingItemDao();
            PromotionDao promotionDao = database.getPromotionDao();
            TeamBindDao teamBindDao = database.getTeamBindDao();

            List<Tournament> tournaments = tournamentDao.readAllTournaments();
            if (tournaments.size() > 0) {
                for (Tournament tournament: tournaments) {
                    Season season = seasonDao.readSeasonByNumber(tournament.getId(), seasonNumber);
                    Season prevSeason = seasonDao.readSeasonByNumber(tournament.getId(), prevSeasonNumber);
                    // A tournament lacking either season is left unchanged, so tournaments at
                    // different seasons are handled independently.
                    if (season != null && prevSeason != null) {
                        // Each delete is a separate DAO call. An exception stops the loop with
                        // earlier tournaments already rolled back, and the task then reports
                        // false.
                        seasonDao.delete(season);
                        phaseDao.deleteBySeasonId(season.getId());
                        matchDao.deleteBySeasonId(season.getId());
                        rankingItemDao.deleteBySeasonId(season.getId());
                        promotionDao.deleteBySeasonId(season.getId());
                        teamBindDao.deleteBySeasonId(season.getId());

                        // The previous season's stored number and id are used, keeping the
                        // tournament consistent with the row it now points to.
                        tournament.setSeason(prevSeason.getNumber());
                        tournament.setSeasonId(prevSeason.getId());
                        tournamentDao.update(tournament);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean response) {
        super.onPostExecute(response);
        if (callback != null) {
            if (response) {
                callback.onSuccess("");
            } else {
                callback.onError("Loading data error, swipe to refresh...");
            }
        }
    }
}
