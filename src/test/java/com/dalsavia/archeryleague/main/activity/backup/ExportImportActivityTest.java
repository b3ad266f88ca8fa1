/*
 * Round-trips one team and one tournament through the export and import actions of
 * ExportImportActivity. Each test edits a record found by ident, exports it to mine.json and
 * overwrites it with other values. It then imports the first file offered and reads the record
 * again by ident, expecting the exported values. setUp gives every test a new App and a first-run
 * database, which the lookup and save helpers read and write.
 */
package com.dalsavia.archeryleague.main.activity.backup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.FirstRun;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

// Changed teams and tournaments exported to my/teams and my/tournaments, then merged back by ident.
@RunWith(RobolectricTestRunner.class)
public class ExportImportActivityTest {

    private App app;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        // freshApp must run first, because firstRun fills the database of the app it is given.
        app = FirstRun.freshApp();
        database = FirstRun.firstRun(app);
    }

    private Team team(int ident) throws Exception {
        // The lookup is by ident, not by row id, and get throws if no team carries that ident,
        // which fails the test.
        return FirstRun.onDisk(() -> database.getTeamDao().readAll().stream().filter(t -> t.getIdent() == ident).findFirst().get());
    }

    private Tournament tournament(int ident) throws Exception {
        return FirstRun.onDisk(() -> database.getTournamentDao().readAllTournaments().stream()
                .filter(t -> t.getIdent() == ident).findFirst().get());
    }

    /**
     * Sets the editable fields on the object the test keeps and writes the whole team back with
     * one update, so a later save replaces the earlier values.
     */
    private void save(Team team, String name, String color, String logo, int status) throws Exception {
        team.setName(name);
        team.setColor(color);
        team.setLogo(logo);
        team.setStatus(status);
        FirstRun.onDisk(() -> database.getTeamDao().update(team));
    }

    private void save(Tournament tournament, String name, String country, String color, int status) throws Exception {
        tournament.setName(name);
        tournament.setCountry(country);
        tournament.setColor(color);
        tournament.setStatus(status);
        FirstRun.onDisk(() -> database.getTournamentDao().update(tournament));
    }

    // export through the screen: the action, the warning, the name
    private void export(ExportImportActivity activity, int action, String folder) throws Exception {
        activity.findViewById(action).performClick();
        FirstRun.approve();
        FirstRun.typeName("mine");
        // The path joins the folder with the typed name, and the test polls until the file has
        // content.
        File file = new File(app.getExternalFilesDir(null), "my/" + folder + "/mine.json");
        FirstRun.until("the export file", () -> file.length() > 0);
    }

    // import through the screen: the action, the warning, the first file; the app restarts
    private void importFirst(ExportImportActivity activity, int action) throws Exception {
        activity.findViewById(action).performClick();
        FirstRun.approve();
        FirstRun.pick(0);
        // The import ends by restarting home, and the intent taken here must name MainActivity.
        Intent home = FirstRun.nextStarted(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void teamsExportedAndImportedBackByIdent() throws Exception {
        Team team = team(5);
        // Every field gets a distinct value, so the asserts can tell the exported values from the
        // reset ones.
        save(team, "Archers", "#FF0000", "my-5", 1);
        ExportImportActivity activity = Robolectric.buildActivity(ExportImportActivity.class).setup().get();

        export(activity, R.id.action_export_teams, "teams");
        // The reset puts back the first-run name and clears colour and logo, so only the import
        // can bring back "Archers", "#FF0000" and "my-5".
        save(team, "Team 1-1", null, null, 0);
        importFirst(activity, R.id.action_import_teams);

        Team imported = team(5);
        assertEquals("Archers", imported.getName());
        assertEquals("#FF0000", imported.getColor());
        assertEquals("my-5", imported.getLogo());
    }

    @Test
    public void tournamentsExportedAndImportedBackByIdent() throws Exception {
        Tournament league = tournament(4);
        // The first-run country is kept so that the reset below can put it back.
        String country = league.getCountry();
        save(league, "Premier", "Elsewhere", "#00FF00", 1);
        ExportImportActivity activity = Robolectric.buildActivity(ExportImportActivity.class).setup().get();

        export(activity, R.id.action_export_tournaments, "tournaments");
        // The reset restores name and country and clears the colour, so only the import can bring
        // back "Premier", "Elsewhere" and "#00FF00".
        save(league, "League 1", country, null, 0);
        importFirst(activity, R.id.action_import_tournaments);

        Tournament imported = tournament(4);
        assertEquals("Premier", imported.getName());
        assertEquals("Elsewhere", imported.getCountry());
        assertEquals("#00FF00", imported.getColor());
    }
}
