/*
 * Lists the student's rating tasks in a pull-to-refresh list, ten items per page. initSetting
 * binds the service and registers for bus events. Once the service connects, init reads the
 * current user, sends the first page request through StudentRatingTaskManager and builds the list
 * views. Replies arrive as EventMessage events in handleEventMsg. It converts them to
 * MStudentRatingTaskRep items, appends them to or replaces the shared reps list, and stops the
 * pull states. The pull listener and the reply handler share start, end, page and isLoadMore, so
 * each reply is applied according to the last request sent.
 */
package com.jalreza.student.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalreza.flat.system.StudentRatingTaskRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentRatingTaskRep;
import com.jalreza.student.manager.StudentRatingTaskManager;
import com.jalreza.student.ui.activity.StuHCorrectionActivity;
import com.jalreza.student.ui.adapter.MarkingListAdapter;
import com.jalreza.student.ui.adapter.NewsListAdapter;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.TimeManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 批阅
 */
public class StuMarkingFragment extends BaseFragment {

    private View childView;
    private XListView xlv_marking;
    private LoginEntity currentUser;
    private MyService myService;
    private Dialog mDialog;
    private MarkingListAdapter markingListAdapter;
    private NewsListAdapter newsListAdapter;
    private ImageView iv_no_appeal;
    /**
     * start and end form the item range sent with each request. page counts the loaded pages, and
     * load-more keeps end at page * 10.
     */
    private int start = 0;
    private int end = 10;// 用于记录当前加载计数
    private int page = 1;
    /**
     * Set by load-more and cleared when its reply or failure arrives. It decides whether the next
     * reply is appended or replaces the list.
     */
    private boolean isLoadMore = false;
    /**
     * Backing list given to MarkingListAdapter. It is changed in place, so the adapter sees every
     * change after notifyDataSetChanged.
     */
    private List<MStudentRatingTaskRep> reps = new ArrayList<>();
    private static final String TAG = "StuMarkingFragment";
    /**
     * When the connection is up, stores the service and passes it to init, which starts the first
     * load.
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
     * Each message with what = 1 posted by MyThread makes newsListAdapter redraw. Any other
     * message goes straight to the base handler.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    newsListAdapter.notifyData();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };
    private MyThread timeThread;

    /**
     * Does nothing while the service is null. Otherwise it requests the first page and then builds
     * the views; the reply comes later through handleEventMsg, which uses the adapter created in
     * initView.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initDatas();
            initView();
        }
    }

    /**
     * Binds the list to the inflated layout. The image shown for an empty list also acts as a
     * retry button.
     */
    private void initView() {
        xlv_marking = (XListView) childView
                .findViewById(R.id.xlv_stu_marking);
        iv_no_appeal = (ImageView) childView.findViewById(R.id.iv_no_appeal);
        xlv_marking.setEmptyView(iv_no_appeal);
        xlv_marking.setPullRefreshEnable(true);
        xlv_marking.setPullLoadEnable(true);
        setAdapter();
        setListener();
    }

    /**
     * Sends the range as strings, together with the current user's id. No result is returned here;
     * handleEventMsg receives the reply and closes the loading dialog created here.
     */
    private void getDatas(int start, int end) {
        StudentRatingTaskManager.instance().reqStudentRatingTaskList(getContext(), String.valueOf(currentUser.getUserId()), start + "",
                end + "");
        mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中，请稍候");
    }

    /**
     * Ends both the refresh and the load-more animations and stamps the header with the current
     * time. It runs after every handled reply or failure.
     */
    private void onLoad() {
        xlv_marking.stopRefresh();
        xlv_marking.stopLoadMore();
        xlv_marking.setRefreshTime(CommonUtils.getCurrentTime());
    }

    private void setAdapter() {
        markingListAdapter = new MarkingListAdapter(getContext(), reps);
        xlv_marking.setAdapter(markingListAdapter);
    }

    private void setListener() {
        xlv_marking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items with a positive countTime open the correction screen. A countTime of
                // zero means the end date has passed, and a toast is shown instead.
                final MStudentRatingTaskRep mStudentRatingTaskRep = (MStudentRatingTaskRep) parent.getAdapter().getItem(position);
                if (mStudentRatingTaskRep != null && mStudentRatingTaskRep.getCountTime() > 0) {
                    Intent intent = new Intent(getActivity(), StuHCorrectionActivity.class);
                    Bundle bundle = new Bundle();
                    String ratingTaskId = mStudentRatingTaskRep.getRatingTaskId();
                    String examId = mStudentRatingTaskRep.getExamId();
                    // Packs the three ids into one comma-separated string. For example, task "t1",
                    // exam "e1" and school "s1" give "t1,e1,s1".
                    bundle.putString("StudentMarking", ratingTaskId + "," + examId + "," + currentUser.getScId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(getActivity(), "批阅已结束");
                }

            }
        });

        xlv_marking.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at the first page: range 0 to 10, page 1.
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
            }

            @Override
            public void onLoadMore() {
                // Each load-more moves one page of ten. From the first page, page becomes 2 and
                // the range 10 to 20; next, page 3 and 20 to 30.
                isLoadMore = true;
                page++;
                start = end;
                end = page * 10;
                getDatas(start, end);
            }
        });

        iv_no_appeal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retries with the last requested range rather than going back to the first page.
                getDatas(start, end);
            }
        });

    }

    private void initDatas() {
        getDatas(start, end);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after the service has connected, so the countdown refresh starts
        // or stops only once it does.
        if (markingListAdapter != null) {
            markingListAdapter.startRefreshTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (markingListAdapter != null) {
            markingListAdapter.cancelRefreshTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the service binding and the bus registration made in initSetting.
        imServiceConnector.disconnect(getActivity());
        EventBus.getDefault().unregister(this);
        if (markingListAdapter != null) {
            markingListAdapter.cancelRefreshTime();
        }
    }

    @Override
    protected void initSetting() {
        // Binding starts the load chain through onIMServiceConnected. Registration lets
        // handleEventMsg receive the replies.
        imServiceConnector.connect(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_marking;
    }

    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Closes the loading dialog on any event, before the event type is checked.
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case 1009:
                StudentRatingTaskRep rep = (StudentRatingTaskRep) msg.obj;
                List<MStudentRatingTaskRep> studentRatingTaskRep = getMStudentRatingTaskRep(rep);
                // A load-more reply is added after the existing items. Otherwise the list is
                // cleared and refilled, so an empty reply leaves the list empty.
                if (isLoadMore) {
                    isLoadMore = false;
                    reps.addAll(studentRatingTaskRep);
                    markingListAdapter.notifyDataSetChanged();
                } else {
                    reps.clear();
                    markingListAdapter.notifyDataSetChanged();
                    if (rep != null && studentRatingTaskRep != null && studentRatingTaskRep.size() != 0) {
                        reps.addAll(studentRatingTaskRep);
                        markingListAdapter.notifyDataSetChanged();
                    }
                }

                onLoad();
                break;
            case 1010:
                // With the network up, a failed load-more only shows "no more data" and a failed
                // refresh empties the list. With it down, a toast is shown. Either way the pull
                // states stop.
                if (NetStateUtils.isNetworkConnected(getContext())) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        reps.clear();
                        markingListAdapter.notifyDataSetChanged();
                    }
                    onLoad();
                } else {
                    CommonUtils.showToast(getContext(), "网络链接异常 加载失败...");
                    isLoadMore = false;
                    onLoad();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Copies each entry of the reply into an MStudentRatingTaskRep and stamps the current user's
     * name as the student name. It then sets countTime to endDate minus TimeManager's server time,
     * clamped at zero. For example, endDate 5000 and server time 2000 give 3000, while server time
     * 6000 gives 0. endDate must be a numeric string, or parseLong throws.
     */
    private List<MStudentRatingTaskRep> getMStudentRatingTaskRep(StudentRatingTaskRep rep) {
        List<MStudentRatingTaskRep> mStudentRatingTaskReps = new ArrayList<>();
        for (int i = 0; i < rep.dataLength(); i++) {
            MStudentRatingTaskRep mStudentRatingTaskRep = new MStudentRatingTaskRep();
            mStudentRatingTaskRep.setRatingTaskId(rep.data(i).ratingTaskId());
            mStudentRatingTaskRep.setTeacherId(rep.data(i).teacherId());
            mStudentRatingTaskRep.setExamId(rep.data(i).examId());
            mStudentRatingTaskRep.setCreateDate(rep.data(i).createDate());
            mStudentRatingTaskRep.setStartDate(rep.data(i).startDate());
            mStudentRatingTaskRep.setEndDate(rep.data(i).endDate());
            mStudentRatingTaskRep.setMessage(rep.data(i).message());
            mStudentRatingTaskRep.setStudentId(rep.data(i).studentId());
            mStudentRatingTaskRep.setExamName(rep.data(i).examName());
            mStudentRatingTaskRep.setTeacherName(rep.data(i).teacherName());
            mStudentRatingTaskRep.setStudentName(currentUser.getUserName());
            mStudentRatingTaskReps.add(mStudentRatingTaskRep);
        }
        for (int i = 0; i < mStudentRatingTaskReps.size(); i++) {
            long counttime = Long.parseLong(mStudentRatingTaskReps
                    .get(i).getEndDate())
                    - TimeManager.instance().getServiceTime();
            Log.e(TAG, "getMStudentRatingTaskRep: " + TimeUtil.getDateTimeFromMillisecond2(Long.parseLong(mStudentRatingTaskReps.get(i).getEndDate())) + ":::::::::" + TimeUtil.getDateTimeFromMillisecond2(TimeUtil.getCurrentTimeMillis()));
            if (counttime <= 0) {
                mStudentRatingTaskReps.get(i).setCountTime(0);
            } else {
                mStudentRatingTaskReps.get(i).setCountTime(
                        counttime);
            }
        }
        return mStudentRatingTaskReps;
    }

    /**
     * Runnable that ticks once a second over the list it was given. Each tick writes countTime as
     * display text ("00:00:00" when it is zero) and lowers countTime by 1000 while it is above
     * 1000. It then posts what = 1 to handler. For example, 2500 becomes 1500 and then stays at
     * 1500. The loop ends only when endThread is set; exceptions inside a tick are caught and the
     * loop goes on.
     */
    class MyThread implements Runnable {
        boolean endThread;
        List<MStudentRatingTaskRep> mMStudentRatingTaskReps;

        public MyThread(List<MStudentRatingTaskRep> MStudentRatingTaskReps) {
            this.mMStudentRatingTaskReps = MStudentRatingTaskReps;
        }

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    for (int i = 0; i < mMStudentRatingTaskReps.size(); i++) {
                        long counttime = mMStudentRatingTaskReps
                                .get(i).getCountTime();
                        final String finaltime;
                        if (counttime == 0) {
                            finaltime = "00:00:00";
                        } else {
                            finaltime = TimeUtil.getTimeFromMillisecond2(counttime + "");
                        }
                        mMStudentRatingTaskReps.get(i).setTime(
                                finaltime);
                        if (counttime > 1000) {
                            mMStudentRatingTaskReps.get(i)
                                    .setCountTime(
                                            counttime
                                                    - 1000);
                        }
                    }
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    }
}
