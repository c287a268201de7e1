/*
 * Maps a gravity and a direction to a slide animation resource. Only Gravity.BOTTOM has
 * animations; every other gravity returns -1, so callers must check before using the value as a
 * resource id.
 */
package com.jalreza.teacher.ui.pickerview;

import android.view.Gravity;

import com.jalreza.teacher.R;

/**
 * 滚轮动画
 */

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int res;
        switch (gravity) {
            case Gravity.BOTTOM:
                res = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            default:
                res = INVALID;
                break;
        }
        return res;
    }
}
