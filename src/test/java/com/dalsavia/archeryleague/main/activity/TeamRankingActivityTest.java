/*
 * Checks the team ranking screen, reached from the home settings dialog after two played seasons,
 * in its team view, its country view and its season, last-five and all-time views, before and
 * after a refresh. FirstRun.rows gives each list row as its texts joined by "|", and until polls
 * each condition, so every check waits for the asynchronous loads. The country means are computed
 * from the team rows on screen, so they follow whatever points the team list shows.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.approve;
import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TeamRankingActivityTest {

    // After two seasons; my team lost its Main Cup games both times, so it has the level 1 award alone: 4 points a season
    @Test
    public void ranksTeamsAndCountriesBySeasonLastFiveAndAllTimeAndRefreshes() throws Exception {
        MainActivity home = FirstRun.twoSeasons();
        home.findViewById(R.id.link_settings).performClick();
        dialog(R.id.link_rank).findViewById(R.id.link_rank).performClick();
        TeamRankingActivity ranking = next(home, TeamRankingActivity.class);
        View list = ranking.findViewById(R.id.content_list);
        // 16 team rows, and my team at 4.00 shows the season view is on.
        until(() -> rows(list).size() == 16 && mine(list, "4.00"));

        // countries: the mean of their teams' points
        Map<String, Float> sums = new LinkedHashMap<>();
        Map<String, Integer> teams = new LinkedHashMap<>();
        for (String row : rows(list)) {
            // Team rows end with abbreviation, team, country and points, so index 3 is the country
            // and 4 the points.
            String[] texts = row.split("\\|");
            sums.merge(texts[3], Float.parseFloat(texts[4]), Float::sum);
            teams.merge(texts[3], 1, Integer::sum);
        }
        ranking.findViewById(R.id.action_countries).performClick();
        until(() -> rows(list).size() == 4);
        for (String row : rows(list)) {
            String[] texts = row.split("\\|");
            // Country rows hold the name at 1 and the mean at 2; for example, teams at 4.00 and
            // 2.00 give "3.00". The row text serves as the failure message.
            assertEquals(row, String.format("%.2f", sums.get(texts[1]) / teams.get(texts[1])), texts[2]);
        }
        ranking.findViewById(R.id.action_teams).performClick();

        // a refresh ranks every season (so far only the one on show), then shows that season again
        ranking.findViewById(R.id.action_all).performClick();
        ranking.findViewById(R.id.action_refresh).performClick();
        approve();
        // The season label turning green is what marks the end of the refresh here.
        until(() -> ((TextView) ranking.findViewById(R.id.action_season)).getCurrentTextColor() == ranking.getResources().getColor(R.color.green)
                && mine(list, "4.00"));
        // The refresh button is hidden once the refresh has run.
        assertEquals(View.GONE, ranking.findViewById(R.id.action_refresh).getVisibility());
        ranking.findViewById(R.id.action_all).performClick();
        // Two seasons of 4 points give 8.00 all-time; last five also spans both seasons, so it
        // shows 8.00 too.
        until(() -> mine(list, "8.00"));
        ranking.findViewById(R.id.action_season).performClick();
        until(() -> mine(list, "4.00"));
        ranking.findViewById(R.id.action_five).performClick();
        until(() -> mine(list, "8.00"));
    }

    // my team's row shows these points
    private static boolean mine(View list, String points) {
        // endsWith ignores the leading columns, so the rank position does not affect the match.
        return rows(list).stream().anyMatch(row -> row.endsWith("|Te|Team 1-1|Country 1|" + points));
    }
}
