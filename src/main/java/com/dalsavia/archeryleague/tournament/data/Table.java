/*
 * String constants naming the data tables, so code that refers to a table uses one shared value
 * instead of repeating the literal.
 */
package com.dalsavia.archeryleague.tournament.data;

public class Table {
    public static final String ASSOCIATION = "association";
    public static final String SEASON = "season";
    public static final String COUNTRY = "country";
    public static final String TOURNAMENT = "tournament";
    public static final String PHASE = "phase";
    public static final String TEAM = "team";
    public static final String MATCH = "match";
    public static final String TROPHY = "trophy";

    /**
     * Values need not match the constant names: RANKING_ITEM holds "ranking".
     */
    public static final String RANKING_ITEM = "ranking";
    public static final String PROMOTION = "promotion";
    public static final String TEAM_RANKING = "teamRanking";
    public static final String TEAM_BIND = "team_bind";
}
