package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A competition at one level of a country: its type, level, season ids, promotion counts, rating
 * and colour, plus the active season, teams and promotions. The type code is one of LEAGUE, GROUPS
 * or KNOCKOUT and is checked through the is...Type methods. The team and promotion lists stay null
 * until the first add, set or initTeams, and the counting and removal methods treat null as empty.
 * getRatingByLevel holds the shared level-rating formula that Country.initRatings and Season use.
 */
public class Tournament extends Model {

    public final static int LEAGUE = 1;
    public final static int GROUPS = 2;
    public final static int KNOCKOUT = 3;

    private int type;
    private int level;
    /**
     * Holds a country name as text; Country.setNameForTournaments writes it.
     */
    private String country;
    private int countryId;
    private String association;
    private int sport;
    private int season;
    private int seasonId;
    private int action;
    private int promote;
    private int promoteNext;
    private float rating;
    private String color;
    private int priority;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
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

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getPromote() {
        return promote;
    }

    public void setPromote(int promote) {
        this.promote = promote;
    }

    public int getPromoteNext() {
        return promoteNext;
    }

    public void setPromoteNext(int promoteNext) {
        this.promoteNext = promoteNext;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    private Season activeSeason;
    private List<Team> teams;
    private List<Promotion> promotions;

    public Season getActiveSeason() {
        return activeSeason;
    }

    public void setActiveSeason(Season activeSeason) {
        this.activeSeason = activeSeason;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    public void addPromote(int add) {
        // Adds without any bounds check, so a negative value lowers the count.
        this.promote += add;
    }

    public void addPromoteNext(int add) {
        this.promoteNext += add;
    }

    public boolean isLeagueType() {
        return type == Tournament.LEAGUE;
    }

    public boolean isGroupsType() {
        return type == Tournament.GROUPS;
    }

    public boolean isKnockoutType() {
        return type == Tournament.KNOCKOUT;
    }

    public void initTeams(int firstIdent, int count) {
        // Replaces any existing list and drops the earlier teams, giving team numbers firstIdent
        // through firstIdent+count-1, e.g. 10, 11, 12 for firstIdent 10 and count 3; a count of 0
        // or less leaves the list empty.
        this.teams = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            this.teams.add(new Team("Team", firstIdent + i));
        }
    }

    public int countTeams() {
        if (teams == null) {
            return 0;
        }
        return teams.size();
    }

    public void addTeam(Team team) {
        if (teams == null) {
            teams = new ArrayList<>();
        }
        teams.add(team);
    }

    public void removeTeam() {
        // Removes the last team in the list; countTeams returning 0 makes this a no-op when the
        // list is null or empty.
        if (countTeams() > 0) {
            teams.remove(teams.size() - 1);
        }
    }

    public void addPromotion(Promotion promotion) {
        if (promotions == null) {
            promotions = new ArrayList<>();
        }
        promotions.add(promotion);
    }

    public String getColorByLevel() {
        // Levels 1, 2 and 3 each get their own colour, while 0, negative levels and levels above 3
        // share the default.
        switch (level) {
            case 1:
                return "#D6AF36";
            case 2:
                return "#A7A7D7";
            case 3:
                return "#824A02";
            default:
                return "#12213D";
        }
    }

    // rating of the best team at a level, one point less for each level down
    static float getRatingByLevel(float rating, int level) {
        // For example rating 6.0 at level 3 gives 4.0; levels 1, 0 or below subtract nothing, and
        // the result never drops below Team.RATE_MIN.
        float levelRating = rating - (level > 1 ? level - 1 : 0);
        return Math.max(levelRating, Team.RATE_MIN);
    }

    @Override
    public String toString() {
        // Returns the plain name, which may be null.
        return getName();
    }
}
