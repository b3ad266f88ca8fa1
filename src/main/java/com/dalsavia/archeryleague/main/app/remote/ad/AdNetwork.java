/*
 * Describes one ad network by id, limit and blocked and disabled flags, with a Stats record
 * attached; only disabled and stats can be set. Stats counts shows and clicks for one network id
 * and is the per-network entry that AdStats keeps.
 */
package com.dalsavia.archeryleague.main.app.remote.ad;

public class AdNetwork {

    private int id;
    private int limit;
    private boolean blocked;
    private boolean disabled;
    private Stats stats;

    public int getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    // counters of one network within an AdStats
    public static class Stats {

        private int id;
        private int show;
        private int click;

        public Stats(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public int getClick() {
            return click;
        }

        /**
         * Counters start at 0 and rise by one per call.
         */
        public void incrementShow() {
            show++;
        }

        public void incrementClick() {
            click++;
        }
    }
}
