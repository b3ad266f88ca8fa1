/*
 * Extends the ad layer with its own AppRemote, whose change listener copies remote config into
 * AppData. updateAppRemote stores game formats, host, the improvement link, coin amounts and the
 * app list, merges the remote AppDev into the local copy, runs checkAppDev and then marks the
 * config as fetched. Until that happens, onResume fetches again; after that, each resume only
 * re-runs checkAppDev. checkAppDev sends the user to the control or applock screen, or schedules
 * the new-version dialog. checkRemoteActive, left for subclasses to call, schedules at most one
 * promo dialog per call.
 */
package com.dalsavia.archeryleague.main.activity.base;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.helper.ApplockActivity;
import com.dalsavia.archeryleague.main.activity.helper.ControlActivity;
import com.dalsavia.archeryleague.main.app.AppRemote;
import com.dalsavia.archeryleague.main.app.remote.active.AppActive;
import com.dalsavia.archeryleague.main.app.remote.active.AppDev;
import com.dalsavia.archeryleague.main.app.remote.active.AppMob;
import com.dalsavia.archeryleague.main.dev.promo.RateFragment;
import com.dalsavia.archeryleague.main.dev.promo.RemoteMessageFragment;
import com.dalsavia.archeryleague.main.dev.promo.ShareFragment;
import com.dalsavia.archeryleague.main.fragment.NewVersionFragment;

public abstract class AppActivity extends AmdActivity {
    /**
     * Set only at the end of updateAppRemote, even when copying threw, so failed copies are not
     * retried on resume.
     */
    private boolean fetched;

    protected AppRemote appRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appRemote = new AppRemote(this);
        // The listener is registered before fetchConfig so a change reported by that fetch reaches
        // updateAppRemote.
        appRemote.setOnChangeListener(this::updateAppRemote);

        appRemote.fetchConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!fetched) {
            appRemote.fetchConfig();
        } else {
            checkAppDev();
        }
    }

    private void updateAppRemote() {
        try {
            appData.setGameFormats(appRemote.getGameFormats());
            appData.setHost(appRemote.getHost());
            appData.setImprovementLink(appRemote.getImprovementLink());
            appData.setSeasonCoins(appRemote.getSeasonCoins());
            appData.setRewardedCoins(appRemote.getRewardedCoins());

            fetchRemoteApps();
            // The AppDev merge runs before checkAppDev so the checks see the fresh remote flags.
            updateAppDev();
            checkAppDev();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetched = true;
    }

    /**
     * A null remote AppDev leaves the stored copy untouched. Otherwise the update, applock, active
     * and control fields are copied, and the mat flag is derived from the remote control data for
     * this package name.
     */
    private void updateAppDev() {
        AppDev local = appData.getAppDev();
        AppDev remote = appRemote.getAppDev();

        String app_name = getPackageName();

        if (remote == null) return;
        local.setUpdate(remote.getUpdate());
        local.setUpdateFrequency(remote.getUpdateFrequency());

        local.setApplock(remote.getApplock());
        local.setApplockMessage(remote.getApplockMessage());
        local.setApplockAction(remote.getApplockAction());
        local.setApplockLink(remote.getApplockLink());

        local.setActive(remote.getActive());
        local.setMat(remote.isControl(app_name));
        local.setControl(remote.getControl());

        appData.setAppDev(local);
    }

    protected void fetchRemoteApps() {
        AppMob appMob = appRemote.getAppMob();
        if (appMob != null) appData.setAppMob(appMob);
    }

    /**
     * Priority is remote message, then share, then rate; each branch saves the updated local state
     * and returns after scheduling its dialog, so one call shows at most one dialog.
     */
    protected void checkRemoteActive(){
        AppActive localActive = appData.getAppActive();
        AppActive remoteActive = appRemote.getAppActive();

        if(localActive == null || remoteActive == null) return;

        // Check Remote Message
        if(remoteActive.getRemoteMessage() != null &&
                remoteActive.getRemoteMessage().length() > 10){
            // A message longer than 10 characters is shown only when it differs from the stored
            // one. It is stored before the dialog appears, so each distinct message shows once.
            if(!remoteActive.getRemoteMessage().equals(localActive.getRemoteMessage())){
                localActive.setRemoteMessage(remoteActive.getRemoteMessage());

                new Handler().postDelayed(() -> {
                    try {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
                        RemoteMessageFragment fragment = new RemoteMessageFragment();
                        fragment.show(transaction, "RemoteMessageFragment");
                    } catch (Exception ignored) { }
                }, 1200);

                // Saved right away rather than when the dialog appears 1200 ms later, so a failed
                // show is not retried.
                appData.setAppActive(localActive);
                return;
            }
        }

        // Check Share
        int share = remoteActive.getShare();
        if(share != 0){
            // Example: stored 2 and remote 3 schedules the share dialog and stores 3; later calls
            // with remote 3 do nothing.
            if(share > localActive.getShare()){
                localActive.setShare(share);
                new Handler().postDelayed(() -> {
                    try {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
                        ShareFragment fragment = new ShareFragment();
                        fragment.show(transaction, "ShareFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1800);

                appData.setAppActive(localActive);
                return;
            }
        }

        // Check Rate
        if (localActive.getRate() > -1) {
            int rate = remoteActive.getRate();
            String message = remoteActive.getRateMessage();
            if(rate != 0){
                if(rate > localActive.getRate()){
                    localActive.setRate(rate);
                    // An empty remote message is stored as null.
                    if(message != null && !message.isEmpty()){
                        localActive.setRateMessage(message);
                    }else {
                        localActive.setRateMessage(null);
                    }

                    new Handler().postDelayed(() -> {
                        try {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
                            RateFragment fragment = new RateFragment();
                            fragment.show(transaction, "RateFragment");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 1800);

                    appData.setAppActive(localActive);
                    return;
                }
            }
        }
    }

    /**
     * The mat flag is checked before applock; either one replaces this activity through
     * startClearActivity and stops further checks.
     */
    protected void checkAppDev(){
        AppDev dev = appData.getAppDev();
        if(dev == null) return;

        if(dev.isMat()){
            startClearActivity(ControlActivity.class);
            return;
        }

        if(dev.isApplock()){
            startClearActivity(ApplockActivity.class);
            return;
        }

        if(dev.isAlertUpdate()){
            // The alert time is recorded and the due flag cleared, then saved before the dialog
            // shows 2000 ms later, so the prompt is not repeated on the next resume.
            dev.setLastAlert(System.currentTimeMillis());
            dev.setTimeForAlert(false);
            appData.setAppDev(dev);

            new Handler().postDelayed(this::showNewVersionFragment, 2000);
        }

    }

    protected void showNewVersionFragment() {
        // Because this runs after a delay, the activity may already be finishing, so the dialog is
        // skipped in that case.
        if (!isFinishing()) startFragment(new NewVersionFragment(), "NewVersionFragment");
    }
}
