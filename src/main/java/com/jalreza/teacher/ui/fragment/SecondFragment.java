/*
 * Lists videos page by page in an XListView, either those created by the current user or those of
 * the user's school, chosen with two radio buttons. initSetting binds MyService and registers a
 * sticky EventBus subscriber. When the service connects, init(MyService) sends the first request
 * and then builds the views, adapter and listeners. Each request goes through MediaListManager
 * behind a loading dialog. The reply comes back as an EventMessage to handleEventMsg, which closes
 * the dialog, replaces or appends rows and stops the pull indicators. start, end, page, isLoadMore
 * and currentState are shared between the listeners that send requests and the handler that
 * applies replies.
 */
package com.jalreza.teacher.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalreza.flat.system.MtMediaListRep;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.common.model.VideoDetailInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MMtMediaData;
import com.jalreza.teacher.entity.MMtMediaListReq;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.MediaListManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.activity.VideoDetailActivity;
import com.jalreza.teacher.ui.adapter.MVedioListAdapter;
import com.jalreza.teacher.ui.adapter.VedioListAdapter;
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
 * 录播课
 */
public class SecondFragment extends BaseFragment {
    private static final String TAG = SecondFragment.class.getSimpleName();
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_REFRESH_FINISH = 2;
    private View childView;
    private RadioGroup rg_vedio_state;
    private RadioButton rb_vedio_school, rb_vedio_mine;
    private XListView xlv_vedio_list;
    private VedioListAdapter vedioListAdapter;
    private LoginEntity currentUser;
    /**
     * 1 requests by creator id (the user's own videos) and 2 by school id. The radio listener sets
     * it and loadData reads it.
     */
    private int currentState = 1;
    private MMtMediaListReq mMtMediaListReq;
    private List<MMtMediaData> mMtMediaDatas = new ArrayList<MMtMediaData>();
    private MVedioListAdapter mVedioListAdapter;
    private FrameLayout fl_second_fragment_empty;
    private Dialog mDialog;
    private boolean isLoad = false;
    /**
     * Bounds sent as start and end on each request. page counts loaded pages, so after a load-more
     * end equals 10 times page.
     */
    private int start = 0;
    private int end = 10;
    private int page = 1;
    private boolean isLoadMore = false;
    private int mRefreshState = STATE_REFRESH_FINISH;
    private MyService myService;
    private List<MediaDataInfo> mMediaDatas;

    /**
     * Stores the bound service on connect and runs init(MyService). Disconnection does nothing.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {

        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            SecondFragment.this.init(myService);
        }

        @Override
        public void onServiceDisconnected() {
        }
    };

    /**
     * The first request goes out before initView builds the list. Its reply is applied by
     * handleEventMsg to the adapter that initView creates.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initData();
            initView();
        }
    }

    private void initListener() {
        xlv_vedio_list.setXListViewListener(ixListViewListener);
        rg_vedio_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Either tab clears the stored rows, marks its own button checked and #42afff, and
                // turns the other white. Both then fall through to the shared reset below, which
                // reloads from the first window of 10 with page back at 1.
                switch (checkedId) {
                    case R.id.rb_vedio_mine:
                        mMtMediaDatas.clear();
                        currentState = 1;
                        rb_vedio_mine.setChecked(true);
                        rb_vedio_school.setChecked(false);
                        rb_vedio_mine.setTextColor(Color.parseColor("#42afff"));
                        rb_vedio_school.setTextColor(Color.parseColor("#ffffff"));
                        break;

                    case R.id.rb_vedio_school:
                        mMtMediaDatas.clear();
                        currentState = 2;
                        rb_vedio_mine.setChecked(false);
                        rb_vedio_school.setChecked(true);
                        rb_vedio_mine.setTextColor(Color.parseColor("#ffffff"));
                        rb_vedio_school.setTextColor(Color.parseColor("#42afff"));
                        break;
                    default:
                        break;
                }
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
            }
        });

        xlv_vedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the clicked view's own adapter at that position. Only
                // its title and media URL go on, as a Serializable VideoDetailInfo under
                // "VIDEODETAILACTIVITY_MEDIADATAINFO".
                MMtMediaData item = (MMtMediaData) parent.getAdapter().getItem(position);
                VideoDetailInfo mediaDataInfo = new VideoDetailInfo();
                mediaDataInfo.setTitle(item.getTitle());
                mediaDataInfo.setVideoPath(item.getMediaUrl());
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("VIDEODETAILACTIVITY_MEDIADATAINFO", mediaDataInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Tapping the empty view resets start and end to the first window of 10 and sends the
        // request again. NoDoubleClickListener filters rapid repeat taps.
        fl_second_fragment_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start = 0;
                end = 10;
                getDatas(start, end);

            }
        });
    }

    /**
     * The adapter is built over mMtMediaDatas and the video_items row layout, then attached to the
     * list.
     */
    private void initAdapter() {
        if (mMtMediaDatas != null) {
            mVedioListAdapter = new MVedioListAdapter(getActivity(), mMtMediaDatas, R.layout.video_items);
            xlv_vedio_list.setAdapter(mVedioListAdapter);
        }
    }

    private void getDatas(int start, int end) {
        // With no network, nothing is sent and no loading dialog appears.
        if (NetStateUtils.isNetworkConnected(getContext())) {
            Log.d("SecondFragment", "onTabSelected: !!!!!!!!!!!!!!!!!!");
            loadData(start, end);
        }
    }


    /**
     * 获取数据
     */
    private void loadData(int startIn, int endIn) {
        // Each call builds a fresh request. If the user is still null, mode 1 falls back to
        // MyApplication and mode 2 to LoginCacheManager before the id is read.
        mMtMediaListReq = new MMtMediaListReq();
        if (currentState == 1) {
            if (currentUser == null) {
                currentUser = MyApplication.getCurrentUser();
            }
            mMtMediaListReq.setCreatorId(currentUser.getUserId());
        } else if (currentState == 2) {
            if (currentUser == null) {
                currentUser = LoginCacheManager.instance().getUserData(getActivity());
            }
            mMtMediaListReq.setScId(currentUser.getScId());
        }
        mMtMediaListReq.setStart(startIn);
        mMtMediaListReq.setEnd(endIn);
        MediaListManager.instance().reqFavQuestionList(getActivity(), mMtMediaListReq);
        // The dialog is created after the request is dispatched, and handleEventMsg closes it for
        // any reply.
        mDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中...");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        currentUser = ((MainActivity) context).getLoginEntity();
    }

    private void initData() {
        if (NetStateUtils.isNetworkConnected(getContext())) {
            // isLoad marks the initial load as in flight. A successful reply resets it.
            isLoad = true;
            loadData(start, end);
        }
    }

    private void initView() {
        rg_vedio_state = (RadioGroup) childView.findViewById(R.id.rg_vedio_state);
        rb_vedio_mine = (RadioButton) childView.findViewById(R.id.rb_vedio_mine);
        rb_vedio_school = (RadioButton) childView.findViewById(R.id.rb_vedio_school);
        xlv_vedio_list = (XListView) childView.findViewById(R.id.xlv_vedio_list);
        fl_second_fragment_empty = (FrameLayout) childView.findViewById(R.id.fl_second_fragment_empty);
        // The default tab is checked before initListener attaches the change listener, so this
        // does not send a second request on top of the one from initData.
        final RadioButton my_vedio = (RadioButton) rg_vedio_state.findViewById(R.id.rb_vedio_mine);
        my_vedio.setChecked(true);
        xlv_vedio_list = (XListView) childView.findViewById(R.id.xlv_vedio_list);
        // The frame shows whenever the adapter is empty and doubles as a retry target.
        // Pull-to-refresh and pull-to-load are both turned on.
        xlv_vedio_list.setEmptyView(fl_second_fragment_empty);
        xlv_vedio_list.setPullRefreshEnable(true);
        xlv_vedio_list.setPullLoadEnable(true);
        initAdapter();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both steps of initSetting and closes any loading dialog that is still open.
        imServiceConnector.disconnect(getActivity());
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog);
        }
    }

    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(getActivity());
        // The isRegistered guard avoids the exception EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_second;
    }

    /**
     * 停止刷新
     */
    private void onLoad() {
        // Every reply handled below ends here, so neither the header nor the footer stays
        // spinning. The shown refresh time is updated each time.
        xlv_vedio_list.stopRefresh();
        xlv_vedio_list.stopLoadMore();
        xlv_vedio_list.setRefreshTime(CommonUtils.getCurrentTime());
    }

    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A pull-down always restarts from the first window of 10 with page reset to 1.
            start = 0;
            end = 10;
            page = 1;
            getDatas(start, end);
        }

        @Override
        public void onLoadMore() {
            if (!NetStateUtils.isNetworkConnected(getContext())) {
                onLoad();
                return;
            }
            // Each load-more moves one page of 10. From (0,10), page 2 gives start 10 and end 20,
            // then page 3 gives (20,30). Offline, the indicators stop at once because getDatas
            // would send nothing.
            isLoadMore = true;
            page++;
            start = end;
            end = 10 * page;
            getDatas(start, end);
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case EventConstants.REQUEST_VEDIO_LIST_SUCCESS:
                isLoad = false;
                // The payload is cast without a check to a list of MMtMediaData.
                List<MMtMediaData> mediaDatas = (List<MMtMediaData>) msg.obj;
                // Load-more results are appended. Otherwise the list is replaced by the received
                // one (an empty list when none is received); an empty result leaves the adapter cleared.
                if (isLoadMore) {
                    isLoadMore = false;
                    mVedioListAdapter.addAll(mediaDatas);
                } else {
                    mMtMediaDatas.clear();
                    mVedioListAdapter.clear();
                    this.mMtMediaDatas = mediaDatas != null ? mediaDatas : new ArrayList<MMtMediaData>();
                    if (mMtMediaDatas != null && mMtMediaDatas.size() != 0) {
                        mVedioListAdapter.replaceAll(mMtMediaDatas);
                    }
                }
                onLoad();
                break;
            case EventConstants.REQUEST_VEDIO_LIST_FILD:
                // Online, a failed load-more is reported as "no more data" and the current rows
                // stay. A failed refresh empties the rows and reattaches the adapter so the empty
                // view appears. Offline, only a network-error toast is shown.
                if (NetStateUtils.isNetworkConnected(getActivity())) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mMtMediaDatas.clear();
                        mVedioListAdapter.clear();
                        xlv_vedio_list.setAdapter(mVedioListAdapter);
                    }
                } else {
                    CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                }
                onLoad();
                break;

            // Like the other cases, this one stops the refresh header and clears the load-more flag.
            case 1003:
                isLoadMore = false;
                CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                onLoad();
                break;
        }
    }

    /**
     * Copies each of the rep's dataLength() entries into a new MediaDataInfo with title, convert
     * state, duration, media URL and cover URL. A rep with no entries gives an empty list.
     */
    public List<MediaDataInfo> setSimpleData(MtMediaListRep rep) {
        List<MediaDataInfo> dataInfos = new ArrayList<>();
        for (int i = 0; i < rep.dataLength(); i++) {
            MediaDataInfo mediaDataInfo = new MediaDataInfo();
            mediaDataInfo.setTitle(rep.data(i).title());
            mediaDataInfo.setConvertState(rep.data(i).convertState());
            mediaDataInfo.setDuration(rep.data(i).duration());
            mediaDataInfo.setMediaUrl(rep.data(i).mediaUrl());
            mediaDataInfo.setCoverUrl(rep.data(i).coverUrl());
            dataInfos.add(mediaDataInfo);
        }
        return dataInfos;
    }
}
