/*
 * Merges team details from a JSON file into the teams already stored, on a background thread, and
 * reports the outcome as text. doInBackground reads the file named by its first argument and
 * parses it with Gson into a list of Team. It indexes that list by ident and overwrites the name,
 * color and logo of each stored team whose ident matches. After all team rows are written, it
 * calls the team-name update queries of the match, ranking item, team bind and trophy DAOs.
 * onPostExecute then passes "true" or "false" to the callback.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImportTeamsTask extends AsyncTask<String, Boolean, Boolean> {

    private final AppDatabase database;
    private final TaskCallback callback;

    public ImportTeamsTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        boolean response = false;
        // If the file read returns null, all work is skipped and the task reports false.
        String stringData = AppFile.readFile(strings[0]);
        if (stringData != null) {
            TeamDao teamDao = database.getTeamDao();
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Team>>() {}.getType();
                List<Team> importTeams = gson.fromJson(stringData, type);
                // A JSON null or an empty array gives no updates and reports false. Malformed JSON
                // throws and is caught below, which also gives false.
                if (importTeams == null || importTeams.size() <= 0) {
                    return response;
                }

                Map<Integer, Team> mapTeams = generateMapTeams(importTeams);
                List<Team> teams = teamDao.readAll();
                for (Team team : teams) {
                    // Stored teams with ident 0 are never touched, so import entries with ident 0
                    // have no effect.
                    if (team.getIdent() != 0 && mapTeams.containsKey(team.getIdent())) {
                        Team importTeam = mapTeams.get(team.getIdent());
                        if (importTeam != null) {
                            // Only non-null fields are copied, so an entry that omits a field
                            // keeps the stored value for it.
                            if (importTeam.getName() != null) {
                                team.setName(importTeam.getName());
                            }
                            if (importTeam.getColor() != null) {
                                team.setColor(importTeam.getColor());
                            }
                            if (importTeam.getLogo() != null) {
                                team.setLogo(importTeam.getLogo());
                            }
                            // Every matched team gets status 2 and is saved with its own update
                            // call.
                            team.setStatus(2);
                            teamDao.update(team);
                        }
                    }
                }
                // These calls run once, after the loop. If one of them throws, the task reports
                // false even though the team rows are already saved.
                MatchDao matchDao = database.getMatchDao();
                matchDao.updateTeamAnames();
                matchDao.updateTeamBnames();
                database.getRankingItemDao().updateTeamNames();
                database.getTeamBindDao().updateTeamNames();
                database.getTrophyDao().updateTeamNames();
            } catch (Exception e) {
                e.printStackTrace();
                return response;
            }
            response = true;
        }
        return response;
    }

    /**
     * Keys entries by ident. If two entries share an ident, the later one replaces the earlier, so
     * the last entry in the file wins.
     */
    private Map<Integer, Team>  generateMapTeams(List<Team> importTeams) {
        Map<Integer, Team> mapTeams  = new LinkedHashMap<>();
        for (Team importTeam: importTeams) {
            mapTeams.put(importTeam.getIdent(), importTeam);
        }
        return mapTeams;
    }

    @Override
    protected void onPostExecute(Boolean response) {
        super.onPostExecute(response);
        if (callback != null) {
            // Both outcomes go through onSuccess as the text "true" or "false", so a caller must
            // compare the string to tell them apart.
            callback.onSuccess(response.toString());
        }
    }
}
