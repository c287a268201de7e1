package com.jalreza.teacher.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64编码/解码（用于本地保存的密码）
 */
public class Base64Utils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Encodes the UTF-8 bytes of the text, on one line. Null gives null.
     */
    public static String getBase64(String str) {
        if (str == null) return null;
        return Base64.encodeToString(str.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Reverses getBase64. Null gives null; text that is not Base64 gives "".
     */
    public static String getFromBase64(String str) {
        if (str == null) return null;
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
