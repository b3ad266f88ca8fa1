package com.dalsavia.archeryleague.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.data.DataRepository;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.livedata.ResourceLiveData;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.task.TaskTests;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

// Shared by the screen tests: the first run of a new App up to its home screen, weeks played as a user plays them, what a screen shows,
// and the taps, dialogs and database reads the tests drive it with.
public final class FirstRun {

    private FirstRun() {
    }

    // The home screen once the first run has imported and drawn the default format and shows my next match.
    public static MainActivity home() throws Exception {
        reset();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> !text(home, R.id.match_home_team_name).isEmpty());
        return home;
    }

    // each test has a new App, database file and preferences, so the singletons of the last one go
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

    public static App freshApp() throws Exception {
        reset();
        return (App) RuntimeEnvironment.getApplication();
    }

    // The first run as MainViewModel.findMe does it, without a screen: the default format imported and drawn.
    public static AppDatabase firstRun(App app) throws Exception {
        ResourceLiveData<Status> done = app.getRepository().importData(TaskTests.asset("tournaments1x4x12.json"));
        done.observeForever(resource -> { });
        until("the first run", () -> {
            Resource<Status> resource = done.getValue();
            return resource != null && resource.getData() != null && resource.getData().getRequestCode() == 444;
        });
        return AppDatabase.getInstance(app, null);
    }

    // Plays weeks as the home screen and the game do: my match ends as I play it (league won 3:0, cup lost 0:3), PlayTask plays the rest.
    public static void playWeeks(int weeks) throws Exception {
        DataRepository repository = ((App) RuntimeEnvironment.getApplication()).getRepository();
        for (int i = 0; i < weeks; i++) {
            Me me = value(repository.loadMe(), data -> data != null);
            if (!me.hasMatches()) {
                return;
            }
            int type = (me.getWeek() % 3 == 0 && me.getGroupsMatches() > 0) || me.getLeagueMatches() == 0 ? 2 : 1;
            Tournament tournament = value(repository.findActiveTournament(me.getTeamId(), type), data -> true);
            Match match = tournament == null ? null : value(repository.loadNextMatch(tournament.getSeasonId(), me.getTeamId()), data -> true);
            if (match != null) {
                boolean aWins = (type == 1) == (match.getTeamAid() == me.getTeamId());
                match.setTeamAGoals(aWins ? "3" : "0");
                match.setTeamBGoals(aWins ? "0" : "3");
                match.setStatus(5);
                repository.updateMatch(match);
            }
            repository.playMatchesForTournamentAndRound(0, me.getId(), type, 3);
            int week = me.getWeek();
            value(repository.loadMe(), data -> data.getWeek() == week + 1);
        }
    }

    public static void playSeason() throws Exception {
        playWeeks(40);
    }

    // Two seasons played, the second started from home (which draws it and gives the trophies of the first).
    public static MainActivity twoSeasons() throws Exception {
        MainActivity home = home();
        playSeason();
        until(() -> home.findViewById(R.id.start_season_holder).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.start_new_season).performClick();
        until(() -> home.findViewById(R.id.next_match_holder).getVisibility() == View.VISIBLE);
        playSeason();
        return home;
    }

    // Idles the main looper until the check passes, at most about 30 s.
    public static void until(BooleanSupplier check) throws InterruptedException {
        until("the screen", check);
    }

    public static void until(String what, BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError(what + " never got there");
    }

    private static <T> T value(LiveData<Resource<T>> liveData, Predicate<T> check) throws InterruptedException {
        Observer<Resource<T>> observer = value -> { };
        liveData.observeForever(observer);
        try {
            until(() -> liveData.getValue() != null && liveData.getValue().getStatus() == Resource.DataStatus.SUCCESS
                    && check.test(liveData.getValue().getData()));
            return liveData.getValue().getData();
        } finally {
            liveData.removeObserver(observer);
        }
    }

    // The screen the last one started, as the user gets there.
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    // the same, with its controller to take it through its lifecycle
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    // The next activity the screen started (waits for it).
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        until("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    // The dialog (alert or dialog fragment) shown last, once it holds the view.
    public static Dialog dialog(int id) throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    // the dialog fragment shown with this tag, once it is up
    public static <T extends DialogFragment> T dialog(FragmentManager manager, String tag) throws InterruptedException {
        until(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).isResumed());
        @SuppressWarnings("unchecked")
        T fragment = (T) manager.findFragmentByTag(tag);
        return fragment;
    }

    public static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) throws InterruptedException {
        return dialog(activity.getSupportFragmentManager(), tag);
    }

    // Taps "Yes" on the alert shown last.
    public static void approve() throws InterruptedException {
        dialog(R.id.approve_positive).findViewById(R.id.approve_positive).performClick();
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

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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

    // Runs database work off the main thread, as Room asks.
    public static <T> T onDisk(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    // The rows a list shows, each as the texts of its visible text views joined by "|".
    public static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(((ViewGroup) list).getChildAt(i), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // A tap on a row of a list whose rows are picked through a touch listener.
    public static void tap(View list, int position) {
        rows(list);
        float y = ((ViewGroup) list).getChildAt(position).getTop() + 1;
        touch(list, MotionEvent.ACTION_DOWN, 10, y);
        touch(list, MotionEvent.ACTION_UP, 10, y);
    }

    // One touch event on a view, at this point of it.
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
