package com.jalreza.teacher.utils;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * 弹窗位置计算
 */
public class PopupWindowUtil {

    /**
     * Screen position {x, y} for a popup with this content next to the anchor: right-aligned with
     * the screen, below the anchor when there is room under it, otherwise above it.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        DisplayMetrics dm = anchorView.getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showAbove = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        int[] windowPos = new int[2];
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = showAbove ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
