/*
 * Checks Match goal parsing and resetting, and the Winner rules for one leg and for two legs. A
 * helper builds a match between Reds (id 1, bind A1) and Blues (id 2, bind B2), with the goals
 * given as text.
 */
package com.dalsavia.archeryleague.tournament.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class MatchTest {

    private static Match played(String goalsA, String goalsB) {
        Match match = new Match();
        match.setTeamAid(1);
        match.setTeamA("Reds");
        match.setTeamBid(2);
        match.setTeamB("Blues");
        match.setBindA("A1");
        match.setBindB("B2");
        match.setTeamAGoals(goalsA);
        match.setTeamBGoals(goalsB);
        // Status 5 is set so that reset's return to 0 can be seen.
        match.setStatus(5);
        return match;
    }

    @Test
    public void goalsAreParsedAndNeverNull() {
        Match match = played("3", "1");
        match.parseGoals();
        assertEquals(3, match.getaGoals());
        assertEquals(1, match.getbGoals());

        // A null goal text reads back as empty and parseGoals turns it into 0, while checkScore
        // fills B's blank text with "0".
        Match unplayed = played(null, " ");
        assertEquals("", unplayed.getTeamAGoals());
        unplayed.parseGoals();
        assertEquals(0, unplayed.getaGoals());
        unplayed.checkScore();
        assertEquals("0", unplayed.getTeamBGoals());
    }

    @Test
    public void winnerByGoalsThenPenaltiesElseTeamA() {
        // A 1-2 result gives Blues, and the draw bind joins both binds with a colon, A1:B2.
        assertEquals(2, Winner.checkWinner(played("1", "2")).getId());
        assertEquals("A1:B2", Winner.checkWinner(played("1", "2")).getDrawBind());

        Match draw = played("2", "2");
        draw.setTeamAPenalty("3");
        draw.setTeamBPenalty("5");
        // At 2-2 the penalties decide the match: 3 against 5 gives Blues.
        assertEquals(2, Winner.checkWinner(draw).getId());

        // A 0-0 result with no penalties falls back to team A, whereas empty goals give no winner
        // at all.
        assertEquals(1, Winner.checkWinner(played("0", "0")).getId());
        assertNull(Winner.checkWinner(played("", "")));
    }

    @Test
    public void returnLegShootoutGoesToTheSideThatWonIt() {
        Match first = played("1", "0");
        Match second = played("1", "0");
        second.setTeamAid(2);
        second.setTeamA("Blues");
        second.setTeamBid(1);
        second.setTeamB("Reds");
        second.setTeamAPenalty("5");
        second.setTeamBPenalty("3");
        // Each leg ends 1-0 to its side A, so the two legs total 1-1. Blues, side A of the return
        // leg, win its shootout 5-3 and are expected as the winner.
        assertEquals(2, Winner.checkWinnerForReverse(Arrays.asList(first, second)).getId());
    }

    @Test
    public void resetFreesTheSlotForTheNextDraw() {
        Match match = played("4", "0");
        match.setTeamAPenalty("1");
        match.setPeriods("[]");
        // reset clears the ids, goals, penalties, periods and status, and puts each side's bind
        // back as its name, so no winner can be found.
        match.reset();
        assertEquals(0, match.getTeamAid());
        assertEquals("A1", match.getTeamA());
        assertEquals("B2", match.getTeamB());
        assertEquals("", match.getTeamAGoals());
        assertNull(match.getTeamAPenalty());
        assertNull(match.getPeriods());
        assertEquals(0, match.getStatus());
        assertNull(Winner.checkWinner(match));
    }
}
