/*
 * One row of a standings table for a team within a phase or group: match counts, goals, points,
 * positions and flags. Stats grow through the increment and append methods, one call per result,
 * and nothing here checks that played equals win plus draw plus lost. getSumPoints and
 * getPositionDif are computed on each read. For slot handling, bind holds a placeholder name:
 * updateBinds copies the current team into bindTeamId and bindTeamName, and reset then clears the
 * stats and teamId and restores the placeholder, so updateBinds must run first for the team to be
 * kept.
 */
package com.dalsavia.archeryleague.tournament.model;

public class RankingItem extends Model {

    private int teamId;
    private int tournamentId;
    private int season;
    private int seasonId;
    private int phase;
    private int phaseId;
    private String groupa;
    private int played;
    private int win;
    private int draw;
    private int lost;
    private int goalsFor;
    private int goalsAgainst;
    private int points;
    /**
     * The pair feeds getPositionDif; nothing here moves position into positionLast.
     */
    private int position;
    private int positionLast;
    private String info;
    /**
     * Subtracted only in getSumPoints and never from points itself, and resetStats leaves it in
     * place.
     */
    private int deduction;
    private String deductionInfo;
    private boolean predicted;
    private boolean live;
    private int sport;
    /**
     * Placeholder name that reset writes back into the name.
     */
    private String bind;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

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

    public String getGroupa() {
        return groupa;
    }

    public void setGroupa(String groupa) {
        this.groupa = groupa;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getGoalsFor() {
        return goalsFor;
    }

    public void setGoalsFor(int goalsFor) {
        this.goalsFor = goalsFor;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public void setGoalsAgainst(int goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionLast() {
        return positionLast;
    }

    public void setPositionLast(int positionLast) {
        this.positionLast = positionLast;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getDeduction() {
        return deduction;
    }

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    public String getDeductionInfo() {
        return deductionInfo;
    }

    public void setDeductionInfo(String deductionInfo) {
        this.deductionInfo = deductionInfo;
    }

    public boolean isPredicted() {
        return predicted;
    }

    public void setPredicted(boolean predicted) {
        this.predicted = predicted;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    private int matchSide;
    private Promotion promotion;
    private Team team;
    /**
     * Written only by updateBinds; neither field has a setter.
     */
    private int bindTeamId;
    private String bindTeamName;

    public int getMatchSide() {
        return matchSide;
    }

    public void setMatchSide(int matchSide) {
        this.matchSide = matchSide;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public int getBindTeamId() {
        return bindTeamId;
    }

    public String getBindTeamName() {
        return bindTeamName;
    }

    /**
     * For example 20 points with a deduction of 3 gives 17; the result goes negative when the
     * deduction exceeds the points.
     */
    public int getSumPoints() {
        return points - deduction;
    }

    /**
     * Positive when the team moved up: last 5 and now 2 gives 3, while a drop gives a negative
     * number.
     */
    public int getPositionDif() {
        return positionLast - position;
    }

    // keeps the team of this slot before reset() frees it for the next draw
    public void updateBinds() {
        this.bindTeamId = teamId;
        // The name comes from Model, i.e. the name currently shown for this row.
        this.bindTeamName = getName();
    }

    public void reset() {
        resetStats();
        this.teamId = 0;
        // When bind is null, the old name stays even though teamId is now 0.
        if (bind != null) {
            setName(bind);
        }
    }

    public void resetStats() {
        // Clears only the match stats; position, positionLast, deduction, info and the flags stay
        // as they were.
        this.played = 0;
        this.win = 0;
        this.draw = 0;
        this.lost = 0;
        this.goalsFor = 0;
        this.goalsAgainst = 0;
        this.points = 0;
    }

    public void incrementMatches() {
        this.played++;
    }

    public void incrementWin() {
        this.win++;
    }

    public void incrementDraw() {
        this.draw++;
    }

    public void incrementLost() {
        this.lost++;
    }

    public void appendPoints(int points) {
        // Adds exactly what the caller passes; no scoring scheme is applied here.
        this.points += points;
    }

    public void appendGoalsFor(int goals) {
        // Goals for and against are separate calls, so recording one match result takes both.
        this.goalsFor += goals;
    }

    public void appendGoalsAgainst(int goals) {
        this.goalsAgainst += goals;
    }
}
