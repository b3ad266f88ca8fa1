/*
 * Checks TeamRankingDao on an in-memory database rebuilt for each test. Rows for seasons 2015 and
 * 2020 are inserted in one batch and read per season, for seasons after a cut-off, and all
 * together. Then one season's rows are updated in place and every row is deleted.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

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
public class TeamRankingDaoTest {

    private AppDatabase db;
    private TeamRankingDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getTeamRankingDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds an unsaved ranking for a season and a team, with its points; the name is stored as
     * given.
     */
    private static TeamRanking rank(int season, int teamId, String name, float points) {
        TeamRanking rank = new TeamRanking(season, teamId, name);
        rank.setPoints(points);
        return rank;
    }

    @Test
    public void rankingsPerSeasonAndForTheLastSeasons() {
        dao.insert(Arrays.asList(rank(2015, 1, "Reds", 4), rank(2020, 1, "Reds", 7), rank(2020, 2, "Blues", 3)));

        List<TeamRanking> season = dao.readAll(2020);
        assertEquals(2, season.size());
        // Reds have 7 points to Blues' 3 and are expected first for 2020.
        assertEquals("Reds", season.get(0).getTeamName());
        // A cut-off of 2015 leaves out the 2015 row, so only the two 2020 rows are expected.
        assertEquals(2, dao.readForLastSeasons(2020 - 5).size());
        assertEquals(3, dao.readAll().size());

        // as TeamRankingGeneratorTask does for one season: same ids, new points
        season.get(0).setPoints(9);
        // The changed row keeps its id, so update overwrites it instead of adding a row; with 9
        // points Reds stay first.
        dao.update(season);
        assertEquals(9f, dao.readAll(2020).get(0).getPoints(), 0f);

        dao.deleteAll();
        assertEquals(0, dao.readAll().size());
    }
}
