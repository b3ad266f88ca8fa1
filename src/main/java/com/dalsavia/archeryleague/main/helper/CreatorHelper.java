/*
 * Builds the Gson JSON objects that describe a new player record, a tournament with its season,
 * phases and knockout bracket, promotions and teams. Values are copied from the tournament model
 * objects, and the rest is filled with fixed starting values such as season 2020 and round 1.
 * getMainTournament ties the pieces together: it picks a group and knockout size from the
 * tournament's action value, creates a group phase and a knockout phase with its matches, and
 * nests them as activeSeason.phases inside the tournament object. Every method is static and
 * returns a new object, so calls share no state.
 */
package com.dalsavia.archeryleague.main.helper;

import com.dalsavia.archeryleague.tournament.model.Format;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CreatorHelper {

    /**
     * Starting record for the player's team: the given ident placed at season 2020, week 1.
     */
    public static JsonObject getMe(int myTeamIdent) {
        JsonObject me = new JsonObject();
        me.addProperty("ident", myTeamIdent);
        me.addProperty("season", 2020);
        me.addProperty("week", 1);
        return me;
    }

    /**
     * The name argument is stored under "country", not "name"; the tournament's own name comes
     * from tm. promote and promoteNext are written only when isLeagueType() is true, so readers
     * must treat them as absent for other types.
     */
    public static JsonObject getTournament(String name, Tournament tm) {
        JsonObject tournament = new JsonObject();
        tournament.addProperty("ident", tm.getIdent());
        tournament.addProperty("name", tm.getName());
        tournament.addProperty("country", name);
        tournament.addProperty("type", tm.getType());
        tournament.addProperty("level", tm.getLevel());
        tournament.addProperty("season", 2020);
        tournament.addProperty("action",tm.getAction());
        if (tm.isLeagueType()) {
            tournament.addProperty("promote",tm.getPromote());
            tournament.addProperty("promoteNext",tm.getPromoteNext());
        }
        tournament.addProperty("rating", tm.getRating());
        return tournament;
    }

    /**
     * Season entry numbered and named 2020, carrying the tournament rating; getMainTournament
     * later adds a "phases" array to it.
     */
    public static JsonObject getSeason(Tournament tm) {
        JsonObject season = new JsonObject();
        season.addProperty("rating", tm.getRating());
        season.addProperty("number", 2020);
        season.addProperty("name", "2020");
        return season;
    }

    /**
     * Phase starting at active round 1 with two rounds and ranking "all"; the display name is
     * looked up from the type through Phase.getNameByType.
     */
    public static JsonObject getPhase(int teams, int groups, int type) {
        JsonObject ph = new JsonObject();
        ph.addProperty("name", Phase.getNameByType(type));
        ph.addProperty("season", 2020);
        ph.addProperty("activeRound", 1);
        ph.addProperty("teamsNum", teams);
        ph.addProperty("groupsNum", groups);
        ph.addProperty("roundsNum", 2);
        ph.addProperty("ranking", "all");
        ph.addProperty("type", type);
        return ph;
    }

    public static JsonObject getPromotion(Promotion pr) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("position", pr.getPosition());
        promotion.addProperty("groupa", pr.getGroupa());
        promotion.addProperty("color", pr.getColor());
        promotion.addProperty("type", pr.getType());
        promotion.addProperty("phase", pr.getPhase());
        promotion.addProperty("reference", pr.getReference());
        promotion.addProperty("referenceId", pr.getReferenceId());
        return promotion;
    }

    /**
     * bind is written only when it is positive, so a team with bind 0 or below produces no "bind"
     * key at all.
     */
    public static JsonObject getTeam(Team team) {
        JsonObject json = new JsonObject();
        json.addProperty("ident", team.getIdent());
        json.addProperty("name", team.getName());
        json.addProperty("rate", team.getRate());
        json.addProperty("color", team.getColor());
        json.addProperty("logo", team.getLogo());
        if (team.getBind()>0)
            json.addProperty("bind", team.getBind());
        return json;
    }

    /**
     * Bracket for 8, 4 or 2 knockout groups; any other value returns an empty array. Opening
     * matches pair the first of one group with the second of its partner group in both directions
     * (A1 vs B2 and B1 vs A2), and each later match names its sides by joining the bindings of the
     * matches feeding it with ":". Round numbers rise by 2 per stage, so with 4 the quarter-finals
     * are round 1, the semis round 3 and the final round 5, giving 4+2+1 = 7 matches.
     */
    public static JsonArray getKnockoutMatches(int knockout) {
        JsonArray matches = new JsonArray();
        if (knockout == 8) {
            matches.add(getKnockoutMatch("1/8", 1, "A1","B2"));
            matches.add(getKnockoutMatch("1/8", 1, "C1","D2"));
            matches.add(getKnockoutMatch("1/8", 1, "E1","F2"));
            matches.add(getKnockoutMatch("1/8", 1, "G1","H2"));
            matches.add(getKnockoutMatch("1/8", 1, "B1","A2"));
            matches.add(getKnockoutMatch("1/8", 1, "D1","C2"));
            matches.add(getKnockoutMatch("1/8", 1, "F1","E2"));
            matches.add(getKnockoutMatch("1/8", 1, "H1","G2"));
            matches.add(getKnockoutMatch("1/4", 3, "A1:B2","C1:D2"));
            matches.add(getKnockoutMatch("1/4", 3, "E1:F2","G1:H2"));
            matches.add(getKnockoutMatch("1/4", 3, "B1:A2","D1:C2"));
            matches.add(getKnockoutMatch("1/4", 3, "F1:E2","H1:G2"));
            matches.add(getKnockoutMatch("1/2", 5, "A1:B2:C1:D2","E1:F2:G1:H2"));
            matches.add(getKnockoutMatch("1/2", 5, "B1:A2:D1:C2","F1:E2:H1:G2"));
            matches.add(getKnockoutMatch("Final", 7, "Winner 1","Winner 2"));
        }
        else if(knockout == 4) {
            matches.add(getKnockoutMatch("1/4", 1, "A1","B2"));
            matches.add(getKnockoutMatch("1/4", 1, "C1","D2"));
            matches.add(getKnockoutMatch("1/4", 1, "B1","A2"));
            matches.add(getKnockoutMatch("1/4", 1, "D1","C2"));
            matches.add(getKnockoutMatch("1/2", 3, "A1:B2","C1:D2"));
            matches.add(getKnockoutMatch("1/2", 3, "B1:A2","D1:C2"));
            matches.add(getKnockoutMatch("Final", 5, "Winner 1","Winner 2"));
        }
        else if(knockout == 2) {
            matches.add(getKnockoutMatch("1/2", 1, "A1","B2"));
            matches.add(getKnockoutMatch("1/2", 1, "B1","A2"));
            matches.add(getKnockoutMatch("Final", 3, "Winner 1","Winner 2"));
        }

        return matches;
    }

    /**
     * One match entry; the stage label ("1/8", "1/4", "1/2", "Final") goes into the "groupa"
     * field.
     */
    private static JsonObject getKnockoutMatch(String group, int round, String bindA, String bindB) {
        JsonObject match = new JsonObject();
        match.addProperty("groupa", group);
        match.addProperty("round", round);
        match.addProperty("bindA", bindA);
        match.addProperty("bindB", bindB);
        return match;
    }

    /**
     * Country is fixed to "My". Example: action 16 gives Format(16,4,4); if its getKnockout()
     * returns 4, the knockout phase gets 8 teams, 4 groups and the seven-match bracket from
     * getKnockoutMatches(4).
     */
    public static JsonObject getMainTournament(Tournament tm) {
        JsonObject tournament = getTournament("My", tm);
        JsonObject season = getSeason(tm);
        JsonArray phases = new JsonArray();

        Format format = getFormat(tm.getAction());

        JsonObject groupPhase = getPhase(format.getTeamsNum(),format.getGroupsNum(),Phase.GROUPS);
        phases.add(groupPhase);

        JsonObject knockoutPhase = getPhase(format.getKnockout()*2,format.getKnockout(),Phase.KNOCKOUT);
        knockoutPhase.add("matches",getKnockoutMatches(format.getKnockout()));
        phases.add(knockoutPhase);

        season.add("phases", phases);
        tournament.add("activeSeason", season);

        return tournament;
    }

    /**
     * Only 16 and 32 have their own formats; every other action, including 8 and 0, falls back to
     * Format(8,2,2).
     */
    private static Format getFormat(int action) {
        Format format;

        switch (action) {
            case 16:
                format = new Format(16,4,4);
                break;
            case 32:
                format = new Format(32,8,8);
                break;
            default:
                format = new Format(8,2,2);
                break;
        }

        return format;
    }
}
