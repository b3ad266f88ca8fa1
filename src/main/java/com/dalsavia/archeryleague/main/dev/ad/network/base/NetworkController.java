/*
 * Abstract base for ad network controllers. It holds the host activity, an optional stats sink
 * (AdData), the banner and native containers, and four optional callbacks that subclasses fire. A
 * caller builds a subclass, supplies containers and callbacks through the setters, then calls init
 * with a place id. Subclasses report events through updateStats and change container visibility
 * through the protected helpers. The lifecycle hooks do nothing here and exist for subclasses to
 * override.
 */
package com.dalsavia.archeryleague.main.dev.ad.network.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsavia.archeryleague.main.app.remote.stats.AdData;

public abstract class NetworkController {

    //Ad Stats
    protected AdData adData;
    protected final Activity activity;
    /**
     * Starts empty rather than null; the interstitial and rewarded controllers append it to their
     * log messages.
     */
    protected String name = "";
    //Failure
    protected boolean failed;

    //Ad Containers
    protected ViewGroup bannerContainer;
    protected FrameLayout nativeContainer;

    //Callbacks
    protected NetworkCallback networkCallback;
    protected ActionCallback actionCallback;
    protected NetworkSwitchCallback networkSwitchCallback;
    protected NetworkCloseCallback networkCloseCallback;

    public abstract boolean isInitialized();

    public abstract void init(int placeId);

    public abstract void showAd(int placeId);

    public abstract void loadAd();

    public NetworkController(Activity activity, AdData adData) {
        this.activity = activity;
        this.adData = adData;
    }

    public NetworkController(Activity activity, AdData adData, NetworkSwitchCallback networkSwitchCallback) {
        this(activity, adData);
        this.networkSwitchCallback = networkSwitchCallback;
    }

    /**
     * Must be called before a banner subclass's init, which returns early when no container is
     * set.
     */
    public void initBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void initNativeContainer(FrameLayout nativeContainer) {
        this.nativeContainer = nativeContainer;
    }

    public void onDestroy() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }


    /**
     * Returns silently when no AdData was supplied. Any exception from the stats call is printed
     * and swallowed, so a stats failure never breaks the ad callback that reported it.
     */
    public void updateStats(int placeId, int type, int network, int event) {
        if (adData == null) {
            return;
        }
        try {
            adData.updateStats(placeId, type, network, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //Callbacks

    public void setNetworkCallback(NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setNetworkSwitchCallback(NetworkSwitchCallback networkSwitchCallback) {
        this.networkSwitchCallback = networkSwitchCallback;
    }

    public void setNetworkCloseCallback(NetworkCloseCallback networkCloseCallback) {
        this.networkCloseCallback = networkCloseCallback;
    }

    //Keep internal
    protected void showBannerContainer() {
        // Unlike the native helpers, this has no null check and throws if no banner container was
        // set; MobBannerController checks for null before calling it.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    protected void hideBannerContainer() {

    }

    /**
     * Does nothing when no native container was supplied.
     */
    protected void hideNativeContainer() {
        if (nativeContainer != null) {
            nativeContainer.setVisibility(View.GONE);
        }
    }

    protected void showNativeContainer() {
        if (nativeContainer != null) {
            nativeContainer.setVisibility(View.VISIBLE);
        }
    }

    //Interfaces
    public interface NetworkCallback {
        void onAdLoaded();
    }

    public interface ActionCallback {
        /**
         * MobRewardedController always passes 1, whatever reward item the network reports.
         */
        void onAction(int reward);
    }

    public interface NetworkSwitchCallback {
        /**
         * Fired when a controller has no unit id for the place or its load fails, so the receiver
         * can try another network for the same place.
         */
        void onSwitchNetwork(int placeId);
    }

    public interface NetworkCloseCallback {
        /**
         * Fired by the interstitial when its full-screen ad is dismissed or fails to show.
         */
        void onCloseNetwork(int placeId);
    }
}
