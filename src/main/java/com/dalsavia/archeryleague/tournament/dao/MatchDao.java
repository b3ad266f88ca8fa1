/*
 * Declares the operations on Match objects. Writes take either varargs or a List, and deletes go
 * by a single entity or by a season key. Reads come in two forms: LiveData, which delivers its
 * value to observers later, and plain lists or objects returned straight to the caller. Count
 * queries, round lookups (max and active per phase) and a lookup of one match by phase, group and
 * both team ids complete it.
 */
package com.dalsavia.archeryleague.tournament.dao;

import androidx.lifecycle.LiveData;

import com.dalsavia.archeryleague.tournament.model.Match;

import java.util.List;

public interface MatchDao {

    void insert(Match... matches);

    void insert(List<Match> matchList);

    void update(List<Match> matchList);

    void update(Match... matches);

    void delete(Match match);

    void deleteBySeasonId(long seasonId);

    /**
     * Takes an int season key, unlike deleteBySeasonId above, which takes a long.
     */
    void deleteSeason(int seasonId);

    void updateTeamAName(int teamId, String teamName);

    void updateTeamBName(int teamId, String teamName);

    void updateTeamAnames();

    void updateTeamBnames();

    /**
     * Being LiveData, the result has no value (getValue returns null) until it is first set, so
     * callers must observe it rather than read it at once.
     */
    LiveData<Match> readById(long id);

    List<Match> readByGroup(int tournamentId, int phaseId, String group);

    List<Match> readByGroups(int tournamentId, int phaseId);

    List<Match> readByKnockout(int tournamentId, int season);

    LiveData<List<Match>> readByPhase(int phaseId);

    List<Match> readByDate(int tournamentId, int round);

    /**
     * Overload that also takes an array of ids, while the other readByDay narrows by phase
     * instead.
     */
    List<Match> readByDay(int[] ids, int tournamentId, int round);

    List<Match> readByDay(int tournamentId, int round, int phaseId);

    LiveData<Integer> countActiveMatchesForSeason(int season);

    LiveData<Match> readNextMatchByJoin(int seasonId, int teamId);

    LiveData<Match> readNextMatch(int nextMatchId, int tournamentId, int seasonId);

    int countAllActiveBySeasonAndType(int season, int type);

    List<Match> readAll();

    List<Match> readAllByPhaseAndGroup(int phaseId, String groupId);

    List<Match> readAllBySeasonAndGroup(int seasonId, String group);

    List<Match> readAllByTournamentAndRound(int tournamentId, int round, int phaseId);

    List<Match> readForPhase(int phaseId);

    List<Match> readForRanking(int seasonId, int phaseId);

    List<Match> readForPlay(int phaseId, int tournamentId, int round);

    LiveData<List<Match>> readByPhaseAndRound(int phaseId, int round);

    List<Match> readAllByPhaseAndRound(int phaseId, int round);

    Match readNextKnockoutMatchForDraw(int phaseId);

    Match readPrevKnockoutMatchForDraw(int phaseId);

    /**
     * Ordering, field and value are passed in as plain strings, not typed parameters.
     */
    List<Match> readAllOrderBy(String orderBy);

    List<Match> readAllWhere(String field, String value);

    void updateBindA(int reference, String bindName, int season, String bindA);

    void updateBindB(int reference, String bindName, int season, String bindB);

    long countActive(int season);

    long countActiveForPhase(int phase);

    long countActiveForPhaseAndRound(int phase, int round);

    LiveData<Integer> countAllActiveForSeasonAndType(int season, int type);

    int countGroupActiveMatches(int phase, String group);

    long countAllForSeason(int season);

    long countBindMatches(int tournamentId, int phaseId, String bind);

    int getMaxRound(int phase);

    int getActiveRound(int phase);

    /**
     * Returns a single Match for the ordered pair of team ids A and B within one phase and group.
     */
    Match readPair(int phaseId, String group, int teamIdA, int teamIdB);

}
