/*
 * Lets a teacher create a new exam group or edit an existing one by giving it a name and choosing
 * its members. The student list arrives in the launching intent, goes to ChoiceExamGroupActivity
 * for selection, and comes back through onActivityResult; the adapter shows only the entries that
 * getAdapterList keeps because their isSelector flag is set. Saving fills a ChangeGroupReq, as an
 * add request when no ExamGroupInfo was passed in and as an update request otherwise, and hands it
 * to ChangeGroupManager. The screen closes only when an EventBus message with code 166 arrives, so
 * registration in initViews and unregistration in onDestroy bracket the whole request.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ChangeGroupReq;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.common.model.ExamGroupInfo;
import com.jalreza.teacher.manager.ChangeGroupManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.ui.adapter.ExamGroupAdapter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.ScrenUtils;
import com.jalreza.util.JavaToFlat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加考试小组
 */

public class AddExamGroupActivity extends CustomActivity implements View.OnClickListener{
    /**
     * Request code for the member chooser, matched again in onActivityResult; the chooser's result
     * list is read back under an extra key with this same name.
     */
    public static final int CHOICEEXAMGROUP_RESULT_CODE = 988;
    /**
     * 创建的小组对象
     */
    private ChangeGroupReq mChangeGroupReq;
    private EditText mEt_group_name;
    private RecyclerView mRecyclerView;
    /**
     * Full contact list, unselected entries included; selection state lives in each ContactsInfo's
     * isSelector flag, and the whole list is replaced by the chooser's result.
     */
    private List<ContactsInfo> mList;
    private ExamGroupAdapter mGroupAdapter;
    /**
     * Non-null only when editing an existing group; saveGroupResultInfo uses it to pick update
     * over add.
     */
    private ExamGroupInfo mExamGroupInfo;
    private Dialog mDialog;
    /**
     * Class data from the intent; supplies year and class type, which only new groups send.
     */
    private ClassStudentReqInfo mMClassData;

    @Override
    protected int loadLayout() {
        return R.layout.activity_add_exam_group;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        View positionView = findViewById(R.id.examgroup_position_view);
        // When the status bar is made immersive, the placeholder view takes the status bar's
        // height so content starts below it; it turns black when dark status-bar mode could not be
        // set, and is hidden when there is no immersion.
        boolean isImmerse = ScrenUtils.immerseStatusBar(this);
        boolean isDark = ScrenUtils.setDarkMode(this);
        if (isImmerse){
            ViewGroup.LayoutParams lp = positionView.getLayoutParams();
            lp.height = ScrenUtils.getStatusBarHeight(this);
            positionView.setLayoutParams(lp);
            if (!isDark){
                positionView.setBackgroundColor(Color.BLACK);
            }
        }else {
            positionView.setVisibility(View.GONE);
        }

        Toolbar mCircleToolbar = (Toolbar) findViewById(R.id.examgroup_peo_toolbar);
        setSupportActionBar(mCircleToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mEt_group_name = findViewById(R.id.choiceexam_et_groupname);
        findViewById(R.id.examgroup_rl_add).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.examgroup_rl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One request object is reused for every save attempt, so fields set by an earlier attempt
        // stay on it.
        mChangeGroupReq = new ChangeGroupReq();
        mMClassData = (ClassStudentReqInfo) getIntent().getSerializableExtra("MCHANGEGROUPREQ");
    }

    @Override
    public void initData() {
        mList = (List<ContactsInfo>) getIntent().getSerializableExtra("CONTACTS_EXAM_GROUP");
        mExamGroupInfo = (ExamGroupInfo) getIntent().getSerializableExtra("GROUPINFO");
        // The adapter receives only the selected entries, or null when the incoming list is null
        // or empty.
        mGroupAdapter = new ExamGroupAdapter(this, getAdapterList());
        mRecyclerView.setAdapter(mGroupAdapter);
        if (mExamGroupInfo != null) {
            mEt_group_name.setText(mExamGroupInfo.getGroupName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.examgroup_rl_add:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The full list, not just the selected part, is sent so the chooser can show
                // current checks.
                bundle.putSerializable("ADDEXAM_GROUP_CONTACTS", (Serializable) mList);
                intent.putExtras(bundle);
                intent.setClass(AddExamGroupActivity.this, ChoiceExamGroupActivity.class);
                startActivityForResult(intent, CHOICEEXAMGROUP_RESULT_CODE);
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_item1:
                saveGroupResultInfo();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * 创建或编辑班级小组
     */
    private void saveGroupResultInfo() {
        // Removes every space, not only the ends, so " Group A " becomes "GroupA".
        String group_name = mEt_group_name.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(group_name)) {
            CommonUtils.showToast(this, "请输入小组名称");
        } else if (getAdapterList() == null || getAdapterList().size() == 0) {
            CommonUtils.showToast(this, "请选择小组成员");
        } else {
            // The loading dialog stays up until the success message closes it in handleEventMsg.
            mDialog = DialogUtils.createLoadingDialog(this, "加载中");
            if (mExamGroupInfo == null) {
                // Add mode also sends teacher and school ids from the cached login plus the class
                // data's year and class type.
                mChangeGroupReq.setType("add_gourp_student");
                mChangeGroupReq.setGroupName(group_name.trim().replace(" ", ""));
                mChangeGroupReq.setTeacherId(LoginCacheManager.instance().getUserData(this).getUserId());
                mChangeGroupReq.setScId(LoginCacheManager.instance().getUserData(this).getScId());
                mChangeGroupReq.setStudentIdStr(getStudentStr());
                mChangeGroupReq.setYear(mMClassData.getYear());
                mChangeGroupReq.setClassType(mMClassData.getClassType());
            } else {
                // Update mode sends only student ids, group id and name.
                mChangeGroupReq.setType("update_gourp_student");
                mChangeGroupReq.setStudentIdStr(getStudentStr());
                mChangeGroupReq.setGroupId(JavaToFlat.toLong(mExamGroupInfo.getGroupId()));
                mChangeGroupReq.setGroupName(group_name.trim().replace(" ", ""));
            }
            ChangeGroupManager.getInstance().changeGroup(mChangeGroupReq);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            // On code 166 the activity reports result 500 to its caller and closes; other codes
            // are ignored, but every message is still recycled below.
            case 166:
                CommonUtils.showToast(this, "保存成功");
                DialogUtils.closeDialog(mDialog);
                setResult(500);
                finish();
                break;
        }
        msg.recycle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contacts_toolbar, menu);
        MenuItem item = menu.findItem(R.id.action_item1);
        item.setTitle("保存");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not examined; a non-null data intent is enough to replace the list.
        if (requestCode == CHOICEEXAMGROUP_RESULT_CODE && data != null) {
            mList = (List<ContactsInfo>) data.getSerializableExtra("CHOICEEXAMGROUP_RESULT_CODE");
            mGroupAdapter.upData(getAdapterList());
        }
    }


    /**
     * 将勾选的学生的id拼接入组装
     */
    public String getStudentStr() {
        // Joins the ids of selected students with commas: selected ids 3 and 7 give "3,7," and the
        // substring below trims it to "3,7".
        StringBuilder stringBuilder = new StringBuilder();
        if(mList!=null && mList.size()!=0){
            for (ContactsInfo contactsInfo : mList) {
                if (contactsInfo.isSelector()) {
                    stringBuilder.append(contactsInfo.getStudentId() + ",");
                }
            }
        }
        String stuensStr = stringBuilder.toString();
        stuensStr = stuensStr.substring(0, stringBuilder.length() - 1);
        return stuensStr;
    }


    /**
     * 将勾选的学生加入组装
     */
    public List<ContactsInfo> getAdapterList() {
        // Returns null, not an empty list, when there is nothing to filter; kept entries stay in
        // list order.
        List<ContactsInfo> adapterList = null;
        if (mList != null && mList.size() != 0) {
            adapterList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelector()) {
                    adapterList.add(mList.get(i));
                }
            }
        }
        return adapterList;
    }


}
