/*
 * A row carrying a title and a position number, used for example as the group heading in
 * Group.getAll.
 */
package com.dalsavia.archeryleague.tournament.model;

public class Header extends Model {

    private String title;
    private int position;

    public Header(String title, int position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
