/*
 * An immutable triple of counts, for teams, groups and knockout, fixed at construction and exposed
 * only through getters.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Format {

    private int teamsNum;
    private int groupsNum;
    private int knockout;

    public Format(int teamsNum, int groupsNum, int knockout) {
        this.teamsNum = teamsNum;
        this.groupsNum = groupsNum;
        this.knockout = knockout;
    }

    public int getTeamsNum() {
        return teamsNum;
    }

    public int getGroupsNum() {
        return groupsNum;
    }

    public int getKnockout() {
        return knockout;
    }
}
