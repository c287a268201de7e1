/*
 * Shows an exam's results as a bar chart with one bar per question, and opens a pie-chart screen
 * for a tapped bar. initSetting connects the service connector and registers with EventBus. When
 * the service connects, init sets up the title bar, loads data and then configures the chart
 * views. Online, the request result comes back through handleEventMsg, which rebuilds
 * questionDatas, draws the chart, stores the rows in the local database and shows a guide.
 * Offline, sendRequest reads stored rows instead, and initViews draws them. questionDatas and
 * yVals1 share one index per question, which lets a tapped bar be mapped back to its question.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jalreza.flat.system.QtiExamResultQuestionRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MQtiExamResultQuestionData;
import com.jalreza.teacher.greendao.TeacherChartExamResultInfo;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.MyQuestionChartManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.MyValueFormatter;
import com.jalreza.teacher.ui.utils.MyYAxisValueFormatter;
import com.jalreza.teacher.ui.utils.StringAxisValueFormatter;
import com.jalreza.teacher.ui.view.BarCharts;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.JavaToFlats;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题目统计柱形图
 */
public class MyQuestionBarChartActivity extends BaseActivity implements OnChartValueSelectedListener {


    private static final String TAG = MyQuestionBarChartActivity.class.getSimpleName();


    /**
     * Total students in the class. Online it comes from the response's class count; offline it is
     * summed from the first question's counts in initViews.
     */
    private Long students;
    private TextView tv_line_chart_tittle;

    /**
     * One element per question in chart order, so element i backs the bar at x = i and yVals1
     * element i.
     */
    private List<MQtiExamResultQuestionData> questionDatas = new ArrayList<>();

    private BarChart barChart;
    private BarCharts mBarCharts;

    private TextView tv_to_line_chart;

    private QtiExamResultInfo qtiExamResultInfo;

    //拿到登录用户
    private LoginEntity currentUser;
    private Dialog dialog;
    private MyService myService;

    /**
     * Rebuilt by each getBarData call; onValueSelected looks up a tapped entry here to find its
     * question index.
     */
    private ArrayList<BarEntry> yVals1;


    /**
     * The data load starts only from this callback, so nothing is fetched or drawn until the
     * service is connected.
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
     * The order matters. sendRequest sets qtiExamResultInfo and, when offline, questionDatas.
     * initViews then reads the exam name and the offline data from those fields. setListener needs
     * the view that initViews looks up.
     */
    private void init(MyService myService) {

        if (myService == null) {
            return;
        }
        currentUser = MyApplication.getCurrentUser();

        //顶部栏
        setMyAppTitle();

        //发送数据请求
        sendRequest();

        initViews();

        setListener();
    }

    /**
     * 发送数据请求
     */
    private void sendRequest() {
        // Relies on init having set currentUser first.
        long scId = currentUser.getScId();

        // The exam info is passed in under the key "MyQuestionBarChartActivity". It gets the
        // school id here and is later forwarded to the pie-chart screen.
        qtiExamResultInfo = (QtiExamResultInfo) getIntent().getSerializableExtra("MyQuestionBarChartActivity");
        qtiExamResultInfo.setScId(scId);

        // The loading dialog is created in both branches. Online it is closed by handleEventMsg
        // when a message arrives; offline it is closed right away.
        dialog = DialogUtils.createLoadingDialog(this, "加载中");
        if (NetStateUtils.isNetworkConnected(this)) {
            Log.e(TAG, "sendRequest: "+qtiExamResultInfo.toString() );
            // The result is not returned here; it arrives later as an EventBus message handled by
            // handleEventMsg.
            MyQuestionChartManager.instance().reqChartList(this, qtiExamResultInfo);
        } else {
            /**从本地查询数据库数据显示*/
            List<TeacherChartExamResultInfo> teacherChartExamResultInfos = DBManager.instance().queryTeacherChartExamResultListByExamID(qtiExamResultInfo.getExamId());
            // Only fills the list; the offline chart is drawn afterwards by initViews.
            questionDatas = DBManager.instance().getMQtiExamResultQuestionDatas(teacherChartExamResultInfos);
            DialogUtils.closeDialog(dialog);
        }
        // The exam info is cached with the service's login cache manager whether or not the
        // network is up.
        myService.getLoginCacheManager().setQtiExamResultInfo(this, qtiExamResultInfo);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnecting and unregistering here pair with connect and register in initSetting, so
        // no service callback or event reaches the activity after it is destroyed.
        imServiceConnector.disconnect(this);

        EventBus.getDefault().unregister(this);

        if (questionDatas != null) {
            questionDatas.clear();
            questionDatas = null;
        }

        barChart = null;

        mBarCharts = null;

        if (yVals1 != null) {
            yVals1.clear();
            yVals1 = null;
        }

        qtiExamResultInfo = null;

        DialogUtils.closeDialog(dialog);

        dialog = null;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initSetting() {

        // Connecting triggers onIMServiceConnected, and through it the whole data load.
        imServiceConnector.connect(this);

        // Registration is needed for handleEventMsg to receive the request result.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    public void onBackPressed() {

        // Closing the dialog here keeps it from outliving the activity when the user backs out
        // during loading.
        if (dialog != null) {
            DialogUtils.closeDialog(dialog);
        }

        super.onBackPressed();
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Android requires requestWindowFeature before the content view is set, so this relies on the
     * layout id being fetched before the content is set.
     */
    @Override
    protected int getContentViewId() {
        // 请求无标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_question_barchart;
    }

    private void setMyAppTitle() {
        // 顶部栏
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        tbv_tittle.initViewsVisible(true, true, false, true, false, false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);

        tbv_tittle.setLeftIco(drawable).setTitleText("查看成绩", Color.WHITE)
                .setRightText("按学生统计", Color.WHITE);
        tbv_tittle.setRightTextColor(R.color.main_text_presing_color_selector);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the per-student chart without passing any extras.
        tbv_tittle.setRightTextListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyQuestionBarChartActivity.this, MyStudentBarChartActivity.class);
                startActivity(intent);
            }
        });

    }

    public void setListener() {
        tv_to_line_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Looks up the views and applies fixed chart settings. Offline it also draws the chart from
     * the data that sendRequest read from the database.
     */
    public void initViews() {
        tv_line_chart_tittle = (TextView) findViewById(R.id.tv_line_chart_tittle);
        tv_line_chart_tittle.setText(qtiExamResultInfo.getExamName());

        barChart = (BarChart) findViewById(R.id.bc_spreadBarChart1);
        tv_to_line_chart = (TextView) findViewById(R.id.tv_to_line_chart);

        mBarCharts = new BarCharts();

        // The alpha byte is 01, so the background is almost fully transparent white.
        barChart.setBackgroundColor(Color.parseColor("#01ffffff"));
        // Bar taps go to onValueSelected below.
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        if (!NetStateUtils.isNetworkConnected(this)) {
            if (questionDatas != null && questionDatas.size() != 0) {
                Log.d("MyQuestionBarChartActivity==========>", "handleEventMsg: " + students);
                // With no class count offline, the total is rebuilt from the first question, for
                // example 3 unanswered + 20 right + 7 wrong = 30.
                long line = Long.parseLong(String.valueOf(questionDatas.get(0).getNoAnswerCount()));
                long red = Integer.parseInt(String.valueOf(questionDatas.get(0).getRightCount()));
                long blue = Integer.parseInt(String.valueOf(questionDatas.get(0).getWrongCount()));
                students = line + red + blue;
                // The flag passed to showBarChart is true only above 10 questions: 11 gives true,
                // 10 gives false.
                if (questionDatas.size() > 10) {
                    mBarCharts.showBarChart(barChart, getBarData(students, questionDatas), true);
                } else {
                    mBarCharts.showBarChart(barChart, getBarData(students, questionDatas), false);
                }
            }
        }
    }


    /**
     * Shows the layout chart_guide1 under the label "chart_guide1". It is called after each
     * successful response.
     */
    private void initGuide() {
        NewbieGuide.with(this)
                .setLabel("chart_guide1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setLayoutRes(R.layout.chart_guide1)
                .show();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // indexOf relies on the tapped entry being an element of yVals1, whose order matches
        // questionDatas, so x is the question's index.
        int x = yVals1.indexOf(e);
        Log.d("MyQuestionBarChartActivity-->onValueSelected", "onValueSelected: "+x);
        MQtiExamResultQuestionData selected = questionDatas.get(x);
        Log.d("MyQuestionBarChartActivity-->onValueSelected", "onValueSelected: "+selected.toString());
        if (selected != null) {
            Log.i("Nothing selected", "Nothing selected.");

            Intent intent = new Intent(this, MyPieChartActivity.class);

            Bundle bundle = new Bundle();
            // The pie-chart screen receives the chosen question under "MyPieChartActivity" and the
            // exam info under "QtiExamResultInfo".
            bundle.putSerializable("MyPieChartActivity", selected);
            bundle.putSerializable("QtiExamResultInfo", qtiExamResultInfo);

            intent.putExtras(bundle);


            startActivity(intent);
        }

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Builds x labels "第1题", "第2题"… and one entry per question, then sets the y range and styles
     * both axes. If the chart already has a data set, the new entries are swapped into it in place
     * and null is returned. Otherwise a new BarData is built and returned. It must run after
     * initViews, because it reads barChart.
     */
    public BarData getBarData(long students, List<MQtiExamResultQuestionData> questionDatas) {
        List<String> xAxisValue = new ArrayList<String>();
        // An exam mode of "score" plots each question's scoring rate; any other value, including
        // null, plots its right-answer count.
        String examinesWays = qtiExamResultInfo.getExaminesWays();

        for (int i = 0; i < questionDatas.size(); i++) {
            xAxisValue.add("第" + (i + 1) + "题");
        }
        yVals1 = new ArrayList<BarEntry>();
        // Only the right-count branch updates num, so in score mode max stays 0; that does not
        // matter because the axis is then fixed at 100.
        int num = 0;
        int max = 0;
        for (int i = 0; i < questionDatas.size(); i++) {
            if ("score".equals(examinesWays)){
                float value = Float.parseFloat(String.valueOf(questionDatas.get(i).getScoringRate()));
                yVals1.add(new BarEntry(i, value, Color.parseColor("#42afff")));

            }else {
                num = Integer.parseInt(String.valueOf(questionDatas.get(i).getRightCount()));
                yVals1.add(new BarEntry(i, num, Color.parseColor("#42afff")));

            }
            if (num > max) {
                max = num;
            }
        }

        // 得分率固定到100，人数按最大正确人数向上取5的倍数
        long manMax;
        if ("score".equals(examinesWays)){
            manMax = 100;
        }else {
            // The axis always ends above the largest right count, even at an exact multiple: max
            // 12 gives 2 and then 15; max 15 gives 3 and then 20; max 0 gives 5.
            int temp1 = max / 5;
            manMax = (temp1 + 1) * 5;
        }

        // If the formatter constructor throws, the trace is printed and the formatter stays null.
        IAxisValueFormatter xAxisFormatter = null;
        try {
            xAxisFormatter = new StringAxisValueFormatter(xAxisValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A step of 1 with one label per question keeps exactly one label under each bar; the -30°
        // tilt slants the labels.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(Color.parseColor("#999999"));
        xAxis.setLabelCount(xAxisValue.size());
        xAxis.setLabelRotationAngle(-30);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisLineWidth(1);
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));
        leftAxis.setGridColor(Color.parseColor("#C1C1C1"));
        leftAxis.setAxisMaximum(manMax);

        BarDataSet set1;

        BarData data = null;

        // Reuses the chart's existing first data set, for example on a second response, and
        // refreshes it instead of creating a new one.
        if (barChart.getData() != null && ((BarData) barChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(yVals1);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            if ("score".equals(examinesWays)){
                // The legend text depends on the mode, so it matches what the bars measure.
                set1 = new BarDataSet(yVals1, "得分率%（平均分/题目分）");

            }else {
                set1 = new BarDataSet(yVals1, "正确人数");

            }
            set1.setDrawIcons(false);

            set1.setColor(Color.parseColor("#42afff"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

            dataSets.add(set1);

            data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bars are 0.4 x-units wide, and each question is one unit apart.
            data.setBarWidth(0.4f);
            data.setValueFormatter(new MyValueFormatter());
        }

        return data;
    }

    /**
     * Runs on the main thread, so chart and dialog updates are made there. Code 3000 carries the
     * response, 3001 means the request failed and 3003 means a network error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {

        // Closed first, for every code, including codes that no case handles.
        DialogUtils.closeDialog(dialog);

        switch (msg.what) {
            case 3001:
                Toast.makeText(MyQuestionBarChartActivity.this, "请求数据失败，请重试！", Toast.LENGTH_SHORT).show();
                break;
            case 3000:
                // Cleared so that a repeated response replaces the questions instead of adding to
                // them.
                questionDatas.clear();
                QtiExamResultQuestionRep qtiExamResultQuestionRep = (QtiExamResultQuestionRep) msg.obj;
                students = JavaToFlats.toLong(qtiExamResultQuestionRep.classStudentCount());
                for (int i = 0; i < qtiExamResultQuestionRep.dataLength(); i++) {
                    MQtiExamResultQuestionData data = new MQtiExamResultQuestionData();
                    // Unanswered is whatever remains of the class, for example 30 students − 20
                    // right − 7 wrong = 3.
                    Long no = students - JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).rightCount()) - JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).wrongCount());

                    data.setNoAnswerCount(no);
                    data.setWrongCount(JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).wrongCount()));
                    data.setRightCount(JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).rightCount()));
                    data.setQuestionId(JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).questionId()));
                    data.setExamId(JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).examId()));
                    data.setPaperId(JavaToFlats.toLong(qtiExamResultQuestionRep.data(i).paperId()));
                    data.setScoringRate(qtiExamResultQuestionRep.data(i).scoringRate());
                    questionDatas.add(data);
                }
                // The chart is drawn and the rows saved only when the response has at least one
                // question; the guide is shown either way.
                if (qtiExamResultQuestionRep != null && qtiExamResultQuestionRep.dataLength() != 0) {
                    Log.d("MyQuestionBarChartActivity==========>", "handleEventMsg: " + students);
                    if (questionDatas.size() > 10) {
                        mBarCharts.showBarChart(barChart, getBarData(students, questionDatas), true);
                    } else {
                        mBarCharts.showBarChart(barChart, getBarData(students, questionDatas), false);
                    }

                    //保存好到数据库
                    List<TeacherChartExamResultInfo> teacherChartExamResultInfos = DBManager.instance().getTeacherChartExamResultInfos(questionDatas);
                    DBManager.instance().syncTeacherChartExamResultList(teacherChartExamResultInfos);
                }

                //初始化新手引导
                initGuide();

                break;
            case 3003:
                // Network failure uses the shared toast helper instead of Toast directly.
                CommonUtils.showToast(MyQuestionBarChartActivity.this, "网络链接异常 加载失败...");

                break;
        }

    }
}
