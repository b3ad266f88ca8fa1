/*
 * Shows toasts, either short or long with the given text or a fixed short error message, and does
 * nothing when the context is null.
 */
package com.dalsavia.archeryleague.main.view;

import android.content.Context;
import android.widget.Toast;

public class Inform {

    /**
     * SHORT Toast
     */
    public static void show(Context ctx, String msg) {
        if (ctx == null) return;
        // Prepending "" shows a null message as the text "null" instead of throwing.
        Toast.makeText(ctx, "" + msg, Toast.LENGTH_SHORT).show();
    }


    public static void showLong(Context ctx, String msg) {
        if (ctx == null) return;
        Toast.makeText(ctx, "" + msg, Toast.LENGTH_LONG).show();
    }

    public static void error(Context ctx) {
        if (ctx == null) return;
        Toast.makeText(ctx, "Something went wrong...", Toast.LENGTH_SHORT).show();
    }
}
