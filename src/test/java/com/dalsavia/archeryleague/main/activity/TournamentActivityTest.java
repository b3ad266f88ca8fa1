/*
 * Plays three weeks from a fresh home screen, then checks the cup screen: its group tables, the
 * round switcher, the play button for my match, the short-table choice kept between visits, and
 * the phase and season pickers, and finally the league table. Each screen loads asynchronously, so
 * every check polls with until over rows, which gives each list row as its texts joined by "|".
 * The first cup activity stays in use after a second one is opened from home.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.tap;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavia.archeryleague.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TournamentActivityTest {

    // After two league weeks and the cups' first groups week (my team lost its cup match 0:3)
    @Test
    public void showsTheCupGroupsRoundsTableSizePhasesSeasonsAndTheLeagueTable() throws Exception {
        MainActivity home = FirstRun.home();
        FirstRun.playWeeks(3);

        home.findViewById(R.id.main_tournament).performClick();
        TournamentActivity cup = next(home, TournamentActivity.class);
        // 15 rows: header A, six rows, header B, six rows and an empty last row, as the next
        // asserts show.
        until(() -> rows(list(cup)).size() == 15);
        assertEquals("Main Cup", cup.getSupportActionBar().getTitle());
        assertEquals("2", text(cup, R.id.round_current));
        List<String> rows = rows(list(cup));
        assertEquals(Arrays.asList("A", "B", ""), Arrays.asList(rows.get(0), rows.get(7), rows.get(14)));
        // My team: one game, one loss, 0:3 goals, -3 and no points.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.endsWith("|Team 1-1|1|0|0|1|0|3|-3|0")));

        // my match of round 2 opens the game
        for (int i = 0; i < list(cup).getChildCount(); i++) {
            View play = list(cup).getChildAt(i).findViewById(R.id.match_item_play);
            if (play != null && rows.get(i).contains("Team 1-1")) {
                play.performClick();
            }
        }
        Intent game = shadowOf(cup).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());

        cup.findViewById(R.id.round_prev).performClick();
        // Round 1 holds my 0:3 loss, shown with my team first or last depending on side.
        until(() -> rows(list(cup)).stream().anyMatch(row -> row.matches("Team 1-1\\|0\\|:\\|3\\|.*|.*\\|3\\|:\\|0\\|Team 1-1")));
        assertEquals("1", text(cup, R.id.round_current));

        cup.findViewById(R.id.table_size).performClick();
        // The short table ends with just two numbers after the team.
        until(() -> rows(list(cup)).stream().anyMatch(row -> row.endsWith("|Team 1-1|1|0")));
        assertEquals("Short table", text(cup, R.id.table_size));
        // kept for the next visit, where a tap gives the full table again
        home.findViewById(R.id.main_tournament).performClick();
        TournamentActivity again = next(home, TournamentActivity.class);
        until(() -> rows(list(again)).stream().anyMatch(row -> row.endsWith("|Team 1-1|1|0")));
        assertEquals("Short table", text(again, R.id.table_size));
        again.findViewById(R.id.table_size).performClick();
        until(() -> rows(list(again)).stream().anyMatch(row -> row.endsWith("|Team 1-1|1|0|0|1|0|3|-3|0")));

        cup.findViewById(R.id.phase_view).performClick();
        View phases = dialog(R.id.content_list).findViewById(R.id.content_list);
        until(() -> rows(phases).equals(Arrays.asList("Groups", "Knockout")));
        tap(phases, 1);
        // Knockout: a 1/2 header, two pairings still named by group place, and an empty last row;
        // the round resets to 1.
        until(() -> rows(list(cup)).equals(Arrays.asList("1/2", "A1|:|B2", "B1|:|A2", "")));
        assertEquals("1", text(cup, R.id.round_current));

        cup.findViewById(R.id.season_link).performClick();
        View seasons = dialog(R.id.content_list).findViewById(R.id.content_list);
        // Only the 2020 season exists so far.
        until(() -> rows(seasons).equals(Arrays.asList("2020")));
        tap(seasons, 0);
        // Picking it brings back the groups at round 2.
        until(() -> rows(list(cup)).size() == 15 && text(cup, R.id.round_current).equals("2"));

        home.findViewById(R.id.first_level).performClick();
        TournamentActivity league = next(home, TournamentActivity.class);
        // 20 rows: a header, 12 table rows, 6 more rows and a last one.
        until(() -> rows(list(league)).size() == 1 + 12 + 6 + 1);
        assertEquals("League 1", league.getSupportActionBar().getTitle());
        // First place after two league wins: 2 played, 2 won, 6:0 goals, +6 and 6 points.
        assertTrue(rows(list(league)).get(1), rows(list(league)).get(1).matches("1\\|.*\\|Team 1-1\\|2\\|2\\|0\\|0\\|6\\|0\\|6\\|6"));
    }

    private static ViewGroup list(TournamentActivity tournament) {
        return tournament.findViewById(R.id.content_list);
    }
}
