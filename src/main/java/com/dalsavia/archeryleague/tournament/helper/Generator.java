/*
 * Static helpers that lay out a tournament: labelled group slots, round-robin fixtures built by
 * rotating a team list, knockout brackets ending in third-place and final rows, and arithmetic for
 * round and team counts. No state is kept between calls. Matches are tied together by strings
 * rather than references: bindA and bindB hold slot labels such as "A1" or "8M1A", and every leg
 * of a pairing built by roundBerger or roundKnockout shares one bindId.
 */
package com.dalsavia.archeryleague.tournament.helper;

import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Team;

import java.util.ArrayList;
import java.util.List;

public class Generator {

    /**
     * Deals slots across groups in turn, so slot i goes to group i % groupsNum at row i /
     * groupsNum and is labelled with the group letter and row + 1. Groups that receive fewer slots
     * end in null: 10 teams in 4 groups give A1-A3 and B1-B3, then C1, C2 and D1, D2, each
     * followed by null.
     */
    public static String[][] generateGroups(int teamsNum, int groupsNum) {
        String[] letters = {
                "A", "B", "C", "D",
                "E", "F", "G", "H",
                "I", "J", "K", "L",
                "M", "N", "O", "P"
        };
        double cntTeams = teamsNum;
        // Dividing as a double keeps the fraction, so ceil rounds up and every group is sized for
        // the largest one; with only sixteen letters, groupsNum must stay at or below 16.
        int teamsPerGroup = (int) Math.ceil(cntTeams / groupsNum);

        String[][] groups = new String[groupsNum][teamsPerGroup];
        int groupColumn = 0;
        int groupRow = 0;
        for (int i = 0; i < teamsNum; i++) {
            if (i > 0 && i % groupsNum == 0) {
                groupRow++;
                groupColumn = 0;
            }

            if (groupColumn >= groupsNum) {
                groupColumn = 0;
            }
            groups[groupColumn][groupRow] = letters[groupColumn] + (groupRow+1);
            groupColumn++;

        }
        return groups;
    }

    /**
     * Builds one row per entry, sized by that entry and labelled by group letter and position: {4,
     * 3} gives A1-A4 and B1-B3. An entry of zero or less leaves its row null, and more than
     * sixteen entries run past getGroupChar's letters.
     */
    public static String[][] generateGroupsFromFormat(int[] groupsFormat) {
        String[][] groups = new String[groupsFormat.length][];

        for (int i = 0; i < groupsFormat.length; i++) {
            int teamsNum = groupsFormat[i];
            if (teamsNum > 0) {
                groups[i] = new String[teamsNum];
                for (int j = 0; j < teamsNum; j++) {
                    groups[i][j] = getGroupChar(i) + (j + 1);
                }
            }
        }

        return groups;
    }

    /**
     * Schedules a round robin by Berger rotation and repeats it for each extra leg. Row r holds
     * round r + 1 and column p its p-th pairing; pairings involving the free placeholder stay
     * null. Four teams with reverse 2 give six rows of two matches.
     */
    public static Match[][] roundBerger(int tmId, ArrayList<Team> teams, int reverse, int season, String tag, String groupNum) {

        // An odd count gets a free placeholder so every round has full pairs; this adds to the
        // caller's list, while the rotation below only replaces the local reference.
        if (teams.size() % 2 > 0) {
            teams.add(new Team("free"));
        }
        int teamsNum = teams.size();

        int roundsNum = teams.size() - 1;
        int cntPairs = teamsNum / 2;

        if (reverse == 0) reverse = 1;
        Match[][] allMatches = new Match[roundsNum * reverse][cntPairs];
        for (int round = 0; round < roundsNum; round++) {
            String roundNum = round < 10 ? "0" + (round + 1) : String.valueOf(round + 1);

            for (int parIndex = 0; parIndex < cntPairs; parIndex++) {
                String parI = parIndex < 10 ? "0" + (parIndex + 1) : String.valueOf(parIndex + 1);

                String hostName = teams.get(parIndex).getName();

                if (hostName.equals("free")) continue;

                // Pairing p sets position p against its mirror n - 1 - p, so the first half of the
                // list meets the reversed second half.
                int ostaloIndex = teams.size() - 1 - parIndex;

                if (teams.get(ostaloIndex).getName().equals("free")) continue;
                Match match = new Match();
                // season and groupNum concatenate as text, so season 5, group "01", round 1 and
                // pairing 2 give the key "5010102".
                String keyBind = season + groupNum + roundNum + parI;
                match.setTournamentId(tmId);
                match.setPhase(Phase.GROUPS);
                match.setSeason(season);
                match.setGroupa(tag);
                match.setRound(round + 1);
                match.setNumber(parIndex + 1);
                match.setTeamA(teams.get(parIndex).getName());
                match.setTeamB(teams.get(ostaloIndex).getName());
                match.setBindA(match.getTeamA());
                match.setBindB(match.getTeamB());
                match.setBindId(keyBind);

                allMatches[round][parIndex] = match;
            }

            // Rotation alternates two shapes. With [T0,T1,T2,T3], round 1 plays T0-T3 and T1-T2;
            // the even shape moves the last team to the front, giving [T3,T0,T1,T2] and T3-T2,
            // T0-T1; the odd shape then gives [T1,T2,T0,T3] and T1-T3, T2-T0, covering all six
            // pairings once.
            if (round % 2 == 0) {// PARANI
                Team teamOut = teams.get(teams.size() - 1);
                ArrayList<Team> teams2 = new ArrayList<>();
                teams2.add(teamOut);
                teams2.addAll(slice(teams, cntPairs + 1, teams.size() - 1));
                teams2.addAll(slice(teams, 0, cntPairs + 1));
                teams = teams2;
            } else { //NEPARANI

                Team teamOut = teams.get(0);
                ArrayList<Team> teams2 = new ArrayList<>();
                teams2.addAll(slice(teams, cntPairs, teamsNum));
                teams2.addAll(slice(teams, 1, cntPairs));
                teams2.add(teamOut);
                teams = teams2;
            }
        }

        /** Druga runda */
        if (reverse > 1) {
            // Each extra leg copies every first-leg match roundsNum * leg rows further down, in
            // the same column: with three rounds per leg, leg 1 maps row 0 to row 3, played as
            // round 4.
            for (int leg = 1; leg < reverse; leg++) {

                // Odd legs swap sides and bind labels; even legs repeat the first leg's order.
                int koriguj = leg % 2;

                for (int row = 0; row < roundsNum; row++) {
                    for (int pairIndex = 0; pairIndex < allMatches[row].length; pairIndex++) {

                        Match firstLeg = allMatches[row][pairIndex];
                        // Bye slots from the first leg stay null in every copy.
                        if (firstLeg == null) continue;

                        Match returnLeg = new Match();
                        returnLeg.setTournamentId(tmId);
                        returnLeg.setSeason(season);
                        returnLeg.setPhase(Phase.GROUPS);
                        returnLeg.setGroupa(tag);

                        int rounda = row + (roundsNum * leg);
                        returnLeg.setRound(rounda + 1);
                        returnLeg.setNumber(pairIndex + 1);

                        if (koriguj == 0) {
                            returnLeg.setTeamA(firstLeg.getTeamA());
                            returnLeg.setTeamB(firstLeg.getTeamB());
                            returnLeg.setBindA(firstLeg.getBindA());
                            returnLeg.setBindB(firstLeg.getBindB());
                        } else {
                            returnLeg.setTeamA(firstLeg.getTeamB());
                            returnLeg.setTeamB(firstLeg.getTeamA());
                            returnLeg.setBindA(firstLeg.getBindB());
                            returnLeg.setBindB(firstLeg.getBindA());
                        }
                        returnLeg.setBindId(firstLeg.getBindId());

                        allMatches[rounda][pairIndex] = returnLeg;
                    }
                }
            }
        }
        return allMatches;
    }

    /**
     * Builds a bracket that starts with tKnockoutNum matches and halves the count each stage, then
     * adds third-place and final rows; each pairing is played over reverse legs. Sides are
     * placeholders built from the stage's match count, the match number and A or B, such as
     * "8M3A".
     */
    public static Match[][] roundKnockout(int tmId, int tKnockoutNum, int roundFirst, int reverse, int leagueId) {
        // One row per halving stage plus two, so 8 gives 5 rows; a size that is not a power of two
        // up to 64 gives 0, and the later groups - 2 index then throws
        // ArrayIndexOutOfBoundsException.
        int groups = calculateGroups(tKnockoutNum);

        if (reverse == 0) reverse = 1;

        Match[][] allMatches = new Match[groups][];
        for (int rd = 0; rd < groups - 2; rd++) {
            // Legs share a row, laid out pairing by pairing: with two legs, slot 0 is match 1,
            // slot 1 its return leg, slot 2 match 2.
            allMatches[rd] = new Match[tKnockoutNum * reverse];
            // leagueId + tKnockoutNum is integer addition before it becomes text: league 3 with 8
            // matches gives "111", and with one leg pairing 2 gets the key "11102".
            String round16 = (leagueId + tKnockoutNum) + "" + (rd + 1);
            int cnt = 1;
            for (int pairIndex = 0; pairIndex < tKnockoutNum; pairIndex++) {
                String keyBind = round16 + (cnt < 10 ? "0" + cnt : cnt);
                Match match = new Match();
                match.setTournamentId(tmId);
                match.setSeason(leagueId);
                match.setPhase(Phase.KNOCKOUT);
                match.setGroupa("1/" + tKnockoutNum);
                match.setRound(roundFirst);
                match.setNumber(pairIndex + 1);
                match.setTeamA(tKnockoutNum + "M" + (pairIndex + 1) + "A");
                match.setTeamB(tKnockoutNum + "M" + (pairIndex + 1) + "B");
                match.setBindA(match.getTeamA());
                match.setBindB(match.getTeamB());
                match.setBindId(keyBind);
                allMatches[rd][cnt - 1] = match;
                cnt++;
                // Return legs reuse the first leg's keyBind and swap sides on odd legs; cnt still
                // advances, so each leg takes its own slot.
                if (reverse > 1) {
                    for (int rn = 1; rn < reverse; rn++) {
                        Match returnLeg = new Match();

                        returnLeg.setTournamentId(tmId);
                        returnLeg.setSeason(leagueId);
                        returnLeg.setPhase(Phase.KNOCKOUT);
                        returnLeg.setGroupa("1/" + tKnockoutNum);
                        returnLeg.setRound(roundFirst + 1);
                        // The later setRound wins, placing leg rn in round roundFirst + rn.
                        returnLeg.setRound(roundFirst + rn);
                        returnLeg.setNumber(pairIndex + 1);

                        if (rn % 2 == 0) {
                            returnLeg.setTeamA(match.getTeamA());
                            returnLeg.setTeamB(match.getTeamB());
                            returnLeg.setBindA(match.getBindA());
                            returnLeg.setBindB(match.getBindB());
                        } else {
                            returnLeg.setTeamA(match.getTeamB());
                            returnLeg.setTeamB(match.getTeamA());
                            returnLeg.setBindA(match.getBindB());
                            returnLeg.setBindB(match.getBindA());
                        }
                        returnLeg.setBindId(keyBind);
                        allMatches[rd][cnt - 1] = returnLeg;
                        cnt++;
                    }
                }
            }

            // The next stage has half as many matches and starts after this stage's legs.
            tKnockoutNum = tKnockoutNum / 2;
            if (reverse > 1)
                roundFirst += reverse;
            else
                roundFirst += 1;
        }

        /** Trece na kraju je */
        String roundKey = leagueId + "111";
        // The row has one slot per leg, or two with the second left null for a single leg; every
        // third-place leg shares the key of leagueId followed by "111".
        if (reverse > 1) {
            allMatches[groups - 2] = new Match[reverse];
        } else {
            allMatches[groups - 2] = new Match[2];
        }
        // roundFirst has already moved past the last halving stage, so third place follows it
        // directly.
        allMatches[groups - 2][0] = generateMatch(tmId, leagueId, "3. Place", roundFirst, 1, "3M1A", "3M1B", "3M1A", "3M1B", roundKey);

        if (reverse > 1) {
            for (int rm = 1; rm < reverse; rm++) {
                roundFirst++;
                if (rm % 2 == 0)
                    allMatches[groups - 2][rm] = generateMatch(tmId, leagueId, "3. Place", roundFirst, 1, "3M1A", "3M1B", "3M1A", "3M1B", roundKey);

                else
                    allMatches[groups - 2][rm] = generateMatch(tmId, leagueId, "3. Place", roundFirst, 1, "3M1B", "3M1A", "3M1B", "3M1A", roundKey);
            }
        }

        if (reverse > 1) {
            allMatches[groups - 1] = new Match[reverse];
        } else {
            allMatches[groups - 1] = new Match[2];
        }
        /** FINALE */
        roundKey = leagueId + "011";
        // The final starts the round after the last third-place leg: with two legs and third place
        // in rounds 7 and 8, the final is played in rounds 9 and 10.
        allMatches[groups - 1][0] = generateMatch(tmId, leagueId, "Final", roundFirst + 1, 1, "1M1A", "1M1B", "1M1A", "1M1B", roundKey);

        /** DVOMEC REVANS */
        if (reverse > 1) {

            for (int rn = 1; rn < reverse; rn++) {
                roundFirst++;
                if (rn % 2 == 0)
                    allMatches[groups - 1][rn] = generateMatch(tmId, leagueId, "Final", roundFirst + 1, 1, "1M1A", "1M1B", "1M1A", "1M1B", roundKey);
                else
                    allMatches[groups - 1][rn] = generateMatch(tmId, leagueId, "Final", roundFirst + 1, 1, "1M1B", "1M1A", "1M1B", "1M1A", roundKey);
            }
        }
        return allMatches;
    }

    /**
     * Copies teams from index od up to but not including to; an empty range gives an empty list.
     */
    private static ArrayList<Team> slice(ArrayList<Team> teams, int od, int to) {
        ArrayList<Team> teamsArr = new ArrayList<>();
        for (int x = od; x < to; x++) {
            teamsArr.add(teams.get(x));
        }
        return teamsArr;
    }

    private static Match generateMatch(int tmId, int season, String group, int day, int num, String teamA, String teamB, String binderA, String binderB, String bindId) {
        Match match = new Match();
        match.setTournamentId(tmId);
        match.setSeason(season);
        match.setPhase(Phase.KNOCKOUT);
        match.setGroupa(group);
        match.setRound(day);
        match.setNumber(num);
        match.setTeamA(teamA);
        match.setTeamB(teamB);
        match.setBindA(binderA);
        match.setBindB(binderB);
        match.setBindId(bindId);
        return match;
    }

    /**
     * Concatenates tId, leagueId and two-digit forms of number and cnt: number 3, cnt 12, tId 7
     * and leagueId 1 give "710312"; values of 100 or more add digits.
     */
    public static String generateTeamItemId(int number, int cnt, int tId, int leagueId) {
        return tId +
                        "" +
                        leagueId +
                        "" +
                        (number < 10 ? "0" + number : number) +
                        "" +
                    (cnt < 10 ? "0" + cnt : cnt);
    }

    /**
     * Maps a zero-based index to A through P; any index outside 0-15 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getGroupChar(int j) {
        String[] grupe = {
                "A", "B", "C", "D",
                "E", "F", "G", "H",
                "I", "J", "K", "L",
                "M", "N", "O", "P"
        };

        return grupe[j];
    }

    public static String getGroupNum(int j) {
        return String.valueOf(j < 10 ? "0" + j : j);
    }

    /**
     * For an odd-length array null slots are dropped, so ["C1", "C2", null] gives two teams and no
     * bye, while in a four-slot group one null becomes a free team that roundBerger skips.
     */
    public static ArrayList<Team> generateBindTeams(String[] group) {
        ArrayList<Team> teams = new ArrayList<>();
        for (String name : group) {
            if (name == null) {
                // empty slots of even-sized groups become a placeholder team
                if (group.length % 2 == 0) {
                    teams.add(new Team("free"));
                }
            } else {
                teams.add(new Team(name));
            }
        }
        return teams;
    }

    public static int calculateLeagueRounds(boolean round, int brojTeamsa){
        return calculateSumRounds(round, brojTeamsa);
    }

    /**
     * Rounds are sized by the largest group, ceil(brojTimova / brojGrupa): 10 teams in 4 groups
     * give groups of up to 3, so 3 rounds, or 6 when round is true.
     */
    public static int calculateGroupRounds(boolean round, int brojTimova, int brojGrupa){
        if(brojGrupa == 0 || brojTimova == 0){
            return 0;
        }
        return calculateSumRounds(round, (brojTimova / brojGrupa) + (brojTimova % brojGrupa > 0 ? 1 : 0));
    }

    public static int calculateFormatRounds(boolean round, int[] brojTimovaArray){
        // An empty array leaves maxTeams at 0, which calculateSumRounds turns into -1, or -2 when
        // round is true.
        int maxTeams = 0;
        for(int i = 0; i < brojTimovaArray.length; i++){
            if(brojTimovaArray[i] > maxTeams){
                maxTeams = brojTimovaArray[i];
            }
        }
        return calculateSumRounds(round, maxTeams);
    }

    /**
     * An even count needs n - 1 rounds per leg and an odd count n, since one team meets the free
     * slot each round; round true doubles it, so 6 teams and 5 teams both give 5 or 10.
     */
    private static int calculateSumRounds(boolean round, int brojTeamsa) {
        if (round) {// liga sa duplom vrti
            if (brojTeamsa % 2 == 0) {
               return  (brojTeamsa - 1) * 2;
            }
           return brojTeamsa * 2;
        } else {
            if (brojTeamsa % 2 == 0)
                return brojTeamsa-1;

            return  brojTeamsa;
        }
    }

    public static int calculateKnockoutRounds(boolean round, int brojGrupa){
        // Four rounds per group when round is true, two otherwise: 4 groups give 16 or 8.
        return round? brojGrupa*4 : brojGrupa*2;
    }

    public static int calculateFormatTeamsNum(int[] brojTimovaArray){
        int suma = 0;
        for(int i = 0; i < brojTimovaArray.length; i++){
            suma += brojTimovaArray[i];
        }
        return suma;
    }

    /**
     * Returns a fixed bracket for 8, 4 or 2 groups in which each group's first meets another
     * group's second, with stages in rounds 1, 3, 5 and 7; any other size gives an empty list.
     */
    public static List<Match> getKnockoutMatches(int size) {
        List<Match> matches = new ArrayList<>();
        if (size == 8) {
            //1/8
            matches.add(getKnockoutMatch("1/8", 1, "A1", "B2"));
            matches.add(getKnockoutMatch("1/8", 1, "C1", "D2"));
            matches.add(getKnockoutMatch("1/8", 1, "E1", "F2"));
            matches.add(getKnockoutMatch("1/8", 1, "G1", "H2"));

            matches.add(getKnockoutMatch("1/8", 1, "B1", "A2"));
            matches.add(getKnockoutMatch("1/8", 1, "D1", "C2"));
            matches.add(getKnockoutMatch("1/8", 1, "F1", "E2"));
            matches.add(getKnockoutMatch("1/8", 1, "H1", "G2"));

            //1/4
            matches.add(getKnockoutMatch("1/4", 3, "A1:B2", "C1:D2"));
            matches.add(getKnockoutMatch("1/4", 3, "E1:F2", "G1:H2"));

            matches.add(getKnockoutMatch("1/4", 3, "B1:A2", "D1:C2"));
            matches.add(getKnockoutMatch("1/4", 3, "F1:E2", "H1:G2"));

            //Polufinale
            matches.add(getKnockoutMatch("1/2", 5, "A1:B2:C1:D2", "E1:F2:G1:H2"));

            matches.add(getKnockoutMatch("1/2", 5, "B1:A2:D1:C2", "F1:E2:H1:G2"));

            //Finalu
            matches.add(getKnockoutMatch("Final", 7, "Winner 1", "Winner 2"));

        } else if (size == 4) {
            //1/4
            matches.add(getKnockoutMatch("1/4", 1, "A1", "B2"));
            matches.add(getKnockoutMatch("1/4", 1, "C1", "D2"));

            matches.add(getKnockoutMatch("1/4", 1, "B1", "A2"));
            matches.add(getKnockoutMatch("1/4", 1, "D1", "C2"));

            //Polufinale
            matches.add(getKnockoutMatch("1/2", 3, "A1:B2", "C1:D2"));

            matches.add(getKnockoutMatch("1/2", 3, "B1:A2", "D1:C2"));

            //Finalu
            matches.add(getKnockoutMatch("Final", 5, "Winner 1", "Winner 2"));

        } else if (size == 2) {
            //1/2
            matches.add(getKnockoutMatch("1/2", 1, "A1", "B2"));

            matches.add(getKnockoutMatch("1/2", 1, "B1", "A2"));

            //Finalu
            matches.add(getKnockoutMatch("Final", 3, "Winner 1", "Winner 2"));


        }
        return matches;
    }

    /**
     * Only stage name, round and bind labels are set here; teams, ids and bindId are left unset.
     */
    private static Match getKnockoutMatch(String group, int round, String bindA, String bindB) {
        Match match = new Match();
        match.setGroupa(group);
        match.setRound(round);
        match.setBindA(bindA);
        match.setBindB(bindB);

        return match;
    }

    /**
     * Powers of two from 1 to 64 map to log2(size) + 2 rows, so 16 gives 6; any other value gives
     * 0.
     */
    private static int calculateGroups(int tKnockoutNum) {
        int groups;
        switch (tKnockoutNum) {
            case 1:
                groups = 2;
                break;
            case 2:
                groups = 3;
                break;
            case 4:
                groups = 4;
                break;
            case 8:
                groups = 5;
                break;
            case 16:
                groups = 6;
                break;
            case 32:
                groups = 7;
                break;
            case 64:
                groups = 8;
                break;
            default:
                groups = 0;
        }
        return groups;
    }
}
