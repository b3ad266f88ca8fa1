package com.dalsavia.archeryleague.main.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {
    private final static float MIN_SCALE = 0.70f;
    private final static float MIN_ALPHA = 0.25f;


    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) {
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 1) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;


            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);

            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);

            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else {
// This page is way off-screen to the right.
            page.setAlpha(0f);

        }


    }
}
