// Stand-in for Google Mobile Ads' AdError (never raised here: every show succeeds).
package com.google.android.gms.ads;

public class AdError {
}
