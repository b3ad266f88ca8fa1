/*
 * Declares the operations on Promotion objects for a season: batch writes, bulk name and reference
 * refreshes with no arguments, and single-tournament name updates.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Promotion;

import java.util.List;

public interface PromotionDao {

    void insert(Promotion... promotions);

    void update(Promotion... promotions);

    void insert(List<Promotion> promotions);

    void delete(Promotion promotion);

    void deleteBySeasonId(long seasonId);

    void updateTournamentsNames();

    void updateReferenceTournamentsNames();

    void updateTournamentName(int tournamentId, String tournamentName);

    void updateReferenceIds();

    void updateReferenceNames();

    void updateReferenceName(int tournamentId, String referenceName);

    /**
     * Returns the Promotion directly, whereas readBySeason returns LiveData that must be observed.
     */
    Promotion readById(long id);

    LiveData<List<Promotion>> readBySeason(long id);

    List<Promotion> readForSeason(long seasonId);

    List<Promotion> readAll();

    int count();

    void updateSeason(int season);


}
