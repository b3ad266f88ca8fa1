/*
 * Declares tournament storage: a single insert that returns a row id, a varargs update that
 * returns rows changed, a bulk country rename, priority reset and marking, four observable
 * LiveData reads, and blocking reads by id, type, status, name count and country.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.List;

public interface TournamentDao {

    long insert(Tournament tournament);

    int update(Tournament... tournaments);

    void updateCountryName(String newName, String oldName);

    void resetPriorities();

    void setMyTournament(int teamId);

    LiveData<List<Tournament>> readAll();

    LiveData<List<Tournament>> readAllByCountry(String country);

    LiveData<Tournament> readById(long id);

    LiveData<Tournament> readTournamentByTeamBind(int teamId, int type);

    Tournament readTournamentById(long id);

    List<Tournament> readTournamentByType(int type);

    List<Tournament> readAllTournaments();

    List<Tournament> readAllChanged();

    int countTournamentWithName(String name);

    String getCurrentCountry(long id);
}
