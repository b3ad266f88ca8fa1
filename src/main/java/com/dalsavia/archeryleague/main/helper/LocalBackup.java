/*
 * Copies the app's "archery" SQLite database, with its "-shm" and "-wal" side files, into a named
 * subfolder of a "data" directory, and copies a chosen backup back over the live database.
 * performBackup asks for a name in a dialog, then proceedBackup creates the subfolder and backup
 * copies the three files into it. performRestore shows the files that AppFile.getFileList returns
 * for that folder in a picker, and a tap runs importDB, which copies the files back and then
 * notifies the optional Callback. Each result is reported to the user through Inform messages.
 */
package com.dalsavia.archeryleague.main.helper;

import android.app.Activity;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dalsavia.archeryleague.main.view.Inform;

import java.io.File;
import java.util.List;

public class LocalBackup {

    private final Activity activity;
    private final File folder;
    private Callback callback;

    public LocalBackup(Activity activity){
        this.activity = activity;
        // Resolved once at construction, so backup and restore always work in the same directory.
        this.folder = AppFile.getBaseFileDir(activity, "data");
    }

    public void performBackup() {
        showNameFormDialog();
    }

    public void performRestore() {
        // With no folder there is nothing to list, so the picker is not shown.
        if(!folder.exists()) {
            Inform.show(activity, "Backup folder doesn't exist.\nDo a backup before a restore!");
            return;
        }

        // The order of this list fixes the picker positions that listFolder maps back to files.
        listFolder(AppFile.getFileList(folder.listFiles(), null));
    }

    private void showNameFormDialog(){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        final EditText inputName = new EditText(activity);

        inputName.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setView(inputName);
        dialog.setTitle("Backup Name");

        dialog.setPositiveButton("Save", (nameDialog, i) -> {
            proceedBackup(inputName.getText().toString());
        });

        dialog.setNegativeButton("Cancel", (nameDialog, i) -> nameDialog.cancel());
        dialog.show();
    }

    private void proceedBackup(String mName){
        if(this.folder==null)
            return;

        // The typed name becomes a subfolder; for "week3" the files land at data/week3/week3.db,
        // data/week3/week3-shm and data/week3/week3-wal.
        File file = new File(this.folder, mName);
        // An existing name is refused, so a backup is never overwritten; if mkdirs returns false,
        // nothing is copied and no message is shown.
        if(!file.exists()) {
            if(file.mkdirs()){
                backup(file.getAbsolutePath(), mName);
            }
        }else {
            Inform.show(activity, "Backup already exists with this name");
        }
    }

    private void backup(String outName, String name){
        // The folder path plus the name again gives the shared file prefix, and the suffixes are
        // appended below.
        String out = outName + File.separator + name;
        String db = activity.getDatabasePath("archery").toString();

        try {
            File currentDB = new File(db);
            // The copies run in order, so an exception in one skips the rest and only the failure
            // message is shown.
            AppFile.copy(currentDB, new File(out + ".db"));
            AppFile.copy(new File(currentDB.getParent(), "archery-shm"), new File(out + "-shm"));
            AppFile.copy(new File(currentDB.getParent(), "archery-wal"), new File(out + "-wal"));
            Inform.show(activity, "Backup Completed");
        }catch (Exception ex){
            Inform.show(activity, "Unable to backup database. Retry");
            ex.printStackTrace();
        }
    }

    private void listFolder(List<File> fileList) {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item);

        // Adapter positions match fileList indices, which lets the click handler use "which"
        // directly as a list index.
        for (File file : fileList) {
            arrayAdapter.add(file.getName());
        }

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle("Restore:");
        builderSingle.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            try {
                // Positions outside the list are reported as a failure instead of throwing.
                if(which < fileList.size()) {
                    File selectedDB = fileList.get(which);
                    importDB(selectedDB.getPath(), selectedDB.getName());
                }else{
                    Inform.show(activity, "Unable to restore. Retry");
                }
            } catch (Exception ex) {
                Inform.show(activity, "Unable to restore. Retry");
            }
        });

        builderSingle.show();
    }

    private void importDB(String inFilePath, String inFileN) {
        String db = activity.getDatabasePath("archery").toString();

        try{
            File file = new File(db);
            File bdFolder = new File(inFilePath);
            // Reverses backup: for the entry "week3", data/week3/week3.db goes over the "archery"
            // database, and the side files go next to it.
            AppFile.copy(new File(bdFolder, inFileN + ".db"), file);
            AppFile.copy(new File(bdFolder, inFileN + "-shm"), new File(file.getParent(),"archery-shm"));
            AppFile.copy(new File(bdFolder, inFileN + "-wal"), new File(file.getParent(),"archery-wal"));
            // Reached only when all three copies succeed, so the callback fires only with true.
            if(callback != null) callback.onCompleted(true);
            Inform.show(activity, "Import Completed");
        }catch (Exception ex){
            Inform.show(activity, "Unable to import database. Retry");
            ex.printStackTrace();
        }
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * Lets the caller react after a restore, for example to reload data.
     */
    public interface Callback{
        void onCompleted(boolean ok);
    }

}
