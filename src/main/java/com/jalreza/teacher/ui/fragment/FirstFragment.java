/*
 * Drives the home list of exam items: one shared HomeListReq, filtered by class type and a day
 * range, is sent through HomePagerManager, and the items come back later as EventBus messages
 * handled in handleEventMsg. The calendar popup, back and forward buttons, class popup,
 * pull-to-refresh and load-more each rewrite fields of that same request and pass it to
 * QueryNativeList. QueryNativeList sends only when the network and the socket are both up, and
 * otherwise retries on a one-second timer. The shown day is kept in SharePrefUtil under
 * FIRSTCURRENTTIMEDATE and the chosen class under mClassData and classstype, so later handlers
 * read the day from there rather than from the label. Tapping an item opens a chart, correction or
 * state screen, chosen by the item's start and end times, card flag and finished flag.
 */
package com.jalreza.teacher.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.HomeListReq;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MClassData;
import com.jalreza.teacher.manager.HomePagerManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.ChooseExamStateActivity;
import com.jalreza.teacher.ui.activity.HCorrectionActivity;
import com.jalreza.teacher.ui.activity.MyQuestionBarChartActivity;
import com.jalreza.teacher.ui.adapter.HomePagerAdapter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.XListView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.util.JavaToFlats;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * View fields are set in initView and read by the click, timer and bus handlers, so those handlers
 * assume init has already run.
 */
public class FirstFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = FirstFragment.class.getSimpleName();
    /**
     * Handed to HomePagerAdapter when the adapter is built, and cleared in onDestroy.
     */
    private List<HomePagePraInfo> mData=new ArrayList<>();
    private XListView mXListView;
    public static final String VERSION = "1";
    /**
     * Every request built here sets start 0 and end COUNT.
     */
    public static final int COUNT = 100;
    /**
     * Created in initData and then mutated in place by every filter path; the retry timer re-sends
     * this object, not a copy.
     */
    private HomeListReq mReq;
    private TextView mTv_calendar;
    private TextView mTv_grade;


    /**
     * Set only by onLoadMore; it tells the list-result event to append rather than replace, and is
     * cleared by that event or by the give-up path.
     */
    private boolean isLoadMore;
    private HomePagerAdapter mHomePagerAdapter;
    /**
     * Replaced on every send, so only the most recent loading dialog is the one closed.
     */
    private Dialog mDialog;
    private LoginEntity currentUser;
    private MyService myService;
    /**
     * Pending one-second retry, or null when none is scheduled.
     */
    private Subscription mSubscribe;
    private PopupWindow mFirst_classtype_pop;
    private CalendarView mFirst_clv_calendar;
    /**
     * Kept so the popups can find their anchor views after initView returns.
     */
    private View mChildView;
    /**
     * Null after the first entry of the class popup is picked.
     */
    private String classType;
    /**
     * Once the service connects, caches it and the current user; showClassType does nothing until
     * myService is set.
     */
    private IMServiceConnector imServiceConnector=new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            if (myService != null) {
                currentUser = MyApplication.getCurrentUser();
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };
    /**
     * Consecutive offline attempts.
     */
    private int reconnectCount=0;
    /**
     * Item from the most recent list tap.
     */
    private HomePagePraInfo mQtiExamData;

    @Override
    protected void initSetting() {
        // Connects the service that showClassType waits for.
        imServiceConnector.connect(getActivity());
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled first because the timer callback reaches QueryNativeList, whose offline branch
        // uses mXListView, which is nulled below.
        disconnectTimer();
        imServiceConnector.disconnect(getActivity());
        DialogUtils.closeDialog(mDialog);
        EventBus.getDefault().unregister(this);
        mXListView=null;
        if (mHomePagerAdapter != null) {
            mHomePagerAdapter.onDestroy();
        }
        mData.clear();
    }

    @Override
    protected void init(View childView) {
        // Views must exist before initData, since an offline query writes to mTv_calendar and
        // mXListView straight away.
        initView(childView);
        initData();
    }

    private void initView(View childView) {
        mChildView = childView;
        childView.findViewById(R.id.first_iv_calendar).setOnClickListener(this);
        mTv_calendar = (TextView) childView.findViewById(R.id.first_tv_calendar);
        childView.findViewById(R.id.home_tv_back).setOnClickListener(this);
        childView.findViewById(R.id.home_tv_forward).setOnClickListener(this);
        mTv_grade = (TextView) childView.findViewById(R.id.home_tv_grade);
        childView.findViewById(R.id.home_iv_grade).setOnClickListener(this);
        childView.findViewById(R.id.frist_iv_empty).setOnClickListener(this);
        childView.findViewById(R.id.frist_tv_empty).setOnClickListener(this);
        childView.findViewById(R.id.home_iv_search).setOnClickListener(this);
        childView.findViewById(R.id.first_iv_account).setOnClickListener(this);

        mTv_calendar.setOnClickListener(this);
        mTv_grade.setOnClickListener(this);
        // Restores only the label of the last chosen class; classType itself is reset by initData.
        MClassData classData = (MClassData) SharePrefUtil.create(getActivity()).getObj("mClassData");

        if(classData==null){
            mTv_grade.setText("全部班级");
        }else{
            mTv_grade.setText(classData.getGrade() + classData.getClassType());
        }
        mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(),new Date()));
        mXListView = (XListView) childView.findViewById(R.id.home_rl);
        mXListView.setPullLoadEnable(true);
        mHomePagerAdapter = new HomePagerAdapter(getActivity(), mData);
        View lv_header = View.inflate(getActivity(), R.layout.home_pager_header, null);
        mXListView.addHeaderView(lv_header);
        mXListView.setAdapter(mHomePagerAdapter);
        mXListView.setRefreshTime(CommonUtils.getCurrentTime());
        // Pull-to-refresh re-runs initData; load-more fetches the day before.
        mXListView.setXListViewListener(mRefreshLoadmoreListener);
        mXListView.setEmptyView(childView.findViewById(R.id.first_lv_empty));
        mXListView.setOnItemClickListener(mItemClickListener);
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_first;
    }

    private XListView.IXListViewListener mRefreshLoadmoreListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh rebuilds the whole request, dropping any day or class filter.
            mXListView.setRefreshTime(CommonUtils.getCurrentTime());
            initData();
        }

        @Override
        public void onLoadMore() {
            // Must be set before backToDay so the result it triggers is appended.
            isLoadMore = true;
            backToDay();
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Read through the parent's adapter and may be null, which the check below handles.
            mQtiExamData = (HomePagePraInfo) parent.getAdapter().getItem(position);
            boolean useCard = getQtiUserCard(mQtiExamData);
            if(mQtiExamData!=null){
                int finishExercise = isFinishExercise(mQtiExamData);
                Boolean isFinished = mQtiExamData.getFinished();
                if (isFinished == null) {
                    isFinished = false;
                }
                // Opens the chart when both times are present (3), when the card flag is off, or
                // when finished is true; a null finished counts as false. Example: card on, start
                // only, not finished gives 2 and falls through to the else branch.
                if (finishExercise==3 || !useCard || isFinished) {
                    Intent intent = new Intent(getActivity(), MyQuestionBarChartActivity.class);
                    Bundle bundle = new Bundle();
                    QtiExamResultInfo resultInfo = new QtiExamResultInfo();
                    resultInfo.setClassType(mQtiExamData.getClassType());
                    resultInfo.setYear(mQtiExamData.getYear());
                    resultInfo.setExamId(mQtiExamData.getExamId());
                    resultInfo.setPaperId(JavaToFlats.toLong(mQtiExamData.getPaperIdStr()));
                    resultInfo.setExamName(mQtiExamData.getExamName());
                    resultInfo.setExaminesWays(mQtiExamData.getExaminesWays());
                    resultInfo.setPaperScoreId(mQtiExamData.getPaperScoreId());
                    resultInfo.setReviewOther(mQtiExamData.getReviewOther());

                    bundle.putSerializable("MyQuestionBarChartActivity", resultInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }else{
                    // Only 1 (no times) and 2 (start only) lead on; 0 and -1 do nothing.
                    if(finishExercise>0){
                        chooseExamstate(mQtiExamData);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.first_iv_calendar:
            case R.id.first_tv_calendar:
                showCalendar();
                break;
            case R.id.home_iv_search:
                break;
            case R.id.home_tv_back:
                backToDay();
                break;
            case R.id.home_tv_forward:
                forwardToDay();
                break;
            case R.id.home_iv_grade:
            case R.id.home_tv_grade:
                showClassType();
                break;
            case R.id.first_iv_account:
                startActivity(new Intent(getActivity(),AccountManActivity.class));
                break;
        }
    }

    /**
     * Builds the popup titles with the first title for all classes, followed by one title per
     * class as grade plus class type.
     */
    private void showClassType() {
        final List<String> titles=new ArrayList<>();
        titles.add("全部班级");
        if (myService != null) {
            LoginEntity userData = MyApplication.getCurrentUser();
            final List<MClassData> classDataList = userData.getClassDataList();
            if(classDataList!=null&&classDataList.size()!=0){
                for (int i = 0; i < classDataList.size(); i++) {
                    MClassData mClassData = classDataList.get(i);
                    titles.add(mClassData.getGrade()+mClassData.getClassType());
                }
            }
            View rootView = getClassTypePopView(titles, classDataList);
            // The true flag makes the popup focusable.
            mFirst_classtype_pop = new PopupWindow(rootView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,true);
            mFirst_classtype_pop.setOutsideTouchable(true);
            // A background is set so the outside-touchable setting can dismiss the popup on
            // outside taps.
            mFirst_classtype_pop.setBackgroundDrawable(new ColorDrawable());
            mFirst_classtype_pop.setAnimationStyle(R.style.PopAnim);
            mFirst_classtype_pop.showAsDropDown(mChildView.findViewById(R.id.home_tv_grade));

            // Undoes the 0.7 dimming that getClassTypePopView applied when the view was built.
            mFirst_classtype_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    CommonUtils.setWindowAlpha(getActivity(),1.0f);
                }
            });
        }
    }

    /**
     * Dims the window as a side effect, so callers must show a popup whose dismiss restores full
     * alpha.
     */
    public View getClassTypePopView(final List<String> titles, final List<MClassData> classDataList) {
        View rootView = View.inflate(getActivity(), R.layout.classtype_pop, null);
        CommonUtils.setWindowAlpha(getActivity(),0.7f);
        ListView listView = (ListView) rootView.findViewById(R.id.first_classtype_pop_lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTv_grade.setText(titles.get(position));
                // Titles carry one extra leading entry, so position n maps to classDataList index
                // n - 1; picking position 2 selects index 1.
                if(position == 0){
                    classType= null;
                }else{
                    classType = classDataList.get(position - 1).getClassType();
                    MClassData mClassData =
                            classDataList.get(position -1);
                    SharePrefUtil.create(getActivity()).saveObj("mClassData",mClassData);
                }
                // Uses the stored day, not the label, for the new range, with offsets 0 and 1 from
                // it.
                Date date = (Date) SharePrefUtil.create(getActivity()).getObj("FIRSTCURRENTTIMEDATE");
                SharePrefUtil.create(getActivity()).saveString("classstype",classType);
                mReq.setClassType(classType);
                mReq.setStart(0);
                mReq.setEnd(COUNT);
                mReq.setStartTime(CommonUtils.getNewDate(date,0));
                mReq.setEndTime(CommonUtils.getNewDate(date,1));
                mReq.setTimeType(1);
                QueryNativeList(mReq);
                if(mFirst_classtype_pop!=null){
                    mFirst_classtype_pop.dismiss();
                }

            }
        });
        // Inflates a fresh row on every call; convertView is not reused.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Object getItem(int position) {
                return titles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getActivity(), R.layout.classtype_pop_item, null);
                TextView textView = (TextView) view.findViewById(R.id.first_classtype_item_tv);
                textView.setText(titles.get(position));
                return view;
            }
        });
        return rootView;
    }


    /**
     * Resets the class filter and day, then queries with only an end time one day after now and
     * time type 4.
     */
    private void initData() {
        SharePrefUtil.create(getActivity()).saveString("classstype","");
        classType = SharePrefUtil.create(getActivity()).getString("classstype", null);

        mReq = new HomeListReq();
        mReq.setClassType(classType);
        mReq.setStart(0);
        mReq.setEnd(COUNT);
        // Removing the stored day means the next stored day comes from the first item of a list
        // result or from a calendar pick.
        SharePrefUtil.create(getActivity()).remove("FIRSTCURRENTTIMEDATE");
        mReq.setEndTime(CommonUtils.getNewDate(new Date(),1));
        mReq.setStartTime(null);
        mReq.setTimeType(4);
        QueryNativeList(mReq);
    }

    /**
     * Shown after every list result; removing the first guide triggers the second.
     */
    private void initGuide(){
        NewbieGuide.with(getActivity())
                .setLabel("first_guide1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {

                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuide1();
                    }
                })
                .setLayoutRes(R.layout.first_guide1_item)
                .show();

    }
    private void showGuide1(){
        NewbieGuide.with(getActivity())
                .setLabel("first_guide2")
                .setLayoutRes(R.layout.first_guide2_item)
                .show();
    }

    /**
     * Online path clears the retry count and any pending timer before sending, so a stale timer
     * cannot send the request again.
     */
    private void QueryNativeList(HomeListReq req) {
        boolean connected = SocketManager.instance().isConnected();
        if (CommonUtils.isNetworkConnected(getActivity()) && connected) {
            reconnectCount = 0;
            disconnectTimer();
            // A new loading dialog is opened for every send and closed by the result events.
            mDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
            HomePagerManager.getInstance().doList(getActivity(), req);
        } else {
            // Up to 10 retries, each re-running the query 1 second later, so about 10 seconds pass
            // before giving up. The counter is reset only by a query that gets through. After the
            // limit, any later query made while still offline gives up at once, with no retries,
            // puts the stored day back on the calendar label and ends any refresh or load-more.
            if (reconnectCount < 10) {
                reconnectSocket();
                reconnectCount++;
            } else {
                disconnectTimer();
                Date date = (Date) SharePrefUtil.create(getActivity()).getObj("FIRSTCURRENTTIMEDATE");
                mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(), date));
                isLoadMore = false;
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

        }
    }

    /**
     * Safe to call when nothing is pending; nulling the field marks that no retry is scheduled.
     */
    private void disconnectTimer() {
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
    }

    /**
     * The delayed call re-sends the field mReq on the main thread, whatever request the failed
     * call was given.
     */
    private void reconnectSocket() {
        mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        QueryNativeList(mReq);
                    }
                });
    }


    //向后一天
    private void forwardToDay() {
        // Label and start time use the same shifted day; end time is left null.
        Date nextOrBackNewDate = CommonUtils.getNextOrBackNewDate(getActivity(), 1);

        mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(), nextOrBackNewDate)
        );
        mReq.setClassType(classType);
        mReq.setStart(0);
        mReq.setEnd(COUNT);
        mReq.setStartTime(nextOrBackNewDate);
        mReq.setEndTime(null);
        mReq.setTimeType(4);
        QueryNativeList(mReq);
    }

    //向前一天
    private void backToDay() {
        // Load-more also lands here, so each load-more asks for items before the start of the
        // previous day.
        Date nextOrBackNewDate = CommonUtils.getNextOrBackNewDate(getActivity(), -1);
        // The day's zero time becomes the end bound and the start is left null.
        Date toDayTimeZero = CommonUtils.getToDayTimeZero(nextOrBackNewDate);
        mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(), nextOrBackNewDate));
        mReq.setClassType(classType);
        mReq.setStart(0);
        mReq.setEnd(COUNT);
        mReq.setStartTime(null);
        mReq.setEndTime(toDayTimeZero);
        mReq.setTimeType(4);
        QueryNativeList(mReq);
    }

    /**
     * Picking a day sends a time type 1 query bounded by two helper values derived from that date,
     * then stores the day and closes the popup.
     */
    private void showCalendar() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.first_calendar_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopAnim);
        // Anchored below the home line view through the API-level workaround below.
        showAsDropDown(popupWindow, mChildView.findViewById(R.id.first_rl_home_line), 0, 0);

        mFirst_clv_calendar = (CalendarView) view.findViewById(R.id.first_clv_pop);

        view.findViewById(R.id.first_tv_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // 2 is Calendar.MONDAY, so weeks start on Monday.
        mFirst_clv_calendar.setFirstDayOfWeek(2);
        mFirst_clv_calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence month + 1; month 0, day 5 gives
                // "…-1-5", which the yyyy-MM-dd parse accepts without zero padding.
                String calendarResult = year + "-"+String.valueOf(month + 1) + "-" + dayOfMonth;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(calendarResult);
                    mReq.setClassType(classType);
                    mReq.setStart(0);
                    mReq.setEnd(COUNT);
                    mReq.setStartTime(CommonUtils.getCurrentTimeZero(date));
                    mReq.setEndTime(CommonUtils.getToDayTimeZero(date));
                    mReq.setTimeType(1);
                    QueryNativeList(mReq);
                    mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(), date));
                    // Saved after the query is sent; the class popup and event 250 later read this
                    // day.
                    SharePrefUtil.create(getActivity()).saveObj("FIRSTCURRENTTIMEDATE", date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * On API 24 and above the popup is placed at an explicit y just under the anchor instead of
     * using showAsDropDown. Example: anchor top 300 and height 50 with yoff 0 gives y 350; on API
     * 25 with a 1920 screen height the height is set to 1570.
     */
    public void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT == 25) {
                WindowManager wm = (WindowManager) pw.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                pw.setHeight(screenHeight - location[1] - anchor.getHeight() - yoff);
            }
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Stamps the refresh time and re-sends the current request unchanged.
     */
    private void onLoad() {
        mXListView.setRefreshTime(CommonUtils.getCurrentTime());
        QueryNativeList(mReq);
    }

    /**
     * Runs on the main thread and recycles every message at the end, whatever its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        switch (msg.what) {
            case 98:
                // For code 98, msg.obj holds the list result, which may be null or empty.
                List<HomePagePraInfo> qtiExamDatas = (List<HomePagePraInfo>) msg.obj;


                if (qtiExamDatas != null && qtiExamDatas.size() != 0) {
                    String createTime = qtiExamDatas.get(0).getCreateTime();
                    // The first item's create time becomes the displayed and stored day, read as
                    // milliseconds by Date.
                    Date date = new Date(JavaToFlats.toLong(createTime));
                    mTv_calendar.setText(CommonUtils.getCurrentToDateTime(getActivity(), date));
                    SharePrefUtil.create(getActivity()).saveObj("FIRSTCURRENTTIMEDATE", date);
                }
                DialogUtils.closeDialog(mDialog);
                mXListView.stopRefresh();


                if (isLoadMore) {
                    if(qtiExamDatas==null||qtiExamDatas.size()==0){
                        CommonUtils.showToast(getActivity(),"到底了,别扯了");
                    }
                    isLoadMore = false;
                    mXListView.stopLoadMore();
                    // Appends even when the result is empty, after the end-of-list toast.
                    mHomePagerAdapter.addQtiExamData(qtiExamDatas);
                } else {
                    mHomePagerAdapter.setQtiExamData(qtiExamDatas);
                }
                // Runs for every list result, appended or not.
                initGuide();

                break;
            case 102:
                // Code 102 only closes the loading dialog.
                DialogUtils.closeDialog(mDialog);
                break;
            case 250:
                mReq.setClassType(classType);
                mReq.setStart(0);
                mReq.setEnd(COUNT);
                // Code 250 rebuilds the request around the stored day and sends it directly, with
                // no network check and no retry path.
                Date date = (Date) SharePrefUtil.create(getActivity()).getObj("FIRSTCURRENTTIMEDATE");
                mReq.setEndTime(CommonUtils.getNewDate(date,1));
                mReq.setStartTime(CommonUtils.getNewDate(date,0));
                mReq.setTimeType(4);
                mDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
                HomePagerManager.getInstance().doList(getContext(),mReq);


                break;
            case 336:
                // Code 336 resets filters and reloads as on first start.
                initData();
                break;
        }

        // Recycled after handling, so msg must not be used afterwards.
        msg.recycle();
    }


    private void chooseExamstate(HomePagePraInfo examData) {
        // Items marked score or rightOrWrong go to the correction screen; any other value, null
        // included, goes to the state chooser.
        if ("score".equals(examData.getExaminesWays()) || "rightOrWrong".equals(examData.getExaminesWays())) {
            starCorreccActivity(examData);
        } else {
            startChooseStateActivity(examData);
        }
    }

    private void startChooseStateActivity(HomePagePraInfo data) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChooseExamStateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CHOOSEEXAMSTATE_HOMEPAGEPRAINFO", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void starCorreccActivity(HomePagePraInfo examData) {
        LookTopicReq lookTopicReq = new LookTopicReq();
        // Carries only paper id and exam id, plus examinesWays as a separate extra.
        lookTopicReq.setPaperId(JavaToFlats.toLong(examData.getPaperIdStr()));
        lookTopicReq.setExamId(examData.getExamId());
        Intent intent = new Intent(getActivity(), HCorrectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMID", lookTopicReq);
        bundle.putSerializable("CORRECTIONACTIVITY_EXAMINESWAYS", examData.getExaminesWays());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }


    //得到是否填写机读卡
    private boolean getQtiUserCard(HomePagePraInfo qtiExamData) {
        // A null item yields false.
        boolean useCard = false;
        if (qtiExamData != null) {
            if (qtiExamData.getUseCard()) {
                useCard = true;
            }
        }
        return useCard;
    }

    //是否完成练习
    public int isFinishExercise(HomePagePraInfo qtiExamData) {
        // Returns -1 for null, 1 when both times are empty, 2 for start only, 3 for both, 0 for
        // end only.
        int isFinished = -1;
        if (qtiExamData == null) {
            isFinished = -1;
        } else {
            String startTime = qtiExamData.getStartTime();
            String endTime = qtiExamData.getEndTime();
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                isFinished = 1;
            } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                isFinished = 2;
            } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                isFinished = 3;
            } else {
                isFinished = 0;
            }
        }
        return isFinished;
    }
}
