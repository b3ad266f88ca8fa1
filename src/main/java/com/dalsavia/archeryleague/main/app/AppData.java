/*
 * Keeps app settings and configuration in one private SharedPreferences file, reached through a
 * single shared instance per process. Simple values map one key to one getter/setter pair, and
 * every setter writes through one shared Editor with apply(), which updates the in-memory values
 * at once and saves to disk in the background. Structured objects are stored as Gson JSON strings
 * and parsed again on each read. Depending on the type, a parse failure gives either a fresh
 * default object or null. getAppDev also updates an alert timestamp as it reads, and setHost
 * accepts a host record only when its getV() is larger than the stored one.
 */
package com.dalsavia.archeryleague.main.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsavia.archeryleague.main.app.remote.active.AppActive;
import com.dalsavia.archeryleague.main.app.remote.active.AppDev;
import com.dalsavia.archeryleague.main.app.remote.active.AppMob;
import com.dalsavia.archeryleague.main.app.remote.ad.AdMod;
import com.dalsavia.archeryleague.main.app.remote.ad.AdRemote;
import com.dalsavia.archeryleague.main.app.remote.stats.AdStats;
import com.dalsavia.archeryleague.main.data.api.Api;
import com.dalsavia.archeryleague.main.model.GameFormat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppData {

    public static final int VERSION = 2;


    /**
     * Created lazily by getInstance and reused for the life of the process.
     */
    private static AppData INSTANCE;
    private final SharedPreferences sharedPreferences;
    /**
     * Shared by every setter, and each put is followed at once by apply(), so no change stays
     * pending in the editor.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Cached copy of the last rating flag read or written. isRating re-reads storage every time,
     * so this field is never the source of the value.
     */
    private boolean rating;

    private static final String PREFERENCE = "ArcheryLeague";
    private static final String RATING = "rating";
    private static final String JUST_INSTALLED = "installed";
    private static final String FIRETOKEN = "firetoken";
    private static final String FIRETOKEN_NEW = "firetoken_new";
    private static final String TABLE_SIZE_MODE = "table_size_mode";
    public static final String MOD = "mod";

    /**
     * The Context is used only to open the preferences, and this object keeps no reference to it.
     */
    private AppData(final Context activity) {
        sharedPreferences = activity.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        init();
    }

    private void init() {
    }

    /**
     * Synchronized so that concurrent first calls build just one instance. The Context from the
     * first call is the one used; once INSTANCE exists, later arguments are ignored.
     */
    public synchronized static AppData getInstance(final Context activity) {
        if (INSTANCE == null) {
            INSTANCE = new AppData(activity);
        }
        return INSTANCE;
    }

    public static String getUrl() {
        return null;
    }

    /**
     * Defaults to true when the key was never written, and refreshes the cached field from
     * storage.
     */
    public boolean isRating() {
        rating = sharedPreferences.getBoolean(RATING, true);
        return rating;
    }

    /**
     * Updates the cached field and the stored flag together.
     */
    public void setRating(boolean rating) {
        this.rating = rating;
        editor.putBoolean(RATING, rating).apply();
    }

    /**
     * This class has no setter for this key, and the read defaults to true.
     */
    public boolean isJustInstalled() {
        return sharedPreferences.getBoolean(JUST_INSTALLED, true);
    }

    /**
     * Stores the token together with a flag that marks it as new. hasNewFiretoken reads the flag
     * back and gives false if it was never saved.
     */
    public void saveFiretoken(String firetoken, boolean justLogged) {
        editor.putString(FIRETOKEN, firetoken).apply();
        editor.putBoolean(FIRETOKEN_NEW, justLogged).apply();
    }

    public boolean hasNewFiretoken() {
        return sharedPreferences.getBoolean(FIRETOKEN_NEW, false);
    }

    public String getFiretoken() {
        return sharedPreferences.getString(FIRETOKEN, null);
    }

    public int getTableSizeMode() {
        return sharedPreferences.getInt(TABLE_SIZE_MODE, 0);
    }

    public void setTableSizeMode(int tableSizeMode) {
        editor.putInt(TABLE_SIZE_MODE, tableSizeMode).apply();
    }

    public void setMod(int value) {
        editor.putInt(MOD, value).apply();
    }

    public int getMod() {
        return sharedPreferences.getInt(MOD, 0);
    }

    public void setModPlay(int value) {
        editor.putInt("mod_play", value).apply();
    }

    public int getModPlay() {
        return sharedPreferences.getInt("mod_play", 0);
    }

    /**
     * Returns null both when nothing is stored and when the JSON fails to parse, so callers must
     * handle null. setGameFormats stores the raw text without checking it.
     */
    public List<GameFormat> getGameFormats() {
        String gameFormats = sharedPreferences.getString("game_formats", null);
        if (gameFormats != null) {
            try {
                return new Gson().fromJson(gameFormats, new TypeToken<List<GameFormat>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setGameFormats(String gameFormats) {
        editor.putString("game_formats", gameFormats).apply();
    }

    /**
     * Reads the stored AppDev, then overlays last_alert from its own key, so the timestamp is kept
     * apart from the serialized object. When checkIsTimeForAlertUpdate reports true, the current
     * time is saved as the new last_alert, and a later call sees that stamp. Missing or unparsable
     * JSON gives a new AppDev instead of null.
     */
    public AppDev getAppDev() {
        String appDevJson = sharedPreferences.getString("app_dev", null);
        if (appDevJson != null) {
            try {
                AppDev appDev = new Gson().fromJson(appDevJson, AppDev.class);
                if (appDev != null) {
                    appDev.setLastAlert(sharedPreferences.getLong("last_alert", 0));
                    if (appDev.checkIsTimeForAlertUpdate()) {
                        editor.putLong("last_alert", System.currentTimeMillis()).apply();
                    }
                }
                return appDev;
            } catch (Exception e) {
                e.printStackTrace();
                return new AppDev();
            }
        }
        return new AppDev();
    }

    /**
     * A serialization error is printed, and the value already stored stays unchanged.
     */
    public void setAppDev(AppDev appDev) {
        try {
            String appDevJson = new Gson().toJson(appDev);
            editor.putString("app_dev", appDevJson).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to a new AdMod when nothing is stored or when parsing throws.
     */
    public AdMod getAdMod() {
        String adModJson = sharedPreferences.getString("ad_mod", null);
        if (adModJson != null) {
            try {
                AdMod adMod = new Gson().fromJson(adModJson, AdMod.class);
                return adMod;
            } catch (Exception e) {
                e.printStackTrace();
                return new AdMod();
            }
        }
        return new AdMod();
    }

    public void setAdMod(AdMod adMod) {
        try {
            String adModJson = new Gson().toJson(adMod);
            editor.putString("ad_mod", adModJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike its neighbouring getters, this one also treats an empty stored string as missing and
     * returns a new AppActive.
     */
    public AppActive getAppActive() {
        String appActiveJson = sharedPreferences.getString("app_active", null);
        if (appActiveJson != null && !appActiveJson.isEmpty()) {
            try {
                AppActive appActive = new Gson().fromJson(appActiveJson, AppActive.class);
                return appActive;
            } catch (Exception e) {
                e.printStackTrace();
                return new AppActive();
            }
        }
        return new AppActive();
    }

    public void setAppActive(AppActive appActive) {
        try {
            String appActiveJson = new Gson().toJson(appActive);
            editor.putString("app_active", appActiveJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not a default object, when the key is absent or the JSON is invalid.
     */
    public AppMob getAppMob() {
        String appMobJson = sharedPreferences.getString("app_mob", null);
        if (appMobJson != null) {
            try {
                AppMob appMob = new Gson().fromJson(appMobJson, AppMob.class);
                return appMob;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setAppMob(AppMob appMob) {
        try {
            String appMobJson = new Gson().toJson(appMob);
            editor.putString("app_mob", appMobJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the JSON under the key given by uid itself, not under a fixed key. Returns null
     * when the key is absent or the text cannot be parsed.
     */
    public AdStats getAdBoard(String uid) {
        String adStatsJson = sharedPreferences.getString(uid, null);
        if (adStatsJson != null) {
            try {
                AdStats adStats = new Gson().fromJson(adStatsJson, AdStats.class);
                return adStats;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setAdBoard(String adBoard) {
        editor.putString("ad_board", adBoard).apply();
    }

    /**
     * setAdRemote stores raw text, so malformed JSON only shows up here, as a null result.
     */
    public AdRemote getAdRemote() {
        String adRemoteJson = sharedPreferences.getString("ad_remote", null);
        if (adRemoteJson != null) {
            try {
                AdRemote adRemote = new Gson().fromJson(adRemoteJson, AdRemote.class);
                return adRemote;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void setAdRemote(String adRemote) {
        editor.putString("ad_remote", adRemote).apply();
    }

    public long getAdDelay() {
        return sharedPreferences.getLong("ad_delay", 0);
    }

    public void setAdDelay(long adDelay) {
        editor.putLong("ad_delay", adDelay).apply();
    }

    public int getAdba() {
        return sharedPreferences.getInt("ad_ba", 0);
    }

    public void setAdba(int adba) {
        editor.putInt("ad_ba", adba).apply();
    }

    public int getAdin() {
        return sharedPreferences.getInt("ad_in", 0);
    }

    public void setAdin(int adin) {
        editor.putInt("ad_in", adin).apply();
    }

    public int getInterstitial() {
        return sharedPreferences.getInt("interstitial", 0);
    }

    public void setInterstitial(int interstitial) {
        editor.putInt("interstitial", interstitial).apply();
    }

    public int getBanner() {
        return sharedPreferences.getInt("banner", 0);
    }

    public void setBanner(int banner) {
        editor.putInt("banner", banner).apply();
    }

    public int getMainTournaments() {
        return sharedPreferences.getInt("main_tournaments", 0);
    }

    public void setMainTournaments(int mainTournaments) {
        editor.putInt("main_tournaments", mainTournaments).apply();
    }

    /**
     * Defaults to -1 instead of 0, which lets callers tell a value that was never stored from a
     * stored zero.
     */
    public long getDeltaTime() {
        return sharedPreferences.getLong("delta_time", -1);
    }

    public void setDeltaTime(long deltaTime) {
        editor.putLong("delta_time", deltaTime).apply();
    }

    public int getDeltaBoot() {
        return sharedPreferences.getInt("delta_boot", 0);
    }

    public void setDeltaBoot(int deltaBoot) {
        editor.putInt("delta_boot", deltaBoot).apply();
    }

    public String getImprovementLink() {
        return sharedPreferences.getString("improvement", null);
    }

    public void setImprovementLink(String improvement) {
        editor.putString("improvement", improvement).apply();
    }

    public String getImprovementData() {
        return sharedPreferences.getString("improvementData", null);
    }

    public void setImprovementData(String improvementData) {
        editor.putString("improvementData", improvementData).apply();
    }

    public int getSeasonCoins() {
        return sharedPreferences.getInt("seasonCoins", 0);
    }

    public void setSeasonCoins(int seasonCoins) {
        editor.putInt("seasonCoins", seasonCoins).apply();
    }

    public int getRewardedCoins() {
        return sharedPreferences.getInt("rewardedCoins", 0);
    }

    public void setRewardedCoins(int rewardedCoins) {
        editor.putInt("rewardedCoins", rewardedCoins).apply();
    }

    public boolean isMoved() {
        return sharedPreferences.getBoolean("moved", false);
    }

    public void setMoved(boolean moved) {
        editor.putBoolean("moved", moved).apply();
    }

    /**
     * Defaults to 5 when unset.
     */
    public int getGameSets() {
        return sharedPreferences.getInt("gameSets", 5);
    }

    public void setGameSets(int gameSets) {
        editor.putInt("gameSets", gameSets).apply();
    }

    /**
     * True once any string is stored under host, even one that would not parse into an Api.
     */
    public boolean hasHost() {
        return sharedPreferences.getString("host", null) != null;
    }

    /**
     * Never returns null, because parseApi puts a new Api in place of missing or bad JSON.
     */
    public Api getHost() {
        return parseApi(sharedPreferences.getString("host", null));
    }

    /**
     * Saves the incoming host JSON only when it is newer. A getV() of -1 removes the stored host,
     * since putString with null removes the key. Otherwise the text is saved only if its getV() is
     * larger than the stored one. For example, with a stored getV() of 3, an incoming 2 or 3 is
     * ignored and an incoming 4 replaces it. Input that cannot be parsed becomes a new Api, and
     * its getV() goes through the same checks.
     */
    public void setHost(String host) {
        try {
            Api hostApi = parseApi(host);
            if (hostApi.getV() == -1) {
                editor.putString("host", null).apply();
            } else  if (hostApi.getV() > getHost().getV()) {
                editor.putString("host", host).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by getHost and setHost. Null input, a null parse result and a parse exception all
     * become a new Api, so callers can call getV() without checking for null.
     */
    private Api parseApi(String host) {
        if (host != null) {
            try {
                Api hostApi = new Gson().fromJson(host, Api.class);
                return hostApi != null ? hostApi : new Api();
            } catch (Exception e) {
                e.printStackTrace();
                return new Api();
            }
        }
        return new Api();
    }

}
