/*
 * Shows an interstitial for a place and tells the AdHolder callback when the flow ends. show
 * resolves the place's interstitial AdItem from the remote config and picks the next active
 * network, which is disabled before it is started. The callback fires when no item is found or no
 * active network remains. The mob controller reports completion through onComplete and asks for a
 * fallback through interstitialateNetwork. init must run for the place first, because
 * loadMobInterstitial loads only once the controller reports that it is initialized.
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
import com.dalsavia.archeryleague.main.dev.ad.network.mob.MobInterstitialController;

public class InterstitialHolder extends AdHolder {

    /**
     * Holds the item for the current place so that switch callbacks can keep drawing networks from
     * it.
     */
    private AdItem adItem;

    public InterstitialHolder(Activity activity) {
        super(activity);
    }

    public InterstitialHolder(Activity activity, AppData appData, AdData adData) {
        super(activity, appData, adData);
    }

    @Override
    protected void setControllers() {

        mobController = new MobInterstitialController(activity, adData);
        mobController.setNetworkCallback(this::onComplete);
        mobController.setNetworkSwitchCallback(this::interstitialateNetwork);
    }

    @Override
    protected void forceNetworkAction(int placeId, int id) {
        super.forceNetworkAction(placeId, id);
        switch (id) {
            case AdBoard.MOB_NETWORK:
                loadMobInterstitial();
                break;

        }

    }

    private void showInterstitial(int placeId) {

        if (adRemote != null) {
            AdPlace adPlace = adRemote.findPlaceById(placeId);
            if (adPlace != null) {
                adItem = adPlace.findItemByType(AdBoard.TYPE_INTERSTITIAL);
                if (adItem != null) {
                    AdStats adStats = adData.getAdItemStats(AdStats.createId(placeId, AdBoard.TYPE_INTERSTITIAL));
                    if (adStats != null) {
                        adItem.appendStats(adStats);
                    }

                    interstitialateNetwork(placeId);
                }
            }

        }
        // Covers the missing-config paths: without an item, the caller is still told the
        // interstitial flow is over and can continue.
        if (adItem == null) onComplete();


    }

    private void interstitialateNetwork(int placeId) {

        if (adItem == null) {
            return;
        }

        AdNetwork adNetwork = adItem.findNextActiveNetwork();

        if (adNetwork != null) {
            // The network is disabled before the controller starts, so it is already flagged if a
            // switch callback re-enters this method.
            adNetwork.setDisabled(true);
            forceNetworkAction(placeId, adNetwork.getId());
        } else {
            // No active network is left, so the flow ends and the caller is told.
            onComplete();
        }
    }

    private void loadMobInterstitial() {
        // When the controller is not initialized, nothing loads and no callback fires from here.
        if (mobController.isInitialized()) {
            mobController.loadAd();
        }

    }

    private void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void init(int placeId) {
        // Prepares the controller for the place ahead of show.
        mobController.init(placeId);


    }

    @Override
    public void show(int placeId) {
        try {
            showInterstitial(placeId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        // Lifecycle events go straight to the controller; setControllers assigns it during
        // construction, so these calls have no null check.
        mobController.onPause();

    }

    @Override
    public void onStop() {
        mobController.onStop();

    }

    @Override
    public void onResume() {
        mobController.onResume();

    }

    @Override
    public void onDestroy() {
        mobController.onDestroy();
    }

}
