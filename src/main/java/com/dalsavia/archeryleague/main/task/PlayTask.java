/*
 * Plays one round for every tournament of a type, on a background thread, then updates the
 * standings and knockout draws. For each tournament, doInBackground simulates the unfinished
 * matches of the active phase's current round with random scores weighted by team rate, saves them
 * and moves the phase round forward. It then rebuilds the ranking from finished matches through
 * mapRanking and generateRanking, and sorts each group. In groups tournaments it writes qualified
 * or winning teams into knockout slots. Finally it records the active match counts on the first Me
 * row and advances its week.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Ranking;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Winner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PlayTask extends AsyncTask<Integer, Boolean, Boolean> {

    private final AppDatabase database;

    public PlayTask(AppDatabase database) {
        this.database = database;
    }


    @Override
    protected Boolean doInBackground(Integer... integers) {
        // The arguments are the tournament id, the me id, an optional tournament type and an
        // optional simulation count.
        int tournamentId = integers[0];
        int meId = integers[1];
        int type = 0;
        if (integers.length >= 3) {
            type = integers[2];
        }

        int simulations = 5;
        // The count is read only when exactly four values are passed. A zero or negative count
        // falls back to 5.
        if (integers.length == 4) {
            simulations = integers[3];
        }
        if (simulations <= 0) {
            simulations = 5;
        }

        MeDao meDao = database.getMeDao();
        TournamentDao tournamentDao = database.getTournamentDao();
        // With no type given, the type comes from the tournament with the given id. If both are 0,
        // type stays 0 and the task does nothing.
        if (type == 0 && tournamentId != 0) {
            Tournament firstTournament = tournamentDao.readTournamentById(tournamentId);
            type = firstTournament.getType();
        }
        if (type != 0) {
            PhaseDao phaseDao = database.getPhaseDao();
            MatchDao matchDao = database.getMatchDao();
            TeamDao teamDao = database.getTeamDao();
            RankingItemDao rankingItemDao = database.getRankingItemDao();

            int season = 0;
            // Every tournament of the resolved type plays a round, not only the one whose id was
            // passed.
            List<Tournament> tournaments = tournamentDao.readTournamentByType(type);
            if (tournaments != null && tournaments.size() > 0) {
                for (Tournament tournament: tournaments) {
                    // The season used for the Me update at the end is the first non-zero season
                    // met in this list.
                    if (season == 0) {
                        season = tournament.getSeason();
                    }

                    Phase activePhase = phaseDao.readActivePhase(tournament.getSeasonId());
                    if (activePhase != null) {
                        // Round 0 is read as round 1, so a fresh phase starts from its first
                        // round.
                        if (activePhase.getActiveRound() == 0) {
                            activePhase.setActiveRound(1);
                        }

                        List<Match> matches = matchDao.readAllByPhaseAndRound(activePhase.getId(), activePhase.getActiveRound());
                        List<Team> teams = teamDao.readForTournament(activePhase.getSeasonId());
                        Map<Integer, Team> teamsMap = mapTeams(teams);
                        for (Match match : matches) {
                            // Matches at status 5 or above are left alone. Simulated matches are
                            // set to 5, so no match is simulated twice.
                            if (match.getStatus() < 5) {
                                // Each team's score ceiling defaults to 7 and is rate-adjusted
                                // only when both teams are found and both rates are non-zero.
                                // Example: rates 3 vs 1 give A 7 + 0.8*2 = 8.6 and B 7 + 0.7*(-2)
                                // = 5.6. Rates 1 vs 3 first lower B's base to 6.5, then give A 5.4
                                // and B 6.5 + 1.4 = 7.9. If one rate is 0, B still drops to 6.5
                                // when A's rate is the lower.
                                float teamALambda = 7;
                                float teamBLambda = 7;

                                if (teamsMap.containsKey(match.getTeamAid()) && teamsMap.containsKey(match.getTeamBid())) {
                                    Team teamA = teamsMap.get(match.getTeamAid());
                                    Team teamB = teamsMap.get(match.getTeamBid());
                                    if (teamA != null && teamB != null) {
                                        if (teamA.getRate() < teamB.getRate()) {
                                            teamBLambda = 6.5f;
                                        }
                                        if (teamA.getRate() == 0 || teamB.getRate() == 0) {
                                            teamALambda = 7;
                                        } else {
                                            teamALambda = 7 + (0.8f * (teamA.getRate() - teamB.getRate()));
                                            teamBLambda = teamBLambda + (0.7f * (teamB.getRate() - teamA.getRate()));
                                        }
                                    }
                                }

                                int aWin = 0, bWin = 0;
                                // Each trial draws a whole number from 0 up to just below each
                                // ceiling. The higher draw wins the trial and equal draws count
                                // for neither side. The stored score is the number of trials won:
                                // with 5 trials, A winning 3, B winning 1 and one tie gives 3 to
                                // 1. No score can exceed the trial count.
                                for (int i = 0; i < simulations; i++) {
                                    int aFinal = (int) Math.floor((Math.random() * teamALambda));
                                    int bFinal = (int) Math.floor((Math.random() * teamBLambda));
                                    if (aFinal > bFinal) {
                                        aWin++;
                                    } else if (bFinal > aFinal) {
                                        bWin++;
                                    }
                                }

                                match.setTeamAGoals(String.valueOf(aWin));
                                match.setTeamBGoals(String.valueOf(bWin));
                                match.setStatus(5);
                            }
                        }

                        // The whole round is saved, including matches that were already finished.
                        matchDao.update(matches);
                        // The phase round is re-read from the match table after saving. A 0 from
                        // getActiveRound falls back to the highest round, and the phase is saved
                        // only when the value does not exceed that maximum.
                        int maxRound = matchDao.getMaxRound(activePhase.getId());
                        int activeRound = matchDao.getActiveRound(activePhase.getId());
                        if (activeRound == 0) {
                            activeRound = maxRound;
                        }
                        if (activeRound <= maxRound) {
                            activePhase.setActiveRound(activeRound);
                            phaseDao.update(activePhase);
                        }

                        // The ranking is rebuilt from scratch. Stored items are reset, then every
                        // match returned for the tournament's season is replayed into them.
                        List<RankingItem> rankingItems = rankingItemDao.readForSeason(tournament.getId(), tournament.getSeason());
                        Map<Integer, RankingItem> rankingMap = mapRanking(rankingItems);
                        List<Match> finishedMatches = matchDao.readForRanking(tournament.getId(), tournament.getSeason());
                        rankingItems = generateRanking(rankingMap, finishedMatches);
                        if (rankingItems.size() > 0) {
                            // Items are split by group name, with null names grouped as "Unknown".
                            // Each group gets its positions and sort order on its own and is then
                            // saved, so positions restart in every group.
                            Map<String, List<RankingItem>> groupRankingMap = new LinkedHashMap<>();
                            for (RankingItem rankingItem : rankingItems) {
                                String groupName = rankingItem.getGroupa();
                                if (groupName == null) {
                                    groupName = "Unknown";
                                }
                                if (!groupRankingMap.containsKey(groupName)) {
                                    groupRankingMap.put(groupName, new ArrayList<>());
                                }
                                Objects.requireNonNull(groupRankingMap.get(groupName)).add(rankingItem);
                            }

                            for (Map.Entry<String, List<RankingItem>> entry : groupRankingMap.entrySet()) {
                                List<RankingItem> items = entry.getValue();
                                Ranking ranking = new Ranking("");
                                ranking.setItems(items);
                                ranking.updatePositionsLast();
                                ranking.sortTable(false);
                                rankingItemDao.update(ranking.getItems());
                            }
                        }

                        // Only groups tournaments advance teams into the knockout phase. League
                        // tournaments stop after the ranking.
                        if (tournament.isGroupsType()) {
                            if (activePhase.isMainType()) {
                                long totalActiveMatches = matchDao.countActiveForPhase(activePhase.getId());
                                // Qualifiers are written only once no match of the main phase is
                                // still active. The first and second of each group fill the
                                // knockout slots bound to group name plus position; for example,
                                // group "A" position 1 gives "A1". The season is then pointed at
                                // the knockout phase.
                                if (totalActiveMatches == 0) {
                                    Phase knockoutPhase = phaseDao.readPhaseBySeasonAndType(activePhase.getSeasonId(), Phase.KNOCKOUT);
                                    if (knockoutPhase != null) {
                                        for (RankingItem rankingItem: rankingItems) {
                                            if (rankingItem.getPosition() == 1 || rankingItem.getPosition() == 2) {
                                                String drawBind = rankingItem.getGroupa() + rankingItem.getPosition();
                                                matchDao.updateBindA(rankingItem.getTeamId(), rankingItem.getName(), knockoutPhase.getId(), drawBind);
                                                matchDao.updateBindB(rankingItem.getTeamId(), rankingItem.getName(), knockoutPhase.getId(), drawBind);
                                            }
                                        }
                                        database.getSeasonDao().updatePhaseId(knockoutPhase.getSeasonId(), knockoutPhase.getType(), knockoutPhase.getId());
                                    }
                                }
                            } else {
                                // Outside the main phase, the next knockout round is filled from
                                // the round just played.
                                Phase knockoutPhase = phaseDao.readPhaseBySeasonAndType(activePhase.getSeasonId(), Phase.KNOCKOUT);
                                if (knockoutPhase != null) {
                                    long totalActiveMatches = matchDao.countActiveForPhase(activePhase.getId());
                                    if (totalActiveMatches > 0) {
                                        Match firstMatch = matchDao.readPrevKnockoutMatchForDraw(knockoutPhase.getId());
                                        Match secondMatch = matchDao.readNextKnockoutMatchForDraw(knockoutPhase.getId());
                                        // Pairing goes ahead only when the next drawable match
                                        // still has status 0, the previous round is neither
                                        // "Final" nor "3. Place", and no match of that previous
                                        // round is still active.
                                        if (secondMatch != null && secondMatch.getStatus() == 0) {
                                            if (firstMatch != null && !firstMatch.getGroupa().equals("Final") && !firstMatch.getGroupa().equals("3. Place")) {
                                                int totalGroupActiveMatches = matchDao.countGroupActiveMatches(knockoutPhase.getId(), firstMatch.getGroupa());
                                                if (totalGroupActiveMatches == 0) {
                                                    List<Match> groupMatches = matchDao.readAllByPhaseAndGroup(knockoutPhase.getId(), firstMatch.getGroupa());
                                                    // Matches are grouped by team pair so that
                                                    // two-legged ties are decided together. A pair with
                                                    // one match uses checkWinner and a pair with two
                                                    // uses checkWinnerForReverse; any other count yields
                                                    // no winner.
                                                    Map<String, List<Match>> groupMatchesMap = mapMatches(groupMatches);
                                                    int number = 0;
                                                    for (List<Match> matchesList : groupMatchesMap.values()) {
                                                        Team winner = null;
                                                        if (matchesList.size() == 1) {
                                                            winner = Winner.checkWinner(matchesList.get(0));
                                                        } else {
                                                            if (matchesList.size() == 2) {
                                                                winner = Winner.checkWinnerForReverse(matchesList);
                                                            }
                                                        }
                                                        if (winner != null) {
                                                            // In the "1/2" round, the first winner found fills
                                                            // "Winner 1" and every later one fills "Winner 2".
                                                            // Other rounds use the bind already set on the
                                                            // winning team.
                                                            if (firstMatch.getGroupa().equals("1/2")) {
                                                                if (number == 1) {
                                                                    winner.setDrawBind("Winner 2");
                                                                } else {
                                                                    winner.setDrawBind("Winner 1");
                                                                    number++;
                                                                }
                                                            }
                                                            matchDao.updateBindA(winner.getId(), winner.getName(), knockoutPhase.getId(), winner.getDrawBind());
                                                            matchDao.updateBindB(winner.getId(), winner.getName(), knockoutPhase.getId(), winner.getDrawBind());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // When no tournament of the type exists, season stays 0 and the Me update is skipped.
            // Otherwise the counts are read after all tournaments have played.
            if (season != 0) {
                Me me = meDao.readFirst();
                if (me != null) {
                    int leagueMatches = matchDao.countAllActiveBySeasonAndType(season, Tournament.LEAGUE);
                    int groupsMatches = matchDao.countAllActiveBySeasonAndType(season, Tournament.GROUPS);

                    me.setLeagueMatches(leagueMatches);
                    me.setGroupsMatches(groupsMatches);
                    me.incrementWeek();

                    meDao.update(me);
                }
            }
        }
        return null;
    }

    /**
     * Keys teams by id. A null or empty list gives an empty map, which leaves every match at the
     * default ceilings.
     */
    private Map<Integer, Team> mapTeams(List<Team> teams) {
        Map<Integer, Team> teamsMap = new LinkedHashMap<>();
        if (teams != null && teams.size() > 0) {
            for (Team team: teams) {
                teamsMap.put(team.getId(), team);
            }
        }
        return teamsMap;
    }

    /**
     * The key is the two team ids joined as "A:B". A match whose reverse key is already present
     * joins that list, so 4 vs 9 and 9 vs 4 share the "4:9" entry. Entries keep the order in which
     * each pair first appears.
     */
    private Map<String, List<Match>> mapMatches(List<Match> matches) {
        Map<String, List<Match>> matchesMap = new LinkedHashMap<>();
        for (Match match: matches) {
            String key = match.getTeamAid() + ":" + match.getTeamBid();
            if (!matchesMap.containsKey(key)) {
                String keyReverse = match.getTeamBid() + ":" + match.getTeamAid();
                if (matchesMap.containsKey(keyReverse)) {
                    Objects.requireNonNull(matchesMap.get(keyReverse)).add(match);
                    continue;
                }
                List<Match> teamMatches = new ArrayList<>();
                teamMatches.add(match);
                matchesMap.put(key, teamMatches);
            } else {
                Objects.requireNonNull(matchesMap.get(key)).add(match);
            }
        }
        return matchesMap;
    }

    /**
     * Keeps the first item for each team id and resets its stats. Later items for the same team
     * are not part of the rebuild.
     */
    private Map<Integer, RankingItem> mapRanking(List<RankingItem> tempRanking) {
        Map<Integer, RankingItem> rankingItems  = new LinkedHashMap<>();
        for (RankingItem rankingItem: tempRanking) {
            if (! rankingItems.containsKey(rankingItem.getTeamId())) {
                rankingItem.resetStats();
                rankingItems.put(rankingItem.getTeamId(), rankingItem);
            }
        }
        return rankingItems;
    }

    /**
     * Adds 3 points for a win and 1 to each side for a draw, plus goals for and against on both
     * sides. For example, 2 to 1 gives A a win, 3 points and 2 for 1 against, and gives B a loss
     * with 1 for 2 against. Matches missing a team (id 0), in a phase above Phase.GROUPS, lacking
     * either score, or whose teams have no ranking item are skipped.
     */
    private List<RankingItem> generateRanking(Map<Integer, RankingItem> rankingItems, List<Match> matches) {
        for (Match match: matches) {
            if (match.getTeamAid() == 0 || match.getTeamBid() == 0) {
                continue;
            }
            if (match.getPhase() > Phase.GROUPS) {
                continue;
            }
            String strTeamAGoals = match.getTeamAGoals();
            String strTeamBGoals = match.getTeamBGoals();
            if (strTeamAGoals != null && strTeamBGoals != null) {
                RankingItem itemA = rankingItems.get(match.getTeamAid());
                RankingItem itemB = rankingItems.get(match.getTeamBid());
                if (itemA != null && itemB != null) {
                    try {
                        // checkScore and both parses run before any stat changes, so a failure
                        // skips the match without leaving partial stats.
                        match.checkScore();
                        int teamAGoals = Integer.parseInt(match.getTeamAGoals());
                        int teamBGoals = Integer.parseInt(match.getTeamBGoals());
                        itemA.incrementMatches();
                        itemB.incrementMatches();
                        if (teamAGoals > teamBGoals) {
                            itemA.appendPoints(3);
                            itemA.incrementWin();
                            itemB.incrementLost();
                            itemA.appendGoalsFor(teamAGoals);
                            itemA.appendGoalsAgainst(teamBGoals);
                            itemB.appendGoalsFor(teamBGoals);
                            itemB.appendGoalsAgainst(teamAGoals);
                        } else if (teamAGoals < teamBGoals) {
                            itemB.appendPoints(3);
                            itemB.incrementWin();
                            itemA.incrementLost();
                            itemB.appendGoalsFor(teamBGoals);
                            itemB.appendGoalsAgainst(teamAGoals);
                            itemA.appendGoalsFor(teamAGoals);
                            itemA.appendGoalsAgainst(teamBGoals);
                        } else {
                            itemA.appendPoints(1);
                            itemB.appendPoints(1);
                            itemA.incrementDraw();
                            itemB.incrementDraw();
                            itemB.appendGoalsFor(teamBGoals);
                            itemB.appendGoalsAgainst(teamAGoals);
                            itemA.appendGoalsFor(teamAGoals);
                            itemA.appendGoalsAgainst(teamBGoals);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return new ArrayList<>(rankingItems.values());
    }

    @Override
    protected void onPostExecute(Boolean hasDataChanges) {
        super.onPostExecute(hasDataChanges);
    }
}
