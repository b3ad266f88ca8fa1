package com.dalsavia.archeryleague.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.dev.Improvement;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

// Drives the app's screens under Robolectric as a user reaches them.
public final class Screens {

    private Screens() {
    }

    // each test has a new App and files, so the singletons of the last one go
    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, DataRepository.class, AppData.class, AdData.class, Improvement.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    // Idles the main looper until the check passes (at most 30 s).
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there");
    }

    // The home screen after the first run: my team and my next match are shown.
    public static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !text(main, R.id.match_home_team_name).isEmpty());
        return main;
    }

    // a value from the app's database
    public static String one(String sql) {
        try (Cursor cursor = AppDatabase.getInstance(null, null).getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static int count(String sql) {
        return Integer.parseInt(one(sql));
    }

    // puts the app's data as a test needs it to be; the screens observing it are told
    public static void exec(String sql) {
        AppDatabase database = AppDatabase.getInstance(null, null);
        database.getOpenHelper().getWritableDatabase().execSQL(sql);
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a finger's tap on the list's row at this index
    public static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the screen the last one started, as the system would start it
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    // the dialog fragment shown with this tag, once it is up
    public static <T extends DialogFragment> T dialog(FragmentManager manager, String tag) throws InterruptedException {
        idleUntil(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).isResumed());
        @SuppressWarnings("unchecked")
        T fragment = (T) manager.findFragmentByTag(tag);
        return fragment;
    }

    public static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) throws InterruptedException {
        return dialog(activity.getSupportFragmentManager(), tag);
    }
}
