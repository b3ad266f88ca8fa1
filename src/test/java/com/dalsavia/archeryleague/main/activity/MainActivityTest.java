/*
 * These tests check what home shows across a season of the default format. Each test starts from
 * FirstRun.home(), which resets the singletons, builds MainActivity and waits until the match card
 * is filled. FirstRun.playWeeks and playSeason then move the season on, and the tests compare the
 * exact texts home shows. Tournament tables are read by opening TournamentActivity from home and
 * reading its list rows through table and team.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.rows;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The first run on an empty database imports the default format and home shows it
    @Test
    public void firstRunShowsTheImportedFormat() throws Exception {
        MainActivity home = FirstRun.home();
        ViewPager countries = home.findViewById(R.id.country_pager);
        // The pager's adapter is set only once the countries have loaded, after the match card.
        until(() -> countries.getAdapter() != null);
        assertEquals("Team 1-1", text(home, R.id.me_name));
        assertEquals("SEASON: 2020", text(home, R.id.season_info));
        assertTrue(text(home, R.id.week_info).startsWith("WEEK: 1 "));
        assertEquals("0", text(home, R.id.coins_info));

        assertEquals(View.VISIBLE, home.findViewById(R.id.next_match_holder).getVisibility());
        assertEquals("League 1", text(home, R.id.match_tournament_name));
        assertEquals("Round: 1", text(home, R.id.match_tournament_round));
        assertTrue(Arrays.asList(text(home, R.id.match_home_team_name), text(home, R.id.match_away_team_name)).contains("Team 1-1"));

        assertEquals("Main Cup", text(home, R.id.main_tournament_name));
        assertEquals("Second Cup", text(home, R.id.main_tournament_second_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_tournament_second).getVisibility());

        // one page per country, each with its league
        assertEquals(4, countries.getAdapter().getCount());
        // A set is used because the pager keeps neighbouring pages as children, so the same league
        // is read on more than one page.
        Set<String> leagues = new HashSet<>();
        for (int page = 0; page < 4; page++) {
            countries.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Reads every page the pager currently holds, not only the one shown.
            for (int i = 0; i < countries.getChildCount(); i++) {
                leagues.add(text(countries.getChildAt(i), R.id.first_level_name));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("League 1", "League 2", "League 3", "League 4")), leagues);

        // the import's findMe calls replace my profile's source, so home follows me once
        MainViewModel viewModel = new ViewModelProvider(home, new MainViewModel.Factory(home.getApplication())).get(MainViewModel.class);
        // Reads MediatorLiveData's private source map; a size of 1 means exactly one source feeds
        // my profile. The ViewModelProvider with home returns the view model instance home already
        // uses.
        Field sources = MediatorLiveData.class.getDeclaredField("mSources");
        sources.setAccessible(true);
        assertEquals(1, ((SafeIterableMap<?, ?>) sources.get(viewModel.getMeLiveData())).size());
    }

    // In week 21: my team lost its cup groups, so it has no match in the cups' week and home offers next_week
    @Test
    public void nextWeekPlaysTheWeekAndShowsTheNewWeekAndMyNextMatch() throws Exception {
        MainActivity home = FirstRun.home();
        // Twenty weeks move the season from week 1 to week 21.
        FirstRun.playWeeks(20);
        until(() -> home.findViewById(R.id.next_week_holder).getVisibility() == View.VISIBLE);
        // The whole text is compared, including the spacing and the numbers in brackets.
        assertEquals("WEEK: 21    (192/12)", text(home, R.id.week_info));

        home.findViewById(R.id.next_week).performClick();
        until(() -> home.findViewById(R.id.next_match_holder).getVisibility() == View.VISIBLE);
        assertEquals("WEEK: 22    (192/8)", text(home, R.id.week_info));
        assertEquals("League 1", text(home, R.id.match_tournament_name));
        assertEquals("Round: 15", text(home, R.id.match_tournament_round));
        // my team has won its 14 league matches
        boolean homeSide = text(home, R.id.match_home_team_name).equals("Team 1-1");
        assertTrue(homeSide || text(home, R.id.match_away_team_name).equals("Team 1-1"));
        // The comparison uses whichever side of the match card shows my team; 42 points matches 14
        // wins at 3 points each.
        assertEquals("1", text(home, homeSide ? R.id.match_home_team_ranking : R.id.match_away_team_ranking));
        assertEquals("42", text(home, homeSide ? R.id.match_home_team_ranking_points : R.id.match_away_team_ranking_points));
    }

    // Once every league and groups match is played; the remote config gives 5 coins a season
    @Test
    public void startNewSeasonDrawsItWithThePromotionsAndAddsTheSeasonCoins() throws Exception {
        // The remote config is read from the file the "remoteconfig.file" property names, so it is
        // written before home builds the app; the finally block clears the property so later tests
        // don't see it.
        File config = File.createTempFile("remote", ".json");
        Files.write(config.toPath(), "{\"season_coins\": 5}".getBytes());
        System.setProperty("remoteconfig.file", config.getPath());
        try {
            MainActivity home = FirstRun.home();
            FirstRun.playSeason();
            until(() -> home.findViewById(R.id.start_season_holder).getVisibility() == View.VISIBLE);
            assertEquals("WEEK: 33    (0/0)", text(home, R.id.week_info));
            home.findViewById(R.id.first_level).performClick();
            // Waits until the league table shows 20 rows and keeps them, taken before the new
            // season changes the data.
            List<String> league = table(next(home, TournamentActivity.class), 20);

            home.findViewById(R.id.start_new_season).performClick();
            until(() -> home.findViewById(R.id.next_match_holder).getVisibility() == View.VISIBLE);
            assertEquals("SEASON: 2021", text(home, R.id.season_info));
            assertEquals("WEEK: 1    (528/60)", text(home, R.id.week_info));
            // The 5 coins come from the temporary config file.
            assertEquals("5", text(home, R.id.coins_info));
            assertEquals("Round: 1", text(home, R.id.match_tournament_round));

            // the first two of League 1 play the new Main Cup
            home.findViewById(R.id.main_tournament).performClick();
            String cup = table(next(home, TournamentActivity.class), 15).toString();
            // Rows 1 and 2 are taken as the top two teams; wrapping a name in "|" makes it match a
            // whole cell, so "Team 1-1" does not match inside "Team 1-10".
            assertTrue(cup, cup.contains("|" + team(league.get(1)) + "|") && cup.contains("|" + team(league.get(2)) + "|"));
        } finally {
            System.clearProperty("remoteconfig.file");
        }
    }

    private static List<String> table(TournamentActivity tournament, int rows) throws InterruptedException {
        // rows() lays the list out at 1080 px wide and up to 20000 px tall, so every row becomes a
        // child and can be counted; the list is then read again for the return value.
        until(() -> rows(tournament.findViewById(R.id.content_list)).size() == rows);
        return rows(tournament.findViewById(R.id.content_list));
    }

    private static String team(String row) {
        // Returns the first cell that starts with "Team "; for example "1|Team 1-1|42" gives "Team
        // 1-1". A row with no such cell is returned whole.
        return Arrays.stream(row.split("\\|")).filter(text -> text.startsWith("Team ")).findFirst().orElse(row);
    }
}
