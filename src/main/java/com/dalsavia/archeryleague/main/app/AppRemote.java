/*
 * Wraps Firebase Remote Config. fetchConfig sets a one-hour minimum fetch interval, fetches and
 * activates values, and notifies the registered listener when this succeeds. The getters then read
 * activated values by key: they return strings as they are, narrow longs to int, and parse
 * JSON-valued keys with Gson into the same model types that AppData stores. Every getter except
 * getCoinMax uses mFirebaseRemoteConfig directly, so fetchConfig must run before them.
 */
package com.dalsavia.archeryleague.main.app;

import android.app.Activity;

import com.dalsavia.archeryleague.main.app.remote.active.AppActive;
import com.dalsavia.archeryleague.main.app.remote.active.AppDev;
import com.dalsavia.archeryleague.main.app.remote.active.AppMob;
import com.dalsavia.archeryleague.main.app.remote.ad.AdMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

public class AppRemote {
  private static final String AD_REMOTE = "ad_remote_a";
  private static final String COIN_MAX = "coin_max";
  private static final String HAS_LINK = "link";
  private static final String PRIVACY_LINK = "privacy";
  /**
   * Ties the fetch completion callback to this Activity's lifecycle.
   */
  private final Activity activity;

  /**
   * Assigned only in fetchConfig.
   */
  private FirebaseRemoteConfig mFirebaseRemoteConfig;
  private OnChangeListener onChangeListener;

  public AppRemote(Activity activity) {
    this.activity = activity;
  }

  /**
   * The 3600-second interval lets fetches within an hour of the last one be served from cached
   * values. onChangeListener is read when the task completes, so a listener set after this call
   * but before completion is still notified. A failed fetch notifies nobody.
   */
  public void fetchConfig() {
    mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
        .Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build();
    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

    mFirebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(activity, task -> {
          if (task.isSuccessful()) {
            if (onChangeListener != null) {
              onChangeListener.onChange();
            }
          }
        });
  }

  /**
   * A blank or missing value, or a parse error, gives null, whereas AppData's getter of the same
   * name falls back to a new object.
   */
  public AppDev getAppDev() {
    String appDevJson = mFirebaseRemoteConfig.getString("app_dev");
    if (appDevJson != null && !appDevJson.isEmpty()) {
      try {
        AppDev appDev = new Gson().fromJson(appDevJson, AppDev.class);
        return appDev;
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public AppActive getAppActive() {
    String appActiveJson = mFirebaseRemoteConfig.getString("app_active");
    if (appActiveJson != null && !appActiveJson.isEmpty()) {
      try {
        AppActive appActive = new Gson().fromJson(appActiveJson, AppActive.class);
        return appActive;
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  /**
   * Returns 5 before fetchConfig has run. After that, the cast keeps only the low 32 bits of the
   * long value.
   */
  public int getCoinMax() {
    if (mFirebaseRemoteConfig == null) {
      return 5;
    }
    return (int) mFirebaseRemoteConfig.getLong(COIN_MAX);
  }

  public boolean hasLink() {
    return mFirebaseRemoteConfig.getBoolean(HAS_LINK);
  }

  public AdMod getAdMod() {
    String adModJson = mFirebaseRemoteConfig.getString("ad_mod");
    if (adModJson != null && !adModJson.isEmpty()) {
      try {
        AdMod adMod = new Gson().fromJson(adModJson, AdMod.class);
        return adMod;
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public AppMob getAppMob() {
    String appMobJson = mFirebaseRemoteConfig.getString("app_mob");
    if (appMobJson != null && !appMobJson.isEmpty()) {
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

  public String getPrivacyLink() {
    return mFirebaseRemoteConfig.getString(PRIVACY_LINK);
  }

  public String getGameFormats() {
    return mFirebaseRemoteConfig.getString("game_formats");
  }

  public String getMail() {
    return mFirebaseRemoteConfig.getString("mail");
  }

  /**
   * Reads any key the caller names.
   */
  public String getAppEnd(String value) {
    return mFirebaseRemoteConfig.getString(value);
  }

  public void setOnChangeListener(OnChangeListener onChangeListener) {
    this.onChangeListener = onChangeListener;
  }

  public String getAdRemote() {
    return mFirebaseRemoteConfig.getString(AD_REMOTE);
  }

  public String getImprovementLink() {
    return mFirebaseRemoteConfig.getString("improvement");
  }

  /**
   * Same narrowing cast as getCoinMax, but without a guard for a fetch that has not run yet.
   */
  public int getSeasonCoins() {
    return (int) mFirebaseRemoteConfig.getLong("season_coins");
  }

  public int getRewardedCoins() {
    return (int) mFirebaseRemoteConfig.getLong("rewarded_coins");
  }

  public String getHost() {
    return mFirebaseRemoteConfig.getString("host");
  }

  /**
   * Called only after a successful fetch and activation, on the main thread, through the listener
   * tied to the Activity.
   */
  public interface OnChangeListener {
    void onChange();
  }

}
