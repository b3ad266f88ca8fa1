/*
 * Decides which team goes through from a single match or from a two-leg tie. Scores are read as
 * strings from Match and parsed to ints. The result is a new Team built from the match's id and
 * name, carrying a "bindA:bindB" string. null means the tie can't be decided yet (a goal field is
 * empty) or a number failed to parse. A tie that no rule separates goes to team A.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.List;

public class Winner {
    /**
     * Checks full-time goals first, then penalties, then falls back to team A. For example, goals
     * "2" and "2" with penalties "4" and "3" returns team A.
     */
    public static Team checkWinner(Match match) {

        Team winner;
        // An empty goal string means the match has no result yet, so no winner is returned.
        if (match.getTeamAGoals().isEmpty() || match.getTeamBGoals().isEmpty()) {
            return null;
        } else {
            try {
                int teamA = Integer.parseInt(match.getTeamAGoals());
                int teamB = Integer.parseInt(match.getTeamBGoals());
                // Built once from the match and attached to whichever Team is returned, so every
                // path carries the same bind text.
                String bind = match.getBindA() + ":" + match.getBindB();
                winner = new Team(match.getTeamAid(), match.getTeamA());
                winner.setDrawBind(bind);
                if (teamA > teamB) {
                    return winner;
                } else {
                    // winner is switched to team B before the tie check. That is why the penalty
                    // branch and the fallback below rebuild team A explicitly.
                    winner = new Team(match.getTeamBid(), match.getTeamB());
                    winner.setDrawBind(bind);
                    if (teamB > teamA) {
                        return winner;
                    } else {// check penalties
                        // Penalties count only when both fields are non-null. Missing penalties or
                        // equal penalty counts drop through to the team A default.
                        if (match.getTeamAPenalty() != null && match.getTeamBPenalty() != null) {
                            int a = Integer.parseInt(match.getTeamAPenalty());
                            int b = Integer.parseInt(match.getTeamBPenalty());
                            if (a > b) {
                                winner = new Team(match.getTeamAid(), match.getTeamA());
                                winner.setDrawBind(bind);
                                return winner;
                            } else if (b > a) {
                                winner = new Team(match.getTeamBid(), match.getTeamB());
                                winner.setDrawBind(bind);
                                return winner;
                            }
                        }
                        // still undecided: team A goes through
                        winner = new Team(match.getTeamAid(), match.getTeamA());
                        winner.setDrawBind(bind);
                    }
                }
            } catch (Exception ex) {
                // A non-numeric goal or penalty string throws NumberFormatException here. It is
                // printed, and the match is treated as undecided.
                ex.printStackTrace();
                return null;
            }
        }

        return winner;
    }

    /**
     * Two-leg tie. The second leg has the sides reversed, so team A's goals there are in
     * teamBGoals. Order of checks: aggregate, then away goals, then penalties. Example: leg 1 A
     * 1-0 B, leg 2 B 2-1 A gives an aggregate of 2-2. Team A's away goals are 1 against B's 0, so
     * team A wins.
     */
    public static Team checkWinnerForReverse(List<Match>matchList) {

        // The list must hold at least two matches. These calls run before the try block, so a
        // shorter list throws out of the method instead of returning null.
        Match match1 = matchList.get(0);
        Match match2 = matchList.get(1);
        Team winner;
        if (match1.getTeamAGoals().isEmpty() || match1.getTeamBGoals().isEmpty() || match2.getTeamAGoals().isEmpty() || match2.getTeamBGoals().isEmpty()) {
            return null;
        } else {

            // Only the first leg's bind values are used, whichever team wins.
            String bindTeamA = match1.getBindA() + ":" + match1.getBindB();
            try {
                int m1TeamA = Integer.parseInt(match1.getTeamAGoals());
                int m1TeamB = Integer.parseInt(match1.getTeamBGoals());
                int m2TeamA = Integer.parseInt(match2.getTeamAGoals());
                int m2TeamB = Integer.parseInt(match2.getTeamBGoals());
                winner = new Team(match1.getTeamAid(), match1.getTeamA());
                winner.setDrawBind(bindTeamA);
                // Team A's aggregate is its home goals in leg 1 plus its away goals in leg 2
                // (m2TeamB). Team B's aggregate is m1TeamB plus m2TeamA.
                if (m1TeamA + m2TeamB > m2TeamA + m1TeamB) {
                    return winner;
                } else {
                    winner = new Team(match1.getTeamBid(), match1.getTeamB());
                    winner.setDrawBind(bindTeamA);
                    if (m2TeamA + m1TeamB > m1TeamA + m2TeamB) {
                        return winner;
                    }else if (m2TeamB > m1TeamB){
                        // away goals decide
                        winner = new Team(match1.getTeamAid(), match1.getTeamA());
                        winner.setDrawBind(bindTeamA);
                        return winner;
                    }else if (m1TeamB > m2TeamB){
                        return winner;
                    }else {
                        // Second-leg penalties take priority. If both are present, this branch
                        // always returns, and equal counts give team A.
                        if (match2.getTeamAPenalty()!= null && match2.getTeamBPenalty()!= null) {
                            // the return leg has the sides swapped
                            int a = Integer.parseInt(match2.getTeamBPenalty());
                            int b = Integer.parseInt(match2.getTeamAPenalty());
                            if (a > b) {
                                winner = new Team(match1.getTeamAid(), match1.getTeamA());
                                winner.setDrawBind(bindTeamA);
                                return winner;
                            } else if (b > a) {
                                winner = new Team(match1.getTeamBid(), match1.getTeamB());
                                winner.setDrawBind(bindTeamA);
                                return winner;
                            }
                            winner = new Team(match1.getTeamAid(), match1.getTeamA());
                            winner.setDrawBind(bindTeamA);
                            return winner;
                        }
                        // First-leg penalties are consulted only when the second leg has no
                        // complete penalty pair.
                        if (match1.getTeamAPenalty()!= null && match1.getTeamBPenalty()!= null) {
                            int a = Integer.parseInt(match1.getTeamAPenalty());
                            int b = Integer.parseInt(match1.getTeamBPenalty());
                            if (a > b) {
                                winner = new Team(match1.getTeamAid(), match1.getTeamA());
                                winner.setDrawBind(bindTeamA);
                                return winner;
                            } else if (b > a) {
                                winner = new Team(match1.getTeamBid(), match1.getTeamB());
                                winner.setDrawBind(bindTeamA);
                                return winner;
                            }
                        }
                        // still undecided: team A goes through
                        winner = new Team(match1.getTeamAid(), match1.getTeamA());
                        winner.setDrawBind(bindTeamA);
                    }
                }

            } catch (Exception ex) {
                // Any parse failure in either leg, including the penalty strings, ends as an
                // undecided tie.
                ex.printStackTrace();
                return null;
            }
        }

        return winner;
    }
}
