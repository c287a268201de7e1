package com.jalreza.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期格式化
 */
public class DateUtils {
    /**
     * Hours, minutes and seconds: a video's length, or the time of day of a date.
     */
    public static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * Formats a length of time in milliseconds (e.g. a video's duration) with the pattern:
     * 65000 ms with TIME_FORMAT gives "00:01:05". The clock is read in GMT so the local time zone
     * does not shift it. Null gives "".
     */
    public static String convert2String(Long millis, String pattern) {
        if (millis == null) return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /**
     * Formats a date in local time. Null gives "".
     */
    public static String getFormatDate(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern).format(date);
    }
}
