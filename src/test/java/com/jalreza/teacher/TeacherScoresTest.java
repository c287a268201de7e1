package com.jalreza.teacher;

import static com.jalreza.teacher.AppRule.currentPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.jalreza.teacher.greendao.TeacherChartExamResultInfo;
import com.jalreza.teacher.greendao.TeacherChartStuDetailInfo;
import com.jalreza.teacher.greendao.TeacherOneExamOneStudentDetailInfo;
import com.jalreza.teacher.greendao.TeacherOneQuestionAllStudentInfo;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.ui.activity.AchievementActivity;
import com.jalreza.teacher.ui.activity.AnswerActivity;
import com.jalreza.teacher.ui.activity.ExamDetailActivity;
import com.jalreza.teacher.ui.activity.HCorrectionActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.activity.MyPieChartActivity;
import com.jalreza.teacher.ui.activity.MyQuestionBarChartActivity;
import com.jalreza.teacher.ui.activity.MyStudentBarChartActivity;
import com.jalreza.teacher.ui.view.CusScrawlImageView;
import com.jalreza.teacher.ui.view.XListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Scores and charts. The teacher first marks 有理数的运算 (score marking, class 1:
 * 李明 and 赵芳; full marks 10, 10, 20) on the marking screen: question 2 李明 8.5, 赵芳 full;
 * question 3 赵芳 wrong. With the marks already in the data (question 1: 李明 10, 赵芳 6; question
 * 3: 李明 20) the question averages are 8, 9.25 and 10 (80%, 92.5%, 50%), the totals 38.5 and 16.
 * The exam without marks is 张老师's 古诗词默写 (right/wrong marking, class 3: 孙悦, 陈静, 周凯).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherScoresTest {
    @Rule
    public final AppRule app = new AppRule();
    private MainActivity main;
    private HCorrectionActivity marking;

    private static final String EXAM = "课后练习有理数的运算";

    @Test
    public void scoresShowEachQuestionsScoringRateFromTheMarks() {
        MyQuestionBarChartActivity chart = markedExamsChart();
        assertTrue(app.screen(chart).contains("tv_line_chart_tittle: " + EXAM));
        BarChart bars = chart.findViewById(R.id.bc_spreadBarChart1);
        assertEquals("得分率%（平均分/题目分）", bars.getData().getDataSetByIndex(0).getLabel());
        assertEquals("[80.0, 92.5, 50.0]", values(bars.getData().getDataSetByIndex(0)));
        assertEquals("第3题", bars.getXAxis().getFormattedLabel(2));
        assertEquals(100f, bars.getAxisLeft().getAxisMaximum(), 0f);
        // kept for offline use: right, wrong and unanswered per question
        List<TeacherChartExamResultInfo> kept = stored(() -> DBManager.instance().queryTeacherChartExamResultListByExamID(3003L), 3);
        assertEquals("5006: 1 1 0", kept.get(1).getQuestionId() + ": " + kept.get(1).getRightCount() + " "
                + kept.get(1).getWrongCount() + " " + kept.get(1).getNoAnswerCount());
    }

    @Test
    public void aQuestionsBarShowsItsStudentsByResultAndTheQuestion() {
        MyPieChartActivity pie = pieOf(markedExamsChart(), 1);
        PieChart chart = pie.findViewById(R.id.pc_mine_pie_chart);
        assertEquals("[正确人数 1.0, 错误人数 1.0]", slices(chart));
        assertEquals("2\n 学生总数（人）", chart.getCenterText().toString());
        assertEquals("[正确: 赵芳, 错误: 李明, 未做: ]", tabs(pie));
        assertEquals(2, stored(() -> DBManager.instance().queryTeacherOneQuestionAllStudentListByQuestionId("3003", "5006"), 2).size());

        pie.findViewById(R.id.tv_tittle_right).performClick();
        ExamDetailActivity question = app.next(pie);
        assertEquals(app.server().httpBase() + "questionPreview/?customerId=1001&questionId=5006&scId=1&examId=3003&paperId=4003",
                shadowOf((WebView) question.findViewById(R.id.wv_examdetail)).getLastLoadedUrl());
        assertTrue(app.screen(question).contains("tv_exam_tittle: " + EXAM));
    }

    @Test
    public void aStudentOfAQuestionShowsTheirResultsAndAnAnswer() {
        MyPieChartActivity pie = pieOf(markedExamsChart(), 1);
        AchievementActivity result = studentOf(pie, 1, 0);
        assertEquals("李明", text(result, R.id.tv_excercise_user_name));
        assertEquals("38.5", text(result, R.id.tv_achievement_result));
        assertEquals("66%", text(result, R.id.tv_achievement_accuracy));
        assertEquals("1", text(result, R.id.tv_achievement_ranking));
        RadarChart radar = result.findViewById(R.id.rc_excercise);
        assertEquals("[100.0, 85.0, 100.0]", values(radar.getData().getDataSetByIndex(0)));
        assertEquals("[80.0, 92.5, 50.0]", values(radar.getData().getDataSetByIndex(1)));
        assertEquals("3(20)", radar.getXAxis().getFormattedLabel(2));
        assertEquals("[1, 2, 3]", cells(result).toString());
        assertEquals(3, stored(() -> DBManager.instance().queryTeacherOneExamOneStudentDetailListByExamId("3003", "2001"), 3).size());

        AdapterView<?> grid = result.findViewById(R.id.gv_achievement);
        // the wrong answer's cell, reused for a right one, looks like a right one's own cell
        TextView right = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_item_recyclerview_achievement);
        TextView reused = grid.getAdapter().getView(0, grid.getAdapter().getView(1, null, grid), grid).findViewById(R.id.tv_item_recyclerview_achievement);
        assertEquals(right.getCurrentTextColor(), reused.getCurrentTextColor());
        assertNull(reused.getBackground());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        AnswerActivity answer = app.next(result);
        assertEquals(app.server().httpBase() + "questionPreview/?customerId=1001&questionId=5006&scId=1&examId=3003&paperId=4003&studentId=2001",
                shadowOf((WebView) answer.findViewById(R.id.wv_answer)).getLastLoadedUrl());
        assertEquals("2/3", text(answer, R.id.tv_answer_subject_nunber));
    }

    @Test
    public void theStudentChartShowsTotalsAndABarShowsThatStudentsResults() {
        MyQuestionBarChartActivity questions = markedExamsChart();
        questions.findViewById(R.id.tv_tittle_right).performClick();
        MyStudentBarChartActivity chart = app.next(questions);
        BarChart bars = chart.findViewById(R.id.bc_my);
        app.idleUntil(() -> bars.getData() != null, 15000);
        assertEquals("得分", bars.getData().getDataSetByIndex(0).getLabel());
        assertEquals("[38.5, 16.0]", values(bars.getData().getDataSetByIndex(0)));
        assertEquals("赵芳", bars.getXAxis().getFormattedLabel(1));
        assertTrue(app.screen(chart).contains("tv_bar_chart_tittle: " + EXAM));
        List<TeacherChartStuDetailInfo> kept = stored(() -> DBManager.instance().queryTeacherChartStuDetailListByExamId(3003L), 2);
        assertEquals(Long.valueOf(1600), kept.get(1).getRightCount());

        tapBar(bars, 1);
        AchievementActivity result = app.next(chart);
        app.idleUntil(() -> text(result, R.id.tv_achievement_ranking).length() > 0, 15000);
        assertEquals("赵芳", text(result, R.id.tv_excercise_user_name));
        assertEquals("16.0", text(result, R.id.tv_achievement_result));
        assertEquals("33%", text(result, R.id.tv_achievement_accuracy));
        assertEquals("2", text(result, R.id.tv_achievement_ranking));
    }

    @Test
    public void anExamWithoutMarksHasNobodyRightOrWrong() {
        main = (MainActivity) app.login("teacher3", "123456");
        await();
        // the finished exercise's row opens the scores
        XListView list = main.findViewById(R.id.home_rl);
        int p = row("古诗词默写");
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        MyQuestionBarChartActivity questions = app.next(main);
        BarChart bars = questions.findViewById(R.id.bc_spreadBarChart1);
        app.idleUntil(() -> bars.getData() != null, 15000);
        assertEquals("正确人数", bars.getData().getDataSetByIndex(0).getLabel());
        assertEquals("[0.0, 0.0]", values(bars.getData().getDataSetByIndex(0)));

        MyPieChartActivity pie = pieOf(questions, 0);
        assertEquals("[未做人数 3.0]", slices(pie.findViewById(R.id.pc_mine_pie_chart)));
        assertEquals("[正确: , 错误: , 未做: 孙悦 陈静 周凯]", tabs(pie));
        AchievementActivity result = studentOf(pie, 2, 1);
        assertEquals("陈静", text(result, R.id.tv_excercise_user_name));
        assertEquals("0%", text(result, R.id.tv_achievement_accuracy));
        assertEquals("1", text(result, R.id.tv_achievement_ranking));
        assertFalse(result.findViewById(R.id.ll_achievement_result).isShown());
        assertFalse(result.findViewById(R.id.rc_excercise).isShown());
    }

    // ---- what the user does and sees

    /**
     * Marks on the marking screen as the teacher would, leaves it, and opens "查看成绩" from the
     * exercise's menu in the home list.
     */
    private MyQuestionBarChartActivity markedExamsChart() {
        main = (MainActivity) app.login("teacher", "123456");
        await();
        rowMenu(row("有理数的运算"), "批阅练习");
        marking = app.next(main);
        loaded();
        // question 2 (question 1 is marked): 李明 8.5 on the score pad, 赵芳 full marks
        assertEquals("李明 (student1)", markingText(R.id.hcorrection_tv_student));
        markingTap(R.id.hcorr_tv_addresult);
        markingView(R.id.tel_tv_number8).performClick();
        markingView(R.id.tel_tv_numberzero).performClick();
        markingTap(R.id.tel_tv_affirm);
        assertEquals("赵芳 (student2)", markingText(R.id.hcorrection_tv_student));
        markingTap(R.id.hcorrection_correc_yes);
        // question 3: 赵芳 wrong
        assertEquals("第3题", markingText(R.id.hcorrection_tv_question));
        assertEquals("赵芳 (student2)", markingText(R.id.hcorrection_tv_student));
        markingTap(R.id.hcorrection_correc_filed);
        marking.findViewById(R.id.hcorrection_iv_back).performClick();
        await();

        rowMenu(row("有理数的运算"), "查看成绩");
        MyQuestionBarChartActivity chart = app.next(main);
        app.idleUntil(() -> ((BarChart) chart.findViewById(R.id.bc_spreadBarChart1)).getData() != null, 15000);
        return chart;
    }

    /** Taps question i's bar and waits for its students. */
    private MyPieChartActivity pieOf(MyQuestionBarChartActivity chart, int i) {
        tapBar(chart.findViewById(R.id.bc_spreadBarChart1), i);
        MyPieChartActivity pie = app.next(chart);
        ViewPager pager = pie.findViewById(R.id.vp_right_erro);
        app.idleUntil(() -> pager.getAdapter().getCount() == 3, 15000);
        return pie;
    }

    /** Taps the student in row `row` of tab `tab` and waits for the results. */
    private AchievementActivity studentOf(MyPieChartActivity pie, int tab, int row) {
        ListView lv = studentList(pie, tab);
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        AchievementActivity result = app.next(pie);
        app.idleUntil(() -> text(result, R.id.tv_achievement_ranking).length() > 0, 15000);
        return result;
    }

    /** A tap in the middle of bar x, as the finger does it. */
    private void tapBar(BarChart chart, int x) {
        float px = chart.getPixelForX(x);
        float py = chart.getContentRect().centerY();
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** Each tab's title and the students it lists. */
    private String tabs(MyPieChartActivity pie) {
        TabLayout tabs = pie.findViewById(R.id.tl_right_erro);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ListView lv = studentList(pie, i);
            StringBuilder names = new StringBuilder();
            for (int k = 0; k < lv.getAdapter().getCount(); k++) {
                View item = lv.getAdapter().getView(k, null, lv);
                names.append(k == 0 ? "" : " ").append(((TextView) item.findViewById(R.id.tv_item_fragment_students_name)).getText());
            }
            shown.add(tabs.getTabAt(i).getText() + ": " + names);
        }
        return shown.toString();
    }

    private ListView studentList(MyPieChartActivity pie, int tab) {
        ((TabLayout) pie.findViewById(R.id.tl_right_erro)).getTabAt(tab).select();
        app.idleFor(Duration.ofMillis(300));
        ViewPager pager = pie.findViewById(R.id.vp_right_erro);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.lv_fragment_students);
    }

    private static String slices(PieChart chart) {
        List<String> slices = new ArrayList<>();
        for (PieEntry e : chart.getData().getDataSet().getValues()) {
            slices.add(e.getLabel() + " " + e.getY());
        }
        return slices.toString();
    }

    /** The values a chart holds, to two decimals. */
    private static String values(IDataSet<? extends Entry> set) {
        List<Double> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(Math.round(set.getEntryForIndex(i).getY() * 100) / 100.0);
        }
        return ys.toString();
    }

    /** The numbers in the results grid. */
    private static List<String> cells(AchievementActivity result) {
        AdapterView<?> grid = result.findViewById(R.id.gv_achievement);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            cells.add(((TextView) cell.findViewById(R.id.tv_item_recyclerview_achievement)).getText().toString());
        }
        return cells;
    }

    /** Waits until the screen's rows are in its greenDAO table (written in the background). */
    private <T> List<T> stored(Supplier<List<T>> query, int rows) {
        app.idleUntil(() -> query.get().size() == rows, 15000);
        return query.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles until the loading dialog has closed and the answers in flight have come. */
    private void await() {
        app.idleFor(Duration.ofMillis(200));
        app.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() || !app.screen(d.getWindow().getDecorView()).contains("dialogutils_tv_msg");
        }, 15000);
        app.idleFor(Duration.ofMillis(300));
    }

    /** The home list's position of the exercise shown as `name`. */
    private int row(String name) {
        XListView list = main.findViewById(R.id.home_rl);
        for (int p = list.getHeaderViewsCount(); p < list.getAdapter().getCount() - list.getFooterViewsCount(); p++) {
            View v = list.getAdapter().getView(p, null, list);
            if (name.equals(((TextView) v.findViewById(R.id.home_tv_item_examName)).getText().toString())) {
                return p;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void rowMenu(int position, String entry) {
        XListView list = main.findViewById(R.id.home_rl);
        list.getAdapter().getView(position, null, list).findViewById(R.id.more_root).performClick();
        ListView lv = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.home_pager_pop_list);
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            View item = lv.getAdapter().getView(k, null, lv);
            if (entry.equals(((TextView) item.findViewById(R.id.home_pop_item_tv)).getText().toString())) {
                lv.performItemClick(item, k, k);
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    // ---- the marking screen, as far as marking needs it

    private void loaded() {
        app.idleUntil(() -> markingPage() != null && sheetLoaded(), 20000);
        await();
    }

    private void markingTap(int id) {
        markingView(id).performClick();
        await();
        if (markingPage() != null) {
            app.idleUntil(this::sheetLoaded, 20000);
        }
    }

    private String markingText(int id) {
        return ((TextView) markingView(id)).getText().toString().replace('\n', ' ');
    }

    private View markingView(int id) {
        View v = markingPage().findViewById(id);
        return v != null ? v : marking.findViewById(id);
    }

    /** The question view of the page marking shows. */
    private View markingPage() {
        View page = currentPage(marking.findViewById(R.id.hcorrection_vp));
        return page == null ? null : page.findViewById(R.id.hcorrec_vp_ccv);
    }

    private boolean sheetLoaded() {
        View page = currentPage(ReflectionHelpers.getField(markingPage(), "mViewPager"));
        return page != null && page.getTag() != null && ((CusScrawlImageView) page.getTag()).getScrawlBitmap() != null;
    }
}
