/*
 * Holds a list of AdPlace entries and finds one by id. It returns the first match in list order,
 * or null when the list is null or empty or has no such id.
 */
package com.dalsavia.archeryleague.main.app.remote.ad;

import java.util.List;

public class AdRemote {

    private List<AdPlace> places;

    public List<AdPlace> getPlaces() {
        return places;
    }

    public void setPlaces(List<AdPlace> places) {
        this.places = places;
    }

    public AdPlace findPlaceById(int id){
        if(places==null || places.size()==0) return null;
        for (AdPlace place: places) {
            if(place.getId()==id) return place;
        }
        return null;
    }
}
