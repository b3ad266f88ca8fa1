/*
 * Exercises the team, league and country editors end to end under Robolectric with native
 * graphics, so real bitmaps are written and decoded. One test lists logos from an in-memory
 * ContentProvider registered under the "media" authority. The main test renames a team and checks
 * that each table holding the name follows, sets its colour and its logo in three ways, then
 * switches country and league, renames both and checks that home reloads. The last test holds back
 * disk-IO tasks while a save is tapped, to check that the league editor still loads its league.
 * FirstRun builds the data and polls with until.
 */
package com.dalsavia.archeryleague.main.activity;

import static com.dalsavia.archeryleague.main.activity.FirstRun.click;
import static com.dalsavia.archeryleague.main.activity.FirstRun.count;
import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.exec;
import static com.dalsavia.archeryleague.main.activity.FirstRun.home;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.one;
import static com.dalsavia.archeryleague.main.activity.FirstRun.tap;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.ImageFragment;
import com.dalsavia.archeryleague.main.fragment.editor.EditorCountryFragment;
import com.dalsavia.archeryleague.main.fragment.editor.EditorTeamFragment;
import com.dalsavia.archeryleague.main.fragment.editor.EditorTournamentFragment;
import com.dalsavia.archeryleague.main.helper.MediaHelper;
import com.dalsavia.archeryleague.main.model.MediaItem;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamsActivityTest {

    // a PNG of this colour, size x size, in the test's files
    private static File png(String name, int color, int size) throws Exception {
        // ARGB_8888 keeps exact colours, so getPixel can later be compared with Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the stored pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // The device's media store holding one designer logo, as the designer app leaves it.
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A null path gives an in-memory database that lasts as long as the provider.
         */
        private final SQLiteDatabase images = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // Columns carry media-store image column names, so the picker's projection and
            // selection run against them as real SQL.
            images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, title TEXT, mime_type TEXT, relative_path TEXT, width INTEGER, height INTEGER, date_added INTEGER)");
            ContentValues logo = new ContentValues();
            logo.put("title", "SD-Logo-1");
            logo.put("mime_type", "image/png");
            logo.put("relative_path", "Pictures/Designer/");
            logo.put("width", 64);
            logo.put("height", 64);
            logo.put("date_added", 1);
            images.insert("images", null, logo);
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored, so any query on this provider reads the one table; projection,
            // selection, arguments and order are passed through unchanged.
            return images.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Turns the checked exception into an AssertionError so the call fits the supplier lambda, and
     * a missing file fails the test.
     */
    private static FileInputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Bitmap decode(File file) {
        // try-with-resources closes the stream after decoding; decodeStream returns null for
        // undecodable data.
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // The logo picker's list of the media store's designer logos, with their titles and folders
    @Test
    public void theMediaStoreLogosKeepTheirTitleAndFolder() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // With the "SD" argument, the single row titled SD-Logo-1 comes back.
        List<MediaItem> logos = MediaHelper.getImages(Robolectric.buildActivity(Activity.class).get(), "SD");
        assertEquals(1, logos.size());
        assertEquals("SD-Logo-1", logos.get(0).getName());
        assertEquals("Pictures/Designer/", logos.get(0).getPath());
    }

    // Home teams_link -> TeamsActivity
    @Test
    public void teamsTournamentsAndCountriesAreEdited() throws Exception {
        MainActivity main = home();
        click(main, R.id.teams_link);
        TeamsActivity teams = next(main, TeamsActivity.class);
        RecyclerView list = teams.findViewById(R.id.content_list);
        until(() -> list.getChildCount() > 0);
        assertEquals("Team 1-1", text(list.getChildAt(0), R.id.team_item_name));

        // rename my team, which won a cup last season
        exec("INSERT INTO trophy (tournamentId, season, seasonId, reference, teamId, teamIdent, position, priority, id, ident, name, status)"
                + " SELECT 1, 2019, 0, 0, id, ident, 1, 0, 1, 0, name, 0 FROM team WHERE name = 'Team 1-1'");
        click(list.getChildAt(0), R.id.team_item_name);
        EditorTeamFragment editor = dialog(teams, "EditorTeamFragment");
        EditText name = editor.getView().findViewById(R.id.editor_name);
        until(() -> name.getText().toString().equals("Team 1-1"));
        // The ident does not change on rename, so later lookups use it instead of the name.
        int ident = count("SELECT ident FROM team WHERE name = 'Team 1-1'");
        name.setText("Archers");
        click(editor.getView(), R.id.editor_edit);
        // The me table reading "Archers" is the sign that the save has finished.
        until(() -> "Archers".equals(one("SELECT name FROM me")));
        // Each entry is a table with a condition in which %s, or %1$s used twice for the match
        // clause, takes the old name; none may still match it.
        for (String table : new String[]{"`match` WHERE teamA = '%1$s' OR teamB = '%1$s'", "ranking WHERE name = '%s'",
                "team_bind WHERE name = '%s'", "trophy WHERE name = '%s'"}) {
            assertEquals(table, 0, count("SELECT COUNT(*) FROM " + String.format(table, "Team 1-1")));
        }
        // 28 matches, 2 * 11 + 2 * 3, must now name Archers on one side.
        assertEquals(2 * 11 + 2 * 3, count("SELECT COUNT(*) FROM `match` WHERE teamA = 'Archers' OR teamB = 'Archers'"));
        assertTrue(count("SELECT COUNT(*) FROM ranking WHERE name = 'Archers'") > 0);
        assertTrue(count("SELECT COUNT(*) FROM team_bind WHERE name = 'Archers'") > 0);
        // one() reads a single value, which suffices because only the one trophy row exists.
        assertEquals("Archers", one("SELECT name FROM trophy"));

        // its colour, from the picker's presets
        until(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.team_item_name).equals("Archers"));
        click(list.getChildAt(0), R.id.team_item_name);
        editor = dialog(teams, "EditorTeamFragment");
        click(editor.getView(), R.id.editor_color);
        DialogFragment picker = dialog(teams, "color-picker-dialog");
        GridView presets = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        until(() -> presets.getChildCount() > 1);
        // Taps the second preset; the save is then checked as that colour's hex string.
        presets.getChildAt(1).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Looked up by ident because the name has changed.
        until(() -> "#F44336".equals(one("SELECT color FROM team WHERE ident = " + ident)));

        // its logo: a designer logo from the media store, a gallery pick, a crop
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Id 1 matches the provider row's _id, so the grid's tile resolves to it; id 2 is reached
        // only through the gallery pick.
        Uri designer = Uri.parse("content://media/external/images/media/1");
        Uri gallery = Uri.parse("content://media/external/images/media/2");
        File red = png("red.png", Color.RED, 64);
        // Blue is 600 px so a scale to 300 shows, while the 64 px red logo needs none.
        File blue = png("blue.png", Color.BLUE, 600);
        // Both URIs stream from these PNG files, so the saved logo's colour and width show which
        // source was used.
        shadowOf(teams.getContentResolver()).registerInputStreamSupplier(designer, () -> open(red));
        shadowOf(teams.getContentResolver()).registerInputStreamSupplier(gallery, () -> open(blue));
        // Granted before the picker opens, since the picker lists the media store's images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The file the editor is expected to write: teams/my-<ident>.png under external files,
        // while the database's logo column holds my-<ident>.
        File logo = new File(teams.getExternalFilesDir(null), "teams/my-" + ident + ".png");

        click(editor.getView(), R.id.editor_image);
        ImageFragment images = dialog(editor.getChildFragmentManager(), "ImageFragment");
        RecyclerView grid = images.getView().findViewById(R.id.images);
        // One tile: the single provider row.
        until(() -> grid.getChildCount() == 1);
        tap(grid, 0);
        // A red first pixel shows the designer logo was saved, not the blue gallery one.
        until(() -> logo.exists() && decode(logo).getPixel(0, 0) == Color.RED);
        until(() -> ("my-" + ident).equals(one("SELECT logo FROM team WHERE ident = " + ident)));
        ImageView shown = editor.getView().findViewById(R.id.editor_image);
        until(() -> shown.getDrawable() instanceof BitmapDrawable);

        click(editor.getView(), R.id.editor_image);
        images = dialog(editor.getChildFragmentManager(), "ImageFragment");
        click(images.getView(), R.id.select_image_link);
        // The pick goes out through startActivityForResult, and its result is handed back as if
        // the gallery returned the blue image's URI.
        Intent pick = shadowOf(teams).getNextStartedActivityForResult().intent;
        shadowOf(teams).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gallery));
        // scaled to 300 px (the host's media store gives every image as a blank bitmap)
        until(() -> decode(logo).getWidth() == 300);

        click(editor.getView(), R.id.editor_image);
        images = dialog(editor.getChildFragmentManager(), "ImageFragment");
        click(images.getView(), R.id.crop_image_link);
        Intent crop = shadowOf(teams).getNextStartedActivityForResult().intent;
        // The crop activity is built from the app's intent; it asks for an image in turn, and that
        // request is answered with the designer URI.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(designer));
        // Robolectric does not deliver results on its own, so the cropper's code and data are
        // passed back to TeamsActivity here.
        shadowOf(teams).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Width 64 and a red pixel show that the cropped designer logo replaced the 300 px blue
        // one.
        until(() -> decode(logo).getWidth() == 64 && decode(logo).getPixel(0, 0) == Color.RED);
        click(editor.getView(), R.id.editor_edit);

        // another country and its league
        Spinner countries = teams.findViewById(R.id.country_spinner);
        Spinner tournaments = teams.findViewById(R.id.tournament_spinner);
        // first with its league's teams away: "No teams...", which goes when a league with teams shows
        String league2 = "(SELECT seasonId FROM tournament WHERE name = 'League 2')";
        // Negating seasonId detaches League 2's teams while keeping the value, and the second
        // update flips it back.
        exec("UPDATE team_bind SET seasonId = -seasonId WHERE seasonId = " + league2);
        countries.setSelection(1);
        // With no teams bound, the info view shows.
        until(() -> teams.findViewById(R.id.content_info).getVisibility() == View.VISIBLE);
        exec("UPDATE team_bind SET seasonId = -seasonId WHERE seasonId = -" + league2);
        // Going to the first country and back makes the second country reload with its teams
        // restored.
        countries.setSelection(0);
        until(() -> list.getVisibility() == View.VISIBLE && text(list.getChildAt(0), R.id.team_item_name).equals("Archers"));
        // content_info has to hide once a league with teams is shown.
        assertEquals(View.GONE, teams.findViewById(R.id.content_info).getVisibility());
        countries.setSelection(1);
        // Waits until the second country's league and its Team 2- rows are on show.
        until(() -> "League 2".equals(String.valueOf(tournaments.getSelectedItem()))
                && text(list.getChildAt(0), R.id.team_item_name).startsWith("Team 2-"));

        // rename the league, then the country
        click(teams, R.id.link_tournament_edit);
        EditorTournamentFragment tournamentEditor = dialog(teams, "EditorTournamentFragment");
        EditText tournamentName = tournamentEditor.getView().findViewById(R.id.editor_name);
        until(() -> tournamentName.getText().toString().equals("League 2"));
        tournamentName.setText("Premier");
        click(tournamentEditor.getView(), R.id.editor_edit);
        until(() -> "Premier".equals(String.valueOf(tournaments.getSelectedItem())));

        click(teams, R.id.link_country_edit);
        EditorCountryFragment countryEditor = dialog(teams, "EditorCountryFragment");
        EditText countryName = countryEditor.getView().findViewById(R.id.editor_name);
        until(() -> countryName.getText().toString().equals("Country 2"));
        countryName.setText("Elvenland");
        click(countryEditor.getView(), R.id.editor_edit);
        // All 12 of the country's teams take the new name, and so does its league.
        until(() -> count("SELECT COUNT(*) FROM team WHERE country = 'Elvenland'") == 12);
        assertEquals("Premier", one("SELECT name FROM tournament WHERE country = 'Elvenland'"));
        assertEquals(0, count("SELECT COUNT(*) FROM tournament WHERE country = 'Country 2'"));

        // back home, which reloads the leagues
        teams.onBackPressed();
        // Robolectric does not deliver the result of back, so it is passed to MainActivity by
        // hand, which triggers the reload.
        shadowOf(main).receiveResult(teams.getIntent(), shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        ViewPager home = main.findViewById(R.id.country_pager);
        // The league may be on any pager page, so every child is checked.
        until(() -> text(main, R.id.me_name).equals("Archers") && IntStream.range(0, home.getChildCount())
                .anyMatch(i -> text(home.getChildAt(i), R.id.first_level_name).equals("Premier")));
    }

    // The league's save tapped on a slow disk, before the league has loaded
    @Test
    public void theTournamentEditorWaitsForItsTournament() throws Exception {
        MainActivity main = home();
        click(main, R.id.teams_link);
        TeamsActivity teams = next(main, TeamsActivity.class);
        RecyclerView list = teams.findViewById(R.id.content_list);
        until(() -> list.getChildCount() > 0);

        // the database's reads wait until the tap is done
        List<Runnable> reads = new CopyOnWriteArrayList<>();
        // Disk-IO tasks are only stored, while main-thread posts still reach the main looper, so
        // the UI keeps running without database reads.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                reads.add(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        EditorTournamentFragment editor;
        try {
            click(teams, R.id.link_tournament_edit);
            editor = dialog(teams, "EditorTournamentFragment");
            ((EditText) editor.getView().findViewById(R.id.editor_name)).setText("Premier");
            click(editor.getView(), R.id.editor_edit);
        } finally {
            // Restores the default executor before the held tasks run, even if a click threw.
            ArchTaskExecutor.getInstance().setDelegate(null);
            // The held reads run only now, after the save was tapped.
            reads.forEach(ArchTaskExecutor.getIOThreadExecutor()::execute);
        }
        EditText name = editor.getView().findViewById(R.id.editor_name);
        // Once the reads complete, the loaded "League 1" fills the field over the typed "Premier",
        // and the dialog is still attached.
        until(() -> name.getText().toString().equals("League 1"));
        assertTrue(editor.isAdded());
    }
}
