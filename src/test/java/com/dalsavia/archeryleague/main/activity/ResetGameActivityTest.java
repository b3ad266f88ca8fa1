/*
 * Each test starts with a fresh App into which FirstRun.firstRun has already imported the default
 * format. Team names show which format is loaded: "Team 1-1" comes from the default format,
 * "Remote Team" is served by a local ApiServer, and "My Team" is saved through Creator. Tests tap
 * a format on the screen or call MainViewModel directly, wait for the restart intent or the
 * status, and then read the team table through the DAO off the main thread.
 */
package com.dalsavia.archeryleague.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.apiserver.ApiServer;
import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.Creator;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.task.TaskTests;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;
import com.dalsavia.archeryleague.tournament.model.Team;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

// ResetGameActivity replaces the database with a listed, a remote or my own format, and home restarts on it.
@RunWith(RobolectricTestRunner.class)
public class ResetGameActivityTest {

    /**
     * Gives each test a new folder, removed after it; the served format files are written there.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private App app;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        // freshApp clears the singletons first, so firstRun builds a new database for this test.
        app = FirstRun.freshApp();
        database = FirstRun.firstRun(app);
    }

    private List<String> teamNames() throws Exception {
        // Runs the Room read through onDisk, because Room refuses the main thread.
        return FirstRun.onDisk(() -> database.getTeamDao().readAll()).stream().map(Team::getName).collect(Collectors.toList());
    }

    // taps a listed format, approves, and waits for the restart of home
    private Intent reset(ResetGameActivity activity, int position) throws Exception {
        // The format rows react to a touch listener, so the row is tapped with touch events rather
        // than a click; approve then taps "Yes" on the confirmation.
        FirstRun.tap(activity.findViewById(R.id.content_list), position);
        FirstRun.approve();
        return FirstRun.nextStarted(activity);
    }

    @Test
    public void listedFormatReplacesTheDatabaseAndHomeRestarts() throws Exception {
        // Renames a team, so any row that survives the reset shows up as "Renamed".
        FirstRun.onDisk(() -> {
            Team team = database.getTeamDao().readAll().get(0);
            team.setName("Renamed");
            return database.getTeamDao().update(team);
        });
        ResetGameActivity activity = Robolectric.buildActivity(ResetGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_list);
        assertEquals(1, list.getAdapter().getItemCount());  // gameFormats.json, as no remote formats are stored
        assertEquals("1x4x12", ((TextView) list.getChildAt(0).findViewById(R.id.format_name)).getText().toString());

        Intent home = reset(activity, 0);

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(teamNames().contains("Team 1-1"));
        assertFalse(teamNames().contains("Renamed"));
        // Building home from the restart intent checks that the new database reaches the match
        // card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView homeTeam = main.findViewById(R.id.match_home_team_name);
        FirstRun.until("the next match on home", () -> homeTeam.getText().length() > 0);
    }

    @Test
    public void remoteFormatComesFromTheServerAndAServerErrorIsShown() throws Exception {
        File folder = temp.newFolder("formats");
        // Only the quoted name "Team 1-1" is replaced, so a name such as "Team 1-10" is left as it
        // is.
        Files.write(new File(folder, "remote1x4x12.json").toPath(), TaskTests.asset("tournaments1x4x12.json")
                .replace("\"Team 1-1\"", "\"Remote Team\"").getBytes(StandardCharsets.UTF_8));
        ApiServer server = new ApiServer(0, folder);
        try {
            // Stores two remote formats; the second points to a file the folder doesn't hold, and
            // the server answers that request with an error.
            AppData.getInstance(app).setGameFormats("[{\"name\": \"remote\", \"fileName\": \"remote\", \"dataUrl\": \""
                    + server.base() + "formats/remote1x4x12\"}, {\"name\": \"gone\", \"fileName\": \"gone\", \"dataUrl\": \""
                    + server.base() + "formats/gone\"}]");

            ResetGameActivity failing = Robolectric.buildActivity(ResetGameActivity.class).setup().get();
            // Position 1 is "gone", the failing format.
            FirstRun.tap(failing.findViewById(R.id.content_list), 1);
            FirstRun.approve();
            FirstRun.until("the error", () -> "Error: Server error".equals(ShadowToast.getTextOfLatestToast()));
            // The failed download leaves the default teams in place.
            assertTrue(teamNames().contains("Team 1-1"));
            // the formats are offered again, so another can be picked on the same screen
            assertEquals(View.VISIBLE, failing.findViewById(R.id.content_list).getVisibility());
            assertEquals(View.GONE, failing.findViewById(R.id.content_progress_holder).getVisibility());

            // Position 0 on the same screen is the remote format that exists.
            Intent home = reset(failing, 0);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(teamNames().contains("Remote Team"));
            assertFalse(teamNames().contains("Team 1-1"));
            // The request line shows the path with "?v=2" and then a space before the protocol.
            assertTrue(server.requests().stream().anyMatch(request -> request.startsWith("GET /formats/remote1x4x12?v=2 ")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void myFormatResetsToTheCreatorsSavedFormat() throws Exception {
        // The controller is not set up yet, so the format is saved before the screen is created;
        // the my_format row is visible after setup.
        ActivityController<ResetGameActivity> controller = Robolectric.buildActivity(ResetGameActivity.class);
        // saved as CreatorActivity saves it
        Creator.save(controller.get(), TaskTests.asset("tournaments1x4x12.json").replace("\"Team 1-1\"", "\"My Team\""), "myFormat");
        ResetGameActivity activity = controller.setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_format).getVisibility());

        // The reset link is looked up inside the my_format row.
        activity.findViewById(R.id.my_format).findViewById(R.id.link_reset_game).performClick();
        FirstRun.approve();
        Intent home = FirstRun.nextStarted(activity);

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(teamNames().contains("My Team"));
        assertFalse(teamNames().contains("Team 1-1"));
    }

    // MainViewModel as this screen drives it: a custom format that breaks midway leaves the game as it was;
    // a reset after that failed import, and one after a finished import, still imports
    @Test
    public void aFailedOrAFinishedImportLeavesTheNextResetWorking() throws Exception {
        MainViewModel viewModel = new MainViewModel(app);
        // The empty observer keeps the status LiveData active, so its value is updated and can be
        // polled.
        viewModel.getStatus().observeForever(resource -> { });
        String format = TaskTests.asset("tournaments1x4x12.json");
        int last = format.lastIndexOf("\"activeSeason\"");
        // Replaces the last "activeSeason" key, which with its quotes is 14 characters, so the
        // import fails partway through.
        viewModel.resetGameMyFormat(format.substring(0, last) + "\"noSeason\"" + format.substring(last + 14));
        FirstRun.until("the error", () -> viewModel.getStatus().getValue() != null
                && viewModel.getStatus().getValue().getStatus() == Resource.DataStatus.ERROR);
        // The failed import leaves the teams of the first run.
        assertTrue(teamNames().contains("Team 1-1"));

        // The first pass resets after the failed import, and the second after the first pass's
        // finished import.
        for (int i = 0; i < 2; i++) {
            // exec also refreshes Room's invalidation tracker; after the rename, no "Team 1-1" is
            // left until the reset imports it again.
            FirstRun.exec("UPDATE team SET name = 'Renamed' WHERE name = 'Team 1-1'");
            viewModel.resetGame("tournaments1x4x12");
            // Waits for exactly one "Team 1-1" and for request code 444, the same code firstRun
            // waits for.
            FirstRun.until("the reset", () -> FirstRun.count("SELECT count(*) FROM team WHERE name = 'Team 1-1'") == 1
                    && viewModel.getStatus().getValue().getData() != null && viewModel.getStatus().getValue().getData().getRequestCode() == 444);
        }
    }
}
