package com.dalsavia.archeryleague.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.task.TaskTests;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

// Shared by the screen tests: a fresh App with no singletons of the last test, bounded waits, taps and dialogs.
public final class Screens {

    private Screens() {
    }

    public static App freshApp() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, DataRepository.class}) {
            clear(type, "sInstance");
        }
        for (Class<?> type : new Class<?>[]{AppData.class, Improvement.class}) {
            clear(type, "INSTANCE");
        }
        return (App) RuntimeEnvironment.getApplication();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    // Idles the main looper until the check holds (at most 60 s).
    public static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    // The first run as MainViewModel.findMe does it: the default format imported and drawn.
    public static AppDatabase firstRun(App app) throws Exception {
        ResourceLiveData<Status> done = app.getRepository().importData(TaskTests.asset("tournaments1x4x12.json"));
        done.observeForever(resource -> { });
        idleUntil("the first run", () -> {
            Resource<Status> resource = done.getValue();
            return resource != null && resource.getData() != null && resource.getData().getRequestCode() == 444;
        });
        return AppDatabase.getInstance(app, null);
    }

    // Runs database work off the main thread, as Room asks.
    public static <T> T onDisk(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    // The next activity the screen started (waits for it).
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void tap(RecyclerView list, int position) {
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Approves the latest AlertModDialog.
    public static void approve() {
        ShadowDialog.getLatestDialog().findViewById(R.id.approve_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Types a name into the latest name dialog and saves.
    public static void typeName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Picks an entry of the latest list dialog.
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView listView = ((AlertDialog) dialog).getListView();
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
