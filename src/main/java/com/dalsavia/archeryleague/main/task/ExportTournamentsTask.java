/*
 * Writes the tournaments the database reports as changed to a JSON file on a background thread.
 * Each tournament is stored as an object with its ident, name, country and color. The objects are
 * gathered into one array and saved through AppFile at the path passed as the first argument. The
 * callback learns success or failure as the string "true" or "false".
 */
package com.dalsavia.archeryleague.main.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

public class ExportTournamentsTask extends AsyncTask<String, Boolean, Boolean> {

    private final AppDatabase database;

    @SuppressLint("StaticFieldLeak")
    private final TaskCallback callback;

    public ExportTournamentsTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }



    /**
     * Only path[0] is used, and calling with no arguments throws before anything is read.
     */
    protected Boolean doInBackground(String... path) {

        String filePath = path[0];

        JsonArray jsonArray;
        List<Tournament> tournaments;

        boolean success = false;

        tournaments = database.getTournamentDao().readAllChanged();

        // When no tournament has changed, nothing is saved and false is returned, so any earlier
        // file at that path stays as it was.
        if (tournaments != null && tournaments.size() > 0) {

            jsonArray = new JsonArray();
            for (Tournament tournament : tournaments) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ident", tournament.getIdent());
                jsonObject.addProperty("name", tournament.getName());
                jsonObject.addProperty("country", tournament.getCountry());
                jsonObject.addProperty("color", tournament.getColor());
                jsonArray.add(jsonObject);
            }

            try {
                AppFile.saveFile(jsonArray.toString(), filePath);
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return success;
    }

    /**
     * Both outcomes go through onSuccess as text, so the caller must compare the string with
     * "true" to tell them apart.
     */
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (callback != null) {
            callback.onSuccess(success.toString());
        }
    }

}
