/*
 * Stores one fixture: ids placing it in a tournament, season and phase, the two sides with ids and
 * names, and scores kept as text. The goal strings start as "" and their setters turn null into
 * "", so they are never null. parseGoals copies them into the int fields aGoals and bGoals, and
 * the int getters do not parse, so parseGoals must run again after the strings change. reset
 * returns the match to its unplayed form, with the team names restored from bindA and bindB.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.List;

public class Match extends Model {

    private int tournamentId;
    private int season;
    private int seasonId;
    private int phase;
    private int phaseId;
    private int sport;
    private int round;
    private int number;
    private String groupa;
    private int teamAid;
    private String teamA;
    private int teamBid;
    private String teamB;
    /**
     * Empty means no score yet; parse reads it as 0, so an unplayed match and a 0–0 result give
     * the same aGoals and bGoals.
     */
    private String teamAGoals = "";
    private String teamBGoals = "";
    /**
     * Penalties are not normalised like goals and may be null; reset sets them back to null.
     */
    private String teamAPenalty;
    private String teamBPenalty;
    /**
     * Placeholder names that reset copies back into teamA and teamB.
     */
    private String bindA;
    private String bindB;
    private String bindId;
    /**
     * Kept separately from periodsList; no method here converts one into the other.
     */
    private String periods;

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

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(int phaseId) {
        this.phaseId = phaseId;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGroupa() {
        return groupa;
    }

    public void setGroupa(String groupa) {
        this.groupa = groupa;
    }

    public int getTeamAid() {
        return teamAid;
    }

    public void setTeamAid(int teamAid) {
        this.teamAid = teamAid;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public int getTeamBid() {
        return teamBid;
    }

    public void setTeamBid(int teamBid) {
        this.teamBid = teamBid;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamAGoals() {
        return teamAGoals;
    }

    public void setTeamAGoals(String teamAGoals) {
        // Keeps getTeamAGoals from ever returning null.
        this.teamAGoals = teamAGoals == null ? "" : teamAGoals;
    }

    public String getTeamBGoals() {
        return teamBGoals;
    }

    public void setTeamBGoals(String teamBGoals) {
        this.teamBGoals = teamBGoals == null ? "" : teamBGoals;
    }

    public String getTeamAPenalty() {
        return teamAPenalty;
    }

    public void setTeamAPenalty(String teamAPenalty) {
        this.teamAPenalty = teamAPenalty;
    }

    public String getTeamBPenalty() {
        return teamBPenalty;
    }

    public void setTeamBPenalty(String teamBPenalty) {
        this.teamBPenalty = teamBPenalty;
    }

    public String getBindA() {
        return bindA;
    }

    public void setBindA(String bindA) {
        this.bindA = bindA;
    }

    public String getBindB() {
        return bindB;
    }

    public void setBindB(String bindB) {
        this.bindB = bindB;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    /**
     * Hold cached values, written only by parseGoals and reset.
     */
    private int aGoals;
    private int bGoals;
    private List<Period> periodsList;

    public int getaGoals() {
        return aGoals;
    }

    public int getbGoals() {
        return bGoals;
    }

    public List<Period> getPeriodsList() {
        return periodsList;
    }

    public void setPeriodsList(List<Period> periodsList) {
        this.periodsList = periodsList;
    }

    public void parseGoals() {
        // For example "3" gives 3, " 2 " gives 2 after trimming, and "" or "x" gives 0.
        this.aGoals = parse(teamAGoals);
        this.bGoals = parse(teamBGoals);
    }

    // a played match always has both goals as numbers
    public void checkScore() {
        // Rewrites the text forms: "" becomes "0", " 4" becomes "4" and "abc" becomes "0". aGoals
        // and bGoals are not touched, so call parseGoals afterwards if they are needed.
        this.teamAGoals = String.valueOf(parse(teamAGoals));
        this.teamBGoals = String.valueOf(parse(teamBGoals));
    }

    // back to an undrawn, unplayed slot of its binds
    public void reset() {
        // Zero ids leave the slot with no team attached.
        this.teamAid = 0;
        this.teamBid = 0;
        // The names come back from the binds, which may be null.
        this.teamA = bindA;
        this.teamB = bindB;
        this.teamAGoals = "";
        this.teamBGoals = "";
        this.teamAPenalty = null;
        this.teamBPenalty = null;
        this.periods = null;
        this.periodsList = null;
        // Clearing these keeps them in step with the empty goal strings.
        this.aGoals = 0;
        this.bGoals = 0;
        setStatus(0);
    }

    /**
     * Null, blank or non-numeric text gives 0. Text is trimmed first, a sign such as "-1" is
     * accepted, and a value outside the int range throws NumberFormatException and so also yields
     * 0.
     */
    private static int parse(String goals) {
        if (goals == null || goals.trim().isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(goals.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
