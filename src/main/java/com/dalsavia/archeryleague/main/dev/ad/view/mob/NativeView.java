/*
 * Fills a native ad layout: the headline and body views are found by id, given the ad's text and
 * registered with the ad view, and setNativeAd comes last, once both views are registered.
 */
package com.dalsavia.archeryleague.main.dev.ad.view.mob;

import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeView {

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);

        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(nativeAd.getBody());
        adView.setBodyView(body);

        adView.setNativeAd(nativeAd);
    }
}
