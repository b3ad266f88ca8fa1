/*
 * Checks that the database singleton opens database files left by older builds and that a fresh
 * install reports its creation. An older file is faked by building the current schema under the
 * real file name, inserting one team, dropping the tables that later versions add, changing the
 * stored identity hash and lowering the user version. The singleton's private static field is then
 * cleared by reflection, so getInstance builds a new instance and has to migrate that file. Each
 * test closes its database and clears the singleton when done, so the next test builds from
 * scratch.
 */
package com.dalsavia.archeryleague.main.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalsavia.archeryleague.main.app.AppExecutors;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    /**
     * The application context from Robolectric; writeOldFile, getInstance and deleteDatabase all
     * resolve DATABASE_NAME under it, so they work on the same file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // A current file holding a team, turned back into an older version written by another build
    private void writeOldFile(int version) {
        // allowMainThreadQueries lets the insert below run on the test thread; the instance from
        // getInstance is only queried through the background executor.
        AppDatabase current = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.DATABASE_NAME)
                .allowMainThreadQueries().build();
        current.getTeamDao().insert(new Team("Reds"));
        SupportSQLiteDatabase sql = current.getOpenHelper().getWritableDatabase();
        sql.execSQL("DROP TABLE teamRanking");
        // Version 2 files lack only teamRanking, while version 1 files also lack association and
        // country, so the version 1 round needs the longer migration path.
        if (version == 1) {
            sql.execSQL("DROP TABLE association");
            sql.execSQL("DROP TABLE country");
        }
        // A hash matching no schema, together with the lower user version, makes the next open
        // treat the file as written by an older build rather than accept it as current.
        sql.execSQL("UPDATE room_master_table SET identity_hash = 'older'");
        sql.setVersion(version);
        // Closing releases the file before getInstance opens it again.
        current.close();
    }

    private static void forgetInstance() throws Exception {
        // Without resetting sInstance, getInstance would hand back an earlier, possibly closed
        // instance and never open the downgraded file.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void olderDatabaseFilesMigrateAndOpen() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        for (int version = 1; version <= 2; version++) {
            writeOldFile(version);
            forgetInstance();
            AppDatabase db = AppDatabase.getInstance(context, new AppExecutors());

            // The user version must be 3 after opening, whether the file started at 1 or at 2.
            assertEquals(3, db.getOpenHelper().getWritableDatabase().getVersion());
            assertEquals("Reds", background.submit(() -> db.getTeamDao().readAll().get(0).getName()).get());
            // teamRanking was dropped in both rounds, so this insert and the read that follows
            // only work if the migration recreated the table.
            background.submit(() -> db.getTeamRankingDao().insert(Collections.singletonList(new TeamRanking(2020, 1, "Reds")))).get();
            assertEquals(1, (int) background.submit(() -> db.getTeamRankingDao().readAll(2020).size()).get());

            db.close();
            forgetInstance();
            // Deleting the file makes the next round's writeOldFile start empty, so the team list
            // again holds only "Reds" at index 0.
            context.deleteDatabase(AppDatabase.DATABASE_NAME);
        }
        background.shutdown();
    }

    // On a fresh install Room creates the file through the onCreate callback, and the created flag follows
    @Test
    public void aNewDatabasePostsTheCreatedFlag() throws Exception {
        forgetInstance();
        context.deleteDatabase(AppDatabase.DATABASE_NAME);
        AppDatabase db = AppDatabase.getInstance(context, new AppExecutors());
        // Getting the writable database forces Room to open the file and run creation; the flag is
        // only expected after this.
        db.getOpenHelper().getWritableDatabase();
        // The created flag arrives through the main looper, so each round sleeps 20 ms and idles
        // the looper. It stops once a value is there or after 250 rounds, about 5 s.
        for (int i = 0; i < 250 && db.getDatabaseCreated().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, db.getDatabaseCreated().getValue());
        db.close();
        forgetInstance();
    }
}
