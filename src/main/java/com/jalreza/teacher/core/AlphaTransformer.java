package com.jalreza.teacher.core;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades pages as they slide: the centred page is opaque, a neighbour one page away is at MIN_ALPHA.
 */
public class AlphaTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
