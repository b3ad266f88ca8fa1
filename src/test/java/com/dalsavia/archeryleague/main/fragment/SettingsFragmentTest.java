/*
 * Drives the app's screens under Robolectric through the FirstRun helpers to check two settings
 * actions end to end. One test plays a whole season, refreshes trophies from the settings dialog
 * and confirms, then expects the trophy room to list a single row. The other plays twenty weeks
 * and lowers the game-set count from 5 to 2, checking both the settings text and AppData. It then
 * simulates the next week and checks the scores of the cup's played round. Each test opens dialogs
 * from the home activity and reads its results from the activity that home starts next.
 */
package com.dalsavia.archeryleague.main.fragment;

import static com.dalsavia.archeryleague.main.activity.FirstRun.approve;
import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.TournamentActivity;
import com.dalsavia.archeryleague.main.activity.TrophyActivity;
import com.dalsavia.archeryleague.main.app.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    // at the end of the first season, whose trophies otherwise come with the next season's draw
    @Test
    public void refreshTrophiesGivesTheTrophiesOfTheFinishedSeason() throws Exception {
        MainActivity home = FirstRun.home();
        FirstRun.playSeason();
        home.findViewById(R.id.link_settings).performClick();
        dialog(R.id.link_refresh_trophies).findViewById(R.id.link_refresh_trophies).performClick();
        approve();

        home.findViewById(R.id.trophy_link).performClick();
        TrophyActivity room = next(home, TrophyActivity.class);
        // The list is polled rather than read once, so rows filled after the activity opens are
        // still seen; each row's fields are joined with '|'.
        until(() -> rows(room.findViewById(R.id.content_list)).equals(Arrays.asList("League 1|2020|1")));
    }

    // in week 21, when my team is out of the cups and home offers next_week
    @Test
    public void gameSetsAreKeptAndPlayTheSimulatedWeek() throws Exception {
        MainActivity home = FirstRun.home();
        FirstRun.playWeeks(20);
        home.findViewById(R.id.link_settings).performClick();
        Dialog settings = dialog(R.id.action_sets);
        assertEquals("Game Sets : 5", text(settings.getWindow().getDecorView(), R.id.action_sets));
        settings.findViewById(R.id.action_sets).performClick();
        // Picking the minimum option in the picker dialog drops the count from 5 to 2, which both
        // the settings text and the stored AppData value must then show.
        dialog(R.id.action_min).findViewById(R.id.action_min).performClick();
        assertEquals("Game Sets : 2", text(settings.getWindow().getDecorView(), R.id.action_sets));
        assertEquals(2, AppData.getInstance(home).getGameSets());

        until(() -> home.findViewById(R.id.next_week_holder).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.next_week).performClick();
        until(() -> home.findViewById(R.id.next_match_holder).getVisibility() == View.VISIBLE);
        // the first legs of the Main Cup's semi-finals, two sets each
        home.findViewById(R.id.main_tournament).performClick();
        TournamentActivity cup = next(home, TournamentActivity.class);
        View list = cup.findViewById(R.id.content_list);
        // Four rows are expected, of which only indices 1 and 2 are checked below as match rows.
        until(() -> rows(list).size() == 4);
        cup.findViewById(R.id.round_prev).performClick();
        // After stepping back a round, the wait also needs row 1 to split into five fields, so the
        // checks run on the played round and not on rows left over from the previous view.
        until(() -> rows(list).size() == 4 && rows(list).get(1).split("\\|").length == 5);
        for (String row : rows(list).subList(1, 3)) {
            List<String> texts = Arrays.asList(row.split("\\|"));
            // Fields 1 and 3 are taken as the two sides' set scores; with two sets a game their
            // sum can be at most 2, so 1 and 1 passes while 2 and 1 fails.
            assertTrue(row, Integer.parseInt(texts.get(1)) + Integer.parseInt(texts.get(3)) <= 2);
        }
    }
}
