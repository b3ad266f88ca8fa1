/*
 * Declares the operations on Team objects: lookups by id, ident, country or tournament, both as
 * LiveData and as direct values, plus name checks, status resets and country-name renames.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.List;

public interface TeamDao {

    long insert(Team team);

    /**
     * The varargs insert returns an array of ids; the single-team overload returns one long.
     */
    long[] insert(Team... teams);

    /**
     * Returns an int, unlike the void update methods declared on the other interfaces.
     */
    int update(Team... teams);

    void delete(Team team);

    void resetStatus(int status);

    void updateCountryNames();

    /**
     * Takes the new name first and the old name second.
     */
    void updateCountryName(String newName, String oldName);

    int exists(int id);

    List<Team> readAll();

    LiveData<Team> readById(long id);

    Team readTeamById(long id);

    LiveData<List<Team>> readTeamsForMatch(int teamAid, int teamBid);

    LiveData<Team> readByIdent(long id);

    Team readTeamByIdent(long id);

    LiveData<List<Team>> readByCountry(String code);

    LiveData<List<Team>> readByTournament(int tournamentId);

    List<Team> readForTournament(int tournamentId);

    LiveData<List<String>> readCountries();

    List<Team> readForGroups();

    List<Team> readForLeague(long id);

    int count();

    List<Team> readAllOrderBy(String sql);

    List<Team> readAllChanged();

    /**
     * Returns a count, so 0 means no team has that name.
     */
    int countTeamWithName(String name);

    List<Team> readForRating(int seasonId);
}
