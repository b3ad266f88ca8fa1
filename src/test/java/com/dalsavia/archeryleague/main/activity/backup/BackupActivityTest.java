package com.dalsavia.archeryleague.main.activity.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

// J20: a backup copies the database files to data/<name>/, a restore copies them back and restarts home on them.
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Test
    public void backupAndRestoreTheDatabase() throws Exception {
        App app = FirstRun.freshApp();
        AppDatabase database = FirstRun.firstRun(app);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();

        activity.findViewById(R.id.action_backup).performClick();
        FirstRun.typeName("before");
        assertEquals("Backup Completed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(app.getExternalFilesDir(null), "data/before/before.db").length() > 0);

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
        assertEquals("Team 1-1", FirstRun.onDisk(() -> database.getTeamDao().readAll().get(0).getName()));
    }
}
