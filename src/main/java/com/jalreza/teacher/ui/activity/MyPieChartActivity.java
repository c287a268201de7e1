/*
 * Shows how the students did on one exam question: a pie chart of right, wrong and unanswered
 * counts above a tabbed pager listing the students in each group. Nothing is built until the bound
 * service connects; init then reads the counts from the launching intent and either asks
 * PieChartListManager for the per-student rows or, offline, loads them from the local database,
 * before building the chart and pager. Online results come back as EventBus messages to
 * handleEventMsg, which fills the pager tabs and stores the rows locally for later offline use.
 * setFragments splits the rows by their state value into three pages, and setIndicator then
 * resizes the tab views by reflection.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jalreza.flat.system.QtiExamResultQuestionDetailData;
import com.jalreza.flat.system.QtiExamResultQuestionDetailRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MQtiExamResultQuestionData;
import com.jalreza.teacher.entity.MQtiExamResultQuestionDetailData;
import com.jalreza.teacher.entity.ReqArgumentEntity;
import com.jalreza.teacher.greendao.TeacherOneQuestionAllStudentInfo;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.PieChartListManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.adapter.StudentQestionAdapter;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.fragment.ContentFragment;
import com.jalreza.teacher.ui.utils.PieValueFormatter;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.teacher.common.constans.EventConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the chart's selection callbacks; a selection is only logged.
 */
public class MyPieChartActivity extends BaseActivity implements OnChartValueSelectedListener {
    private PieChart mChart;
    private ReqArgumentEntity entity;
    private int rightCount;
    private int wrongCount;
    private int noAnswerCount;
    /**
     * Total students, shown in the chart centre and handed to every ContentFragment; sendRequest
     * sets it as right + wrong + unanswered, e.g. 20 + 8 + 2 = 30.
     */
    private int sum;
    private ViewPager vp_right_erro;
    private TabLayout tabLayout;
    private StudentQestionAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private Dialog dialog;
    private QtiExamResultQuestionDetailRep resultQuestionDetailRep;
    private LoginEntity currentUser;
    /**
     * Holds the rows loaded from the database when offline, but setDatas replaces it with each
     * filtered list, so after setFragments it holds the rows of the last filter (state -1).
     */
    private List<MQtiExamResultQuestionDetailData> detailDatas = new ArrayList<>();
    private MyService myService;
    /**
     * Drives startup: once initSetting connects and the service is available, init runs the whole
     * setup against it.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            if (myService != null) {
                init(myService);
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    /**
     * The order matters: sendRequest must run before initViews, because it sets the three counts
     * the chart is built from and, offline, fills detailDatas, which initViews checks.
     */
    private void init(MyService myService) {
        if (myService != null) {
            this.currentUser = MyApplication.getCurrentUser();
            setMyAppTitle();
            sendRequest();
            initViews();
            setListener();
        }
    }

    private void setListener() {
    }

    private void initViews() {
        vp_right_erro = (ViewPager) findViewById(R.id.vp_right_erro);
        tabLayout = (TabLayout) findViewById(R.id.tl_right_erro);
        mChart = (PieChart) findViewById(R.id.pc_mine_pie_chart);
        // getPieData does not read its first argument; the slices come only from the three counts.
        PieData mPieData = getPieData(3, rightCount, wrongCount, noAnswerCount);
        showChart(mChart, mPieData);
        // An empty adapter is set first; setFragments later gives it the three pages and sets it
        // again.
        pagerAdapter = new StudentQestionAdapter(getSupportFragmentManager());
        vp_right_erro.setAdapter(pagerAdapter);
        // Offline, sendRequest has already loaded the rows synchronously, so the pages can be
        // built here; online they arrive later through handleEventMsg.
        if (!NetStateUtils.isNetworkConnected(this) && detailDatas != null && detailDatas.size() != 0) {
            setFragments(detailDatas);
        }
    }


    private void sendRequest() {
        // The launching intent must carry the question summary under this key. Its counts are
        // turned into text and parsed, so a non-numeric value throws NumberFormatException.
        MQtiExamResultQuestionData chartList = (MQtiExamResultQuestionData) getIntent().getSerializableExtra("MyPieChartActivity");
        QtiExamResultInfo qtiExamResultInfo = myService.getLoginCacheManager().getQtiExamResultInfo(this);
        // 获取正确人数 错误人数 未做人数
        rightCount = Integer.parseInt(chartList.getRightCount().toString());
        wrongCount = Integer.parseInt(chartList.getWrongCount().toString());
        noAnswerCount = Integer.parseInt(chartList.getNoAnswerCount().toString());
        // 获取学生总数 正确人数+错误人数+未做人数
        sum = rightCount + wrongCount + noAnswerCount;
        // 发送请求
        entity = new ReqArgumentEntity();
        entity.setExamId(String.valueOf(chartList.getExamId()));
        entity.setQuestionId(String.valueOf(chartList.getQuestionId()));
        entity.setYear(qtiExamResultInfo.getYear());
        entity.setClassType(qtiExamResultInfo.getClassType());
        entity.setExamName(qtiExamResultInfo.getExamName());
        QtiExamResultInfo qtiExamResultInfo1 = myService.getLoginCacheManager().getQtiExamResultInfo(this);
        entity.setPaperId(String.valueOf(qtiExamResultInfo1.getPaperId()));
        entity.setScId(String.valueOf(qtiExamResultInfo1.getScId()));
        // The loading dialog is created here and closed either right away on the offline path or
        // at the start of handleEventMsg when the request's result message arrives.
        dialog = DialogUtils.createLoadingDialog(MyPieChartActivity.this, "加载中");
        // Online, the result is not returned here but posted later as an EventMessage carrying one
        // of the REQ_PIE_CHART codes.
        if (NetStateUtils.isNetworkConnected(this)) PieChartListManager.instance().reqChartList(this, entity);
        else {
            // The offline lookup keys on the cached result info's exam id together with the
            // intent's question id, and turns the stored rows back into detail records.
            detailDatas = DBManager.instance().getMQtiExamResultQuestionDetailDatas(DBManager.instance().queryTeacherOneQuestionAllStudentListByQuestionId(String.valueOf(qtiExamResultInfo.getExamId()), String.valueOf(chartList.getQuestionId())));
            DialogUtils.closeDialog(dialog);
        }
    }

    /**
     * 初始化新手指引
     */
    private void initGuide() {

        // Shows the guide layout under the label chart_guide2; both listener callbacks do nothing.
        NewbieGuide.with(this)
                .setLabel("chart_guide2")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setLayoutRes(R.layout.chart_guide2)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initSetting, then drops references and closes any
        // dialog still open.
        imServiceConnector.disconnect(this);
        EventBus.getDefault().unregister(this);
        mChart = null;
        pagerAdapter = null;
        resultQuestionDetailRep = null;

        if (fragments != null) {
            this.fragments.clear();
            this.fragments = null;
        }
        if (detailDatas != null) {
            this.detailDatas.clear();
            this.detailDatas = null;
        }
        if (dialog != null) {
            DialogUtils.closeDialog(dialog);
            dialog = null;
        }
        this.entity = null;
    }

    @Override
    protected void initSetting() {
        // Connecting the service is what eventually triggers init; registering here lets
        // handleEventMsg receive the request results.
        imServiceConnector.connect(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * 显示图表
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        // Both radii are percentages of the pie radius, so the hole covers 60 percent and a
        // translucent ring is drawn out to 64 percent.
        pieChart.setHoleRadius(60f); //半径
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setCenterText(generateCenterText(sum));    //饼状图中间的文字

        //隐藏Description（描述）
        pieChart.getDescription().setEnabled(false);

        pieChart.setDrawCenterText(true);    //饼状图中间可以添加文字

        pieChart.setCenterTextSize(14);

        pieChart.setDrawHoleEnabled(true);

        // The first slice starts at this fixed angle, and touch rotation is turned off below, so
        // the layout does not move.
        pieChart.setRotationAngle(90); // 初始旋转角度

        // Extra space around the pie, in left, top, right, bottom order, leaving more room above.
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setRotationEnabled(false); // 禁止手动旋转

        pieChart.setUsePercentValues(false);  //不显示成百分比
        pieChart.setData(pieData);

        //设置比例图
        Legend mLegend = pieChart.getLegend();  //设置比例图
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setForm(Legend.LegendForm.SQUARE);  //设置比例图的形状为方形

        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(12f);
        mLegend.setYEntrySpace(7f);
        mLegend.setYOffset(15f);
        mLegend.setFormSize(14f);       //比例块大小
        mLegend.setTextSize(10f);     //比例块字体大小

        //XEntry标签设置
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(14f);
        // Slice labels are turned off, so slices show only their values through PieValueFormatter,
        // and the legend names them.
        pieChart.setDrawEntryLabels(false);

    }

    /**
     * Builds one data set whose slices are the non-zero counts, coloured by category, with white
     * value text and a small gap between slices.
     */
    private PieData getPieData(int count, int rightCount, int wrongCount, int noAnswerCount) {
        ArrayList<String> xValues = new ArrayList<String>();
        xValues.add("正确人数");
        xValues.add("错误人数");
        xValues.add("未做人数");

        ArrayList<PieEntry> yValues = new ArrayList<>();
        int right = rightCount;
        int wrong = wrongCount;
        int noAnswer = noAnswerCount;
        ArrayList<Integer> colors = new ArrayList<>();
        // Only non-zero categories get a slice, always in the order right, wrong, unanswered, and
        // colors is filled in step so each slice keeps its category colour. Example: right 0,
        // wrong 5, unanswered 3 reaches the first inner branch and yields two slices, 5 then 3.
        if (rightCount == 0 || wrongCount == 0 || noAnswerCount == 0) {
            // When two counts are zero, one slice remains; if all three are zero this first test
            // matches and a single unanswered slice of 0 is drawn.
            if (rightCount == 0 && wrongCount == 0) {
                yValues.add(new PieEntry(noAnswer, "未做人数"));
                colors.add(Color.parseColor("#6C63FF"));
            } else if (rightCount == 0 && noAnswerCount == 0) {
                yValues.add(new PieEntry(wrong, "错误人数"));
                colors.add(Color.parseColor("#ff6767"));
            } else if (wrongCount == 0 && noAnswerCount == 0) {
                yValues.add(new PieEntry(right, "正确人数"));
                colors.add(Color.parseColor("#42afff"));
            } else {
                if (rightCount == 0 && wrongCount != 0 && noAnswerCount != 0) {
                    yValues.add(new PieEntry(wrong, "错误人数"));
                    yValues.add(new PieEntry(noAnswer, "未做人数"));
                    colors.add(Color.parseColor("#ff6767"));
                    colors.add(Color.parseColor("#6C63FF"));
                } else if (wrongCount == 0 && rightCount != 0 && noAnswerCount != 0) {
                    yValues.add(new PieEntry(right, "正确人数"));
                    yValues.add(new PieEntry(noAnswer, "未做人数"));
                    colors.add(Color.parseColor("#42afff"));
                    colors.add(Color.parseColor("#6C63FF"));
                } else if (noAnswerCount == 0 && rightCount != 0 && wrongCount != 0) {
                    yValues.add(new PieEntry(right, "正确人数"));
                    yValues.add(new PieEntry(wrong, "错误人数"));
                    colors.add(Color.parseColor("#42afff"));
                    colors.add(Color.parseColor("#ff6767"));
                }
            }
        } else {
            // All three counts are non-zero, so there are three slices.
            yValues.add(new PieEntry(right, "正确人数"));
            yValues.add(new PieEntry(wrong, "错误人数"));
            yValues.add(new PieEntry(noAnswer, "未做人数"));
            colors.add(Color.parseColor("#42afff"));
            colors.add(Color.parseColor("#ff6767"));
            colors.add(Color.parseColor("#6C63FF"));
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setColors(colors);  //设置每一个扇形块的颜色

        // A zero shift keeps a highlighted slice from moving outward.
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setValueTextColor(Color.parseColor("#ffffff"));
        pieDataSet.setSliceSpace(1f);   //设置饼状块之间的间隙
        PieData pieData = new PieData();
        pieData.setDataSet(pieDataSet);
        pieData.setValueFormatter(new PieValueFormatter());
        return pieData;

    }

    /* 中间文字 */
    private SpannableString generateCenterText(int sum) {
        // Builds two lines: the number, then a fixed caption. The number's characters are drawn
        // twice as large in blue and the rest in grey; for sum 30 the first spans cover characters
        // 0 to 2 and the grey span runs from 2 to the end.
        String centerText = Integer.toString(sum);
        SpannableString s = new SpannableString(centerText + "\n \u5b66\u751f\u603b\u6570\uff08\u4eba\uff09");
        s.setSpan(new RelativeSizeSpan(2f), 0, centerText.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.rgb(88, 146, 240)), 0, centerText.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.rgb(153, 153, 153)), centerText.length(), s.length(), 0);
        return s;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_pie_chart;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Selections are only logged; a null entry is ignored.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Sets up the top bar with a back icon, a title and a right-hand text that opens the question
     * itself.
     */
    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable mPulling = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        tbv_tittle.initViewsVisible(true, true, false, true, false, false);
        tbv_tittle.setLeftIco(mPulling).setTitleText("题目", -1).setRightText("查看题目", -1);

        tbv_tittle.setRightTextColor(R.color.main_text_presing_color_selector);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tbv_tittle.setRightTextListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPieChartActivity.this, ExamDetailActivity.class);
                Bundle bundle = new Bundle();
                // ExamDetailActivity receives one comma-joined string of question id, paper id,
                // exam id and exam name, in that order, under the same key this activity is
                // started with.
                bundle.putString("MyPieChartActivity", entity.getQuestionId() + "," + entity.getPaperId() + "," + entity.getExamId() + "," + entity.getExamName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 按照state筛选出对应的学生数据
     */
    public List<MQtiExamResultQuestionDetailData> setDatas(List<MQtiExamResultQuestionDetailData> detailDatas, int state) {
        // Replaces the field with a fresh list on each call instead of clearing it, so the lists
        // already handed to earlier fragments stay intact. The loop reads the parameter, which may
        // be the previous field list, so reassigning the field first does not disturb it. State
        // strings must be integer text; for example "0" matches state 0.
        this.detailDatas = new ArrayList<>();
        for (int i = 0; i < detailDatas.size(); i++) {
            MQtiExamResultQuestionDetailData detailData = detailDatas.get(i);
            String examResultQuestionDetailState = detailData.getState();
            if (state == Integer.parseInt(examResultQuestionDetailState)) {
                this.detailDatas.add(detailData);
            }
        }
        return this.detailDatas;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // The dialog is closed first for every message code, success or failure.
        DialogUtils.closeDialog(dialog);
        switch (msg.what) {
            case EventConstants.REQ_PIE_CHART_SUCCESS:
                resultQuestionDetailRep = (QtiExamResultQuestionDetailRep) msg.obj;
                // The converted rows build the pages and are then synced into the local database,
                // which is what the offline path in sendRequest later reads.
                List<MQtiExamResultQuestionDetailData> datas = getDatas(resultQuestionDetailRep);
                if (datas != null && datas.size() != 0) {
                    setFragments(datas);
                    List<TeacherOneQuestionAllStudentInfo> infos = DBManager.instance().getTeacherOneQuestionAllStudentInfos(datas);
                    DBManager.instance().syncTeacherOneQuestionAllStudentList(infos);
                }
                // The guide is shown after every successful reply, even when no rows came back.
                initGuide();
                break;
            case EventConstants.REQ_PIE_CHART_FILD:
                Toast.makeText(this, "请求数据失败，请重试！", Toast.LENGTH_SHORT).show();
                break;
            case EventConstants.REQ_PIE_CHART_ERR:
                CommonUtils.showToast(this, "网络链接异常 加载失败...");
                break;
        }
    }

    private List<MQtiExamResultQuestionDetailData> getDatas(QtiExamResultQuestionDetailRep resultQuestionDetailRep) {
        List<MQtiExamResultQuestionDetailData> datas = new ArrayList<>();
        // Copies each flat record into an entity object field by field, keeping the reply's order.
        for (int i = 0; i < resultQuestionDetailRep.dataLength(); i++) {
            MQtiExamResultQuestionDetailData detailData1 = new MQtiExamResultQuestionDetailData();
            QtiExamResultQuestionDetailData detailData = resultQuestionDetailRep.data(i);
            String studentId = detailData.studentId();
            String studentName = detailData.studentName();
            String state = detailData.state();

            String examId = detailData.examId();
            String questionId = detailData.questionId();
            String year = detailData.year();
            String classType = detailData.classType();
            String portrait = detailData.portrait();
            detailData1.setQuestionId(questionId);
            detailData1.setStudentId(studentId);
            detailData1.setState(state);
            detailData1.setStudentName(studentName);
            detailData1.setExamId(examId);
            detailData1.setYear(year);
            detailData1.setClassType(classType);
            detailData1.setPortrait(portrait);
            datas.add(detailData1);
        }
        return datas;
    }


    private void setFragments(List<MQtiExamResultQuestionDetailData> data) {

        if (data != null) {
            // Three pages are appended in order for state 1, 0 and -1, each with its own filtered
            // list and the shared total.
            fragments.add(ContentFragment.newInstance(setDatas(data, 1), sum));
            fragments.add(ContentFragment.newInstance(setDatas(data, 0), sum));
            fragments.add(ContentFragment.newInstance(setDatas(data, -1), sum));
            pagerAdapter.setFragments(fragments);
            vp_right_erro.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(vp_right_erro);
            // The indicator is adjusted in a posted runnable, so it runs after the tabs added by
            // setupWithViewPager are in place.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(tabLayout, 28, 28);
                }
            });

        }
    }

    //    1.暴力反射
//    2.代码模拟LayoutPamas的方式
//    3.控制padding值
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private tab-strip field by reflection to get the LinearLayout that
        // holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // support library 28 names the tab strip slidingTabIndicator (mTabStrip before)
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

        // Converts dip to pixels with the system display density; at density 2.0, 28 dip becomes
        // 56 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab gets zero padding, zero width and weight 1, so the tabs share the width evenly,
        // with the given margins on both sides.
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
}
