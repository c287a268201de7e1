package com.jalreza.teacher.utils;

import android.util.Log;

/**
 * 日志工具类（基于android.util.Log）
 * The tag is the class's simple name. A message with a % is a String.format pattern for the
 * arguments ("errorCode:%s"); otherwise the arguments are appended after it.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void d(String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public void i(String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public void w(String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public void e(String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(msg);
        if (msg != null && msg.contains("%")) {
            try {
                return String.format(msg, args);
            } catch (Exception ignored) {
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
