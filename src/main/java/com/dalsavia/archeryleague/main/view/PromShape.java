/*
 * Sets a view's background to a flat filled GradientDrawable: a circle, a rounded rectangle with a
 * 50-pixel corner radius, or a rounded rectangle with a radius the caller chooses. A fill colour
 * of 0, which is fully transparent, is treated as unset and replaced by red for the circle and
 * white for the rectangles. A transparent fill therefore cannot be requested.
 */
package com.dalsavia.archeryleague.main.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class PromShape {
    public static void createCircle(View v, int fillColor, int borderColor) {

        if (fillColor == 0) {
            fillColor = Color.RED;
        }


        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);

        v.setBackground(drawable);
    }

    public static void createRoundedRect(View v, int fillColor, int borderColor) {
        if (fillColor == 0) {
            fillColor = Color.WHITE;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(50);
        drawable.setColor(fillColor);

        v.setBackground(drawable);
    }

    public static void createLightRoundedRect(View v, int fillColor, int borderColor, int radius) {
        if (fillColor == 0) {
            fillColor = Color.WHITE;
        }


        // A radius of 0 becomes 20 pixels, so square corners cannot be requested here.
        if (radius == 0) {
            radius = 20;
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);

        v.setBackground(drawable);
    }
}
