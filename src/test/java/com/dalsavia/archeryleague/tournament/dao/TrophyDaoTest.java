/*
 * Checks TrophyDao reads by team, by tournament, and by season id and position, on an in-memory
 * database rebuilt for each test. A trophy inserted later must appear in the team's list ahead of
 * the older ones.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Trophy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrophyDaoTest {

    private AppDatabase db;
    private TrophyDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getTrophyDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Derives the season id from the season and the tournament, e.g. season 2020 of tournament 1
     * gives 2020 * 10 + 1 = 20201, so counts by season id can be checked.
     */
    private Trophy trophy(int teamId, int tournamentId, int season, int position) {
        Trophy trophy = new Trophy();
        trophy.setTeamId(teamId);
        trophy.setTournamentId(tournamentId);
        trophy.setSeason(season);
        trophy.setSeasonId(season * 10 + tournamentId);
        trophy.setPosition(position);
        return trophy;
    }

    @Test
    public void trophiesPerTeamAndPerTournament() throws InterruptedException {
        dao.insert(trophy(1, 2, 2020, 1), trophy(1, 1, 2020, 2), trophy(3, 1, 2020, 1));

        List<Trophy> mine = DaoTests.await(dao.readAllForTeam(1), l -> l.size() == 2);
        // Of team 1's two 2020 trophies, the one from tournament 1 is expected first.
        assertEquals(1, mine.get(0).getTournamentId());
        assertEquals(2, DaoTests.await(dao.readAllForTournament(1), l -> true).size());
        // Season id 20201 holds team 1 in position 2 and team 3 in position 1, so position 2
        // counts 1 and position 3 counts 0.
        assertEquals(1, dao.countForSeasonAndPosition(20201, 2));
        assertEquals(0, dao.countForSeasonAndPosition(20201, 3));

        dao.insert(trophy(1, 1, 2021, 1));
        mine = DaoTests.await(dao.readAllForTeam(1), l -> l.size() == 3);
        // The 2021 trophy is expected ahead of the 2020 ones.
        assertEquals(2021, mine.get(0).getSeason());
    }
}
