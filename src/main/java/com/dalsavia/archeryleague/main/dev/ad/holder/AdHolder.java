/*
 * Base for the per-format ad holders an activity drives. Both constructors fill the shared
 * AppData, AdData and AdRemote fields and then call setControllers. Each subclass therefore builds
 * its network controller during construction, before its own field initializers and constructor
 * body run. The lifecycle, init and show methods here do nothing, so a subclass overrides only
 * what its format needs.
 */
package com.dalsavia.archeryleague.main.dev.ad.holder;

import android.app.Activity;

import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.remote.ad.AdRemote;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.network.base.NetworkController;

public abstract class AdHolder {

    public interface Callback {
        void onComplete();
    }

    public interface ActionCallback {
        void onAction(int type);
    }

    protected final Activity activity;
    protected AdData adData;
    AdRemote adRemote;
    protected AppData appData;
    NetworkController mobController;
    protected Callback callback;
    protected ActionCallback actionCallback;
    boolean loaded;

    private int mode;

    AdHolder(Activity activity) {
        this.activity = activity;

        // The application context is used for the shared singletons, so they do not hold on to
        // this activity.
        appData = AppData.getInstance(activity.getApplicationContext());
        adData = AdData.getInstance(activity.getApplicationContext());

        adRemote = appData.getAdRemote();

        setControllers();
    }

    /**
     * Lets callers inject already-loaded AppData and AdData instead of using the singletons.
     */
    AdHolder(Activity activity, AppData appData, AdData adData) {
        this.activity = activity;

        this.appData = appData;
        this.adData = adData;
        adRemote = appData.getAdRemote();

        setControllers();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Subclasses must assign mobController here; the lifecycle overrides in the format holders
     * call it without a null check.
     */
    protected abstract void setControllers();


    public void init(int placeId) {

    }

    public void show(int placeId) {

    }

    public void onStop() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    /**
     * Hook that the format holders override to start the network whose id was picked from the
     * remote config; the base does nothing for any id.
     */
    protected void forceNetworkAction(int placeId, int id) {

    }


}
