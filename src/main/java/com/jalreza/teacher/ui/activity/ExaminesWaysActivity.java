/*
 * Shows a web page for choosing how an exam is reviewed, then opens HCorrectionActivity once the
 * page's script reports back. initData builds the URL from the ExaminesWaysInfo extra, configures
 * the WebView, restores saved cookies through synCookies and only then loads the page. Each page
 * start copies the WebView's cookies and a timestamp into shared preferences, and the next
 * synCookies call reuses them. The bridge registered as "android" receives getResult, tags the
 * HomePagePraInfo extra with "score" and hands it to starCorreccActivity.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.ExaminesWaysInfo;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.Eyes;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.teacher.utils.TimeUtil;
import com.jalreza.util.JavaToFlats;

public class ExaminesWaysActivity extends CustomActivity {

    /**
     * Intent extra keys: HOMEPAGREINFO carries the HomePagePraInfo forwarded to the correction
     * screen, and EXAMINESWAYSINFO carries the id, userId and dev used in the page URL.
     */
    public static final String HOMEPAGREINFO = "HOMEPAGREINFO";
    public static final String EXAMINESWAYSINFO = "EXAMINESWAYSINFO";

    private WebView mWebView;
    private String mPath;//网页路径
    /**
     * Read from the intent in initData, then changed and forwarded when the page's script calls
     * getResult.
     */
    private HomePagePraInfo mPagePraInfo;

    @Override
    protected int loadLayout() {
        return R.layout.activity_examines_ways;
    }

    @Override
    protected void initViewsListener() {
        findViewById(R.id.ways_iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.exam_ways_webview);
        Eyes.setStatusBarColor(ExaminesWaysActivity.this, ContextCompat.getColor(ExaminesWaysActivity.this, R.color.home_title_bg));
    }

    @Override
    public void initData() {
        mPagePraInfo = (HomePagePraInfo) getIntent().getSerializableExtra(HOMEPAGREINFO);
        ExaminesWaysInfo examinesWaysInfo = (ExaminesWaysInfo) getIntent().getSerializableExtra(EXAMINESWAYSINFO);
        if (examinesWaysInfo != null) {
            // With id 7, userId 3 and dev 1 this gives the base plus
            // "examinesWays/?id=7&userId=3&dev=1"; mPath stays unset when the extra is absent.
            mPath = SocketConstants.REQ_ONE_QUESTION_DITAIL + "examinesWays" + "/?id=" + examinesWaysInfo.getId() + "&userId=" + examinesWaysInfo.getUserId() + "&dev=" + examinesWaysInfo.getDev();
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // When offline, a cached copy is served even if stale; otherwise normal cache rules apply.
        if (CommonUtils.isNetworkConnected(ExaminesWaysActivity.this)) {
            //网络可用
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Page script reaches JsToBlckJava as window.android.
        mWebView.addJavascriptInterface(new JsToBlckJava(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            private Dialog mDialog;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Opens every link in this WebView; returning true tells the WebView the app
                // handled the navigation.
                mWebView.loadUrl(request.getUrl().toString());
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Saves the cookies for each new URL, and closes any open loading dialog before
                // creating another, so only one dialog is open at a time.
                saveCookies(url);
                DialogUtils.closeDialog(mDialog);
                mDialog = DialogUtils.createLoadingDialog(ExaminesWaysActivity.this, "加载中");
            }

            public void onPageFinished(WebView view, String url) {
                DialogUtils.closeDialog(mDialog);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Also closes the dialog on a load error, so a failed page does not leave the
                // spinner showing.
                DialogUtils.closeDialog(mDialog);
            }
        });
        // Cookies must be set before loadUrl so the first request carries them.
        synCookies(this, mPath);
        mWebView.loadUrl(mPath);
    }

    //把保存的Cookies同步到WebView，超过45分钟的Cookies先清除
    public void synCookies(Context context, String url) {
        long mLong = SharePrefUtil.create(ExaminesWaysActivity.this).getLong("cookieData", 0);
        Long aLong = TimeUtil.getCurrentTimeMillis();
        long TIME = aLong - mLong;
        // The limit is 45 × 60000 = 2,700,000 ms; cookies saved 50 minutes ago give 3,000,000, so
        // "cookie" is removed and an empty string is set. A missing "cookieData" reads as 0, which
        // also exceeds the limit.
        if (TIME > 45 * 60000) {
            SharePrefUtil.create(ExaminesWaysActivity.this).remove("cookie");
        }
        CookieSyncManager.createInstance(context); // 创建Cookie同步管理对象
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookies = getCookies();
        cookieManager.setCookie(url, getCookies());
        CookieSyncManager.getInstance().sync();
    }

    //保存Cookies值
    private void saveCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(url);
        // The timestamp saved next is what synCookies measures the 45-minute age from.
        SharePrefUtil.create(ExaminesWaysActivity.this).saveString("cookie", cookieStr);
        Long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
        SharePrefUtil.create(ExaminesWaysActivity.this).saveLong("cookieData", currentTimeMillis);
    }

    //获取cookie值的数据
    private String getCookies() {
        return SharePrefUtil.create(ExaminesWaysActivity.this).getString("cookie", "");
    }

    private class JsToBlckJava {

        @JavascriptInterface
        public void getResult(boolean mark) {
            // Sets the review way to "score" before opening the correction screen.
            mPagePraInfo.setExaminesWays("score");
            starCorreccActivity(mPagePraInfo);
        }
    }

    //跳转到批改作业页面
    private void starCorreccActivity(HomePagePraInfo data) {
        LookTopicReq lookTopicReq = new LookTopicReq();
        // The paper id is kept as a string in HomePagePraInfo and converted to a long here.
        lookTopicReq.setPaperId(JavaToFlats.toLong(data.getPaperIdStr()));
        lookTopicReq.setExamId(data.getExamId());
        Intent intent = new Intent(ExaminesWaysActivity.this, HCorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMID", lookTopicReq);
        // The review way travels as its own extra beside the request object.
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMINESWAYS", data.getExaminesWays());
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means going back from the correction screen skips this page.
        finish();
    }
}
