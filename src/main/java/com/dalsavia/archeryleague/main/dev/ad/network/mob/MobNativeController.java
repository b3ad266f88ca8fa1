/*
 * Loads an AdMob native ad and renders it into the native container using the medium layout. init
 * builds an AdLoader for the place's unit id and starts the first request. Each delivered ad
 * destroys and replaces the previous one. Only the first delivered ad is rendered automatically;
 * after that, new ads are stored until showAd is called again. loadAd repeats the request with the
 * same loader. A load failure hides the container, sets the failed flag and asks the switch
 * callback to try another network.
 */
package com.dalsavia.archeryleague.main.dev.ad.network.mob;

import android.app.Activity;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.network.base.NetworkController;
import com.dalsavia.archeryleague.main.dev.ad.view.mob.NativeView;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MobNativeController extends NetworkController {

    private NativeAd ad;
    private AdLoader adLoader;
    /**
     * Set by the first showAd call and never reset, so afterwards the load callback stops
     * rendering new ads on its own.
     */
    private boolean show;

    public MobNativeController(Activity activity, AdData adData) {
        super(activity, adData);
    }

    public MobNativeController(Activity activity, AdData adData, NetworkSwitchCallback networkSwitchCallback) {
        super(activity, adData, networkSwitchCallback);
    }

    @Override
    public void init(int placeId) {
        String id = AdBoard.getId(AdBoard.TYPE_NATIVE, AdBoard.MOB_NETWORK, placeId);
        if (id != null) {
            adLoader = new AdLoader.Builder(activity, id)
                .forNativeAd(nativeAd -> {
                    // Destroys the ad being replaced, so only the current ad holds native
                    // resources.
                    if (ad != null)
                        ad.destroy();
                    ad = nativeAd;
                    if (!show) {
                        // showAd sets show to true, so this automatic render happens at most once.
                        showAd(placeId);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        hideNativeContainer();
                        // Sets the base class flag, which is never cleared; after that, showAd
                        // only logs, even if a later load succeeds.
                        failed = true;
                        if (networkSwitchCallback != null) {
                            networkSwitchCallback.onSwitchNetwork(placeId);
                        }
                        Firelog.log(activity, "E003", "MOB Error Native", "AdMob");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        // An opened ad is what counts as a click in stats; onAdClicked only logs.
                        updateStats(placeId, AdBoard.TYPE_NATIVE, AdBoard.MOB_NETWORK, AdBoard.ACTION_CLICK);
                        Firelog.log(activity, "D003", "MOB Opened Native", "AdMob");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        hideNativeContainer();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Firelog.log(activity, "C003", "MOB Click Native", "AdMob");
                    }
                })
                .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void showAd(int placeId) {
        show = true;
        // Needs both a loaded ad and a container from initNativeContainer. If showAd runs before
        // the ad arrives, only the flag is set, and the ad that arrives later is not rendered
        // until showAd is called again.
        if (ad != null && nativeContainer != null) {
            if (!failed) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.layout_ad_native_medium, null);
                NativeView.populateNativeAdView(ad, adView);
                // Replaces any previously rendered ad view instead of stacking views.
                nativeContainer.removeAllViews();
                nativeContainer.addView(adView);
                showNativeContainer();
                updateStats(placeId, AdBoard.TYPE_NATIVE, AdBoard.MOB_NETWORK, AdBoard.ACTION_SHOW);
                Firelog.log(activity, "A009", "MOB Show Native", "AdMob");
            } else {
                Firelog.log(activity, "Q009", "MOB Show Native ", "AdMob");
            }
        }
    }

    @Override
    public void loadAd() {
        // Does nothing when init found no unit id and so built no loader.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the current native ad, if any.
        if (ad != null)
            ad.destroy();
    }

}
