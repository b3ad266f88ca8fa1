/*
 * Checks SeasonDao lookups and updates on an in-memory database rebuilt for each test. Seasons are
 * inserted for two tournaments, so every query has to select by tournament as well as by number or
 * id. A second test adds two phases through PhaseDao, then sets the season's active phase and its
 * status, and checks that a neighbouring season is untouched.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Season;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeasonDaoTest {

    private AppDatabase db;
    private SeasonDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getSeasonDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts a season and returns its generated id, narrowed from the long the DAO returns to an
     * int.
     */
    private int season(int tournamentId, int number) {
        Season season = new Season();
        season.setTournamentId(tournamentId);
        season.setNumber(number);
        return (int) dao.insert(season);
    }

    @Test
    public void seasonsAreFoundAsTheCallersAskForThem() throws InterruptedException {
        // Tournament 1 has seasons 2020 and 2021 and tournament 2 has only 2021, so a lookup of
        // 2021 that ignored the tournament could hit the wrong row.
        season(1, 2020);
        int wanted = season(1, 2021);
        season(2, 2021);

        // SeasonDeleteTask and TeamRankingGeneratorTask pass the tournament id, then the number
        assertEquals(wanted, dao.readSeasonByNumber(1, 2021).getId());
        // Of tournament 1's two seasons, 2021 is expected first in the list.
        assertEquals(2021, DaoTests.await(dao.readByTournamentId(1), l -> l.size() == 2).get(0).getNumber());
        assertEquals(wanted, dao.readSeasonById(wanted).getId());
    }

    @Test
    public void knockoutPhaseBecomesActiveAndTrophiesMarkTheSeason() {
        int seasonId = season(1, 2020);
        int other = season(2, 2020);
        PhaseDao phaseDao = db.getPhaseDao();
        Phase groups = new Phase();
        groups.setSeasonId(seasonId);
        // Type 1 here and type 4 below give the season two phases of different type; updatePhaseId
        // is then passed 4, and readSeasonById must report phase 4.
        groups.setType(1);
        Phase knockout = new Phase();
        knockout.setSeasonId(seasonId);
        knockout.setType(4);
        phaseDao.insert(groups);
        int knockoutId = (int) phaseDao.insert(knockout);

        // as PlayTask calls it: season id, phase type, phase id
        dao.updatePhaseId(seasonId, 4, knockoutId);
        // The active phase must resolve to the knockout phase, not to the groups phase that was
        // inserted first.
        assertEquals(knockoutId, phaseDao.readActivePhase(seasonId).getId());
        assertEquals(4, dao.readSeasonById(seasonId).getPhase());

        // as TrophyTask calls it: season id, status
        dao.updateSeason(seasonId, 5);
        assertEquals(5, dao.readSeasonById(seasonId).getStatus());
        // Status 0 on the other season shows that updateSeason changed only the season whose id it
        // was given.
        assertEquals(0, dao.readSeasonById(other).getStatus());
    }
}
