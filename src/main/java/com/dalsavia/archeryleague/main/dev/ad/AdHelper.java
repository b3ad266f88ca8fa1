/*
 * Starts the Google Mobile Ads SDK from an application context; any exception is printed and
 * swallowed, so the caller never sees an initialization failure.
 */
package com.dalsavia.archeryleague.main.dev.ad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdHelper {

    public interface Callback {
        void onAction();
    }

    public static void init(Context appContext) {
        try {
            MobileAds.initialize(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initMoPub(Activity activity, Callback callback) {

    }
}
