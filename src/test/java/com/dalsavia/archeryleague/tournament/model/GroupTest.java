/*
 * Checks how a Group lists its contents. Before any table exists, it holds a header and its
 * matches. After team rows are added and sorted, it lists the header, then the rows in rank order,
 * then the matches.
 */
package com.dalsavia.archeryleague.tournament.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class GroupTest {

    /**
     * Builds a row whose name and bind are the same string, with only points and goals for set.
     */
    private static RankingItem row(String name, int points, int goalsFor) {
        RankingItem item = new RankingItem();
        item.setName(name);
        item.setBind(name);
        item.setPoints(points);
        item.setGoalsFor(goalsFor);
        return item;
    }

    @Test
    public void groupShowsHeaderSortedTableThenMatches() {
        Group group = new Group("B", 2);
        Match match = new Match();
        group.addMatch(match);
        // No table exists before the first team row, yet getAll already returns two entries: the
        // header and the match.
        assertNull(group.getTable());
        assertEquals(2, group.getAll().size());

        RankingItem third = row("B3", 1, 0);
        RankingItem first = row("B1", 6, 4);
        // B1 and B2 tie on 6 points, and B1 ranks higher with 4 goals for against 2; B3 is third
        // on 1 point, and sortTable writes that 3 into its position.
        RankingItem second = row("B2", 6, 2);
        group.addTeamItem(third);
        group.addTeamItem(first);
        group.addTeamItem(second);
        group.sortTable();

        List<Model> all = group.getAll();
        assertEquals(5, all.size());
        assertTrue(all.get(0) instanceof Header);
        assertEquals("B", ((Header) all.get(0)).getTitle());
        assertEquals(1, ((Header) all.get(0)).getPosition());
        assertEquals(first, all.get(1));
        assertEquals(second, all.get(2));
        assertEquals(third, all.get(3));
        assertEquals(3, third.getPosition());
        assertEquals(match, all.get(4));
    }
}
