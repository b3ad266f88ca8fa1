/*
 * Declares the operations on TeamBind rows; TeamBindDao_Impl in this package carries each one out
 * through Room.
 */
package com.dalsavia.archeryleague.tournament.dao;

import com.dalsavia.archeryleague.tournament.model.TeamBind;

import java.util.List;

public interface TeamBindDao {

    /**
     * Returns one id per bind, in argument order.
     */
    long[] insert(TeamBind... teamBinds);

    void delete(TeamBind teamBind);

    void update(TeamBind... teamBinds);

    void deleteBySeasonId(long seasonId);

    void updateTeamName(int teamId, String teamName);

    void updateTeamNames();

    List<TeamBind> readAll();

    TeamBind readById(long id);

    List<TeamBind> readForSeason(int tournament, int season);

    int count();

    /**
     * Returns the count of rows with this id, so 0 means absent.
     */
    int exists(int id);
}
