/*
 * Holds ad pacing numbers where zero means unset. The mod, play mod, delay and rewarded maximum
 * getters substitute a default for zero; e.g. a stored delay of 0 reads as 2000. The banner and
 * interstitial getters return the stored value as is, zero included, and negative values pass
 * through every getter unchanged.
 */
package com.dalsavia.archeryleague.main.app.remote.ad;

public class AdMod {

    public static final int DEFAULT_MOD = 8;
    public static final int DEFAULT_MOD_PLAY = 8;
    public static final int DEFAULT_INTERSTITIAL_MOD = 2;
    public static final int DEFAULT_BANNER_MOD = 2;
    public static final int DEFAULT_DELAY = 2000;
    public static final int DEFAULT_MAX_REWARDED = 4;


    private int mod;
    private int modPlay;
    private int delay;
    private int banner;
    private int interstitial;
    private int maxRewarded;


    public int getMod() {
        // Setting 0 cannot override the default, because 0 is read back as the default.
        return mod==0? DEFAULT_MOD :mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    public int getModPlay() {
        return modPlay==0? DEFAULT_MOD_PLAY :modPlay;
    }

    public void setModPlay(int modPlay) {
        this.modPlay = modPlay;
    }

    public int getDelay() {
        return delay==0? DEFAULT_DELAY :delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(int interstitial) {
        this.interstitial = interstitial;
    }

    public int getMaxRewarded() {
        return maxRewarded==0? DEFAULT_MAX_REWARDED :maxRewarded;
    }

    public void setMaxRewarded(int maxRewarded) {
        this.maxRewarded = maxRewarded;
    }
}
