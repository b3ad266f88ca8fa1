/*
 * One numbered season of a tournament, holding its current phase, a rating and its list of phases,
 * which stays null until setPhases is called.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.List;

public class Season extends Model {

    private int tournamentId;
    private int number;
    private int phase;
    private int phaseId;
    private float rating;

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    private List<Phase> phases;

    public List<Phase> getPhases() {
        return phases;
    }

    public void setPhases(List<Phase> phases) {
        this.phases = phases;
    }

    // best team's rate when the season has no rating of its own
    public float getRatingByLevel(int level) {
        // Ignores the rating field and starts from Team.RATE_MAX: level 3 gives RATE_MAX minus 2,
        // and levels 1 or lower give RATE_MAX itself, in each case floored at Team.RATE_MIN.
        return Tournament.getRatingByLevel(Team.RATE_MAX, level);
    }
}
