/*
 * Wraps the mob native controller and the frame layout it fills. Unlike the other holders, it
 * never reads the remote config: init and show both just initialize the controller for the place.
 * The controller's completion is passed on through the AdHolder callback.
 */
package com.dalsavia.archeryleague.main.dev.ad.holder;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.network.mob.MobNativeController;

public class NativeHolder extends AdHolder {

    public NativeHolder(Activity activity) {
        super(activity);
    }

    public NativeHolder(Activity activity, AppData appData, AdData adData) {
        super(activity, appData, adData);
    }

    @Override
    protected void setControllers() {

        mobController = new MobNativeController(activity, adData);
        mobController.setNetworkCallback(this::onComplete);
    }

    private void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void init(int placeId) {
        mobController.init(placeId);
    }

    @Override
    public void show(int placeId) {
        try {
            // show repeats the init call, wrapped so that any exception is printed instead of
            // thrown.
            mobController.init(placeId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        mobController.onDestroy();
    }

    /**
     * Passes the layout that the native ad is placed in to the controller.
     */
    public void initNativeContainer(FrameLayout frameLayout) {
        if (mobController != null) {
            mobController.initNativeContainer(frameLayout);
        }
    }

}
