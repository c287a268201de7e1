/*
 * Shows one exam question's preview page in a WebView. initViews builds the page URL from a
 * LookTopicReq carried in the Intent, configures the WebView, copies the stored cookie into
 * CookieManager through synCookies, and then loads the page. The WebViewClient keeps navigation
 * inside the WebView and saves the page's cookies to shared preferences whenever a page starts. It
 * also shows a loading dialog from page start until the page finishes or reports an error. The
 * "cookie" and "cookieData" preferences persist across launches, and synCookies drops the cookie
 * once it is over 45 minutes old.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.ScrenUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.teacher.utils.TimeUtil;

/**
 * Description：查看考题详情
 */
public class LookTopicActivity extends CustomActivity {
    /**
     * Key for the serialized LookTopicReq extra read in initViews.
     */
    public static final String LOOK_TOPIC_REQ = "LOOKTOPICACTIVITI_URL";
    /**
     * Stays null when the Intent carries no request.
     */
    private String mPath;
    private WebView mWebView;
    private Dialog mDialog;

    @Override
    protected void onDestroy() {
        // The dialog is closed and the WebView is torn down (child views removed, then destroyed)
        // before the superclass's onDestroy.
        DialogUtils.closeDialog(mDialog);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_look_topic;
    }

    @Override
    protected void initViewsListener() {
        View viewById = findViewById(R.id.look_topic_position_view);
        // When immersion succeeds, the spacer view is sized to the status bar height so the
        // content starts below it. If dark mode could not be set, the spacer is painted black;
        // otherwise it is hidden.
        boolean b = ScrenUtils.immerseStatusBar(this);
        boolean darkMode = ScrenUtils.setDarkMode(this, false);
        if (b) {
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            int statusBarHeight = ScrenUtils.getStatusBarHeight(this);
            layoutParams.height = statusBarHeight;
            viewById.setLayoutParams(layoutParams);
            if (!darkMode) {
                viewById.setBackgroundColor(Color.BLACK);
            }
        } else {
            viewById.setVisibility(View.GONE);
        }

        // The close icon ends the activity, just as the home item does.
        findViewById(R.id.look_iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        LookTopicReq req = (LookTopicReq) getIntent().getSerializableExtra(LOOK_TOPIC_REQ);
        if (req != null) {
            long customerId = req.getCustomerId();
            long scId = req.getScId();
            long paperId = req.getPaperId();
            long examId = req.getExamId();
            long questionId = req.getQuestionId();
            // For example, customerId 1, questionId 2, scId 3, examId 4 and paperId 5 append
            // "questionPreview/?customerId=1&questionId=2&scId=3&examId=4&paperId=5". Note that
            // the query order differs from the order of the getters above.
            mPath = SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=" + customerId + "&questionId=" + questionId + "&scId=" + scId + "&examId=" + examId + "&paperId=" + paperId;
            Log.e(TAG, "initViews: "+mPath );

        }

        mWebView = (WebView) findViewById(R.id.loogk_topic_webview);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true); // 打开js
        settings.setDomStorageEnabled(true);  //支持本地缓存
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true); // 打开本地缓存提供JS调用
        boolean networkConnected = CommonUtils.isNetworkConnected(this);
        // Online, the normal cache rules apply. Offline, cached copies are preferred even when
        // stale.
        if (networkConnected) {
            //设置缓存模式 (离线缓存 cookies 机制等)
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //加载缓存 否则网络
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded in this same WebView. Returning true tells the
                // WebView the app has handled it.
                mWebView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start overwrites the stored cookie and refreshes its timestamp. Any
                // earlier dialog is closed before a new one is made, so only one is referenced at
                // a time.
                saveCookies(url);
                DialogUtils.closeDialog(mDialog);
                mDialog = DialogUtils.createLoadingDialog(LookTopicActivity.this, "加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.closeDialog(mDialog);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogUtils.closeDialog(mDialog);
            }
        });
        // The cookies are set before loadUrl so that the first request carries them.
        synCookies(this, mPath);
        mWebView.loadUrl(mPath);
    }

    @Override
    public void initData() {

    }

    public void synCookies(Context context, String url) {

        // 45*60*1000 is 2,700,000 ms. When no time has been saved, cookieDate defaults to 0, so
        // the check removes the cookie.
        long cookieDate = SharePrefUtil.create(LookTopicActivity.this).getLong("cookieData", 0);
        long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
        // drop the saved cookie once it is older than 45 minutes
        if (currentTimeMillis - cookieDate > 45 * 60 * 1000) {
            SharePrefUtil.create(LookTopicActivity.this).remove("cookie");
        }
        // createInstance has to run before the CookieSyncManager.getInstance call below.
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookies = getCookies();
        cookieManager.setCookie(url, cookies);
        CookieSyncManager.getInstance().sync();
    }

    private void saveCookies(String url) {
        // Whatever CookieManager holds for this URL replaces the previously stored cookie.
        String cookie = CookieManager.getInstance().getCookie(url);
        Log.e(TAG, "saveCookies");
        SharePrefUtil.create(LookTopicActivity.this).saveString("cookie", cookie);
        Long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
        SharePrefUtil.create(LookTopicActivity.this).saveLong("cookieData", currentTimeMillis);
    }

    private String getCookies() {
        // Returns the given default when no cookie is stored or it was removed by synCookies.
        return SharePrefUtil.create(LookTopicActivity.this).getString("cookie", "");
    }


}
