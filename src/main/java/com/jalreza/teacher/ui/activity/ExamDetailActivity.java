/*
 * Shows one exam question as a web page inside a WebView. initSetting splits a comma-separated
 * intent extra into question, paper and exam ids and an exam name, and reads the user and school
 * ids from the login cache. initView needs these fields, so initSetting must have run first: it
 * builds the preview URL, configures the WebView, restores a stored cookie and loads the page. The
 * WebViewClient keeps navigation inside the view, saves the cookie with a timestamp at each page
 * start and closes the loading dialog on finish or error.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.teacher.utils.TimeUtil;

public class ExamDetailActivity extends BaseActivity {
    private static final String TAG = "ExamDetailActivity";
    private String questionId;
    private String paperId;
    private String examId;
    private Dialog mDialog;

    private WebView webView;
    private String examName;
    private TextView tv_exam_tittle;
    private LoginEntity currentUser;
    private MyService myService;
    /**
     * currentUser is set when the service binds but plays no part in the URL, which uses the login
     * cache instead.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {

        @Override
        public void onIMServiceConnected() {

            myService = imServiceConnector.getMyService();
            if (myService != null) {
                currentUser = MyApplication.getCurrentUser();
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };
    private String customerId;
    private String scId;

    protected void onDestroy() {
        super.onDestroy();
        imServiceConnector.disconnect(this);
        // The WebView is destroyed here, so nothing may use it after onDestroy.
        webView.destroy();
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(this);
        mDialog = DialogUtils.createLoadingDialog(this, "加载中");
        String mMyPieChartActivity = getIntent().getStringExtra("MyPieChartActivity");
        // The extra must exist and hold at least four comma-separated parts in the order question,
        // paper, exam, name. For example, "12,7,3,Midterm" gives questionId 12 and examName
        // Midterm. A name containing a comma is cut at the first comma, and fewer parts throw an
        // index error.
        String[] split = mMyPieChartActivity.split(",");
        questionId = split[0];
        paperId = split[1];
        examId = split[2];
        examName = split[3];
        LoginEntity loginEntity = LoginCacheManager.instance().getUserData(this);
        customerId = String.valueOf(loginEntity.getUserId());
        scId = String.valueOf(loginEntity.getScId());
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initView() {
        setMyAppTitle();
        tv_exam_tittle = (TextView) findViewById(R.id.tv_exam_tittle);
        webView = (WebView) findViewById(R.id.wv_examdetail);
        tv_exam_tittle.setText(examName);
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.getSettings().setUseWideViewPort(true);//将图片调整到合适的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //localStorage 数据本地存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(cacheDirPath);

        //cache
        if (NetStateUtils.isNetworkConnected(this)) {//根据网络情况跟新
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Below KitKat, image loading is held off here and turned back on in onPageFinished, so
        // the text shows first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // The parameter values are joined into the query as they are, so they must already be
        // URL-safe.
        String url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=" + customerId + "&questionId=" + questionId + "&scId=" + scId + "&examId=" + examId + "&paperId=" + paperId;
        //设置不调用系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            //设置不调用系统浏览器,加载跳转的url
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at every navigation, so the stored cookie and its timestamp track the
                // latest page.
                saveCookies(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closing the dialog in both onPageFinished and onReceivedError keeps a failed
                // load from leaving the spinner up.
                DialogUtils.closeDialog(mDialog);
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogUtils.closeDialog(mDialog);
            }
        });

        synCookies(this, url);
        webView.loadUrl(url);
    }

    private static final String COOKIES_NAME = "cookie";

    private void saveCookies(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        Log.e("ExamDetailActivity", "saveCookies");
        SharePrefUtil.create(this).saveString(COOKIES_NAME, cookie);
        Long currentTimeMillis = TimeUtil.getCurrentTimeMillis();
        SharePrefUtil.create(this).saveLong("cookieDate", currentTimeMillis);
    }

    private String getCookies() {
        return SharePrefUtil.create(this).getString(COOKIES_NAME, "");
    }

    private void synCookies(Context context, String url) {

        // stored cookie expires after 45 minutes
        long startTime = SharePrefUtil.create(this).getLong("cookieDate", 0);
        long endTime = TimeUtil.getCurrentTimeMillis();
        if (endTime - startTime > 45 * 60 * 1000) {
            SharePrefUtil.create(this).remove(COOKIES_NAME);
        }

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Log.e("ExamDetailActivity", "synCookies");
        cookieManager.setCookie(url, getCookies());
        // Before API 21 cookies are pushed through CookieSyncManager; from 21 onward flush writes
        // them to storage.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity, and on resume it is started again after the
        // activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        tbv_tittle.setLeftIco(drawable).setTitleText("题目", android.graphics.Color.WHITE);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_examdetail;
    }
}
