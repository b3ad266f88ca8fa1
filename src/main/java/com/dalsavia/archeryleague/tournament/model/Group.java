/*
 * A named group within one round, holding a ranking table and its matches. The match list exists
 * from construction, while the table stays null until the first addTeamItem.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.List;

public class Group {

    private String name;
    private int round;
    private int type;
    private List<RankingItem> table;
    private List<Match> matches;

    public Group(String name, int round) {
        this.name = name;
        this.round = round;
        this.matches = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public int getRound() {
        return round;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RankingItem> getTable() {
        return table;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public void addMatch(Match match) {
        matches.add(match);
    }

    public void addTeamItem(RankingItem item) {
        if (table == null) {
            table = new ArrayList<>();
        }
        table.add(item);
    }

    public void sortTable() {
        // The returned value is not kept, so any ordering has to come from changes
        // Ranking.sortTable makes to this same list, which is null if no item was added.
        Ranking.sortTable(table, true);
    }

    // the rows to show: a header with the group's name, its table, then its matches
    public List<Model> getAll() {
        List<Model> all = new ArrayList<>();
        // A null name becomes an empty title, so the header never receives null; its position is
        // always 1.
        all.add(new Header(name == null ? "" : name, 1));
        if (table != null) {
            all.addAll(table);
        }
        // A new list is built on each call, so changing it leaves table and matches untouched,
        // although the items themselves are shared.
        all.addAll(matches);
        return all;
    }
}
