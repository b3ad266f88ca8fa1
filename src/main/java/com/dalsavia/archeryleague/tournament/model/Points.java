/*
 * Holds the points given for a win, draw and loss, together with an ordered list of Sort criteria
 * that decides how a standings table is ordered. Defaults builds the preset criteria lists and the
 * per-sport point values. getPointsFormat creates a Points whose constructor installs the main
 * criteria list, and initRanking can then swap in the sport-specific list. The ranking list is
 * mutable state handed out by getRanking: checkDuel appends to it in place, while findMainPoints
 * and isDuel only read it. The list can be turned into JSON and back with Gson, falling back to
 * the main list when decoding yields nothing.
 */
package com.dalsavia.archeryleague.tournament.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Points extends Model {

    /**
     * Points credited per result; the update methods below add a delta to them and clamp at zero.
     */
    private int win;
    private int draw;
    private int lost;

    private String score;
    private int periods;

    private int tournamentId;

    private int seasonNumber;
    private int seasonId;

    private int award;

    private String sorting;

    /**
     * Criterion names a Sort entry can carry; the Defaults lists and the checks in findMainPoints,
     * checkDuel and isDuel compare Sort names against these strings.
     */
    public final static String POINTS = "points";
    public final static String WIN = "win";
    public final static String DRAW = "draw";
    public final static String WIN_LOST_DIFFERENCE = "winLostDifference";
    public final static String GOAL_DIFFERNCE = "goalDiffernce";
    public final static String GOALS_SCORED = "goalsScored";
    public final static String GOALS_AGAINST = "goalsAgainst";
    public final static String PLAYED = "played";
    public final static String LOST = "lost";
    public final static String DUEL = "duel";

    /**
     * Limits the duel lookup in isDuel to the entries at indexes 0 through DUEL_MAX, five in all.
     */
    public final static int DUEL_MAX = 4;

    private List<Sort> ranking;

    public Points() {

    }

    /**
     * Always installs the main criteria list whatever the sport; call initRanking afterwards for a
     * sport-specific order. The no-argument constructor leaves ranking null, which the methods
     * below treat like an empty list.
     */
    public Points(int win, int draw, int lost) {
        this.win = win;
        this.draw = draw;
        this.lost = lost;
        this.ranking = Points.Defaults.getMainSort();
    }

    private String encodeRanking() {
        Gson gson = new Gson();
        return gson.toJson(this.ranking);
    }

    /**
     * Parses a JSON array of Sort objects into ranking; a null result or an empty array resets
     * ranking to the main list, so afterwards ranking is neither null nor empty.
     */
    private void decodeRanking(String rank) {
        Type type = new TypeToken<List<Points.Sort>>(){}.getType();
        Gson gson = new Gson();
        setRanking(gson.fromJson(rank, type));
        if (getRanking() == null || getRanking().size() == 0) { this.ranking = Points.Defaults.getMainSort(); }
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

    /**
     * Adds a possibly negative delta and clamps at zero, e.g. win 3 with point -5 gives 0 rather
     * than -2; the draw and lost variants follow the same rule.
     */
    public void updateWinPoints(int point){
        this.win += point;
        if (this.win < 0){
            this.win = 0;
        }
    }

    public void updateDrawPoints(int point){
        this.draw += point;
        if (this.draw < 0){
            this.draw = 0;
        }
    }

    public void updateLostPoints(int point){
        this.lost += point;
        if (this.lost < 0){
            this.lost = 0;
        }
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public List<Sort> getRanking() {
        return ranking;
    }

    public void setRanking(List<Sort> ranking) {
        this.ranking = ranking;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    /**
     * Replaces ranking with a fresh list, so earlier edits such as a duel entry added by checkDuel
     * are discarded.
     */
    public void initRanking(int sport) {
        this.ranking = Points.Defaults.getSort(sport);
    }

    /**
     * Returns the first criterion's name only when it is not the points criterion; a null or empty
     * ranking, a null first entry or a first entry named points all give null. With the basketball
     * list this yields winLostDifference, with the main list null.
     */
    public String findMainPoints() {
        if (this.ranking == null || this.ranking.size() == 0) { return null; }
        Sort s = this.ranking.get(0);
        if (s == null || s.getName().equals("points")) { return null; }
        return s.getName();
    }

    /**
     * Appends a hidden duel criterion with direction 1 when none is present, so repeated calls add
     * at most one; a null or empty ranking is left untouched. The list is changed in place,
     * including any reference a caller got from getRanking.
     */
    public void checkDuel() {
        if (this.ranking == null || this.ranking.size() == 0) { return; }
        boolean exists = false;
        for (Sort s: this.ranking) {
            if (s.getName().equals(Points.DUEL)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            this.ranking.add(new Points.Sort(DUEL, 1, false));
        }
    }

    /**
     * The name test runs before the index test, so a duel entry at index 4 still counts, but
     * nothing past it does. In both default lists duel sits further down (index 9 in the main
     * list, 8 in the basketball list), and checkDuel appends at the end, so those lists report
     * false.
     */
    public boolean isDuel() {
        if (this.ranking == null || this.ranking.size() == 0) { return false; }
        int i=0;
        for (Sort s: this.ranking) {
            if (s.getName().equals(DUEL)) {
                return true;
            } else if (i >= DUEL_MAX) {
                return false;
            }
            i++;
        }
        return false;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public int getAward() {
        return this.award;
    }

    /**
     * Each call builds new Sort objects in a new ArrayList, so callers may modify what they get.
     */
    public static class Defaults {

        /**
         * Only basketball has its own order; every other code, unknown ones included, gets the
         * main list.
         */
        public static List<Sort> getSort(int sport){
            switch (sport){
                case Sport.BASKETBALL:
                    return getBasketballSort();
                default:
                    return getMainSort();
            }
        }

        /**
         * Goals against, played, lost and duel are created with direction 1; the other criteria
         * keep direction 0.
         */
        static List<Sort> getMainSort(){
            List<Sort> sorts = new ArrayList<>();
            sorts.add(new Sort(Points.POINTS));
            sorts.add(new Sort(Points.GOAL_DIFFERNCE));
            sorts.add(new Sort(Points.GOALS_SCORED));
            sorts.add(new Sort(Points.WIN));
            sorts.add(new Sort(Points.DRAW));
            sorts.add(new Sort(Points.GOALS_AGAINST, 1));
            sorts.add(new Sort(Points.PLAYED, 1));
            sorts.add(new Sort(Points.WIN_LOST_DIFFERENCE));
            sorts.add(new Sort(Points.LOST, 1));
            sorts.add(new Sort(Points.DUEL, 1));
            return sorts;
        }

        /**
         * Puts winLostDifference, wins and games played ahead of points, and has no draw
         * criterion.
         */
        private static List<Sort> getBasketballSort(){
            List<Sort> sorts = new ArrayList<>();
            sorts.add(new Sort(Points.WIN_LOST_DIFFERENCE));
            sorts.add(new Sort(Points.WIN));
            sorts.add(new Sort(Points.PLAYED, 1));
            sorts.add(new Sort(Points.POINTS));
            sorts.add(new Sort(Points.GOAL_DIFFERNCE));
            sorts.add(new Sort(Points.GOALS_SCORED));
            sorts.add(new Sort(Points.GOALS_AGAINST, 1));
            sorts.add(new Sort(Points.LOST, 1));
            sorts.add(new Sort(Points.DUEL, 1));
            return sorts;
        }

        /**
         * Win-draw-loss points: 2-1-0 for handball, basketball, rugby and American football, 2-0-0
         * for tennis and table tennis, 3-1-0 for hockey and any other code.
         */
        public static Points getPointsFormat(int sport){
            switch (sport){
                case Sport.HANDBALL:
                case Sport.BASKETBALL:
                case Sport.RUGBY:
                case Sport.AMERICAN_FOOTBALL:
                    return new Points(2,1,0);
                case Sport.TENNIS:
                case Sport.TABLE_TENNIS:
                    return new Points(2,0,0);
                case Sport.HOCKEY:
                    return new Points(3,1,0);
                default:
                    return new Points(3,1,0);
            }
        }

        /**
         * Five criteria only; win, draw, lost, winLostDifference and duel are left out.
         */
        public static List<Sort> getMiniSort() {
            List<Sort> sorts = new ArrayList<>();
            sorts.add(new Sort(Points.POINTS));
            sorts.add(new Sort(Points.GOAL_DIFFERNCE));
            sorts.add(new Sort(Points.GOALS_SCORED));
            sorts.add(new Sort(Points.GOALS_AGAINST, 1));
            sorts.add(new Sort(Points.PLAYED, 1));
            return sorts;
        }

    }

    /**
     * One criterion of a ranking order. None of the constructors sets priority, so it stays 0
     * unless setPriority is called.
     */
    public static class Sort {

        private int priority;
        private String name;
        private int direction;
        /**
         * Visible by default; among the entries built here, only the duel entry appended by
         * checkDuel starts hidden.
         */
        private boolean show = true;

        Sort(String name) {
            this.name = name;
        }

        Sort(String name, int asc) {
            this.name = name;
            this.direction = asc;
        }

        Sort(String name, int asc, boolean show) {
            this.name = name;
            this.direction = asc;
            this.show = show;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void switchShow() {
            this.show = !this.show;
        }
    }

}
