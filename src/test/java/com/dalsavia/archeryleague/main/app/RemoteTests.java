package com.dalsavia.archeryleague.main.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.model.Me;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Shared by the remote-config, prompt and ad tests: the stand-in's config file, a fresh app and the home screen.
public final class RemoteTests {

    private static File file;

    private RemoteTests() {
    }

    // Gives the Remote Config stand-in these values (a JSON object) from now on.
    public static void config(String json) throws Exception {
        if (file == null) {
            file = File.createTempFile("remoteconfig", ".json");
            System.setProperty("remoteconfig.file", file.getAbsolutePath());
        }
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static void clear() {
        System.clearProperty("remoteconfig.file");
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    // Each test has a new App: the singletons holding the last one's preferences and database go.
    public static void fresh() throws Exception {
        FirstRun.reset();
    }

    // A stored Me, so the home screen makes no first-run import.
    public static void seedMe() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication(), new AppExecutors());
        Me me = new Me();
        me.setId(1);
        me.setName("Me");
        Thread insert = new Thread(() -> db.getMeDao().insert(me));
        insert.start();
        insert.join();
    }

    // Starts the home screen as StartActivity does and runs its posted work for the given time.
    public static MainActivity startMain(long millis) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(millis);
        return main;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The fragments of a type the activity's manager holds, its nested managers included.
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(List<Fragment> list, Class<T> type, List<T> found) {
        for (Fragment fragment : list) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager().getFragments(), type, found);
            }
        }
    }
}
