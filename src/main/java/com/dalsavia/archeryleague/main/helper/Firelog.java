/*
 * Sends a Firebase Analytics SELECT_CONTENT event whose item id, item name and content type come
 * from the three string arguments. One overload takes an existing FirebaseAnalytics instance and
 * does nothing when it is null; the other gets the instance from a Context. Both swallow any
 * exception from logEvent, so logging never interrupts the caller.
 */
package com.dalsavia.archeryleague.main.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Firelog {

    public static void log( FirebaseAnalytics firebaseAnalytics, String id, String item, String action) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);

        if (firebaseAnalytics != null) {
            try {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Gets the shared instance on every call, so the caller needn't hold one.
     */
    public static void log(Context context, String id, String item, String action) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);
        try {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception ignored) {

        }
    }
}
