/*
 * Links a team id to a tournament season, together with a reference number; it has only plain
 * fields with getters and setters and no logic of its own.
 */
package com.dalsavia.archeryleague.tournament.model;

public class TeamBind extends Model {

    private int tournamentId;
    private int season;
    private int seasonId;
    private int reference;
    private int teamId;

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
}
