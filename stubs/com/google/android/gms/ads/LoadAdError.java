// Stand-in for Google Mobile Ads' LoadAdError (never raised here: every load succeeds).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
