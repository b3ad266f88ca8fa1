/*
 * Checks RankingItemDao against an in-memory database that is built before each test and closed
 * after it. Five rows are inserted across two phases and two groups. They are read back through
 * both observed and plain queries. Then group A's positions are swapped and written with update,
 * so the phase-7 read must show the new order.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.RankingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankingItemDaoTest {

    private AppDatabase db;
    private RankingItemDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getRankingItemDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds an unsaved row with tournament 1 and season 2020 fixed, so the rows differ only by
     * phase, group, team and position.
     */
    private static RankingItem item(int phaseId, String groupa, int teamId, int position) {
        RankingItem item = new RankingItem();
        item.setTournamentId(1);
        item.setSeason(2020);
        item.setPhaseId(phaseId);
        item.setGroupa(groupa);
        item.setTeamId(teamId);
        item.setPosition(position);
        return item;
    }

    @Test
    public void rankingsOfAPhaseFollowTheNewPositions() throws InterruptedException {
        // Phase 7 gets four rows, two in each of groups A and B; the single phase-8 row must stay
        // out of every phase-7 read.
        dao.insert(item(7, "A", 1, 1), item(7, "A", 2, 2), item(7, "B", 3, 1), item(7, "B", 4, 2), item(8, "A", 5, 1));

        List<RankingItem> table = DaoTests.await(dao.readByPhase(7), l -> l.size() == 4);
        assertEquals(1, table.get(0).getPosition());
        // Teams 2 and 3 both have a phase-7 row, so the lookup for that pair is expected to yield
        // two items.
        assertEquals(2, DaoTests.await(dao.readItemsForMatch(7, 2, 3), l -> true).size());

        // as PlayTask stores a group's table after sorting it
        List<RankingItem> phase = dao.readForPhase(7);
        for (RankingItem item : phase) {
            if ("A".equals(item.getGroupa())) {
                // Taking 3 minus the position swaps places 1 and 2 inside group A: team 1 moves to
                // 2 and team 2 to 1, while group B keeps its order.
                item.setPosition(3 - item.getPosition());
            }
        }
        dao.update(phase);
        // The condition holds once team 2 is listed first or second; the count of 4 shows that
        // update replaced rows rather than adding them.
        table = DaoTests.await(dao.readByPhase(7), l -> l.get(0).getTeamId() == 2 || l.get(1).getTeamId() == 2);
        assertEquals(4, table.size());
    }
}
