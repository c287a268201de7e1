// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), written for this project. The real
// one sends crash reports to Tencent's servers; this app contacts no outside host, so initCrashReport
// is a no-op and no crash is reported anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
