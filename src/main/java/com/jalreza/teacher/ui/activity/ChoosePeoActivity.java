/*
 * Gathers the three inputs for assigning a marking task: a deadline, a group of students and a
 * message. These go into one ChangeExamReqInfo of type "set_exam_group", which is then sent.
 * initData registers on the EventBus and sets the exam id from the ClassStudentReqInfo extra. The
 * contacts row opens ContactsActivity for a result, and doImageList stores the chosen student ids
 * and shows up to four portraits. The calendar row checks a picked time against the current time
 * and stores it in epoch milliseconds. sureExam sends only when both the deadline and the group
 * are set. The what-170 reply posts what 336 on success and finishes.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ChangeExamReqInfo;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.manager.ChangeExamReqManager;
import com.jalreza.teacher.ui.pickerview.TimePickerView;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.Eyes;
import com.jalreza.teacher.utils.PickerViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePeoActivity extends CustomActivity implements View.OnClickListener {
    private TextView mTv_chandler;
    /**
     * Filled in reverse layout order, so the first chosen contact's portrait goes into the fourth
     * image view.
     */
    private List<ImageView> mImageViewList;
    /**
     * Used as the request code for ContactsActivity; onActivityResult matches on it.
     */
    public static final int CONTACTSACTIVITY_RESULT_CODE = 699;
    private TextView mTv_count;
    private EditText mEt_message;
    private Dialog mDialog;
    /**
     * The single request object: initData, the time picker, doImageList and sureExam each fill
     * part of it before it is sent.
     */
    private ChangeExamReqInfo changeExamInfo = new ChangeExamReqInfo();
    /**
     * Exam and class data from the intent; it supplies the exam id and is passed on to the
     * contacts screen.
     */
    private ClassStudentReqInfo mReqInfo;
    private TextView mTv_etcount;

    @Override
    protected int loadLayout() {
        return R.layout.activity_choose_peo;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.choose_peo_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        findViewById(R.id.choose_peo_rl_constants).setOnClickListener(this);
        findViewById(R.id.choose_peo_rl_calendar).setOnClickListener(this);
        findViewById(R.id.choose_btn_sure).setOnClickListener(this);
        mTv_etcount = (TextView) findViewById(R.id.choose_et_count);
        // Character counter for the message box, refreshed by changeTextCount on every edit.
        mTv_etcount.setText("0/80");

        ImageView iv_item1 = (ImageView) findViewById(R.id.choose_iv_item1);
        ImageView iv_item2 = (ImageView) findViewById(R.id.choose_iv_item2);
        ImageView iv_item3 = (ImageView) findViewById(R.id.choose_iv_item3);
        ImageView iv_item4 = (ImageView) findViewById(R.id.choose_iv_item4);
        mTv_chandler = (TextView) findViewById(R.id.choose_tv_chandler);
        mImageViewList = new ArrayList<>();
        // Reverse order, so index 0 is the fourth portrait slot.
        mImageViewList.add(iv_item4);
        mImageViewList.add(iv_item3);
        mImageViewList.add(iv_item2);
        mImageViewList.add(iv_item1);
        mTv_count = (TextView) findViewById(R.id.choose_tv_count);
        // Shows the current time as a placeholder, but no end date is stored until a time is
        // picked, so sureExam still asks for one.
        mTv_chandler.setText(new SimpleDateFormat("MM月dd日HH:mm").format(new Date()));//当前时间格式化
        mEt_message = (EditText) findViewById(R.id.choose_et_mgs);
        mEt_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included, even though sureExam strips spaces
                // before sending.
                changeTextCount(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void changeTextCount(CharSequence s) {
        mTv_etcount.setText(s.length() + "/80");
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mReqInfo = (ClassStudentReqInfo) getIntent().getSerializableExtra("PAGERCLASSSTUDENTREQINFO");
        changeExamInfo.setExamId(String.valueOf(mReqInfo.getExamId()));
        // The request type stays fixed for this screen; only the end date, group and message
        // change later.
        changeExamInfo.setType("set_exam_group");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_peo_rl_constants:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("CHOOSECLASSSTUDENTREQINFO", mReqInfo);
                intent.putExtras(bundle);
                intent.setClass(ChoosePeoActivity.this, ContactsActivity.class);
                // The chosen contacts arrive in onActivityResult under the same code.
                startActivityForResult(intent, CONTACTSACTIVITY_RESULT_CODE);
                break;
            case R.id.choose_peo_rl_calendar://选择时间
                TimePickerView.Type type = TimePickerView.Type.MONTH_DAY_HOUR_MIN;
                // The picker returns "MM-dd:HH:mm" with no year, so the current year is put in
                // front of it before parsing.
                PickerViewUtil.alertTimerPicker(ChoosePeoActivity.this, type, "MM-dd:HH:mm", new PickerViewUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        try {
                            // The picked string is prefixed with the current year and parsed with
                            // myFmt2, then formatted and parsed again with formatter. This leaves
                            // the seconds at 00 for the comparison with the present moment.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd:HH:mm");
                            String currentTime = formatter.format(new Date());//当前时间格式化
                            String year = currentTime.substring(0, 4);//获取当前年份
                            String format = formatter.format(myFmt2.parse(year + "-" + date));
                            long startDate = formatter.parse(format).getTime();//时间转换戳
                            // The current time keeps its seconds, so a time picked in the current
                            // minute is usually rejected, and a month and day earlier in the year
                            // are not rolled into the next year.
                            long endDate = formatter.parse(currentTime).getTime();
                            if (endDate > startDate) {
                                CommonUtils.showToast(ChoosePeoActivity.this, "截止日期必须大于当前时间");
                            } else {
                                mTv_chandler.setText(new SimpleDateFormat("MM月dd日HH:mm").format(startDate));
                                // The deadline is stored as a string of epoch milliseconds.
                                changeExamInfo.setEndDate(startDate + "");
                            }
                        } catch (Exception e) {
                            // A parse failure is shown to the user as a toast with the exception
                            // text and leaves the previous deadline unchanged.
                            CommonUtils.showToast(ChoosePeoActivity.this, e.toString());
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.choose_btn_sure://确定
                sureExam();
                break;
            default:
                break;
        }
    }

    /**
     * 确定创建考卷
     */
    private void sureExam() {
        // Trims the message and removes every space, inner ones included; for example "a b "
        // becomes "ab".
        changeExamInfo.setMessage(mEt_message.getText().toString().trim().replace(" ", ""));
        // The end date is checked before the group, so with both missing only the end-date prompt
        // appears.
        if (TextUtils.isEmpty(changeExamInfo.getEndDate())) {
            CommonUtils.showToast(this, "请选择结束时间");
        } else if (TextUtils.isEmpty(changeExamInfo.getGroupId())) {
            CommonUtils.showToast(this, "请选择批改人");
        } else {
            mDialog = DialogUtils.createLoadingDialog(this, "加载中");
            // Completion comes back as what 170 in handleEventMsg, which closes the dialog.
            ChangeExamReqManager.getInstance().doChangeExamReq(changeExamInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the result code is not, so any
        // returned data is used.
        if (requestCode == CONTACTSACTIVITY_RESULT_CODE && data != null) {
            try {
                // The extra is cast to a list of ContactsInfo; a failing cast is caught below and
                // leaves the current selection unchanged.
                doImageList((List<ContactsInfo>) data.getSerializableExtra("CONTACTSACTIVITY_RESULT_CODE"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void doImageList(List<ContactsInfo> result) {
        // Every portrait is hidden first so a shorter new selection leaves none from the last one.
        // A null result only hides them. An empty result also clears the group and count.
        for (int i = 0; i < mImageViewList.size(); i++) {
            mImageViewList.get(i).setVisibility(View.GONE);
        }
        if (result != null && result.size() != 0) {
            // The group id is rebuilt from the selected entries only; if none is flagged as
            // selected, it becomes empty and sureExam still blocks, even though the count is
            // shown.
            changeExamInfo.setGroupId(getStudentStr(result));
            mTv_count.setVisibility(View.VISIBLE);
            // The count shows the full list size while at most four portraits appear; for example
            // 6 contacts shows "6" with the portraits of contacts 0 to 3.
            mTv_count.setText(result.size() + "");
            if (result.size() >= 4) {
                for (int i = 0; i < mImageViewList.size(); i++) {
                    mImageViewList.get(i).setVisibility(View.VISIBLE);
                    Glide.with(this).load(result.get(i).getPortrait()).into(mImageViewList.get(i));
                }
            } else {
                // Fewer than four contacts fill slots from index 0; two contacts show the fourth
                // and third image views, because the list is reversed.
                for (int i = 0; i < result.size(); i++) {
                    mImageViewList.get(i).setVisibility(View.VISIBLE);
                    Glide.with(this).load(result.get(i).getPortrait()).into(mImageViewList.get(i));
                }
            }
        } else if (result != null) {
            changeExamInfo.setGroupId("");
            mTv_count.setVisibility(View.GONE);
        }
    }

    /**
     * 获取学生ID
     *
     * @return 拼接的IDS字符串
     */
    public String getStudentStr(List<ContactsInfo> checkContactsList) {
        // Joins the ids of the entries flagged as selected, each followed by a comma; ids 12 and
        // 34 give "12,34,". A null or empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (checkContactsList == null || checkContactsList.size() == 0) return builder.toString();
        for (ContactsInfo contactsInfo : checkContactsList) {
            if (contactsInfo.isSelector()) {
                builder.append(contactsInfo.getStudentId() + ",");
            }
        }
        return builder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 170:
                // Value 1 means the assignment succeeded; any other value shows the failure toast
                // and keeps the screen open.
                if ((int) msg.obj == 1) {
                    CommonUtils.showToast(this, "分配任务成功");
                    EventMessage eventMessage = EventMessage.obtainMessage();
                    // Broadcasts what 336 on the default bus before finishing, so other
                    // subscribers can react to the new assignment.
                    eventMessage.what = 336;
                    EventBus.getDefault().post(eventMessage);
                    finish();
                } else {
                    CommonUtils.showToast(this, "分配任务失败");
                }
                // Closes the loading dialog on both outcomes.
                DialogUtils.closeDialog(mDialog);
                break;
            default:
                break;
        }
        msg.recycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also closes the dialog if the screen is destroyed before any reply arrives, then stops
        // bus delivery.
        DialogUtils.closeDialog(mDialog);
        EventBus.getDefault().unregister(this);
    }
}
