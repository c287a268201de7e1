package com.jalreza.student.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.jalreza.miaohui.R;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.TopBarView;

/**
 * 页面:开始练习 / 查看题目. Started with the extra "StuExerciseFragment" =
 * "paperIdStr,examId,state,examName"; state 0 does the exercise, 1 only views its questions.
 * The screen shows the exercise it was given.
 */
public class StartExerciseActivity extends BaseActivity {
    private String paperIdStr = "";
    private String examId = "";
    private String state = "";
    private String examName = "";

    @Override
    protected void initSetting() {
        String extra = getIntent().getStringExtra("StuExerciseFragment");
        if (extra != null) {
            // The name comes last and may itself hold commas, so it keeps the rest of the string.
            String[] parts = extra.split(",", 4);
            paperIdStr = parts[0];
            examId = parts.length > 1 ? parts[1] : "";
            state = parts.length > 2 ? parts[2] : "";
            examName = parts.length > 3 ? parts[3] : "";
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setMyAppTitle();
        ((TextView) findViewById(R.id.tv_start_exercise_name)).setText(examName);
        ((TextView) findViewById(R.id.tv_start_exercise_state)).setText("1".equals(state) ? "查看题目" : "开始练习");
        ((TextView) findViewById(R.id.tv_start_exercise_exam_id)).setText("练习编号：" + examId);
        ((TextView) findViewById(R.id.tv_start_exercise_paper_id)).setText("试卷编号：" + paperIdStr);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        tbv_tittle.setLeftIco(drawable).setTitleText("1".equals(state) ? "查看练习" : "做练习", -1)
                .setCenterTextColor(R.color.main_text_color);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartExerciseActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_exercise;
    }
}
