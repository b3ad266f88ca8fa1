/*
 * Two integer scores, one per side, for a single period; Match keeps a list of these in
 * periodsList.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Period {

    private int scoreA;
    private int scoreB;

    public int getScoreA() {
        return scoreA;
    }

    public void setScoreA(int scoreA) {
        this.scoreA = scoreA;
    }

    public int getScoreB() {
        return scoreB;
    }

    public void setScoreB(int scoreB) {
        this.scoreB = scoreB;
    }
}
