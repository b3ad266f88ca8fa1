/*
 * Checks TournamentDao queries that depend on team bindings and on the priority given to the
 * user's tournament, using an in-memory database rebuilt for each test. A helper stores each
 * tournament and writes the generated id back onto the object, so that bindings and team rows can
 * refer to it.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TournamentDaoTest {

    private AppDatabase db;
    private TournamentDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getTournamentDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Stores a tournament with a name, a type and a current season id, then sets the generated id
     * on the object.
     */
    private Tournament tournament(String name, int type, int seasonId) {
        Tournament tournament = new Tournament();
        tournament.setName(name);
        tournament.setType(type);
        tournament.setSeasonId(seasonId);
        tournament.setId((int) dao.insert(tournament));
        return tournament;
    }

    private void bind(int teamId, Tournament tournament, int seasonId) {
        TeamBind bind = new TeamBind();
        bind.setTeamId(teamId);
        bind.setTournamentId(tournament.getId());
        bind.setSeasonId(seasonId);
        db.getTeamBindDao().insert(bind);
    }

    @Test
    public void activeTournamentOfMyTeamPerType() throws InterruptedException {
        Tournament cup = tournament("Cup", 2, 10);
        Tournament other = tournament("Other League", 1, 20);
        Tournament league = tournament("League", 1, 30);
        bind(7, cup, 10);
        // This binding names season 19 while Other League's season is 20. League's binding matches
        // its season 30, and League is the answer expected for type 1.
        bind(7, other, 19);
        bind(7, league, 30);

        // Team 7 is bound to one type-2 tournament and two type-1 tournaments; the query is
        // expected to pick by type and by the binding's season matching the tournament's season.
        assertEquals("League", DaoTests.await(dao.readTournamentByTeamBind(7, 1), t -> true).getName());
        assertEquals("Cup", DaoTests.await(dao.readTournamentByTeamBind(7, 2), t -> true).getName());
    }

    @Test
    public void myTeamsLeagueComesFirst() throws InterruptedException {
        tournament("Cup", 2, 10);
        tournament("League A", 1, 20);
        Tournament mine = tournament("League B", 1, 30);
        Team team = new Team("Reds");
        // The team belongs to League B, so setMyTournament(teamId) is expected to move that league
        // ahead.
        team.setTournamentId(mine.getId());
        int teamId = (int) db.getTeamDao().insert(team);

        // as ImportTaskNew does it after an import
        dao.resetPriorities();
        // Priorities are cleared before the team's tournament is raised, so a tournament chosen
        // earlier does not stay ahead.
        dao.setMyTournament(teamId);

        List<Tournament> all = DaoTests.await(dao.readAll(), l -> l.size() == 3);
        // The expected order is League B, then Cup ahead of League A.
        assertEquals("League B", all.get(0).getName());
        assertEquals("Cup", all.get(1).getName());
        // Exactly one stored tournament is named Cup.
        assertEquals(1, dao.countTournamentWithName("Cup"));
    }
}
