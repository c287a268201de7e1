/*
 * Shows the logged-in user's favourited questions in a pull-to-refresh list that pages ten at a
 * time. initSetting binds the service connector and registers on EventBus; once the service
 * connects, init reads the user, sets the title, sends the first request and wires up views,
 * listeners and the adapter. loadData sends a start/end range through MineCollectedManager, and
 * the answer comes back as an EventMessage on the main thread in handleEventMsg. That handler
 * either appends a page or replaces the whole list. The fields start, end, page and isLoadMore are
 * shared by the request side and the handler, so both must agree on the current paging window.
 */
package com.jalreza.teacher.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MFavQuestionListRep;
import com.jalreza.teacher.entity.MFavQuestionListReq;
import com.jalreza.teacher.manager.MineCollectedManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AnswerActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.adapter.MineCollectedAdapter;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.common.constans.EventConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */

public class ThirdFragment extends BaseFragment {
    private static final String TAG = ThirdFragment.class.getSimpleName();
    private Dialog mDialog;
    private View childView = null;
    /**
     * Set twice: from MainActivity in onAttach and again from MyApplication in init. It supplies
     * the user id for requests and the ids packed into the item-click extras.
     */
    private LoginEntity currentUser;//当前用户
    private List<String> mDatas = new ArrayList<String>();
    private TextView tv_mine_collected_grade;//年级
    private TextView tv_mine_collected_subject;//科目
    private XListView xlv_mine_collected_list;//列表视图
    private MineCollectedAdapter collectedAdapter;
    private FrameLayout fl_third_fragment_empty;//列表空

    private MFavQuestionListReq mFavQuestionListReq;
    private List<MFavQuestionListRep> mFavQuestionListReps;

    private PopupWindow mPopupWindow;
    private int gradeChecked = 0;
    private int subjectChecked = 0;

    /**
     * Paging window. A refresh resets it to page 1 with range 0..10. Each load-more moves it
     * forward, so page 2 is 10..20 and page 3 is 20..30.
     */
    private boolean isLoad = false;
    private int start = 0;
    private int end = 10;
    private int page = 1;
    private boolean isLoadMore = false;

    /**
     * Views are only looked up, and the first load only sent, after the service binds, because
     * onIMServiceConnected is what calls init.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            MyService myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    /**
     * Order matters here: initView must run before initListener and initAdapter, which use the
     * views it finds. A null service skips all setup, leaving the screen blank.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            setMyAppTitle();
            initData();
            initView();
            initListener();
            initAdapter();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a MainActivity; any other host throws
        // ClassCastException.
        currentUser = ((MainActivity) context).getLoginEntity();
    }

    /**
     * With no network at startup nothing is requested, and the list stays empty until the user
     * pulls to refresh or taps the empty view.
     */
    private void initData() {
        if (NetStateUtils.isNetworkConnected(getContext())) {
            isLoad = true;
            loadData(start, end);
        }

    }

    /**
     * 设置LISt条目监听
     */
    private void initListener() {
        //条目传值
        xlv_mine_collected_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the clicked view's parent adapter at the click
                // position, rather than from the fields.
                MFavQuestionListRep item = (MFavQuestionListRep) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), AnswerActivity.class);
                Bundle bundle = new Bundle();
                long scId = currentUser.getScId();
                long userId = currentUser.getUserId();
                String questionId = item.getQuestionId();
                // All three ids are joined into one comma-separated string under the key
                // "ThirdFragment". For example, question "q7" with scId 3 and userId 45 becomes
                // "q7,3,45", and the receiver must split it in that order.
                bundle.putString("ThirdFragment", questionId + "," + scId + "," + userId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //listView加载
        xlv_mine_collected_list.setXListViewListener(ixListViewListener);
        //列表为空时显示
        fl_third_fragment_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retries with the current window, not a reset one, so after a load-more it
                // re-requests that later range.
                loadData(start, end);
            }
        });
    }

    @Override
    protected void init(View childView) {
        // Stores the inflated layout root. initView and setMyAppTitle both read it, so it must be
        // set before the service-connected init runs.
        this.childView = childView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what initSetting set up, and closes any loading dialog still open.
        imServiceConnector.disconnect(getActivity());
        EventBus.getDefault().unregister(this);
        DialogUtils.closeDialog(mDialog);
    }

    private void initAdapter() {
        collectedAdapter = new MineCollectedAdapter(getActivity(), mFavQuestionListReps, R.layout.item_stu_wrong_topic);
        xlv_mine_collected_list.setAdapter(collectedAdapter);
    }

    /**
     * Ends both the refresh and load-more indicators and stamps the refresh time. It runs after
     * every outcome, so the list never stays stuck in a loading state.
     */
    private void onLoad() {
        xlv_mine_collected_list.stopRefresh();
        xlv_mine_collected_list.stopLoadMore();
        xlv_mine_collected_list.setRefreshTime(CommonUtils.getCurrentTime());
    }

    private void initView() {
        tv_mine_collected_grade = (TextView) childView.findViewById(R.id.tv_mine_collected_grade);
        tv_mine_collected_subject = (TextView) childView.findViewById(R.id.tv_mine_collected_subject);
        xlv_mine_collected_list = (XListView) childView.findViewById(R.id.xlv_mine_collected_list);
        fl_third_fragment_empty = (FrameLayout) childView.findViewById(R.id.fl_third_fragment_empty);

        xlv_mine_collected_list.setPullRefreshEnable(true);
        xlv_mine_collected_list.setPullLoadEnable(true);
        // When the adapter is empty this frame is shown instead of the list, and it doubles as the
        // tap-to-retry target.
        xlv_mine_collected_list.setEmptyView(fl_third_fragment_empty);
    }

    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            isLoadMore = false;
            start = 0;
            end = 10;
            page = 1;
            // isLoadMore is cleared first so the response replaces the list instead of being
            // appended.
            getDatas(start, end);
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // Example: from page 1 (0..10), page becomes 2, start takes the old end 10, and end
            // becomes 20.
            page++;
            start = end;
            end = page * 10;
            getDatas(start, end);
        }
    };

    @Override
    protected void initSetting() {
        imServiceConnector.connect(getActivity());
        // EventBus throws if the same subscriber registers twice, so the check lets initSetting
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_third;
    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) childView.findViewById(R.id.tbv_main_tittle);
        tbv_tittle.initViewsVisible(false, true, false, false, false, false);
        tbv_tittle.setTitleText("我的收藏", 0xffffffff);
    }

    /**
     * When offline, any load-more step is rolled back. For example, page 2 (10..20) returns to
     * page 1 with start 0 and end 10. Either way the indicators are stopped.
     */
    private void getDatas(int start, int end) {
        if (NetStateUtils.isNetworkConnected(getActivity())) {
            loadData(start, end);
        } else {
            if (isLoadMore) {
                isLoadMore = false;
                page--;
                this.start = (page - 1) * 10;
                this.end = page * 10;
            }
            onLoad();
        }
    }

    /**
     * 获取收藏题目列表
     */
    private void loadData(int start, int end) {
        if (NetStateUtils.isNetworkConnected(getActivity())) {
            mFavQuestionListReq = new MFavQuestionListReq();
            // The long user id is converted to int by parsing its decimal string.
            mFavQuestionListReq.setUserId(Integer.parseInt(String.valueOf(currentUser.getUserId())));
            mFavQuestionListReq.setStart(start);
            mFavQuestionListReq.setEnd(end);
            MineCollectedManager.instance().reqFavQuestionList(getActivity(), mFavQuestionListReq);
            // A new dialog is created on every call. It is closed when any EventMessage arrives or
            // in onDestroy.
            mDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中，请稍候");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // The dialog closes for every message, including ones that fall through to default.
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case EventConstants.MINE_COLLECTED_LIST_SUCCESS://获取收藏题目
                isLoad = false;
                // Unchecked cast: the success payload must be a List<MFavQuestionListRep>.
                List<MFavQuestionListRep> obj = (List<MFavQuestionListRep>) msg.obj;
                if (isLoadMore) {
                    isLoadMore = false;
                    // Appended pages go only into the adapter; mFavQuestionListReps still holds
                    // just the last replaced page.
                    collectedAdapter.addAll(obj);
                } else {
                    // Replace path: the old list and the adapter are cleared first. A null or
                    // empty result leaves the adapter empty, so the empty view appears.
                    if (mFavQuestionListReps != null) {
                        mFavQuestionListReps.clear();
                    }
                    if (collectedAdapter != null) {
                        collectedAdapter.clear();
                    }
                    this.mFavQuestionListReps = obj;
                    if (mFavQuestionListReps != null && mFavQuestionListReps.size() != 0) {
                        collectedAdapter.replaceAll(mFavQuestionListReps);
                    }
                }
                onLoad();
                break;
            case EventConstants.MINE_COLLECTED_LIST_FILD:
                // Online failures during load-more are shown as "no more data". Other online
                // failures clear the list and set the adapter on it again. Offline failures only
                // show a network toast and keep the current rows.
                if (NetStateUtils.isNetworkConnected(getActivity())) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mFavQuestionListReps != null) {
                            mFavQuestionListReps.clear();
                        }
                        if (collectedAdapter != null) {
                            collectedAdapter.clear();
                        }
                        xlv_mine_collected_list.setAdapter(collectedAdapter);
                    }
                } else {
                    CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                }
                onLoad();
                break;
            default:
                break;
        }
    }

}
