/*
 * Checks TeamDao queries that join teams with season bindings, ranking rows, matches and trophies,
 * on an in-memory database rebuilt for each test. Helpers insert teams, bind them to season ids
 * and give them final positions. The tests expect tournament reads to return only bound teams and
 * rating reads to follow final positions. They also expect a team rename, and then a country
 * rename, to be carried into the other tables by separate DAO calls.
 */
package com.dalsavia.archeryleague.tournament.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;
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
public class TeamDaoTest {

    private AppDatabase db;
    private TeamDao dao;

    @Before
    public void setUp() {
        db = DaoTests.memoryDatabase();
        dao = db.getTeamDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts a team and returns its generated id as an int, which the other helpers use for
     * bindings, ranking rows and match sides.
     */
    private int team(String name, String country) {
        Team team = new Team(name);
        team.setCountry(country);
        return (int) dao.insert(team);
    }

    /**
     * Binds a team to a season id only; the binding's tournament id is left unset.
     */
    private void bind(int teamId, int seasonId) {
        TeamBind bind = new TeamBind();
        bind.setTeamId(teamId);
        bind.setSeasonId(seasonId);
        db.getTeamBindDao().insert(bind);
    }

    /**
     * Gives a team a ranking row for a season with a final position; no other statistics are set.
     */
    private void ranked(int teamId, int seasonId, int position) {
        RankingItem item = new RankingItem();
        item.setTeamId(teamId);
        item.setSeasonId(seasonId);
        item.setPosition(position);
        db.getRankingItemDao().insert(item);
    }

    @Test
    public void teamsOfATournamentAreThoseBoundToItsSeason() throws InterruptedException {
        int reds = team("Reds", "Italy");
        int blues = team("Blues", "Italy");
        int greens = team("Greens", "Spain");
        // Reds and Blues are bound to season 3 and Greens to season 4. So readForTournament(3) is
        // expected to give two teams with Blues first, and readByTournament(4) is expected to give
        // one.
        bind(reds, 3);
        bind(blues, 3);
        bind(greens, 4);

        List<Team> teams = dao.readForTournament(3);
        assertEquals(2, teams.size());
        assertEquals("Blues", teams.get(0).getName());
        assertEquals(1, DaoTests.await(dao.readByTournament(4), l -> true).size());
        // Both teams of the pair are expected back, one for each side of the match.
        assertEquals(2, DaoTests.await(dao.readTeamsForMatch(reds, greens), l -> true).size());
        // Three teams share two countries, and each country is expected once, Italy before Spain.
        assertEquals(List.of("Italy", "Spain"), DaoTests.await(dao.readCountries(), l -> true));
    }

    @Test
    public void teamsForRatingComeInTheirSeasonsFinalOrder() {
        int reds = team("Reds", "Italy");
        int blues = team("Blues", "Italy");
        int greens = team("Greens", "Italy");
        // Reds finish second and Blues first in season 3, so readForRating(3) should give Blues
        // and then Reds; Greens' season-4 row must be left out.
        ranked(reds, 3, 2);
        ranked(blues, 3, 1);
        ranked(greens, 4, 1);

        List<Team> teams = dao.readForRating(3);
        assertEquals(2, teams.size());
        assertEquals(blues, teams.get(0).getId());
        assertEquals(reds, teams.get(1).getId());
    }

    @Test
    public void renamesCascade() {
        int reds = team("Reds", "Italy");
        Tournament league = new Tournament();
        league.setCountry("Italy");
        TournamentDao tournamentDao = db.getTournamentDao();
        int leagueId = (int) tournamentDao.insert(league);
        // As the assertions below show, this match has Reds on side B and a side A named T5, which
        // the rename must leave alone.
        Match match = MatchDaoTest.match(7, 1, "A", 1, 5, reds, 0);
        db.getMatchDao().insert(match);
        Trophy trophy = new Trophy();
        trophy.setTeamId(reds);
        db.getTrophyDao().insert(trophy);

        // a team renamed as DataRepository.UpdateTeamNameAsyncTask does it
        Team team = dao.readTeamById(reds);
        team.setName("Crimson");
        // update returns the number of rows it changed, 1 here.
        assertEquals(1, dao.update(team));
        // Each stored copy of the team name is renamed by its own call, matched on the team id.
        db.getMatchDao().updateTeamAName(reds, "Crimson");
        db.getMatchDao().updateTeamBName(reds, "Crimson");
        db.getTrophyDao().updateTeamName(reds, "Crimson");
        assertEquals("Crimson", db.getMatchDao().readAllByPhaseAndRound(7, 1).get(0).getTeamB());
        assertEquals("T5", db.getMatchDao().readAllByPhaseAndRound(7, 1).get(0).getTeamA());
        assertEquals("Crimson", db.getTrophyDao().readAll().get(0).getName());

        // a country renamed as DataRepository.UpdateCountryNameAsyncTask does it: new name first
        String current = tournamentDao.getCurrentCountry(leagueId);
        // The old country name is read before either update runs, because both updates take the
        // new name first and match rows on the old one.
        tournamentDao.updateCountryName("Italia", current);
        dao.updateCountryName("Italia", current);
        assertEquals("Italia", tournamentDao.readTournamentById(leagueId).getCountry());
        assertEquals("Italia", dao.readTeamById(reds).getCountry());
    }
}
