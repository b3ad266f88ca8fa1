/*
 * Opens the backup screen through a long press in the settings dialog, backs the database up under
 * a typed name, changes a team on disk and restores the backup. The restore is checked by the
 * intent that restarts home and by the team name read back through the same database object.
 */
package com.dalsavia.archeryleague.main.activity.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

// A backup copies the database files to data/<name>/, a restore copies them back and restarts home on them.
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Test
    public void backupAndRestoreTheDatabase() throws Exception {
        // the way in: a long press on settings' reset link, and its release starts nothing more
        MainActivity main = FirstRun.home();
        main.findViewById(R.id.link_settings).performClick();
        // The dialog is looked up by the reset link's id, and the link itself is then found inside
        // it.
        View reset = FirstRun.dialog(R.id.link_reset_game).findViewById(R.id.link_reset_game);
        FirstRun.touch(reset, MotionEvent.ACTION_DOWN, 1, 1);
        // The down event is held for the system long-press timeout plus 100 ms, so the long press
        // fires before the release is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        FirstRun.touch(reset, MotionEvent.ACTION_UP, 1, 1);
        // Runs whatever the release posted, so any extra start it caused would be caught by the
        // assert below.
        shadowOf(Looper.getMainLooper()).idle();
        BackupActivity activity = FirstRun.next(main, BackupActivity.class);
        // next has already taken the backup screen's intent, so any other pending start would mean
        // the release opened something as well.
        assertNull(shadowOf(main).getNextStartedActivity());
        App app = (App) main.getApplication();
        AppDatabase database = AppDatabase.getInstance(app, null);

        activity.findViewById(R.id.action_backup).performClick();
        FirstRun.typeName("before");
        assertEquals("Backup Completed", ShadowToast.getTextOfLatestToast());
        // A non-empty file under data/before/, named after the backup, shows that the copy was
        // written and not merely created.
        assertTrue(new File(app.getExternalFilesDir(null), "data/before/before.db").length() > 0);

        // The rename happens after the backup, so only the restore can bring the first-run name
        // back.
        FirstRun.onDisk(() -> {
            Team team = database.getTeamDao().readAll().get(0);
            team.setName("After the backup");
            return database.getTeamDao().update(team);
        });
        activity.findViewById(R.id.action_restore).performClick();
        FirstRun.approve();
        FirstRun.pick(0);
        Intent home = FirstRun.nextStarted(activity);

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The name read after the restore is the first-run one, not the one written after the
        // backup.
        assertEquals("Team 1-1", FirstRun.onDisk(() -> database.getTeamDao().readAll().get(0).getName()));
    }
}
