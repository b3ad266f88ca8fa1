/*
 * Carries one integer id with a plain getter and setter.
 */
package com.dalsavia.archeryleague.main.model;

public class User {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
