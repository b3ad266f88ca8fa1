/*
 * Imports a built JSON association with two four-team league levels and plays both leagues through
 * 2020 with PlayTask. It then starts the next season and draws it again. The upper league's 4th
 * and the lower league's 1st are read before SeasonStartTask runs. After the new draw, the test
 * checks that those two have swapped leagues, that both rosters still hold four teams, and that
 * the upper league's new table covers its new roster.
 */
package com.dalsavia.archeryleague.main.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.DaoTests;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonStartTaskTest {

    // One country with two league levels of 4 teams: the winner of the lower one goes up, the last of the upper one down
    private static String twoLevels() {
        return "{\"association\":{\"name\":\"My\",\"sport\":1,\"mode\":\"p\",\"countries\":[{\"ident\":1,\"name\":\"Country 1\","
                + "\"rating\":7.0,\"tournaments\":[" + league(2, "League A", 1, 0) + "," + league(3, "League B", 2, 1) + "]}]}}";
    }

    /**
     * Team idents are ident*10 + i, so League A (ident 2) gets 21 to 24 and League B (ident 3)
     * gets 31 to 34; each league has a single phase of one group of four in season 2020.
     */
    private static String league(int ident, String name, int level, int promote) {
        StringBuilder teams = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            teams.append(i > 1 ? "," : "").append("{\"ident\":").append(ident * 10 + i)
                    .append(",\"name\":\"").append(name).append(" team ").append(i).append("\"}");
        }
        return "{\"ident\":" + ident + ",\"name\":\"" + name + "\",\"country\":\"Country 1\",\"type\":1,\"level\":" + level
                + ",\"season\":2020,\"promote\":" + promote + ",\"activeSeason\":{\"number\":2020,\"name\":\"2020\",\"phases\":"
                + "[{\"name\":\"Groups\",\"season\":2020,\"activeRound\":1,\"teamsNum\":4,\"groupsNum\":1,\"roundsNum\":2,"
                + "\"ranking\":\"all\",\"type\":1}]},\"teams\":[" + teams + "]}";
    }

    /**
     * Only binds of the tournament's current season are read, so after the season start this
     * returns the new roster.
     */
    private static Set<Integer> teamsOf(AppDatabase db, Tournament tournament) {
        Set<Integer> teams = new HashSet<>();
        for (TeamBind bind : db.getTeamBindDao().readForSeason(tournament.getId(), tournament.getSeason())) {
            teams.add(bind.getTeamId());
        }
        return teams;
    }

    private static RankingItem at(AppDatabase db, Tournament tournament, int position) {
        for (RankingItem item : db.getRankingItemDao().readForSeason(tournament.getId(), tournament.getSeason())) {
            if (item.getPosition() == position) {
                return item;
            }
        }
        // A missing position fails with that position instead of returning null.
        throw new AssertionError(position);
    }

    @Test
    public void promotionAndRelegationSwapTeamsBetweenLeagueLevels() {
        AppDatabase db = DaoTests.memoryDatabase();
        assertTrue(new ImportTaskNew(db).doInBackground(twoLevels()));
        new DrawTask(db).doInBackground();
        // Stops once no type-1 match of 2020 is active, with a cap of ten runs so a count that
        // never drops cannot loop forever.
        for (int week = 0; week < 10 && db.getMatchDao().countAllActiveBySeasonAndType(2020, 1) > 0; week++) {
            new PlayTask(db).doInBackground(0, 1, 1, 3);
        }
        // Index 0 is taken as the upper league and index 1 as the lower, in the order
        // readAllTournaments returns them.
        List<Tournament> leagues = db.getTournamentDao().readAllTournaments();
        int relegated = at(db, leagues.get(0), 4).getTeamId();
        // Both teams are read before the season start, while the 2020 tables still hold the final
        // positions.
        int promoted = at(db, leagues.get(1), 1).getTeamId();

        assertTrue(new SeasonStartTask(db, 0, null).doInBackground(0));
        new DrawTask(db).doInBackground();

        // Re-read, because the tournaments' season has moved to 2021.
        leagues = db.getTournamentDao().readAllTournaments();
        Set<Integer> upper = teamsOf(db, leagues.get(0));
        Set<Integer> lower = teamsOf(db, leagues.get(1));
        assertEquals(2021, leagues.get(0).getSeason());
        // Four teams in each league, with the contains checks below, means one team came up for
        // the one that went down.
        assertEquals(4, upper.size());
        assertEquals(4, lower.size());
        assertTrue(upper.contains(promoted));
        assertFalse(upper.contains(relegated));
        assertTrue(lower.contains(relegated));
        assertFalse(lower.contains(promoted));
        // The new ranking must be built from the new roster, so every position 1 to 4 belongs to
        // an upper-league team.
        for (int position = 1; position <= 4; position++) {
            assertTrue(upper.contains(at(db, leagues.get(0), position).getTeamId()));
        }
    }
}
