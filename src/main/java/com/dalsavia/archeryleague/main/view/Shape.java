/*
 * Sets a view's background to a filled oval with a border, and replaces a zero fill or border
 * colour with the same fixed hex colour.
 */
package com.dalsavia.archeryleague.main.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class Shape {
    public static void createCircle(View v, int fillColor, int borderColor, int stroke) {

        if (fillColor == 0) {
            fillColor = Color.parseColor("#0D1930");
        }
        if (borderColor == 0) {
            borderColor = Color.parseColor("#0D1930");
        }

        // Stroke width is in pixels; 0 would draw no border, so it becomes 4.
        if (stroke == 0) {
            stroke = 4;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        drawable.setStroke(stroke, borderColor);

        v.setBackground(drawable);
    }
}
