package com.jalreza.teacher.manager;

import android.content.Context;

import com.jalreza.teacher.utils.TimeUtil;

/**
 * 服务器时间: the time countdowns are measured against. No reply carries the server's clock, so
 * this is the device clock.
 */
public class TimeManager extends BaseManager {
    private static TimeManager timeManager = new TimeManager();

    public static TimeManager instance() {
        return timeManager;
    }

    @Override
    public void doOnStart(Context context) {
    }

    @Override
    public void reset() {
    }

    /**
     * 获取服务器时间（毫秒）
     */
    public long getServiceTime() {
        return TimeUtil.getCurrentTimeMillis();
    }
}
