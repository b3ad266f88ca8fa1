/*
 * Exports teams or tournament details from the "archery" Room database to named JSON files, and
 * imports them back from a chosen file. Background task classes do the work and report through
 * TaskCallback. Each action first needs approval in a confirmation dialog; exports then ask for a
 * file name, and imports list the files of the matching folder. Files live under a "my" base
 * folder, in the "teams" or "tournaments" subfolder, and an integer type (1 teams, 2 tournaments)
 * carries the choice from dialog to worker. When started with the "reset" action, the screen waits
 * for two successful imports before restarting MainActivity, and back also restarts it.
 */
package com.dalsavia.archeryleague.main.activity.backup;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.dalsavia.archeryleague.main.task.ExportTeamsTask;
import com.dalsavia.archeryleague.main.task.ExportTournamentsTask;
import com.dalsavia.archeryleague.main.task.ImportTeamsTask;
import com.dalsavia.archeryleague.main.task.ImportTournamentsTask;
import com.dalsavia.archeryleague.main.task.TaskCallback;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;

import java.io.File;
import java.util.List;

public class ExportImportActivity extends AppCompatActivity {

    /**
     * Base folder for both subfolders. When it is null, export and listing try to resolve it again
     * and then stop, so the user must repeat the action.
     */
    private File my;
    /**
     * Null unless the intent supplied an action; only the value "reset" changes behaviour.
     */
    private String action;
    /**
     * Shared by team and tournament imports in reset mode: the first success sets it, and the next
     * success restarts the app.
     */
    private boolean imported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_export_import);

        if (getIntent() != null && getIntent().getAction() != null) {
            // The action is read once here, and every later check allows for it being null.
            action = getIntent().getAction();
        }

        //export teams
        View export = findViewById(R.id.action_export_teams);
        export.setOnClickListener(view -> exportTeamsAlert());


        //import teams
        View importTeams = findViewById(R.id.action_import_teams);
        importTeams.setOnClickListener(view -> importTeamsAlert());


        //export tournaments
        View exportTournaments = findViewById(R.id.action_export_tournaments);
        exportTournaments.setOnClickListener(view -> exportTournamentsAlert());


        //import tournaments
        View importTournaments = findViewById(R.id.action_import_tournaments);
        importTournaments.setOnClickListener(view -> importTournamentsAlert());


        // The base folder is resolved up front so that the first export or import can use it.
        checkMyFolder();
    }

    /**
     * get /my
     */
    private void checkMyFolder() {

        this.my = AppFile.getBaseFileDir(this, "my");
    }

    /**
     * export teams: warning
     */
    private void exportTeamsAlert() {
        // Approving opens the file name prompt with type 1; declining changes nothing.
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Export teams??");
        dialog.setAlertMessage("All changed teams will be exported!!! Are you sure???");
        dialog.setPositiveText("Yes, export!");
        dialog.setNegativeText("Nooo, cancel!");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                showNameFormDialog(1);
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    /**
     * export teams: export to json
     */
    private void exportTeams(String filename) {
        // A new database instance is built on every export, and the builder permits queries on the
        // main thread.
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "archery")
                .allowMainThreadQueries().build();

        if (my == null) {
            checkMyFolder();
            return;
        }

        File folder = new File(my, "teams");
        AppFile.folderExists(folder);

        // Example: the name club gives club.json inside the teams folder. The typed text is used
        // as is, so an empty name gives .json.
        String outputFilePath = folder.getAbsolutePath() + File.separator + filename + ".json";

        // The task receives the output path through execute; only success is shown to the user and
        // logged.
        new ExportTeamsTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                Inform.show(ExportImportActivity.this, "Successfully exported");

                Firelog.log(ExportImportActivity.this, "B002", "Export Teams", "Export");
            }

            @Override
            public void onError(String message) {
            }
        })
                .execute(outputFilePath);
    }

    /**
     * import teams: warning
     */
    private void importTeamsAlert() {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Restore teams??");
        dialog.setAlertMessage("All current teams will be deleted and replaced with new!!! Are you sure???");
        dialog.setPositiveText("Yes, import!");
        dialog.setNegativeText("Nooo, cancel!");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                listFolder(1);
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    /**
     * import teams: import from json
     */
    private void importTeams(String filepath) {
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "archery")
                .allowMainThreadQueries().build();

        new ImportTeamsTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                Inform.show(ExportImportActivity.this, "Successfully imported");

                // In reset mode the first successful import only sets imported, so the user can
                // import the other kind before the restart. For example, importing teams and then
                // tournaments restarts after the second import. Outside reset mode, every
                // successful import restarts at once.
                if (action != null && action.equals("reset")) {
                    if (imported) {
                        resetApp();
                    } else {
                        imported = true;
                    }
                } else {
                    resetApp();
                }

                Firelog.log(ExportImportActivity.this, "B002", "Import Teams", "Import");
            }

            @Override
            public void onError(String message) {
            }
        })
                .execute(filepath);
    }

    /**
     * Type 1 leads to the team export and 2 to the tournament export; any other value does nothing
     * after Save.
     */
    private void showNameFormDialog(int type) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        alert.setView(edittext);

        alert.setTitle("Backup Name");

        // The name is read when Save is pressed, not when the dialog is built.
        alert.setPositiveButton("Save", (dialog, whichButton) -> proceedExportTeams(type, edittext.getText().toString()));
        alert.setNegativeButton("Cancel", (dialog, whichButton) -> dialog.cancel());

        alert.show();
    }

    /**
     * Routes type 1 to the team export and type 2 to the tournament export; other values do
     * nothing.
     */
    private void proceedExportTeams(int type, String input) {
        if (type == 1) {
            exportTeams(input);
        } else if (type == 2) {
            exportTournaments(input);
        }
    }


    /**
     * Shows the files of the type's folder in a picker and imports the one tapped. Types other
     * than 1 and 2 return without showing anything.
     */
    private void listFolder(int type) {
        if (my == null) {
            checkMyFolder();
            return;
        }

        File folder = null;
        if (type == 1) {
            folder = new File(my, "teams");
        } else if (type == 2) {
            folder = new File(my, "tournaments");
        } else {
            return;
        }

        // Without the folder there is no file to pick, so the user is told to export first.
        if (!folder.exists()) {
            Inform.show(this, "Import folder doesn't exist.\nChange and export teams before import!");
            return;
        }

        File[] files = folder.listFiles();
        final List<File> fileList = AppFile.getFileList(files, null);

        // Rows are added in fileList order, so the tapped position indexes the same list.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item);
        for (File file : fileList) {
            arrayAdapter.add(file.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Restore:");
        builder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

        // The index check and the catch both show a retry message, so a bad position or an
        // exception while starting the import does not escape the click handler.
        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            try {
                if (which < fileList.size()) {
                    proceedImport(type, fileList.get(which));
                } else {
                    Inform.show(ExportImportActivity.this, "Unable to restore. Retry");
                }
            } catch (Exception e) {
                Inform.show(ExportImportActivity.this, "Unable to restore. Retry");
            }
        });
        builder.show();
    }

    private void proceedImport(int type, File file) {
        if (type == 1) {
            importTeams(file.getPath());
        } else if (type == 2) {
            importTournaments(file.getPath());
        }
    }

    /**
     * Restarts MainActivity at the top of a new or cleared task and closes this screen.
     */
    private void resetApp() {
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In reset mode, back never returns to the previous screen; it restarts MainActivity
        // instead.
        if (action != null && action.equals("reset")) {
            resetApp();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * export tournaments names: warning
     */
    private void exportTournamentsAlert() {
        // Approving opens the file name prompt with type 2.
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Export tournaments details??");
        dialog.setAlertMessage("All changed tournaments names will be exported!!! Are you sure???");
        dialog.setPositiveText("Yes, export!");
        dialog.setNegativeText("Nooo, cancel!");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                showNameFormDialog(2);
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    /**
     * export tournaments: export to json
     */
    private void exportTournaments(String filename) {
        // Same flow as the team export but with the tournaments subfolder; the name spring gives
        // spring.json there.
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "archery")
                .allowMainThreadQueries().build();

        if (my == null) {
            checkMyFolder();
            return;
        }

        File folder = new File(my, "tournaments");
        AppFile.folderExists(folder);

        String outputFilePath = folder.getAbsolutePath() + File.separator + filename + ".json";

        new ExportTournamentsTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                Inform.show(ExportImportActivity.this, "Successfully exported");

                Firelog.log(ExportImportActivity.this, "B001", "Export Tournaments", "Export");
            }

            @Override
            public void onError(String message) {
            }
        })
                .execute(outputFilePath);
    }

    /**
     * import tournaments: warning
     */
    private void importTournamentsAlert() {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Restore tournaments??");
        dialog.setAlertMessage("All current tournaments name will be deleted and replaced with new!!! Are you sure???");
        dialog.setPositiveText("Yes, replace!");
        dialog.setNegativeText("Nooo, cancel!");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                listFolder(2);
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    /**
     * import tournaments: import from json
     */
    private void importTournaments(String filepath) {
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "archery")
                .allowMainThreadQueries().build();

        // The restart rule matches importTeams and shares the same imported flag.
        new ImportTournamentsTask(database, new TaskCallback() {
            @Override
            public void onSuccess(String message) {
                Inform.show(ExportImportActivity.this, "Successfully imported");

                if (action != null && action.equals("reset")) {
                    if (imported) {
                        resetApp();
                    } else {
                        imported = true;
                    }
                } else {
                    resetApp();
                }

                Firelog.log(ExportImportActivity.this, "B001", "Import Tournaments", "Import");
            }

            @Override
            public void onError(String message) {
            }
        })
                .execute(filepath);
    }
}
