/*
 * Maps an ad format, an ad network and a screen place, all given as the int codes declared at the
 * end of the class, to the unit id string a controller should request. getId dispatches on the
 * format, each format method accepts only MOB_NETWORK, and a per-format switch on the place picks
 * a constant from AdIdent.MOB. Any combination without a matching case falls through to null, so
 * callers must handle a null id.
 */
package com.dalsavia.archeryleague.main.dev.ad;

public class AdBoard {

    /**
     * For example, getId(TYPE_BANNER, MOB_NETWORK, PLACE_TEAMS) passes through getBannerPlaceId
     * and getMobBannerPlaceId and returns AdIdent.MOB.BANNER_TEAMS.
     */
    public static String getId(int type, int network, int placeId) {
        return getPlaceId(type, network, placeId);
    }

    private static String getPlaceId(int type, int network, int placeId) {
        switch (type) {
            case TYPE_BANNER:
                return getBannerPlaceId(network, placeId);
            case TYPE_INTERSTITIAL:
                return getInterstitialPlaceId(network, placeId);
            case TYPE_REWARDED:
                return getRewardedPlaceId(network, placeId);
            case TYPE_NATIVE:
                return getNativePlaceId(network, placeId);

        }

        // Reached for any type code other than the four TYPE_ constants.
        return null;
    }

    private static String getBannerPlaceId(int network, int placeId) {
        if (network == MOB_NETWORK) {
            return getMobBannerPlaceId(placeId);
        }

        return null;
    }

    private static String getInterstitialPlaceId(int network, int placeId) {
        if (network == MOB_NETWORK) {
            return getMobInterstitialPlaceId(placeId);
        }

        return null;
    }

    private static String getNativePlaceId(int network, int placeId) {
        if (network == MOB_NETWORK) {
            return getMobNativePlaceId(placeId);
        }

        return null;

    }

    private static String getRewardedPlaceId(int network, int placeId) {
        if (network == MOB_NETWORK) {
            return getMobRewardedPlaceId(placeId);
        }

        return null;
    }

    /**
     * Only PLACE_MAIN has a rewarded unit; every other place returns null.
     */
    private static String getMobRewardedPlaceId(int placeId) {

        switch (placeId) {
            case PLACE_MAIN:
                return AdIdent.MOB.REWARDED;


        }

        return null;
    }

    /**
     * Only PLACE_GAME has a native unit.
     */
    private static String getMobNativePlaceId(int placeId) {
        switch (placeId) {
            case PLACE_GAME:
                return AdIdent.MOB.NATIVE_GAME;

        }

        return null;
    }

    /**
     * Four places have banners; PLACE_GAME, PLACE_RANKING and PLACE_MAIN have none and yield null.
     */
    private static String getMobBannerPlaceId(int placeId) {

        switch (placeId) {
            case PLACE_TOURNAMENT:
                return AdIdent.MOB.BANNER_TOURNAMENT;

            case PLACE_TEAMS:
                return AdIdent.MOB.BANNER_TEAMS;

            case PLACE_TROPHY_ROOM:
                return AdIdent.MOB.BANNER_TROPHY_ROOM;

            case PLACE_TROPHIES:
                return AdIdent.MOB.BANNER_TROPHIES;

        }

        return null;
    }

    /**
     * Interstitials exist only for the game, tournament and trophies places.
     */
    private static String getMobInterstitialPlaceId(int placeId) {

        switch (placeId) {
            case PLACE_GAME:
                return AdIdent.MOB.INTERSTITIAL_GAME;

            case PLACE_TOURNAMENT:
                return AdIdent.MOB.INTERSTITIAL_TOURNAMENT;

            case PLACE_TROPHIES:
                return AdIdent.MOB.INTERSTITIAL_TROPHIES;

        }

        return null;
    }

    /**
     * The network code 10, type codes 100 to 700 and place codes 1000 to 5000 do not overlap, so a
     * value passed in the wrong argument slot matches no case and yields null.
     */
    public static final int MOB_NETWORK = 10;
    public static final int PLACE_GAME = 1000;
    public static final int PLACE_TOURNAMENT = 2000;
    public static final int PLACE_TEAMS = 3000;
    public static final int PLACE_RANKING = 3500;
    public static final int PLACE_TROPHY_ROOM = 4000;
    public static final int PLACE_TROPHIES = 4500;
    public static final int PLACE_MAIN = 5000;
    public static final int TYPE_BANNER = 100;
    public static final int TYPE_INTERSTITIAL = 300;
    public static final int TYPE_REWARDED = 500;
    public static final int TYPE_NATIVE = 700;

    /**
     * Event codes for ad actions; RewardedHolder reports ACTION_SHOW through its ActionCallback.
     */
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_REWARDED = 3;
    public static final int ACTION_FINISH = 4;
    public static final int ACTION_ERROR = -1;

}
