/*
 * Computes season points per team from groups-type tournaments and stores them as team rankings.
 * Passing 0 rebuilds every season and replaces the whole table. Any other number recomputes only
 * that season: stored rankings for the season lend their ids, so matching teams are updated and
 * the rest inserted. Each tournament level sets the points for a win, a draw and a one-time award.
 * Main phases score from ranking item wins and draws, while knockout phases score from finished
 * match results. The callback always receives null.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TeamRankingDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Points;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * DAOs are fetched once in the constructor and shared by doInBackground and the helpers.
 */
public class TeamRankingGeneratorTask extends AsyncTask<Integer, Boolean, Boolean> {

    private final AppDatabase database;
    private final DataTaskCallback<Boolean> callback;

    private TournamentDao tournamentDao;
    private SeasonDao seasonDao;
    private PhaseDao phaseDao;
    private MatchDao matchDao;
    private RankingItemDao rankingItemDao;
    private TeamRankingDao teamRankingDao;

    public TeamRankingGeneratorTask(AppDatabase database, DataTaskCallback<Boolean> callback) {
        this.database = database;
        this.callback = callback;

        tournamentDao = database.getTournamentDao();
        seasonDao = database.getSeasonDao();
        phaseDao = database.getPhaseDao();
        matchDao = database.getMatchDao();
        rankingItemDao = database.getRankingItemDao();
        teamRankingDao = database.getTeamRankingDao();
    }

    @Override
    protected Boolean doInBackground(Integer... args) {
        // A null argument throws on unboxing; 0 selects the rebuild of all seasons.
        Integer seasonNumber = args[0];
        // Only groups-type tournaments contribute points.
        List<Tournament> tournaments = tournamentDao.readTournamentByType(Tournament.GROUPS);
        if (tournaments != null && tournaments.size() > 0) {
            if (seasonNumber == 0) {
                // generate for all seasons
                Map<Integer, Map<Integer, TeamRanking>> seasonsMap = new LinkedHashMap<>();
                Map<Integer, TeamRanking> itemsMap;
                List<Season> seasons;

                for (Tournament tournament : tournaments) {
                    Points points = getPointsForLevel(tournament.getLevel());
                    seasons = seasonDao.readForTournamentId(tournament.getId());
                    if (seasons != null && seasons.size() > 0) {
                        for (Season season : seasons) {
                            // Seasons with the same number from different tournaments share one
                            // map, so a team's points from several tournaments add up within that
                            // season.
                            if (!seasonsMap.containsKey(season.getNumber())) {
                                itemsMap = new LinkedHashMap<>();
                                seasonsMap.put(season.getNumber(), itemsMap);
                            } else {
                                itemsMap = seasonsMap.get(season.getNumber());
                            }
                            generatePoints(season, itemsMap, points);
                        }
                    }
                }

                if (seasonsMap.size() > 0) {
                    // The table is cleared only when at least one season was found; rankings with
                    // zero points are left out of the new rows.
                    teamRankingDao.deleteAll();
                    List<TeamRanking> ranks = new ArrayList<>();
                    for (Map<Integer, TeamRanking> map : seasonsMap.values()) {
                        if (map.size() > 0) {
                            for (TeamRanking rank : map.values()) {
                                if (rank.getPoints() > 0) {
                                    ranks.add(rank);
                                }
                            }
                        }
                    }
                    teamRankingDao.insert(ranks);
                }
            } else {
                // generate for single season, reusing ids of rankings already stored for it
                Map<Integer, TeamRanking> itemsMap = new LinkedHashMap<>();
                Points points;
                Season season;
                for (Tournament tournament : tournaments) {
                    points = getPointsForLevel(tournament.getLevel());
                    // The season is looked up by tournament id and number; tournaments without
                    // that season are skipped.
                    season = seasonDao.readSeasonByNumber(tournament.getId(), seasonNumber);
                    if (season != null) {
                        generatePoints(season, itemsMap, points);
                    }
                }

                if (itemsMap.size() > 0) {
                    // Copies ids from rankings already stored for this season onto the freshly
                    // computed ones.
                    List<TeamRanking> oldRanks = teamRankingDao.readAll(seasonNumber);
                    generateTeamRankingMap(itemsMap, oldRanks);

                    List<TeamRanking> updatedRanks = new ArrayList<>();
                    List<TeamRanking> newRanks = new ArrayList<>();
                    for (TeamRanking rank : itemsMap.values()) {
                        if (rank.getPoints() > 0) {
                            // A positive id means the team already had a stored row for this
                            // season.
                            if (rank.getId() > 0) {
                                updatedRanks.add(rank);
                            } else {
                                newRanks.add(rank);
                            }
                        }
                    }

                    if (updatedRanks.size() > 0) {
                        teamRankingDao.update(updatedRanks);
                    }
                    if (newRanks.size() > 0) {
                        teamRankingDao.insert(newRanks);
                    }
                }
            }
        }
        // Always null, whatever was written, so the callback's onSuccess receives null.
        return null;
    }

    /**
     * Only teams present in both the new map and the stored list get an id. Stored rows for teams
     * absent from the new map are not touched.
     */
    private void generateTeamRankingMap(Map<Integer, TeamRanking> items, List<TeamRanking> oldTeamRankings) {
        for (TeamRanking old : oldTeamRankings) {
            if (items.containsKey(old.getTeamId())) {
                Objects.requireNonNull(items.get(old.getTeamId())).setId(old.getId());
            }
        }
    }

    /**
     * Level 1 gives win 4, draw 2 and award 4; level 2 gives 3, 1 and 3; level 3 gives 2, 1 and 2.
     * Any other level returns the Points as constructed, with no setter called.
     */
    private Points getPointsForLevel(int level) {
        Points points = new Points();
        if (level == 1) {
            points.setWin(4);
            points.setDraw(2);
            points.setAward(4);
        } else if (level == 2) {
            points.setWin(3);
            points.setDraw(1);
            points.setAward(3);
        } else if (level == 3) {
            points.setWin(2);
            points.setDraw(1);
            points.setAward(2);
        }
        return points;
    }

    /**
     * Adds the season's points into the shared map keyed by team id; entries created here first
     * get the award once, then the scored points.
     */
    private void generatePoints(Season season, Map<Integer, TeamRanking> items, Points points) {
        List<Phase> phases = phaseDao.readPhasesForSeason(season.getId());
        for (Phase phase : phases) {
            if (phase.isMainType()) {
                // Ranking items are read by the season's tournament and number, not by the phase
                // being visited.
                List<RankingItem> rankingItems = rankingItemDao.readForSeason(season.getTournamentId(), season.getNumber());
                if (rankingItems != null && rankingItems.size() > 0) {
                    for (RankingItem item : rankingItems) {
                        // For example, at level 2 a team first seen with 5 wins and 2 draws gets 3
                        // + 5*3 + 2*1 = 20.
                        if (!items.containsKey((item.getTeamId()))) {
                            TeamRanking teamRanking = new TeamRanking(season.getNumber(), item.getTeamId(), item.getName());
                            teamRanking.appendPoints(points.getAward());
                            items.put(item.getTeamId(), teamRanking);
                        }
                        Objects.requireNonNull(items.get(item.getTeamId())).appendPoints(item.getWin() * points.getWin() + item.getDraw() * points.getDraw());
                    }
                }
            } else if (phase.isKnockoutType()) {
                int teamAGoals, teamBGoals;
                List<Match> matches = matchDao.readForPhase(phase.getId());
                for (Match match : matches) {
                    // Matches with a status below 5 are skipped.
                    if (match.getStatus() < 5) {
                        continue;
                    }
                    try {
                        // Both scores are parsed before any points are added, so a score that
                        // fails to parse skips the whole match without a partial update.
                        teamAGoals = Integer.parseInt(match.getTeamAGoals());
                        teamBGoals = Integer.parseInt(match.getTeamBGoals());
                        // Only the winner is added and scored; the loser gets no entry from this
                        // match, while a draw adds and scores both teams.
                        if (teamAGoals > teamBGoals) {
                            if (!items.containsKey(match.getTeamAid())) {
                                TeamRanking teamRanking = new TeamRanking(season.getNumber(), match.getTeamAid(), match.getTeamA());
                                teamRanking.appendPoints(points.getAward());
                                items.put(match.getTeamAid(), teamRanking);
                            }
                            Objects.requireNonNull(items.get(match.getTeamAid())).appendPoints(points.getWin());
                        } else if (teamAGoals < teamBGoals) {
                            if (!items.containsKey(match.getTeamBid())) {
                                TeamRanking teamRanking = new TeamRanking(season.getNumber(), match.getTeamBid(), match.getTeamB());
                                teamRanking.appendPoints(points.getAward());
                                items.put(match.getTeamBid(), teamRanking);
                            }
                            Objects.requireNonNull(items.get(match.getTeamBid())).appendPoints(points.getWin());
                        } else {
                            if (!items.containsKey(match.getTeamAid())) {
                                TeamRanking teamRanking = new TeamRanking(season.getNumber(), match.getTeamAid(), match.getTeamA());
                                teamRanking.appendPoints(points.getAward());
                                items.put(match.getTeamAid(), teamRanking);
                            }
                            if (!items.containsKey(match.getTeamBid())) {
                                TeamRanking teamRanking = new TeamRanking(season.getNumber(), match.getTeamBid(), match.getTeamB());
                                teamRanking.appendPoints(points.getAward());
                                items.put(match.getTeamBid(), teamRanking);
                            }
                            Objects.requireNonNull(items.get(match.getTeamAid())).appendPoints(points.getDraw());
                            Objects.requireNonNull(items.get(match.getTeamBid())).appendPoints(points.getDraw());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

}
