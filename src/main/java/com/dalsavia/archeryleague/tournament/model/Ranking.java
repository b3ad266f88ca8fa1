/*
 * Holds a named standings table of RankingItem rows and orders it. The sort methods compare rows
 * by summed points, then either by their current positions or by goal difference, goals for and a
 * bind or name tiebreak. Afterwards they renumber positions from 1 in list order; sortTablePos
 * only reorders. Renumbering overwrites position, so updatePositionsLast must run before a sort to
 * keep the previous standings, and updatePromotionsForGroup after one, because it finds rows by
 * position. The static sortTable and checkResto apply the same ordering to a plain list.
 */
package com.dalsavia.archeryleague.tournament.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ranking {

    public final static int SHOW_TABLE_FULL = 1;
    public final static int SHOW_TABLE_SHORT = 2;

    private String name;
    private List<RankingItem> items;

    public Ranking(String name) {
        this.name = name;
        this.items = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RankingItem> getItems() {
        return items;
    }

    public void setItems(List<RankingItem> items) {
        this.items = items;
    }

    /**
     * Copies each row's current position into positionLast; the sorts overwrite position, so call
     * this first.
     */
    public void updatePositionsLast() {
        for (RankingItem item: this.items) {
            item.setPositionLast(item.getPosition());
        }
    }

    /**
     * Sorts by points, highest first. On a tie, if withPosition is set and both rows already have
     * a position (non-zero), the lower position comes first; otherwise checkRest decides. Tied
     * rows at positions 3 and 5 keep that order and are then renumbered consecutively.
     */
    public void sortTable(boolean withPosition) {
        if (this.items == null || this.items.size() == 0) {
            return;
        }

        Collections.sort(this.items, (RankingItem rankingTeam1, RankingItem rankingTeam2) ->
        {
            if (rankingTeam1.getSumPoints() == rankingTeam2.getSumPoints()) {
                if (!withPosition || rankingTeam1.getPosition() == 0 || rankingTeam2.getPosition() == 0) {
                    return checkRest(rankingTeam1, rankingTeam2);
                }
                else {
                    return rankingTeam1.getPosition() - rankingTeam2.getPosition();
                }
            }
            else {
                return rankingTeam2.getSumPoints() - rankingTeam1.getSumPoints();
            }
        });

        updatePositions();
    }

    /**
     * Tiebreak order: larger goal difference, then more goals for, then name order if either bind
     * is null. With both binds present the shorter one comes first and equal lengths compare as
     * strings, so binds 9 and 10 order as 9 then 10, where a plain string compare gives 10 first.
     */
    private int checkRest(RankingItem rankingTeam1, RankingItem rankingTeam2) {
        int resto1 = rankingTeam1.getGoalsFor() - rankingTeam1.getGoalsAgainst();
        int resto2 = rankingTeam2.getGoalsFor() - rankingTeam2.getGoalsAgainst();
        if (resto1 == resto2) {
            if (rankingTeam1.getGoalsFor() == rankingTeam2.getGoalsFor()) {
                if (rankingTeam1.getBind() == null || rankingTeam2.getBind() == null) {
                    return rankingTeam1.getName().compareTo(rankingTeam2.getName());
                }
                else {
                    if (rankingTeam1.getBind().length() != rankingTeam2.getBind().length()) {
                        return rankingTeam1.getBind().length() - rankingTeam2.getBind().length();
                    }
                    else {
                        return rankingTeam1.getBind().compareTo(rankingTeam2.getBind());
                    }
                }
            }
            else {
                return rankingTeam2.getGoalsFor() - rankingTeam1.getGoalsFor();
            }
        }
        return resto2 - resto1;
    }

    /**
     * Works like sortTable(true) except that binds are compared as plain strings, so binds 10 and
     * 9 order as 10 then 9.
     */
    public void sortTableMain() {
        if (this.items == null || this.items.size() == 0) {
            return;
        }

        Collections.sort(this.items, (RankingItem rankingTeam1, RankingItem rankingTeam2) ->
        {
            if (rankingTeam1.getSumPoints() == rankingTeam2.getSumPoints()) {
                if (rankingTeam1.getPosition() == 0 || rankingTeam2.getPosition() == 0) {
                    int resto1 = rankingTeam1.getGoalsFor() - rankingTeam1.getGoalsAgainst();
                    int resto2 = rankingTeam2.getGoalsFor() - rankingTeam2.getGoalsAgainst();
                    if (resto1 == resto2) {
                        if (rankingTeam1.getGoalsFor() == rankingTeam2.getGoalsFor()) {
                            if (rankingTeam1.getBind() == null || rankingTeam2.getBind() == null) {
                                return rankingTeam1.getName().compareTo(rankingTeam2.getName());
                            }
                            else {
                                return rankingTeam1.getBind().compareTo(rankingTeam2.getBind());
                            }
                        }
                        else {
                            return rankingTeam2.getGoalsFor() - rankingTeam1.getGoalsFor();
                        }
                    }
                    return resto2 - resto1;
                }
                else {
                    return rankingTeam1.getPosition() - rankingTeam2.getPosition();
                }
            }
            else {
                return rankingTeam2.getSumPoints() - rankingTeam1.getSumPoints();
            }
        });

        updatePositions();
    }

    public void sortTablePos() {
        if (this.items == null || this.items.size() == 0) {
            return;
        }

        // Orders by position descending, highest number first, and keeps the existing numbers.
        Collections.sort(this.items, (RankingItem rankingTeam1, RankingItem rankingTeam2) -> rankingTeam2.getPosition() - rankingTeam1.getPosition());

    }

    /**
     * Numbers rows 1, 2, 3 and so on in list order, so it must run only after Collections.sort has
     * finished.
     */
    private void updatePositions() {
        int position = 1;
        for (RankingItem item: this.items) {
            item.setPosition(position++);
        }
    }

    /**
     * Creates the list lazily because setItems may have left it null.
     */
    public void addItem(RankingItem item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    public int size() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Same ordering as the instance sortTable, through checkResto, but numbers the rows of the
     * given list itself.
     */
    public static void sortTable(List<RankingItem> rankingItems, boolean withPosition) {
        if (rankingItems == null || rankingItems.size() == 0) {
            return;
        }

        Collections.sort(rankingItems, (RankingItem rankingTeam1, RankingItem rankingTeam2) ->
        {
            if (rankingTeam1.getSumPoints() == rankingTeam2.getSumPoints()) {
                if (!withPosition || rankingTeam1.getPosition() == 0 || rankingTeam2.getPosition() == 0) {
                    return checkResto(rankingTeam1, rankingTeam2);
                }
                else {
                    return rankingTeam1.getPosition() - rankingTeam2.getPosition();
                }
            }
            else {
                return rankingTeam2.getSumPoints() - rankingTeam1.getSumPoints();
            }
        });

        int position = 1;
        for (RankingItem item: rankingItems) {
            item.setPosition(position++);
        }
    }

    /**
     * Public copy of checkRest with the same tiebreak rules, usable without an instance.
     */
    public static int checkResto(RankingItem rankingTeam1, RankingItem rankingTeam2) {
        int resto1 = rankingTeam1.getGoalsFor() - rankingTeam1.getGoalsAgainst();
        int resto2 = rankingTeam2.getGoalsFor() - rankingTeam2.getGoalsAgainst();
        if (resto1 == resto2) {
            if (rankingTeam1.getGoalsFor() == rankingTeam2.getGoalsFor()) {
                if (rankingTeam1.getBind() == null || rankingTeam2.getBind() == null) {
                    return rankingTeam1.getName().compareTo(rankingTeam2.getName());
                }
                else {
                    if (rankingTeam1.getBind().length() != rankingTeam2.getBind().length()) {
                        return rankingTeam1.getBind().length() - rankingTeam2.getBind().length();
                    }
                    else {
                        return rankingTeam1.getBind().compareTo(rankingTeam2.getBind());
                    }
                }
            }
            else {
                return rankingTeam2.getGoalsFor() - rankingTeam1.getGoalsFor();
            }
        }
        return resto2 - resto1;
    }

    /**
     * Attaches each promotion whose reference is position to the row holding that position; a null
     * or other reference, or position 0, is skipped. Positions must already have been set by a
     * sort, and a promotion with no matching row is left unattached.
     */
    public void updatePromotionsForGroup(List<Promotion> promotions) {
        if (promotions == null || promotions.size() == 0) { return; }
        for (Promotion promotion : promotions) {
            if (promotion.getReference() == null) { continue; }
            if (promotion.getReference().equals(Promotion.REFERENCE_POSITION)) {
                if (promotion.getPosition() == 0) { continue; }
                RankingItem item = findItemByPhaseIdAndPosition(promotion.getPhaseId(), promotion.getGroupa(), promotion.getPosition());
                if (item != null) { item.setPromotion(promotion); }
            }
        }
    }

    /**
     * Returns the first row whose phaseId, group and position all match. A null group matches
     * nothing, and equals is called on the promotion's group, so a row with a null group is never
     * returned.
     */
    private RankingItem findItemByPhaseIdAndPosition(int phaseId, String group, int position) {
        if (group == null) { return null; }
        for (RankingItem item: this.items) {
            if (item.getPhaseId() == phaseId && group.equals(item.getGroupa()) && item.getPosition() == position) {
                return item;
            }
        }
        return null;
    }

}
