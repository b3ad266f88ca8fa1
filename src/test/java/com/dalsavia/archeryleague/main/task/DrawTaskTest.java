/*
 * Runs the import and draw tasks directly on an in-memory Room database and checks the tables and
 * fixtures they produce, then calls Generator's static layout helpers on their own. The draw test
 * imports a bundled JSON asset and draws once. For each of the six tournaments, it then compares
 * the teams bound to the season with the first phase's ranking items and matches. The generator
 * test pins group labels, a round count, and the round and tie numbers of knockout matches.
 */
package com.dalsavia.archeryleague.main.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.DaoTests;
import com.dalsavia.archeryleague.tournament.helper.Generator;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawTaskTest {

    @Test
    public void leaguesAndCupGroupsAreDrawnFromTheirOwnTeamsHomeAndAway() throws Exception {
        AppDatabase db = DaoTests.memoryDatabase();
        // doInBackground is called on the test thread, so the import has finished before the draw
        // reads its data.
        assertTrue(new ImportTaskNew(db).doInBackground(TaskTests.asset("tournaments1x4x12.json")));
        new DrawTask(db).doInBackground();

        List<Tournament> tournaments = db.getTournamentDao().readAllTournaments();
        assertEquals(6, tournaments.size());
        for (Tournament tournament : tournaments) {
            Phase phase = db.getPhaseDao().readPhaseBySeasonAndType(tournament.getSeasonId(), 1);
            Set<Integer> bound = new HashSet<>();
            for (TeamBind bind : db.getTeamBindDao().readForSeason(tournament.getId(), tournament.getSeason())) {
                bound.add(bind.getTeamId());
            }
            // every slot of the table gets one of the tournament's own teams, each once
            Map<Integer, String> groupOf = new HashMap<>();
            List<RankingItem> items = db.getRankingItemDao().readForPhase(phase.getId());
            for (RankingItem item : items) {
                groupOf.put(item.getTeamId(), item.getGroupa());
            }
            assertEquals(bound, groupOf.keySet());
            // Keys equal to the bound set plus equal sizes means no team has two ranking items in
            // the phase.
            assertEquals(items.size(), bound.size());

            // within a group each team meets each other once at home and once away, one match a round
            Set<String> pairs = new HashSet<>();
            Set<String> roundTeams = new HashSet<>();
            for (Match match : db.getMatchDao().readForPhase(phase.getId())) {
                assertEquals(match.getGroupa(), groupOf.get(match.getTeamAid()));
                assertEquals(match.getGroupa(), groupOf.get(match.getTeamBid()));
                // Pairs are ordered as home:away, so A:B and B:A are separate entries; a repeated
                // fixture makes add return false and fails the test.
                assertTrue(pairs.add(match.getTeamAid() + ":" + match.getTeamBid()));
                // Keying by round and team lets a team appear at most once per round, on either
                // side.
                assertTrue(roundTeams.add(match.getRound() + ":" + match.getTeamAid()));
                assertTrue(roundTeams.add(match.getRound() + ":" + match.getTeamBid()));
            }
            int groupSize = items.size() / phase.getGroupsNum();
            // Each group holds g*(g-1) ordered pairs; one group of 12 gives 1*12*11 = 132, every
            // pairing home and away. The integer division assumes the groups are of equal size.
            assertEquals(phase.getGroupsNum() * groupSize * (groupSize - 1), pairs.size());
        }
    }

    @Test
    public void generatorLaysOutGroupsRoundsAndKnockoutStages() {
        String[][] groups = Generator.generateGroupsFromFormat(new int[]{2, 2, 2, 2, 2, 2, 2, 2});
        // The eighth group's second slot is labelled H2: the group letter followed by the slot
        // number.
        assertEquals("H2", groups[7][1]);
        assertEquals(3, Generator.calculateGroupRounds(false, 11, 4));

        // semi-finals in round 1, then the third place and the final with no empty round
        Match[][] single = Generator.roundKnockout(1, 2, 1, 1, 2020);
        assertEquals(2, single[1][0].getRound());
        assertEquals(3, single[2][0].getRound());

        // both legs of a tie keep the tie's number
        Match[][] twoLegs = Generator.roundKnockout(1, 2, 1, 2, 2020);
        for (int i = 0; i < 4; i++) {
            // Indices 0 to 3 give tie numbers 1, 1, 2, 2, so the two legs of a tie sit next to
            // each other in stage 0.
            assertEquals(i / 2 + 1, twoLegs[0][i].getNumber());
        }
    }
}
