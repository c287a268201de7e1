/*
 * Lets a teacher pick students of a class, shown as contacts sorted by letter, and returns the
 * picks to the calling activity. initData reads the class request from the intent, fills in the
 * school and teacher ids from the login cache and asks ExamGroupManager for the list. The reply
 * arrives as EventBus message 160, which setClassStudentInfo turns into sorted ContactsInfo rows
 * for ContactsAdapter. The letter index bar scrolls the list to the first contact of a letter, and
 * the toolbar confirm item sends the checked contacts back with result code 699.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalreza.flat.system.ClassStudentData;
import com.jalreza.flat.system.ExaminesGroupRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.ExamGroupManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.ui.adapter.ContactsAdapter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.QuickIndexBar;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.Eyes;
import com.jalreza.teacher.utils.SortUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级 联系人界面
 */
public class ContactsActivity extends CustomActivity {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ContactsAdapter mContactsAdapter;
    private Dialog mDialog;
    private ClassStudentReqInfo mClassData;
    /**
     * Static, so it is shared by all instances; it is used only to hide the letter bubble after a
     * delay.
     */
    private static Handler mHandler = new Handler();
    /**
     * Sorted contact rows, also searched by the index bar; null until the first reply arrives.
     */
    private List<ContactsInfo> mList;
    public static final int ADDEXAM_GROUM_RESULTCODE = 500;
    private TextView mTv_letter;

    @Override
    protected int loadLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.contacts_peo_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Eyes.setStatusBarLightMode(this, Color.WHITE);



        QuickIndexBar quickIndexBar = (QuickIndexBar) findViewById(R.id.contacts_quickIndexBar);
        mTv_letter = (TextView) findViewById(R.id.contacts_tv_letter);
        quickIndexBar.setOnLetterChangedListener(onLetterChangedListener);
        mRecyclerView = (RecyclerView) findViewById(R.id.contacts_rlv);
        mLayoutManager = new LinearLayoutManager(ContactsActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with no data; upData fills it once the student list arrives.
        mContactsAdapter = new ContactsAdapter(ContactsActivity.this, null);
        mRecyclerView.setAdapter(mContactsAdapter);

    }

    @Override
    protected void initViewsListener() {

    }
    QuickIndexBar.OnLetterChangedListener onLetterChangedListener = new QuickIndexBar.OnLetterChangedListener() {
        @Override
        public void letterChanged(String word) {
            mTv_letter.setVisibility(View.VISIBLE);
            mTv_letter.setText(word);
            // Because mList is sorted by letter, the first contact whose pinyin starts with the
            // tapped letter marks the start of that letter's group. If no contact matches, the
            // list does not move.
            if(mList != null){
                for(ContactsInfo contactsInfo : mList){
                    if(word.equals(String.valueOf(contactsInfo.getPinyin().charAt(0)))){
                        MoveToPosition(mLayoutManager,mRecyclerView,mList.indexOf(contactsInfo));
                        break;
                    }
                }
            }
            // The bubble is hidden 200 ms after each letter change, so it stays visible only while
            // the finger keeps moving across letters.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTv_letter.setVisibility(View.GONE);
                }
            },200);
        }
    };
    @Override
    public void initData() {
        // Registered before the request is sent so the reply event can be received; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mDialog = DialogUtils.createLoadingDialog(this, "加载中");

        // The caller must pass a ClassStudentReqInfo under this key, because it is dereferenced
        // right away.
        mClassData = (ClassStudentReqInfo) getIntent().getSerializableExtra("CHOOSECLASSSTUDENTREQINFO");
        LoginEntity loginEntity = LoginCacheManager.instance().getUserData(this);
        mClassData.setScId(loginEntity.getScId());
        mClassData.setTeacherId(loginEntity.getUserId());
        ExamGroupManager.getManager().doExamGroupList(mClassData);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_item1:
                saveGroupOrContactsId();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    private void saveGroupOrContactsId() {
        List<ContactsInfo> checkContactsList = mContactsAdapter.getCheckContactsList();
        // A null list counts as nothing selected: the user gets a toast and the screen stays open.
        int checkListSize = checkContactsList == null ? 0 : checkContactsList.size();
        if (checkListSize == 0) {
            CommonUtils.showToast(this, "请选择批改人");
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The checked list goes into the bundle cast to Serializable, so its runtime type must
        // implement Serializable or the cast throws.
        bundle.putSerializable("CONTACTSACTIVITY_RESULT_CODE", (Serializable) checkContactsList);
        intent.putExtras(bundle);
        setResult(699, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contacts_toolbar, menu);
        menu.findItem(R.id.action_item1).setTitle("确定");
        return true;
    }

    /**
     * Brings row n to or near the top. Above the visible range, scrollToPosition is enough. Inside
     * the range, the child's top offset is scrolled away; for example, with first visible 5 and n
     * 8, child 3's top is scrolled. Below the range, scrollToPosition only brings the row into
     * view.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DialogUtils.closeDialog(mDialog);
    }

    private void setClassStudentInfo(ExaminesGroupRep studentRep) {
        // A null or empty reply leaves listData null, and that null is passed on to
        // classDta2Contacts.
        int length =  studentRep == null ? 0 : studentRep.classStudentDataLength();
        List<ClassStudentData> listData = length == 0 ? null : new ArrayList<ClassStudentData>();
        for (int i = 0; i < length; i++) {
            ClassStudentData studentData = studentRep.classStudentData(i);
            listData.add(studentData);
        }
        mList = CommonUtils.classDta2Contacts(listData);
        SortUtil.sortByLetter(mList);
        mContactsAdapter.upData(mList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 160: {
                ExaminesGroupRep studentRep = (ExaminesGroupRep) msg.obj;
                setClassStudentInfo(studentRep);
                break;
            }
            default:
                break;
        }
        // The dialog is closed and the message recycled for every event, including ones other than
        // 160, so msg must not be used after this point.
        DialogUtils.closeDialog(mDialog);
        msg.recycle();
    }

}
