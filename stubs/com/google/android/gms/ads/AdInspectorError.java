// Stand-in for Google Mobile Ads' AdInspectorError (never raised here).
package com.google.android.gms.ads;

public class AdInspectorError {
}
