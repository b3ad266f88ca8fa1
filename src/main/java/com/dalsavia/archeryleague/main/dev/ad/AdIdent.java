/*
 * Holds the unit id strings that AdBoard returns for the mob network, one constant for each format
 * and place pair that AdBoard's switches handle; the class is package-private, so only code in
 * this package reads them.
 */
package com.dalsavia.archeryleague.main.dev.ad;

class AdIdent {

    static class MOB {
        static final String BANNER_TEAMS = "YOUR_ADMOB_BANNER_TEAMS_ID";
        static final String BANNER_TROPHY_ROOM = "YOUR_ADMOB_BANNER_TROPHY_ROOM_ID";
        static final String BANNER_TROPHIES = "YOUR_ADMOB_BANNER_TROPHIES_ID";
        static final String BANNER_TOURNAMENT = "YOUR_ADMOB_BANNER_TOURNAMENT_ID";

        static final String INTERSTITIAL_GAME = "YOUR_ADMOB_INTERSTITIAL_GAME_ID";
        static final String INTERSTITIAL_TOURNAMENT = "YOUR_ADMOB_INTERSTITIAL_TOURNAMENT_ID";
        static final String INTERSTITIAL_TROPHIES = "YOUR_ADMOB_INTERSTITIAL_TROPHIES_ID";

        static final String NATIVE_GAME = "YOUR_ADMOB_NATIVE_GAME_ID";

        static final String REWARDED = "YOUR_ADMOB_REWARDED_ID";

    }




}
