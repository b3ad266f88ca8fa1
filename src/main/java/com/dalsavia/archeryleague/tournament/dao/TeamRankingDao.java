/*
 * Declares storage for team rankings: batch insert and update, clearing the table, and reading
 * rows for one season, for later seasons, or for all seasons.
 */
package com.dalsavia.archeryleague.tournament.dao;

import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.List;

public interface TeamRankingDao {

    void insert(List<TeamRanking> teamRankings);

    void update(List<TeamRanking> teamRankings);

    void deleteAll();

    List<TeamRanking> readAll(int seasonNumber);

    List<TeamRanking> readForLastSeasons(int seasonNumber);

    List<TeamRanking> readAll();
}
