/*
 * Starts a new season for every stored tournament and reports success or failure to a callback.
 * For each tournament it copies the current season row and re-rates that season's teams. It also
 * copies the season's phases, matches, ranking items and promotions, attaching the copies to the
 * new season. League ranking copies are collected across all tournaments, so team binds are built
 * only after every tournament has moved. Then the first Me record gets its season, week, match
 * counts and coins updated. Any exception makes the task return false.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.Tournament;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs once per instance; the season number is passed as the single execute argument, and 0 means
 * the number is derived from the data.
 */
public class SeasonStartTask extends AsyncTask<Integer, Integer, Boolean> {

    private final AppDatabase database;
    /**
     * Coins added to Me at the end; a value of 0 is replaced by 3 inside doInBackground.
     */
    private int coins;
    private TaskCallback callback;

    public SeasonStartTask(AppDatabase database, int coins, TaskCallback callback) {
        this.database = database;
        this.coins = coins;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Integer... wrapper) {
        // Declared outside the try so it keeps 0 until the argument is read; a null or missing
        // argument throws inside the try and ends in false.
        int seasonNumber = 0;
        try {
            seasonNumber = wrapper[0];

            MeDao meDao = database.getMeDao();
            TournamentDao tournamentDao = database.getTournamentDao();
            SeasonDao seasonDao = database.getSeasonDao();
            PhaseDao phaseDao = database.getPhaseDao();
            Phase phase;
            MatchDao matchDao = database.getMatchDao();
            RankingItemDao rankingItemDao = database.getRankingItemDao();
            PromotionDao promotionDao = database.getPromotionDao();
            TeamDao teamDao = database.getTeamDao();
            TeamBindDao teamBindDao = database.getTeamBindDao();

            Map<Integer, Tournament> tournamentsMap;
            Season season;
            List<Team> teams;
            float teamRate;
            List<Phase> phases;
            List<Match> matches;
            List<RankingItem> rankings;
            List<RankingItem> leagueRankings;
            long newId;
            List<Promotion> promotions;
            // Both collections below are created only when at least one tournament exists, so with
            // none the task does nothing and still returns true.
            List<Tournament> tournaments = tournamentDao.readAllTournaments();
            if (tournaments.size() > 0) {
                // Maps tournament id to tournament so promotions can later resolve their reference
                // tournament; the first tournament seen for an id wins.
                tournamentsMap = new LinkedHashMap<>();
                // Collects the league ranking copies from every tournament, so binds are written
                // once all tournaments are processed.
                leagueRankings = new ArrayList<>();
                for (Tournament t : tournaments) {
                    if (!tournamentsMap.containsKey(t.getId())) {
                        tournamentsMap.put(t.getId(), t);
                    }

                    // Derived only from the first tournament when no number was passed; for
                    // example, if the first tournament is in season 4, every tournament moves to
                    // season 5.
                    if (seasonNumber == 0) {
                        seasonNumber = t.getSeason() + 1;
                    }
                    season = seasonDao.readSeasonById(t.getSeasonId());
                    // The id is cleared before insert, and phase and phaseId are zeroed so the
                    // first inserted phase below becomes the season's current phase.
                    season.setId(0);
                    season.setPhase(0);
                    season.setPhaseId(0);
                    season.setNumber(seasonNumber);
                    season.setName(String.valueOf(season.getNumber()));
                    newId = seasonDao.insert(season);
                    // A non-positive id means the insert produced no row; the team, phase and
                    // promotion copying is then skipped, but the tournament is still updated
                    // below.
                    if (newId > 0) {
                        season.setId((int) newId);

                        // Teams are read through the old season id, which the tournament still
                        // holds at this point.
                        teams = teamDao.readForRating(t.getSeasonId());
                        if (teams != null && teams.size() > 0) {
                            // The season's own rating is used unless it is 0, which falls back to
                            // a level-based value. Each later team gets 0.2 less while the rate is
                            // above 3.0, for example about 4.0, 3.8, 3.6, and so on, until it is
                            // no longer above 3.0.
                            teamRate = season.getRating();
                            if (teamRate == 0) {
                                teamRate = season.getRatingByLevel(t.getLevel());
                            }
                            for (Team team : teams) {
                                team.setRate(teamRate);
                                teamDao.update(team);
                                if (teamRate > 3.0f) {
                                    teamRate = teamRate - 0.2f;
                                }
                            }
                        }

                        // Phases of the old season; each one is turned into the new season's copy
                        // in place.
                        phases = phaseDao.readPhasesForSeason(t.getSeasonId());
                        if (phases.size() > 0) {
                            for (Phase p : phases) {
                                // Matches and rankings must be read with the old phase id, before
                                // the id is cleared below.
                                matches = matchDao.readForPhase(p.getId());
                                rankings = rankingItemDao.readForPhase(p.getId());

                                p.setId(0);
                                p.setSeason(season.getNumber());
                                p.setSeasonId(season.getId());
                                // Every copied phase restarts at round 1.
                                p.setActiveRound(1);
                                newId = phaseDao.insert(p);
                                if (newId > 0) {
                                    p.setId((int) newId);
                                    phase = p;

                                    // Only the first successfully inserted phase sets the season's
                                    // current phase, because phaseId was zeroed above.
                                    if (season.getPhaseId() == 0) {
                                        season.setPhase(phase.getType());
                                        season.setPhaseId(phase.getId());
                                        seasonDao.update(season);
                                    }

                                    if (matches.size() > 0) {
                                        for (Match m : matches) {
                                            m.setId(0);
                                            m.reset();
                                            m.setSeason(season.getNumber());
                                            m.setSeasonId(season.getId());
                                            m.setPhase(phase.getType());
                                            m.setPhaseId(phase.getId());
                                        }
                                        // All copied matches of the phase are inserted in one
                                        // call.
                                        matchDao.insert(matches);
                                    }

                                    if (rankings.size() > 0) {
                                        for (RankingItem rankingItem : rankings) {
                                            // updateBinds is called while the item still holds its
                                            // old data, before its id is cleared and reset is
                                            // called.
                                            rankingItem.updateBinds();
                                            rankingItem.setId(0);
                                            rankingItem.reset();
                                            rankingItem.setSeason(season.getNumber());
                                            rankingItem.setSeasonId(season.getId());
                                            rankingItem.setPhase(phase.getType());
                                            rankingItem.setPhaseId(phase.getId());
                                            // League rankings are kept as the same objects that
                                            // are inserted, so later in-memory changes such as the
                                            // promotion apply to these copies.
                                            if (t.isLeagueType()) {
                                                leagueRankings.add(rankingItem);
                                            }
                                        }
                                        rankingItemDao.insert(rankings);
                                    }
                                }
                            }
                        }

                        // Promotions of the old season are matched only against league rankings
                        // gathered so far, which come from this tournament and the ones before it.
                        promotions = promotionDao.readForSeason(t.getSeasonId());
                        if (promotions.size() > 0) {
                            for (Promotion promotion : promotions) {
                                for (RankingItem rankingItem : leagueRankings) {
                                    // A ranking takes a promotion when the tournament, a non-null
                                    // group and the position all match; the null check means each
                                    // ranking keeps the first promotion that fits.
                                    if (promotion.getTournamentId() == rankingItem.getTournamentId() &&
                                            promotion.getGroupa() != null &&
                                            promotion.getGroupa().equals(rankingItem.getGroupa()) &&
                                            rankingItem.getPromotion() == null &&
                                            rankingItem.getPosition() == promotion.getPosition()) {
                                        rankingItem.setPromotion(promotion);
                                    }
                                }
                                // Promotions are re-keyed only after matching, so the rankings
                                // refer to the same objects that get the new season values.
                                promotion.setId(0);
                                promotion.setSeason(season.getNumber());
                                promotion.setSeasonId(season.getId());
                            }
                            promotionDao.insert(promotions);
                        }
                    }

                    // The tournament now points at the new season number and id, so the next run
                    // starts from here.
                    t.setSeason(season.getNumber());
                    t.setSeasonId(season.getId());
                    tournamentDao.update(t);
                }

                // Each league ranking yields a bind that carries the bind team, and its reference
                // is the ranking's team id.
                if (leagueRankings.size() > 0) {
                    Tournament referenceTournament;
                    TeamBind bind;
                    for (RankingItem rankingItem : leagueRankings) {
                        bind = new TeamBind();
                        bind.setTournamentId(rankingItem.getTournamentId());
                        bind.setSeason(rankingItem.getSeason());
                        bind.setSeasonId(rankingItem.getSeasonId());
                        bind.setName(rankingItem.getBindTeamName());
                        bind.setTeamId(rankingItem.getBindTeamId());
                        bind.setReference(rankingItem.getTeamId());

                        // With a promotion, the bind is written only if its reference tournament
                        // is in the map. It is written once for the league when that target is a
                        // groups tournament, and once retargeted to the reference tournament.
                        // Without a promotion, it is written for the league only.
                        if (rankingItem.getPromotion() != null) {
                            int tournamentId = rankingItem.getPromotion().getReferenceId();
                            if (tournamentsMap.containsKey(tournamentId)) {
                                referenceTournament = tournamentsMap.get(tournamentId);
                                if (referenceTournament != null) {
                                    if (referenceTournament.isGroupsType()) {
                                        teamBindDao.insert(bind);
                                    }
                                    bind.setTournamentId(referenceTournament.getId());
                                    bind.setSeason(referenceTournament.getSeason());
                                    bind.setSeasonId(referenceTournament.getSeasonId());
                                    teamBindDao.insert(bind);
                                }
                            }
                        } else {
                            teamBindDao.insert(bind);
                        }
                    }
                }

                // Match counts are taken after all matches are inserted, using the final season
                // number for league and groups types separately.
                Me me = meDao.readFirst();
                if (me != null) {
                    int leagueMatches = matchDao.countAllActiveBySeasonAndType(seasonNumber, Tournament.LEAGUE);
                    int groupsMatches = matchDao.countAllActiveBySeasonAndType(seasonNumber, Tournament.GROUPS);
                    me.incrementSeason();
                    me.setWeek(1);
                    me.setLeagueMatches(leagueMatches);
                    me.setGroupsMatches(groupsMatches);
                    // For example, a task built with 0 coins adds 3, and one built with 5 adds 5.
                    if (coins == 0) {
                        coins = 3;
                    }
                    me.appendCoins(coins);
                    meDao.update(me);
                }
                // Runs only when at least one tournament existed, after the Me update.
                teamDao.resetStatus(9);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean value) {
        super.onPostExecute(value);
        if (callback != null) {
            if (value) {
                callback.onSuccess("");
            } else {
                callback.onError("Loading data error, swipe to refresh...");
            }
        }
    }

}
