/*
 * Mutable record of the player's state: identity, team, coin amounts, season and week counters,
 * per-competition match counts and the old counts and time. Apart from plain accessors, a few
 * helpers change counters in place or test the match counts. action is a separate int with no
 * alias.
 */
package com.dalsavia.archeryleague.main.model;

/*
 * The me table. Its columns are named as in MeDao's SQL; the fields keep the names the callers and the
 * imported JSON use: season is the column seasonNumber, week the column day and coinsRewarded the column
 * rewarded, each with accessors under both names.
 */
public class Me {

    private int id;
    private int ident;
    private String name;
    private int teamId;
    private String team;
    private int coins;
    private int newCoins;
    private int coinsRewarded;
    /**
     * coinsRewardedDay and oldLeagueTime are the only long fields; every other counter is an int.
     */
    private long coinsRewardedDay;
    private int season;
    private int week;
    private int leagueMatches;
    private int groupsMatches;
    private int knockoutMatches;
    private int oldGroupsCount;
    private int oldKnockoutCount;
    private int oldLeagueCount;
    private long oldLeagueTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getNewCoins() {
        return newCoins;
    }

    public void setNewCoins(int newCoins) {
        this.newCoins = newCoins;
    }

    public int getCoinsRewarded() {
        return coinsRewarded;
    }

    public void setCoinsRewarded(int coinsRewarded) {
        this.coinsRewarded = coinsRewarded;
    }

    public long getCoinsRewardedDay() {
        return coinsRewardedDay;
    }

    public void setCoinsRewardedDay(long coinsRewardedDay) {
        this.coinsRewardedDay = coinsRewardedDay;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getLeagueMatches() {
        return leagueMatches;
    }

    public void setLeagueMatches(int leagueMatches) {
        this.leagueMatches = leagueMatches;
    }

    public int getGroupsMatches() {
        return groupsMatches;
    }

    public void setGroupsMatches(int groupsMatches) {
        this.groupsMatches = groupsMatches;
    }

    public int getKnockoutMatches() {
        return knockoutMatches;
    }

    public void setKnockoutMatches(int knockoutMatches) {
        this.knockoutMatches = knockoutMatches;
    }

    public int getOldGroupsCount() {
        return oldGroupsCount;
    }

    public void setOldGroupsCount(int oldGroupsCount) {
        this.oldGroupsCount = oldGroupsCount;
    }

    public int getOldKnockoutCount() {
        return oldKnockoutCount;
    }

    public void setOldKnockoutCount(int oldKnockoutCount) {
        this.oldKnockoutCount = oldKnockoutCount;
    }

    public int getOldLeagueCount() {
        return oldLeagueCount;
    }

    public void setOldLeagueCount(int oldLeagueCount) {
        this.oldLeagueCount = oldLeagueCount;
    }

    public long getOldLeagueTime() {
        return oldLeagueTime;
    }

    public void setOldLeagueTime(long oldLeagueTime) {
        this.oldLeagueTime = oldLeagueTime;
    }

    private int action;

    public int getRewarded() {
        return coinsRewarded;
    }

    public void setRewarded(int rewarded) {
        this.coinsRewarded = rewarded;
    }

    public int getSeasonNumber() {
        return season;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.season = seasonNumber;
    }

    /**
     * The alias shares one field with the week accessors: setDay(5) followed by getWeek() returns
     * 5.
     */
    public int getDay() {
        return week;
    }

    public void setDay(int day) {
        this.week = day;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Only league and group matches count; with leagueMatches 0, groupsMatches 0 and
     * knockoutMatches 3 this returns false.
     */
    public boolean hasMatches() {
        return leagueMatches > 0 || groupsMatches > 0;
    }

    /**
     * No bound or rollover: week keeps rising until it is set back through setWeek or setDay, and
     * season is not touched.
     */
    public void incrementWeek() {
        this.week++;
    }

    public void incrementSeason() {
        this.season++;
    }

    /**
     * Adds to coins, not newCoins; a negative amount subtracts, so coins 100 with appendCoins(-30)
     * gives 70, and int overflow wraps.
     */
    public void appendCoins(int coins) {
        this.coins += coins;
    }
}
