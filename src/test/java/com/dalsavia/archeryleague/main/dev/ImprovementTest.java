/*
 * Starts an ApiServer backed by a temporary folder and writes a remote config file that points the
 * app's API host and its improvement URL at that server. The file's path is passed through the
 * remoteconfig.file system property. The test then runs a fresh install from StartActivity into
 * MainActivity and waits for the install ping. After that it resets the game and waits for the
 * stats post. The finally block clears the property and stops the server even when an assertion
 * fails, so later tests see neither.
 */
package com.dalsavia.archeryleague.main.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalsavia.apiserver.ApiServer;
import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.ResetGameActivity;
import com.dalsavia.archeryleague.main.activity.StartActivity;
import com.dalsavia.archeryleague.main.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// With Remote Config's host pointing at the API server, the install ping stores the ident it returns and a reset posts its stats.
@RunWith(RobolectricTestRunner.class)
public class ImprovementTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Requests are recorded as strings beginning with the method and path, so a prefix such as
     * "POST /stats?data=" matches a request by its route.
     */
    private boolean requested(ApiServer server, String start) {
        return server.requests().stream().anyMatch(request -> request.startsWith(start));
    }

    @Test
    public void installPingStoresTheIdentAndAResetPostsItsStats() throws Exception {
        ApiServer server = new ApiServer(0, temp.newFolder("formats"));
        File config = temp.newFile("remoteconfig.json");
        // Both URLs are built from server.base(), so they follow whatever address the server
        // reports; the API base ends in a slash so paths can be appended.
        Files.write(config.toPath(), ("{\"host\": {\"api\": \"" + server.base() + "api/v1/\", \"v\": 1}, \"improvement\": \""
                + server.base() + "stats\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", config.getPath());
        try {
            App app = FirstRun.freshApp();
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // MainActivity is built from the intent StartActivity started, so it receives whatever
            // extras the launch carries.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, FirstRun.nextStarted(start)).setup().get();

            Improvement improvement = Improvement.getInstance(app);
            FirstRun.until("the stored ident", () -> improvement.getAppIdent() != null);
            // The ping must be a POST to data/app whose JSON body ends with the very ident the app
            // stored.
            assertTrue(server.requests().stream().anyMatch(request -> request.startsWith("POST /api/v1/data/app ")
                    && request.endsWith("{\"data\": \"" + improvement.getAppIdent() + "\"}")));

            TextView homeTeam = main.findViewById(R.id.match_home_team_name);
            // A home team name on screen shows the first run has finished before the reset starts.
            FirstRun.until("the first run", () -> homeTeam.getText().length() > 0);
            ResetGameActivity reset = Robolectric.buildActivity(ResetGameActivity.class).setup().get();
            // Tapping the first entry of the reset list and approving the dialog starts the reset.
            FirstRun.tap(reset.findViewById(R.id.content_list), 0);
            FirstRun.approve();
            FirstRun.until("the reset stats", () -> requested(server, "POST /stats?data=local-"));
            // After the reset the next started activity must be MainActivity.
            Intent home = FirstRun.nextStarted(reset);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        } finally {
            System.clearProperty("remoteconfig.file");
            server.stop();
        }
    }
}
