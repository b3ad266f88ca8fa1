/*
 * Assigns teams to ranking slots for the current season of every stored tournament, on a
 * background thread. For each tournament it loads that season's team bindings and ranking items,
 * then fills the slots in order. Each slot gets a binding drawn at random from those not used yet.
 * The team id and name are copied onto the ranking item and passed to updateBindA and updateBindB
 * with the slot's phase id and bind. The callback receives "true" after every run.
 */
package com.dalsavia.archeryleague.main.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;
import java.util.Random;

public class DrawTask extends AsyncTask<Integer, Boolean, Boolean> {

    private AppDatabase database;

    private Random rand;

    @SuppressLint("StaticFieldLeak")
    private TaskCallback callback;

    public DrawTask(AppDatabase database) {
        this.database = database;
    }

    public DrawTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    protected Boolean doInBackground(Integer... integers) {

        rand = new Random();

        List<Tournament> tournaments = database.getTournamentDao().readAllTournaments();

        if (tournaments != null && tournaments.size() > 0) {

            MatchDao matchDao = database.getMatchDao();
            TeamBindDao teamBindDao = database.getTeamBindDao();
            RankingItemDao rankingItemDao = database.getRankingItemDao();

            for (Tournament tournament : tournaments) {

                // Both lists come from the tournament's current season, so bindings are drawn only
                // among that season's teams.
                List<TeamBind> teamBinds = teamBindDao.readForSeason(tournament.getId(), tournament.getSeason());
                List<RankingItem> rankingItems = rankingItemDao.readForSeason(tournament.getId(), tournament.getSeason());

                // Assign a random remaining team to each ranking slot
                for (int i = 0; i < rankingItems.size(); i++) {

                    TeamBind bind = null;

                    // Filling stops once the bindings run out, so any extra ranking items keep
                    // their old values. With exactly one binding left, no random draw is needed.
                    int tbnum = teamBinds.size();
                    if (tbnum == 0) {
                        break;
                    } else if (tbnum == 1) {
                        bind = teamBinds.get(0);
                    } else {
                        // randInt(0, tbnum - 1) returns 0 through tbnum - 1, so pos is a valid
                        // index. For example, 4 bindings give nextInt(4), which is 0 to 3.
                        int pos = randInt(0, tbnum - 1);
                        if (pos < tbnum) {
                            bind = teamBinds.get(pos);
                        }
                    }

                    if (bind != null) {

                        RankingItem rankingItem = rankingItems.get(i);

                        // The ranking item is saved with the drawn team. The match updates then
                        // receive the same team together with this slot's phase id and bind
                        // string.
                        rankingItem.setTeamId(bind.getTeamId());
                        rankingItem.setName(bind.getName());
                        rankingItemDao.update(rankingItem);

                        matchDao.updateBindA(bind.getTeamId(), bind.getName(), rankingItem.getPhaseId(), rankingItem.getBind());
                        matchDao.updateBindB(bind.getTeamId(), bind.getName(), rankingItem.getPhaseId(), rankingItem.getBind());

                        // Removing the used binding keeps one team from being drawn into two slots
                        // of the same tournament.
                        teamBinds.remove(bind);
                    }

                }

            }
        }

        return true;
    }

    /**
     * Inclusive range: nextInt(max - min + 1) gives 0 through max - min, which is then shifted by
     * min, so min 0 and max 2 give 0, 1 or 2. The rand field must already be set by
     * doInBackground.
     */
    private int randInt(int min, int max) {
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * The result is always true, so the callback gets the string "true" even when there was no
     * tournament to process.
     */
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onSuccess(String.valueOf(result));
        }
    }

}
