package com.jalreza.teacher.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

import customview.ConfirmDialog;

/**
 * 应用更新
 * Built fluently from the server's update reply: when the server's version is newer than this
 * app's, a dialog offers the update; confirming downloads the APK (in the app, or in the browser)
 * and opens the system installer. A forced update cannot be dismissed, and declining it closes
 * the screen.
 */
public class MyUpdateAppUtils {
    public static final int CHECK_BY_VERSION_NAME = 1001;
    public static final int CHECK_BY_VERSION_CODE = 1002;
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_CODE;
    private String serverVersionName;
    private int serverVersionCode;
    private String apkPath;
    private int downloadBy = DOWNLOAD_BY_APP;
    private boolean isForce;

    private MyUpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static MyUpdateAppUtils from(Activity activity) {
        return new MyUpdateAppUtils(activity);
    }

    public MyUpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public MyUpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    /**
     * Null (a version the reply did not give as a number) counts as 0, so no update is offered.
     */
    public MyUpdateAppUtils serverVersionCode(Integer serverVersionCode) {
        this.serverVersionCode = serverVersionCode == null ? 0 : serverVersionCode;
        return this;
    }

    public MyUpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public MyUpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public MyUpdateAppUtils isForce(Boolean isForce) {
        this.isForce = isForce != null && isForce;
        return this;
    }

    public void update() {
        if (!hasNewVersion()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, new feature.Callback() {
            @Override
            public void callback(int position) {
                if (position == 1) {
                    download();
                } else if (isForce) {
                    activity.finish();
                }
            }
        });
        dialog.setContent("发现新版本：" + serverVersionName + "\n是否下载更新？");
        dialog.setCancelable(!isForce);
        dialog.show();
    }

    private boolean hasNewVersion() {
        try {
            if (checkBy == CHECK_BY_VERSION_NAME) {
                String versionName = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionName;
                return serverVersionName != null && !serverVersionName.equals(versionName);
            }
            return serverVersionCode > AppVersionUtils.getAppVersionCode(activity);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void download() {
        if (downloadBy == DOWNLOAD_BY_BROWSER) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
            return;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File apk = new File(dir, activity.getPackageName() + "_" + serverVersionCode + ".apk");
        RequestParams params = new RequestParams(apkPath);
        params.setSaveFilePath(apk.getAbsolutePath());
        params.setAutoRename(false);
        Toast.makeText(activity, "正在下载新版本...", Toast.LENGTH_SHORT).show();
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                install(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
