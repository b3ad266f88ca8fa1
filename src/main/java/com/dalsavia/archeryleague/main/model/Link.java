/*
 * Immutable triple of a title, an image resource id and an app string, set once in the constructor
 * and read through getters.
 */
package com.dalsavia.archeryleague.main.model;

public class Link {

    private String title;
    private int imageResource;
    private String app;

    public Link(String title, int imageResource, String app) {
        this.title = title;
        this.imageResource = imageResource;
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getApp() {
        return app;
    }
}
