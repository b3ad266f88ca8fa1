/*
 * Follows the league screen into its honours list, where each row holds a place, a team name and
 * the counts of first to fourth places. It waits for the league table's 20 rows and opens the
 * honours from the trophy room link. It checks the first row after one season, then regenerates
 * through the image click and approve and sums each place column. The same list, opened by a long
 * press on the season link, must match the first screen row for row.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.approve;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;

import com.dalsavia.archeryleague.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrophyTournamentActivityTest {

    // After two seasons: the 2020 trophies came with the 2021 draw, the 2021 ones come with a regeneration
    @Test
    public void countsTheFirstFourPlacesPerTeamAndRegeneratesThem() throws Exception {
        MainActivity home = FirstRun.twoSeasons();
        home.findViewById(R.id.first_level).performClick();
        TournamentActivity league = next(home, TournamentActivity.class);
        // Twenty rows show the league list has loaded before the trophy room link is clicked.
        until(() -> rows(league.findViewById(R.id.content_list)).size() == 20);

        league.findViewById(R.id.trophy_room).performClick();
        TrophyTournamentActivity honours = next(league, TrophyTournamentActivity.class);
        until(() -> rows(honours.findViewById(R.id.content_list)).size() == 4);
        assertEquals("League 1", text(honours, R.id.trophy_tournament_name));
        assertEquals("1|Team 1-1|1|||", rows(honours.findViewById(R.id.content_list)).get(0));

        honours.findViewById(R.id.trophy_tournament_image).performClick();
        approve();
        until(() -> rows(honours.findViewById(R.id.content_list)).get(0).equals("1|Team 1-1|2|||"));
        // each place counted once a season
        int[] counts = new int[4];
        for (String row : rows(honours.findViewById(R.id.content_list))) {
            // The -1 limit keeps trailing empty fields, so "1|Team 1-1|2|||" still splits into six
            // parts and texts[5] exists.
            String[] texts = row.split("\\|", -1);
            for (int place = 0; place < 4; place++) {
                // Columns 2 to 5 hold the counts for first to fourth place, and an empty column
                // counts as zero. Two seasons give each place twice across the rows, so every sum
                // is 2.
                counts[place] += texts[2 + place].isEmpty() ? 0 : Integer.parseInt(texts[2 + place]);
            }
        }
        assertEquals("[2, 2, 2, 2]", Arrays.toString(counts));

        // the same honours from a long press on the season link
        league.findViewById(R.id.season_link).performLongClick();
        TrophyTournamentActivity again = next(league, TrophyTournamentActivity.class);
        // The comparison is against the first screen's current rows, which already hold the
        // regenerated counts.
        until(() -> rows(again.findViewById(R.id.content_list)).equals(rows(honours.findViewById(R.id.content_list))));
    }
}
