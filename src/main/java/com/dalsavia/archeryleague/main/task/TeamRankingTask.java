/*
 * Loads stored team rankings, merges them per team, attaches each team and returns them sorted by
 * points, highest first. Mode 1 with a positive season number reads one season. Mode 2 reads
 * recent seasons starting from five below the given number. Any other case reads all seasons. When
 * no rankings exist the callback gets null.
 */
package com.dalsavia.archeryleague.main.task;

import android.os.AsyncTask;

import com.dalsavia.archeryleague.main.database.AppDatabase;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TeamRankingDao;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TeamRankingTask extends AsyncTask<Integer, Boolean, List<TeamRanking>> {

    private final AppDatabase database;
    private final DataTaskCallback<List<TeamRanking>> callback;
    /**
     * 1 selects a single season and 2 recent seasons; any other value, or a season number of 0 or
     * less, reads everything.
     */
    private final int mode;

    public TeamRankingTask(AppDatabase database, int mode, DataTaskCallback<List<TeamRanking>> callback) {
        this.database = database;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    protected List<TeamRanking> doInBackground(Integer... args) {
        Integer seasonNumber = args[0];
        // 1. get team ranks
        Map<Integer, TeamRanking> items = new LinkedHashMap<>();
        TeamRankingDao teamRankingDao = database.getTeamRankingDao();
        // Rows are keyed by team id, so a later row for the same team replaces an earlier one
        // instead of adding to it.
        if (mode == 1 && seasonNumber > 0) {
            List<TeamRanking> teamRankings = teamRankingDao.readAll(seasonNumber);
            for (TeamRanking rank : teamRankings) {
                items.put(rank.getTeamId(), rank);
            }
        } else if (mode == 2 && seasonNumber > 0) { // last 5 seasons
            // For example, season 12 passes 7 to the query; whether season 7 itself is included
            // depends on that query.
            List<TeamRanking> ranks = teamRankingDao.readForLastSeasons(seasonNumber - 5);
            mergeTeams(items, ranks);
        } else {
            List<TeamRanking> ranks = teamRankingDao.readAll();
            mergeTeams(items, ranks);
        }

        if (items.size() > 0) {
            TeamDao teamDao = database.getTeamDao();
            List<TeamRanking> list = new ArrayList<>();
            for (TeamRanking rank : items.values()) {
                // Teams without positive points are dropped, and each kept ranking loads its team
                // with a separate query.
                if (rank.getPoints() > 0) {
                    rank.setTeam(teamDao.readTeamById(rank.getTeamId()));
                    list.add(rank);
                }
            }

            // 2. sort teams
            Collections.sort(list, (rank1, rank2) -> -Float.compare(rank1.getPoints(), rank2.getPoints()));
            return list;
        }

        // Null when there are no stored rankings at all; an empty list when every ranking has zero
        // points.
        return null;
    }

    /**
     * Keeps the first ranking object for each team and adds later rows' points to it, so it sums a
     * team's points over the read seasons.
     */
    private void mergeTeams(Map<Integer, TeamRanking> items, List<TeamRanking> rankings) {
        for (TeamRanking rank : rankings) {
            if (!items.containsKey(rank.getTeamId())) {
                items.put(rank.getTeamId(), rank);
            } else {
                Objects.requireNonNull(items.get(rank.getTeamId())).appendPoints(rank.getPoints());
            }
        }
    }

    @Override
    protected void onPostExecute(List<TeamRanking> list) {
        super.onPostExecute(list);
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
