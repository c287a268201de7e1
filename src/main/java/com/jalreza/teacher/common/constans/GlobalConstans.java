/*
 * Holds two app-wide string constants: a head picture cache path and a re-login name string.
 */
package com.jalreza.teacher.common.constans;

public class GlobalConstans {
    //头像缓存总路径
    public static final String HEAD_PIC_CACHE_PATH = "";
    public static final String RE_LOGIN_LOGIN_NAME = "reLoginName";
}
