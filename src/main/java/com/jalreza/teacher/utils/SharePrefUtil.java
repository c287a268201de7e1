/*
 * Wraps one private preferences file in typed save and get helpers. saveObj and getObj store
 * objects in the string slot: they serialize with Java object streams and Base64-encode the bytes,
 * so getString on an object key reads back that text. Every save and remove commits with apply, so
 * readers in this process see the change at once while the disk write happens later.
 */
package com.jalreza.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences工具类
 * All values live in one preferences file of the app. Objects (Serializable) are stored as
 * Base64 text of their serialized form.
 */
public class SharePrefUtil {
    private static final String FILE_NAME = "share_data";
    /**
     * Each create call makes a new wrapper, but all of them open the same file by name, so a value
     * saved through one is read through any other.
     */
    private final SharedPreferences sp;

    private SharePrefUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharePrefUtil create(Context context) {
        return new SharePrefUtil(context);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * The object must be Serializable; null removes the key.
     */
    public void saveObj(String key, Object obj) {
        if (obj == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // NO_WRAP keeps the text on one line and must match the flag getObj decodes with.
            saveString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write, such as an object that is not serializable, removes the key so an
            // older value does not stay behind under it.
            remove(key);
        }
    }

    /**
     * The stored object, or null when none is stored or it cannot be read back.
     */
    public Object getObj(String key) {
        String text = sp.getString(key, null);
        if (text == null) return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
