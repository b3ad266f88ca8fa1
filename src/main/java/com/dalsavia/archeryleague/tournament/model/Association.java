/*
 * Holds an association's display settings, mode, countries and two cups, and derives cup ratings
 * and league promotions from them. initMain and initSecond build the cups. initRatings and
 * initPromotions then read the countries and write into the cups and into every country's
 * tournaments in place. The cups should be set before initPromotions runs, because a null cup is
 * skipped and its promotions are never built. A null country list makes both init methods return
 * without changes.
 */
package com.dalsavia.archeryleague.tournament.model;

import com.dalsavia.archeryleague.tournament.helper.Generator;

import java.util.ArrayList;
import java.util.List;

public class Association extends Model {

    /**
     * Only this exact value makes isPromotionMode true; a null or any other mode counts as not
     * promotion mode.
     */
    public final static String MODE_PROMOTION = "p";

    private String color;
    private String logo;
    private int sport;
    private String mode;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    private int identificator;
    private List<Country> countries;
    private Tournament main;
    private Tournament second;

    public int getIdentificator() {
        return identificator;
    }

    public void setIdentificator(int identificator) {
        this.identificator = identificator;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public Tournament getMain() {
        return main;
    }

    public void setMain(Tournament main) {
        this.main = main;
    }

    public Tournament getSecond() {
        return second;
    }

    public void setSecond(Tournament second) {
        this.second = second;
    }

    public boolean isPromotionMode() {
        return MODE_PROMOTION.equals(mode);
    }

    public void initMain(int ident) {
        this.main = initCup(ident, "Main Cup", 1);
    }

    public void initSecond(int ident) {
        this.second = initCup(ident, "Second Cup", 2);
    }

    /**
     * Every cup is a groups tournament with the caller's ident and action 8; the level given here,
     * 1 for main and 2 for second, is what separates the two cups.
     */
    private Tournament initCup(int ident, String name, int level) {
        Tournament cup = new Tournament();
        cup.setIdent(ident);
        cup.setName(name);
        cup.setType(Tournament.GROUPS);
        cup.setLevel(level);
        cup.setAction(8);
        return cup;
    }

    public void initRatings() {
        if (countries == null) {
            return;
        }
        // Starting at 0, the best rating stays 0 when no country rates above it; each country
        // refreshes its own ratings before it is compared.
        float best = 0;
        for (Country country : countries) {
            country.initRatings();
            if (country.getRating() > best) {
                best = country.getRating();
            }
        }
        if (main != null) {
            main.setRating(best);
        }
        if (second != null) {
            second.setRating(Tournament.getRatingByLevel(best, 2));
        }
    }

    /*
     * Builds the promotions of the leagues from their promote numbers: the first `promote` teams of a first
     * level league go to the main cup and the next `promoteNext` to the second cup; the first `promote` of a
     * lower league go up a level and as many of the last of the league above come down. The teams of a
     * first level league that start in a cup are bound to it.
     */
    public void initPromotions() {
        if (countries == null) {
            return;
        }
        for (Country country : countries) {
            if (country.getTournaments() == null) {
                continue;
            }
            for (Tournament tournament : country.getTournaments()) {
                // Promotions and binds of all the country's tournaments are cleared before any are
                // rebuilt, so repeated calls don't pile up entries and a relegation added to an
                // upper league later in the loop is not wiped.
                tournament.setPromotions(new ArrayList<>());
                if (tournament.getTeams() != null) {
                    for (Team team : tournament.getTeams()) {
                        team.setBind(0);
                    }
                }
            }
            for (Tournament tournament : country.getTournaments()) {
                if (!tournament.isLeagueType()) {
                    continue;
                }
                if (tournament.getLevel() == 1) {
                    int position = 1;
                    // Positions run on from one cup to the next: with promote 2 and promoteNext 1,
                    // places 1 and 2 go to the main cup and place 3 to the second; with no main
                    // cup the second starts at place 1.
                    position = addCupPromotions(tournament, main, position, tournament.getPromote());
                    addCupPromotions(tournament, second, position, tournament.getPromoteNext());
                } else {
                    Tournament upper = country.getTournamentByLevel(tournament.getLevel() - 1);
                    if (upper == null) {
                        continue;
                    }
                    // Relegations count back from the upper league's bottom: with 10 teams and
                    // promote 2, places 1 and 2 here go up and places 10 and 9 there go down; the
                    // check drops relegations that would fall below place 1.
                    int last = upper.countTeams();
                    for (int i = 0; i < tournament.getPromote(); i++) {
                        tournament.addPromotion(createPromotion(Promotion.PROMOTION, i + 1, upper));
                        if (last - i > 0) {
                            upper.addPromotion(createPromotion(Promotion.RELEGATION, last - i, tournament));
                        }
                    }
                }
            }
        }
    }

    private int addCupPromotions(Tournament league, Tournament cup, int position, int count) {
        if (cup == null) {
            return position;
        }
        for (int i = 0; i < count; i++) {
            league.addPromotion(createPromotion(Promotion.PROMOTION_TO, position, cup));
            // A team is bound to the cup only when its place is within countTeams; places past it
            // still get a promotion but no bind.
            if (league.getTeams() != null && position <= league.countTeams()) {
                league.getTeams().get(position - 1).setBind(cup.getIdent());
            }
            position++;
        }
        return position;
    }

    private Promotion createPromotion(int type, int position, Tournament reference) {
        Promotion promotion = new Promotion();
        promotion.setType(type);
        promotion.setPosition(position);
        promotion.setPhase(Phase.GROUPS);
        // Every promotion points by position at the group for index 0 in the groups phase of the
        // target tournament's ident, with a color taken from its type.
        promotion.setGroupa(Generator.getGroupChar(0));
        promotion.setReference(Promotion.REFERENCE_POSITION);
        promotion.setReferenceId(reference.getIdent());
        promotion.setColorByType();
        return promotion;
    }
}
