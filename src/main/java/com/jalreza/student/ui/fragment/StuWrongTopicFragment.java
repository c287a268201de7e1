/*
 * Shows a student's wrong-question list in a pull-to-refresh list, fetched page by page from the
 * server when the network is up and read from the local database otherwise, filtered by subject
 * and grade where "全部" matches anything. initSetting connects the service and registers for
 * EventBus. Once the service connects, init loads the current user, starts the first load and
 * builds the views. Results come back as EventMessage codes on the main thread: success replaces
 * or appends rows and syncs the database, failures close the dialog, and filter changes reload
 * from the first page. The start, end, page and isLoadMore fields carry paging state between the
 * list listener and the event handler.
 */
package com.jalreza.student.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MStudentWrongTopicData;
import com.jalreza.student.entity.MStudentWrongTopicListReq;
import com.jalreza.student.manager.StuWrongTopicManager;
import com.jalreza.student.ui.adapter.WrongTopicAdapter;
import com.jalreza.student.ui.base.BackHandledInterface;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.StuWrongTopicInfo;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AnswerActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.BackHandlerHelper;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生错题库fragment
 */

public class StuWrongTopicFragment extends BaseFragment implements BackHandledInterface {
    private static final String TAG = StuWrongTopicFragment.class.getSimpleName();
    private View childView;

    private XListView xlv_stu_wrong_topic; //错题列表
    private ImageView iv_stu_wrong_no_data; //数据不存在时的空视图

    private Dialog mDialog;
    private List<MStudentWrongTopicData> mDatas = new ArrayList<>(); //错题数据集
    private WrongTopicAdapter wrongTopicAdapter;
    private LoginEntity currentUser; //当前用户
    private MStudentWrongTopicListReq mStudentWrongTopicListReq;
    private List<StuWrongTopicInfo> stuWrongTopicInfos; //错题数据库列表

    private boolean isPrepared; //View初始化完成标志
    private String subject = "全部"; //科目分类类别,默认为全部
    private String grade = "全部"; //年级分类类别，默认为全部
    /**
     * start and end go into the request as its range, and page counts how many 10-row pages have
     * been asked for since the last reset.
     */
    private int start = 0; //开始位置
    private int end = 10; //初始加载数目
    private int page = 1;
    private boolean isLoad = false; //加载状态
    private boolean isLoadMore = false; //加载更多标志

    private MyService myService;

    /**
     * The online branch of initDatas only sends a request, but the offline branch fills mDatas,
     * which initView then hands to the new adapter. Swapping the two calls would build the adapter
     * on the old, empty list.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initDatas();    //联网拿到的数据
            initView();
        }
    }



    /**
     * Loading only begins once the service has connected, so the list stays empty until this
     * callback fires.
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
     * The fragment is unregistered from EventBus before its lists are nulled, so no late 1004–1008
     * event reaches handleEventMsg after mDatas or the adapter is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        imServiceConnector.disconnect(getActivity());
        EventBus.getDefault().unregister(this);
        if (mDialog!=null){
            DialogUtils.closeDialog(mDialog);
            mDialog=null;
        }
        if (mDatas!=null){
            mDatas.clear();
            mDatas=null;
        }

        mStudentWrongTopicListReq=null;
        if (wrongTopicAdapter!=null){
            wrongTopicAdapter.clear();
            wrongTopicAdapter=null;
        }
        currentUser=null;

        if (stuWrongTopicInfos!=null){
            stuWrongTopicInfos.clear();
            stuWrongTopicInfos=null;
        }
        myService=null;
    }

    /**
     * 获取fragment的内容视图
     */
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_wrong_topic;
    }

    /**
     * 保存fragment的内容视图
     */
    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    private void initView() {
        xlv_stu_wrong_topic = (XListView) childView.findViewById(R.id.xlv_stu_wrong_topic);
        iv_stu_wrong_no_data = (ImageView) childView.findViewById(R.id.iv_stu_wrong_no_data);
        // The list shows this image whenever the adapter is empty, and a tap on it retries the
        // load (see initListener).
        xlv_stu_wrong_topic.setEmptyView(iv_stu_wrong_no_data); //indicate the view to be shown when the adapter is empty
        xlv_stu_wrong_topic.setPullRefreshEnable(true);
        xlv_stu_wrong_topic.setPullLoadEnable(true);
        isPrepared = true;
        initAdapter(); //初始化adapter
        initListener();
    }

    private void initDatas() {
        //首先判断当前网络是否连接,若连接，则联网从服务器获取,否则从数据库中获取数据
        if (NetStateUtils.isNetworkConnected(getContext())) {
            isLoad = true;
            loadData(start, end); //联网从服务器取得数据
        } else {
            //从数据库获取保存的学生错题列表数据
            stuWrongTopicInfos = DBManager.instance().queryStuWrongTopicListLoadAll();
            mDatas = getStuWrongTopicListFromDB(subject, grade);    //以当前的科目和年级分类为条件，从数据库获取
        }
    }

    /**
     * Copies seven fields from each stored row into a new data object, then keeps the row only if
     * the subject is "全部" or equal to the row's subject, and the grade is "全部" or equal to the
     * row's grade. The four branches below are the four combinations of that rule. Example:
     * subject "全部" with a specific grade keeps every row of that grade, whatever its subject.
     * Returns an empty list, never null, when nothing is stored.
     */
    private List<MStudentWrongTopicData> getStuWrongTopicListFromDB(String subject, String grade) {
        List<MStudentWrongTopicData> mStudentWrongTopicDatas = new ArrayList<>();
        if (stuWrongTopicInfos != null && stuWrongTopicInfos.size() != 0) {
            for (int i = 0; i < stuWrongTopicInfos.size(); i++) {
                MStudentWrongTopicData data = new MStudentWrongTopicData();
                data.setQuestionId(stuWrongTopicInfos.get(i).getQuestionId());
                data.setQuestionType(stuWrongTopicInfos.get(i).getQuestionType());
                data.setQuestionName(stuWrongTopicInfos.get(i).getQuestionName());
                data.setSubjectType(stuWrongTopicInfos.get(i).getSubjectType());
                data.setWrongId(stuWrongTopicInfos.get(i).getWrongId());
                data.setWrongDate(stuWrongTopicInfos.get(i).getWrongDate());
                data.setGradeType(stuWrongTopicInfos.get(i).getGradeType());
                //从数据库中获取到的错题列表,只需与当前分类字段匹配即可
                if ("全部".equals(subject) && "全部".equals(grade)) {
                    mStudentWrongTopicDatas.add(data);
                } else if (subject.equals(stuWrongTopicInfos.get(i).getSubjectType()) && grade.equals(stuWrongTopicInfos.get(i).getGradeType())) {
                    mStudentWrongTopicDatas.add(data);
                } else if ("全部".equals(subject) && grade.equals(stuWrongTopicInfos.get(i).getGradeType())) {
                    mStudentWrongTopicDatas.add(data);
                } else if ("全部".equals(grade) && subject.equals(stuWrongTopicInfos.get(i).getSubjectType())) {
                    mStudentWrongTopicDatas.add(data);
                }
            }
        }
        return mStudentWrongTopicDatas;
    }

    // 当此fragment的宿主activity执行resume动作时会被回调(包括：fragment第一次展示、上次暂停fragment后重新被执行展示)
    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * The clicked item comes from parent.getAdapter() rather than mDatas because the adapter can
     * hold rows appended by load-more that mDatas does not.
     */
    private void initListener() {
        //指定位置项item的点击监听
        xlv_stu_wrong_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MStudentWrongTopicData data = (MStudentWrongTopicData) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), AnswerActivity.class); //跳转下一个Activity，参数通过Bundle传递
                Bundle bundle = new Bundle(); //用于Activity通信携带的信息
                long scId = currentUser.getScId();
                long studentId = currentUser.getUserId();
                String wrongId = data.getWrongId();
                // The three values travel as one comma-joined string under this key. For wrongId
                // "w7", scId 3 and studentId 42 the extra is "w7,3,42".
                bundle.putString("StuWrongTopicFragment", wrongId + "," + scId + "," + studentId);
                intent.putExtras(bundle);
                StuWrongTopicFragment.this.startActivity(intent); //跳转到答题Activity
            }
        });
        //下拉刷新和上拉加载响应监听事件
        xlv_stu_wrong_topic.setXListViewListener(ixListViewListener);

        // Retries with the current start and end, so after some load-more calls it asks for the
        // last page range, not the first page.
        iv_stu_wrong_no_data.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loadData(start, end);
            }
        });
    }

    private void initAdapter() {
        wrongTopicAdapter = new WrongTopicAdapter(getActivity(), mDatas, R.layout.item_stu_wrong_topic);
        xlv_stu_wrong_topic.setAdapter(wrongTopicAdapter); //设置列表展示的adapter
    }

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogUtils.closeDialog(mDialog);
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(getActivity());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 停止下拉刷新和上拉加载
     */
    private void onLoad() {
        if (xlv_stu_wrong_topic != null) {
            xlv_stu_wrong_topic.stopRefresh();
            xlv_stu_wrong_topic.stopLoadMore();
            xlv_stu_wrong_topic.setRefreshTime(CommonUtils.getCurrentTime()); //上次刷新时间
        }
    }

    /*
    * 下拉刷新监听及上拉加载更多监听
    */
    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // A pull-down always goes back to the first page, 0 to 10, and clears any earlier
            // paging.
            start = 0;
            end = 10;
            page = 1;
            getDatas(start, end);
        }

        @Override
        public void onLoadMore() {
            // Sets the flag so the next 1004 result is appended, not swapped in. Each call moves
            // the window 10 rows on. From the first page, page becomes 2, start 10 and end 20. The
            // next call gives page 3, start 20 and end 30.
            isLoadMore = true;
            page++;
            start = end; //往后新加载10条数据,前一个结束位置为后一个开始位置
            end = page * 10;
            getDatas(start, end);
        }
    };

    /**
     * 联网拉取服务器上学生的错题列表
     */
    private void loadData(int start, int end) {
        if (NetStateUtils.isNetworkConnected(getContext())) {
            mStudentWrongTopicListReq = new MStudentWrongTopicListReq();
            try {
                // If currentUser is still null because init has not run, this call throws, and the
                // catch then loads the user from the login cache.
                mStudentWrongTopicListReq.setStudentId(currentUser.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
                if (currentUser == null) {
                    currentUser = LoginCacheManager.instance().getUserData(getActivity());
                    mStudentWrongTopicListReq.setStudentId(currentUser.getUserId());
                }
            }
            mStudentWrongTopicListReq.setType(0);
            // "全部" is sent as null rather than as the literal text, so the request carries no
            // subject or grade condition for that filter.
            if ("全部".equals(subject)) { //将分类信息进行封装
                mStudentWrongTopicListReq.setSubjectType(null);
            } else {
                mStudentWrongTopicListReq.setSubjectType(subject);
            }
            if ("全部".equals(grade)) {
                mStudentWrongTopicListReq.setGradeType(null);
            } else {
                mStudentWrongTopicListReq.setGradeType(grade);
            }
            mStudentWrongTopicListReq.setStart(start);
            mStudentWrongTopicListReq.setEnd(end);
            //请求学生错题列表
            StuWrongTopicManager.instance().reqChartList(getActivity(), mStudentWrongTopicListReq);
            // Any earlier loading dialog is closed first so that mDialog only ever tracks the one
            // now shown. The pull indicators are stopped at once because the dialog now shows that
            // work is in progress.
            DialogUtils.closeDialog(mDialog);
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中，请稍候");
            onLoad(); //停止下拉刷新和上拉加载响应
        } else {
            //网络连接异常，刷新页面，清空列表
            mDatas.clear();
            wrongTopicAdapter.clear(); //adapter清理
            //以当前的分类为判断依据，展示之前从数据库取得的数据,用于更新题目列表
            mDatas = getStuWrongTopicListFromDB(subject, grade);
            if (mDatas == null || mDatas.size() == 0) {
                mDatas.clear();
                wrongTopicAdapter.clear();
                // Setting the emptied adapter again makes the list show the empty-view image set
                // in initView.
                xlv_stu_wrong_topic.setAdapter(wrongTopicAdapter);
            } else {
                wrongTopicAdapter.replaceAll(mDatas);
            }
        }
    }

    //显示和隐藏此Fragment响应事件
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Before the service connects there is no adapter or list view yet, so visibility changes
        // are ignored.
        if (wrongTopicAdapter == null) {
            return;
        }
        if (isVisible) {
            wrongTopicAdapter.notifyDataSetChanged(); //刷新数据
            if (mDialog != null) {
                // Pull-to-refresh is switched back on only when a load has already created a
                // dialog.
                xlv_stu_wrong_topic.setPullRefreshEnable(true);
            }
        } else {
            xlv_stu_wrong_topic.stopRefresh();
        }
    }

    //首次对用户可见
    @Override
    protected void onFragmentFirstVisible() {
        // The first display always asks for the first page, whatever paging state was left behind.
        start = 0;
        end = 10;
        page = 1;
        getDatas(start, end);
    }

    /**
     * This is the shared entry for refresh, load-more, first display and filter changes. When
     * online it goes to loadData. When offline it rereads the whole table, filters it locally and
     * stops the indicators. Offline it returns early if the adapter has not been built yet.
     */
    private void getDatas(int start, int end) {
        if (NetStateUtils.isNetworkConnected(getContext())) {
            Log.d(TAG, "onTabSelected: !!!!!!!!!!!!!!!!!!");
            loadData(start, end);
        } else {
            if (wrongTopicAdapter == null) {
                return;
            }
            // Offline, local filtering returns every matching row at once, so no append is
            // pending.
            isLoadMore = false;
            //网络连接异常，刷新页面，清空列表
            mDatas.clear();
            wrongTopicAdapter.clear(); //adapter清理
            //更新信息,取得数据库的同步信息加载数据,并停止刷新
            stuWrongTopicInfos = DBManager.instance().queryStuWrongTopicListLoadAll();
            mDatas = getStuWrongTopicListFromDB(subject, grade);
            if (mDatas == null || mDatas.size() == 0) {
                mDatas.clear();
                wrongTopicAdapter.clear();
                xlv_stu_wrong_topic.setAdapter(wrongTopicAdapter);
            } else {
                wrongTopicAdapter.replaceAll(mDatas);
            }
            onLoad();
        }
    }


    //接收错题列表请求结果及分类变化的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 1004: //学生错题列表获取成功
                // The unchecked cast assumes code 1004 always carries a list of
                // MStudentWrongTopicData.
                List<MStudentWrongTopicData> mStudentWrongTopicDatas = (List<MStudentWrongTopicData>) msg.obj;
                // This flag decides whether a successful result is appended to the list or
                // replaces it. Only onLoadMore sets it; the 1004, 1005 and 1006 handling and the
                // offline load clear it.
                if (isLoadMore) { //是否为上拉加载,在onLoadMore时已经置为true
                    isLoadMore = false;
                    wrongTopicAdapter.addAll(mStudentWrongTopicDatas);
                } else { //根据当前分类显示
                    // On a refresh, first load or filter change, the server's list becomes the new
                    // mDatas and replaces everything shown. A null or empty result leaves the list
                    // cleared.
                    mDatas.clear();
                    wrongTopicAdapter.clear();
                    mDatas = mStudentWrongTopicDatas;
                    if (mDatas != null && mDatas.size() != 0) {
                        wrongTopicAdapter.replaceAll(mDatas);
                    }
                }
                //得到服务器数据后，更新数据库
                stuWrongTopicInfos = DBManager.instance().getStuWrongTopicInfos(mDatas);
                DBManager.instance().syncStuWrongTopicList(stuWrongTopicInfos);
                DialogUtils.closeDialog(mDialog);
                onLoad();
                break;
            case 1005: //学生错题列表获取失败
                // While still online, a failed load-more means the server returned nothing beyond
                // the current rows. The rows shown are kept and only a toast appears. A failed
                // full load empties the list instead.
                if (NetStateUtils.isNetworkConnected(getActivity())) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else { //刷新页面，清空列表
                        mDatas.clear();
                        wrongTopicAdapter.clear();
                        xlv_stu_wrong_topic.setAdapter(wrongTopicAdapter);
                    }
                    DialogUtils.closeDialog(mDialog);
                    onLoad();
                } else { //网络异常，之前拥有的数据仍然存在，只是没加载成功
                    DialogUtils.closeDialog(mDialog);
                    CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                }
                break;
            case 1006: //请求超时
                // A timeout clears the flag so that the next success is not mistaken for an
                // append. The page counter has already been advanced by onLoadMore.
                isLoadMore = false;
                DialogUtils.closeDialog(mDialog);
                CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                break;
            case 1007: //科目分类改变,重新请求数据
                // Only the subject changes. The current grade filter is kept, and loading restarts
                // at the first page. Code 1008 does the same for the grade.
                subject = (String) msg.obj;
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
                break;
            case 1008: //年级分类改变,重新请求数据
                grade = (String) msg.obj;
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
                break;
            default:
                break;
        }
    }
}
