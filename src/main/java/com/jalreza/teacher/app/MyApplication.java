/*
 * Starts process-wide services when the app launches and holds static state shared across the app:
 * a disk cache and the logged-in user. onCreate makes the socket setup call, starts crash
 * reporting and MyService, then creates the cache and initialises xUtils in debug mode.
 */
package com.jalreza.teacher.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.utils.ACache;
import com.jalreza.teacher.utils.AppManager;

import org.xutils.x;

public class MyApplication extends Application {
    public static Context context;
    private static ACache aCache;
    private static LoginEntity currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        SocketConstants.is64Packet();
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        startMyService();
        // getaCache returns null until this line has run.
        aCache = ACache.get(this);
        x.Ext.init(this);
        x.Ext.setDebug(true);
    }


    private void startMyService() {
        Intent intent = new Intent();
        intent.setClass(MyApplication.this, MyService.class);
        startService(intent);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this cleanup does
        // not run on production devices.
        Log.d("MyApplication", "onTerminate");
        AppManager.getAppManager().finishAllActivity();
        super.onTerminate();
    }

    public static ACache getaCache() {
        return aCache;
    }

    /**
     * Null until setCurrentUser is called; the value is one static field shared by the whole
     * process.
     */
    public static LoginEntity getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(LoginEntity currentUser) {
        MyApplication.currentUser = currentUser;
    }
}
