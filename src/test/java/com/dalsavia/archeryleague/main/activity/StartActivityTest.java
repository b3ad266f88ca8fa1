/*
 * Drives StartActivity under Robolectric through its routes to MainActivity: a host already kept
 * in AppData, a host read from the remote-config file named by a system property, and the
 * five-second fallback or a tap on the message when no config arrives. setUp clears the AppData
 * singleton by reflection and tearDown clears the property, so each test begins with no stored
 * host and no file. Every test calls remoteConfig before start(), and start() idles the main
 * looper so that work posted during setup has run before the asserts.
 */
package com.dalsavia.archeryleague.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

// The launcher screen reaches MainActivity in each of its ways.
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * A host JSON whose api URL the fetch test reads back through getHost().getApi() after
     * wrapping it under a "host" key.
     */
    private static final String HOST = "{\"api\":\"https://api.example/v2/\",\"v\":2}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // each test has a new App, so the AppData of the last one goes
        Field instance = AppData.class.getDeclaredField("INSTANCE");
        // INSTANCE is not public, so reflection must open it; the null target in set() works
        // because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // System properties outlive a test in the same JVM, so a leftover path would feed the next
        // test's fetch.
        System.clearProperty("remoteconfig.file");
    }

    // the Remote Config stand-in reads this file on each fetch
    private void remoteConfig(String text) throws Exception {
        // TemporaryFolder deletes this file when the test ends, which is why a new one is made for
        // each call.
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    private StartActivity start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idle() runs only the tasks that are due now, so a delayed launch such as the five-second
        // one stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    private static void assertMainStarted(StartActivity start) {
        // Null when no activity was started, and getComponent() then throws, which fails the test.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static AppData appData() {
        return AppData.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedHostOpensMainAtOnce() throws Exception {
        remoteConfig("unreadable");  // so no fetch can open it
        appData().setHost(HOST);
        assertMainStarted(start());
    }

    @Test
    public void fetchedConfigStoresTheHostAndOpensMain() throws Exception {
        remoteConfig("{\"host\":" + HOST + "}");
        // Nothing is stored yet, so a host present after start can only have come from the fetch.
        assertFalse(appData().hasHost());
        assertMainStarted(start());
        assertEquals("https://api.example/v2/", appData().getHost().getApi());
    }

    @Test
    public void withoutConfigMainOpensAfterFiveSeconds() throws Exception {
        remoteConfig("unreadable");
        StartActivity start = start();
        // Only due tasks ran inside start(), so the delayed launch has not fired yet.
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertMainStarted(start);
        assertFalse(appData().hasHost());
    }

    @Test
    public void tapOnMessageOpensMain() throws Exception {
        remoteConfig("unreadable");
        StartActivity start = start();
        start.findViewById(R.id.message).performClick();
        assertMainStarted(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity consumes the start it returns, so null here means the timer
        // queued no second MainActivity once the tap had opened it.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
