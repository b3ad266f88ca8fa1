/*
 * Supports debug runs of the ad code. GET_TEST_ID follows the same format and network dispatch as
 * AdBoard, but it returns one fixed test unit per format, whatever the place. initTest turns off
 * Firebase Analytics collection and registers test devices with Mobile Ads and the
 * com.facebook.ads SDK. inspectMob attaches a long-press handler that opens the Mobile Ads ad
 * inspector.
 */
package com.dalsavia.archeryleague.main.dev.ad;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdTest {

    //test ids
    private static final String MOB_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
    private static final String MOB_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";
    private static final String MOB_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110";
    private static final String MOB_NATIVE_VIDEO_TEST = "ca-app-pub-3940256099942544/1044960115";
    private static final String MOB_REWARDED_TEST = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Package-private; it returns null for a non-MOB network or an unknown type, the same way
     * AdBoard.getId does, so both id sources can be null-checked alike.
     */
    static String GET_TEST_ID(int type, int network) {
        switch (type) {
            case AdBoard.TYPE_BANNER:
                return getBanner_TEST_ID(network);
            case AdBoard.TYPE_INTERSTITIAL:
                return getInterstitial_TEST_ID(network);
            case AdBoard.TYPE_REWARDED:
                return getRewarded_TEST_ID(network);
            case AdBoard.TYPE_NATIVE:
                return getNative_TEST_ID(network);
        }

        return null;
    }

    private static String getBanner_TEST_ID(int network) {
        if (network == AdBoard.MOB_NETWORK) {
            return MOB_BANNER_TEST;
        }

        return null;
    }

    private static String getInterstitial_TEST_ID(int network) {
        if (network == AdBoard.MOB_NETWORK) {
            return MOB_INTERSTITIAL_TEST;
        }

        return null;
    }

    /**
     * Native requests get the video native test unit, not the plain native one.
     */
    private static String getNative_TEST_ID(int network) {
        if (network == AdBoard.MOB_NETWORK) {
            return MOB_NATIVE_VIDEO_TEST;
        }

        return null;
    }

    private static String getRewarded_TEST_ID(int network) {
        if (network == AdBoard.MOB_NETWORK) {
            return MOB_REWARDED_TEST;
        }

        return null;
    }

    /**
     * Firebase Analytics collection is disabled for this app instance, and the listed device is
     * then marked as a test device for later Mobile Ads requests.
     */
    public static void initTest(Activity activity) {

        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(false);

        List<String> testDevices = Arrays.asList(new String[] {"341327F6CB79E4D0C3DCCD5EE3780C1B"});
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);


        // The com.facebook.ads SDK keeps its own debug flag and test device list, separate from
        // the Mobile Ads configuration above.
        com.facebook.ads.AdSettings.setDebugBuild(true);
        ArrayList<String> audienceTestDevices = new ArrayList<String>();
        audienceTestDevices.add("7bbc702c-a774-4802-964c-22f72942fbf5");
        com.facebook.ads.AdSettings.addTestDevices(audienceTestDevices);

    }

    /**
     * A long press on the view opens the ad inspector; returning true consumes the press, so no
     * other long-click handling runs. A null view gets no listener.
     */
    public static void inspectMob(Activity activity, View view) {

        if (view != null) {
            view.setOnLongClickListener(v -> {
                MobileAds.openAdInspector(activity, adInspectorError -> {

                });
                return true;
            });
        }
    }

    public static void inspectMediation(Activity activity, View view) {
        if (view != null) {
            view.setOnLongClickListener(v -> true);
        }

    }
}
