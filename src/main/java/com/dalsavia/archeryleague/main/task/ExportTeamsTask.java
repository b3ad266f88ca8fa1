/*
 * Exports the teams the database reports as changed to a JSON file, on a background thread. Each
 * team becomes an object with ident, name, color and logo, and all the objects are collected in
 * one array. The array is saved through AppFile at the path given as the first argument. The
 * callback receives "true" only when the save succeeded.
 */
package com.dalsavia.archeryleague.main.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

public class ExportTeamsTask extends AsyncTask<String, Boolean, Boolean> {

    private final AppDatabase database;

    @SuppressLint("StaticFieldLeak")
    private final TaskCallback callback;

    public ExportTeamsTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    /**
     * At least one argument is required, since path[0] is read without a length check. Any further
     * paths are ignored.
     */
    protected Boolean doInBackground(String... path) {

        String filePath = path[0];

        JsonArray jsonArray;
        List<Team> teams;

        boolean success = false;

        teams = database.getTeamDao().readAllChanged();

        // With no changed teams, saveFile is never called and the result stays false. An empty
        // export therefore leaves any existing file untouched.
        if (teams != null && teams.size() > 0) {

            jsonArray = new JsonArray();
            for (Team team : teams) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ident", team.getIdent());
                jsonObject.addProperty("name", team.getName());
                jsonObject.addProperty("color", team.getColor());
                jsonObject.addProperty("logo", team.getLogo());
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
     * The Boolean goes to onSuccess in its string form, "true" or "false". This task never calls
     * onError.
     */
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (callback != null) {
            callback.onSuccess(success.toString());
        }
    }

}
