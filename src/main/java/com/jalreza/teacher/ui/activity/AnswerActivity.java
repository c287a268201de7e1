/*
 * Shows one exam question as a web page in a WebView and lets the user move between the questions
 * of a result, play a recorded voice answer and, for role 1, open an appeal screen. initSetting
 * reads one of three comma-separated intent extras and connects to MyService. Once the service
 * connects, init builds the views, fills the shared id fields, sets the title bar and loads the
 * question URL. The popup question grid reuses those id fields to rebuild the URL for another
 * question. Cookies are written to shared preferences whenever a page starts and restored before
 * each load, and a saved cookie older than 45 minutes is dropped first.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.student.ui.activity.AppealActivity;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MQtiExamResultStudentDetailData;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.MediaPlayerUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.teacher.utils.TimeUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The layout comes from getContentViewId. The real view setup waits for the service connection
 * rather than running in the empty initView and initData hooks.
 */
public class AnswerActivity extends BaseActivity {

    private static final String TAG = "AnswerActivity";
    /**
     * Created in initViews and reused by every showWebView call. Each call replaces its
     * WebViewClient.
     */
    private WebView wv_answer;

    private MyService myService;

    private Dialog mDialog;
    private LoginEntity currentUser;
    private int count = 0;
    /**
     * Zero-based question position taken from arguments[1]. It is parsed with Integer.parseInt and
     * increased by one wherever it is shown.
     */
    private String index = "";
    private String examName = "";
    private String scId = "";
    private String examId = "";
    private String paperId = "";
    private String questionId = "";
    private String customerId = "";
    /**
     * Total question count as text, shown after the slash in the progress counter.
     */
    private String qestionCount = "";
    private String studentId = "";
    private String wrongId = "";
    /**
     * Last URL built for the WebView. initViews and the popup grid overwrite it before each load.
     */
    private String url = "";
    private boolean isPlaying;

    /**
     * Serialized list from the intent, indexed by question position. The popup grid shows one cell
     * per entry.
     */
    private List<MQtiExamResultStudentDetailData> detailDatas;
    private PopupWindow popupWindow;
    private PopupWindow mPopupWindow;
    /**
     * Question currently shown. playRecord reads its voice URL, and the popup grid replaces it
     * when another cell is picked.
     */
    private MQtiExamResultStudentDetailData detailData;
    private TextView tv_answer_excercise_tittle;
    private TextView tv_answer_subject_nunber;
    private ImageView iv_custom_player;
    private LinearLayout ll_stu_wrong_tittle;
    /**
     * Raw AchievementActivity extra. When non-empty it takes precedence over wrongTopic and
     * collections in initViews.
     */
    private String argument;
    /**
     * Parts of argument split on commas. Index 1 is always read, while 5, 6 and 7 are optional.
     */
    private String[] arguments;
    /**
     * StuWrongTopicFragment extra, expected as "wrongId,scId,customerId".
     */
    private String wrongTopic;
    /**
     * ThirdFragment extra, expected as "questionId,scId,customerId".
     */
    private String collections;
    private TopBarView tbv_tittle;
    /**
     * Taken from arguments[7] and reset to "" when absent. It is one of the conditions for the
     * role 1 appeal entry.
     */
    private String reviewOther = "";
    private String teacherId = "";
    /**
     * Taken from arguments[5]. It only counts when non-empty and Boolean.valueOf gives false.
     */
    private String isNoData = "";
    private LinearLayout ll_custom_player_audio;
    /**
     * Taken from arguments[6]. It stays null when absent, and Boolean.valueOf(null) is false.
     */
    private String isUseCard;

    /**
     * Views are built only after the service binds, so nothing on screen is populated until
     * onIMServiceConnected runs.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {
        }
    };

    /**
     * When the connector yields no service, no views, listeners or page load are set up.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initViews();
            setListener();
        }
    }

    /**
     * Configures the WebView and chooses one of three URL forms from the intent extras. The title
     * bar is built afterwards because setMyAppTitle reads index and argument, which are filled
     * here.
     */
    private void initViews() {

        tv_answer_excercise_tittle = (TextView) findViewById(R.id.tv_answer_excercise_tittle);
        tv_answer_subject_nunber = (TextView) findViewById(R.id.tv_answer_subject_nunber);
        iv_custom_player = (ImageView) findViewById(R.id.iv_custom_player);
        ll_stu_wrong_tittle = (LinearLayout) findViewById(R.id.ll_stu_wrong_tittle);
        wv_answer = (WebView) findViewById(R.id.wv_answer);
        ll_custom_player_audio = (LinearLayout) findViewById(R.id.ll_custom_player_audio);

        // SINGLE_COLUMN with overview mode fits the question page to the screen width. JavaScript
        // and DOM storage are enabled for the page's scripts.
        WebSettings webSettings = wv_answer.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //        JS:
        webSettings.setJavaScriptEnabled(true);
//        DOM:
        webSettings.setDomStorageEnabled(true);

        // A private app directory is used as the WebView application cache path.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
//        AppCache:
        wv_answer.getSettings().setAppCachePath(cacheDirPath);
        wv_answer.getSettings().setAllowFileAccess(true);
        wv_answer.getSettings().setAppCacheEnabled(true);
        wv_answer.getSettings().setLoadsImagesAutomatically(true);

        //判断网络开启缓存
        if (NetStateUtils.isNetworkConnected(this)) {
            wv_answer.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据。
        } else {
            wv_answer.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先从缓存取数据
        }

        //没录音就隐藏播放条
        if (detailData != null) {
            String voiceUrl = detailData.getVoiceUrl();
            Log.d("AnswerActivity--------------", "voiceUrl: " + voiceUrl);
            if (voiceUrl == null || voiceUrl.length() == 0) {
                //没录音就隐藏播放条
                ll_custom_player_audio.setVisibility(View.GONE);
            }
        }

        //设置WebView是否自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv_answer.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wv_answer.getSettings().setLoadsImagesAutomatically(false);
        }

        // The role decides how arguments is read. Role 1 reads studentId, index, examName, count
        // and teacherId, and takes the other ids from detailData. Role 3 reads studentId, index
        // and count, and takes the rest from the current user and the cached result info. Any
        // other role leaves those fields as "".
        if (!TextUtils.isEmpty(argument)) {
            if (currentUser.getRole() == 1) {
                studentId = arguments[0];
                index = arguments[1];
                examName = arguments[2];
                qestionCount = arguments[3];
                teacherId = arguments[4];
                //详情数据
                questionId = detailData.getQuestionId();
                scId = String.valueOf(currentUser.getScId());
                examId = detailData.getExamId();
                paperId = detailData.getPaperId();
                customerId = detailData.getCustomerId();
            } else if (currentUser.getRole() == 3) {
                // Role 3 has no exam name or teacher id in arguments, so examName, scId, examId
                // and paperId stay "" when no cached result info exists.
                studentId = arguments[0];
                index = arguments[1];
                qestionCount = arguments[2];
                //详情数据
                questionId = detailData.getQuestionId();
                Log.d("AnswerActivity--------------", "initViews: " + index);
                customerId = String.valueOf(currentUser.getUserId());
                //从缓存里取值
                QtiExamResultInfo qtiExamResultInfo = LoginCacheManager.instance().getQtiExamResultInfo(this);
                if (qtiExamResultInfo != null) {
                    examName = qtiExamResultInfo.getExamName();
                    scId = String.valueOf(qtiExamResultInfo.getScId());
                    examId = String.valueOf(qtiExamResultInfo.getExamId());
                    paperId = String.valueOf(qtiExamResultInfo.getPaperId());
                }
            }
            ll_stu_wrong_tittle.setVisibility(View.VISIBLE);
            // - 显示标题 -
            int tmpCount = Integer.parseInt(index) + 1;
            tv_answer_subject_nunber.setText(tmpCount + "/" + qestionCount);
            tv_answer_excercise_tittle.setText(examName);
            // The preview URL carries every id filled above. The popup grid rebuilds this same
            // form after swapping only questionId.
            url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=" +
                    customerId + "&questionId=" + questionId + "&scId=" + scId + "&examId=" + examId +
                    "&paperId=" + paperId + "&studentId=" + studentId;
            Log.d("AnswerActivity--------------", "initSetting: "+url);
        } else if (!TextUtils.isEmpty(wrongTopic)) {
            //StuWrongTopicFragment
            String[] strings = wrongTopic.split(",");
            wrongId = strings[0];
            scId = strings[1];
            customerId = strings[2];
            ll_custom_player_audio.setVisibility(View.GONE);
            ll_stu_wrong_tittle.setVisibility(View.GONE);
            url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "student/wrongtopic/?wrongId=" +
                    wrongId + "&customerId=" + customerId + "&scId=" + scId+"&type=0";
            Log.d("AnswerActivity--------------", "initSetting: "+url);
        } else if (!TextUtils.isEmpty(collections)) {
            //ThirdFragment本页收藏题
            String[] strings = collections.split(",");
            questionId = strings[0];
            scId = strings[1];
            customerId = strings[2];
            ll_custom_player_audio.setVisibility(View.GONE);
            ll_stu_wrong_tittle.setVisibility(View.GONE);
            url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?questionId=" +
                    questionId + "&customerId=" + customerId + "&scId=" + scId;
            Log.d("AnswerActivity--------------", "initSetting: "+url);
        }
        // Called after the branches above so the title can use the parsed index.
        setMyAppTitle();

        showWebView(url);
    }

    /**
     * Releases the service binding, stops any voice playback and closes a loading dialog that is
     * still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imServiceConnector.disconnect(this);
        MediaPlayerUtils.getInstance().stopPlayer();
        currentUser = null;
        detailData = null;
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
    }

    /**
     * Runs before the service connects. It stores the extras and picks detailData from the list
     * using arguments[1], so initViews can decide whether to show the player.
     */
    @Override
    protected void initSetting() {
        imServiceConnector.connect(this);

        detailDatas = (List<MQtiExamResultStudentDetailData>) getIntent().getSerializableExtra("MQtiExamResultStudentDetailDataList");

        argument = getIntent().getStringExtra("AchievementActivity");
        wrongTopic = getIntent().getStringExtra("StuWrongTopicFragment");
        collections = getIntent().getStringExtra("ThirdFragment");
        if (argument != null) {
            arguments = argument.split(",");
            detailData = detailDatas.get(Integer.parseInt(arguments[1]));
            // The optional parts are read only when present. For example, 7 parts set isNoData and
            // isUseCard but leave reviewOther as "".
            if (arguments.length > 5) {
                isNoData = arguments[5];
            }
            if (arguments.length > 6) {
                isUseCard = arguments[6];
            }
            if (arguments.length > 7) {
                reviewOther = arguments[7];
            } else {
                reviewOther = "";
            }
        }
    }


    /**
     * Wires the player icon and the progress counter. This runs from init, once the views exist.
     */
    public void setListener() {

        iv_custom_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord();
            }
        });

        tv_answer_subject_nunber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipPopupWindow(tv_answer_subject_nunber);
            }
        });

    }

    /**
     * Shows the question grid in a focusable popup and dims the window to 0.6 alpha. The dismiss
     * listener sets the alpha back to 1.
     */
    private void showTipPopupWindow(View view) {
        View popupWindow = showPopupWindow();
        this.popupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // 设置背景颜色变暗
        backgroundAlpha(0.6f);
        // A background drawable is set so the popup can react to outside touches and the back key.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Measures the content with unspecified bounds so the popup can size itself to its
        // wrap-content grid.
        popupWindow.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setFocusable(true);

        this.popupWindow.showAtLocation((View) findViewById(R.id.tv_answer_subject_nunber),
                Gravity.CENTER, 0, 0);
        // 消失时恢复背景亮度
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        this.popupWindow.showAsDropDown(view);
    }

    //    问题进度
    private View showPopupWindow() {
        // 一个PopupWindow需要一个布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.answer_topic_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridView gv_pop = (GridView) view.findViewById(R.id.custom_gv_topic);
        TextView tv_pop_tittle = (TextView) view.findViewById(R.id.tv_custom_tittle);
        tv_pop_tittle.setText("答题情况");
        gv_pop.setNumColumns(4);
        CommonAdapter myAdapter = new CommonAdapter<MQtiExamResultStudentDetailData>(this,
                R.layout.item_recyclerview_achievement, detailDatas) {
            @Override
            protected void convert(ViewHolder holder, MQtiExamResultStudentDetailData item, final int position) {
                // For example, position 0 is labelled "1".
                holder.setText(R.id.tv_item_recyclerview_achievement, position + 1 + "");
                //0错,-1未做
                if (Integer.parseInt(item.getState()) == 0) {
                    holder.setTextColor(R.id.tv_item_recyclerview_achievement, Color.parseColor("#ff6262"));
                    holder.setBackgroundRes(R.id.tv_item_recyclerview_achievement, R.mipmap.achievement_erro);
                } else if (Integer.parseInt(item.getState()) == -1) {
                    holder.setTextColor(R.id.tv_item_recyclerview_achievement, Color.parseColor("#f89d00"));
                    holder.setBackgroundRes(R.id.tv_item_recyclerview_achievement, R.mipmap.achievement_didnotdo);
                } else if (Integer.parseInt(item.getState()) == 0) {
                }
            }

        };
        gv_pop.setAdapter(myAdapter);
        // The listener reads the popupWindow field when clicked. By then showTipPopupWindow has
        // replaced it with the window actually on screen, so dismiss closes that window.
        gv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    // For example, tapping position 2 sets the title to "第3题" and the counter to
                    // "3/" plus qestionCount.
                    int tmpPosition = position + 1;
                    tbv_tittle.setTitleText("第" + tmpPosition + "题", Color.WHITE);
                    tv_answer_subject_nunber.setText(tmpPosition + "/" + qestionCount);
                    MQtiExamResultStudentDetailData mQtiExamResultStudentDetailData = detailDatas.get(position);
                    // Replacing detailData here makes later playRecord calls and the appeal bundle
                    // use the chosen question.
                    detailData = mQtiExamResultStudentDetailData;
                    questionId = mQtiExamResultStudentDetailData.getQuestionId();
                    ll_custom_player_audio.setVisibility(TextUtils.isEmpty(detailData.getVoiceUrl()) ? View.GONE : View.VISIBLE);
                    // Only questionId changes. customerId, scId, examId, paperId and studentId are
                    // reused from initViews.
                    url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=" +
                            customerId + "&questionId=" + questionId + "&scId=" + scId + "&examId=" + examId +
                            "&paperId=" + paperId + "&studentId=" + studentId;
                    showWebView(url);
                }
            }
        });
        return view;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void setListeners() {
    }

    /**
     * Plays the voice URL of whichever question detailData holds at tap time.
     */
    private void playRecord() {
        String voiceUrl = detailData.getVoiceUrl();
        Log.d("AnswerActivity", "playRecord: "+voiceUrl);
        MediaPlayerUtils.getInstance().startPlayer(this,voiceUrl);
    }

    /**
     * Also stops playback, so audio does not keep running after leaving through the back key or
     * the title bar's back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MediaPlayerUtils.getInstance().stopPlayer();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer;
    }

    /**
     * Each call opens a new loading dialog and installs a new client. The dialog is closed in
     * onPageFinished or onReceivedError. Cookies are synced before loadUrl so the request can
     * carry the stored cookie.
     */
    private void showWebView(String url) {
        this.mDialog = DialogUtils.createLoadingDialog(this, "加载中");
        wv_answer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "shouldOverrideUrlLoading: ");
                view.loadUrl(request.getUrl().toString());
                return true;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                saveCookies(url);
                Log.d(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成
                Log.d(TAG, "onPageFinished: ");
                DialogUtils.closeDialog(mDialog);

                // Pairs with the pre-KitKat setting in initViews, so images load once the page
                // text is finished.
                if (!wv_answer.getSettings().getLoadsImagesAutomatically()) {
                    wv_answer.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(TAG, "onReceivedError: ");
                DialogUtils.closeDialog(mDialog);
            }
        });
        // 加入cookie
        synCookies(this, url);
        wv_answer.loadUrl(url);
    }

    /**
     * Stores the WebView cookie for this URL together with the current time in milliseconds.
     */
    private void saveCookies(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        Log.e(TAG, "saveCookies");
        SharePrefUtil.create(this).saveString("cookie", cookie);
        Long cookieDate = TimeUtil.getCurrentTimeMillis();
        SharePrefUtil.create(this).saveLong("cookieDate", cookieDate);
    }

    /**
     * 获取Cookie
     */
    private String getCookies() {
        return SharePrefUtil.create(this).getString("cookie", "");

    }

    /**
     * 同步一下cookie，超过45分钟的cookie先清除
     *
     * @param context
     * @param url
     */
    private void synCookies(Context context, String url) {
        // When no timestamp is stored, the default of 0 makes the age huge, so any stored cookie
        // is dropped. For example, a cookie saved 3,000,000 ms ago is over 2,700,000 ms (45
        // minutes), so it is removed and an empty cookie is set.
        long startTime = SharePrefUtil.create(this).getLong("cookieDate", 0);
        long endTime = TimeUtil.getCurrentTimeMillis();
        if (endTime - startTime > 2700000L) {
            SharePrefUtil.create(this).remove("cookie");
        }
        // Cookies are pushed to storage with CookieSyncManager.sync below Lollipop and with
        // CookieManager.flush from Lollipop on.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Log.e(TAG, "synCookies");
        cookieManager.setCookie(url, getCookies());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * position is index plus one, or 0 when index is empty. Role 3 gets back and home icons, and
     * its title shows the question number only when opened with argument. Role 1 gets a white bar
     * with an appeal text. Other roles leave the bar unconfigured.
     */
    private void setMyAppTitle() {

        int position = 0;

        if (!TextUtils.isEmpty(index)) {
            position = Integer.parseInt(index) + 1;
        }
        tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        if (currentUser.getRole() == 3) {

            Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            Drawable homeDrawable = ContextCompat.getDrawable(this, R.drawable.back_to_home_page_selector);

            if (!TextUtils.isEmpty(argument)) {
                tbv_tittle.initViewsVisible(true, true, false, false, false, false);
                tbv_tittle.setLeftIco(backDrawable)
                        .setTitleText("第" + position + "题", Color.WHITE)
                        .setRightIco(homeDrawable);
                tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }

                });
                tbv_tittle.setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AnswerActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                tbv_tittle.initViewsVisible(true, true, false, false, false, false);
                tbv_tittle.setLeftIco(backDrawable)
                        .setTitleText("题目", Color.WHITE)
                        .setRightIco(homeDrawable);
                tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }

                });
                tbv_tittle.setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AnswerActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        } else if (currentUser.getRole() == 1) {

            // In wrong-topic mode the appeal text is set but no listener is attached. Only the
            // back icon responds.
            if (!TextUtils.isEmpty(wrongTopic)) {
                Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
                tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
                tbv_tittle.initViewsVisible(true, true, false, false, false, false);
                tbv_tittle
                        .setLeftIco(backDrawable)
                        .setTitleText("题目", Color.WHITE)
                        .setRightText("申诉", Color.WHITE)
                        .setRightTextColor(R.color.main_bg_color)
                        .setCenterTextColor(R.color.main_text_color);
                tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
                tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
                // The fourth visibility flag is set only when all of these hold: isNoData is
                // non-empty and not "true", isUseCard parses as true, and reviewOther is non-empty
                // and not "null". For example, parts 5 to 7 of "false", "true" and "x" meet every
                // condition.
                if(!TextUtils.isEmpty(isNoData) && Boolean.valueOf(isNoData) == false && Boolean.valueOf(isUseCard) == true&&!TextUtils.isEmpty(reviewOther)&&!reviewOther.equals("null")){
                    tbv_tittle.initViewsVisible(true, true, false, true, false, false);
                }else{
                    tbv_tittle.initViewsVisible(true, true, false, false, false, false);
                }
                tbv_tittle
                        .setLeftIco(backDrawable)
                        .setTitleText("第" + position + "题", Color.WHITE)
                        .setRightText("申诉", Color.WHITE)
                        .setRightTextColor(R.color.main_bg_color)
                        .setCenterTextColor(R.color.main_text_color);
                tbv_tittle
                        .setLeftIcoListening(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }).setRightTextListening(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(AnswerActivity.this, AppealActivity.class);
                        Bundle bundle = new Bundle();
                        // Sends examId, questionId, studentId and teacherId as one comma-joined
                        // string. questionId follows the latest popup selection.
                        bundle.putString("AppealActivity", examId + "," + questionId + "," + studentId + "," + teacherId);
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Restores full window brightness whenever the question grid popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 恢复背景亮度
            backgroundAlpha(1f);
        }
    }

}
