/*
 * Shows the student's appeal results in a paged pull-to-refresh list. initSetting connects to the
 * service and registers with EventBus. Once the service connects, init resolves the current user,
 * sends the first page request and builds the views from childView, which init(View) must have
 * stored beforehand. Replies arrive as EventBus messages handled on the main thread in
 * handleEventMsg, which replaces or appends rows according to isLoadMore, closes the loading
 * dialog and ends the pull states. start, end, page and isLoadMore are shared by the pull
 * listener, the empty-view retry and the reply handler.
 */
package com.jalreza.student.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalreza.flat.system.ChangeCustomerComplaintRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.ui.adapter.StuAppealResultAdapter;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MCustomerComplaintData;
import com.jalreza.teacher.entity.MCustomerComplaintListReq;
import com.jalreza.teacher.manager.CustomerComplaintListManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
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
 * 申诉结果
 */

public class StuAppealResultFragment extends BaseFragment {

    private XListView xlv_appeal_result;
    private ImageView iv_appeal_empty;
    private StuAppealResultAdapter adapter;
    private LoginEntity currentUser;
    private MyService myService;
    //listView分页加载
    private int start = 0;
    private int end = 10;
    /**
     * end is always page * 10, and on load more start takes the previous end. Refresh gives start
     * 0, end 10, page 1. The first load more gives page 2, start 10, end 20, and the next one page
     * 3, start 20, end 30.
     */
    private int page = 1;
    /**
     * Chooses append or replace for the next list reply; every path that handles a load-more reply
     * sets it back to false.
     */
    private boolean isLoadMore = false;
    private List<MCustomerComplaintData> mDatas = new ArrayList<>();
    /**
     * Reassigned by each getDatas, so only the latest loading dialog is held and closed.
     */
    private Dialog mDialog;

    @Override
    protected void initSetting() {
        // Once connected, onIMServiceConnected calls init, which starts loading.
        imServiceConnector.connect(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Disconnecting and unregistering mirror initSetting, so no further events reach a
        // destroyed fragment.
        super.onDestroy();
        imServiceConnector.disconnect(getActivity());
        EventBus.getDefault().unregister(this);
    }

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

    private void init(MyService myService) {
        if (myService == null) {
            return;
        }
        // getDatas dereferences currentUser, so one of these two sources must yield a user.
        currentUser = MyApplication.getCurrentUser();
        if (currentUser == null) {
            currentUser = LoginCacheManager.instance().getUserData(getActivity());
        }
        // The request goes out before initView, so the reply handler relies on the list and
        // adapter being set up by the time its event is delivered.
        initDatas();
        initView();
    }
    private void initDatas() {
        //初始化数据
        getDatas(start,end);
    }
    private void getDatas(int start, int end) {
        MCustomerComplaintListReq mCustomerComplaintListReq = new MCustomerComplaintListReq();
        // All request fields are strings; the numbers are converted by string concatenation.
        mCustomerComplaintListReq.setStudentId(currentUser.getUserId()+"");
        mCustomerComplaintListReq.setState("");
        mCustomerComplaintListReq.setStart(start+"");
        mCustomerComplaintListReq.setEnd(end+"");
        CustomerComplaintListManager.instance().reqCustomerComplaintList(getContext(),mCustomerComplaintListReq);
        //弹出加载中的dialog
        mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中，请稍候...");
    }

    /**
     * Ends both pull animations and stamps the refresh time; every list reply path calls it.
     */
    private void  onLoad() {
        xlv_appeal_result.stopRefresh();
        xlv_appeal_result.stopLoadMore();
        xlv_appeal_result.setRefreshTime(CommonUtils.getCurrentTime());
    }

    /**
     * findViewById()
     */
    private void initView() {
        xlv_appeal_result = (XListView) childView.findViewById(R.id.xlv_appeal_result);
        iv_appeal_empty = (ImageView) childView.findViewById(R.id.iv_appeal_empty);
        // The empty view replaces the list when the adapter has no rows, and tapping it retries
        // the load.
        xlv_appeal_result.setEmptyView(iv_appeal_empty);
        xlv_appeal_result.setPullRefreshEnable(true);
        xlv_appeal_result.setPullLoadEnable(true);
        setAdapter();
        setListener();
    }

    private void setListener() {
        xlv_appeal_result.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //刷新页面数据
                isLoadMore = false;
                // Refresh goes back to page 1 with start 0 and end 10.
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
            }

            @Override
            public void onLoadMore() {
                //加载下一页数据
                isLoadMore = true;
                page++;
                // The next window begins where the last one ended.
                start = end;
                end = page * 10;
                getDatas(start, end);
            }
        });
        //点击空视图重新加载
        iv_appeal_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retries with the current window and isLoadMore as they stand, without resetting
                // paging.
                getDatas(start, end);
            }
        });

    }

    private void setAdapter() {
        // The adapter is built on mDatas, the list the reply handler clears on replace.
        adapter = new StuAppealResultAdapter(getContext(), mDatas, R.layout.item_stu_appeal_result);
        xlv_appeal_result.setAdapter(adapter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_appeal_result;
    }

    private View childView;

    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            //成功
            case 1018:
                DialogUtils.closeDialog(mDialog);
                // A null err() means the submit succeeded; otherwise its errMsg is shown.
                ChangeCustomerComplaintRep complaintRep = (ChangeCustomerComplaintRep)msg.obj;
                if(complaintRep.err()!=null){
                    CommonUtils.showToast(getContext(),complaintRep.err().errMsg());
                }else{
                    CommonUtils.showToast(getContext(), "提交成功...");
                }

                // Reloads every loaded row after a submit. isLoadMore is not set here, so the
                // list is replaced.
                getDatas(0,end);
                break;
            //失败
            case 1019:
                DialogUtils.closeDialog(mDialog);
                ChangeCustomerComplaintRep fail = (ChangeCustomerComplaintRep)msg.obj;
                // The failure reply is expected to carry a non-null err().
                CommonUtils.showToast(getContext(), fail.err().errMsg());
                break;

            //列表成功
            case EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_SUCCESS:
                List<MCustomerComplaintData> rep= (List<MCustomerComplaintData>)msg.obj;
                // Load-more replies are appended as they arrive. A refresh reply first clears both
                // mDatas and the adapter, and replaceAll runs only for a non-empty reply, so an
                // empty or null reply leaves an empty list and shows the empty view.
                if (isLoadMore) {
                    isLoadMore = false;
                    adapter.addAll(rep);
                } else {
                    mDatas.clear();
                    adapter.clear();
                    if (rep != null) {
                        if (rep != null && rep.size() != 0) {
                            adapter.replaceAll(rep);
                        }
                    }

                }
                //关闭dialog
                DialogUtils.closeDialog(mDialog);
                //调用onLoad方法
                onLoad();
                break;
            //列表失败，有异常
            case EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_FILD:
                // When offline, a toast is shown and the dialog and the pull states are closed.
                if (NetStateUtils.isNetworkConnected(getContext())) {
                    //网络正常进到此处说明后台异常
                    //当为加载数据时

                    if (isLoadMore) {
                        // A backend error during load more is reported as no more data and leaves
                        // the current rows in place.
                        isLoadMore = false;
                        Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();

                    } else {
                        //加载状态
                        mDatas.clear();
                        adapter.clear();
                        // On a failed refresh the list is emptied and the adapter is set on the
                        // list view again.
                        xlv_appeal_result.setAdapter(adapter);

                    }
                    //关闭dialog
                    DialogUtils.closeDialog(mDialog);
                    onLoad();
                } else {
                    CommonUtils.showToast(getContext(), "网络链接异常 加载失败...");
                    isLoadMore = false;
                    DialogUtils.closeDialog(mDialog);
                    onLoad();
                }
                break;
            default:
                break;
        }
    }
}
