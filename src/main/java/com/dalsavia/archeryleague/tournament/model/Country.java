/*
 * Holds a country's display data, its rating and the tournaments it runs, each tournament marked
 * by a level number. The tournament list stays null until addTournament or setTournaments, and
 * every method that reads it treats null as an empty list. initRatings spreads the country rating
 * downward, first to each tournament through Tournament.getRatingByLevel and then to that
 * tournament's teams in list order, so teams must be attached before it runs.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.List;

public class Country extends Model {

    private String color;
    private String flag;
    private String logo;
    /**
     * Base value for initRatings; level 1 gets it unchanged, unless Team.RATE_MIN is higher.
     */
    private float rating;
    private int associationId;
    private String associationName;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    /**
     * Null until the first addTournament or setTournaments; setTournaments keeps the caller's list
     * object, so later adds go into that same list.
     */
    private List<Tournament> tournaments;

    public Country() {
    }

    public Country(String name) {
        super(name);
    }

    public List<Tournament> getTournaments() {
        return tournaments;
    }

    public void setTournaments(List<Tournament> tournaments) {
        this.tournaments = tournaments;
    }

    public int countTournaments() {
        if (tournaments == null) {
            return 0;
        }
        return tournaments.size();
    }

    public void addTournament(Tournament tournament) {
        if (tournaments == null) {
            tournaments = new ArrayList<>();
        }
        tournaments.add(tournament);
    }

    /**
     * Returns the first tournament in list order with this level, so a duplicate level later in
     * the list is never found; null when none matches or the list is null.
     */
    public Tournament getTournamentByLevel(int level) {
        if (tournaments == null) {
            return null;
        }
        for (Tournament tournament : tournaments) {
            if (tournament.getLevel() == level) {
                return tournament;
            }
        }
        return null;
    }

    /**
     * Starts at 0, so an empty or null list, or one with only levels of 0 or below, gives 0.
     */
    public int getLastLevel() {
        int last = 0;
        if (tournaments != null) {
            for (Tournament tournament : tournaments) {
                if (tournament.getLevel() > last) {
                    last = tournament.getLevel();
                }
            }
        }
        return last;
    }

    /**
     * Writes the name only into each tournament's country field; this country's own name stays as
     * it was.
     */
    public void setNameForTournaments(String name) {
        if (tournaments == null) {
            return;
        }
        for (Tournament tournament : tournaments) {
            tournament.setCountry(name);
        }
    }

    // each league gets the country's rating less a point a level, its teams rates from it down
    public void initRatings() {
        if (tournaments == null) {
            return;
        }
        for (Tournament tournament : tournaments) {
            // Recomputed for each tournament, e.g. rating 5.0 at level 2 gives 4.0 for the
            // tournament and its first team.
            float teamRate = Tournament.getRatingByLevel(rating, tournament.getLevel());
            tournament.setRating(teamRate);
            if (tournament.getTeams() == null) {
                continue;
            }
            for (Team team : tournament.getTeams()) {
                team.setRate(teamRate);
                // Each following team gets 0.2 less while the value is above 3.0, e.g. 4.0, 3.8,
                // 3.6 and so on; once the value is no longer above 3.0, the remaining teams all
                // share it, and float steps make these values approximate.
                if (teamRate > 3.0f) {
                    teamRate = teamRate - 0.2f;
                }
            }
        }
    }
}
