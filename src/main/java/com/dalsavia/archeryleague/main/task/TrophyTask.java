/*
 * Computes trophy rows on a background thread from finished seasons. It loads every tournament and
 * then each tournament's seasons. A season whose status is below 5 and that has no active matches
 * gets its trophies stored, and its status is then set to 5 so later runs skip it. League
 * tournaments award a trophy to each of the top four ranking items, while group and knockout
 * tournaments award only position 1, to the winner of the "Final" matches. Passing true as the
 * first parameter deletes all trophies first and treats every season as unmarked, so all are
 * recomputed.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.dao.TrophyDao;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;
import com.dalsavia.archeryleague.tournament.model.Winner;

import java.util.List;

public class TrophyTask extends AsyncTask<Boolean, Boolean, Boolean> {
    /**
     * Source of every DAO used here: the task reads tournaments, seasons, matches and ranking
     * items, and writes trophies and season status.
     */
    private final AppDatabase database;
    /**
     * Notified from onPostExecute on the UI thread; may be null.
     */
    private final TaskCallback callback;

    public TrophyTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(final Boolean... params) {

        // Callers must pass at least one Boolean to execute(); a null value throws when it is
        // unboxed at the reset checks below.
        Boolean isReset = params[0];

        TournamentDao dao = database.getTournamentDao();
        TrophyDao tr_dao = database.getTrophyDao();

        List<Tournament> tournaments = dao.readAllTournaments();
        if (tournaments == null || tournaments.size() <= 0) {
            // With no tournaments there is nothing to award, so even the reset delete is skipped;
            // onPostExecute still runs and reports success.
            return null;
        }

        SeasonDao season_dao = database.getSeasonDao();
        MatchDao m_dao = database.getMatchDao();
        RankingItemDao ri_dao = database.getRankingItemDao();


        //clean all, to insert all again
        if (isReset) {
            // Clearing first makes the per-position count checks below return 0, so every trophy
            // is inserted again.
            tr_dao.deleteAll();
        }


        for (Tournament tournament : tournaments) {

            List<Season> seasons = season_dao.readForTournamentId(tournament.getId());

            if (seasons != null && seasons.size() > 0) {
                for (Season season : seasons) {

                    if (isReset) {
                        // Forcing status 1 lets the status < 5 check pass for seasons already
                        // marked 5, so they are processed again.
                        season.setStatus(1);
                    }

                    // Only seasons not yet marked 5 and with zero active matches, counted by the
                    // season's number, are awarded.
                    if (season.getStatus() < 5 && m_dao.countActive(season.getNumber()) == 0) {

                        //TOURNAMENT LEAGUE - RR
                        if (tournament.isLeagueType()) {
                            // devo vedere se non li ho già messi
                            // - in ogni torneo solo i primi quattro contano (bronzo!)

                            List<RankingItem> rank_items = ri_dao.readForTrophies(season.getId(), 4);
                            // An empty ranking leaves the season unmarked, so a later run tries it
                            // again.
                            if (rank_items != null && rank_items.size() > 0) {

                                for (RankingItem item : rank_items) {

                                    // Skips positions that already hold a trophy for this season,
                                    // so repeated runs do not insert duplicate rows.
                                    if (tr_dao.countForSeasonAndPosition(season.getId(), item.getPosition()) == 0) {
                                        Trophy t = new Trophy();
                                        t.setTeamId(item.getTeamId());
                                        t.setTeamIdent(item.getIdent());
                                        t.setName(item.getName());
                                        t.setPosition(item.getPosition());
                                        t.setTournamentId(tournament.getId());
                                        t.setTournamentName(tournament.getName());
                                        t.setTournamentColor(tournament.getColorByLevel());
                                        t.setSeason(season.getNumber());
                                        t.setSeasonId(season.getId());
                                        tr_dao.insert(t);
                                    }
                                }
                                season_dao.updateSeason(season.getId(), 5);
                            }


                        } else if (tournament.isGroupsType() || tournament.isKnockoutType()) {
                            // - solo il vincitore conta
                            List<Match> winners_matches = m_dao.readAllBySeasonAndGroup(season.getId(), "Final");
                            if (winners_matches != null && winners_matches.size() > 0) {

                                //get winner and add trophy
                                Team winner = null;
                                // One final match decides the winner directly, and two are read as
                                // a two-leg final. Any other count leaves winner null, yet the
                                // season is still marked 5 below without a trophy.
                                if (winners_matches.size() == 1) {
                                    //only one match to decide winner
                                    winner = Winner.checkWinner(winners_matches.get(0));
                                } else if (winners_matches.size() == 2) {
                                    //double match to decide winner
                                    winner = Winner.checkWinnerForReverse(winners_matches);
                                }

                                // Position 1 is the only trophy for these tournament types, so its
                                // count alone guards against duplicates.
                                if (winner != null && tr_dao.countForSeasonAndPosition(season.getId(), 1) == 0) {
                                    Trophy t = new Trophy();
                                    t.setTeamId(winner.getId());
                                    t.setTeamIdent(winner.getId());
                                    t.setName(winner.getName());
                                    t.setPosition(1);
                                    t.setTournamentId(tournament.getId());
                                    t.setTournamentName(tournament.getName());
                                    t.setSeason(season.getNumber());
                                    t.setSeasonId(season.getId());
                                    tr_dao.insert(t);
                                }

                                //mark as trophies already calculated
                                season_dao.updateSeason(season.getId(), 5);
                            }
                        }
                    }

                }
            }
        }
        // Always null; onPostExecute does not use the result.
        return null;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Reports success with an empty message however many trophies were written.
        if (callback != null) {
            callback.onSuccess("");
        }
    }
}
