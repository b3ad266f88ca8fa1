package com.dalsavia.archeryleague.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// J2: the first run on an empty database imports the default format and home shows it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // each test has a new App and database file, so the singletons of the last one go
        for (Field instance : new Field[]{AppDatabase.class.getDeclaredField("sInstance"),
                DataRepository.class.getDeclaredField("sInstance"), AppData.class.getDeclaredField("INSTANCE")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunShowsTheImportedFormat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager countries = main.findViewById(R.id.country_pager);
        for (int i = 0; i < 600 && (text(main.getWindow().getDecorView(), R.id.match_home_team_name).isEmpty()
                || countries.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View home = main.getWindow().getDecorView();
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
        Set<String> leagues = new HashSet<>();
        for (int page = 0; page < 4; page++) {
            countries.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < countries.getChildCount(); i++) {
                leagues.add(text(countries.getChildAt(i), R.id.first_level_name));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("League 1", "League 2", "League 3", "League 4")), leagues);
    }
}
