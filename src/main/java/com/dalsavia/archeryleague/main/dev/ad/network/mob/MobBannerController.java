/*
 * Shows an AdMob adaptive banner in the container supplied through initBannerContainer. init looks
 * up the unit id for the place, builds an AdView sized to the screen width, replaces the
 * container's children with it and starts a load. On success the listener makes the container
 * visible and records a show; on failure it asks the switch callback to try another network.
 * showAd and loadAd are empty and isInitialized reports false, so init does all the work.
 */
package com.dalsavia.archeryleague.main.dev.ad.network.mob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalsavia.archeryleague.main.app.remote.stats.AdData;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.dev.ad.network.base.NetworkController;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class MobBannerController extends NetworkController {

    public MobBannerController(Activity activity, AdData adData) {
        super(activity, adData);
    }

    @Override
    public void init(int placeId) {
        // Precondition: initBannerContainer must run first; otherwise init does nothing at all.
        if (bannerContainer == null)
            return;
        String id = AdBoard.getId(AdBoard.TYPE_BANNER, AdBoard.MOB_NETWORK, placeId);
        // With no unit id for this place, nothing is shown, and unlike a failed load, no network
        // switch is requested.
        if (id != null) {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(id);
            // Clears any earlier banner, so repeated init calls replace the ad view instead of
            // stacking them.
            bannerContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bannerContainer.addView(mAdView, params);
            showBanner(mAdView, placeId);
        }
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void showAd(int placeId) {

    }

    @Override
    public void loadAd() {

    }

    private void showBanner(AdView mAdView, int placeId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Firelog.log(activity, "C003", "MOB Click Banner", "AdMob");
            }

            @Override
            public void onAdClosed() {
                if (bannerContainer != null)
                    hideBannerContainer();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The base hideBannerContainer has an empty body, so a failed banner leaves the
                // container's visibility as it was.
                if (bannerContainer != null)
                    hideBannerContainer();
                if (networkSwitchCallback != null) {
                    networkSwitchCallback.onSwitchNetwork(placeId);
                }
                Firelog.log(activity, "E003", "MOB Error Banner", "AdMob");
            }

            @Override
            public void onAdOpened() {
                // An opened banner is what counts as a click in stats; onAdClicked above only
                // logs.
                updateStats(placeId, AdBoard.TYPE_BANNER, AdBoard.MOB_NETWORK, AdBoard.ACTION_CLICK);
                Firelog.log(activity, "D003", "MOB Opened Banner", "AdMob");
            }

            @Override
            public void onAdLoaded() {
                // AdMob calls onAdLoaded for every successful load of this view, so each load
                // records one show.
                if (bannerContainer != null) {
                    showBannerContainer();
                    updateStats(placeId, AdBoard.TYPE_BANNER, AdBoard.MOB_NETWORK, AdBoard.ACTION_SHOW);
                    Firelog.log(activity, "A003", "MOB Show Banner", "AdMob");
                }
            }
        });
    }

    /**
     * Converts the display width from pixels to density-independent pixels and asks AdMob for an
     * anchored adaptive banner of that width in the current orientation. For example, 1080 px at
     * density 2.625 gives 411 dp. Any exception falls back to the fixed SMART_BANNER size.
     */
    private AdSize getAdSize() {
        try {
            // Determine the screen width to use for the ad width.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The cast truncates, so 411.43 dp becomes 411.
            int adWidth = (int) (widthPixels / density);

            // Get adaptive ad size and return for setting on the ad view.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return AdSize.SMART_BANNER;
    }
}
