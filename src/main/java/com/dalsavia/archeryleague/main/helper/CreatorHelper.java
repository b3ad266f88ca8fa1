package com.dalsavia.archeryleague.main.helper;

import com.dalsavia.archeryleague.tournament.model.Format;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CreatorHelper {

    public static JsonObject getMe(int myTeamIdent) {
        JsonObject obj = new JsonObject();
        obj.addProperty("ident", myTeamIdent);
        obj.addProperty("season", 2020);
        obj.addProperty("week", 1);
        return obj;
    }

    public static JsonObject getTournament(String name, Tournament tm) {
        JsonObject obj = new JsonObject();
        obj.addProperty("ident", tm.getIdent());
        obj.addProperty("name", tm.getName());
        obj.addProperty("country", name);
        obj.addProperty("type", tm.getType());
        obj.addProperty("level", tm.getLevel());
        obj.addProperty("season", 2020);
        obj.addProperty("action",tm.getAction());
        if (tm.isLeagueType()) {
            obj.addProperty("promote",tm.getPromote());
            obj.addProperty("promoteNext",tm.getPromoteNext());
        }
        obj.addProperty("rating", tm.getRating());
        return obj;
    }

    public static JsonObject getSeason(Tournament tm) {
        JsonObject obj = new JsonObject();
        obj.addProperty("rating", tm.getRating());
        obj.addProperty("number", 2020);
        obj.addProperty("name", "2020");
        return obj;
    }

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
        JsonObject obj = new JsonObject();
        obj.addProperty("position", pr.getPosition());
        obj.addProperty("groupa", pr.getGroupa());
        obj.addProperty("color", pr.getColor());
        obj.addProperty("type", pr.getType());
        obj.addProperty("phase", pr.getPhase());
        obj.addProperty("reference", pr.getReference());
        obj.addProperty("referenceId", pr.getReferenceId());
        return obj;
    }

    public static JsonObject getTeam(Team tem) {
        JsonObject obj = new JsonObject();
        obj.addProperty("ident", tem.getIdent());
        obj.addProperty("name", tem.getName());
        obj.addProperty("rate", tem.getRate());
        obj.addProperty("color", tem.getColor());
        obj.addProperty("logo", tem.getLogo());
        if (tem.getBind()>0)
            obj.addProperty("bind", tem.getBind());
        return obj;
    }

    public static JsonArray getKnockoutMatches(int knockout) {
        JsonArray arr = new JsonArray();
        if (knockout == 8) {
            arr.add(getKnocoutMatch("1/8", 1, "A1","B2"));
            arr.add(getKnocoutMatch("1/8", 1, "C1","D2"));
            arr.add(getKnocoutMatch("1/8", 1, "E1","F2"));
            arr.add(getKnocoutMatch("1/8", 1, "G1","H2"));
            arr.add(getKnocoutMatch("1/8", 1, "B1","A2"));
            arr.add(getKnocoutMatch("1/8", 1, "D1","C2"));
            arr.add(getKnocoutMatch("1/8", 1, "F1","E2"));
            arr.add(getKnocoutMatch("1/8", 1, "H1","G2"));
            arr.add(getKnocoutMatch("1/4", 3, "A1:B2","C1:D2"));
            arr.add(getKnocoutMatch("1/4", 3, "E1:F2","G1:H2"));
            arr.add(getKnocoutMatch("1/4", 3, "B1:A2","D1:C2"));
            arr.add(getKnocoutMatch("1/4", 3, "F1:E2","H1:G2"));
            arr.add(getKnocoutMatch("1/2", 5, "A1:B2:C1:D2","E1:F2:G1:H2"));
            arr.add(getKnocoutMatch("1/2", 5, "B1:A2:D1:C2","F1:E2:H1:G2"));
            arr.add(getKnocoutMatch("Final", 7, "Winner 1","Winner 2"));
        }
        else if(knockout == 4) {
            arr.add(getKnocoutMatch("1/4", 1, "A1","B2"));
            arr.add(getKnocoutMatch("1/4", 1, "C1","D2"));
            arr.add(getKnocoutMatch("1/4", 1, "B1","A2"));
            arr.add(getKnocoutMatch("1/4", 1, "D1","C2"));
            arr.add(getKnocoutMatch("1/2", 3, "A1:B2","C1:D2"));
            arr.add(getKnocoutMatch("1/2", 3, "B1:A2","D1:C2"));
            arr.add(getKnocoutMatch("Final", 5, "Winner 1","Winner 2"));
        }
        else if(knockout == 2) {
            arr.add(getKnocoutMatch("1/2", 1, "A1","B2"));
            arr.add(getKnocoutMatch("1/2", 1, "B1","A2"));
            arr.add(getKnocoutMatch("Final", 3, "Winner 1","Winner 2"));
        }

        return arr;
    }

    private static JsonObject getKnocoutMatch(String group, int round, String bindA, String bindB) {
        JsonObject obj = new JsonObject();
        obj.addProperty("groupa", group);
        obj.addProperty("round", round);
        obj.addProperty("bindA", bindA);
        obj.addProperty("bindB", bindB);
        return obj;
    }

    public static JsonObject getMainTournament(Tournament tm) {
        JsonObject obj = getTournament("My", tm);
        JsonObject season = getSeason(tm);
        JsonArray arr = new JsonArray();

        Format format = getFormat(tm.getAction());

        JsonObject groupPhase = getPhase(format.getTeamsNum(),format.getGroupsNum(),1);
        arr.add(groupPhase);

        JsonObject knockoutPhase = getPhase(format.getKnockout()*2,format.getKnockout(),4);
        knockoutPhase.add("matches",getKnockoutMatches(format.getKnockout()));
        arr.add(knockoutPhase);

        season.add("phases", arr);
        obj.add("activeSeason", season);

        return obj;
    }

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
