/*
 * Writes hand-built Match rows into an in-memory Room database and checks MatchDao's reads, counts
 * and bind updates against them. The match helper fills every column the queries filter on with
 * fixed tournament, season and phase values, so each test changes only the fields it is about.
 * setUp opens a fresh database for each test and tearDown closes it. One test awaits the LiveData
 * of a team's next match through DaoTests.await; the others call the DAO synchronously.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchDaoTest {

    private AppDatabase db;
    private MatchDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getMatchDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Package-private and static, so other tests in this package can build matches; names are T
     * plus the team id, and binds are A and B plus the match number, e.g. number 2 gives A2 and
     * B2.
     */
    static Match match(int phaseId, int round, String groupa, int number, int teamAid, int teamBid, int status) {
        Match match = new Match();
        match.setTournamentId(1);
        match.setSeason(2020);
        match.setSeasonId(3);
        match.setPhase(1);
        match.setPhaseId(phaseId);
        match.setRound(round);
        match.setGroupa(groupa);
        match.setNumber(number);
        match.setTeamAid(teamAid);
        match.setTeamA("T" + teamAid);
        match.setTeamBid(teamBid);
        match.setTeamB("T" + teamBid);
        match.setBindA("A" + number);
        match.setBindB("B" + number);
        match.setStatus(status);
        return match;
    }

    @Test
    public void fixturesOfARoundAndTheActiveRound() {
        // Inserted out of order, with a round-2 match and a phase-8 match that round 1 of phase 7
        // must leave out.
        dao.insert(Arrays.asList(
                match(7, 2, "A", 1, 1, 2, 0),
                match(7, 1, "B", 1, 3, 4, 0),
                match(7, 1, "A", 2, 5, 6, 0),
                match(7, 1, "A", 1, 1, 2, 0),
                match(8, 1, "A", 1, 9, 10, 0)));

        List<Match> round = dao.readAllByPhaseAndRound(7, 1);
        assertEquals(3, round.size());
        // The three that remain come back sorted by group and then by number: A1, A2, B1.
        assertEquals("A", round.get(0).getGroupa());
        assertEquals(1, round.get(0).getNumber());
        assertEquals(2, round.get(1).getNumber());
        assertEquals("B", round.get(2).getGroupa());
        // Round 1 counts as active while its matches have status 0; the maximum round is 2, from
        // the single round-2 match.
        assertEquals(1, dao.getActiveRound(7));
        assertEquals(2, dao.getMaxRound(7));

        for (Match m : round) {
            m.setStatus(5);
        }
        dao.update(round);
        assertEquals(2, dao.getActiveRound(7));
        // Only the round-2 match is still active, and the three played matches of tournament 1 in
        // 2020 are the ones returned for the ranking.
        assertEquals(1, dao.countActiveForPhase(7));
        assertEquals(3, dao.readForRanking(1, 2020).size());
    }

    @Test
    public void nextMatchOfMyTeamFollowsThePlayedOnes() throws InterruptedException {
        Match first = match(7, 1, "A", 1, 1, 2, 0);
        dao.insert(first, match(7, 2, "A", 1, 3, 1, 0), match(7, 1, "A", 2, 3, 4, 0));

        // The first non-null value is accepted; it is team 1's round-1 match, and the round-1
        // match between teams 3 and 4 is not returned.
        Match next = DaoTests.await(dao.readNextMatchByJoin(3, 1), m -> true);
        assertEquals(1, next.getRound());
        assertEquals(1, next.getTeamAid());

        next.setStatus(5);
        next.setTeamAGoals("3");
        dao.update(next);
        // Waiting for round 2 skips any stale value held before the update is re-emitted; in that
        // match, team 1 is team B.
        next = DaoTests.await(dao.readNextMatchByJoin(3, 1), m -> m.getRound() == 2);
        assertEquals(1, next.getTeamBid());
    }

    @Test
    public void activeMatchesAreCountedPerTournamentType() {
        TournamentDao tournamentDao = db.getTournamentDao();
        Tournament league = new Tournament();
        league.setType(1);
        Tournament cup = new Tournament();
        cup.setType(2);
        // insert returns the new row id as a long, which is narrowed to int for setTournamentId.
        int leagueId = (int) tournamentDao.insert(league);
        int cupId = (int) tournamentDao.insert(cup);

        Match cupMatch = match(9, 1, "A", 1, 1, 2, 0);
        cupMatch.setTournamentId(cupId);
        Match played = match(7, 1, "A", 2, 3, 4, 5);
        played.setTournamentId(leagueId);
        Match open = match(7, 2, "A", 1, 3, 4, 0);
        open.setTournamentId(leagueId);
        dao.insert(cupMatch, played, open);

        // Counts join matches to tournaments by type: the league has one match at status 0 and one
        // at 5, so it counts 1; the cup counts its single open match; season 2021 has none.
        assertEquals(1, dao.countAllActiveBySeasonAndType(2020, 1));
        assertEquals(1, dao.countAllActiveBySeasonAndType(2020, 2));
        assertEquals(0, dao.countAllActiveBySeasonAndType(2021, 1));
    }

    @Test
    public void drawnTeamsFillTheBindsOfTheirPhase() {
        Match a = match(7, 1, "1/2", 1, 0, 0, 0);
        a.setBindA("A1");
        a.setBindB("B2");
        Match otherPhase = match(8, 1, "1/2", 1, 0, 0, 0);
        otherPhase.setBindA("A1");
        dao.insert(a, otherPhase);

        // as DrawTask and PlayTask call them: team id, team name, phase id, bind
        dao.updateBindA(11, "Reds", 7, "A1");
        // No phase-7 match has A1 as its B bind, so this call changes nothing.
        dao.updateBindB(11, "Reds", 7, "A1");
        dao.updateBindB(12, "Blues", 7, "B2");

        Match drawn = dao.readAllByPhaseAndRound(7, 1).get(0);
        assertEquals(11, drawn.getTeamAid());
        assertEquals("Reds", drawn.getTeamA());
        assertEquals(12, drawn.getTeamBid());
        assertEquals("Blues", drawn.getTeamB());
        // The phase-8 match also has A1 as its A bind but keeps team id 0, so the updates stay
        // within the phase id given.
        assertEquals(0, dao.readAllByPhaseAndRound(8, 1).get(0).getTeamAid());
    }
}
