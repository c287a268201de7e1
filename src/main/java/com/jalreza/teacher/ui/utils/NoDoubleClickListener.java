/*
 * Runs onNoDoubleClick only when more than 1000 ms have passed since the last accepted click.
 * Ignored clicks leave lastClickTime unchanged, and each listener instance keeps its own timer.
 */
package com.jalreza.teacher.ui.utils;

import android.icu.util.Calendar;
import android.os.Build;
import android.view.View;

import com.jalreza.teacher.utils.TimeUtil;

/**
 * 禁止重复点击
 */


public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
    	long currentTime;
        // The android.icu classes exist only from API 24 (N), so older devices read the time
        // through TimeUtil.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            currentTime = Calendar.getInstance().getTimeInMillis();
        }else{
            currentTime = TimeUtil.getCurrentTimeMillis();
        }
        
        // Strictly greater: if the last accepted click was at 5000, clicks at 5800 and 6000 are
        // ignored and one at 6001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
