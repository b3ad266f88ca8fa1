/*
 * Abstract activity layer that creates banner, interstitial, native and rewarded ad holders on
 * creation and gives subclasses protected helpers to show each kind. Showing an interstitial or
 * rewarded ad first raises a wait dialog, which those holders' callbacks dismiss; both paths run
 * only while the active flag is set, which happens between onStart and onStop. Ad pacing uses an
 * AdMod read from remote config, or a default one, together with a counter in AppData that
 * incrementMod advances and isInterstitialTime tests. The lifecycle overrides pass resume and
 * pause to the rewarded holder, and destroy to the banner, interstitial and rewarded holders.
 */
package com.dalsavia.archeryleague.main.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.AppRemote;
import com.dalsavia.archeryleague.main.app.remote.ad.AdMod;
import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.holder.BannerHolder;
import com.dalsavia.archeryleague.main.dev.ad.holder.InterstitialHolder;
import com.dalsavia.archeryleague.main.dev.ad.holder.NativeHolder;
import com.dalsavia.archeryleague.main.dev.ad.holder.RewardedHolder;
import com.dalsavia.archeryleague.main.fragment.WaitFragment;
import com.dalsavia.archeryleague.main.helper.Connection;

public abstract class AmdActivity extends BaseActivity {
    /**
     * True only between onStart and onStop, so ads are not shown while the activity is off screen.
     */
    private boolean active = false;
    private AdMod adMod;
    protected AppData appData;
    protected BannerHolder bannerHolder;
    protected InterstitialHolder interstitialHolder;
    protected NativeHolder nativeHolder;
    protected RewardedHolder rewardedHolder;
    private WaitFragment waitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = AppData.getInstance(getApplicationContext());
        AdData adData = AdData.getInstance(getApplicationContext());

        waitFragment = new WaitFragment();
        adMod = appData.getAdMod();

        // Runs after appData is assigned because fetchRemoteConfig writes the fetched AdMod back
        // into it; the value read just above is kept if the fetch yields nothing stored.
        fetchRemoteConfig();

        bannerHolder = new BannerHolder(this, appData, adData);
        interstitialHolder = new InterstitialHolder(this, appData, adData);
        // Both full-screen holders dismiss the wait dialog through this callback when they are
        // done.
        interstitialHolder.setCallback(this::hideWaitFragment);
        nativeHolder = new NativeHolder(this, appData, adData);
        rewardedHolder = new RewardedHolder(this, appData, adData);
        rewardedHolder.setCallback(this::hideWaitFragment);
        rewardedHolder.setActionCallback(this::onRewarded);
    }

    /**
     * The active check runs when the delayed task fires, not when it is posted, so an activity
     * stopped during the adMod delay shows no dialog and no ad.
     */
    protected void interstitialate(int place) {
        try {
            new Handler().postDelayed(() -> {
                if (active) {
                    showWaitFragment();
                    interstitialHolder.show(place);
                }
            }, adMod.getDelay());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that the rewarded holder calls with an action code; subclasses override it to
     * grant the reward.
     */
    protected void onRewarded(int action) {

    }

    protected void showBanner(int place) {
        try {
            bannerHolder.show(place);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showNative(int place) {
        try {
            nativeHolder.show(place);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showRewarded(int place, int mode) {
        try {
            if (active) {
                showWaitFragment();
                // The mode is set before show so the holder has it when the reward fires.
                rewardedHolder.setMode(mode);
                rewardedHolder.show(place);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the layout has no banner_container view or the holder is missing, so
     * screens without a banner slot can call it safely.
     */
    protected void initBannerContainer() {
        LinearLayout container = findViewById(R.id.banner_container);
        if (bannerHolder != null && container != null) {
            bannerHolder.initBannerContainer(container);
        }
    }

    protected void initNativeContainer() {
        FrameLayout container = findViewById(R.id.native_ad_holder);
        if (nativeHolder != null && container != null) {
            nativeHolder.initNativeContainer(container);
        }
    }

    /**
     * Reads whatever the AppRemote holds immediately after fetchConfig; a null AdMod falls back to
     * a fresh default that is used locally but not saved into appData.
     */
    protected void fetchRemoteConfig() {
        AppRemote appRemote = new AppRemote(this);
        appRemote.fetchConfig();
        try {
            adMod = appRemote.getAdMod();
            if(adMod == null){
                adMod = new AdMod();
            }else {
                appData.setAdMod(adMod);
            }

            appData.setAdRemote(appRemote.getAdRemote());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void incrementMod() {
        try {
            int ModNo = appData.getMod();
            appData.setMod(ModNo + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with a counter of 6 and adMod.getMod() of 3, 6 % 3 is 0, so the counter becomes 7
     * and true is returned; the next check at 7 is false. A counter of 0 never triggers, and a
     * divisor of 0 throws inside the try, which yields false.
     */
    protected boolean isInterstitialTime() {
        if(adMod == null){
            adMod = new AdMod();
        }
        try {
            int ModNo = appData.getMod();
            if (ModNo != 0 && (ModNo % adMod.getMod() == 0)) {
                appData.setMod(ModNo + 1);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Skipped if the dialog is already added or visible, and also when there is no connection,
     * because no ad would arrive to dismiss it.
     */
    private void showWaitFragment() {
        if (waitFragment != null && !waitFragment.isAdded() && !waitFragment.isVisible()) {
            try {
                if (!new Connection(this).checkConnection()) return;
                waitFragment.show(getSupportFragmentManager(), "WaitFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideWaitFragment() {
        if (waitFragment != null) {
            try {
                // Any exception from dismissing a dialog that is not showing is printed and
                // ignored.
                waitFragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rewardedHolder != null) {
            rewardedHolder.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rewardedHolder != null) {
            rewardedHolder.onPause();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerHolder != null) {
            bannerHolder.onDestroy();
        }

        if (interstitialHolder != null) {
            interstitialHolder.onDestroy();
        }

        if (rewardedHolder != null) {
            rewardedHolder.onDestroy();
        }
    }

}
