/*
 * Shows the contacts passed in through the intent as a list with an alphabet index bar. Picking a
 * letter scrolls to the first contact whose pinyin starts with it and briefly shows that letter in
 * an overlay. The confirm menu item returns the same list to the caller with result code 988, and
 * the home button closes the screen without a result.
 */
package com.jalreza.teacher.ui.activity;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.ui.adapter.ContactsAdapter;
import com.jalreza.teacher.ui.view.QuickIndexBar;
import com.jalreza.teacher.utils.ScrenUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 考试班级人员选择
 */

public class ChoiceExamGroupActivity extends CustomActivity {

    /**
     * Shared by all instances; used only to hide the letter overlay after a delay.
     */
    private static Handler mHandler = new Handler();
    private RecyclerView mRecyclerView;
    private TextView mTv_letter;
    private LinearLayoutManager mLayoutManager;
    private ContactsAdapter mContactsAdapter;
    private List<ContactsInfo> mList;

    @Override
    protected int loadLayout() {
        return R.layout.activity_choice_exam_group;
    }

    @Override
    protected void initViewsListener() {
    }

    @Override
    protected void initViews() {
        View view = findViewById(R.id.choiceexam_position_view);
        // When immersive status is supported, the spacer view is sized to the status bar height so
        // the toolbar sits below it. It is painted black when dark mode cannot be set; otherwise
        // the spacer is hidden.
        boolean isSupport = ScrenUtils.immerseStatusBar(this);
        boolean darkMode = ScrenUtils.setDarkMode(this);
        if (isSupport) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ScrenUtils.getStatusBarHeight(this);
            view.setLayoutParams(params);
            if (!darkMode) {
                view.setBackgroundColor(Color.BLACK);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.choiceexam_peo_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView = (RecyclerView) findViewById(R.id.choiceexam_rlv);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        QuickIndexBar quickIndexBar = (QuickIndexBar) findViewById(R.id.choiceexam_quickIndexBar);
        mTv_letter = (TextView) findViewById(R.id.choiceexam_tv_letter);
        quickIndexBar.setOnLetterChangedListener(onLetterChangedListener);
    }

    @Override
    public void initData() {
        // The list comes from the "ADDEXAM_GROUP_CONTACTS" extra and may be null; the letter
        // listener guards against that.
        mList = (List<ContactsInfo>) getIntent().getSerializableExtra("ADDEXAM_GROUP_CONTACTS");
        mContactsAdapter = new ContactsAdapter(this, mList);
        mRecyclerView.setAdapter(mContactsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_item1:
                result2AddExamActivity();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    private void result2AddExamActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the list under the "CHOICEEXAMGROUP_RESULT_CODE" key and must check for
        // result code 988.
        bundle.putSerializable("CHOICEEXAMGROUP_RESULT_CODE", (Serializable) mList);
        intent.putExtras(bundle);
        setResult(988, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contacts_toolbar, menu);
        // The shared contacts menu is reused, with its first item relabelled as the confirm
        // action.
        menu.findItem(R.id.action_item1).setTitle("确定");
        return true;
    }

    QuickIndexBar.OnLetterChangedListener onLetterChangedListener = new QuickIndexBar.OnLetterChangedListener() {
        @Override
        public void letterChanged(final String letter) {
            mTv_letter.setVisibility(View.VISIBLE);
            mTv_letter.setText(letter);
            if (mList != null) {
                // 滚动到拼音首字母与所选字母相同的第一个联系人
                for (ContactsInfo model : mList) {
                    // The match is case-sensitive on the first pinyin character, so the bar's
                    // letters must use the same case as the stored pinyin. indexOf returns the
                    // first equal element.
                    if (letter.equals(String.valueOf(model.getPinyin().charAt(0)))) {
                        MoveToPosition(mLayoutManager, mRecyclerView, mList.indexOf(model));
                        break;
                    }
                }
            }
            // Each letter change posts a new 200 ms hide and does not cancel earlier ones, so the
            // overlay can vanish 200 ms after the first of several quick changes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTv_letter.setVisibility(View.GONE);
                }
            }, 200);
        }
    };

    /**
     * Scrolls so that item n becomes visible, aligning it to the top when possible. For example,
     * with items 10–18 visible, n=5 uses scrollToPosition, which brings the item in at the top.
     * For n=14, child 4's top offset is scrolled by, which moves item 14 to the top. For n=25,
     * scrollToPosition only brings the item into view at the bottom.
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
}
