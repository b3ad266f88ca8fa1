/*
 * Offers a local backup and a restore of the app's data through LocalBackup. Backup runs as soon
 * as its button is tapped, while restore first asks for confirmation because it replaces current
 * tournaments. After a restore that reports success, the app restarts at MainActivity.
 */
package com.dalsavia.archeryleague.main.activity.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.helper.LocalBackup;
import com.dalsavia.archeryleague.main.view.dialog.AlertModDialog;
import com.dalsavia.archeryleague.main.view.dialog.ModDialog;

public class BackupActivity extends AppCompatActivity {

    /**
     * Created once per activity and used by both the backup and the restore action.
     */
    private LocalBackup localBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backup);

        localBackup = new LocalBackup(this);

        //backup
        View backupAction = findViewById(R.id.action_backup);
        backupAction.setOnClickListener(view -> backupAction());


        //restore
        View restoreAction = findViewById(R.id.action_restore);
        restoreAction.setOnClickListener(view -> alertRestore());
    }

    private void restoreAction() {
        // The callback is registered before performRestore so that the result reaches it; a false
        // result leaves the user on this screen.
        localBackup.setCallback(restored -> {
            if (restored) {
                resetApp();
            }
        });
        localBackup.performRestore();
    }

    private void resetApp() {
        Intent i = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings MainActivity to the top of its task, clearing activities
        // above an existing instance. finish() then closes this screen so that back does not
        // return to it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    private void backupAction() {
        localBackup.performBackup();
    }

    private void alertRestore() {
        AlertModDialog dialog = new AlertModDialog(this);
        dialog.setAlertTitle("Restore tournaments??");
        dialog.setAlertMessage("All current tournaments will be deleted and replaced with new!!! Are you sure???");
        dialog.setPositiveText("Yes, restore!");
        dialog.setNegativeText("Nooo, cancel!");
        dialog.setOnApprovedListener(new ModDialog.OnApprovedListener() {
            @Override
            public void doit(String input) {
                restoreAction();
            }

            @Override
            public void notDoit() {
                //do nothing
            }
        });
        dialog.build();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
