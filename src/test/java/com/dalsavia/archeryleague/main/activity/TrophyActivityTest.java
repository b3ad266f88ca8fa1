/*
 * Drives the trophy screen from a two-season home built by FirstRun, then checks its adapter on
 * its own. The first test rewrites the stored trophies with raw SQL and opens the screen from the
 * home link. It then waits for the list rows and checks the team name and the season cell's
 * background colour. A click on the team icon, followed by approve, rebuilds the rows. The second
 * test binds one view holder twice to check that the grid span is set again for the second room.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.approve;
import static com.dalsavia.archeryleague.main.activity.FirstRun.exec;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.TrophyRoomAdapter;
import com.dalsavia.archeryleague.tournament.model.Trophy;
import com.dalsavia.archeryleague.tournament.model.TrophyRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrophyActivityTest {

    // After two seasons my team won League 1 twice; the 2021 title comes with the refresh
    @Test
    public void showsMyTrophiesPerTournamentAndRefreshesThem() throws Exception {
        MainActivity home = FirstRun.twoSeasons();
        // stored as runner-up: the season shows its tournament's colour (League 1's gold), the position its own
        exec("UPDATE trophy SET position = 2");
        home.findViewById(R.id.trophy_link).performClick();
        TrophyActivity room = next(home, TrophyActivity.class);
        // until polls, so the rows are compared only once the list has been filled, since a plain
        // assert could run before the data arrives.
        until(() -> rows(room.findViewById(R.id.content_list)).equals(Arrays.asList("League 1|2020|2")));
        assertEquals("Team 1-1", text(room, R.id.trophy_team_name));
        TextView season = room.findViewById(R.id.trophy_item_season);
        // The season cell's background must be a GradientDrawable for this cast, and its fill is
        // read as the default colour of its colour state list.
        assertEquals(Color.parseColor("#D6AF36"), ((GradientDrawable) season.getBackground()).getColor().getDefaultColor());

        room.findViewById(R.id.team_icon).performClick();
        approve();
        // After the refresh both seasons show with position 1, so the runner-up rewrite above no
        // longer appears in the rows.
        until(() -> rows(room.findViewById(R.id.content_list)).equals(Arrays.asList("League 1|2021|1|2020|1")));
    }

    // a room holder reused for a room of four trophies or fewer goes back to one row
    @Test
    public void aReusedRoomHolderFitsTheSmallerRoom() {
        // The adapter inflates themed layouts, so the bare application context is wrapped with the
        // app theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TrophyRoom big = new TrophyRoom("League 1", "#D6AF36");
        // Nine trophies put the first room above four, so binding it sets a wider grid, while the
        // second room holds a single trophy.
        for (int i = 0; i < 9; i++) {
            big.addTrophy(new Trophy());
        }
        TrophyRoom small = new TrophyRoom("Main Cup", "#12213D");
        small.addTrophy(new Trophy());
        // The rooms are wrapped in an ArrayList because Arrays.asList gives a fixed-size list.
        TrophyRoomAdapter adapter = new TrophyRoomAdapter(context, new ArrayList<>(Arrays.asList(big, small)), 0, true, true);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding position 0 and then position 1 on the same holder repeats a RecyclerView reuse,
        // so the span count left by the nine-trophy room must be reset for the one-trophy room.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        RecyclerView trophies = holder.itemView.findViewById(R.id.trophies);
        assertEquals(1, ((GridLayoutManager) trophies.getLayoutManager()).getSpanCount());
    }
}
