/*
 * Shows a banner for a place, following the remote ad configuration. show finds the place's banner
 * AdItem, merges its stored stats and asks the item for the next active network, which is started
 * and then disabled. The mob controller's switch callback re-enters showBannerNetwork, so each
 * switch request tries the next still-active network, and nothing happens once none remain.
 * initBannerContainer hands the layout to the controller.
 */
package com.dalsavia.archeryleague.main.dev.ad.holder;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.ad.AdItem;
import com.dalsavia.archeryleague.main.app.remote.ad.AdNetwork;
import com.dalsavia.archeryleague.main.app.remote.ad.AdPlace;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdStats;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.network.mob.MobBannerController;

public class BannerHolder extends AdHolder {

    /**
     * Set by each showBanner call and reused by switch callbacks for the same place; while it is
     * null, showBannerNetwork does nothing.
     */
    private AdItem adItem;

    public BannerHolder(Activity activity) {

        super(activity);

    }

    public BannerHolder(Activity activity, AppData appData, AdData adData) {

        super(activity, appData, adData);

    }

    @Override
    protected void setControllers() {

        mobController = new MobBannerController(activity, adData);
        mobController.setNetworkSwitchCallback(this::showBannerNetwork);

    }

    @Override
    protected void forceNetworkAction(int placeId, int id) {
        super.forceNetworkAction(placeId, id);

        switch (id) {
            case AdBoard.MOB_NETWORK:
                // The holder is marked loaded, and the mob controller is started for the place.
                loaded = true;
                mobController.init(placeId);
                break;
        }


    }

    private void showBanner(int placeId) {

        if (adRemote != null) {
            AdPlace adPlace = adRemote.findPlaceById(placeId);
            if (adPlace != null) {
                adItem = adPlace.findItemByType(AdBoard.TYPE_BANNER);
                if (adItem != null) {
                    // Stats are fetched under an id built from the place and the banner type, and
                    // merged into the item before it picks a network.
                    AdStats adStats = adData.getAdItemStats(AdStats.createId(placeId, AdBoard.TYPE_BANNER));
                    if (adStats != null) {
                        adItem.appendStats(adStats);
                    }

                    showBannerNetwork(placeId);
                }
            }

        }

    }

    private void showBannerNetwork(int placeId) {
        if (adItem == null) {
            return;
        }

        AdNetwork adNetwork = adItem.findNextActiveNetwork();

        if (adNetwork != null) {
            // The network is started first and only then flagged disabled on the item.
            forceNetworkAction(placeId, adNetwork.getId());
            adNetwork.setDisabled(true);
        }
    }

    /**
     * Does nothing if no controller has been built.
     */
    public void initBannerContainer(LinearLayout bannerContainer) {
        if (mobController != null) {
            mobController.initBannerContainer(bannerContainer);
        }
    }

    @Override
    public void show(int placeId) {
        // Any exception while reading the config or starting the controller is printed and
        // swallowed, so a failing banner does not propagate to the screen.
        try {
            showBanner(placeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        mobController.onDestroy();
    }
}
