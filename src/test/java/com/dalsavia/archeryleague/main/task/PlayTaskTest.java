/*
 * Writes match results by hand into an in-memory database and runs PlayTask to check what it
 * derives from them. For a league, that means points, goals, table positions and the active round.
 * For a cup, it means the knockout binds, filled first from the group tables and then from the
 * two-legged ties. Every test starts from the same imported and drawn asset, and the helpers look
 * up a tournament by name and a ranking item by team, failing the test when nothing matches. The
 * cup test calls PlayTask twice: once after the group results and once after the semi-final
 * results.
 */
package com.dalsavia.archeryleague.main.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.DaoTests;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayTaskTest {

    /**
     * Rebuilt by setUp for each test, so results written by one test never reach another.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = DaoTests.memoryDatabase();
        new ImportTaskNew(db).doInBackground(TaskTests.asset("tournaments1x4x12.json"));
        new DrawTask(db).doInBackground();
    }

    private Tournament tournament(String name) {
        for (Tournament tournament : db.getTournamentDao().readAllTournaments()) {
            if (tournament.getName().equals(name)) {
                return tournament;
            }
        }
        // Failing here puts the requested name in the test report instead of causing a later null
        // pointer.
        throw new AssertionError(name);
    }

    /**
     * Goals are stored as strings, and status 5 is the status the DAO tests treat as played, which
     * takes the match out of the active count.
     */
    private static void result(Match match, int goalsA, int goalsB) {
        match.setTeamAGoals(String.valueOf(goalsA));
        match.setTeamBGoals(String.valueOf(goalsB));
        match.setStatus(5);
    }

    private static RankingItem itemOf(List<RankingItem> items, int teamId) {
        for (RankingItem item : items) {
            if (item.getTeamId() == teamId) {
                return item;
            }
        }
        throw new AssertionError(teamId);
    }

    @Test
    public void resultsGivePointsGoalsAndTheOrderOfTheTable() {
        Phase phase = db.getPhaseDao().readPhaseBySeasonAndType(tournament("League 1").getSeasonId(), 1);
        List<Match> round = db.getMatchDao().readAllByPhaseAndRound(phase.getId(), 1);
        result(round.get(0), 3, 1);
        result(round.get(1), 2, 2);
        // Every other round-1 match ends 0:1: an away win worth three points with a goal
        // difference of +1.
        for (Match match : round.subList(2, round.size())) {
            result(match, 0, 1);
        }
        // PlayTask reads results only from the database, so they are written before it runs.
        db.getMatchDao().update(round);

        new PlayTask(db).doInBackground(0, 1, 1, 3);

        List<RankingItem> table = db.getRankingItemDao().readForPhase(phase.getId());
        RankingItem bigWinner = itemOf(table, round.get(0).getTeamAid());
        assertEquals(3, bigWinner.getPoints());
        assertEquals(1, bigWinner.getWin());
        assertEquals(3, bigWinner.getGoalsFor());
        assertEquals(1, bigWinner.getGoalsAgainst());
        // First place needs goals to settle the tie among 3-point teams: 3:1 gives +2, against the
        // away winners' +1.
        assertEquals(1, bigWinner.getPosition());
        RankingItem bigLoser = itemOf(table, round.get(0).getTeamBid());
        assertEquals(0, bigLoser.getPoints());
        assertEquals(1, bigLoser.getLost());
        // Last of 12 because -2 is the worst difference; the 0:1 losers have -1 and the drawn
        // teams 0.
        assertEquals(12, bigLoser.getPosition());
        for (int teamId : new int[]{round.get(1).getTeamAid(), round.get(1).getTeamBid()}) {
            assertEquals(1, itemOf(table, teamId).getPoints());
            assertEquals(1, itemOf(table, teamId).getDraw());
        }
        assertEquals(3, itemOf(table, round.get(2).getTeamBid()).getPoints());
        // With every round-1 match at status 5, the phase moves on to round 2.
        assertEquals(2, db.getPhaseDao().readPhaseById(phase.getId()).getActiveRound());
    }

    @Test
    public void groupTablesThenTiesFillTheKnockoutBinds() {
        int seasonId = tournament("Main Cup").getSeasonId();
        Phase groups = db.getPhaseDao().readPhaseBySeasonAndType(seasonId, 1);
        // the team with the lower id wins every group match, so it tops its group
        List<Match> groupMatches = db.getMatchDao().readForPhase(groups.getId());
        for (Match match : groupMatches) {
            // Team A scores when its id is lower, so each group's lowest id wins every match and
            // the second lowest loses only to it; ids 4, 7, 9 and 12 would make 4 first and 7
            // second.
            result(match, match.getTeamAid() < match.getTeamBid() ? 1 : 0, match.getTeamAid() < match.getTeamBid() ? 0 : 1);
        }
        db.getMatchDao().update(groupMatches);
        Map<String, List<Integer>> byGroup = new HashMap<>();
        for (RankingItem item : db.getRankingItemDao().readForPhase(groups.getId())) {
            byGroup.computeIfAbsent(item.getGroupa(), group -> new ArrayList<>()).add(item.getTeamId());
        }
        Map<String, Integer> expected = new HashMap<>();
        for (Map.Entry<String, List<Integer>> group : byGroup.entrySet()) {
            group.getValue().sort(null);
            // Keys join the group name and the position, the same form as knockout binds such as
            // A1.
            expected.put(group.getKey() + "1", group.getValue().get(0));
            expected.put(group.getKey() + "2", group.getValue().get(1));
        }

        new PlayTask(db).doInBackground(0, 1, 2, 3);

        Phase knockout = db.getPhaseDao().readPhaseBySeasonAndType(seasonId, 4);
        List<Match> semiFinals = db.getMatchDao().readAllByPhaseAndGroup(knockout.getId(), "1/2");
        assertEquals(4, semiFinals.size());
        for (Match match : semiFinals) {
            // The cast unboxes the Integer so that assertEquals(long, long) is chosen; with an
            // Integer and an int, both the long and the Object overloads apply and the call is
            // ambiguous.
            assertEquals((int) expected.get(match.getBindA()), match.getTeamAid());
            assertEquals((int) expected.get(match.getBindB()), match.getTeamBid());
        }

        // A1-B2 goes to B2 on aggregate (0:2, 0:1), B1-A2 to A2 on away goals (2:2, 1:1)
        for (Match match : semiFinals) {
            // The legs swap sides, so the A1 tie is found with A1 on either side.
            boolean firstTie = match.getBindA().equals("A1") || match.getBindB().equals("A1");
            boolean firstLeg = match.getRound() == 1;
            if (firstTie) {
                result(match, firstLeg ? 0 : 1, firstLeg ? 2 : 0);
            } else {
                // Both legs drawn gives 3:3 on aggregate; A2 scores 2 away in the first leg and B1
                // only 1 away in the second, so A2 goes through.
                result(match, firstLeg ? 2 : 1, firstLeg ? 2 : 1);
            }
        }
        db.getMatchDao().update(semiFinals);

        new PlayTask(db).doInBackground(0, 1, 2, 3);

        // Unboxing here throws if either bind had no expected team.
        int winner1 = expected.get("B2");
        int winner2 = expected.get("A2");
        List<Match> finals = db.getMatchDao().readAllByPhaseAndGroup(knockout.getId(), "Final");
        assertEquals(2, finals.size());
        for (Match match : finals) {
            // The final is two legs as well: in round 3 the winner of the A1 tie is team A, and in
            // the other leg it is team B.
            assertEquals(match.getRound() == 3 ? winner1 : winner2, match.getTeamAid());
            assertEquals(match.getRound() == 3 ? winner2 : winner1, match.getTeamBid());
        }
    }
}
