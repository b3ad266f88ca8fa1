/*
 * Checks how the home screen reacts to app_dev values in the remote config: a new-version prompt,
 * an app lock screen and a control screen. Each test writes a config and starts MainActivity
 * through RemoteTests.startMain, which idles the main looper for the given time. It then reads
 * either the NewVersionFragment instances or the last started intent. The prompt's frequency is
 * driven through last_alert in the ArcheryLeague preferences. The lock is followed until a config
 * with applock 0 sends the lock screen back to home.
 */
package com.dalsavia.archeryleague.main.activity.base;

import static com.dalsavia.archeryleague.main.app.RemoteTests.config;
import static com.dalsavia.archeryleague.main.app.RemoteTests.fragments;
import static com.dalsavia.archeryleague.main.app.RemoteTests.idle;
import static com.dalsavia.archeryleague.main.app.RemoteTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.helper.ApplockActivity;
import com.dalsavia.archeryleague.main.activity.helper.ControlActivity;
import com.dalsavia.archeryleague.main.app.RemoteTests;
import com.dalsavia.archeryleague.main.fragment.NewVersionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

// The remote app_dev checks MainActivity runs (AppActivity.checkAppDev): new version, app lock, control.
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the app before storing the Me, so the Me lands in this test's database.
        RemoteTests.fresh();
        RemoteTests.seedMe();
    }

    @After
    public void tearDown() {
        // Clears the config file property and deletes the file, so later tests do not read this
        // test's values.
        RemoteTests.clear();
    }

    // The last screen started; the home screen runs its check once per config fetch, so older ones go.
    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the most recently started intent, and the clear drops any older ones so a later
        // call sees only new starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        // If nothing was started, intent is null and this line throws before the assert can
        // report.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newVersionIsShownOncePerFrequencyAndOpensTheStore() throws Exception {
        config("{\"app_dev\": {\"update\": 23}}");
        // Three seconds of idling let the config be read and the check show its prompt.
        MainActivity main = startMain(3000);
        List<NewVersionFragment> shown = fragments(main, NewVersionFragment.class);
        assertEquals(1, shown.size());

        shown.get(0).requireView().findViewById(R.id.approve_positive).performClick();
        // The positive answer opens a market URI for the app's own package.
        assertEquals("market://details?id=com.dalsavia.archeryleague", shadowOf(main).getNextStartedActivity().getDataString());

        // the default frequency is two hours: the next start does not ask again
        assertTrue(fragments(startMain(3000), NewVersionFragment.class).isEmpty());

        // with a frequency of 15 s, a start within it does not ask, a start after it asks once more
        config("{\"app_dev\": {\"update\": 23, \"updateFrequency\": 15000}}");
        assertTrue(fragments(startMain(3000), NewVersionFragment.class).isEmpty());
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ArcheryLeague", Context.MODE_PRIVATE);
        // Moving last_alert back by 15001 ms puts the last prompt just past the 15000 ms
        // frequency. commit writes synchronously, so the next start reads the new value.
        preferences.edit().putLong("last_alert", preferences.getLong("last_alert", 0) - 15001).commit();
        assertEquals(1, fragments(startMain(3000), NewVersionFragment.class).size());
    }

    @Test
    public void appLockHoldsUntilTheConfigNoLongerLocks() throws Exception {
        config("{\"app_dev\": {\"applock\": 22, \"applockMessage\": \"This version is closed.\", \"applockAction\": \"Update\"}}");
        MainActivity main = startMain(1000);
        // The lock takes the place of home: the lock screen is started and home finishes.
        Intent lock = next(main, ApplockActivity.class);
        assertTrue(main.isFinishing());

        // The lock screen is built from the very intent home started, so it gets whatever extras
        // home put in it.
        ApplockActivity applock = Robolectric.buildActivity(ApplockActivity.class, lock).setup().get();
        idle(500);
        assertEquals("This version is closed.", text(applock, R.id.applock_message));
        assertEquals("Update", text(applock, R.id.applock_action));
        // While the config still locks, the lock screen stays open.
        assertFalse(applock.isFinishing());
        applock.findViewById(R.id.applock_action).performClick();
        assertEquals("market://details?id=com.dalsavia.archeryleague", shadowOf(applock).getNextStartedActivity().getDataString());

        // A new home start is still sent to the lock screen.
        next(startMain(1000), ApplockActivity.class);

        config("{\"app_dev\": {\"applock\": 0}}");
        // The lock screen is reopened with the same intent after the config stops locking, and it
        // must then start MainActivity.
        applock = Robolectric.buildActivity(ApplockActivity.class, lock).setup().get();
        idle(500);
        next(applock, MainActivity.class);
        main = startMain(1000);
        // No start from home means the check let it through.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anotherPackageInControlOpensTheControlScreen() throws Exception {
        // The control value names a package other than the app's own.
        config("{\"app_dev\": {\"control\": \"com.dalsavia.archeryleague.official\"}}");
        MainActivity main = startMain(1000);
        Intent intent = next(main, ControlActivity.class);
        assertTrue(main.isFinishing());

        ControlActivity control = Robolectric.buildActivity(ControlActivity.class, intent).setup().get();
        // Only part of the message text is checked.
        assertTrue(text(control, R.id.applock_message).contains("not the official one"));
        control.findViewById(R.id.applock_action).performClick();
        // The store link opens the package named in the config, not the app's own.
        assertEquals("market://details?id=com.dalsavia.archeryleague.official", shadowOf(control).getNextStartedActivity().getDataString());
    }
}
