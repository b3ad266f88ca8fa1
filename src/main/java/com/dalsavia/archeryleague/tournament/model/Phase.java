/*
 * Describes one stage of a tournament season: its type, its counts of teams, groups and rounds,
 * the active round and its matches. The type is compared with the two constants GROUPS and
 * KNOCKOUT, and any other value fails both checks and is named "Phase" by getNameByType. format
 * and ranking are kept as text and are not parsed here.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.List;

public class Phase extends Model {

    /**
     * These codes differ from Tournament's type codes, where GROUPS is 2 and KNOCKOUT is 3, so a
     * Phase type and a Tournament type cannot be compared directly.
     */
    public final static int GROUPS = 1;
    public final static int KNOCKOUT = 4;

    private int tournamentId;
    private int season;
    private int seasonId;
    private int activeRound;
    private int type;
    private String format;
    private int teamsNum;
    private int groupsNum;
    private int roundsNum;
    private int rounds;
    private String ranking;

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getActiveRound() {
        return activeRound;
    }

    public void setActiveRound(int activeRound) {
        this.activeRound = activeRound;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getTeamsNum() {
        return teamsNum;
    }

    public void setTeamsNum(int teamsNum) {
        this.teamsNum = teamsNum;
    }

    public int getGroupsNum() {
        return groupsNum;
    }

    public void setGroupsNum(int groupsNum) {
        this.groupsNum = groupsNum;
    }

    public int getRoundsNum() {
        return roundsNum;
    }

    public void setRoundsNum(int roundsNum) {
        this.roundsNum = roundsNum;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * Null until setMatches is called.
     */
    private List<Match> matches;

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public boolean isMainType() {
        // True only for GROUPS, so a knockout phase or any unknown type is not the main type.
        return type == Phase.GROUPS;
    }

    public boolean isKnockoutType() {
        return type == Phase.KNOCKOUT;
    }

    // matches of the first knockout round: two teams a match
    public int getKnockoutFormat() {
        // Integer division: 16 teams give 8 matches, 9 teams give 4 because the odd team is
        // dropped, and 0 gives 0.
        return teamsNum / 2;
    }

    /**
     * Static, so it can label a raw type code without a Phase object.
     */
    public static String getNameByType(int type) {
        switch (type) {
            case Phase.GROUPS:
                return "Groups";
            case Phase.KNOCKOUT:
                return "Knockout";
            default:
                return "Phase";
        }
    }
}
