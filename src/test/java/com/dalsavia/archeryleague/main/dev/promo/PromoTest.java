/*
 * Each test writes an app_active remote value, starts MainActivity through startMain and checks
 * which prompt fragment appears and what its buttons start. A further startMain with the same
 * value checks that the prompt is not shown again. Prompts are found by counting fragments of a
 * type in the activity, and single insists on exactly one. fromSettings reaches the same prompt
 * through a settings link, which the tests expect to work even when the remote value no longer
 * raises it.
 */
package com.dalsavia.archeryleague.main.dev.promo;

import static com.dalsavia.archeryleague.main.app.RemoteTests.config;
import static com.dalsavia.archeryleague.main.app.RemoteTests.fragments;
import static com.dalsavia.archeryleague.main.app.RemoteTests.idle;
import static com.dalsavia.archeryleague.main.app.RemoteTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.RemoteTests;
import com.dalsavia.archeryleague.main.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The prompts MainActivity raises for a new remote app_active value (AppActivity.checkRemoteActive), and Settings' share and rate links.
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    private static final String STORE = "details?id=com.dalsavia.archeryleague";

    @Before
    public void setUp() throws Exception {
        RemoteTests.fresh();
        RemoteTests.seedMe();
    }

    @After
    public void tearDown() {
        RemoteTests.clear();
    }

    private static <T extends Fragment> T single(MainActivity main, Class<T> type) {
        List<T> shown = fragments(main, type);
        // The fragment's simple name is the assertion message, so a failure says which prompt was
        // missing or doubled.
        assertEquals(type.getSimpleName(), 1, shown.size());
        return shown.get(0);
    }

    private static <T extends Fragment> T fromSettings(MainActivity main, int link, Class<T> type) {
        main.findViewById(R.id.link_settings).performClick();
        // Each click changes fragments, so the looper is idled before the next lookup.
        idle(500);
        single(main, SettingsFragment.class).requireView().findViewById(link).performClick();
        idle(500);
        return single(main, type);
    }

    @Test
    public void remoteMessageShowsOnceAndOkClosesIt() throws Exception {
        config("{\"app_active\": {\"remoteMessage\": \"Season two starts on Monday\"}}");
        MainActivity main = startMain(3000);
        View view = single(main, RemoteMessageFragment.class).requireView();
        assertEquals("Season two starts on Monday", ((TextView) view.findViewById(R.id.remote_message)).getText().toString());

        view.findViewById(R.id.info_ok).performClick();
        idle(500);
        assertTrue(fragments(main, RemoteMessageFragment.class).isEmpty());
        // A second start with the same remoteMessage must not show the message again.
        assertTrue(fragments(startMain(3000), RemoteMessageFragment.class).isEmpty());
    }

    @Test
    public void shareAsksOncePerNewValueAndSendsTheStoreLink() throws Exception {
        config("{\"app_active\": {\"share\": 1}}");
        MainActivity main = startMain(3000);
        View view = single(main, ShareFragment.class).requireView();

        // The grid entry at position 2 is expected to target WhatsApp by package name, with the
        // store link in the text.
        tap(view.findViewById(R.id.share_links), 2);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/" + STORE));

        view.findViewById(R.id.share_link).performClick();
        sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The plain share link leaves the package unset, so the system picks the target.
        assertNull(sent.getPackage());

        // With share still 1 no prompt appears, but raising it to 2 asks once more.
        assertTrue(fragments(startMain(3000), ShareFragment.class).isEmpty());
        config("{\"app_active\": {\"share\": 2}}");
        main = startMain(3000);
        single(main, ShareFragment.class);

        fromSettings(startMain(3000), R.id.link_share, ShareFragment.class);
    }

    @Test
    public void rateOpensTheStoreAndIsNotAskedAgainAfterAnAnswer() throws Exception {
        config("{\"app_active\": {\"rate\": 1, \"rateMessage\": \"Enjoying the league?\"}}");
        MainActivity main = startMain(3000);
        View view = single(main, RateFragment.class).requireView();
        assertEquals("Enjoying the league?", ((TextView) view.findViewById(R.id.alert_message)).getText().toString());

        view.findViewById(R.id.approve_positive).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://" + STORE, store.getDataString());

        // Once the prompt has been answered, even a new rate value does not raise it again.
        config("{\"app_active\": {\"rate\": 2}}");
        main = startMain(3000);
        assertTrue(fragments(main, RateFragment.class).isEmpty());

        fromSettings(main, R.id.link_rate, RateFragment.class);
    }

    // A tap on the grid item at this position, as RecyclerTouchListener reads it.
    private static void tap(RecyclerView list, int position) {
        // With no children the list has not been laid out yet, so it is measured at 1080 wide and
        // at most 1920 high and laid out, which creates the item views.
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // findViewByPosition only returns views that are laid out, so the position must fit within
        // the measured height.
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a short tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
