/*
 * Copies app files from the output folders into the base file directories on a background thread.
 * doInBackground first requires the app base folder. It then handles the "format" and "teams"
 * folders, the "teams" and "tournaments" subfolders of "my", and every subfolder of "data", each
 * through moveFolderFiles. A file is copied only when no file of that name is already at the
 * target, so running the task again copies only new files. The task produces no result and
 * onPostExecute does nothing.
 */
package com.dalsavia.archeryleague.main.task;

import android.app.Application;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.main.helper.FileHelper;

import java.io.File;

public class MoveTask extends AsyncTask<String, String, Void> {

    private final Application context;
    
    public MoveTask(Application application) {
        context = application;
    }


    @Override
    protected Void doInBackground(String... strings) {
        // Without the base folder, nothing is copied.
        if (! FileHelper.appBaseFolderExist(context)) {
            return null;
        }
        File mediaFolderFormat = AppFile.getOutputFolder(context,"format");
        String strMediaPathFormat = AppFile.getBaseFileDirPath(context, "format");
        if (mediaFolderFormat.exists()) {
            moveFolderFiles(mediaFolderFormat, strMediaPathFormat);
        }

        File mediaFolderTeam = AppFile.getOutputFolder(context,"teams");
        String strMediaPathTeam = AppFile.getBaseFileDirPath(context, "teams");
        if (mediaFolderTeam.exists()) {
            moveFolderFiles(mediaFolderTeam, strMediaPathTeam);
        }

        File myFolder = AppFile.getOutputFolder(context,"my");
        if (myFolder.exists()) {
            // For "my", the target paths are built from getBaseFileDir and passed to folderExists
            // before copying. "format" and "teams" are copied straight into the path from
            // getBaseFileDirPath.
            File myFilesFolder = AppFile.getBaseFileDir(context, "my");
            //Teams
            File myTeamsFolder = new File(myFolder, "teams");
            File baseTeamFiles = new File(myFilesFolder, "teams");
            AppFile.folderExists(baseTeamFiles.getAbsolutePath());
            if (myTeamsFolder.exists()) {
                moveFolderFiles(myTeamsFolder, baseTeamFiles.getAbsolutePath());
            }

            //Tournaments
            File myTournamentsFolder = new File(myFolder, "tournaments");
            File baseTournamentFiles = new File(myFilesFolder, "tournaments");
            AppFile.folderExists(baseTournamentFiles.getAbsolutePath());
            if (myTournamentsFolder.exists()) {
                moveFolderFiles(myTournamentsFolder, baseTournamentFiles.getAbsolutePath());
            }
        }

        File tournamentsFolder = AppFile.getOutputFolder(context,"data");
        String tournamentsPath = AppFile.getBaseFileDirPath(context, "data");
        // listFiles returns null when the data folder is missing, and the null check covers that
        // case. Only subfolders are copied, each into a same-named folder under the base data
        // path; for example, data/12/logo.png goes to the base data path plus /12/logo.png. Loose
        // files directly in data are not copied.
        File[] tournamentsFolderFiles = tournamentsFolder.listFiles();
        if (tournamentsFolderFiles != null && tournamentsFolderFiles.length > 0) {
            for (File file: tournamentsFolderFiles) {
                if (file.isDirectory()) {
                    String imgPath = tournamentsPath + java.io.File.separator + file.getName();
                    AppFile.folderExists(imgPath);
                    moveFolderFiles(file, imgPath);
                }
            }
        }
        return null;
    }

    /**
     * Copies only the top-level regular files of the folder and skips subdirectories. Because the
     * try wraps the whole loop, one failed copy ends the pass over the remaining files of that
     * folder.
     */
    public static void moveFolderFiles(File imageFolder, String imgPath) {
        if (imageFolder.isDirectory()) {
            String[] files = imageFolder.list();
            if (files != null && files.length > 0) {
                try {
                    for (String fileName : files) {
                        File sourceFile = new File(imageFolder.getAbsolutePath() + java.io.File.separator + fileName);
                        File newFile = new File(imgPath + java.io.File.separator + fileName);
                        if (sourceFile.exists() && sourceFile.isFile()) {
                            // A file already at the target is kept and never overwritten.
                            if (! newFile.exists()) {
                                AppFile.copy(sourceFile, newFile);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Void unused) {

    }
}
