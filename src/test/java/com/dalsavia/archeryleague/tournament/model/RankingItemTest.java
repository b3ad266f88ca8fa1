/*
 * Checks RankingItem statistics and Ranking.sortTable on a three-team group. The checks include a
 * points deduction that changes the order, and a reset that frees the slot while keeping the team
 * for its bind.
 */
package com.dalsavia.archeryleague.tournament.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RankingItemTest {

    private static RankingItem item(String bind, int teamId) {
        RankingItem item = new RankingItem();
        item.setBind(bind);
        item.setName("Team " + teamId);
        item.setTeamId(teamId);
        return item;
    }

    // as PlayTask counts a played match
    private static void play(RankingItem a, RankingItem b, int goalsA, int goalsB) {
        a.incrementMatches();
        b.incrementMatches();
        a.appendGoalsFor(goalsA);
        a.appendGoalsAgainst(goalsB);
        b.appendGoalsFor(goalsB);
        b.appendGoalsAgainst(goalsA);
        // A win is worth 3 points, a draw 1 point to each side, and a loss nothing.
        if (goalsA > goalsB) {
            a.appendPoints(3);
            a.incrementWin();
            b.incrementLost();
        } else if (goalsA < goalsB) {
            b.appendPoints(3);
            b.incrementWin();
            a.incrementLost();
        } else {
            a.appendPoints(1);
            b.appendPoints(1);
            a.incrementDraw();
            b.incrementDraw();
        }
    }

    @Test
    public void rankingOrdersByPointsLessDeductionThenGoals() {
        RankingItem a = item("A1", 1);
        RankingItem b = item("A2", 2);
        RankingItem c = item("A3", 3);
        // A beats B 3-0, B beats C 2-1, and C draws A 1-1, giving A 4 points, B 3 and C 1.
        play(a, b, 3, 0);
        play(b, c, 2, 1);
        play(c, a, 1, 1);

        List<RankingItem> items = new ArrayList<>();
        items.add(c);
        items.add(b);
        items.add(a);
        // The list starts in reverse order, so the sort has to move A to the top; it also writes
        // positions, so B reads 2 afterwards.
        Ranking.sortTable(items, false);
        assertEquals(a, items.get(0));
        assertEquals(4, a.getSumPoints());
        assertEquals(2, a.getWin() + a.getDraw());
        assertEquals(b, items.get(1));
        assertEquals(2, items.get(1).getPosition());

        // A deduction of 2 leaves A on 2 points, below B's 3. B's old position 2 is saved first,
        // so getPositionDif can report its rise of one place.
        a.setDeduction(2);
        b.setPositionLast(b.getPosition());
        Ranking.sortTable(items, false);
        assertEquals(b, items.get(0));
        assertEquals(1, b.getPositionDif());

        a.resetStats();
        assertEquals(0, a.getPlayed() + a.getGoalsFor() + a.getPoints());
    }

    @Test
    public void resetKeepsTheTeamForItsBindAndFreesTheSlot() {
        RankingItem a = item("A1", 7);
        play(a, item("A2", 8), 2, 0);
        a.setPosition(1);
        // updateBinds copies the team id and name into the bind fields before reset clears the
        // team, so 7 and "Team 7" survive, and position 1 is kept too.
        a.updateBinds();
        a.reset();
        assertEquals(7, a.getBindTeamId());
        assertEquals("Team 7", a.getBindTeamName());
        assertEquals(0, a.getTeamId());
        assertEquals("A1", a.getName());
        assertEquals(0, a.getPoints());
        assertEquals(1, a.getPosition());
    }
}
