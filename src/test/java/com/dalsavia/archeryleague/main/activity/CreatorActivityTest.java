/*
 * Drives the format creator end to end through FirstRun's helpers. The creator is reached from the
 * home screen through the format dialog; the test then edits countries, levels, teams and cups,
 * and checks the JSON that Creator.read returns once the activity is destroyed. Two further tests
 * cover the cross-promotion card: one against a local ApiServer named in a remote config file
 * passed by system property, one with an app item that has no link. The pager draws no frames in
 * this host, so settle finishes its scrolls before a page is looked up.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.click;
import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.home;
import static com.dalsavia.archeryleague.main.activity.FirstRun.nextController;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.apiserver.ApiServer;
import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.remote.active.AppItem;
import com.dalsavia.archeryleague.main.dev.instant.AppItemView;
import com.dalsavia.archeryleague.main.fragment.FormatFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentCountryFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentFormatFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentSetFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentTeamFragment;
import com.dalsavia.archeryleague.main.fragment.creator.TournamentTeamsFragment;
import com.dalsavia.archeryleague.main.helper.Creator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreatorActivityTest {

    /**
     * Gives each test a fresh folder that is deleted afterwards; it holds the server's formats
     * folder and the remote config file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // the creator's page of this country
    private static View page(CreatorActivity creator, String country) throws InterruptedException {
        ViewPager pager = creator.findViewById(R.id.country_pager);
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        until(() -> {
            // Scans only the pager's attached child views, which are the pages near the current
            // item, so callers first move the pager close to the wanted country.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (text(pager.getChildAt(i), R.id.country_name).equals(country)) {
                    found[0] = pager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    // the pager's page scroll ends as its frames are drawn (the host draws none)
    private static void settle(CreatorActivity creator) {
        // One second of the looper's clock lets posted work such as the page change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = creator.findViewById(R.id.country_pager);
        // computeScroll is called by hand in place of the draw passes that would normally call it;
        // the test relies on two calls to bring a page change to its end.
        pager.computeScroll();
        pager.computeScroll();
    }

    // home link_creator -> FormatFragment
    private static FormatFragment format(MainActivity main) throws InterruptedException {
        click(main, R.id.link_creator);
        // Waits for the FormatFragment dialog that the creator link opens and returns it.
        return dialog(main, "FormatFragment");
    }

    private static ActivityController<CreatorActivity> creator(MainActivity main) throws InterruptedException {
        // The create action in the format dialog starts CreatorActivity; nextController builds a
        // controller from the intent that main started.
        click(format(main).getView(), R.id.action_create);
        return nextController(main, CreatorActivity.class);
    }

    @Test
    public void theDataFolderIsShown() throws Exception {
        MainActivity main = home();
        assertEquals(main.getExternalFilesDir(null).getPath(), text(format(main).getView(), R.id.action_data_path));
    }

    @Test
    public void aCustomFormatIsCreatedSavedAndReadBack() throws Exception {
        MainActivity main = home();
        ActivityController<CreatorActivity> controller = creator(main);
        CreatorActivity creator = controller.get();
        ViewPager pager = creator.findViewById(R.id.country_pager);

        // five countries, then the fifth goes
        for (int i = 0; i < 5; i++) {
            // Each press adds a page named Country 1, Country 2 and so on, and settle finishes the
            // scroll before the next press.
            click(creator, R.id.action_create_country);
            settle(creator);
        }
        click(page(creator, "Country 5"), R.id.country_delete);
        // Deleting asks for approval first; the positive button of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.approve_positive).performClick();
        // Removal is not immediate, so the test waits for the adapter to report four pages.
        until(() -> pager.getAdapter().getCount() == 4);

        // the first country's name and rating
        pager.setCurrentItem(0);
        // Settling after setCurrentItem(0) makes sure the first page is attached before page()
        // searches for it.
        settle(creator);
        click(page(creator, "Country 1"), R.id.country_name);
        TournamentCountryFragment country = dialog(creator, "TournamentCountryFragment");
        ((EditText) country.getView().findViewById(R.id.editor_name)).setText("Elves");
        // the user moves the slider from 70 down to 50 with the arrow key
        SeekBar seekBar = country.getView().findViewById(R.id.seekBar);
        // Each left key press lowers the progress by the bar's key step; the loop stops once the
        // progress is at or below 50, with 100 presses as a cap.
        for (int i = 0; i < 100 && seekBar.getProgress() > 50; i++) {
            seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        click(country.getView(), R.id.editor_edit);
        // Saving renames the page, so it is found as Elves, and the rating is shown with two
        // decimals.
        assertEquals("4.95", text(page(creator, "Elves"), R.id.country_rating));

        // the second country's editor, closed with its slider untouched, keeps the rating 7
        pager.setCurrentItem(1);
        settle(creator);
        click(page(creator, "Country 2"), R.id.country_name);
        click(((TournamentCountryFragment) dialog(creator, "TournamentCountryFragment")).getView(), R.id.editor_edit);
        // Saving without touching the slider leaves the rating the country was created with.
        assertEquals("7.00", text(page(creator, "Country 2"), R.id.country_rating));
        pager.setCurrentItem(0);
        settle(creator);

        // a second level, then the first level's name, teams and promotions
        click(creator, R.id.action_create_tournament);
        // Creating a tournament level reveals the second level block on the current country page.
        assertEquals(View.VISIBLE, page(creator, "Elves").findViewById(R.id.second_level).getVisibility());
        click(page(creator, "Elves"), R.id.first_level_edit);
        TournamentSetFragment set = dialog(creator, "TournamentSetFragment");
        ((EditText) set.getView().findViewById(R.id.editor_name)).setText("Elf League");
        // Two team presses and three promotion presses; the saved JSON below shows promote 2,
        // promoteNext 1 and ten teams for this level.
        for (int id : new int[]{R.id.teams_plus, R.id.teams_plus, R.id.promotion_plus, R.id.promotion_plus, R.id.promotion_plus_first}) {
            click(set.getView(), id);
        }
        click(set.getView(), R.id.action_save);
        assertEquals("Elf League", text(page(creator, "Elves"), R.id.first_level_name));

        // its first team: name, colour, logo (a gallery pick), my team
        click(page(creator, "Elves"), R.id.first_level_teams);
        TournamentTeamsFragment teams = dialog(creator, "TournamentTeamsFragment");
        RecyclerView list = teams.getView().findViewById(R.id.content_list);
        // The list's rows are laid out after the dialog appears, so the test waits for the first
        // child before clicking it.
        until(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        click(list.getChildAt(0), R.id.team_item_name);
        // The team editor lives in the teams dialog's child fragment manager under the tag
        // EditorTeamFragment, not in the activity's manager.
        TournamentTeamFragment team = dialog(teams.getChildFragmentManager(), "EditorTeamFragment");
        ((EditText) team.getView().findViewById(R.id.editor_name)).setText("Elf Archers");
        click(team.getView(), R.id.editor_color);
        DialogFragment picker = dialog(team.getChildFragmentManager(), "ColorDialog");
        GridView presets = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        until(() -> presets.getChildCount() > 1);
        presets.getChildAt(1).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(team.getView(), R.id.editor_image);
        click(dialog(team.getChildFragmentManager(), "ImageFragment").getView(), R.id.select_image_link);
        // The image link starts a pick for a result; receiveResult hands back a content URI as if
        // a gallery image had been chosen.
        Intent pick = shadowOf(creator).getNextStartedActivityForResult().intent;
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ((SwitchCompat) team.getView().findViewById(R.id.my_team_switch)).setChecked(true);
        click(team.getView(), R.id.editor_edit);

        // the main cups and their formats
        click(creator, R.id.main_tournament_edit);
        set = dialog(creator, "TournamentSetFragment");
        ((EditText) set.getView().findViewById(R.id.editor_name)).setText("Champions Cup");
        click(set.getView(), R.id.action_save);
        click(creator, R.id.main_tournament_format);
        click(((TournamentFormatFragment) dialog(creator, "TournamentFormatFragment")).getView(), R.id.format_16);
        click(creator, R.id.main_tournament_second_format);
        click(((TournamentFormatFragment) dialog(creator, "TournamentFormatFragment")).getView(), R.id.format_32);

        // leaving the creator saves the format
        controller.pause().stop().destroy();
        // Creator.read returns the saved format as a JSON string under the name myFormat.
        JsonObject format = JsonParser.parseString(Creator.read(main, "myFormat")).getAsJsonObject();
        JsonObject association = format.getAsJsonObject("association");
        JsonArray countries = association.getAsJsonArray("countries");
        assertEquals(4, countries.size());
        JsonObject elves = countries.get(0).getAsJsonObject();
        assertEquals("Elves", elves.get("name").getAsString());
        assertEquals(4.95, elves.get("rating").getAsDouble(), 1e-6);
        JsonArray levels = elves.getAsJsonArray("tournaments");
        assertEquals(2, levels.size());
        JsonObject league = levels.get(0).getAsJsonObject();
        assertEquals("Elf League", league.get("name").getAsString());
        assertEquals("Elves", league.get("country").getAsString());
        assertEquals(2, league.get("promote").getAsInt());
        assertEquals(1, league.get("promoteNext").getAsInt());
        JsonArray leagueTeams = league.getAsJsonArray("teams");
        assertEquals(10, leagueTeams.size());
        JsonObject archers = leagueTeams.get(0).getAsJsonObject();
        assertEquals("Elf Archers", archers.get("name").getAsString());
        assertEquals("#F44336", archers.get("color").getAsString());
        // One ident links the team, its logo name my-ident, the PNG file under teams and the
        // format's me entry.
        int ident = archers.get("ident").getAsInt();
        assertEquals("my-" + ident, archers.get("logo").getAsString());
        assertTrue(new File(creator.getExternalFilesDir(null), "teams/my-" + ident + ".png").exists());
        assertEquals(ident, format.getAsJsonObject("me").get("ident").getAsInt());
        assertEquals("Champions Cup", association.getAsJsonObject("main").get("name").getAsString());
        assertEquals(16, association.getAsJsonObject("main").get("action").getAsInt());
        assertEquals(32, association.getAsJsonObject("second").get("action").getAsInt());

        // and the creator opens it again
        CreatorActivity again = creator(main).get();
        // Finding the Elves page proves that the reopened creator loaded the saved countries.
        page(again, "Elves");
        assertEquals("Champions Cup", text(again, R.id.main_tournament_name));
        assertEquals("2/16", text(again, R.id.main_tournament_format));
    }

    @Test
    public void theCrossPromotionCardOpensItsAppAndPostsTheAdStats() throws Exception {
        // an API host on this machine, and the remote values naming it and the promoted app
        ApiServer server = new ApiServer(0, temp.newFolder("formats"));
        // The remote values point the API host at the local server's base URL plus api/v1/ and
        // list one promoted app in place 1, both active and enabled.
        File remoteConfig = temp.newFile("remoteconfig.json");
        String host = server.base();
        Files.write(remoteConfig.toPath(), ("{\"host\": {\"api\": \"" + host + "api/v1/\", \"v\": 1},"
                + " \"app_mob\": {\"apps\": [{\"name\": \"Bow Maker\", \"info\": \"Design your bows\", \"link\": \"https://bows.example/app\","
                + " \"image\": \"" + host + "bow.png\", \"action\": \"Install\", \"place\": 1, \"active\": true, \"enabled\": true}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Set before home() so it is in place when the app starts, and cleared in finally so later
        // tests in the same JVM don't see it.
        System.setProperty("remoteconfig.file", remoteConfig.getPath());
        try {
            MainActivity main = home();
            CreatorActivity creator = creator(main).get();
            View card = creator.findViewById(R.id.app_active);
            // The card shows the promoted app's name and action text taken from the remote values.
            assertEquals(View.VISIBLE, card.getVisibility());
            assertEquals("Bow Maker", text(creator, R.id.app_active_name));
            assertEquals("Install", text(creator, R.id.app_active_action));

            card.performClick();
            // Clicking the card starts a view intent for the app's link.
            Intent link = shadowOf(creator).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://bows.example/app", link.getDataString());
            // The stats POST is sent asynchronously, so the test waits until the server has logged
            // a request line with that method and path.
            until(() -> server.requests().stream().anyMatch(post -> post.startsWith("POST /api/v1/data/ad/stats ")));
            String stats = server.requests().stream().filter(post -> post.startsWith("POST /api/v1/data/ad/stats ")).findFirst().get();
            // The body is form-encoded, so the space in the app's name arrives as a plus sign.
            assertTrue(stats, stats.contains("name=Bow+Maker") && stats.contains("place=1"));
        } finally {
            System.clearProperty("remoteconfig.file");
            server.stop();
        }
    }

    // A tap on the card of an app that has no link opens nothing
    @Test
    public void aCardWithoutALinkOpensNothing() throws Exception {
        FirstRun.reset();
        // Builds the creator directly, not through home(), after FirstRun.reset.
        CreatorActivity creator = Robolectric.buildActivity(CreatorActivity.class).setup().get();
        View card = creator.findViewById(R.id.app_active);
        // The app item is parsed from JSON with only a name and an action, so it has no link, and
        // setAppActiveView binds it to the card.
        AppItemView.setAppActiveView(creator, new Gson().fromJson("{\"name\": \"Bow Maker\", \"action\": \"Install\"}", AppItem.class), card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        // Null means the click started no activity at all.
        assertNull(shadowOf(creator).getNextStartedActivity());
    }
}
