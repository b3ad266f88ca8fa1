/*
 * Runs the home screen's jobs through the repository of the App on a fresh database: the first-run
 * import and draw, a single week, a full season and the next season's draw. setUp clears the
 * sInstance fields by reflection, so each test gets a new database and repository. Every call
 * returns LiveData of Resource. await keeps an observer on it and idles the main looper until a
 * value passes a check, and the helpers chain these waits to reach the profile, my league and its
 * table.
 */
package com.dalsavia.archeryleague.main.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.task.TaskTests;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// The home screen's jobs as MainViewModel drives them, through the repository of the real App on its own database file.
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        // each test has a new App and database file, so the singletons of the last one go
        for (Class<?> type : new Class<?>[]{AppDatabase.class, DataRepository.class}) {
            // sInstance is private, so setAccessible is needed before the static field is set to
            // null, and the receiver is null because the field is static.
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        repository = ((App) RuntimeEnvironment.getApplication()).getRepository();
    }

    // Idles the main looper until a posted value passes the check (at most 30 s).
    private static <T> T await(LiveData<Resource<T>> liveData, Predicate<Resource<T>> until) throws InterruptedException {
        // An empty observer keeps the LiveData active, so sources that only produce values while
        // observed start their work.
        Observer<Resource<T>> observer = value -> { };
        liveData.observeForever(observer);
        try {
            // Up to 1500 rounds with a 20 ms sleep bound the wait at about 30 s, and the sleep
            // gives background threads time between idles.
            for (int i = 0; i < 1500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Resource<T> value = liveData.getValue();
                if (value != null && until.test(value)) {
                    return value.getData();
                }
                Thread.sleep(20);
            }
            // On timeout the message carries the last value, to show where the job stopped.
            throw new AssertionError("no matching value, last: " + liveData.getValue());
        } finally {
            // The observer is removed on every exit, including the timeout, so the LiveData is not
            // left observed.
            liveData.removeObserver(observer);
        }
    }

    // MainViewModel.findMe on an empty database: no Me, so the default format is imported and drawn
    private Me firstRun() throws Exception {
        // A successful load with null data shows that the database holds no Me yet.
        assertNull(await(repository.loadMe(), resource -> resource.getStatus() == Resource.DataStatus.SUCCESS));
        await(repository.importData(TaskTests.asset("tournaments1x4x12.json")),
                resource -> resource.getData() != null && resource.getData().getRequestCode() == 444);
        // The Me is reloaded until the stored profile has a positive team id.
        return await(repository.loadMe(), resource -> resource.getData() != null && resource.getData().getTeamId() > 0);
    }

    private Tournament myLeague(Me me) throws InterruptedException {
        return await(repository.findActiveTournament(me.getTeamId(), 1), resource -> resource.getData() != null);
    }

    private List<RankingItem> table(Tournament tournament) throws InterruptedException {
        // The ranking belongs to the season's phase, so the season is loaded first for its phase
        // id.
        int phaseId = await(repository.loadSeason(tournament.getSeasonId()), resource -> resource.getData() != null).getPhaseId();
        return await(repository.loadRanking(phaseId), resource -> resource.getData() != null);
    }

    @Test
    public void firstRunImportsDrawsAndGivesMeMyTeamAndNextMatch() throws Exception {
        Me me = firstRun();
        assertEquals("Team 1-1", me.getTeam());
        assertEquals(2020, me.getSeason());
        assertEquals(1, me.getWeek());
        // 12 * 11 = 132 league matches for each of four leagues, 528 in all.
        assertEquals(4 * 12 * 11, me.getLeagueMatches());
        // 2 * (24 + 6) = 60 group matches.
        assertEquals(2 * (2 * 4 * 3 + 6), me.getGroupsMatches());
        assertEquals(6, await(repository.loadTournaments(), resource -> resource.getData() != null).size());
        assertEquals("Team 1-1", await(repository.loadTeamById(me.getTeamId()), resource -> resource.getData() != null).getName());

        Tournament league = myLeague(me);
        assertEquals("League 1", league.getName());
        for (RankingItem item : table(league)) {
            assertTrue(item.getTeamId() > 0);
        }
        Match next = await(repository.loadNextMatch(league.getSeasonId(), me.getTeamId()), resource -> resource.getData() != null);
        assertEquals(1, next.getRound());
        // My team must be on one side of the round-1 match, as team A or as team B.
        assertTrue(next.getTeamAid() == me.getTeamId() || next.getTeamBid() == me.getTeamId());
    }

    // an import with my profile and no association section adds no tournaments, but succeeds
    @Test
    public void importOfAProfileAloneSucceeds() throws Exception {
        firstRun();
        Status status = await(repository.importData("{\"me\": {\"ident\": 5, \"season\": 2020, \"week\": 1}}"),
                resource -> resource.getStatus() == Resource.DataStatus.ERROR || resource.getData() != null && resource.getData().getRequestCode() == 444);
        assertNotNull(status);
    }

    @Test
    public void nextWeekGivesResultsRankingsAndTheWeekAfter() throws Exception {
        Me me = firstRun();
        Tournament league = myLeague(me);
        int week = me.getWeek();
        // MainViewModel.playNextDay in week 1: a league week
        repository.playMatchesForTournamentAndRound(0, me.getId(), 1, 3);
        me = await(repository.loadMe(), resource -> resource.getData() != null && resource.getData().getWeek() == week + 1);
        // One league week plays six matches in each of the four leagues, 24 in all, so 528 drops
        // to 504.
        assertEquals(4 * 12 * 11 - 4 * 6, me.getLeagueMatches());

        int position = 0;
        // Starting at the largest int lets the first row always pass the non-increasing points
        // check.
        int points = Integer.MAX_VALUE;
        for (RankingItem item : table(league)) {
            assertEquals(1, item.getPlayed());
            // Positions must run 1, 2, 3 and on in list order while points never rise.
            assertEquals(++position, item.getPosition());
            assertTrue(item.getPoints() <= points);
            points = item.getPoints();
        }
        Match next = await(repository.loadNextMatch(league.getSeasonId(), me.getTeamId()), resource -> resource.getData() != null);
        assertEquals(2, next.getRound());
    }

    @Test
    public void newSeasonIsDrawnWithPromotionsTrophiesAndTheSeasonCoins() throws Exception {
        Me me = firstRun();
        Tournament league = myLeague(me);
        // every week of the season, of the type MainViewModel.playNextDay picks
        for (int i = 0; i < 40 && me.hasMatches(); i++) {
            int week = me.getWeek();
            // A groups week comes every third week while group matches remain, and every week once
            // league matches are gone; any other week is a league week. For example, week 3 with
            // groups left gives 2 and week 4 gives 1.
            int type = (week % 3 == 0 && me.getGroupsMatches() > 0) || me.getLeagueMatches() == 0 ? 2 : 1;
            repository.playMatchesForTournamentAndRound(0, me.getId(), type, 3);
            // week is declared in the loop so the lambda captures an effectively final value,
            // since me is reassigned and could not be captured.
            me = await(repository.loadMe(), resource -> resource.getData() != null && resource.getData().getWeek() == week + 1);
        }
        assertFalse(me.hasMatches());
        // The final table is kept before the new-season job changes the tournaments.
        List<RankingItem> lastTable = table(league);

        int coins = me.getCoins();
        await(repository.startNewSeason(5), resource -> resource.getData() != null && resource.getData().getRequestCode() == 444);
        // Waiting for season 2021 makes sure the Me read is the one the new-season job wrote.
        me = await(repository.loadMe(), resource -> resource.getData() != null && resource.getData().getSeason() == 2021);
        assertEquals(1, me.getWeek());
        assertEquals(coins + 5, me.getCoins());
        assertEquals(4 * 12 * 11, me.getLeagueMatches());
        assertEquals(2 * (2 * 4 * 3 + 6), me.getGroupsMatches());

        // the first two of each league play the main cup
        Tournament mainCup = null;
        for (Tournament tournament : await(repository.loadTournaments(), resource -> resource.getData() != null)) {
            if (tournament.getName().equals("Main Cup")) {
                mainCup = tournament;
            }
        }
        List<Integer> cupTeams = new ArrayList<>();
        for (Team team : await(repository.loadTeamsByTournament(mainCup.getSeasonId()), resource -> resource.getData() != null)) {
            cupTeams.add(team.getId());
        }
        // The cup holds eight teams, and of my league's final table, places 1 and 2 must be among
        // them while place 3 must not.
        assertEquals(8, cupTeams.size());
        assertTrue(cupTeams.contains(lastTable.get(0).getTeamId()));
        assertTrue(cupTeams.contains(lastTable.get(1).getTeamId()));
        assertFalse(cupTeams.contains(lastTable.get(2).getTeamId()));

        List<Trophy> trophies = await(repository.loadTrophiesForTournament(league.getId()),
                resource -> resource.getData() != null && resource.getData().size() == 4);
        for (Trophy trophy : trophies) {
            // Position is 1-based, so place p matches row p - 1 of the final table.
            assertEquals(lastTable.get(trophy.getPosition() - 1).getTeamId(), trophy.getTeamId());
        }
    }
}
