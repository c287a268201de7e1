package com.jalreza.teacher.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取应用版本信息
 */
public class AppVersionUtils {

    /**
     * The versionCode of this installed app, as compared with the server's version.
     */
    public static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
