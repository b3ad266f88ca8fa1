/*
 * Declares the operations on Season objects, looked up by id, by tournament or by season number
 * within a tournament.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Season;

import java.util.List;

public interface SeasonDao {

    void insert(Season... seasons);

    /**
     * The single-season insert returns a long; the varargs overload returns nothing.
     */
    long insert(Season season);

    void update(Season... seasons);

    void delete(Season season);

    void deleteSeasonById(long id);

    LiveData<Season> readById(long id);

    Season readSeasonById(long id);

    LiveData<List<Season>> readByTournamentId(long id);

    List<Season> readForTournamentId(long tournamentId);

    Season readSeasonByNumber(int seasonNumber, long tournamentId);

    List<Season> readAll();

    int count();

    void updatePhaseId(int seasonId, int phase, int phaseId);

    /**
     * Overload taking a status; the one-argument form takes only the id.
     */
    void updateSeason(int id, int status);

    void updateSeason(int id);
}
