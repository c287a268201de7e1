/*
 * Screen where a student writes an appeal about one question and submits it. The intent extra
 * named "AppealActivity" supplies examId, questionId, studentId and teacherId. Submitting sends an
 * MChangeCustomerComplaintReq through ChangeCustomerComplaintManager and opens a loading dialog.
 * The result comes back as an EventMessage on the main thread, where handleEventMsg closes the
 * dialog and shows a toast. The activity registers with EventBus in initSetting and unregisters in
 * onDestroy, so it only receives replies while it exists.
 */
package com.jalreza.student.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalreza.flat.system.ChangeCustomerComplaintRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MChangeCustomerComplaintReq;
import com.jalreza.student.manager.ChangeCustomerComplaintManager;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.util.MConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppealActivity extends BaseActivity {
    private static final String TAG = "AppealActivity";

    private EditText et_appeal_reasons;
    private Button btn_appeal_submit;
    private String examId;
    private String questionId;
    private String studentId;
    private String teacherId;
    private Dialog mDialog;

    @Override
    protected void initSetting() {
        EventBus.getDefault().register(this);
        // The extra must hold at least four comma-separated values in the order exam, question,
        // student, teacher, for example "12,3,45,6". If it is empty, all four ids stay null and
        // are sent as null.
        String argment = getIntent().getStringExtra("AppealActivity");
        if (!TextUtils.isEmpty(argment)) {
            String[] argments = argment.split(",");
             examId = argments[0];
             questionId = argments[1];
             studentId = argments[2];
             teacherId = argments[3];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with the register call in initSetting, so a destroyed screen gets no more
        // bus events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListeners() {
        btn_appeal_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The text is trimmed, so a reason of only spaces counts as empty and shows the
                // prompt toast instead of sending.
                String message = et_appeal_reasons.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    MChangeCustomerComplaintReq req = new MChangeCustomerComplaintReq();
                    req.setExamId(examId);
                    req.setQuestionId(questionId);
                    req.setStudentId(studentId);
                    req.setTeacherId( teacherId);
                    req.setMessage(message);
                    // The state is sent as the decimal string of the default complaint-state
                    // constant.
                    req.setState(MConstants.CUSTOMER_COMPLAINT_DEFAULT_STATE+"");
                    ChangeCustomerComplaintManager.instance().reqChangeCustomerComplaint(AppealActivity.this, req);
                    // The dialog is created after the request is handed off and stays open until
                    // any bus event reaches handleEventMsg.
                    mDialog = DialogUtils.createLoadingDialog(AppealActivity.this, "提交申诉中，请稍候...");
                } else {
                    CommonUtils.showToast(AppealActivity.this, "请输入申诉理由");
                }
            }
        });
    }

    @Override
    protected void initView() {
        setMyAppTitle();
        et_appeal_reasons = (EditText) findViewById(R.id.et_appeal_reasons);
        btn_appeal_submit = (Button) findViewById(R.id.btn_appeal_submit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable;
        drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        tbv_tittle.setLeftIco(drawable).setTitleText("申诉", -1).setCenterTextColor(R.color.color_text_gallery);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppealActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appeal;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // The dialog is closed before the type check, so any EventMessage on the shared bus
        // dismisses it, even one that is not a complaint reply.
        DialogUtils.closeDialog(mDialog);
        // Every EventMessage on the bus reaches this method, so anything whose obj is not a
        // complaint reply is ignored.
        if (!(msg.obj instanceof ChangeCustomerComplaintRep)) {
            return;
        }
        ChangeCustomerComplaintRep complaintRep = (ChangeCustomerComplaintRep)msg.obj;
        switch (msg.what) {
            case 1018:
                // With code 1018 the presence of err picks the toast: the server's error text, or
                // a success note. In both cases the screen closes.
                if (complaintRep.err()!=null){//错误码不为空
                    CommonUtils.showToast(AppealActivity.this,complaintRep.err().errMsg());
                    onBackPressed();
                }else {//错误码为空
                    CommonUtils.showToast(AppealActivity.this,"提交成功...");
                    onBackPressed();
                }
                break;
            // With code 1019 the reply's error text is shown and the screen stays open with the
            // entered reason.
            case 1019:
                CommonUtils.showToast(AppealActivity.this,complaintRep.err().errMsg());
                break;
        }
    }
}
