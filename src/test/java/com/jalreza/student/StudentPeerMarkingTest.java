package com.jalreza.student;

import static com.jalreza.teacher.AppRule.currentPage;
import static com.jalreza.teacher.AppRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.standin.PeerCommands;
import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.student.ui.activity.NewsActivity;
import com.jalreza.student.ui.activity.StuHCorrectionActivity;
import com.jalreza.student.ui.view.StuHCorrectionView;
import com.jalreza.teacher.AppRule;
import com.jalreza.teacher.R;
import com.jalreza.util.MUtil;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The student's messages: peer-marking tasks, peer marking, appeal results, system notices.
 * student1 (李明) has two tasks: 刘老师's Unit 1, due in two days, to
 * mark 赵芳's three answers (the second marked wrong yesterday), and 王老师's 平方根, past its
 * deadline. The message icon that opens the screen is hidden; the tests open it as its dialog does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentPeerMarkingTest {
    @Rule
    public final AppRule app = new AppRule();
    private NewsActivity news;
    private StuHCorrectionActivity marking;

    @Test
    public void tasksCountDownToTheirDeadlines() {
        ListView list = tasks();
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("tv_item_read_homework_time: " + LocalDate.now().minusDays(1) + " 16:00\n"
                + "tv_item_read_homework_tittle: 批阅任务\ntv_item_read_homework_tittle2: 李明同学，刘老师老师给你布置了批改任务，请查看！\n"
                + "tv_item_read_homework_remarks: 老师备注：对照课本批改，注意单复数\n"
                + "tv_item_read_homework_end: 距离结束还有\ntv_item_read_homework_days: 2天\n", app.screen(row(list, 0)));
        assertEquals("tv_item_read_homework_time: " + LocalDate.now().minusDays(3) + " 10:30\n"
                + "tv_item_read_homework_tittle: 批阅任务\ntv_item_read_homework_tittle2: 李明同学，王老师老师给你布置了批改任务，请查看！\n"
                + "tv_item_read_homework_remarks: 老师备注：明天下午六点前完成\n"
                + "tv_item_read_homework_end: 批阅已经结束\ncv_convertDaysToHours: 00:00:00\n", app.screen(row(list, 1)));
    }

    @Test
    public void peerMarksAreSavedAndShownAgain() {
        open(tasks());
        assertEquals(MUtil.getGradeNameByScTypeAndYear("初中", "2025") + "1班", text(R.id.hcorrection_tv_classes));
        assertEquals("第1题", text(R.id.stu_hcorrection_tv_question));
        assertEquals("赵芳 (student2)", text(R.id.stu_hcorrection_tv_student));
        assertEquals("1/1", text(R.id.stu_hcorrection_tv_count));
        assertEquals("", mark());

        tap(R.id.stu_hcorrection_correc_yes);
        // the question's only answer: the next question opens, marked wrong yesterday
        assertEquals(1, outer().getCurrentItem());
        assertEquals("第2题", text(R.id.stu_hcorrection_tv_question));
        assertEquals("✗", mark());
        assertTrue(view(R.id.stu_hcorrection_correc_yes).isEnabled());

        // opened again, the first answer shows the mark saved: right
        reopen();
        assertEquals("✓", mark());
    }

    @Test
    public void appealResultsShowTheTeachersAnswers() {
        tasks();
        news.findViewById(R.id.rb_appeal_result).performClick();
        ListView list = (ListView) news.findViewById(R.id.xlv_appeal_result);
        app.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 15000);
        // newest first: the agreed appeal (its answer now right), then the refused one with the reason
        assertEquals("item_appeal_result_examName: 课后练习平方根\nitem_appeal_result_time: " + LocalDate.now().minusDays(3) + " 18:00\n",
                app.screen(row(list, 0)));
        assertEquals(R.drawable.coutom_iv_correct, resource(row(list, 0).findViewById(R.id.item_appeal_result)));
        assertEquals("item_appeal_result_examName: 课后练习Unit 1 单词与语法\nitem_appeal_result_time: " + LocalDate.now().minusDays(400) + " 20:00\n"
                + "item_appeal_result_revertMessage: 老师回复：主语 She 是第三人称单数，应填 goes。\n", app.screen(row(list, 1)));
        assertEquals(R.drawable.coutom_iv_err, resource(row(list, 1).findViewById(R.id.item_appeal_result)));
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void systemNoticesShowTheirPage() {
        tasks();
        news.findViewById(R.id.rb_system_notice).performClick();
        app.idleFor(Duration.ofMillis(100));
        assertEquals(2, ((ViewPager) news.findViewById(R.id.vp_all_news)).getCurrentItem());
        assertTrue(app.screen(news).contains("-: 暂无系统通知\n"));
    }

    @Test
    public void aTaskPastItsDeadlineDoesNotOpen() {
        ListView list = tasks();
        // what was started so far (the main screen asked for permissions)
        while (shadowOf(news).getNextStartedActivity() != null) {
        }
        tapRow(list, 1);
        app.idleFor(Duration.ofMillis(100));
        assertEquals("批阅已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void aMarkAfterTheDeadlineIsRefused() {
        open(tasks());
        // the deadline passes while the student is marking
        for (PeerCommands.RatingTask t : app.server().data().ratingTasks) {
            if (t.ratingTaskId == 4) {
                t.endDate = "-1m";
            }
        }
        view(R.id.stu_hcorrection_correc_yes).performClick();
        app.idleUntil(() -> "网络异常...".equals(ShadowToast.getTextOfLatestToast()), 15000);

        // nothing was saved: opened again, the answer is still unmarked
        reopen();
        assertEquals("", mark());
    }

    // ---- what the student does and sees

    /** Logs in as student1, opens the messages as the hidden icon's dialog does; the task list once loaded. */
    private ListView tasks() {
        MainActivityStu main = (MainActivityStu) app.login("student1", "123456");
        main.ReadTheHomework();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_read_the_homework).performClick();
        news = app.next(main);
        ListView list = (ListView) news.findViewById(R.id.xlv_stu_marking);
        app.idleUntil(() -> list != null && list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 15000);
        return list;
    }

    /** Taps the first task and waits for its first answer sheet. */
    private void open(ListView list) {
        tapRow(list, 0);
        marking = app.next(news);
        loaded();
    }

    /** Leaves marking with its back arrow and opens the task again on its first question. */
    private void reopen() {
        marking.findViewById(R.id.hcorrection_iv_back).performClick();
        app.closeFinished();
        open((ListView) news.findViewById(R.id.xlv_stu_marking));
        if (outer().getCurrentItem() != 0) {
            // "选择题目": the question grid
            marking.findViewById(R.id.hcorrection_tv_topic).performClick();
            ViewGroup grid = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.hcorrection_pop_rl);
            grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 600, 800);
            grid.getChildAt(0).performClick();
            loaded();
        }
    }

    private void loaded() {
        app.idleUntil(() -> current() != null && sheetLoaded(), 20000);
        app.idleFor(Duration.ofMillis(300));
    }

    private boolean sheetLoaded() {
        View page = currentPage(ReflectionHelpers.getField(current(), "mViewPager"));
        return page != null && page.getTag() != null;
    }

    /** Taps a button of the shown answer and waits for the save's answer (the buttons come back). */
    private void tap(int id) {
        view(id).performClick();
        app.idleUntil(() -> view(R.id.stu_hcorrection_correc_yes).isEnabled(), 15000);
        loaded();
    }

    private ViewPager outer() {
        return (ViewPager) marking.findViewById(R.id.vp_stu_hcorrection);
    }

    /** The question view on screen. */
    private StuHCorrectionView current() {
        View page = outer() == null ? null : currentPage(outer());
        return page == null ? null : (StuHCorrectionView) page.findViewById(R.id.stu_hcorrec_vp_ccv);
    }

    private View view(int id) {
        View v = current().findViewById(id);
        return v != null ? v : marking.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString().replace('\n', ' ');
    }

    /** The right/wrong mark on the shown answer: "✓", "✗" or "". */
    private String mark() {
        ImageView iv = (ImageView) view(R.id.stu_hcorrection_correc_unfiled);
        if (!iv.isShown()) {
            return "";
        }
        int res = resource(iv);
        return res == R.drawable.coutom_iv_correct ? "✓" : res == R.drawable.coutom_iv_err ? "✗" : "?";
    }

    private static int resource(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static void tapRow(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(row(list, i), position, list.getAdapter().getItemId(position));
    }
}
