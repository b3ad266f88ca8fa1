/*
 * Read-only data holder for an app entry, with text fields, a place number and active and enabled
 * flags. It has no setters or constructor, so its fields are filled only by reflection-based
 * mapping or keep Java defaults: null, 0 and false.
 */
package com.dalsavia.archeryleague.main.app.remote.active;

public class AppItem {

    private String name;
    private String info;
    private String link;
    private String image;
    private String action;
    private int place;
    private boolean active;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getAction() {
        return action;
    }

    public int getPlace() {
        return place;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
