/*
 * Shows a rewarded ad for a place from the remote configuration. show resolves the place's
 * rewarded AdItem, merges its stored stats and starts the next active network; when none is
 * active, the AdHolder callback fires at once. Any action the mob controller reports reaches the
 * ActionCallback as ACTION_SHOW, whatever type the controller passed. Lifecycle events are
 * forwarded to the controller, and because init is empty, the controller is first initialized by
 * show.
 */
package com.dalsavia.archeryleague.main.dev.ad.holder;

import android.app.Activity;

import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.ad.AdItem;
import com.dalsavia.archeryleague.main.app.remote.ad.AdNetwork;
import com.dalsavia.archeryleague.main.app.remote.ad.AdPlace;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdStats;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.network.mob.MobRewardedController;

public class RewardedHolder extends AdHolder {

    /**
     * Replaced on each show that finds a rewarded item for the place.
     */
    private AdItem adItem;

    public RewardedHolder(Activity activity) {
        super(activity);
    }

    public RewardedHolder(Activity activity, AppData appData, AdData adData) {
        super(activity, appData, adData);
    }

    @Override
    protected void setControllers() {

        mobController = new MobRewardedController(activity, adData);
        mobController.setNetworkCallback(this::onComplete);

        mobController.setActionCallback(type -> {
            if (actionCallback != null) {
                actionCallback.onAction(AdBoard.ACTION_SHOW);
            }
        });
    }

    private void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void show(int placeId) {

        try {
            // Exceptions are printed and dropped rather than passed to the caller.
            showRewarded(placeId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showRewarded(int placeId, boolean force) {

        if (adRemote != null) {
            AdPlace adPlace = adRemote.findPlaceById(placeId);
            if (adPlace != null) {
                adItem = adPlace.findItemByType(AdBoard.TYPE_REWARDED);
                if (adItem != null) {
                    // When the place has no rewarded item, neither the controller nor the
                    // completion callback is invoked.
                    AdStats adStats = adData.getAdItemStats(AdStats.createId(placeId, AdBoard.TYPE_REWARDED));
                    if (adStats != null) {
                        adItem.appendStats(adStats);
                    }

                    rewardedNetwork(placeId, force);
                }
            }

        }


    }

    private void rewardedNetwork(int placeId, boolean force) {

        if (adItem == null) {
            return;
        }

        // Unlike the banner and interstitial holders, this holder leaves the chosen network
        // enabled.
        AdNetwork adNetwork = adItem.findNextActiveNetwork();

        if (adNetwork != null) {
            forceNetworkAction(placeId, adNetwork.getId());
        } else {
            onComplete();
        }
    }

    @Override
    protected void forceNetworkAction(int placeId, int id) {
        super.forceNetworkAction(placeId, id);
        switch (id) {
            case AdBoard.MOB_NETWORK:
                // Rewarded ads start by initializing the controller with the place; there is no
                // separate load step as in the interstitial holder.
                mobController.init(placeId);
                break;

        }

    }

    @Override
    public void onResume() {
        // The base hook runs first and does nothing; the event then goes to the controller.
        super.onResume();
        if (mobController != null) {
            mobController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mobController != null) {
            mobController.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mobController != null) {
            mobController.onDestroy();
        }

    }

    @Override
    public void init(int placeId) {

    }
}
