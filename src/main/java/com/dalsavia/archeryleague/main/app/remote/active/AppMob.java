/*
 * Holds display strings and a list of AppItem entries, and picks items from that list by their
 * enabled flag, active flag and place number. Every lookup walks the list in stored order and
 * returns the first match, so list order sets priority. A null list yields null, false or an empty
 * list instead of an exception.
 */
package com.dalsavia.archeryleague.main.app.remote.active;

import java.util.ArrayList;
import java.util.List;

public class AppMob {

    public final static int VERSION = 1;

    private String name;
    private String info;
    private String link;
    private String background;
    private String color;
    private List<AppItem> apps;
    private boolean light;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<AppItem> getApps() {
        return apps;
    }

    public void setApps(List<AppItem> apps) {
        this.apps = apps;
    }

    /**
     * Checks the enabled flag, not the active flag that getFirstActive and getForPlace check.
     */
    public boolean hasApps(){
        if(apps==null || apps.size()==0) return false;
        for (AppItem item: apps) {
            if(item.isEnabled()) return true;
        }
        return false;
    }

    public AppItem getFirstActive(){
        if(apps==null) return null;
        for (AppItem appItem: apps) {
            if(appItem.isActive()) return appItem;
        }
        return null;
    }

    public AppItem getForPlace(int place){

        if(apps==null) return null;
        for (AppItem appItem: apps) {
            // Place 0 is skipped, and place 9 matches any requested place; e.g. for place 3, an
            // active item at 9 listed before one at 3 is returned first.
            if(appItem.isActive() && appItem.getPlace()!= 0){
                if(appItem.getPlace()==9 || appItem.getPlace()==place){
                    return appItem;
                }
            }
        }
        return null;
    }

    public List<AppItem> getEnabledApps() {
        // Returns a new list each call, empty rather than null, so callers can iterate without a
        // null check.
        List<AppItem> postActive = new ArrayList<>();
        if(apps==null || apps.size()==0) return postActive;
        for (AppItem item: apps) {
            if(item.isEnabled()) postActive.add(item);
        }
        return postActive;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
