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

    void deleteBySeasonId(long tournamentId);

    void deleteSeason(int season);

    void updateTeamNames();

    void updateTeamName(int teamId, String name);

    void updateBind(int phase, String bindName, int season, int position, String bindA);

    RankingItem getTeamByIdAndName(int teamField, String teamName, int tournamentId);

    List<RankingItem> readAll();

    RankingItem readById(long id);

    LiveData<List<RankingItem>> readByPhase(int phaseId);

    List<RankingItem> readForPhase(int phaseId);

    List<RankingItem> readForSeason(int seasonId, int phaseId);

    List<RankingItem> readForChampions(int seasonId);

    List<RankingItem> readByGroups(int seasonId, int phaseId);

    List<RankingItem> readAllByGroup(int seasonId, int phaseId, String groupId);

    List<RankingItem> readForNext(int seasonId, int phaseId, int groupId, int limit, int phase_discr, int season_discrimination);

    void updateWhere(String field, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9);

    List<RankingItem> readForTrophies(int seasonId, int phaseId);

    long count(int tournamentId, int groupId);

    LiveData<List<RankingItem>> readItemsForMatch(int matchId, int seasonId, int phaseId);
}
