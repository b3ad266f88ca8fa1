/*
 * Declares the data access operations for Trophy records. It covers inserts, updates and deletes
 * of single or several trophies, and bulk deletes by season or for all rows that return an int. It
 * also refreshes stored team and tournament names, and reads trophies as plain lists or as
 * LiveData lists per team or tournament.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Trophy;

import java.util.List;

public interface TrophyDao {

    void insert(Trophy... trophy);

    void delete(Trophy trophy);

    void update(Trophy... trophy);

    int deleteForSeason(int seasonId);

    int deleteAll();

    void updateSeason(int season);

    void updateTeamName(int teamId, String name);

    void updateTournamentName(int tournamentId, String name);

    void updateTeamNames();

    void updateTournamentsNames();

    List<Trophy> readAll();

    Trophy readById(long id);

    LiveData<List<Trophy>> readAllForTeam(int teamId);

    LiveData<List<Trophy>> readAllForTournament(int tournamentId);

    int countForSeasonAndPosition(int seasonId, int position);

    int count();
}
