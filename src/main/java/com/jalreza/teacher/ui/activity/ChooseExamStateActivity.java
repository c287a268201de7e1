/*
 * Lets the teacher pick one of two exam states with a pair of checkboxes that act as a single
 * choice, then moves on to the next marking screen. initData registers on the EventBus and reads
 * the exam record from the intent. The Next button routes on which box is checked. The first
 * choice sends a "set_paperScoreId" change request through ChangeExamReqManager and waits for the
 * what-170 reply on the main thread; on success it opens HCorrectionActivity. The second choice
 * opens ExaminesWaysActivity straight away, and both paths finish this screen.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ChangeExamReqInfo;
import com.jalreza.teacher.common.model.ExaminesWaysInfo;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.ChangeExamReqManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.Eyes;
import com.jalreza.util.JavaToFlats;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：拍卷批阅之选择考试状态
 */
public class ChooseExamStateActivity extends CustomActivity implements View.OnClickListener {
    /**
     * Order matters: index 0 is the right-or-wrong box and index 1 the result box, and chooseState
     * reads index 0 to decide the route.
     */
    private List<CheckBox> items = new ArrayList<>();
    /**
     * Intent extra key under which the caller must put the HomePagePraInfo that initData reads.
     */
    public static final String CHOOSEEXAMSTATE_HOMEPAGEPRAINFO = "CHOOSEEXAMSTATE_HOMEPAGEPRAINFO";
    /**
     * Exam record from the intent; both Next paths read its exam id from here.
     */
    private HomePagePraInfo mPraInfo;
    /**
     * Loading dialog shown while the change request is pending; handleEventMsg closes it when the
     * reply arrives.
     */
    private Dialog mDialog;

    @Override
    protected int loadLayout() {
        return R.layout.activity_choose_exam_state;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        Toolbar chose_toolbar = (Toolbar) findViewById(R.id.choose_exam_toolbar);
        setSupportActionBar(chose_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_title_bg));
        CheckBox chex_result = (CheckBox) findViewById(R.id.choose_state_chex_result);
        CheckBox chex_rightorwrong = (CheckBox) findViewById(R.id.choose_state_chex_rightorwrong);
        // The add order fixes the indices, so the right-or-wrong box becomes index 0.
        items.add(chex_rightorwrong);
        items.add(chex_result);
        // Pre-selects the right-or-wrong state, so pressing Next without touching a box takes the
        // change-request path.
        setCheckSelect(items.indexOf(chex_rightorwrong));
        chex_result.setOnClickListener(this);
        chex_rightorwrong.setOnClickListener(this);
        findViewById(R.id.choose_state_btn_next).setOnClickListener(this);

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mPraInfo = (HomePagePraInfo) getIntent().getSerializableExtra(CHOOSEEXAMSTATE_HOMEPAGEPRAINFO);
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

    /**
     * Checks only the box at position and unchecks the rest, so the pair behaves like radio
     * buttons; an index of -1 unchecks both.
     */
    private void setCheckSelect(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                items.get(i).setChecked(true);
            } else {
                items.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_state_chex_rightorwrong:
                // A click has already toggled the box, so tapping a checked box would uncheck it;
                // setCheckSelect forces it back on, which keeps exactly one box checked.
                setCheckSelect(items.indexOf(v));
                break;
            case R.id.choose_state_chex_result:
                setCheckSelect(items.indexOf(v));
                break;
            case R.id.choose_state_btn_next:
                chooseState();
                break;
            default:
                break;
        }
    }

    private void chooseState() {
        // Index 0 is the right-or-wrong box; any other state, here only the result box, goes to
        // the marking-method screen.
        if (items.get(0).isChecked()) {
            setStateRightOrWrong();
        } else {
            startExaminesWaysInfoActivity();
        }
    }

    private void setStateRightOrWrong() {
        // Only sends the request; the outcome comes back asynchronously through handleEventMsg
        // with what 170.
        mDialog = DialogUtils.createLoadingDialog(this, "加载中");
        ChangeExamReqInfo changeReq = new ChangeExamReqInfo();
        changeReq.setExamId(String.valueOf(mPraInfo.getExamId()));
        changeReq.setType("set_paperScoreId");
        ChangeExamReqManager.getInstance().doChangeExamReq(changeReq);
    }

    /**
     * 启动阅卷是选择方式的界面
     */
    private void startExaminesWaysInfoActivity() {
        LoginEntity loginEntity = LoginCacheManager.instance().getUserData(this);
        long userId = loginEntity.getUserId();
        ExaminesWaysInfo examinesWaysInfo = new ExaminesWaysInfo();
        examinesWaysInfo.setId(String.valueOf(mPraInfo.getExamId()));
        examinesWaysInfo.setDev("android");
        // The numeric user id is turned into a string for the request model; it comes from the
        // cached login data.
        examinesWaysInfo.setUserId(userId + "");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The marking-method screen receives both the request model and the full exam record under
        // these two string keys.
        bundle.putSerializable("EXAMINESWAYSINFO", examinesWaysInfo);
        bundle.putSerializable("HOMEPAGREINFO", mPraInfo);
        intent.putExtras(bundle);
        intent.setClass(this, ExaminesWaysActivity.class);
        startActivity(intent);
        // Finishing here means Back from the next screen skips this chooser.
        finish();
    }

    /**
     * 修改考试状态结果的回调
     *
     * @param msg 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // ChoosePeoActivity in this package subscribes to the same what code 170.
        switch (msg.what) {
            case 170:
                // A failed reply carries no obj, so it is compared, not unboxed.
                if (Integer.valueOf(1).equals(msg.obj)) {
                    // The marking way is written into the exam record before it is handed on, and
                    // the correction screen receives it as a separate extra.
                    mPraInfo.setExaminesWays("rightOrWrong");
                    starCorreccActivity(mPraInfo);
                }
                // Runs after success and failure alike, so the loading dialog never stays open
                // after a reply.
                DialogUtils.closeDialog(mDialog);
                break;
        }
        // The message is recycled once it has been handled, so it must not be read after this
        // point.
        msg.recycle();
    }

    private void starCorreccActivity(HomePagePraInfo examData) {
        LookTopicReq lookTopicReq = new LookTopicReq();
        // The paper id is stored as a string in the exam record and converted to a long for the
        // request.
        lookTopicReq.setPaperId(JavaToFlats.toLong(examData.getPaperIdStr()));
        lookTopicReq.setExamId(examData.getExamId());
        Intent intent = new Intent(this, HCorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMID", lookTopicReq);
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMINESWAYS", examData.getExaminesWays());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus keeps delivering replies to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
