/*
 * Shows the progress of one exam. initData reads the class type and an id from the launching
 * Intent and asks RatingTaskProgressManager for the task progress list. The reply arrives later as
 * an EventBus message handled on the main thread. handleEventMsg passes the list to diaPathList,
 * which sets the end-date text, regroups the entries under two header rows for a three-column
 * grid, and then closes the loading dialog created in initViews. initData writes to mClassType, so
 * it relies on initViews having run first.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.TaskProgressInfo;
import com.jalreza.teacher.manager.RatingTaskProgressManager;
import com.jalreza.teacher.ui.adapter.TaskProressAccAdapter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.Eyes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：查看考试详情
 */
public class LookExamInfoActivity extends CustomActivity {
    /**
     * Intent extra keys. initData reads the class type as a String and the exam id as a Long.
     */
    public static final String HOME_PRE_CLASSTYPE = "HOME_PRE_CLASSTYPE";
    public static final String HOME_PRE_EXAMID = "HOME_PRE_EXAMID";
    private TextView mClassType;
    private TextView mEndData;
    private RecyclerView mAccomRl;
    private TaskProressAccAdapter mAccomRlAdapter;
    private Dialog mDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in initViews. The loading dialog is closed here as
        // well, in case the activity ends before any result arrives.
        EventBus.getDefault().unregister(this);
        DialogUtils.closeDialog(mDialog);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_look_exam_info;
    }

    @Override
    protected void initViewsListener() {


    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.look_exam_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_title_bg));

        mEndData = (TextView) findViewById(R.id.look_tv_endData);
        mClassType = (TextView) findViewById(R.id.look_tv_classtype);
        mAccomRl = (RecyclerView) findViewById(R.id.look_exam_rl);
        // Three grid columns. The header and entry rows built in diaPathList are laid out across
        // them.
        mAccomRl.setLayoutManager(new GridLayoutManager(this, 3));
        mAccomRl.setNestedScrollingEnabled(false);
        // The adapter starts with no list and is filled through upData once the result message is
        // handled.
        mAccomRlAdapter = new TaskProressAccAdapter(this, null);
        mAccomRl.setAdapter(mAccomRlAdapter);

        // The dialog stays up until the result case below closes it, or until onDestroy does.
        mDialog = DialogUtils.createLoadingDialog(this, "加载中");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Only the task progress result case does any work. Every message, handled or not, is
        // recycled after the switch.
        switch (msg.what) {
            // task progress list result
            case 184:
                // This is an unchecked cast, so obj must hold a List<TaskProgressInfo> or null. A
                // null list takes the else branch in diaPathList.
                List<TaskProgressInfo> taskProgressInfos = (List<TaskProgressInfo>) msg.obj;
                diaPathList(taskProgressInfos);
                DialogUtils.closeDialog(mDialog);

                break;
            default:
                break;
        }
        msg.recycle();
    }

    private void diaPathList(List<TaskProgressInfo> taskProgressInfos) {
        try {
            // The end date comes from the first entry's getEndDate, parsed as a millisecond
            // timestamp. The pattern gives month/day, weekday name and 24-hour time. A null or
            // empty list, or a non-numeric value, throws and falls back to the current time.
            mEndData.setText(new SimpleDateFormat("MM/dd E HH:mm").format(new Date(Long.valueOf(taskProgressInfos.get(0).getEndDate()))));
        } catch (Exception e) {
            mEndData.setText(new SimpleDateFormat("MM/dd E HH:mm").format(new Date()));
        }
        if (taskProgressInfos != null) {
            List<TaskProgressInfo> haveTaskInfo = new ArrayList<>();
            List<TaskProgressInfo> noneTaskInfo = new ArrayList<>();
            // Entries whose not-completed number is exactly "0" go to haveTaskInfo. Every other
            // value, including null, goes to noneTaskInfo. Each entry gets item type 2, while the
            // header rows get 1.
            for (TaskProgressInfo taskProgressInfo : taskProgressInfos) {
                if ("0".equals(taskProgressInfo.getNotCompletedNumber())) {
                    haveTaskInfo.add(taskProgressInfo);
                } else {
                    noneTaskInfo.add(taskProgressInfo);
                }
                taskProgressInfo.setItemType(2);
            }
            // The passed-in list is cleared and refilled in place as header, group, header, group.
            // For example, 5 entries with 3 at "0" become 7 rows: a header counting 3, three
            // entries, a header counting 2, and two entries.
            taskProgressInfos.clear();
            TaskProgressInfo title = new TaskProgressInfo();
            title.setLabel("已完成      " + haveTaskInfo.size()+"人");
            title.setItemType(1);
            title.setIcon(R.drawable.look_iv_yes);
            taskProgressInfos.add(title);
            taskProgressInfos.addAll(haveTaskInfo);
            TaskProgressInfo title2 = new TaskProgressInfo();
            title2.setLabel("未完成      " + noneTaskInfo.size()+"人");
            title2.setItemType(1);
            title2.setIcon(R.drawable.look_iv_filed);
            taskProgressInfos.add(title2);
            taskProgressInfos.addAll(noneTaskInfo);

            mAccomRlAdapter.upData(taskProgressInfos);
        } else {
            // With no list, the grid still shows both header rows, each with a count of zero.
            List<TaskProgressInfo> taskProgressInfos1 = new ArrayList<>();
            TaskProgressInfo title = new TaskProgressInfo();
            title.setLabel("已完成      0人");
            title.setItemType(1);
            title.setIcon(R.drawable.look_iv_yes);
            taskProgressInfos1.add(title);
            TaskProgressInfo title2 = new TaskProgressInfo();
            title2.setLabel("未完成      0人");
            title2.setItemType(1);
            title2.setIcon(R.drawable.look_iv_filed);
            taskProgressInfos1.add(title2);

            mAccomRlAdapter.upData(taskProgressInfos1);
        }
    }

    @Override
    public void initData() {
        // The extras must be a String and a Long, otherwise these casts throw.
        String classType = (String) getIntent().getSerializableExtra(HOME_PRE_CLASSTYPE);
        mClassType.setText(classType);
        // btypeId is null if the extra is missing, and is passed on unchanged.
        Long btypeId = (Long) getIntent().getSerializableExtra(HOME_PRE_EXAMID);
        //查询任务进度列表
        RatingTaskProgressManager.getInstance().doTaskProgressList(btypeId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
