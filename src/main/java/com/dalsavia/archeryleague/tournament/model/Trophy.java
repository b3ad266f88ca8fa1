/*
 * Holds one trophy record: the tournament, season, team, finishing position, award text, priority
 * and a tournament colour string. Values come in through setters. getPositionColor turns the
 * position into a hex colour string for display.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Trophy extends Model {

    /**
     * Constant string this class carries for callers to use as an identifier or log tag.
     */
    public static final String TAG = "Trophy";
    private int tournamentId;
    private int season;
    private int reference;
    private int teamId;
    private int teamIdent;
    private String tournamentName;
    /**
     * Stays 0 until setPosition is called, and 0 falls to the default colour in getPositionColor.
     */
    private int position;
    private String award;
    private int priority;
    private String tournamentColor;
    private int seasonId;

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

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamIdent() {
        return teamIdent;
    }

    public void setTeamIdent(int teamIdent) {
        this.teamIdent = teamIdent;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getTournamentColor() {
        return tournamentColor;
    }

    public void setTournamentColor(String tournamentColor) {
        this.tournamentColor = tournamentColor;
    }

    /**
     * Positions 1, 2 and 3 each return their own hex string. Every other value, including 0,
     * negatives and anything above 3, returns the same fallback string, so a 7th place and an
     * unset position look the same.
     */
    public String getPositionColor(){
        switch (position){
            case 1:
                return "#D6AF36";
            case 2:
                return "#A7A7D7";
            case 3:
                return "#824A02";
            default: return "#12213D";
        }
    }
}
