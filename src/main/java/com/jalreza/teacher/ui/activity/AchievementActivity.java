package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.jalreza.flat.system.QtiExamResultStudentDetailData;
import com.jalreza.flat.system.QtiExamResultStudentDetailRep;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.QtiExamResultInfo;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MQtiExamResultQuestionDetailData;
import com.jalreza.teacher.entity.MQtiExamResultStudentDetailData;
import com.jalreza.teacher.greendao.TeacherOneExamOneStudentDetailInfo;
import com.jalreza.teacher.manager.AchievementManager;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.newbie.Controller;
import com.jalreza.teacher.newbie.NewbieGuide;
import com.jalreza.teacher.newbie.OnGuideChangedListener;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.CommonUtils;
import com.jalreza.teacher.utils.NetStateUtils;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.MConstants;
import com.jalreza.teacher.common.constans.EventConstants;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one student's result for one exam or practice: a numbered grid of questions, the accuracy,
 * the ranking and, for scored exams, the score and a radar chart. Online, the data arrives as
 * event 9006 after a request; offline, it is read from the local database.
 */
public class AchievementActivity extends BaseActivity {
    private static final String TAG = "AchievementActivity";

    private GridView gridView;
    private TextView tv_achievement_accuracy, tv_achievement_ranking, tv_achievement_result, tv_excercise_user_name;
    private RadarChart rc_excercise;
    private ScrollView sv_excercise;
    private LinearLayout ll_achievement_result;
    private Long studentId;
    private String examId, examName, reviewOther = "", teacherId;
    private String paperId, examinesWays, studentCount, isUseCard;

    private QtiExamResultStudentDetailRep resultQuestionDetailRep;

    private List<MQtiExamResultStudentDetailData> mQtiExamStudentSheetDatas = new ArrayList<>();
    private MQtiExamResultQuestionDetailData mQtiExamResultQuestionDetailData;
    private QtiExamResultInfo qtiExamResultInfo;
    private MQtiExamResultStudentDetailData mQtiExamResultStudentDetailData;
    private Dialog mDialog;
    private TextView tv_excercise_tittle;
    private float accuracy = 0;
    private String studentName = "";
    private LoginEntity currentUser;
    private MyService myService;

    /**
     * All setup waits for the service to connect, because initArgument reads the cached exam info
     * through myService.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        //ime服务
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
     * The order matters. setMyAppTitle needs currentUser. initArgument fills examName, studentName
     * and examinesWays, finds gridView and loads offline data, and initViews and setListener read
     * all of these.
     */
    private void init(MyService service) {
        if (service != null) {
            currentUser = MyApplication.getCurrentUser();
            setMyAppTitle();
            initArgument();
            initViews();
            setListener();
        }
    }

    private void initViews() {
        sv_excercise = (ScrollView) findViewById(R.id.sv_excercise);
        ll_achievement_result = (LinearLayout) findViewById(R.id.ll_achievement_result);
        rc_excercise = (RadarChart) findViewById(R.id.rc_excercise);
        // A "rightOrWrong" exam has no score, so the score row and the radar chart stay hidden.
        if ("rightOrWrong".equals(examinesWays)) {
            ll_achievement_result.setVisibility(View.GONE);
            rc_excercise.setVisibility(View.GONE);
        } else {
            ll_achievement_result.setVisibility(View.VISIBLE);
            rc_excercise.setVisibility(View.VISIBLE);
        }

        tv_excercise_tittle = (TextView) findViewById(R.id.tv_excercise_tittle);
        tv_excercise_tittle.setText(examName);
        tv_achievement_accuracy = (TextView) findViewById(R.id.tv_achievement_accuracy);
        tv_achievement_ranking = (TextView) findViewById(R.id.tv_achievement_ranking);
        tv_achievement_result = (TextView) findViewById(R.id.tv_achievement_result);
        tv_excercise_user_name = (TextView) findViewById(R.id.tv_excercise_user_name);
        if (TextUtils.isEmpty(studentName)){
            tv_excercise_user_name.setVisibility(View.INVISIBLE);
        }else{
            tv_excercise_user_name.setVisibility(View.VISIBLE);
            tv_excercise_user_name.setText(studentName);
        }
        // Offline, the list was already loaded from the database in initArgument. Accuracy is the
        // share of items whose state is 1; for example, 3 of 4 gives 0.75.
        if (!NetStateUtils.isNetworkConnected(this)) {
            setAdapter(mQtiExamStudentSheetDatas);
            for (int i = 0; i < mQtiExamStudentSheetDatas.size(); i++) {
                if (Integer.parseInt(mQtiExamStudentSheetDatas.get(i).getState()) == 1) {
                    accuracy++;
                }
            }
            accuracy = accuracy / mQtiExamStudentSheetDatas.size();
            // The cast truncates: 2 of 3 gives 0.666, which shows as "66%".
            int myAccuracy = (int) (accuracy * 100);
            tv_achievement_accuracy.setText(myAccuracy + "%");
            if (!mQtiExamStudentSheetDatas.isEmpty()) {
                // The ranking is taken from the first item only.
                String ranking = String.valueOf(mQtiExamStudentSheetDatas.get(0).getExamRanking());
                tv_achievement_ranking.setText(ranking);
            }
        }
    }

    /**
     * Two argument formats are read. With cached exam info, "ChechedStudentId" is
     * "studentId,studentCount,studentName". Otherwise "StuChechedStudentId" is
     * "examId,paperId,examName,teacherId", optionally followed by examinesWays, isUseCard and
     * reviewOther in that order. The student is then the current user.
     */
    private void initArgument() {
        // Any parse error is only printed, and the request below still goes out with whatever
        // fields were set before the error.
        try {
            gridView = (GridView) findViewById(R.id.gv_achievement);
            qtiExamResultInfo = myService.getLoginCacheManager().getQtiExamResultInfo(this);
            String argments = getIntent().getStringExtra("ChechedStudentId");
            mQtiExamResultQuestionDetailData = new MQtiExamResultQuestionDetailData();
            if (qtiExamResultInfo != null && argments != null) {                               //生成考试
                mQtiExamResultQuestionDetailData.setScId(String.valueOf(qtiExamResultInfo.getScId()));
                examName = qtiExamResultInfo.getExamName();
                String[] argment = argments.split(",");
                studentId = Long.parseLong(argment[0]);
                studentCount = argment[1];
                studentName = argment[2];
                if (studentId != null) {
                    mQtiExamResultQuestionDetailData.setStudentId(String.valueOf(studentId));
                }
                examId = String.valueOf(qtiExamResultInfo.getExamId());
                mQtiExamResultQuestionDetailData.setExamId(examId);
                mQtiExamResultQuestionDetailData.setPaperId(String.valueOf(qtiExamResultInfo.getPaperId()));
                examinesWays = qtiExamResultInfo.getExaminesWays();
            } else {
                String argments1 = getIntent().getStringExtra("StuChechedStudentId");          //练习
                if (argments1 != null) {
                    String[] argment = argments1.split(",");
                    examId = argment[0];
                    paperId = argment[1];
                    examName = argment[2];
                    teacherId = argment[3];
                    if (argment.length >4){
                        examinesWays = argment[4];
                    }
                    if (argment.length >5){
                        isUseCard = argment[5];
                    }
                    if(argment.length >6){
                        reviewOther = argment[6];
                    }else {
                        reviewOther = null;
                    }

                    mQtiExamResultQuestionDetailData.setExamId(examId);
                    mQtiExamResultQuestionDetailData.setPaperId(paperId);
                    studentId = currentUser.getUserId();
                    mQtiExamResultQuestionDetailData.setScId(String.valueOf(currentUser.getScId()));
                    mQtiExamResultQuestionDetailData.setStudentId(String.valueOf(studentId));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This dialog is closed by handleEventMsg for any event, or right away when offline.
        mDialog = DialogUtils.createLoadingDialog(this, "数据加载中，请稍候");
        if (NetStateUtils.isNetworkConnected(this)) {
            AchievementManager.instance().reqChartList(this, mQtiExamResultQuestionDetailData);
        } else {
            // Offline rows are matched by examId and studentId. They are the rows that
            // handleEventMsg saved after an earlier successful load.
            mQtiExamStudentSheetDatas = DBManager.instance().getMQtiExamResultStudentDetailDatas(DBManager.instance().queryTeacherOneExamOneStudentDetailListByExamId(examId, String.valueOf(studentId)));
            DialogUtils.closeDialog(mDialog);
        }
    }

    private void initGuide() {
        NewbieGuide.with(this)
                .setLabel("chart_guide3")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setLayoutRes(R.layout.chart_guide3)
                .show();
    }

    /**
     * These calls undo the connect and register done in initSetting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imServiceConnector.disconnect(this);
        EventBus.getDefault().unregister(this);
        mQtiExamResultQuestionDetailData = null;
        if (mQtiExamStudentSheetDatas != null) {
            mQtiExamStudentSheetDatas.clear();
            mQtiExamStudentSheetDatas = null;
        }
        if (mDialog!= null){
            DialogUtils.closeDialog(mDialog);
            mDialog = null;
        }
        qtiExamResultInfo = null;
        mQtiExamResultStudentDetailData = null;
        resultQuestionDetailRep = null;
        currentUser = null;
    }

    @Override
    protected void initSetting() {
        imServiceConnector.connect(this);
        // Registration is what lets handleEventMsg receive the request results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListeners() {
    }

    /**
     * A tap opens AnswerActivity with the whole list and the tapped position. Role 1 sends
     * "studentId,index,examName,count,teacherId,isNoData,isUseCard,reviewOther". Role 3 sends
     * "studentId,index,count". Any other role sends no "AchievementActivity" text.
     */
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(AchievementActivity.this, AnswerActivity.class);
                Bundle bundle = new Bundle();
                // The cast relies on the list being an ArrayList, which both getDatas and the
                // field initialiser create.
                bundle.putSerializable("MQtiExamResultStudentDetailDataList", (Serializable) mQtiExamStudentSheetDatas);
                String index = String.valueOf(position);
                boolean isNoData = false;
                String state = mQtiExamStudentSheetDatas.get(position).getState();
                // isNoData marks a question whose state says the student gave no answer.
                if (Integer.parseInt(state) == MConstants.STATE_OF_QUESTION_STUDENT_DETAIL_NO_DATA) {
                    isNoData = true;
                }
                if (currentUser.getRole() == 1) {
                    // For role 1, the student is always the logged-in user, whatever was parsed
                    // earlier.
                    studentId = currentUser.getUserId();
                    bundle.putString("AchievementActivity", String.valueOf(studentId) + "," + index + "," + examName + "," + mQtiExamStudentSheetDatas.size() + "," + teacherId+"," + isNoData + "," + isUseCard + "," + reviewOther);
                } else if (currentUser.getRole() == 3) {
                    studentId = JavaToFlats.toLong(mQtiExamResultQuestionDetailData.getStudentId());
                    bundle.putString("AchievementActivity", String.valueOf(studentId) + "," + index + "," + mQtiExamStudentSheetDatas.size());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * Role 1 gets a white bar with a back button only. Role 3 also gets a home button that opens
     * MainActivity.
     */
    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);

        if (currentUser.getRole() == 1) {
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
            tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
            tbv_tittle.initViewsVisible(true, true, false, false, false, false);
            tbv_tittle.setLeftIco(drawableLeft).setTitleText("练习成绩", -1).setCenterTextColor(R.color.main_text_color);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } else if (currentUser.getRole() == 3) {
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            Drawable drawableRight = ContextCompat.getDrawable(this, R.drawable.back_to_home_page_selector);
            tbv_tittle.initViewsVisible(true, true, true, false, false, false);
            tbv_tittle.setLeftIco(drawableLeft).setTitleText("练习成绩", -1).setRightIco(drawableRight);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            tbv_tittle.setRightIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AchievementActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    /**
     * Converts the response into the entity list used by the grid, the chart and the database. As
     * a side effect, it adds the state-1 count to accuracy and then divides by the list size. The
     * field mQtiExamResultStudentDetailData is left holding the last item.
     */
    public List<MQtiExamResultStudentDetailData> getDatas(QtiExamResultStudentDetailRep datas) {
        List<MQtiExamResultStudentDetailData> mQtiExamStudentSheetDatas = new ArrayList<>();
        for (int i = 0; i < datas.dataLength(); i++) {
            QtiExamResultStudentDetailData studentSheetData = datas.data(i);
            //需要存的信息
            mQtiExamResultStudentDetailData = new MQtiExamResultStudentDetailData();
            mQtiExamResultStudentDetailData.setExamRanking(JavaToFlats.toInteger(studentSheetData.examRanking()));

            mQtiExamResultStudentDetailData.setQuestionId(studentSheetData.questionId());
            mQtiExamResultStudentDetailData.setPaperId(studentSheetData.paperId());
            mQtiExamResultStudentDetailData.setCustomerId(studentSheetData.customerId());
            mQtiExamResultStudentDetailData.setState(studentSheetData.state());
            mQtiExamResultStudentDetailData.setTitleText(studentSheetData.titleText());
            mQtiExamResultStudentDetailData.setExamId(studentSheetData.examId());
            mQtiExamResultStudentDetailData.setVoiceUrl(studentSheetData.voiceUrl());
            mQtiExamResultStudentDetailData.setResult(studentSheetData.result());
            mQtiExamResultStudentDetailData.setMaxResult(studentSheetData.maxResult());
            mQtiExamResultStudentDetailData.setDoodleUrl(studentSheetData.doodleUrl());
            mQtiExamResultStudentDetailData.setAveragingScore(studentSheetData.averagingScore());
            mQtiExamStudentSheetDatas.add(mQtiExamResultStudentDetailData);
        }
        for (int i = 0; i < mQtiExamStudentSheetDatas.size(); i++) {
            if (Integer.parseInt(mQtiExamStudentSheetDatas.get(i).getState()) == 1) {
                accuracy++;
            }
        }
        accuracy = accuracy / mQtiExamStudentSheetDatas.size();

        return mQtiExamStudentSheetDatas;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_achievement;
    }

    /**
     * 9006 carries the detail response in obj, 9007 means the request failed and 9008 means a
     * network error. The loading dialog is closed first for every message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        DialogUtils.closeDialog(mDialog);
        switch (msg.what) {
            case EventConstants.REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_SUCCESS:
                resultQuestionDetailRep = (QtiExamResultStudentDetailRep) msg.obj;
                String result = resultQuestionDetailRep != null ? resultQuestionDetailRep.result() : null;
                if (resultQuestionDetailRep != null && resultQuestionDetailRep.dataLength() != 0) {
                    mQtiExamStudentSheetDatas = getDatas(resultQuestionDetailRep);

                    // A result of "-1.0" is treated as having no score to show, so it hides the
                    // score row and the chart even for "score" exams.
                    if ("score".equals(examinesWays) && !result.equals("-1.0")){
                        ll_achievement_result.setVisibility(View.VISIBLE);
                        tv_achievement_result.setText(result);
                        showRadarChartView(mQtiExamStudentSheetDatas);
                    }else {
                        rc_excercise.setVisibility(View.GONE);
                        ll_achievement_result.setVisibility(View.GONE);
                    }
                    setAdapter(mQtiExamStudentSheetDatas);
                    sv_excercise.scrollTo(0, 0);
                    int myAccuracy = (int) (accuracy * 100);
                    tv_achievement_accuracy.setText(myAccuracy + "%");
                    // The ranking text is read from the first data entry.
                    String ranking = resultQuestionDetailRep.data(0).examRanking();
                    tv_achievement_ranking.setText(ranking);

                    // Saving here is what makes the offline path in initArgument find data later.
                    if (mQtiExamStudentSheetDatas.size() != 0) {
                        List<TeacherOneExamOneStudentDetailInfo> Infos = DBManager.instance().getTeacherOneExamOneStudentDetailInfos(mQtiExamStudentSheetDatas);
                        DBManager.instance().syncTeacherOneExamOneStudentDetailList(Infos);
                    }
                }
                // The guide is shown after every 9006 reply, even an empty one.
                initGuide();
                break;
            case EventConstants.REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_FILD:
                Toast.makeText(this, "请求数据失败，请重试！", Toast.LENGTH_SHORT).show();
                break;
            case EventConstants.REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_ERR:
                CommonUtils.showToast(AchievementActivity.this, "网络链接异常 加载失败...");
                break;

        }
    }

    /**
     * The chart is drawn for display only: touch is off, and the negative extra offsets let the
     * web use the margins.
     */
    private void showRadarChartView(List<MQtiExamResultStudentDetailData> mQtiExamStudentSheetDatas) {
        rc_excercise.setBackgroundColor(Color.WHITE);
        Description description = rc_excercise.getDescription();
        description.setEnabled(false);
        rc_excercise.setWebLineWidth(1f);
        rc_excercise.setWebColor(ContextCompat.getColor(this,R.color.line_color));
        rc_excercise.setWebLineWidthInner(1f);
        rc_excercise.setWebColorInner(ContextCompat.getColor(this,R.color.line_color));
        rc_excercise.setWebAlpha(100);
        rc_excercise.setTouchEnabled(false);
        rc_excercise.setExtraOffsets(-40,-40,-40,-40);
        final List<String> list = new ArrayList<>();
        // Axis labels are "number(max score)", so question 3 worth 5 points reads "3(5)".
        for (int i = 1; i <= mQtiExamStudentSheetDatas.size(); i++) {
            list.add(i+"("+mQtiExamStudentSheetDatas.get(i-1).getMaxResult()+")");
        }
        XAxis xAxis = rc_excercise.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the index inside the list when the chart asks for a label at or
                // past its size.
                return list.get((int) value % list.size());
            }
        });
        xAxis.setTextColor(ContextCompat.getColor(this,R.color.main_bg_color));

        YAxis yAxis = rc_excercise.getYAxis();
        // Seven forced labels over -20..100 give steps of 20. The -20 minimum keeps a 0% point off
        // the centre, and the labels are hidden anyway.
        yAxis.setLabelCount(7, true);
        yAxis.setTextSize(13f);
        yAxis.setAxisMinimum(-20f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);
        rc_excercise.setData(setData(mQtiExamStudentSheetDatas));
        Legend l = rc_excercise.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(ContextCompat.getColor(this,R.color.main_bg_color));
    }

    /**
     * Each axis is a percentage of that question's maximum score. For example, a result of 4 out
     * of 5 gives 80 and an average of 3 out of 5 gives 60. The student's value is capped at 100;
     * the average is not.
     */
    private RadarData setData(List<MQtiExamResultStudentDetailData> mQtiExamStudentSheetDatas) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i< mQtiExamStudentSheetDatas.size();i++){
            float val1 =  Float.parseFloat(mQtiExamStudentSheetDatas.get(i).getMaxResult());
            float d =  Float.parseFloat(mQtiExamStudentSheetDatas.get(i).getResult());
            float p =  Float.parseFloat(mQtiExamStudentSheetDatas.get(i).getAveragingScore());
            entries1.add(new RadarEntry(d/val1*100>100?100:d/val1*100));
            entries2.add(new RadarEntry(p/val1*100));
        }
        // An empty list hides the chart and returns null data.
        if (entries1.size() ==0||entries2.size()==0){
            rc_excercise.setVisibility(View.GONE);
            return  null;
        }
        RadarDataSet set1 = new RadarDataSet(entries1, "得分/总分(%)");
        set1.setColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        set1.setFillColor(ContextCompat.getColor(this,R.color.radar_chart_line_color));
        set1.setDrawFilled(false);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);
        set1.setDrawValues(false);

        RadarDataSet set2 = new RadarDataSet(entries2, "平均分/总分(%)");
        set2.setColor(ContextCompat.getColor(this,R.color.red_radio));
        set2.setFillColor(ContextCompat.getColor(this,R.color.radar_chart_line_color2));
        set2.setDrawFilled(false);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(false);
        set2.setDrawHighlightIndicators(false);
        set2.setDrawValues(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(10f);
        data.setValueTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
        return data;
    }

    /**
     * The grid numbers questions from 1. Wrong answers get red text with the error background, and
     * unanswered ones get orange text with the not-done background. Right answers get the
     * layout's default look back (green text, no background), as a reused cell may be styled.
     */
    public void setAdapter(List<MQtiExamResultStudentDetailData> mQtiExamResultStudentDetailData) {
        gridView.setAdapter(new CommonAdapter<MQtiExamResultStudentDetailData>(this, R.layout.item_recyclerview_achievement, mQtiExamResultStudentDetailData) {
            @Override
            protected void convert(ViewHolder holder, final MQtiExamResultStudentDetailData item, int position) {
                int index = position + 1;
                holder.setText(R.id.tv_item_recyclerview_achievement, index + "");
                if (Integer.parseInt(item.getState()) == MConstants.STATE_OF_QUESTION_STUDENT_DETAIL_WRONG) {
                    holder.setTextColor(R.id.tv_item_recyclerview_achievement, Color.parseColor("#ff6262"));
                    holder.setBackgroundRes(R.id.tv_item_recyclerview_achievement, R.mipmap.achievement_erro);
                } else if (Integer.parseInt(item.getState()) == MConstants.STATE_OF_QUESTION_STUDENT_DETAIL_NO_DATA) {
                    holder.setTextColor(R.id.tv_item_recyclerview_achievement, Color.parseColor("#f89d00"));
                    holder.setBackgroundRes(R.id.tv_item_recyclerview_achievement, R.mipmap.achievement_didnotdo);
                } else if (Integer.parseInt(item.getState()) == MConstants.STATE_OF_QUESTION_STUDENT_DETAIL_RIGHT) {
                    holder.setTextColor(R.id.tv_item_recyclerview_achievement, Color.parseColor("#43A047"));
                    holder.setBackgroundRes(R.id.tv_item_recyclerview_achievement, 0);
                }
            }
        });

    }

}
