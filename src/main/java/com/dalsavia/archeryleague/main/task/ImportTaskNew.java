/*
 * Imports a JSON snapshot into the app database inside one transaction, then recomputes values
 * stored on the player profile. An optional "me" object becomes a new profile row. An optional
 * "association" object is expanded into countries, tournaments, seasons, phases, generated or
 * given matches, ranking items, promotions, teams and team bindings. importTournament does this
 * expansion, using the DAO fields and two ident maps that doInBackground sets up first. Any
 * exception rolls back the whole import and the callback gets an error message; otherwise it gets
 * an empty success string.
 */
package com.dalsavia.archeryleague.main.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.dao.AssociationDao;
import com.dalsavia.archeryleague.tournament.dao.CountryDao;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.helper.Generator;
import com.dalsavia.archeryleague.tournament.model.Association;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImportTaskNew extends AsyncTask<String, String, Boolean> {

    private final AppDatabase database;

    @SuppressLint("StaticFieldLeak")
    private TaskCallback callback;

    /**
     * Set in doInBackground. meDao, tournamentDao and matchDao are fetched on every run; the other
     * DAOs are fetched only when an association is imported. importTournament is called only after
     * that point.
     */
    private MeDao meDao;
    private AssociationDao associationDao;
    private CountryDao countryDao;
    private TournamentDao tournamentDao;
    private SeasonDao seasonDao;
    private PhaseDao phaseDao;
    private MatchDao matchDao;
    private RankingItemDao rankingItemDao;
    private PromotionDao promotionDao;
    private TeamDao teamDao;
    private TeamBindDao teamBindDao;

    /**
     * These maps link a groups-type tournament's ident to its new tournament id and its new season
     * id, keeping the first tournament seen per ident. A team whose bind equals such an ident gets
     * a second binding to that tournament, but only if the tournament was imported earlier in the
     * same run.
     */
    private Map<Integer, Integer> groupIds;
    private Map<Integer, Integer> groupSeasonIds;

    /**
     * When true, all tables are cleared, but only after the old profile has been read, so its
     * coins can still be carried over.
     */
    private boolean clearData;

    public ImportTaskNew(AppDatabase database) {
        this.database = database;
    }

    public ImportTaskNew(AppDatabase database, TaskCallback callback) {
        this.database = database;
        this.callback = callback;
    }

    public ImportTaskNew(AppDatabase database, boolean clearData, TaskCallback callback) {
        this(database, callback);
        this.clearData = clearData;
    }

    protected Boolean doInBackground(String... data) {

        // Everything happens in one transaction. endTransaction in the finally block commits only
        // if setTransactionSuccessful was reached, so an exception anywhere undoes every insert,
        // and the table clear as well.
        database.beginTransaction();
        try {

            // Only data[0] is parsed. A payload that is not valid JSON, or not a JSON object,
            // throws. The exception is caught below and the import reports failure.
            JsonObject jsonData = (JsonObject) JsonParser.parseString(data[0]);

            if (jsonData != null) {

                Gson gson = new Gson();
                Me me = null;
                Me oldMe;

                meDao = database.getMeDao();
                tournamentDao = database.getTournamentDao();
                matchDao = database.getMatchDao();
                // The existing profile is read before any clearing, so its coin values are still
                // available at the end.
                oldMe = meDao.readFirst();

                if (clearData) {
                    database.clearAllTables();
                }

                // An imported profile is inserted as a new row and takes the id returned by the
                // insert. Without a "me" entry, the old profile object is used for the later
                // updates.
                if (jsonData.has("me")) {
                    JsonObject meJsonObject = jsonData.getAsJsonObject("me");
                    me = gson.fromJson(meJsonObject, Me.class);
                    me.setId((int) meDao.insert(me));
                } else {
                    me = oldMe;
                }

                if (jsonData.has("association")) {

                    JsonElement association = jsonData.get("association");

                    Gson boxGson = new Gson();
                    Association importAssociation = boxGson.fromJson(association, Association.class);

                    // An association without a countries list is skipped entirely, including its
                    // main and second tournaments.
                    if (importAssociation != null && importAssociation.getCountries() != null) {

                        if (importAssociation.isPromotionMode()) {
                            importAssociation.initPromotions();
                        }

                        associationDao = database.getAssociationDao();
                        countryDao = database.getCountryDao();
                        seasonDao = database.getSeasonDao();
                        phaseDao = database.getPhaseDao();
                        rankingItemDao = database.getRankingItemDao();
                        promotionDao = database.getPromotionDao();
                        teamDao = database.getTeamDao();
                        teamBindDao = database.getTeamBindDao();

                        // Fresh maps for each import. importTournament fills them only for
                        // groups-type tournaments.
                        groupIds = new LinkedHashMap<>();
                        groupSeasonIds = new LinkedHashMap<>();

                        int assocId = (int) associationDao.insert(importAssociation);
                        importAssociation.setId(assocId);

                        // The main and second tournaments are imported before any country
                        // tournament. A groups tournament among them is therefore already in the
                        // ident maps when the country teams are bound.
                        if (importAssociation.getMain() != null) {
                            importTournament(importAssociation.getMain());
                        }
                        if (importAssociation.getSecond() != null) {
                            importTournament(importAssociation.getSecond());
                        }

                        for (Country importCountry : importAssociation.getCountries()) {

                            // Countries with no tournaments are not inserted at all.
                            if (importCountry.countTournaments() > 0) {

                                importCountry.setAssociationId(assocId);
                                importCountry.setAssociationName(importAssociation.getName());

                                importCountry.setId((int) countryDao.insert(importCountry));

                                // Before import, each country tournament takes the association's
                                // name and sport and the id the country row just received.
                                for (Tournament importTournament : importCountry.getTournaments()) {

                                    importTournament.setAssociation(importAssociation.getName());
                                    importTournament.setCountryId(importCountry.getId());
                                    importTournament.setSport(importAssociation.getSport());

                                    importTournament(importTournament);

                                }

                            }

                        }

                        // Runs once, after every tournament and its promotions have been inserted,
                        // so these reference updates can see all the imported rows.
                        promotionDao.updateReferenceIds();
                        promotionDao.updateReferenceNames();

                    }
                }

                // Runs whenever a profile exists, imported or kept, so its team tournament and
                // match counts match the data now stored.
                if (me != null) {
                    meDao.updateTeam(me.getId());

                    // Priorities are reset on all tournaments first. Then the tournament returned
                    // by readTeamId, if its id is positive, is marked as the player's own.
                    tournamentDao.resetPriorities();
                    int teamTournamentId = meDao.readTeamId(me.getId());
                    if (teamTournamentId > 0) {
                        tournamentDao.setMyTournament(teamTournamentId);
                    }

                    // The numbers of active league and groups matches in the profile's season are
                    // counted and saved on the profile.
                    int leagueMatchesCount = matchDao.countAllActiveBySeasonAndType(me.getSeason(), Tournament.LEAGUE);
                    meDao.updateLeagueMatches(me.getId(), leagueMatchesCount);
                    int groupsMatchesCount = matchDao.countAllActiveBySeasonAndType(me.getSeason(), Tournament.GROUPS);
                    meDao.updateGroupsMatches(me.getId(), groupsMatchesCount);

                    // Carry over the coins of the previous profile, at least 3
                    if (oldMe != null) {
                        if (oldMe.getCoins() < 3) {
                            oldMe.setCoins(3);
                        }
                        // The new profile takes the old balance, so 1 is raised to 3 and 10 stays
                        // 10. The old rewarded tally and reward day are copied unchanged.
                        meDao.updateCoins(me.getId(),
                                oldMe.getCoins(),
                                oldMe.getCoinsRewarded(),
                                oldMe.getCoinsRewardedDay());
                    }

                }

            }
            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            // Returning false here still runs the finally block, which ends the transaction
            // without the success flag and so rolls it back.
            return false;
        } finally {
            database.endTransaction();
        }

        return true;
    }

    /**
     * Inserts one tournament with its active season and everything under it. Each child's
     * tournament, season and phase ids are taken from the rows just inserted. It relies on the DAO
     * fields and ident maps that doInBackground sets up. A null tournament, or an insert that
     * returns an id of 0 or less, imports nothing.
     */
    private void importTournament(Tournament tournament) {
        if (tournament != null) {

            long newTournamentId = tournamentDao.insert(tournament);

            if (newTournamentId > 0) {

                tournament.setId((int) newTournamentId);

                // Only the active season is imported. The season id is unknown when the tournament
                // is first inserted, so the tournament is updated again to store it.
                Season season = tournament.getActiveSeason();
                season.setTournamentId(tournament.getId());
                int newSeasonId = (int) seasonDao.insert(season);
                season.setId(newSeasonId);
                tournament.setSeasonId(newSeasonId);

                tournamentDao.update(tournament);

                // Only the first groups tournament for each ident is recorded. Later ones with the
                // same ident never receive the extra team bindings.
                if (tournament.isGroupsType()) {
                    if (!groupIds.containsKey(tournament.getIdent())) {
                        groupIds.put(tournament.getIdent(), tournament.getId());
                        groupSeasonIds.put(tournament.getIdent(), season.getId());
                    }
                }

                if (season.getPhases() != null && season.getPhases().size() > 0) {

                    for (Phase phase : season.getPhases()) {

                        phase.setTournamentId(season.getTournamentId());
                        phase.setSeasonId(season.getId());

                        long newPhaseId = phaseDao.insert(phase);

                        if (newPhaseId > 0) {

                            phase.setId((int) newPhaseId);

                            // The first phase inserted becomes the season's current phase, because
                            // after that phaseId is no longer 0.
                            if (season.getPhaseId() == 0) {
                                season.setPhase(phase.getType());
                                season.setPhaseId(phase.getId());
                                seasonDao.update(season);
                            }

                            if (phase.getType() == Phase.GROUPS) {

                                // groupsTeams holds one row of bind strings per group. The rows
                                // may contain nulls, which the ranking loop skips.
                                String[][] groupsTeams = Generator.generateGroups(phase.getTeamsNum(), phase.getGroupsNum());

                                // Sized by the phase's group count. When the phase has no rounds,
                                // every entry stays null and the match insert loop skips it.
                                Match[][][] groupsMatchs = new Match[phase.getGroupsNum()][][];

                                String groupa;
                                String groupb;

                                for (int i = 0; i < groupsTeams.length; i++) {

                                    // Each group's letter and number labels come from its index.
                                    // The letter is stored on the ranking items, and both labels
                                    // go to roundBerger.
                                    groupa = Generator.getGroupChar(i);
                                    groupb = Generator.getGroupNum(i);

                                    if (phase.getRoundsNum() > 0) {
                                        Match[][] league = Generator.roundBerger(tournament.getId(),
                                                Generator.generateBindTeams(groupsTeams[i]),
                                                phase.getRoundsNum(),
                                                tournament.getSeason(),
                                                groupa,
                                                groupb
                                        );
                                        groupsMatchs[i] = league;
                                    }

                                    // One ranking item per group slot. Name and bind both start as
                                    // the bind string; DrawTask later replaces the name and sets
                                    // the team id.
                                    for (String bind : groupsTeams[i]) {
                                        if (bind != null) {
                                            RankingItem rankingItem = new RankingItem();
                                            rankingItem.setName(bind);
                                            rankingItem.setBind(bind);
                                            rankingItem.setTournamentId(season.getTournamentId());
                                            rankingItem.setSport(tournament.getSport());
                                            rankingItem.setSeason(season.getNumber());
                                            rankingItem.setSeasonId(season.getId());
                                            rankingItem.setPhase(phase.getType());
                                            rankingItem.setPhaseId(phase.getId());
                                            rankingItem.setGroupa(groupa);
                                            rankingItemDao.insert(rankingItem);
                                        }
                                    }

                                }

                                if (groupsMatchs.length > 0) {

                                    // Matches are inserted as one batch per round, after each
                                    // non-null match gets the sport, season id, phase type and
                                    // phase id.
                                    for (Match[][] groupMatches : groupsMatchs) {
                                        if (groupMatches != null && groupMatches.length > 0) {
                                            for (Match[] roundMatches : groupMatches) {
                                                List<Match> matches = new ArrayList<>();
                                                for (Match match : roundMatches) {
                                                    if (match != null) {
                                                        match.setSport(tournament.getSport());
                                                        match.setSeasonId(season.getId());
                                                        match.setPhase(phase.getType());
                                                        match.setPhaseId(phase.getId());
                                                        matches.add(match);
                                                    }
                                                }
                                                matchDao.insert(matches);
                                            }
                                        }
                                    }

                                }

                            } else if (phase.getType() == Phase.KNOCKOUT) {

                                // Knockout matches supplied in the JSON are used as given.
                                // Otherwise the bracket is generated from the phase's knockout
                                // format.
                                if (phase.getMatches() != null && phase.getMatches().size() > 0) {
                                    for (Match match : phase.getMatches()) {

                                        match.setTournamentId(phase.getTournamentId());
                                        match.setSeason(phase.getSeason());
                                        match.setSeasonId(phase.getSeasonId());
                                        match.setPhase(phase.getType());
                                        match.setPhaseId(phase.getId());
                                        match.setSport(tournament.getSport());

                                        // If either team is missing, both teams are replaced by
                                        // the bind placeholders. For example, teamA null with
                                        // teamB set still leaves teamB equal to bindB.
                                        if (match.getTeamA() == null || match.getTeamB() == null) {
                                            match.setTeamA(match.getBindA());
                                            match.setTeamB(match.getBindB());
                                        }

                                        matchDao.insert(match);

                                        // Second leg with home and away swapped
                                        if (phase.getRoundsNum() == 2) {
                                            // The same object is inserted a second time with its
                                            // id cleared and its round increased by one, so a
                                            // first leg in round 3 gets a return leg in round 4.
                                            match.setId(0);
                                            match.setRound(match.getRound() + 1);
                                            String teamA = match.getTeamA();
                                            match.setTeamA(match.getTeamB());
                                            match.setTeamB(teamA);
                                            String bindA = match.getBindA();
                                            match.setBindA(match.getBindB());
                                            match.setBindB(bindA);
                                            matchDao.insert(match);
                                        }

                                    }
                                } else {
                                    // The bracket is generated from round 1 with the phase's round
                                    // count, and each round's non-null matches are inserted as one
                                    // batch.
                                    Match[][] rounds = Generator.roundKnockout(tournament.getId(), phase.getKnockoutFormat(), 1, phase.getRoundsNum(), tournament.getSeason());
                                    for (Match[] roundMatches : rounds) {
                                        List<Match> matches = new ArrayList<>();
                                        for (Match match : roundMatches) {
                                            if (match != null) {
                                                match.setSport(tournament.getSport());
                                                match.setSeasonId(season.getId());
                                                match.setPhase(phase.getType());
                                                match.setPhaseId(phase.getId());
                                                matches.add(match);
                                            }
                                        }
                                        matchDao.insert(matches);
                                    }
                                }

                            }
                        }

                        // Called after the phase's matches are stored, once for each phase in the
                        // season.
                        phaseDao.updateMaxRounds(phase.getId());
                    }

                }

                // Promotions are linked to the new tournament and season ids. Their references are
                // filled later by the two promotionDao updates in doInBackground.
                if (tournament.getPromotions() != null && tournament.getPromotions().size() > 0) {
                    for (Promotion promotion : tournament.getPromotions()) {
                        promotion.setTournamentId(season.getTournamentId());
                        promotion.setSeasonId(season.getId());
                        promotionDao.insert(promotion);
                    }
                }

                if (tournament.getTeams() != null && tournament.getTeams().size() > 0) {

                    for (Team team : tournament.getTeams()) {

                        team.setTournamentId(season.getTournamentId());
                        team.setCountry(tournament.getCountry());

                        // Each team gets the id returned by its insert, then a binding row for
                        // this season is inserted.
                        team.setId((int) teamDao.insert(team));

                        TeamBind teamBind = team.getTeamBind();
                        teamBind.setSeason(season.getNumber());
                        teamBind.setSeasonId(season.getId());

                        teamBindDao.insert(teamBind);

                        // Also bind the team to the linked groups tournament
                        if (team.getBind() != 0 && groupIds.containsKey(team.getBind()) && groupSeasonIds.containsKey(team.getBind())) {
                            Integer groupId = groupIds.get(team.getBind());
                            Integer groupSeasonId = groupSeasonIds.get(team.getBind());
                            if (groupId != null && groupSeasonId != null) {
                                // The same binding object is reused: its id is cleared, and its
                                // tournament and season are switched to the groups tournament. For
                                // example, a team with bind 7 gains a second row when a groups
                                // tournament with ident 7 was imported earlier.
                                teamBind.setId(0);
                                teamBind.setTournamentId(groupId);
                                teamBind.setSeasonId(groupSeasonId);
                                teamBindDao.insert(teamBind);
                            }
                        }

                    }

                }

            }

        }
    }

    /**
     * Success sends an empty string to onSuccess. Any failure, including an unreadable payload,
     * sends the refresh message to onError.
     */
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (callback != null) {
            if (success) {
                callback.onSuccess("");
            } else {
                callback.onError("Loading data error, swipe to refresh...");
            }
        }
    }

}
