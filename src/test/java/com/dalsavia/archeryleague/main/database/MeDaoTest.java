/*
 * Tests the profile DAO against an in-memory database created anew in setUp and closed in
 * tearDown, so no rows carry over between tests. The cases cover adding and spending coins through
 * AppendTask, binding the team and carrying coins over after an import, and waiting on the
 * observable profile for a week change. A final case checks that the profile is addressed as row 1
 * again after all tables are cleared. The me helper builds every profile with ident 42 and keeps
 * the row id that the insert returns.
 */
package com.dalsavia.archeryleague.main.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.task.AppendTask;
import com.dalsavia.archeryleague.main.task.DataTaskCallback;
import com.dalsavia.archeryleague.tournament.dao.DaoTests;
import com.dalsavia.archeryleague.tournament.model.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeDaoTest {

    private AppDatabase db;
    private MeDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getMeDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * insert returns the new row id as a long; it is narrowed to int and stored so later updates
     * address this row.
     */
    private Me me(int coins) {
        Me me = new Me();
        me.setIdent(42);
        me.setCoins(coins);
        me.setId((int) dao.insert(me));
        return me;
    }

    // runs the coins job as DataRepository.appendCoin does
    private Me append(int amount) throws InterruptedException {
        AtomicReference<Me> result = new AtomicReference<>();
        new AppendTask(db, new DataTaskCallback<Me>() {
            @Override
            public void onSuccess(Me data) {
                result.set(data);
            }

            @Override
            public void onError(String error) {
            }
        }).execute(amount);
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void rewardedCoinsAreAddedAndCountedAndACoinIsSpent() throws InterruptedException {
        me(3);

        // From 3 coins, adding 2 gives 5 and a reward count of 1. The next append of 1 gives 6
        // coins and a count of 2.
        Me rewarded = append(2);
        assertEquals(5, rewarded.getCoins());
        assertEquals(1, rewarded.getCoinsRewarded());
        assertTrue(rewarded.getCoinsRewardedDay() > 0);
        assertEquals(2, append(1).getCoinsRewarded());

        // A negative amount spends one coin instead: 6 − 1 leaves 5, and action is recorded as -1.
        Me spent = append(-1);
        assertEquals(5, spent.getCoins());
        assertEquals(-1, spent.getAction());
    }

    @Test
    public void importBindsMyTeamAndCarriesTheCoinsOver() {
        // "Reds" is built with 42, the profile's ident, and "Blues" with 43; the assertions expect
        // updateTeam to bind "Reds".
        int teamId = (int) db.getTeamDao().insert(new Team("Reds", 42));
        db.getTeamDao().insert(new Team("Blues", 43));
        Me me = me(0);

        // as ImportTaskNew does it once the teams are in
        dao.updateTeam(me.getId());
        // The arguments are the row id, then 5 coins, 2 rewards and 1234 as the rewarded day, each
        // read back below.
        dao.updateCoins(me.getId(), 5, 2, 1234L);

        Me read = dao.readFirst();
        assertEquals(teamId, read.getTeamId());
        assertEquals("Reds", read.getTeam());
        assertEquals(5, read.getCoins());
        assertEquals(2, read.getCoinsRewarded());
        assertEquals(1234L, read.getCoinsRewardedDay());
        assertEquals(teamId, dao.readTeamId(me.getId()));
    }

    @Test
    public void homeSeesTheWeekChangeAndAResetProfileIsRowOneAgain() throws InterruptedException {
        Me me = me(3);
        // DaoTests.await returns the first observed profile that passes the predicate; `m -> true`
        // takes the first emission, where a new profile is at week 0.
        assertEquals(0, DaoTests.await(dao.readMe(), m -> true).getWeek());

        me.incrementWeek();
        dao.update(me);
        // The predicate waits past any emission that still carries the old week.
        assertEquals(1, DaoTests.await(dao.readMe(), m -> m.getWeek() == 1).getWeek());

        // MeDao's given statements address the profile as row 1, also after a reset
        db.clearAllTables();
        Me fresh = new Me();
        fresh.setCoins(3);
        // The first insert after clearAllTables is expected to get id 1 again, and decrementCoins,
        // which takes no id, is expected to hit that row: 3 − 1 = 2.
        assertEquals(1, dao.insert(fresh));
        dao.decrementCoins(1);
        assertEquals(2, dao.readFirst().getCoins());
    }
}
