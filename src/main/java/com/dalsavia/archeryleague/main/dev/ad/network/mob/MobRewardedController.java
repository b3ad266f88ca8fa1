/*
 * Loads an AdMob rewarded ad in init and shows it as soon as it loads, reporting any earned reward
 * through the action callback. A missing unit id or a failed load asks the switch callback to try
 * another network. A successful load notifies the network callback, records a show and then
 * displays the ad. loadAd is empty, so each new ad needs another init call.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MobRewardedController extends NetworkController {

    private RewardedAd rewardedAd;

    public MobRewardedController(Activity activity, AdData adData) {
        super(activity, adData);
    }

    @Override
    public void init(int placeId) {
        String id = AdBoard.getId(AdBoard.TYPE_REWARDED, AdBoard.MOB_NETWORK, placeId);
        // With no unit id, control passes straight to the switch callback, and no request is made.
        if (id == null) {
            if (networkSwitchCallback != null) {
                networkSwitchCallback.onSwitchNetwork(placeId);
            }
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, id, adRequest,
            new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    if (networkSwitchCallback != null) {
                        networkSwitchCallback.onSwitchNetwork(placeId);
                    }
                    Firelog.log(activity, "E007", "MOB Error Rewarded " + name, "AdMob");
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                    if (networkCallback != null) {
                        networkCallback.onAdLoaded();
                    }
                    // The show is counted at load time, before showAd runs, so it is recorded even
                    // if the ad then fails to display.
                    updateStats(placeId, AdBoard.TYPE_REWARDED, AdBoard.MOB_NETWORK, AdBoard.ACTION_SHOW);
                    Firelog.log(activity, "A007", "MOB Show Rewarded " + name, "AdMob");
                    showAd(placeId);
                }
            });
    }

    @Override
    public boolean isInitialized() {
        // Always reports not initialized, even while an ad is loaded.
        return false;
    }

    @Override
    public void showAd(int placeId) {
        // Does nothing when no ad is loaded or the loaded one was already shown.
        if (rewardedAd == null) {
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad is shown, so it can't be shown a second time.
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedAd = null;
            }
        });
        // Ignores the reward item's type and amount: it always reports 1 to the action callback,
        // then records a rewarded event.
        rewardedAd.show(activity, rewardItem -> {
            if (actionCallback != null) {
                actionCallback.onAction(1);
            }
            updateStats(placeId, AdBoard.TYPE_REWARDED, AdBoard.MOB_NETWORK, AdBoard.ACTION_REWARDED);
            Firelog.log(activity, "R007", "MOB Reward Rewarded " + name, "AdMob");
        });
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
