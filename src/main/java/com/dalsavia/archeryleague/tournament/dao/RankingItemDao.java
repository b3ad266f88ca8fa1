/*
 * Declares the operations on RankingItem table rows. Reads filter by phase, by tournament and
 * season, by group, or by a position range. The remaining methods cover bulk and single team-name
 * refreshes, bind updates and an in-place stats update.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.RankingItem;

import java.util.List;

public interface RankingItemDao {

    void insert(RankingItem... rankingItems);

    void insert(List<RankingItem> rankingItems);

    void update(RankingItem... rankingItems);

    void update(List<RankingItem> rankingItems);

    void delete(RankingItem rankingItem);

    void deleteBySeasonId(long seasonId);

    void deleteSeason(int season);

    void updateTeamNames();

    void updateTeamName(int teamId, String name);

    void updateBind(int teamId, String name, int tournamentId, int season, String bind);

    RankingItem getTeamByIdAndName(int season, String name, int teamId);

    List<RankingItem> readAll();

    RankingItem readById(long id);

    LiveData<List<RankingItem>> readByPhase(int phaseId);

    List<RankingItem> readForPhase(int phaseId);

    List<RankingItem> readForSeason(int tournamentId, int season);

    List<RankingItem> readForChampions(int season);

    List<RankingItem> readByGroups(int tournamentId, int season);

    List<RankingItem> readAllByGroup(int tournamentId, int season, String group);

    /**
     * Takes a start and end bound together with two further ids, upId and downId, in that fixed
     * order.
     */
    List<RankingItem> readForNext(int tournamentId, int season, int start, int end, int upId, int downId);

    /**
     * Every counter is passed positionally: played, win, draw, lost, goalsFor, goalsAgainst and
     * points. Swapping any two ints still compiles, so callers must keep this order.
     */
    void updateWhere(String name, int tournamentId, int season, int played, int win, int draw, int lost, int goalsFor, int goalsAgainst, int points);

    List<RankingItem> readForTrophies(int seasonId, int positionMax);

    long count(int tournamentId, int season);

    /**
     * Takes both team ids of a match and returns the matching items as observable LiveData.
     */
    LiveData<List<RankingItem>> readItemsForMatch(int phaseId, int teamAid, int teamBid);
}
