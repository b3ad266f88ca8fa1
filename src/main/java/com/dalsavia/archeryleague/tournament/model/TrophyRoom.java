/*
 * Holds a named, coloured room of trophies. Its list starts empty and grows only through
 * addTrophy.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.List;

public class TrophyRoom {

    private String name;
    private String color;
    private List<Trophy> trophies;

    public TrophyRoom(String name, String color) {
        this.name = name;
        this.color = color;
        this.trophies = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the room's own list rather than a copy, so a caller's changes show up in the room.
     */
    public List<Trophy> getTrophies() {
        return trophies;
    }

    public void addTrophy(Trophy trophy) {
        trophies.add(trophy);
    }
}
