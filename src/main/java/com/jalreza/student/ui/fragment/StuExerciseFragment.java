/*
 * Shows the signed-in student's exercises as a paged list, filtered by state (in progress or
 * finished) and by subject, and opens an exercise or its results when a row is tapped. Binding the
 * IM service in initSetting starts everything: once it connects, init resolves the user, fetches
 * or reads cached rows, and builds the views and listeners. Each fetch goes through getDatas,
 * which either sends a request through StuExerciseManager or, offline, rebuilds the list from
 * cached StuExerciseInfo rows. Server replies arrive later as EventMessage codes in
 * handleEventMsg, which appends or replaces rows, caches them, closes the loading dialog and stops
 * the pull animations. The listeners and the reply handler share currentState, currentSubject, the
 * start/end/page window and isLoadMore.
 */
package com.jalreza.student.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.flat.system.StudentQtiExamData;
import com.jalreza.flat.system.StudentQtiExamListRep;
import com.jalreza.miaohui.R;
import com.jalreza.student.entity.MMediaData;
import com.jalreza.student.entity.MStudentQtiExamData;
import com.jalreza.student.entity.MStudentQtiExamListReq;
import com.jalreza.student.manager.StuExerciseManager;
import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.student.ui.activity.StartExerciseActivity;
import com.jalreza.student.ui.activity.TabLayoutAdapter;
import com.jalreza.student.ui.adapter.ExerciseListAdapter;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.StuExerciseInfo;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.TimeManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.AchievementActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.CommomDialog;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.JavaToFlats;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the student exercise list; all request parameters are kept in fields so that the tab,
 * radio, pull and event handlers can change them and then call getDatas.
 */
public class StuExerciseFragment extends BaseFragment {
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_REFRESH_FINISH = 2;
    private static final String TAG = StuExerciseFragment.class.getSimpleName();
    private View childView;
    private String currentSystemTime;
    private Handler handler;
    private boolean isPrepared;
    private List<StudentQtiExamData> mData;
    private MStudentQtiExamData mStudentQtiExamData;
    private MStudentQtiExamListReq mStudentQtiExamListReq;
    private TextView tv_grade_selected;// 版本选择
    private ImageView iv_stu_exercise_bg_pic;// 背景图片
    private RadioGroup rg_stu_exercise_state;
    private RadioButton rb_stu_main_doing;
    private RadioButton rb_stu_main_finished;
    private ImageView iv_stu_message;
    private ImageView iv_stu_account;

    private TabLayout tl_stu_main;
    private TabLayoutAdapter tabLayoutAdapter;
    private List<String> tabTitleList;
    /**
     * Tab labels, in tab order; tab position i selects titles[i] as the subject, and the first
     * entry means no subject filter in both the request and the offline filter.
     */
    private String[] titles = new String[]{"全部", "语文", "数学", "英语", "物理", "化学", "生物", "政治", "地理", "历史"};

    private XListView xlv_stu_exercise;
    /**
     * Rows behind the list adapter. It starts empty so setAdapter can build the adapter before any
     * data exists, and it is later replaced by a server list or a list built from the database.
     */
    private List<MStudentQtiExamData> lvDatas = new ArrayList<>();
    private ExerciseListAdapter exerciseListAdapter;

    /**
     * Sent as the request type and, offline, compared with each cached row's type string.
     */
    private int currentState = 1;// Tab 选项状态 1. 做练习  2 练习已完成
    /**
     * A tab title; "全部" sends a null subject to the server and keeps every subject offline.
     */
    private String currentSubject = "全部";
    private List<StuExerciseInfo> stuExerciseInfos;

    private Dialog mDialog;
    private boolean isLoad = false;


    /**
     * start, end and page form the request window. They reset to 0, 10 and 1 on refresh, on a tab
     * or state change and on event 1021; load-more advances them.
     */
    private int start = 0;
    private int end = 10;
    private int page = 1;
    /**
     * Decides whether the next 1001 reply is appended to the list or replaces it; every path that
     * ends a load-more clears it.
     */
    private boolean isLoadMore = false;//是否处于上拉加载更多的状态
    private int mRefreshState = 2;

    /**
     * Resolved in init; while it is null, loadData sends nothing and shows no dialog.
     */
    private LoginEntity currentUser;

    /**
     * IMServiceConnector是一个可以直接使用的封装类，使用方法：
     * 1. 调用connect方法即可绑定服务
     * 2. onIMServiceConnected回调之后，通过imServiceConnector.getMyService()得到操作服务的对象，之后调用该对象方法
     * 3. onDestroy中调用disconnect方法与服务解绑
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        // Data loading and view setup wait for this callback, so the list stays unbuilt until the
        // service binds.
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        public void onServiceDisconnected() {
        }
    };


    private MyService myService;

    /**
     * Does nothing when the service is null. initDatas runs before initView so that, offline,
     * lvDatas already holds cached rows when setAdapter wraps it in the adapter.
     */
    private void init(MyService myService) {
        if (null != myService) {
            // IM service存在，直接使用。
            currentUser = MyApplication.getCurrentUser();
            // Falls back to the login cache when the application holds no user.
            if (currentUser == null){
                LoginCacheManager loginCacheManager = LoginCacheManager.instance();
                currentUser = loginCacheManager.getUserData(getActivity());
            }
            initDatas();
            initView();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes initSetting in reverse: the service is unbound, the dialog closed and the
        // subscriber unregistered, then the lists and adapter are emptied and released.
        super.onDestroy();
        // 断开服务
        imServiceConnector.disconnect(getActivity());
        DialogUtils.closeDialog(mDialog);//销毁对话框
        EventBus.getDefault().unregister(this);//解注册
        if (tabTitleList != null) {
            tabTitleList = null;
        }
        if (lvDatas != null) {
            lvDatas.clear();
            lvDatas = null;
        }
        if (null != mDialog) {
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }

        mStudentQtiExamData = null;
        mStudentQtiExamListReq = null;

        if (null != mData) {
            mData.clear();
            mData = null;
        }

        if (null != exerciseListAdapter) {
            exerciseListAdapter.clear();
            exerciseListAdapter = null;
        }

        if (null != stuExerciseInfos) {
            stuExerciseInfos.clear();
            stuExerciseInfos = null;
        }
        myService = null;
        currentUser = null;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_exercise;
    }

    @Override
    protected void initSetting() {
        // IM service未初始化，通过如下方式初始化，将会在onIMServiceConnected中收到回调
        imServiceConnector.connect(getActivity());
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init(View childView) {
        this.childView = childView;
    }

    private void initView() {
        tabTitleList = Arrays.asList(titles);
        rg_stu_exercise_state = (RadioGroup) childView.findViewById(R.id.rg_stu_exercise_state);
        iv_stu_exercise_bg_pic = (ImageView) childView.findViewById(R.id.iv_stu_exercise_bg_pic);
        /**
         * 默认选择进行中
         */
        ((RadioButton) rg_stu_exercise_state.findViewById(R.id.rb_stu_main_doing)).setChecked(true);
        rb_stu_main_doing = (RadioButton) childView.findViewById(R.id.rb_stu_main_doing);
        rb_stu_main_finished = (RadioButton) childView.findViewById(R.id.rb_stu_main_finished);
        iv_stu_message = (ImageView) childView.findViewById(R.id.iv_stu_message);
        iv_stu_message.setVisibility(View.GONE);
        iv_stu_account = (ImageView) childView.findViewById(R.id.iv_stu_account);
        tl_stu_main = (TabLayout) childView.findViewById(R.id.tl_stu_main);
        tl_stu_main.getChildAt(0).setSelected(true);

        xlv_stu_exercise = (XListView) childView.findViewById(R.id.xlv_stu_exercise);
        // The empty view is the background image, which also serves as a tap-to-retry target
        // further down.
        xlv_stu_exercise.setEmptyView(iv_stu_exercise_bg_pic);// 空数据界面设置
        xlv_stu_exercise.setPullRefreshEnable(true);// 开启下拉刷新
        xlv_stu_exercise.setPullLoadEnable(true);// 开启上拉加载更多

        // Tabs are added before their listener exists, so the first tab's automatic selection
        // fetches nothing.
        initTabLayout();
        isPrepared = true;
        setAdapter();
        setListener();
    }

    /**
     * Tab i gets title i, so a tab's position can be used directly as an index into tabTitleList.
     */
    public void initTabLayout() {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tl_stu_main.addTab(tl_stu_main.newTab().setText(tabTitleList.get(i)), i);
        }
        // 设置间隔
        setIndicator(tl_stu_main, 15, 15);
    }


    /**
     * 设置间隔
     *
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private field slidingTabIndicator (mTabStrip before support library 28) of the
        // TabLayout class in use. The tab strip is reached only through that field name.
        Class<?> tabLayout = tabs.getClass();
        // Uses reflection to reach the LinearLayout that holds the tab views, then resizes each
        // tab.
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels using the system display metrics; for example, 15 dp at density
        // 2.0 gives 30 px for each side margin.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab loses its padding and gets width 0 with weight 1, so the tabs split the strip
        // width equally within their left and right margins.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void setListener() {
        // 已完成 与 进行中 按钮单击事件
        rg_stu_exercise_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // isPressed tells a user tap apart from a programmatic check. A programmatic check
            // only updates the background, while a tap also switches state and reloads.
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //获取选中的RadioButton
                View viewById = rg_stu_exercise_state.findViewById(checkedId);
                //判断是否由用户点击触发
                if (!viewById.isPressed()) {
                    // The background image changes to show which of the two options is selected.
                    if (checkedId == R.id.rb_stu_main_doing) {
                        rg_stu_exercise_state.setBackgroundResource(R.mipmap.main_activity_stu_tittle_state2);
                    } else {
                        rg_stu_exercise_state.setBackgroundResource(R.mipmap.main_activity_stu_title_state);
                    }
                } else {
                    // lvDatas is emptied first so rows from the old state are not kept when the
                    // new state's rows arrive.
                    switch (checkedId) {
                        case R.id.rb_stu_main_doing://进行中
                            currentState = 1;
                            lvDatas.clear();
                            rg_stu_exercise_state.setBackgroundResource(R.mipmap.main_activity_stu_tittle_state2);
                            break;
                        case R.id.rb_stu_main_finished://已完成
                            currentState = 2;
                            lvDatas.clear();
                            rg_stu_exercise_state.setBackgroundResource(R.mipmap.main_activity_stu_title_state);
                            break;
                    }
                    // A state switch always restarts from the first page, rows 0 to 10.
                    start = 0;
                    end = 10;
                    page = 1;
                    getDatas(start, end);
                }
            }
        });

        //TabLayout单击事件
        tl_stu_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps position to title, for example position 3 gives "英语"; the request below
                // then uses that subject.
                switch (tab.getPosition()) {
                    case 0:
                        currentSubject = tabTitleList.get(0);
                        break;
                    case 1:
                        currentSubject = tabTitleList.get(1);
                        break;
                    case 2:
                        currentSubject = tabTitleList.get(2);
                        break;
                    case 3:
                        currentSubject = tabTitleList.get(3);
                        break;
                    case 4:
                        currentSubject = tabTitleList.get(4);
                        break;
                    case 5:
                        currentSubject = tabTitleList.get(5);
                        break;
                    case 6:
                        currentSubject = tabTitleList.get(6);
                        break;
                    case 7:
                        currentSubject = tabTitleList.get(7);
                        break;
                    case 8:
                        currentSubject = tabTitleList.get(8);
                        break;
                    case 9:
                        currentSubject = tabTitleList.get(9);
                }
                // A subject change restarts paging from the first window.
                start = 0;
                end = 10;
                page = 1;
                getDatas(start, end);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before it reports the new one as
                // selected, so onTabSelected sets the subject again right after this.
                currentSubject = null;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //XlistView Item 单击事件
        xlv_stu_exercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row comes from the list view's own adapter at the clicked position.
                MStudentQtiExamData mStudentQtiExamData = (MStudentQtiExamData) parent.getAdapter().getItem(position);
                // isFinishExercise gives 1 for type "1" (start the exercise) and 2 for type "2"
                // (see results). It gives -1 for a null row and 0 for any other type, and for
                // those neither branch below runs.
                int finishExercise = isFinishExercise(mStudentQtiExamData);
                if (null != mStudentQtiExamData && finishExercise == 1) {//练习未完成
                    Intent intent = new Intent(getActivity(), StartExerciseActivity.class);
                    Bundle bundle = new Bundle();
                    //参数：paperIdStr,examId,0,examName
                    bundle.putString("StuExerciseFragment", mStudentQtiExamData.getPaperIdStr() + ","+ mStudentQtiExamData.getExamId()+","+0+","+mStudentQtiExamData.getExamName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (null != mStudentQtiExamData && finishExercise == 2) {//已完成,跳转到答案解析模块
                    //判断练习类型
                    if ("课堂练习".equals(mStudentQtiExamData.getExamType())) {
                        //获取结束时间
                        String endTime = mStudentQtiExamData.getEndTime();
                        //判断endTime是否为空，不为空肯定是结束时间到了，空的话需要判断时长是否到了
                        if (TextUtils.isEmpty(endTime)) {
                            //获取服务器时间（毫秒）
                            Long systemTime = TimeManager.instance().getServiceTime();
                            String startTime = mStudentQtiExamData.getStartTime();
                            //已过去的毫秒数
                            Long timeDifferent = systemTime - Long.parseLong(startTime);
                            if (timeDifferent >= 3600000) {
                                viewResults(mStudentQtiExamData);
                            } else {
                                viewResults(mStudentQtiExamData);
                            }
                        } else {
                            viewResults(mStudentQtiExamData);
                        }

                    } else if ("课后练习".equals(mStudentQtiExamData.getExamType())) {
                        viewResults(mStudentQtiExamData);
                    }

                }
            }
        });
        // Pull-down and pull-up gestures are handled by ixListViewListener, declared further down.
        xlv_stu_exercise.setXListViewListener(ixListViewListener);


        // Tapping the empty-list image retries with the current window. It calls loadData
        // directly, so it skips the offline check in getDatas.
        iv_stu_exercise_bg_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loadData(start, end);
            }
        });

        iv_stu_account.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //跳转到账号管理界面
                Intent intent = new Intent(getActivity(), AccountManActivity.class);
                startActivity(intent);

            }
        });

        iv_stu_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This cast assumes the fragment is hosted by MainActivityStu; any other host
                // throws ClassCastException.
                MainActivityStu mainActivityStu = (MainActivityStu) getActivity();
                mainActivityStu.ReadTheHomework();
            }
        });

    }

    /**
     * 加载数据
     *
     * @param start
     * @param end
     */
    private void getDatas(int start, int end) {
        // Offline, this shows the cached rows for the current state and subject.
        if (NetStateUtils.isNetworkConnected(getContext())) {//有网状态
            // Online, the rows come back later through handleEventMsg rather than from this call.
            loadData(start, end);
        } else {
            // Cleared so that a later successful reply replaces the list instead of appending to
            // it.
            isLoadMore = false;
            lvDatas.clear();
            exerciseListAdapter.clear();
            // The whole cached table is read and then filtered by state and subject. The start/end
            // window is not applied offline, so a load-more while offline shows the same filtered
            // list again.
            stuExerciseInfos = DBManager.instance().queryStuExerciseListLoadAll();
            lvDatas = getStudentQtiExamDataFromDB(currentState, currentSubject);
            // The adapter was just cleared, so an empty result leaves the list empty and the
            // background image shows.
            if (lvDatas.size() != 0) {
                exerciseListAdapter.replaceAll(lvDatas);
            }
            // No reply event comes offline, so the pull header and footer are stopped here.
            onLoad();
        }
    }


    // 去看结果
    private void viewResults(MStudentQtiExamData data) {
        Intent intent = new Intent(getActivity(), AchievementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("StuChechedStudentId", data.getExamId() + "," + data.getPaperIdStr() + "," + data.getExamName() + "," + data.getCreatorId()+","+data.getExaminesWays()+","+data.getUseCard()+","+data.getReviewOther());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 加载数据
     *
     * @param start
     * @param end
     */
    private void loadData(int start, int end) {
        isLoad = true;
        mStudentQtiExamListReq = new MStudentQtiExamListReq();
        if (currentUser != null) {
            mStudentQtiExamListReq.setStudentId(currentUser.getUserId());
            mStudentQtiExamListReq.setYear(currentUser.getYear());
            mStudentQtiExamListReq.setClassType(currentUser.getClassType());
            mStudentQtiExamListReq.setScId(currentUser.getScId());

            // States other than 1 and 2 leave the request type unset.
            if (currentState == 1) {
                mStudentQtiExamListReq.setType(1);
            } else if (currentState == 2) {
                mStudentQtiExamListReq.setType(2);
            }
            if ("全部".equals(currentSubject)) {// 选择的全部科目
                mStudentQtiExamListReq.setSubjectType(null);
            } else {
                mStudentQtiExamListReq.setSubjectType(currentSubject);
            }
            // The window is passed as given; for the second page that is start 10 and end 20.
            mStudentQtiExamListReq.setStart(start);
            mStudentQtiExamListReq.setEnd(end);
            StuExerciseManager.instance().reqChartList(getActivity(), mStudentQtiExamListReq);
            // 弹出对话框
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中，请稍候");
        }
    }

    /**
     * 判断练习状态：1 练习中，2 练习已完成，qtiExamData 为空返回 -1，其他返回 0
     *
     * @param qtiExamData
     * @return
     */
    public int isFinishExercise(MStudentQtiExamData qtiExamData) {
        int porintKey = 0;
        if (qtiExamData == null) {
            porintKey = -1;
        } else {
            // Integer.parseInt throws NumberFormatException if the row's type is null or not a
            // number.
            int type = Integer.parseInt(qtiExamData.getType());
            if (type == 1) {
                porintKey = 1;
            } else if (type == 2) {
                porintKey = 2;
            }
        }
        return porintKey;
    }

    //设置Adapter
    private void setAdapter() {
        // 切换
        tabLayoutAdapter = new TabLayoutAdapter(getActivity(), tabTitleList);
        // The adapter wraps the current lvDatas list, which is empty online and holds the cached
        // rows offline.
        if (null != lvDatas) {
            exerciseListAdapter = new ExerciseListAdapter(getActivity(), lvDatas, R.layout.item_stu_exercise);
            xlv_stu_exercise.setAdapter(exerciseListAdapter);
        }
    }


    /**
     * 加载数据
     */
    private void initDatas() {
        // Set here as well as in initView because the offline filter below may need the subject
        // titles before the views are built.
        tabTitleList = Arrays.asList(titles);
        if (NetStateUtils.isNetworkConnected(getContext())) {//有网状态
            isLoad = true;
            // Online, the first page is requested right away with the initial window of 0 to 10.
            loadData(start, end);
        } else {//无网状态，读缓存数据，显示UI
            // Offline, the cached rows are filtered into lvDatas, and initView then shows them
            // through setAdapter.
            stuExerciseInfos = DBManager.instance().queryStuExerciseListLoadAll();
            lvDatas = getStudentQtiExamDataFromDB(currentState, currentSubject);
        }
    }

    /**
     * 无网状态，数据库读取数据
     *
     * @param currentState
     * @param currentSubject
     * @return
     */
    private List<MStudentQtiExamData> getStudentQtiExamDataFromDB(int currentState, String currentSubject) {
        // Copies each cached row into a display entity and keeps it when its type string equals
        // the state number and the subject matches. For example, state 2 with subject "数学" keeps
        // only rows of type "2" whose subjectType is "数学".
        List<MStudentQtiExamData> mStudentQtiExamDatalist = new ArrayList<>();
        if (null != stuExerciseInfos && stuExerciseInfos.size() != 0) {
            for (int i = 0; i < stuExerciseInfos.size(); i++) {
                MStudentQtiExamData mStudentQtiExamData = new MStudentQtiExamData();
                StuExerciseInfo examData = stuExerciseInfos.get(i);
                mStudentQtiExamData.setSubjectType(examData.getSubjectType());
                mStudentQtiExamData.setGradeType(examData.getGradeType());
                mStudentQtiExamData.setGrade(examData.getGrade());
                mStudentQtiExamData.setBody(examData.getBody());
                mStudentQtiExamData.setChapterId(examData.getChapterId());
                mStudentQtiExamData.setChapterName(examData.getChapterName());
                mStudentQtiExamData.setChoiseRandom(examData.getChoiseRandom());
                mStudentQtiExamData.setCreatorName(examData.getCreatorName());
                mStudentQtiExamData.setClassType(examData.getClassType());
                mStudentQtiExamData.setCreateTime(examData.getCreateTime());
                mStudentQtiExamData.setEndTime(examData.getEndTime());
                mStudentQtiExamData.setExamName(examData.getExamName());
                mStudentQtiExamData.setExamState(examData.getExamState());
                mStudentQtiExamData.setExamId(examData.getExamId());
                mStudentQtiExamData.setExamType(examData.getExamType());
                mStudentQtiExamData.setFinished(examData.getIsFinished());
                mStudentQtiExamData.setKnowledge(examData.getKnowledge());
                mStudentQtiExamData.setYear(examData.getYear());
                mStudentQtiExamData.setUseCard(examData.getUseCard());
                mStudentQtiExamData.setType(examData.getType());
                mStudentQtiExamData.setPaperIdStr(examData.getPaperIdStr());
                mStudentQtiExamData.setQuestionRandom(examData.getQuestionRandom());
                mStudentQtiExamData.setCreatorId(examData.getCreatorId());
                mStudentQtiExamData.setSectionId(examData.getSectionId());
                mStudentQtiExamData.setStartTime(examData.getStartTime());
                mStudentQtiExamData.setSectionName(examData.getSectionName());
                // The table keeps no media; the row's video entry needs a list, an empty one here.
                mStudentQtiExamData.setmMediaDatas(new ArrayList<MMediaData>());

                //根据选择加载数据
                if (String.valueOf(currentState).equals(examData.getType())) {//进行中  1
                    String subjectType = examData.getSubjectType();
                    // "全部" keeps the row whatever its subject; any other title must equal the
                    // row's subjectType exactly.
                    if ("全部".equals(currentSubject)) {
                        mStudentQtiExamDatalist.add(mStudentQtiExamData);
                    } else if (currentSubject.equals(examData.getSubjectType())) {
                        mStudentQtiExamDatalist.add(mStudentQtiExamData);
                    }
                } else if (String.valueOf(currentState).equals(examData.getType())) {//已完成  2
                    if ("全部".equals(currentSubject)) {
                        mStudentQtiExamDatalist.add(mStudentQtiExamData);
                    } else if (currentSubject.equals(examData.getSubjectType())) {
                        mStudentQtiExamDatalist.add(mStudentQtiExamData);
                    }
                }
            }
        }
        return mStudentQtiExamDatalist;
    }

    /**
     * 设置服务器发过来的数据
     *
     * @param data
     * @return
     */
    private List<MStudentQtiExamData> setData(StudentQtiExamListRep data) {
        List<MStudentQtiExamData> mStudentQtiExamDataList = new ArrayList<>();
        for (int i = 0; i < data.dataLength(); i++) {
            MStudentQtiExamData mStudentQtiExamData = new MStudentQtiExamData();
            mStudentQtiExamData.setType(data.data(i).type());
            mStudentQtiExamData.setExamId(Long.valueOf(String.valueOf(data.data(i).examId())));
            mStudentQtiExamData.setExamName(data.data(i).examName());
            mStudentQtiExamData.setCreatorId(Long.valueOf(data.data(i).creatorId()));
            mStudentQtiExamData.setCreatorName(data.data(i).creatorName());
            mStudentQtiExamData.setBody(data.data(i).body());
            mStudentQtiExamData.setExamType(data.data(i).examType());
            mStudentQtiExamData.setYear(data.data(i).year());
            mStudentQtiExamData.setGradeType(data.data(i).gradeType());
            mStudentQtiExamData.setClassType(data.data(i).classType());
            mStudentQtiExamData.setSubjectType(data.data(i).subjectType());
            mStudentQtiExamData.setFinished(JavaToFlats.toBoolean(data.data(i).isFinished()));
            mStudentQtiExamData.setUseCard(JavaToFlats.toBoolean(data.data(i).useCard()));
            mStudentQtiExamData.setGrade(data.data(i).grade());
            mStudentQtiExamData.setChapterId(data.data(i).chapterId());
            mStudentQtiExamData.setSectionId(data.data(i).sectionId());
            mStudentQtiExamData.setChapterName(data.data(i).chapterName());
            mStudentQtiExamData.setSectionName(data.data(i).sectionName());
            mStudentQtiExamData.setKnowledge(data.data(i).knowledge());
            mStudentQtiExamData.setExamState(data.data(i).examState());
            mStudentQtiExamData.setPaperIdStr(data.data(i).paperIdStr());
            mStudentQtiExamData.setStartTime(data.data(i).startTime());
            mStudentQtiExamData.setEndTime(data.data(i).endTime());
            mStudentQtiExamData.setCreateTime(data.data(i).createTime());
            mStudentQtiExamData.setQuestionRandom(JavaToFlats.toBoolean(data.data(i).questionRandom()));
            mStudentQtiExamData.setChoiseRandom(JavaToFlats.toBoolean(data.data(i).choiseRandom()));
            mStudentQtiExamData.setExaminesWays(data.data(i).examinesWays());
            mStudentQtiExamData.setPaperScoreId(data.data(i).paperScoreId());
            mStudentQtiExamData.setReviewOther(data.data(i).reviewOther());
            mStudentQtiExamData.setMessage(data.data(i).message());

            List<MMediaData> mMediaDatas = new ArrayList<>();
            for (int j = 0; j < data.data(i).mediaLength(); j++) {
                MMediaData mMediaData = new MMediaData();
                mMediaData.setConvertState(data.data(i).media(j).convertState());
                mMediaData.setCoverUrl(data.data(i).media(j).coverUrl());
                mMediaData.setDuration(JavaToFlats.toLong(data.data(i).media(j).duration()));
                mMediaData.setMediaUrl(data.data(i).media(j).mediaUrl());
                mMediaData.setTitle(data.data(i).media(j).title());
                mMediaDatas.add(mMediaData);
            }
            mStudentQtiExamData.setmMediaDatas(mMediaDatas);

            mStudentQtiExamDataList.add(mStudentQtiExamData);
        }
        return mStudentQtiExamDataList;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // On becoming visible the list is redrawn. On being hidden, any running pull-down
        // animation is stopped.
        if (isVisible) {
            exerciseListAdapter.notifyDataSetChanged();
            if (mDialog != null) {
                xlv_stu_exercise.setPullRefreshEnable(true);
            }
        } else {
            xlv_stu_exercise.stopRefresh();
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment is shown, it fetches the first page through the same online
        // or offline path as a refresh.
        start = 0;
        end = 10;
        page = 1;
        getDatas(start, end);
    }

    /**
     * 下拉刷新    上拉加载
     */
    public XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {

        // Pull-down reloads from the first window, and because isLoadMore stays false, the reply
        // replaces the list.
        @Override
        public void onRefresh() {
            start = 0;
            end = 10;
            page = 1;
            getDatas(start, end);
        }

        @Override
        public void onLoadMore() {
            // Each pull-up moves the window one page of 10: page 2 gives start 10 and end 20, and
            // page 3 gives start 20 and end 30.
            isLoadMore = true;
            page++;
            start = end;
            end = page * 10;
            getDatas(start, end);
        }
    };

    /**
     * 停止刷新
     */
    private void onLoad() {
        // Both the header and the footer are stopped, because the same method ends refreshes and
        // load-mores alike.
        xlv_stu_exercise.stopRefresh();
        xlv_stu_exercise.stopLoadMore();
        xlv_stu_exercise.setRefreshTime(CommonUtils.getCurrentTime());
    }


    /**
     * 提示查看结果
     */
    private void showNormalDialog(final MStudentQtiExamData mStudentQtiExamData) {
        new CommomDialog(getActivity(), R.style.dialog,
                "老师还未结束课堂练习，暂时不能查看结果，是否查看题目？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {//去看题目
                    Intent intent = new Intent(getActivity(), StartExerciseActivity.class);
                    Bundle bundle = new Bundle();
                    //参数：paperIdStr,examId,1,examName
                    bundle.putString("StuExerciseFragment", mStudentQtiExamData.getPaperIdStr() + ","+ mStudentQtiExamData.getExamId()+","+1+","+mStudentQtiExamData.getExamName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        }).setTitle("提示").show();

    }

    /**
     * 订阅者
     *
     * @param msg
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // 1001 carries a list of rows, 1002 and 1003 report failures, and 1021 asks for a fresh
        // first page.
        switch (msg.what) {
            case 1001://练习列表数据返回
                Log.e(TAG, "handleEventMsg: 收到数据！！！！");
                isLoad = false;
                //这里收到数据之后要区分 上拉加载 和下拉刷新
                List<MStudentQtiExamData> mStudentQtiExamDatas = (List<MStudentQtiExamData>) msg.obj;
                // The flag set by onLoadMore decides whether this page is appended to the current
                // rows or replaces them.
                if (isLoadMore) {//上拉加载更多
                    isLoadMore = false;
                    exerciseListAdapter.addAll(mStudentQtiExamDatas);
                } else {//下拉刷新
                    // A refresh reply replaces the list, so the old rows are dropped from both
                    // lvDatas and the adapter before the new list is shown.
                    lvDatas.clear();
                    if (null != exerciseListAdapter) {
                        exerciseListAdapter.clear();
                        lvDatas = mStudentQtiExamDatas;
                        if(lvDatas != null && lvDatas.size()!=0){
                            exerciseListAdapter.replaceAll(lvDatas);
                            }
                        }
                }
                // The rows are kept for the offline list, as the wrong-topic list keeps its rows.
                DBManager.instance().syncStuExerciseList(DBManager.instance().getStuExerciseInfos(mStudentQtiExamDatas));
                //销毁对话框
                DialogUtils.closeDialog(mDialog);
                onLoad();

                break;
            case 1002://练习列表加载失败
                // A failure reply is treated differently depending on whether the device is online
                // right now.
                if (NetStateUtils.isNetworkConnected(getActivity())) {//网络正常
                    //这里表示这些异常是上拉加载还是下拉刷新的
                    if (isLoadMore) {//上拉加载  加载异常
                        //设置参数，如果isLoadMore=false,说明是下拉刷新数据异常
                        isLoadMore = false;
                        // A failed load-more is reported to the user as the end of the list.
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {//下拉刷新数据异常
                        lvDatas.clear();
                        if (null != exerciseListAdapter) {
                            // A failed refresh leaves the list empty and sets the adapter on the
                            // list view again.
                            xlv_stu_exercise.setAdapter(exerciseListAdapter);
                            exerciseListAdapter.clear();
                        }
                    }
                } else {
                    // Offline, the user is told that the network failed instead of being shown an
                    // empty list.
                    CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                }
                //销毁对话框
                DialogUtils.closeDialog(mDialog);
                onLoad();
                break;
            // The dialog is closed and, as in 1001/1002, onLoad stops the pull header and footer.
            case 1003://网络连接异常
                //销毁对话框
                DialogUtils.closeDialog(mDialog);
                // Cleared so that a later successful reply replaces the list instead of appending
                // to it.
                isLoadMore = false;
                onLoad();
                CommonUtils.showToast(getActivity(), "网络链接异常 加载失败...");
                break;
            case 1021://刷新列表数据
                // Resets paging and reloads the first page through getDatas, online or offline.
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
