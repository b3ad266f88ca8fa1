/*
 * Loads an AdMob interstitial for a place and shows it as soon as it arrives. init only stores the
 * place id, so it must run before loadAd, which looks up the unit id and starts the request. The
 * load callback stores the ad, shows it and notifies the network callback. A missing id or failed
 * load asks the switch callback to try another network. Dismissing the ad, or a failure to show
 * it, fires the close callback.
 */
package com.dalsavia.archeryleague.main.dev.ad.network.mob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.network.base.NetworkController;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MobInterstitialController extends NetworkController {

    private int placeId;
    private InterstitialAd interstitialAd;
    /**
     * Hides the base class's failed field. Once a load fails it is never reset, so later
     * successful loads on this instance store the ad but don't show it.
     */
    private boolean failed;

    public MobInterstitialController(Activity context, AdData adData) {
        super(context, adData);
    }

    @Override
    public void init(int placeId) {
        this.placeId = placeId;
    }

    @Override
    public boolean isInitialized() {
        // Reports ready whether or not init or loadAd has run.
        return true;
    }

    @Override
    public void showAd(int placeId) {
        // Does nothing when no ad is loaded or the loaded one was already shown.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown, so the same ad can't be shown twice; a fresh loadAd is
                    // needed.
                    interstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (networkCloseCallback != null)
                        networkCloseCallback.onCloseNetwork(placeId);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (networkCloseCallback != null)
                        networkCloseCallback.onCloseNetwork(placeId);
                }
            });
            interstitialAd.show(activity);
        }
    }

    @Override
    public void loadAd() {
        // Uses the place id saved by init; before init that id is 0.
        String id = AdBoard.getId(AdBoard.TYPE_INTERSTITIAL, AdBoard.MOB_NETWORK, placeId);
        if (id != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, id, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                    interstitialAd = mInterstitialAd;
                    if (!failed) {
                        showAd(placeId);
                        // The show is counted right after show is requested, not when the ad
                        // actually appears on screen.
                        updateStats(placeId, AdBoard.TYPE_INTERSTITIAL, AdBoard.MOB_NETWORK, AdBoard.ACTION_SHOW);
                        Firelog.log(activity, "A001", "MOB Show Interstitial " + name, "AdMob");
                    } else {
                        Firelog.log(activity, "Q001", "MOB Show Interstitial " + name, "AdMob");
                    }
                    // Fires whether or not the ad was shown.
                    if (networkCallback != null)
                        networkCallback.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                    failed = true;
                    if (networkSwitchCallback != null) {
                        networkSwitchCallback.onSwitchNetwork(placeId);
                    }
                    Firelog.log(activity, "E001", "MOB Error Interstitial " + name, "AdMob");
                }
            });
        } else if (networkSwitchCallback != null) {
            // With no unit id, the switch happens at once, without any request.
            networkSwitchCallback.onSwitchNetwork(placeId);
        }
    }

}
