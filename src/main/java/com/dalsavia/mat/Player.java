/*
 * A player of a match: a body whose type tells a human (1) from the AI (2), with the points of
 * the current set, the score (sets won) and whether it is this player's turn.
 */
package com.dalsavia.mat;

import com.dalsavia.mat.graphic.Body;

public abstract class Player extends Body {

    protected int score;

    protected int points;

    protected boolean active;

    public Player(int type){
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
