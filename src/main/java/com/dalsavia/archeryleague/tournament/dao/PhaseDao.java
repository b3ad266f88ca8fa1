/*
 * Declares the operations on Phase objects per season, including an active-round and max-rounds
 * pair that can each be set explicitly or through the phase-id-only overload.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Phase;

import java.util.List;

public interface PhaseDao {

    /**
     * The single-phase insert returns a long; the varargs insert returns nothing.
     */
    long insert(Phase phase);

    void insert(Phase... phases);

    void update(Phase... phases);

    void delete(Phase phase);

    void deleteBySeasonId(long seasonId);

    LiveData<Phase> readById(long id);

    Phase readPhaseBySeasonAndType(int id, int type);

    Phase readActivePhase(int seasonId);

    LiveData<List<Phase>> readBySeasonId(long id);

    void updateActiveRound(long phaseId);

    void updateActiveRound(long phaseId, int round);

    void updateMaxRounds(long phaseId);

    void updateMaxRounds(long phaseId, int maxRounds);

    List<Phase> readPhasesForSeason(int seasonId);

    List<Phase> readAll();

    Phase readPhaseById(long id);

    int count();
}
