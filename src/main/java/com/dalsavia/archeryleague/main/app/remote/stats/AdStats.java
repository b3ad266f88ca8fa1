/*
 * Counts shows for one place and type within a week, with per-network show and click counts held
 * in AdNetwork.Stats entries. Builder fills the identity fields and returns that same instance
 * from build. reset(week) starts a new period, and each increment finds or creates the network's
 * entry.
 */
package com.dalsavia.archeryleague.main.app.remote.stats;

import com.dalsavia.archeryleague.main.app.remote.ad.AdNetwork;

import java.util.ArrayList;
import java.util.List;

public class AdStats {

    private int placeId;
    private int type;
    private int network;
    private int week;
    private int show;
    private List<AdNetwork.Stats> networks = new ArrayList<>();

    /**
     * Example: placeId 3 and type 1 give the key 3_1.
     */
    public static String createId(int placeId, int type){
        return placeId + "_" + type;
    }

    // counting starts again when the period changes
    public void reset(int week){
        // Example: with week 5 stored, reset(5) keeps all counts, while reset(6) sets week to 6,
        // zeroes show and drops every network entry.
        if(this.week != week){
            this.week = week;
            this.show = 0;
            this.networks = new ArrayList<>();
        }
    }

    public void incrementShow(int network){
        show++;
        findOrAddNetwork(network).incrementShow();
    }

    /**
     * Clicks are kept per network only; no total click count exists.
     */
    public void incrementClick(int network){
        findOrAddNetwork(network).incrementClick();
    }

    public int getShow() {
        return show;
    }

    public AdNetwork.Stats findNetworkById(int id){
        if(networks==null || networks.size()==0) return null;
        for (AdNetwork.Stats stats: networks) {
            if(stats.getId()==id) return stats;
        }
        return null;
    }

    private AdNetwork.Stats findOrAddNetwork(int id){
        AdNetwork.Stats stats = findNetworkById(id);
        if(stats==null){
            stats = new AdNetwork.Stats(id);
            // Recreates the list if it was set to null, so the add still works.
            if(networks==null) networks = new ArrayList<>();
            networks.add(stats);
        }
        return stats;
    }

    public static class Builder {

        private final AdStats adStats = new AdStats();

        public Builder setPlaceId(int placeId) {
            adStats.placeId = placeId;
            return this;
        }

        public Builder setType(int type) {
            adStats.type = type;
            return this;
        }

        public Builder setNetwork(int network) {
            adStats.network = network;
            return this;
        }

        public Builder setWeek(int week) {
            adStats.week = week;
            return this;
        }

        public AdStats build() {
            return adStats;
        }
    }
}
