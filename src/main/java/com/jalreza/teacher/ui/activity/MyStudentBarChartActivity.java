/*
 * Shows one exam's per-student results as a bar chart, one bar per student, and opens a student's
 * detail page when a bar is tapped. Once the service connects, init loads the cached exam info and
 * then either requests the student list from the server or, when offline, reads it from the local
 * database. Server replies arrive through EventBus in handleEventMsg, which converts, draws and
 * stores them. Offline data is drawn in initViews instead. resultStudentDatas and barEntries share
 * positions, so bar x = i always refers to list element i, which the tap handler relies on.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.jalreza.flat.system.QtiExamResultStudentData;
import com.jalreza.flat.system.QtiExamResultStudentRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MQtiExamResultStudentData;
import com.jalreza.teacher.greendao.TeacherChartStuDetailInfo;
import com.jalreza.teacher.manager.BarStudentChartListManager;
import com.jalreza.teacher.manager.DBManager;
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
import com.jalreza.teacher.common.constans.EventConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description  :  我的成绩中查看柱状图
 */

public class MyStudentBarChartActivity extends BaseActivity implements OnChartValueSelectedListener {
    private static final String TAG = MyStudentBarChartActivity.class.getSimpleName();
    /**
     * Zero-based position of the last tapped bar in barEntries; sent on as a one-based order.
     */
    private int index = 0;
    private BarCharts mBarCharts;
    /**
     * Found in sendRequest, so every chart call must run after it.
     */
    private BarChart bc_my;
    private Dialog dialog;
    private LoginEntity currentUser;
    private MyService myService;
    private List<BarEntry> barEntries;                                                      //存放柱状图的每一列
    private QtiExamResultInfo qtiExamResultInfo;                                              //存放考试信息的模型
    /**
     * Student rows in bar order; replaced wholesale by the DB read or by each successful reply,
     * and set to null in onDestroy.
     */
    private List<MQtiExamResultStudentData> resultStudentDatas = new ArrayList<>();
    private TextView tv_bar_chart_tittle;
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            // The service is only usable from this callback on, so all loading and view setup
            // waits here rather than running in onCreate-style hooks.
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
     * Order matters: sendRequest binds bc_my and loads qtiExamResultInfo, both of which initViews
     * reads for the title and chart setup.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            setMyAppTitle();
            sendRequest();
            initViews();
            setListener();
        }
    }

    private void setListener() {

    }

    /**
     * 设置listener和轴
     */
    private void initViews() {
        mBarCharts = new BarCharts();                                     //自定义柱状图view
        tv_bar_chart_tittle = (TextView) findViewById(R.id.tv_bar_chart_tittle);
        // Falls back to an empty title when there is no exam info or its name is empty.
        String examName = qtiExamResultInfo != null ? qtiExamResultInfo.getExamName() : null;
        if (TextUtils.isEmpty(examName)) {
            examName = "";
        }
        tv_bar_chart_tittle.setText(examName);
        mBarCharts = new BarCharts();
        // Alpha 01 makes the background nearly transparent white.
        bc_my.setBackgroundColor(Color.parseColor("#01ffffff"));
        bc_my.setOnChartValueSelectedListener(this);
        // 是否可以双击缩放
        bc_my.setDoubleTapToZoomEnabled(false);
        bc_my.setDrawBarShadow(false);
        bc_my.setDrawValueAboveBar(true);
        bc_my.getDescription().setEnabled(false);
        bc_my.setPinchZoom(false);
        bc_my.setDrawGridBackground(false);
        // Online data is drawn later when the reply event arrives; offline rows were already
        // loaded by sendRequest, so they are drawn here once the chart is configured.
        if (!NetStateUtils.isNetworkConnected(this) && resultStudentDatas != null && resultStudentDatas.size() != 0) {
            showBarChartView(resultStudentDatas);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initSetting() {
        // Paired with disconnect and unregister in onDestroy; registering lets handleEventMsg
        // receive the request results.
        imServiceConnector.connect(this);
        EventBus.getDefault().register(this);                           //订阅
    }

    @Override
    protected void setListeners() {

    }

    private void sendRequest() {
        bc_my = (BarChart) findViewById(R.id.bc_my);
        qtiExamResultInfo = myService.getLoginCacheManager().getQtiExamResultInfo(this);
        // Closed either right after the offline DB read or by the first event handleEventMsg
        // receives.
        dialog = DialogUtils.createLoadingDialog(this, "加载中");
        if (qtiExamResultInfo != null) {
            if (NetStateUtils.isNetworkConnected(this)) {
                // Asynchronous; the outcome comes back as an EventMessage handled in
                // handleEventMsg.
                BarStudentChartListManager.instance().reqChartList(this, qtiExamResultInfo);
            } else {
                // Reads the stored rows for this exam id, turning the id into a long through its
                // string form, then converts them to display records.
                resultStudentDatas = DBManager.instance().getMQtiExamResultStudentDatas(DBManager.instance().queryTeacherChartStuDetailListByExamId(Long.parseLong(String.valueOf(qtiExamResultInfo.getExamId()))));
                DialogUtils.closeDialog(dialog);
            }
        } else {
            // With no exam info nothing is requested, so the chart stays empty.
            Toast.makeText(this, "qtiExamResultInfo为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the connect and EventBus registration from initSetting so no further events reach
        // this finished activity.
        imServiceConnector.disconnect(this);
        EventBus.getDefault().unregister(this);
        qtiExamResultInfo = null;
        bc_my = null;
        if (barEntries != null) {
            barEntries.clear();
            barEntries = null;
        }
        mBarCharts = null;
        if (dialog != null) {
            DialogUtils.closeDialog(dialog);
        }
        if (resultStudentDatas != null) {
            resultStudentDatas.clear();
            resultStudentDatas = null;
        }
    }

    /**
     * 设置上边的title
     */
    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        // Title and right label are set in one chain; the -1 arguments are passed unchanged to
        // TopBarView.
        tbv_tittle.setLeftIco(drawable).setTitleText("查看成绩", -1).setRightText("按学生统计", -1);
        tbv_tittle.setRightTextColor(R.color.abc_btn_colored_text_material);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        // Sets the fullscreen window flag before handing back the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_barchart;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Entries are added in list order, so this index equals the entry's x value.
        index = barEntries.indexOf(e);
        // Bar x values are the list positions 0..n-1, so the highlighted x selects the matching
        // student row.
        MQtiExamResultStudentData mSelected = resultStudentDatas.get((int) h.getX());
        if (mSelected != null) {
            Log.d(TAG, "onValueSelected: " + mSelected.getStudentId() + ">>" + mSelected.getPaperId() + ">>" + mSelected.getExamId());
            Intent intent = new Intent(this, AchievementActivity.class);
            Bundle bundle = new Bundle();
            // Packs three values into one comma-joined string: id, class size and name, e.g.
            // "1024,30,Li Ming".
            bundle.putString("ChechedStudentId", mSelected.getStudentId() + "," + resultStudentDatas.size() + "," + mSelected.getStudentName());
            // Sent one-based, so the first bar gives order 1.
            bundle.putInt("ThisStudentOrder", index + 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Runs for every event message, including ones with unrelated codes.
        DialogUtils.closeDialog(dialog);
        switch (msg.what) {
            case EventConstants.REQ_ALL_STUDENTS_EXAM_RESULT_SUCCESS:
                QtiExamResultStudentRep resultStudentRep = (QtiExamResultStudentRep) msg.obj;
                Log.d(TAG, "handleEventMsg: " + resultStudentRep.questionCount());
                // Replaces the current rows; an empty reply leaves nothing drawn or stored.
                resultStudentDatas = getDatas(resultStudentRep);
                if (resultStudentDatas.size() != 0 && resultStudentDatas != null) {
                    showBarChartView(resultStudentDatas);
                    //入库 同步
                    List<TeacherChartStuDetailInfo> infos = DBManager.instance().getTeacherChartStuDetailInfos(resultStudentDatas);
                    DBManager.instance().syncTeacherChartStuDetailList(infos);
                }
                break;
            // Failure and error codes only show a message; earlier data and chart are left as they
            // are.
            case EventConstants.REQ_ALL_STUDENTS_EXAM_RESULT_FILD:
                Toast.makeText(this, "请求数据失败，请重试！", Toast.LENGTH_SHORT).show();
                break;
            case EventConstants.REQ_ALL_STUDENTS_EXAM_RESULT_ERR:
                CommonUtils.showToast(this, "网络链接异常 加载失败...");
                break;
            default:
                break;
        }
    }

    /**
     * 解析返回的数据
     */
    private List<MQtiExamResultStudentData> getDatas(QtiExamResultStudentRep result) {

        List<MQtiExamResultStudentData> studentDatas = new ArrayList<>();
        if (result != null && result.dataLength() != 0) {
            // The question count is per reply, so it is converted once and copied into every
            // student record.
            Long aLong = JavaToFlats.toLong(result.questionCount());
            // Builds one record per FlatBuffers entry, keeping the reply's order, which becomes
            // the bar order.
            for (int j = 0; j < result.dataLength(); j++) {
                MQtiExamResultStudentData data = new MQtiExamResultStudentData();
                QtiExamResultStudentData resultStudentData = result.data(j);
                data.setQuestionCount(aLong);
                data.setYear(resultStudentData.year());
                data.setClassType(resultStudentData.classType());
                data.setExamId(JavaToFlats.toLong(resultStudentData.examId()));
                data.setStudentId(JavaToFlats.toLong(resultStudentData.studentId()));
                data.setStudentName(resultStudentData.studentName());
                data.setRightCount(JavaToFlats.toLong(resultStudentData.rightCount()));
                data.setDuration(JavaToFlats.toLong(resultStudentData.duration()));
                data.setPaperId(JavaToFlats.toLong(resultStudentData.paperId()));
                studentDatas.add(data);
            }
        }
        return studentDatas;
    }

    private void showBarChartView(List<MQtiExamResultStudentData> resultStudentDatas) {
        //设置数据，并且设置样式和监听
        BarData barData = setData(resultStudentDatas);
        // The flag passed to showBarChart is true only for more than 10 students.
        if (resultStudentDatas.size() > 10) {
            mBarCharts.showBarChart(bc_my, barData, true);
        } else {
            mBarCharts.showBarChart(bc_my, barData, false);
        }
        //刷新
        bc_my.invalidate();
    }

    /**
     * 设置数据
     */
    private BarData setData(List<MQtiExamResultStudentData> resultStudentDatas) {
        BarDataSet set1;
        // Chooses between score mode and correct-count mode for both bar height and axis label.
        String examinesWays = qtiExamResultInfo.getExaminesWays();
        barEntries = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        int yCount = 0;                                                                             //记录y轴最大长度
        float fyCount = 0;

        // Collects the names in list order so axis label i matches bar i.
        for (int i = 0; i < resultStudentDatas.size(); i++) {
            String xVal = resultStudentDatas.get(i).getStudentName();
            xValues.add(xVal);
        }

        for (int i = 0; i < resultStudentDatas.size(); i++) {
            if ("score".equals(examinesWays)) {
                // In score mode rightCount holds the score times 100, e.g. 8550 gives a bar of
                // 85.5.
                float barEntry = Float.parseFloat(String.valueOf(resultStudentDatas.get(i).getRightCount())) / 100;
                barEntries.add(new BarEntry(i, barEntry, Integer.valueOf(Color.parseColor("#42afff"))));
                if (barEntry > fyCount) {
                    fyCount = barEntry;
                }
            } else {
                // In count mode the bar height is the raw number of correct answers.
                int barEntry = Integer.parseInt(String.valueOf(resultStudentDatas.get(i).getRightCount()));
                barEntries.add(new BarEntry(i, barEntry, Integer.valueOf(Color.parseColor("#42afff"))));
                if (barEntry > yCount) {                                                                 //判断柱子的高是否大于y轴的限制
                    yCount = barEntry;
                }
            }
        }
        //三目运算符 设置y轴最大坐标
        int a = "score".equals(examinesWays) ? (int) (fyCount / 5f) : yCount / 5;
        yCount = (a + 1) * 5;
        // Given the names in list order, matching the x positions i used for the entries.
        IAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(xValues);
        XAxis xAxis = bc_my.getXAxis();                                                                /* X轴数据*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);                                  //x坐标轴设置在下方
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per bar, since bars sit at whole-number x values.
        xAxis.setGranularity(1f);                                                                        // 标签间隔为1
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(Color.parseColor("#999999"));
        // Asks for one label per student so every name can be shown.
        xAxis.setLabelCount(xValues.size());//set max show num in x axis

        xAxis.setLabelRotationAngle(-30);                                                                /*设置x轴上文字倾斜角度*/

        YAxis leftAxis = bc_my.getAxisLeft();                                                        /* Y轴数据*/
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        // Bars start from zero so heights compare directly.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        leftAxis.setAxisLineWidth(1);                                                                    //设置左边y轴宽度
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));                                        //设置左边y轴颜色
        leftAxis.setGridColor(Color.parseColor("#C1C1C1"));
        // Any rounded top above 90 is capped at 100, e.g. a tallest score of 92 rounds to 95 and
        // is shown with a top of 100.
        leftAxis.setAxisMaximum(yCount > 90 ? 100 : yCount);                                         //设置y 最大坐标
        // When the chart already holds a data set, its values are swapped in place and the chart
        // is told to refresh; no new BarData is returned in this case.
        if (bc_my.getData() != null && bc_my.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) bc_my.getData().getDataSetByIndex(0);
            set1.setValues(barEntries);
            bc_my.getData().notifyDataChanged();
            bc_my.notifyDataSetChanged();
            return null;
        } else {
            // The legend label follows the same mode as the bar heights.
            if ("score".equals(examinesWays)) {
                set1 = new BarDataSet(barEntries, "得分");
            } else {
                set1 = new BarDataSet(barEntries, "正确题数");
            }
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#42afff"));                                                 /*设置柱状条颜色*/
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);                                                                /*设置柱状上的字体大小*/
            // Bars take 0.4 of each one-unit x slot, leaving gaps between students.
            barData.setBarWidth(0.4f);
            barData.setValueFormatter(new MyValueFormatter());
            return barData;
        }
    }
}
