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
public class TrophyActivityTest {

    // J8 after two seasons my team won League 1 twice; the 2021 title comes with the refresh
    @Test
    public void showsMyTrophiesPerTournamentAndRefreshesThem() throws Exception {
        MainActivity home = FirstRun.twoSeasons();
        home.findViewById(R.id.trophy_link).performClick();
        TrophyActivity room = next(home, TrophyActivity.class);
        until(() -> rows(room.findViewById(R.id.content_list)).equals(Arrays.asList("League 1|2020|1")));
        assertEquals("Team 1-1", text(room, R.id.trophy_team_name));

        room.findViewById(R.id.team_icon).performClick();
        approve();
        until(() -> rows(room.findViewById(R.id.content_list)).equals(Arrays.asList("League 1|2021|1|2020|1")));
    }
}
