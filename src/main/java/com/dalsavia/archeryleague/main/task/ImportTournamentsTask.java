/*
 * Merges tournament details from a JSON file into the tournaments already stored, on a background
 * thread. doInBackground reads the file named by its first argument and parses it with Gson into a
 * list of Tournament. It keys that list by ident, then copies the name, country and color onto
 * each stored tournament with the same non-zero ident. Once all tournament rows are saved, it
 * calls the country-name query on the team DAO, the two tournament-name queries on the promotion
 * DAO and the tournament-name query on the trophy DAO. The boolean result reaches the callback as
 * text through onSuccess.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.helper.AppFile;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImportTournamentsTask extends AsyncTask<String, Boolean, Boolean> {

    private final AppDatabase database;
    private final TaskCallback callback;


    public ImportTournamentsTask(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }


    @Override
    protected Boolean doInBackground(String... strings) {
        boolean response = false;
        // The first argument is the file path. A null read skips parsing and leaves the result
        // false.
        String stringData = AppFile.readFile(strings[0]);
        if (stringData != null) {
            TournamentDao tournamentDao = database.getTournamentDao();
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Tournament>>() {}.getType();
                List<Tournament> importTournaments = gson.fromJson(stringData, listType);
                // A blank file or an empty array reports false without writing anything. A parse
                // error is caught below and also reports false.
                if (importTournaments == null || importTournaments.size() <= 0) {
                    return response;
                }
                Map<Integer, Tournament> tournamentItemMap = generateMapTournaments(importTournaments);
                List<Tournament> tournaments = tournamentDao.readAllTournaments();
                for (Tournament tournament: tournaments) {
                    // A stored tournament with ident 0 is skipped even if the file contains an
                    // entry keyed 0.
                    if (tournament.getIdent() != 0 && tournamentItemMap.containsKey(tournament.getIdent())) {
                        Tournament importTournament = tournamentItemMap.get(tournament.getIdent());
                        if (importTournament != null) {
                            // Each field is taken only when the import provides it, so partial
                            // entries change only the fields they carry.
                            if (importTournament.getName() != null) {
                                tournament.setName(importTournament.getName());
                            }
                            if (importTournament.getCountry() != null) {
                                tournament.setCountry(importTournament.getCountry());
                            }
                            if (importTournament.getColor() != null) {
                                tournament.setColor(importTournament.getColor());
                            }
                            // Matched tournaments are marked with status 2 and saved one by one.
                            tournament.setStatus(2);
                            tournamentDao.update(tournament);
                        }
                    }
                }
                // These follow-up queries run only after every matched tournament has been saved.
                // An exception in any of them makes the task report false even though the
                // tournament updates are already stored.
                database.getTeamDao().updateCountryNames();
                PromotionDao promotionDao = database.getPromotionDao();
                promotionDao.updateTournamentsNames();
                promotionDao.updateReferenceTournamentsNames();
                database.getTrophyDao().updateTournamentsNames();
            } catch (Exception e) {
                e.printStackTrace();
                return response;
            }
            response = true;
        }
        return response;
    }

    /**
     * Builds an ident-to-entry map. For duplicate idents the later entry overwrites the earlier
     * one.
     */
    private Map<Integer, Tournament> generateMapTournaments(List<Tournament> importTournaments) {
        Map<Integer, Tournament> mapTournaments  = new LinkedHashMap<>();
        for (Tournament importTournament: importTournaments) {
            mapTournaments.put(importTournament.getIdent(), importTournament);
        }
        return mapTournaments;
    }

    @Override
    protected void onPostExecute(Boolean response) {
        super.onPostExecute(response);
        if (callback != null) {
            // Failure is also delivered through onSuccess, as the string "false".
            callback.onSuccess(response.toString());
        }
    }
}
