package com.galrelio.app.com;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.2f;
    private static final float MIN_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // Positions below -1 go to the else branch and keep MIN_SCALE.
        if (position >= -1.0 && position <= 1.0) {
            // Pages closer to the centre are scaled up towards MAX_SCALE
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            // Position 0 gives 1.2, ±0.5 gives 1.1.
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Small pixel nudge toward the centre.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }

            page.setScaleY(scaleFactor);
        } else { // [-Infinity,-1) or (1,+Infinity]
            // This page is way off-screen to the left or right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
