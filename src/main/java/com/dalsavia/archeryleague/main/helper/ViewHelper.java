/*
 * Styles views: a rounded rectangle background, a filled promotion circle, two-letter initials
 * inside an outlined circle, and a zone-to-colour lookup. Colour strings may come with or without
 * a leading "#", which is added when missing before Color.parseColor. A parse error is caught and
 * printed, so the view can be left with its text set but no new shape.
 */
package com.dalsavia.archeryleague.main.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dalsavia.archeryleague.main.view.PromShape;
import com.dalsavia.archeryleague.main.view.Shape;
import com.dalsavia.archeryleague.tournament.model.Team;

public class ViewHelper {

    public static void createRoundedRect(View view, @ColorInt int color, int stroke) {
        // A colour of 0 means none given and falls back to white, so fully transparent black
        // cannot be requested here.
        int backColor = Color.WHITE;
        if(color != 0)
            backColor = color;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, so the same value looks less rounded on denser screens.
        gradientDrawable.setCornerRadius(50f);
        gradientDrawable.setColor(backColor);
        view.setBackground(gradientDrawable);
    }

    public static void setPromotionBackground(TextView position, String color){
        try {
            if (color != null) {
                // "ff8800" and "#ff8800" give the same colour; an unparsable value throws and is
                // caught below.
                if (color.contains("#")) {
                    position.setTextColor(Color.WHITE);
                    PromShape.createCircle(position, Color.parseColor(color), 0);
                }else{
                    position.setTextColor(Color.WHITE);
                    PromShape.createCircle(position, Color.parseColor("#"+color), 0);
                }
            } else {
                PromShape.createCircle(position, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public static String getPotColor(int zone) {
        // Only zones 1 to 4 have their own colour; 0, negative values and anything above 4 get
        // grey.
        switch (zone) {
            case 4:
                return "#ff0000";
            case 3:
                return "#fc7400";
            case 2:
                return "#0080ff";
            case 1:
                return "#4de600";
            default:
                return "#c8c8c8";
        }
    }

    public static void setIcon(TextView icon, Team team){
        if (team != null) {
            // At least two characters are needed for substring(0, 2): "Lions" gives "Li", and a
            // one-character name leaves the icon unchanged.
            if (team.getName() != null && team.getName().length() > 1) {
                try {
                    icon.setText(team.getName().substring(0, 2));
                    if (team.getColor() != null) {
                        if (team.getColor().contains("#")) {
                            icon.setTextColor(Color.WHITE);
                            // The circle is filled with the team colour and has a white outline of
                            // width 3.
                            Shape.createCircle(icon, Color.parseColor(team.getColor()), Color.WHITE, 3);
                        }else{
                            icon.setTextColor(Color.WHITE);
                            Shape.createCircle(icon, Color.parseColor("#"+team.getColor()), Color.WHITE, 3);
                        }
                    } else {
                        icon.setTextColor(Color.WHITE);
                        Shape.createCircle(icon, 0, Color.WHITE, 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setShortcut(TextView icon, String name, String hex) {
        if (name != null && name.length() > 1) {
            try {
                icon.setText(name.substring(0, 2));
                if (hex != null) {
                    // Unlike setIcon, the hex colours the text and the outline while the fill is
                    // passed as 0.
                    if (hex.contains("#")) {
                        icon.setTextColor(Color.parseColor(hex));
                        Shape.createCircle(icon, 0, Color.parseColor(hex), 3);
                    }else{
                        icon.setTextColor(Color.parseColor("#"+hex));
                        Shape.createCircle(icon, 0, Color.parseColor("#"+hex), 3);
                    }
                } else {
                    Shape.createCircle(icon, 0, 0, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
