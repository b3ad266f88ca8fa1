/*
 * Holds one team's ranking for a season and turns a running points total into an average. Callers
 * add to the total with appendPoints, count each contribution with incrementDiv, and then call
 * average once to divide the total by that count.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.HashMap;
import java.util.Map;

public class TeamRanking extends Model{
    private float points;
    private int div;
    private Team team;
    private int seasonNumber;
    private int teamId;
    private String teamName;
    /**
     * Created empty by the constructor; no method shown here reads or writes it.
     */
    private Map<Integer, Integer> seasons;

    public TeamRanking(int seasonNumber, int teamId, String name){
        this.seasonNumber = seasonNumber;
        this.teamId = teamId;
        this.teamName = name;
        this.seasons =  new HashMap<>();
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public float getPoints() {
        return points;
    }
    public void setPoints(float points) {
        this.points = points;
    }

    public void appendPoints(float points){
        this.points += points;
    }

    public void setTeam(Team team){
        this.team = team;
    }
    public Team getTeam(){
        return team;
    }

    public void incrementDiv(){
        this.div++;
    }
    public int getDiv() {
        return div;
    }

    public void setDiv(int div) {
        this.div = div;
    }

    /**
     * Replaces the total with the mean, for example 12 points over div 4 becomes 3. A div of 0
     * gives 0 rather than a float division result. Each call divides the current value again, so a
     * second call would give 0.75.
     */
    public void average(){
        if(this.div == 0){
            this.points = 0;
            return;
        }
        this.points = this.points/this.div;
    }
}
