package com.jalreza.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Epoch milliseconds as local "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTimeFromMillisecond(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millisecond));
    }

    /**
     * Epoch milliseconds as local "yyyy-MM-dd HH:mm" (no seconds).
     */
    public static String getDateTimeFromMillisecond2(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millisecond));
    }

    /**
     * A length of time as "HH:MM:SS", e.g. 3909000 ms gives "01:05:09". Negative counts as 0.
     */
    public static String getHours(long millisecond) {
        long seconds = Math.max(0, millisecond) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A video's length in milliseconds (as text) as "mm:ss", or "HH:mm:ss" from one hour on.
     * Text that is not a number counts as 0.
     */
    public static String getTimeFromMillisecond(String millisecond) {
        long seconds = parse(millisecond) / 1000;
        if (seconds >= 3600) {
            return getHours(seconds * 1000);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A countdown in milliseconds (as text) as "HH:mm:ss".
     */
    public static String getTimeFromMillisecond2(String millisecond) {
        return getHours(parse(millisecond));
    }

    private static long parse(String millisecond) {
        try {
            return Long.parseLong(millisecond.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
