/*
 * Builds an association with one country, two leagues and two main tournaments, writes it to JSON
 * through CreatorHelper, and reads it back with Gson. The read copy is checked for mode, ratings,
 * team idents and rates, season and phase data, and the main tournament's knockout phase. After
 * initPromotions it is also checked for promotion and relegation entries, and for team binds that
 * point at the main tournaments. A second test checks that sport names and the division play-off
 * types map back and forth.
 */
package com.dalsavia.archeryleague.tournament.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsavia.archeryleague.main.helper.CreatorHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class AssociationTest {

    /**
     * Adds an eight-team league to the country; the test expects team idents to start from ident
     * times 10, so league 2's first team is 20.
     */
    private static Tournament league(Country country, int ident, int level, int promote, int promoteNext) {
        Tournament tournament = new Tournament();
        tournament.setName("League " + level);
        tournament.setIdent(ident);
        tournament.setCountry(country.getName());
        tournament.setType(1);
        tournament.setLevel(level);
        tournament.initTeams(ident * 10, 8);
        tournament.setPromote(promote);
        tournament.setPromoteNext(promoteNext);
        country.addTournament(tournament);
        return tournament;
    }

    // the JSON CreatorActivity.saveFormat writes for an association
    private static JsonObject write(Association association) {
        // Each country carries its tournaments, and each tournament carries its team list and an
        // active season with a single phase.
        JsonArray jCountries = new JsonArray();
        for (Country country : association.getCountries()) {
            JsonObject jCountry = new JsonObject();
            jCountry.addProperty("ident", country.getIdent());
            jCountry.addProperty("name", country.getName());
            jCountry.addProperty("rating", country.getRating());
            JsonArray jTournaments = new JsonArray();
            for (Tournament tournament : country.getTournaments()) {
                JsonObject jTournament = CreatorHelper.getTournament(country.getName(), tournament);
                JsonObject jSeason = CreatorHelper.getSeason(tournament);
                JsonArray jPhases = new JsonArray();
                // The phase is given the league's team count, which reads back as 8 teams.
                jPhases.add(CreatorHelper.getPhase(tournament.countTeams(), 1, 1));
                jSeason.add("phases", jPhases);
                jTournament.add("activeSeason", jSeason);
                JsonArray jTeams = new JsonArray();
                for (Team team : tournament.getTeams()) {
                    jTeams.add(CreatorHelper.getTeam(team));
                }
                jTournament.add("teams", jTeams);
                jTournaments.add(jTournament);
            }
            jCountry.add("tournaments", jTournaments);
            jCountries.add(jCountry);
        }
        JsonObject jAssociation = new JsonObject();
        // Name, sport and identificator are fixed values; identificator 500 is checked after
        // reading.
        jAssociation.addProperty("name", "My");
        jAssociation.addProperty("sport", 1);
        jAssociation.addProperty("identificator", 500);
        jAssociation.addProperty("mode", association.getMode());
        jAssociation.add("countries", jCountries);
        // The main and second tournaments come from initMain and initSecond and are written by the
        // same CreatorHelper call.
        jAssociation.add("main", CreatorHelper.getMainTournament(association.getMain()));
        jAssociation.add("second", CreatorHelper.getMainTournament(association.getSecond()));
        return jAssociation;
    }

    @Test
    public void creatorFormatReadsBackForImportWithRatingsAndPromotions() {
        Association association = new Association();
        // Main gets ident 100 and second gets 101; promotions and binds from level 1 are expected
        // to refer to these ids.
        association.initMain(100);
        association.initSecond(101);
        Country country = new Country("Land");
        country.setIdent(1);
        country.setRating(7);
        // Ident 2 sits at level 1 and ident 3 at level 2; level 1 relegates into ident 3, and
        // level 2 sends teams up to ident 2, as the checks below expect.
        league(country, 2, 1, 2, 2);
        league(country, 3, 2, 3, 0);
        association.setCountries(java.util.Collections.singletonList(country));
        // Mode p is expected to make isPromotionMode true after reading.
        association.setMode("p");
        // Ratings are expected to start from the country's 7 and fall by one per level: 7 for
        // level 1, 6 for level 2, and team rates equal to their league's rating.
        association.initRatings();

        String json = write(association).toString();
        // Gson maps JSON properties onto the model's fields, so each property name written above
        // has to be one the model reads.
        Association read = new Gson().fromJson(json, Association.class);

        assertTrue(read.isPromotionMode());
        assertEquals(500, read.getIdentificator());
        Country readCountry = read.getCountries().get(0);
        assertEquals(2, readCountry.countTournaments());
        assertEquals(2, readCountry.getLastLevel());
        Tournament first = readCountry.getTournamentByLevel(1);
        Tournament second = readCountry.getTournamentByLevel(2);
        assertTrue(first.isLeagueType());
        assertEquals(7f, first.getRating(), 0.001f);
        assertEquals(6f, second.getRating(), 0.001f);
        assertEquals(8, first.countTeams());
        assertEquals(20, first.getTeams().get(0).getIdent());
        assertEquals(7f, first.getTeams().get(0).getRate(), 0.001f);
        assertEquals(2020, first.getActiveSeason().getNumber());
        assertEquals(8, first.getActiveSeason().getPhases().get(0).getTeamsNum());

        Tournament main = read.getMain();
        assertTrue(main.isGroupsType());
        assertEquals(100, main.getIdent());
        // The main tournament is expected to hold two phases: the first of groups type, the second
        // a knockout phase of format 2 with three matches whose goals are still empty.
        List<Phase> phases = main.getActiveSeason().getPhases();
        assertEquals(2, phases.size());
        assertTrue(phases.get(1).isKnockoutType());
        assertEquals(2, phases.get(1).getKnockoutFormat());
        assertEquals(3, phases.get(1).getMatches().size());
        assertEquals("", phases.get(1).getMatches().get(0).getTeamAGoals());

        // initPromotions runs on the read copy. Level 1 gets 7 entries: entry 0 promotes to 100,
        // entry 2 sends position 3 to 101, and entry 4 relegates position 8 into ident 3. Level 2
        // gets 3 entries to ident 2 in group A.
        read.initPromotions();
        List<Promotion> firstPromotions = first.getPromotions();
        assertEquals(7, firstPromotions.size());
        assertEquals(Promotion.PROMOTION_TO, firstPromotions.get(0).getType());
        assertEquals(100, firstPromotions.get(0).getReferenceId());
        assertEquals(3, firstPromotions.get(2).getPosition());
        assertEquals(101, firstPromotions.get(2).getReferenceId());
        assertEquals(Promotion.RELEGATION, firstPromotions.get(4).getType());
        assertEquals(8, firstPromotions.get(4).getPosition());
        assertEquals(3, firstPromotions.get(4).getReferenceId());
        assertEquals(3, second.getPromotions().size());
        assertEquals(2, second.getPromotions().get(0).getReferenceId());
        assertEquals("A", second.getPromotions().get(0).getGroupa());
        // Team binds follow the promotions: the second team is bound to 100, the fourth to 101,
        // and the fifth to 0.
        assertEquals(100, first.getTeams().get(1).getBind());
        assertEquals(101, first.getTeams().get(3).getBind());
        assertEquals(0, first.getTeams().get(4).getBind());
    }

    @Test
    public void listedSportsAndDivisionPlayOffsMapBothWays() {
        // Every listed sport name must survive a round trip through its id.
        for (String sport : Sport.getSports()) {
            assertEquals(sport, Sport.getSportName(Sport.getSportId(sport)));
        }
        Promotion promotion = new Promotion();
        // The two division play-off types are each other's opposite.
        promotion.setType(Promotion.PROMOTION_DIVISION_PLAY_OFF);
        assertEquals(Promotion.RELEGATION_DIVISION_PLAY_OFF, promotion.getOpposite());
        promotion.setType(Promotion.RELEGATION_DIVISION_PLAY_OFF);
        assertEquals(Promotion.PROMOTION_DIVISION_PLAY_OFF, promotion.getOpposite());
    }
}
