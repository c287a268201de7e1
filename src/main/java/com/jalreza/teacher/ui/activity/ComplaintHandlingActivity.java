/*
 * Shows a teacher the parent complaints assigned to them in a pull-to-refresh list, with a toggle
 * between unfinished and finished complaints. Every load goes through loadData, which builds a
 * request from the cached login user, the toggle state and a start/end row window. It sends the
 * request through CustomerComplaintListManager and shows a loading dialog. Replies come back as
 * EventBus messages on the main thread, where handleEventMsg appends or replaces rows, closes the
 * dialog and stops the list's refresh and load-more indicators. The bus is registered in
 * initSetting and unregistered in onDestroy.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalreza.flat.system.ChangeCustomerComplaintRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MCustomerComplaintData;
import com.jalreza.teacher.entity.MCustomerComplaintListReq;
import com.jalreza.teacher.manager.CustomerComplaintListManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.ui.adapter.ComplaintHandlingAdapter;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.MConstants;
import com.jalreza.teacher.common.constans.EventConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintHandlingActivity extends BaseActivity {
    private ImageView iv_comlaint_handing;
    private RadioGroup rg_comlaint_handing;
    private RadioButton rb_comlaint_handing_unfinished;
    private RadioButton rb_comlaint_handing_finished;
    private ImageView iv_appeal_empty;
    private XListView xlv_comlaint_handing;
    private Dialog mDialog;
    /**
     * start and end form the row window sent with each request, and page counts ten-row pages; a
     * refresh or a tab change resets them to 0, 10 and 1.
     */
    private int start = 0;
    private int end = 10;
    private int page = 1;
    /**
     * Set only by load-more, so the next success reply is appended instead of replacing the list;
     * every list reply path sets it back to false.
     */
    private boolean isLoadMore = false;
    private ComplaintHandlingAdapter adapter;
    /**
     * 1 means the unfinished tab and any other value the finished tab; loadData maps it to the
     * state sent to the server.
     */
    private int currentState =1;
    /**
     * Backing list handed to the adapter; it is cleared together with the adapter when a fresh
     * page replaces the rows.
     */
    private List<MCustomerComplaintData> mDatas = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mDialog != null){
            DialogUtils.closeDialog(mDialog);
        }
    }

    @Override
    protected void initSetting() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListeners() {
        rg_comlaint_handing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View viewById = rg_comlaint_handing.findViewById(checkedId);
                //判断当前选中的button是否由按压动作触发
                if (viewById.isPressed()){
                    switch (checkedId) {
                        case R.id.rb_comlaint_handing_unfinished:
                            currentState = 1;
                            rg_comlaint_handing.setBackgroundResource(R.mipmap.main_activity_stu_tittle_state2);
                            break;
                        case R.id.rb_comlaint_handing_finished:
                            currentState = 2;
                            rg_comlaint_handing.setBackgroundResource(R.mipmap.main_activity_stu_title_state);
                            break;

                    }
                    // A tab switch starts again from the first page, so the window left by
                    // load-more on the other tab is not reused.
                    start = 0;
                    end = 10;
                    page = 1;
                    loadData(start, end);
                }else{
                    if (checkedId == R.id.rb_comlaint_handing_unfinished){
                        rg_comlaint_handing.setBackgroundResource(R.mipmap.main_activity_stu_tittle_state2);
                    }else{
                        rg_comlaint_handing.setBackgroundResource(R.mipmap.main_activity_stu_title_state);
                    }
                }
            }
        });

        xlv_comlaint_handing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        iv_appeal_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the empty-state image retries with the same start and end as the last
                // request.
                loadData(start, end);
            }
        });

        xlv_comlaint_handing.setXListViewListener(ixListViewListener);

        iv_comlaint_handing.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {

        iv_comlaint_handing = findViewById(R.id.iv_comlaint_handing);
        rg_comlaint_handing = findViewById(R.id.rg_comlaint_handing);
        // The unfinished button is checked up front to match the initial currentState of 1.
        RadioButton radioButton= (RadioButton) rg_comlaint_handing.findViewById(R.id.rb_comlaint_handing_unfinished);
        radioButton.setChecked(true);
        rb_comlaint_handing_unfinished = findViewById(R.id.rb_comlaint_handing_unfinished);
        rb_comlaint_handing_finished = findViewById(R.id.rb_comlaint_handing_finished);

        iv_appeal_empty = findViewById(R.id.iv_appeal_empty);
        xlv_comlaint_handing = (XListView) findViewById(R.id.xlv_comlaint_handing);
        xlv_comlaint_handing.setPullRefreshEnable(true);
        xlv_comlaint_handing.setPullLoadEnable(true);
        // The empty view shows whenever the adapter has no rows, and it also acts as the retry
        // button wired in setListeners.
        xlv_comlaint_handing.setEmptyView(iv_appeal_empty);

    }

    /**
     * The window bounds and the state are sent as strings, and the user id comes from
     * LoginCacheManager, so a cached login is needed before any load. Each call creates a new
     * loading dialog and keeps it in mDialog, where the event handler and onDestroy close it.
     */
    private void loadData(int start, int end) {
        MCustomerComplaintListReq req = new MCustomerComplaintListReq();
        LoginEntity userData = LoginCacheManager.instance().getUserData(this);
        req.setTeacherId(userData.getUserId() + "");
        if (currentState == 1){
            req.setState(MConstants.CUSTOMER_COMPLAINT_DEFAULT_STATE + "");
        } else {
            req.setState(MConstants.QUESTION_ANSWER_IS_DEAL_WITH_STATE + "");
        }

        req.setStart(start + "");
        req.setEnd(end + "");
        CustomerComplaintListManager.instance().reqCustomerComplaintList(this, req);
        mDialog = DialogUtils.createLoadingDialog(this, "加载中，请稍候...");
    }

    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-down refresh returns to the first page and leaves isLoadMore false, so the
            // reply replaces the list.
            start = 0;
            end = 10;
            page = 1;
            loadData(start, end);
        }

        @Override
        public void onLoadMore() {
            // Example: after the first page (0, 10), load-more gives page 2 with start 10 and end
            // 20; the next gives page 3 with start 20 and end 30.
            isLoadMore = true;
            page++;
            start = end;
            end = page * 10;
            loadData(start, end);
        }
    };

    /**
     * Called after every list reply, success or failure, so the pull-down and pull-up indicators
     * stop spinning; it also stamps the refresh time.
     */
    private void onLoad() {
        xlv_comlaint_handing.stopRefresh();
        xlv_comlaint_handing.stopLoadMore();
        xlv_comlaint_handing.setRefreshTime(CommonUtils.getCurrentTime());
    }


    @Override
    protected void initData() {
        // The first load uses the initial window, rows 0 to 10 of the unfinished tab.
        loadData(start, end);

    }

    @Override
    protected void initAdapter() {
        adapter = new ComplaintHandlingAdapter(ComplaintHandlingActivity.this, mDatas, R.layout.item_comlaint_handing);
        xlv_comlaint_handing.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint_handling;
    }




    /**
     * Dispatches reply messages by msg.what; the MAIN thread mode lets it touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_SUCCESS: {// 家长投诉列表
                List<MCustomerComplaintData> rep = (List<MCustomerComplaintData>) msg.obj;
                // A load-more success only appends. A refresh or tab-switch success clears the old
                // rows first and refills them only when the reply has at least one item, so an
                // empty reply leaves the empty view showing.
                if (isLoadMore) {
                    isLoadMore = false;
                    adapter.addAll(rep);
                }else{
                    mDatas.clear();
                    adapter.clear();
                    if (rep != null && rep != null && rep.size() != 0) {
                        adapter.replaceAll(rep);
                    }
                }
                DialogUtils.closeDialog(mDialog);
                onLoad();
                break;
            }
            case EventConstants.REQUEST_CUSTOMER_COMPLAINT_LIST_FILD:
                // On failure the network state decides the outcome. With no connection the handler
                // only reports the error and keeps the rows. With a connection, a failed load-more
                // is treated as the end of the data and any other failure empties the list.
                if (!NetStateUtils.isNetworkConnected(this)) {
                    CommonUtils.showToast(ComplaintHandlingActivity.this, "网络链接异常 加载失败...");
                    isLoadMore = false;
                    DialogUtils.closeDialog(mDialog);
                    onLoad();
                } else {
                    if (isLoadMore) {
                        isLoadMore = false;
                        Toast.makeText(ComplaintHandlingActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }else{
                        mDatas.clear();
                        adapter.clear();
                        // Setting the adapter again after clearing makes the list redraw with no
                        // rows, so the empty view appears.
                        xlv_comlaint_handing.setAdapter(adapter);
                    }
                    DialogUtils.closeDialog(mDialog);
                    onLoad();
                }

                break;

            case 1018: {// 修改投诉
                DialogUtils.closeDialog(mDialog);
                ChangeCustomerComplaintRep complaintRep = (ChangeCustomerComplaintRep) msg.obj;
                // When the server rejects a change, the reply carries an error object; either way
                // the user gets a toast and the list reloads.
                if (complaintRep.err() != null) {
                    CommonUtils.showToast(ComplaintHandlingActivity.this, complaintRep.err().errMsg());
                } else {
                    CommonUtils.showToast(ComplaintHandlingActivity.this, "提交成功...");
                }
                // After a change reply, every row from the first up to the end of the current
                // window is reloaded so the list shows the new state.
                loadData(0, end);
                break;
            }
            case 1019:// 修改投诉错误
                DialogUtils.closeDialog(mDialog);
                ChangeCustomerComplaintRep complaintRep = (ChangeCustomerComplaintRep) msg.obj;
                // The error object is read without a null check, so this reply must always carry
                // one.
                CommonUtils.showToast(ComplaintHandlingActivity.this, complaintRep.err().errMsg());

                break;
            case EventConstants.REFRESH_CUSTOMER_COMPLAINT_LIST:
            // An outside refresh request re-sends the current window without resetting paging.
            loadData(start, end);

            break;
        }
    }
}
