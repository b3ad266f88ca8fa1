/*
 * Counts trophies by finishing place, with one counter for each of first to fourth, all starting
 * at zero. addTrophy picks which counter to raise from the place it is given.
 */
package com.dalsavia.archeryleague.tournament.model;

public class TrophyStats {

    private String name;
    private int first;
    private int second;
    private int third;
    private int fourth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    /**
     * Places outside 1 to 4, such as 0 or 5, fall to the empty default and change no counter.
     * Calling addTrophy(2) twice leaves second at 2.
     */
    public void addTrophy(int position) {
        switch (position) {
            case 1:
                first++;
                break;
            case 2:
                second++;
                break;
            case 3:
                third++;
                break;
            case 4:
                fourth++;
                break;
            default:
        }
    }
}
