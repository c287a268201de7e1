/*
 * Takes paper id, exam id and state from the start intent in initSetting. initView then sets the
 * title by state and opens the exam page in a WebView. The page reports back through the
 * JsToBlckJava bridge. A saved result posts a REFRESH_EXERCISE event on the default EventBus and
 * closes the screen.
 */
package com.jalreza.student.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.StuEventConstants;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.TopBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面:开始练习 / 查看题目. Started with the extra "StuExerciseFragment" =
 * "paperIdStr,examId,state,examName"; state 0 does the exercise, 1 only views its questions.
 * The paper is a page on the HTTP base; it calls back through the "android" JavaScript bridge.
 */
public class StartExerciseActivity extends BaseActivity {
    private String paperIdStr = "";
    private String examId = "";
    private String state = "";

    @Override
    protected void initSetting() {
        String extra = getIntent().getStringExtra("StuExerciseFragment");
        if (extra != null) {
            // The name comes last and may itself hold commas; the page shows it.
            String[] parts = extra.split(",", 4);
            // Example: "12,34,0,Unit 1, part 2" splits into "12", "34", "0" and "Unit 1, part 2",
            // and the fourth part is not stored. split always yields at least one element, so
            // parts[0] exists even for an empty extra.
            paperIdStr = parts[0];
            examId = parts.length > 1 ? parts[1] : "";
            state = parts.length > 2 ? parts[2] : "";
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setMyAppTitle();
        // Falls back to the cached login when the application holds no current user. The URL below
        // reads getUserId and getScId from it.
        LoginEntity currentUser = MyApplication.getCurrentUser();
        if (currentUser == null) {
            currentUser = LoginCacheManager.instance().getUserData(this);
        }
        WebView webView = (WebView) findViewById(R.id.wv_start_exercise);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches this object as window.android. Only methods marked
        // @JavascriptInterface, here getResult, can be called from script.
        webView.addJavascriptInterface(new JsToBlckJava(), "android");
        // Keeps the page's own navigation (the answers' submission) inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Values are joined without URL encoding. With the example extra, the query becomes
        // examId=34&paperId=12, followed by the user's ids and state=0.
        webView.loadUrl(SocketConstants.REQ_ONE_QUESTION_DITAIL + "student/exam/?examId=" + examId + "&paperId=" + paperIdStr
                + "&customerId=" + currentUser.getUserId() + "&scId=" + currentUser.getScId() + "&state=" + state);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        // Only state "1" gives the viewing title. Any other value, empty included, gives the
        // exercise title.
        tbv_tittle.setLeftIco(drawable).setTitleText("1".equals(state) ? "查看练习" : "做练习", -1)
                .setCenterTextColor(R.color.main_text_color);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartExerciseActivity.this.onBackPressed();
            }
        });
    }

    private class JsToBlckJava {

        /** The page calls android.getResult(saved) once it has sent the answers. */
        @JavascriptInterface
        public void getResult(boolean saved) {
            // Runs on the WebView's bridge thread, not the main thread. A false result does
            // nothing and the page stays open. Only true posts the event and closes the screen.
            if (saved) {
                EventMessage message = EventMessage.obtainMessage();
                message.what = StuEventConstants.REFRESH_EXERCISE;
                EventBus.getDefault().post(message);
                finish();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_exercise;
    }
}
