/*
 * Starts three ad-bearing screens under a JSON remote config and checks what they show and what
 * AdData counts. setUp resets the app, stores a Me, writes the config and sets the mod one below
 * the value the screen's start turns into an interstitial time. Each test registers a fragment
 * callback to count wait dialogs and idles the main looper for a set time. It then checks the
 * banner or native container, the per-place show counts, and that one wait dialog was started and
 * none is left.
 */
package com.dalsavia.archeryleague.main.activity.base;

import static com.dalsavia.archeryleague.main.app.RemoteTests.config;
import static com.dalsavia.archeryleague.main.app.RemoteTests.fragments;
import static com.dalsavia.archeryleague.main.app.RemoteTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.GameActivity;
import com.dalsavia.archeryleague.main.activity.TeamsActivity;
import com.dalsavia.archeryleague.main.activity.TournamentActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.RemoteTests;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdStats;
import com.dalsavia.archeryleague.main.fragment.WaitFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Banners, interstitials and the native ad of the screens, through AmdActivity's holders and the Mob controllers on the ad stand-ins.
@RunWith(RobolectricTestRunner.class)
public class AmdActivityTest {

    // every second screen start is an interstitial time; each place has the formats the code asks for there
    private static final String ADS = "{\"ad_mod\": {\"mod\": 2, \"delay\": 100}, \"ad_remote_a\": {\"places\": ["
            + "{\"id\": 1000, \"items\": [" + item(300) + ", " + item(700) + "]},"
            + "{\"id\": 2000, \"items\": [" + item(100) + ", " + item(300) + "]},"
            + "{\"id\": 3000, \"items\": [" + item(100) + ", " + item(300) + "]}]}}";

    private Context app;
    /**
     * This counts WaitFragment starts since countWaits was called, and assertWaitClosed expects
     * exactly one. As an instance field it starts at zero for each test.
     */
    private int waits;

    private static String item(int type) {
        // Each item offers one network, id 10, with a limit of 5, and its type is used below as
        // the format key of the show counts.
        return "{\"type\": " + type + ", \"networks\": [{\"id\": 10, \"limit\": 5}]}";
    }

    @Before
    public void setUp() throws Exception {
        // fresh must come before seedMe, so the Me is stored in the new App's database.
        RemoteTests.fresh();
        RemoteTests.seedMe();
        config(ADS);
        app = RuntimeEnvironment.getApplication();
        AppData.getInstance(app).setMod(1);  // the screen's onStart makes it 2
    }

    @After
    public void tearDown() {
        RemoteTests.clear();
    }

    private int shows(int place, int type) {
        // Stats are keyed by place and format through AdStats.createId, and a pair never shown has
        // no entry, which is read as zero.
        AdStats stats = AdData.getInstance(app).getAdItemStats(AdStats.createId(place, type));
        return stats == null ? 0 : stats.getShow();
    }

    // Counts the wait dialogs the screen shows from now on.
    private void countWaits(AmdActivity screen) {
        // The false argument limits the callback to this manager and leaves out fragments nested
        // in other fragments, so only the screen's own wait dialogs are counted.
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof WaitFragment) waits++;
            }
        }, false);
    }

    private void assertWaitClosed(AmdActivity screen) {
        assertEquals(1, waits);
        // fragments also searches nested managers, so a wait dialog left anywhere fails this
        // check.
        assertTrue(fragments(screen, WaitFragment.class).isEmpty());
    }

    private static void assertBanner(AmdActivity screen) {
        ViewGroup container = screen.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Only the container's first child is checked, and it must be an AdView.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tournamentShowsBannerAndInterstitialAndCountsThem() {
        AmdActivity screen = Robolectric.buildActivity(TournamentActivity.class,
                new Intent(app, TournamentActivity.class).putExtra("id", 1)).setup().get();
        countWaits(screen);
        // A second of idling, longer than the 100 the config gives as its delay, lets the posted
        // ad work run before the asserts.
        idle(1000);

        assertBanner(screen);
        // Place 2000 lists formats 100 and 300, and each is counted once.
        assertEquals(1, shows(2000, 100));
        assertEquals(1, shows(2000, 300));
        assertWaitClosed(screen);
    }

    @Test
    public void teamsInterstitialWithoutAdConfigOrAdUnitStillClosesTheWaitDialog() throws Exception {
        // An empty object has neither ad_mod nor places, yet the wait dialog must still open once
        // and close.
        config("{}");
        AppData.getInstance(app).setMod(7);  // the default mod is 8
        AmdActivity screen = Robolectric.buildActivity(TeamsActivity.class).setup().get();
        countWaits(screen);
        idle(2500);
        assertWaitClosed(screen);

        // place 3000 has no interstitial ad unit (AdBoard)
        config(ADS);
        // The first screen's dialog was already counted, so the counter is reset and the new
        // screen gets its own registration.
        waits = 0;
        screen = Robolectric.buildActivity(TeamsActivity.class).setup().get();
        countWaits(screen);
        idle(1000);
        assertBanner(screen);
        assertEquals(1, shows(3000, 100));
        // Format 300 is listed for place 3000 but counts zero, since nothing is shown without an
        // ad unit, and the wait still closes.
        assertEquals(0, shows(3000, 300));
        assertWaitClosed(screen);
    }

    @Test
    public void gameShowsTheNativeAdOrAnInterstitial() {
        GameActivity screen = Robolectric.buildActivity(GameActivity.class).setup().get();
        countWaits(screen);
        idle(500);
        // as GameActivity.showAd after a match: a native ad, and an interstitial every fifth week
        screen.showNative(1000);
        idle(500);
        ViewGroup container = screen.findViewById(R.id.native_ad_holder);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        // Place 1000 lists 300 and 700, and the native call counts only 700, leaving 300 for the
        // interstitial below.
        assertEquals(1, shows(1000, 700));

        // interstitialate is called directly, so the test does not depend on the week rule.
        screen.interstitialate(1000);
        idle(1000);
        assertEquals(1, shows(1000, 300));
        assertWaitClosed(screen);
    }
}
