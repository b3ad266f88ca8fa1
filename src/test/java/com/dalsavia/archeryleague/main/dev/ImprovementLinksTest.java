/*
 * Opens the settings screen from MainActivity under a remote config that carries a privacy link
 * and a mail address. It then reads the intents the two links start from Robolectric's record of
 * started activities. Before each test RemoteTests resets state and seeds a profile row, and
 * afterwards it clears them again.
 */
package com.dalsavia.archeryleague.main.dev;

import static com.dalsavia.archeryleague.main.app.RemoteTests.config;
import static com.dalsavia.archeryleague.main.app.RemoteTests.fragments;
import static com.dalsavia.archeryleague.main.app.RemoteTests.idle;
import static com.dalsavia.archeryleague.main.app.RemoteTests.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.RemoteTests;
import com.dalsavia.archeryleague.main.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Settings' privacy and contact links: the intents Improvement builds from the remote privacy and mail values.
@RunWith(RobolectricTestRunner.class)
public class ImprovementLinksTest {

    @Before
    public void setUp() throws Exception {
        RemoteTests.fresh();
        RemoteTests.seedMe();
    }

    @After
    public void tearDown() {
        RemoteTests.clear();
    }

    @Test
    public void privacyOpensTheRemoteLinkAndContactMailsTheRemoteAddress() throws Exception {
        config("{\"privacy\": \"https://league.example/privacy\", \"mail\": \"help@league.example\"}");
        MainActivity main = startMain(1000);
        main.findViewById(R.id.link_settings).performClick();
        // Idling lets the fragment transaction finish before SettingsFragment is looked up.
        idle(500);
        View settings = fragments(main, SettingsFragment.class).get(0).requireView();

        settings.findViewById(R.id.link_privacy).performClick();
        // getNextStartedActivity takes the recorded intents in order, so each click is followed by
        // exactly one read.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://league.example/privacy", view.getDataString());

        settings.findViewById(R.id.link_problem).performClick();
        // The mail intent is wrapped in a chooser, so the send intent itself is taken from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The message/rfc822 type marks the intent as an email message, and the recipient list
        // must hold exactly the remote mail value.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"help@league.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Of the body, only the line that names the app package is checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Package: com.dalsavia.archeryleague"));
    }
}
