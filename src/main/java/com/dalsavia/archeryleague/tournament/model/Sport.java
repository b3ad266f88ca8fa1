/*
 * Defines integer sport codes and static lookups between codes, display names and colors. Only
 * football, basketball, handball and hockey have their own names; every other code falls back to
 * football. So getSportId(getSportName(code)) returns the code only for those four, e.g. TENNIS
 * (6) comes back as FOOTBALL (1).
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.List;

public class Sport {

    public static final int FOOTBALL = 1;
    public static final int FUTSAL = 2;
    public static final int HANDBALL = 3;
    public static final int BASKETBALL = 4;
    public static final int VOLLEYBALL = 5;
    public static final int TENNIS = 6;
    public static final int TABLE_TENNIS = 7;
    public static final int HOCKEY = 8;
    public static final int RACQUETBALL = 9;
    public static final int RUGBY = 10;
    public static final int AMERICAN_FOOTBALL = 11;
    public static final int GAME = 50;

    private int id;
    private String name;

    public Sport(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The four names getSportId recognises; each call returns a new list.
     */
    public static List<String> getSports() {
        List<String> sports = new ArrayList<>();
        sports.add("Football");
        sports.add("Basketball");
        sports.add("Handball");
        sports.add("Hockey");
        return sports;
    }

    public static String getSportName(int sport) {
        switch (sport) {
            case Sport.BASKETBALL:
                return "Basketball";
            case Sport.HOCKEY:
                return "Hockey";
            case Sport.HANDBALL:
                return "Handball";
            default:
                return "Football";
        }
    }

    /**
     * Unlisted codes get #FFFFFF, whereas getSportName falls back to football.
     */
    public static String getSportColor(int sport) {
        switch (sport) {
            case Sport.FOOTBALL:
                return "#43CA07";
            case Sport.BASKETBALL:
                return "#FAA134";
            case Sport.HANDBALL:
                return "#11A0FF";
            case Sport.HOCKEY:
                return "#EAEAEA";
            default:
                return "#FFFFFF";
        }
    }

    /**
     * Matching is exact and case-sensitive; any other string, basketball in lower case for
     * example, maps to FOOTBALL.
     */
    public static int getSportId(String sport) {
        switch (sport) {
            case "Handball":
                return Sport.HANDBALL;
            case "Basketball":
                return Sport.BASKETBALL;
            case "Hockey":
                return Sport.HOCKEY;
            default:
                return Sport.FOOTBALL;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
