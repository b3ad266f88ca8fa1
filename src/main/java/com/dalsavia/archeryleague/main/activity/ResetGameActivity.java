/*
 * Lists the game formats a player can reset the league with and runs the chosen reset after a
 * confirmation dialog. A format with a data URL is reset remotely, one with only a file name is
 * reset locally, and a stored "myFormat" entry has its own link. MainViewModel does the work and
 * reports back through its status LiveData, which subscribeUi observes to update the progress
 * text. When the finishing status arrives, the myFormat flag decides whether to restart
 * MainActivity directly or first check for saved team files and open the export/import screen in
 * reset mode.
 */
package com.dalsavia.archeryleague.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.backup.ExportImportActivity;
import com.dalsavia.archeryleague.main.activity.base.BaseActivity;
import com.dalsavia.archeryleague.main.adapter.base.RecyclerTouchListener;
import com.dalsavia.archeryleague.main.adapter.rest.GameFormatAdapter;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.main.helper.Connection;
import com.dalsavia.archeryleague.main.helper.Creator;
import com.dalsavia.archeryleague.main.helper.FileHelper;
import com.dalsavia.archeryleague.main.livedata.Status;
import com.dalsavia.archeryleague.main.model.GameFormat;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResetGameActivity extends BaseActivity {
    private GameFormatAdapter adapter;
    private MainViewModel viewModel;
    private View contentProgress;
    private TextView contentInfo;
    private RecyclerView contentList;

    private View myFormatHolder;
    private TextView progressMessage;
    /**
     * Set to true by myFormatExists when a stored "myFormat" entry exists. A short tap on the
     * reset link passes this value to alertResetMyFormat, while a long tap always passes false.
     */
    private boolean dec;
    /**
     * True while a "myFormat" reset is running. The status observer reads it to skip the
     * saved-teams check, and the ERROR branch sets it back to false.
     */
    private boolean myFormat;
    private View exportImportTeams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_game_format);

        progressMessage = findViewById(R.id.content_progress_message);

        // The progress holder starts hidden so the format list is what the user first sees.
        findViewById(R.id.content_progress_holder).setVisibility(View.GONE);
        contentProgress = findViewById(R.id.content_progress_holder);
        contentInfo = findViewById(R.id.content_info);
        contentList = findViewById(R.id.content_list);

        contentList.setLayoutManager(new LinearLayoutManager(this));
        // Formats come from getFormats and are then filtered to versions this screen accepts,
        // before the adapter ever sees them.
        adapter = new GameFormatAdapter(this, getFormatsForVersion(getFormats()));
        contentList.setAdapter(adapter);

        contentList.addOnItemTouchListener(new RecyclerTouchListener(this, contentList, new RecyclerTouchListener.OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                GameFormat item = adapter.getItem(pos);
                // An item without a file name is rejected here even if it has a data URL, so
                // remote-only formats still need a file name to be selectable.
                if (item != null && item.getFileName() != null) {
                    // type 9 formats are not playable yet
                    if (item.getType() == 9) {
                        Inform.show(ResetGameActivity.this, "It will be soon available, try another one...");
                    } else {
                        alertResetGame(item);
                    }
                } else {
                    Inform.show(ResetGameActivity.this, "Unknown format, try another");
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        myFormatHolder = findViewById(R.id.my_format);
        findViewById(R.id.link_reset_game).setOnClickListener(v -> alertResetMyFormat(dec));
        findViewById(R.id.link_reset_game).setOnLongClickListener(view -> {
            alertResetMyFormat(false);
            return true;
        });

        // The visibility of the my-format link is decided once at creation and again after an
        // ERROR status.
        myFormatExists();

        exportImportTeams = findViewById(R.id.teams_backup_link);
        exportImportTeams.setOnClickListener(v -> startExportImportActivity(false));

        MainViewModel.Factory factory = new MainViewModel.Factory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        // subscribeUi reads viewModel, so it must run after the ViewModel is assigned above.
        subscribeUi();
    }

    /**
     * Shows the my-format link only when Creator reports a stored "myFormat" entry. In that case
     * it also sets dec, which the link's short tap then uses.
     */
    private void myFormatExists() {
        if (Creator.exists(this, "myFormat")) {
            dec = true;
            myFormatHolder.setVisibility(View.VISIBLE);
        } else {
            myFormatHolder.setVisibility(View.GONE);
        }
    }

    private void alertResetMyFormat(boolean decoded) {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Reset Game!!!");
        dialog.setAlertMessage("You will delete all played seasons!!! Are you sure??");
        dialog.setPositiveText("You, delete it!!!");
        dialog.setNegativeText("Nooo, cancel!!!");

        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String password) {
                // The password argument from the dialog is not used here. Approval goes straight
                // to the reset.
                resetMyFormat(decoded);
            }

            @Override
            public void notDoit() {
            }
        });

        dialog.build();
    }

    private void resetMyFormat(boolean decoded) {
        // The flag is set before the ViewModel call so it is already true when the finishing
        // status reaches the observer.
        myFormat = true;
        showContentView(false);
        myFormatHolder.setVisibility(View.GONE);
        viewModel.resetGameMyFormat(Creator.read(this, "myFormat"));
        progressMessage.setText("Importing new data, please wait...");
        Improvement.stats(this, "myformat");
    }

    /**
     * Keeps items whose version is at most 2, in their original order. For example, formats with
     * versions 1, 3 and 2 give a list of the version 1 and version 2 entries.
     */
    private List<GameFormat> getFormatsForVersion(List<GameFormat> itemList) {
        List<GameFormat> ret = new ArrayList<>();
        int currentVersion = 2;

        for (GameFormat item : itemList) {
            if (currentVersion >= item.getVersion()) {
                ret.add(item);
            }
        }

        return ret;
    }

    /**
     * With forReset true, the new task flags and CLEAR_TASK replace the whole back stack with
     * ExportImportActivity and mark the intent with action "reset". Without it, the screen simply
     * opens on top of this one.
     */
    private void startExportImportActivity(boolean forReset) {
        Intent myIntent = new Intent(this, ExportImportActivity.class);
        if (forReset) {
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            myIntent.setAction("reset");
        }
        startActivity(myIntent);
    }

    /**
     * Tries three sources in order: the formats cached in AppData, then the bundled asset JSON,
     * then a single built-in entry. Any non-null list from AppData is returned as is, even an
     * empty one. Only null from the first two sources falls through to the next.
     */
    private List<GameFormat> getFormats() {
        List<GameFormat> ret = null;
        AppData appData = AppData.getInstance(getApplicationContext());
        if (appData != null) {
            ret = appData.getGameFormats();
            if(ret != null) {
                return ret;
            }
        }

        ret = getFormatsFromAssets();
        if(ret!=null)
            return ret;

        ret = new ArrayList<>();
        ret.add(new GameFormat("1x4x12", "toqqhsirzhm3t1o83"));

        return ret;
    }

    /**
     * Reads "gameFormats.json" from the app assets and parses it with Gson into a GameFormat list.
     * Null is returned for a missing or empty file and for an empty JSON array, which sends
     * getFormats on to its built-in fallback.
     */
    private List<GameFormat> getFormatsFromAssets() {
        List<GameFormat> ret = null;

        String jsonFormats = FileHelper.readFileFromAsset(getApplication().getAssets(), "gameFormats.json");
        if (jsonFormats != null && !jsonFormats.isEmpty()) {
            Gson gson = new Gson();
            ret = gson.fromJson(jsonFormats, new TypeToken<List<GameFormat>>() {}.getType());
            if (ret != null && ret.size() > 0)
                return ret;
        }

        return null;
    }

    /**
     * Only SUCCESS and ERROR are handled; other states are ignored. On SUCCESS, request code 123
     * only changes the progress text, code 444 ends the reset, and any other code does nothing.
     */
    private void subscribeUi() {
        viewModel.getStatus().observe(this, statusResource -> {
            if (statusResource != null) {
                switch (statusResource.getStatus()) {
                    case SUCCESS:
                        Status status = statusResource.getData();
                        if (status != null) {
                            if (status.getRequestCode() == 123) {
                                progressMessage.setText("Importing new data, please wait...");
                            } else if (status.getRequestCode() == 444) {
                                progressMessage.setText("Reseting app...");
                                // A normal format reset may leave saved team files worth
                                // exporting, so it goes through checkImportTeams. A myFormat reset
                                // restarts the app directly.
                                if (!myFormat) {
                                    checkImportTeams();
                                } else {
                                    resetApp();
                                }
                            }
                        }
                        break;
                    case ERROR:
                        Inform.show(ResetGameActivity.this, "Error: " + statusResource.getMessage());
                        myFormat = false;
                        showContentView(true);
                        // showContentView(true) just made the my-format link visible
                        // unconditionally, and this hides it again when no stored format exists.
                        myFormatExists();
                        break;
                }
            } else {
                Inform.show(ResetGameActivity.this, "Error loading data");
            }
        });
    }

    /**
     * Looks in the "teams" folder under the "my" base directory. Only if the folder exists and
     * AppFile returns at least one file does the export/import screen open in reset mode.
     * Otherwise the app restarts right away.
     */
    private void checkImportTeams() {
        File baseDir = AppFile.getBaseFileDir(this, "my");
        File teamDirectory = new File(baseDir, "teams");
        if(!teamDirectory.exists()) {
            resetApp();
        } else {
            List<?> fileList = AppFile.getFileList(teamDirectory.listFiles(), null);
            if (fileList.size() > 0) {
                startExportImportActivity(true);
            } else {
                resetApp();
            }
        }
    }

    private void alertResetGame(GameFormat item) {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Reset Game!!!");
        dialog.setAlertMessage("You will delete all played seasons!!! Are you sure??");
        dialog.setPositiveText("You, delete it!!!");
        dialog.setNegativeText("Nooo, cancel!!!");

        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String password) {
                // A data URL takes precedence, so an item that has both a URL and a file name is
                // always reset remotely.
                if (item.getDataUrl() != null) {
                    resetGameRemotely(item.getDataUrl());
                } else {
                    resetGame(item.getFileName());
                }
            }

            @Override
            public void notDoit() {
            }
        });

        dialog.build();
    }

    private void resetGame(String fileName) {
        showContentView(false);
        progressMessage.setText("Deleting data, please wait...");
        viewModel.resetGame(fileName);
        // Only the local path records a stats event; the remote path does not call
        // Improvement.stats.
        Improvement.stats(this, "local");
    }

    private void resetGameRemotely(String url) {

        Connection connection = new Connection(this);
        // Connectivity is checked before any view changes, so without a connection the list stays
        // on screen and only a message is shown.
        if (!connection.checkConnection()) {
            Inform.show(this, getResources().getString(R.string.no_internet_connection));
            return;
        }

        showContentView(false);
        progressMessage.setText("Deleting data, please wait...");
        viewModel.resetGameRemotely(url);
    }

    /**
     * Opens MainActivity with NEW_TASK and CLEAR_TOP and finishes this screen, so the user lands
     * on the main screen after the reset.
     */
    private void resetApp() {
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        finish();
    }

    /**
     * The info text is always hidden. The argument switches between the progress view and the
     * group made of the list, the export/import link and the my-format link, which are shown or
     * hidden together.
     */
    private void showContentView(boolean show) {
        contentInfo.setVisibility(View.GONE);
        if (show) {
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
            exportImportTeams.setVisibility(View.VISIBLE);
            myFormatHolder.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
            exportImportTeams.setVisibility(View.GONE);
            myFormatHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the info text, hiding both progress and list. The export/import and my-format
     * links keep their current visibility.
     */
    private void showContentInfo(String text) {
        contentInfo.setText(text);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }
}
