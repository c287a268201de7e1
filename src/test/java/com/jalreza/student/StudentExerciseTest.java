/*
 * Drives the student screens under Robolectric through the shared AppRule. Each test logs in as
 * student1, taps through the exercise list, the exercise page, results and appeal, the
 * wrong-question book and the mine tab, and checks the texts shown. Most taps go through answer(),
 * which idles the app until a new dialog has appeared and none is showing. The main field holds
 * the student main screen; it is filled on first use by exercises() or wrongTopics(), so every
 * helper in a test works on the same screen. Expected dates are built from today, so they change
 * with the day the tests run.
 */
package com.jalreza.student;

import static com.jalreza.teacher.AppRule.row;
import static com.jalreza.teacher.AppRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalreza.standin.MarkingCommands.Sheet;
import com.jalreza.student.ui.activity.AppealActivity;
import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.student.ui.activity.StartExerciseActivity;
import com.jalreza.student.ui.fragment.StuExerciseFragment;
import com.jalreza.teacher.AppRule;
import com.jalreza.teacher.R;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.AchievementActivity;
import com.jalreza.teacher.ui.activity.AnswerActivity;
import com.jalreza.teacher.ui.activity.BaseInformationActivity;
import com.jalreza.teacher.ui.activity.LoginActivity;
import com.jalreza.teacher.ui.activity.PassWordSettingActivity;
import com.jalreza.util.MUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's side: exercise list, doing an exercise, results and appeal, wrong-question book, mine. */
@RunWith(RobolectricTestRunner.class)
public class StudentExerciseTest {
    /**
     * A JUnit rule, so each test gets a fresh instance whose login, server, screen-dump and
     * waiting helpers the tests and helpers here share.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Null until a test or helper logs in; exercises() and wrongTopics() log in only while it is
     * null, so calling them again in one test reuses the same screen.
     */
    private MainActivityStu main;

    /**
     * The titles the 进行中 state shows for the student's class, compared again after each reload to
     * show the list is unchanged.
     */
    private static final List<String> IN_PROGRESS = Arrays.asList("课后练习一元一次方程");
    /**
     * In the order the 已完成 list shows them: results(3) opens the fourth, Unit 1, and results(1)
     * the second, Unit 5.
     */
    private static final List<String> FINISHED = Arrays.asList("课后练习有理数的运算", "课后练习Unit 5 阅读理解",
            "课后练习平方根", "课后练习Unit 1 单词与语法");
    /**
     * The three wrong-answer question texts, in the order the wrong-question book lists them; GO
     * and CHILD are the two that the grade filter keeps.
     */
    private static final String READ = "阅读短文，回答问题：What does Tom do on Sundays?";
    private static final String GO = "用所给词的适当形式填空：She ___ (go) to school by bus every day.";
    private static final String CHILD = "写出下列单词的复数形式：child → ___";

    @Test
    public void exerciseListShowsTheClassExercisesByStateAndSubject() {
        // Logs in if needed and waits until the list has an adapter and no dialog is showing.
        ListView list = exercises();
        // the class's started exercise; one not started yet and the other class's are left out
        assertEquals(IN_PROGRESS, rows(list, R.id.tv_stu_main_item_tittle));
        // The screen dump gives one "id: text" line per text view in the row, so the expected
        // string fixes both the order and the content; the start time is yesterday at 08:05.
        assertEquals("tv_stu_main_item_tittle: 课后练习一元一次方程\n"
                        + "tv_stu_main_item_begin_time: 开始时间：" + LocalDate.now().minusDays(1) + " 08:05\n"
                        + "tv_stu_main_item_finish_time: 结束时间：\ntv_stu_main_item_release_teacher: 发布老师：王老师\n"
                        + "tv_stu_item_play_vedio: 播放视频\ntv_stu_item_line2: |\ntv_stu_item_exercise: 开始练习\n",
                app.screen(row(list, 0)));

        // Both the state toggle and the subject tabs reload the list, so each change runs inside
        // answer() before the rows are read.
        answer(() -> tapState(R.id.rb_stu_main_finished));
        assertEquals(FINISHED, rows(list, R.id.tv_stu_main_item_tittle));
        // Finished rows offer 查看练习 and 查看结果, where the in-progress row offered 播放视频 and 开始练习.
        assertTrue(app.screen(row(list, 3)).contains("tv_stu_item_exercise: 查看练习\ntv_stu_item_line1: |\ntv_stu_item_result: 查看结果\n"));

        // The subject and state filters combine: 英语 keeps two of the four finished titles, 进行中
        // under 英语 is empty, and 数学 brings back the one in-progress exercise.
        answer(() -> subject("英语"));
        assertEquals(Arrays.asList("课后练习Unit 5 阅读理解", "课后练习Unit 1 单词与语法"), rows(list, R.id.tv_stu_main_item_tittle));
        answer(() -> tapState(R.id.rb_stu_main_doing));
        assertEquals(new ArrayList<String>(), rows(list, R.id.tv_stu_main_item_tittle));
        answer(() -> subject("数学"));
        assertEquals(IN_PROGRESS, rows(list, R.id.tv_stu_main_item_tittle));
    }

    @Test
    public void subjectsWithNothingInThemShowTheEmptyPictures() {
        // Both empty pictures are checked on one main screen, because wrongTopics() reuses the
        // screen that exercises() logged into.
        ListView list = exercises();
        answer(() -> subject("语文"));
        assertEquals(0, rows(list, R.id.tv_stu_main_item_tittle).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_stu_exercise_bg_pic).getVisibility());

        ListView wrong = wrongTopics();
        // Index 2 of the pop-up is 数学, which holds no wrong answers; index 3, 英语, keeps all three
        // in the next test.
        answer(() -> pickSubject(2));
        assertEquals(0, rows(wrong, R.id.tv_item_stu_wrong_question).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_stu_wrong_no_data).getVisibility());
    }

    @Test
    public void anExerciseIsAnsweredOnItsPageAndTheListReloads() throws Exception {
        // Row 0 is the only in-progress exercise; its 开始练习 view starts StartExerciseActivity, and
        // app.next(main) returns it.
        ListView list = exercises();
        row(list, 0).findViewById(R.id.tv_stu_item_exercise).performClick();
        StartExerciseActivity start = app.next(main);
        assertEquals("tv_tittle_center: 做练习\n", app.screen(start));
        WebView web = (WebView) start.findViewById(R.id.wv_start_exercise);
        // The page URL carries the exam, paper, student and school ids; state=0 opens the exercise
        // for answering.
        String url = SocketConstants.REQ_ONE_QUESTION_DITAIL + "student/exam/?examId=3001&paperId=4001&customerId=2001&scId=1&state=0";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the page: the student answers and submits, the page calls the app, the list reloads
        assertTrue(AppRule.post(url, "q5001=x+%3D+6&q5002=x+%3D+3").contains("android.getResult(true)"));
        // The post played the page's form, with "x+%3D+6" being "x = 6"; the stored sheet for exam
        // 3001, question 5001, student 2001 now holds it, and rightOrWrong stays empty because
        // nothing has been marked.
        Sheet sheet = app.server().data().sheet(3001, 5001, 2001);
        assertEquals("x = 6", sheet.studentAnswer);
        assertEquals("", sheet.rightOrWrong);
        // Passing the page's result of true closes the exercise screen; answer() waits for the
        // reload that follows, and the exercise is still in progress.
        answer(() -> AppRule.pageResult(web, true));
        assertTrue(start.isFinishing());
        assertEquals(IN_PROGRESS, rows(list, R.id.tv_stu_main_item_tittle));

        // 查看练习 on a finished exercise: its questions only
        answer(() -> tapState(R.id.rb_stu_main_finished));
        // Row 2 of the finished list is 平方根; its page opens exam 3004 with state=1, for viewing
        // only.
        row(list, 2).findViewById(R.id.tv_stu_item_exercise).performClick();
        StartExerciseActivity view = app.next(main);
        assertEquals("tv_tittle_center: 查看练习\n", app.screen(view));
        assertEquals(SocketConstants.REQ_ONE_QUESTION_DITAIL + "student/exam/?examId=3004&paperId=4004&customerId=2001&scId=1&state=1",
                shadowOf((WebView) view.findViewById(R.id.wv_start_exercise)).getLastLoadedUrl());
    }

    @Test
    public void anEmptySubmissionIsRefusedAndTheExerciseStaysOpen() throws Exception {
        row(exercises(), 0).findViewById(R.id.tv_stu_item_exercise).performClick();
        StartExerciseActivity start = app.next(main);
        WebView web = (WebView) start.findViewById(R.id.wv_start_exercise);
        // "q5001=&q5002=+" sends one empty answer and one lone space; the reply both prompts 请先作答
        // and passes false.
        String page = AppRule.post(shadowOf(web).getLastLoadedUrl(), "q5001=&q5002=+");
        assertTrue(page.contains("请先作答") && page.contains("android.getResult(false)"));
        AppRule.pageResult(web, false);
        assertFalse(start.isFinishing());
        // The refused post leaves the earlier stored answer "x = 5" untouched.
        assertEquals("x = 5", app.server().data().sheet(3001, 5001, 2001).studentAnswer);
    }

    @Test
    public void resultsShowTheMarksAndAnAppealGoesToTheTeacher() {
        // Accuracy is one right answer out of three, 1/3, shown as 33%; with right/wrong marking
        // no score line appears.
        AchievementActivity results = results(3);
        // one of three right, second of the class; no score in right/wrong marking
        assertEquals("tv_tittle_center: 练习成绩\ntv_excercise_tittle: 课后练习Unit 1 单词与语法\n"
                + "tv_achievement_accuracy: 33%\n-: 正确率\ntv_achievement_ranking: 2\n-: 排名\n"
                + "tv_item_recyclerview_achievement: 1\ntv_item_recyclerview_achievement: 2\ntv_item_recyclerview_achievement: 3\n"
                + "-: 点击题号，查看该题的作答\n", app.screen(results));

        // Taps the third cell; its answer page names question 5205 of exam 3101, and the counter
        // reads 3/3.
        AnswerActivity answer = cell(results, 2);
        assertEquals(SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=2001&questionId=5205&scId=1"
                + "&examId=3101&paperId=4101&studentId=2001", shadowOf((WebView) answer.findViewById(R.id.wv_answer)).getLastLoadedUrl());
        assertEquals("3/3", text(answer, R.id.tv_answer_subject_nunber));
        assertEquals("第3题", text(answer, R.id.tv_tittle_center));

        // appeal() checks that the 申诉 action is shown before opening the appeal screen; after the
        // reason is submitted, the screen closes once the answer arrives.
        AppealActivity appeal = appeal(answer);
        ((EditText) appeal.findViewById(R.id.et_appeal_reasons)).setText("children 是 child 的复数，我写的 childs 只是拼写问题。");
        appeal.findViewById(R.id.btn_appeal_submit).performClick();
        app.idleUntil(appeal::isFinishing, 15000);
        assertEquals("提交成功...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppealIsForTheQuestionChosenLastOnTheAnswerScreen() {
        // The screen opens on question 3; the question-number pop-up then switches it to question
        // 1, whose answer was appealed before, so the refusal shows which question the appeal
        // targets.
        AnswerActivity answer = cell(results(3), 2);
        answer.findViewById(R.id.tv_answer_subject_nunber).performClick();
        GridView grid = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.custom_gv_topic);
        // getView builds the cell from the adapter instead of reading a child of the grid, and
        // that view is handed to performItemClick.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("1/3", text(answer, R.id.tv_answer_subject_nunber));
        AppealActivity appeal = appeal(answer);
        ((EditText) appeal.findViewById(R.id.et_appeal_reasons)).setText("go 也对");
        appeal.findViewById(R.id.btn_appeal_submit).performClick();
        // question 1 (not 3, opened first) has its appeal already
        app.idleUntil(() -> "已经申述过了,不能再次申述".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    @Test
    public void anAppealNeedsAReasonAndComesOncePerAnswerOfAPeerMarkedExercise() {
        AnswerActivity answer = cell(results(3), 0);
        AppealActivity appeal = appeal(answer);
        // Kept so the check below can show that the empty-reason tap opened no new dialog at all.
        Dialog before = ShadowDialog.getLatestDialog();
        appeal.findViewById(R.id.btn_appeal_submit).performClick();
        app.idleUntil(() -> "请输入申诉理由".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(before == ShadowDialog.getLatestDialog());

        // the button takes one tap a second
        app.idleFor(Duration.ofMillis(1100));
        ((EditText) appeal.findViewById(R.id.et_appeal_reasons)).setText("go 也对");
        // With a reason, the request goes out; this answer was appealed before, so it is refused
        // and the screen stays open.
        appeal.findViewById(R.id.btn_appeal_submit).performClick();
        app.idleUntil(() -> "已经申述过了,不能再次申述".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(appeal.isFinishing());

        // no appeal where nobody but the teacher marked
        AnswerActivity unpeered = cell(results(1), 0);
        // On the teacher-marked Unit 5 the 申诉 action is GONE, not just INVISIBLE.
        assertEquals(View.GONE, unpeered.findViewById(R.id.tv_tittle_right).getVisibility());
    }

    @Test
    public void wrongTopicBookListsTheWrongAnswersBySubjectAndGrade() {
        ListView list = wrongTopics();
        // All three wrong answers are English, which is why choosing 英语 below keeps the same list.
        assertEquals(Arrays.asList(READ, GO, CHILD), rows(list, R.id.tv_item_stu_wrong_question));
        assertEquals("tv_item_stu_wrong_subject: 【英语】\ntv_item_stu_wrong_qestions: 阅读理解\n"
                + "tv_item_stu_wrong_start_time: " + LocalDate.now().minusDays(2) + " 11:00\ntv_item_stu_wrong_question: " + READ + "\n",
                app.screen(row(list, 0)));

        answer(() -> pickSubject(3));
        assertEquals(Arrays.asList(READ, GO, CHILD), rows(list, R.id.tv_item_stu_wrong_question));
        List<String> grades = new ArrayList<>();
        // The grades are collected inside the lambda because pickGrade runs within answer(); the
        // pop-up offers only 七年级 and 八年级.
        answer(() -> grades.addAll(pickGrade("七年级")));
        assertEquals(Arrays.asList("七年级", "八年级"), grades);
        // 七年级 drops READ, leaving GO and CHILD.
        assertEquals(Arrays.asList(GO, CHILD), rows(list, R.id.tv_item_stu_wrong_question));

        // tapRow shifts the position past the header views; the page opens with the wrong answer's
        // id and type=0.
        tapRow(list, 0);
        AnswerActivity answer = app.next(main);
        assertEquals(SocketConstants.REQ_ONE_QUESTION_DITAIL + "student/wrongtopic/?wrongId=310105201&customerId=2001&scId=1&type=0",
                shadowOf((WebView) answer.findViewById(R.id.wv_answer)).getLastLoadedUrl());
        assertEquals("题目", text(answer, R.id.tv_tittle_center));
    }

    @Test
    public void offlineTheListsComeFromTheStoredRows() {
        // with "auto login" the app opens the student's screen without the network
        LoginActivity login = app.launch();
        ((CheckBox) login.findViewById(R.id.cb_auto_login)).setChecked(true);
        // Logging in with auto-login ticked stores the login, so the next launch can go past the
        // login screen.
        app.tapLogin(login, "student1", "123456");
        app.idleUntil(login::isFinishing, 15000);
        main = app.next(login);
        exercises();
        wrongTopics();
        // Waits until the database holds one exercise row and three wrong-topic rows before the
        // network goes away.
        app.idleUntil(() -> DBManager.instance().queryStuExerciseListLoadAll().size() == 1
                && DBManager.instance().queryStuWrongTopicListLoadAll().size() == 3, 15000);

        // Makes ConnectivityManager report no active network for the rest of the test.
        shadowOf((ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.closeAll();
        LoginActivity again = app.launch();
        // With auto-login stored, the new login screen finishes by itself and opens the student
        // screen.
        app.idleUntil(again::isFinishing, 15000);
        main = app.next(again);
        ListView list = exercises();
        assertEquals(IN_PROGRESS, rows(list, R.id.tv_stu_main_item_tittle));
        // a pull to refresh offline shows the stored rows again
        fragment(StuExerciseFragment.class).ixListViewListener.onRefresh();
        assertEquals(IN_PROGRESS, rows(list, R.id.tv_stu_main_item_tittle));
        ListView wrong = wrongTopics();
        assertEquals(Arrays.asList(READ, GO, CHILD), rows(wrong, R.id.tv_item_stu_wrong_question));
        // Called without answer(), and the rows are read right after; offline, the grade filter
        // applies to the stored rows.
        pickGrade("七年级");
        assertEquals(Arrays.asList(GO, CHILD), rows(wrong, R.id.tv_item_stu_wrong_question));
    }

    @Test
    public void mineShowsTheStudentAndOpensItsScreens() {
        // Sets the installed versionCode to 2 before login; the update check at the end then
        // reports this version as the newest.
        shadowOf(app.app().getPackageManager()).getInternalMutablePackageInfo(app.app().getPackageName()).versionCode = 2;
        main = (MainActivityStu) app.login("student1", "123456");
        main.findViewById(R.id.rb_stu_main_mine).performClick();
        app.idleUntil(() -> main.findViewById(R.id.tv_stu_mine_fragment_userName) != null, 15000);
        assertEquals("我的", text(main, R.id.tv_tittle_center));
        assertEquals("李明", text(main, R.id.tv_stu_mine_fragment_userName));
        assertEquals("第一实验中学", text(main, R.id.tv_stu_mine_fragment_school));
        // The grade name comes from MUtil for school type 初中 and year 2025, followed by 1班, so the
        // expected text follows that helper.
        assertEquals(MUtil.getGradeNameByScTypeAndYear("初中", "2025") + "1班", text(main, R.id.tv_stu_mine_fragment_grade_class));

        // Each entry starts its screen from main; app.next(main) returns the activity that main
        // started.
        main.findViewById(R.id.rl_stu_account).performClick();
        assertTrue(app.next(main) instanceof AccountManActivity);
        main.findViewById(R.id.rl_stu_baseinfo).performClick();
        BaseInformationActivity info = app.next(main);
        assertTrue(app.screen(info).contains("李明"));
        main.findViewById(R.id.rl_stu_pwd_setting).performClick();
        assertTrue(app.next(main) instanceof PassWordSettingActivity);
        main.findViewById(R.id.rl_check_update).performClick();
        app.idleUntil(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    // ---- what the student does and sees

    /** Logs in as student1 if not yet; the exercise tab's list once its first answer is in. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // Scans the fragments the support manager holds now and returns the first of the given
        // type; if there is none, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the screen");
    }

    /**
     * Logs in only while main is null, so the helper can be called again mid-test without a second
     * login.
     */
    private ListView exercises() {
        if (main == null) {
            main = (MainActivityStu) app.login("student1", "123456");
        }
        ListView list = (ListView) main.findViewById(R.id.xlv_stu_exercise);
        // Ready means the list has an adapter and no dialog is showing, waiting up to 15 s.
        app.idleUntil(() -> list.getAdapter() != null && !loading(), 15000);
        return list;
    }

    /** The wrong-question tab's list once its first answer is in. */
    private ListView wrongTopics() {
        if (main == null) {
            main = (MainActivityStu) app.login("student1", "123456");
        }
        // The tab's list view only exists after the tab is tapped, so the wait checks it for null
        // before reading its adapter.
        main.findViewById(R.id.rb_stu_main_wrong_topic).performClick();
        app.idleUntil(() -> main.findViewById(R.id.xlv_stu_wrong_topic) != null
                && ((ListView) main.findViewById(R.id.xlv_stu_wrong_topic)).getAdapter() != null && !loading(), 15000);
        return (ListView) main.findViewById(R.id.xlv_stu_wrong_topic);
    }

    /** Finished tab, the row of the peer-marked Unit 1 (3) or the teacher-marked Unit 5 (1): its results. */
    private AchievementActivity results(int row) {
        ListView list = exercises();
        // Taps the 已完成 toggle only when it is not already checked.
        if (!((RadioButton) main.findViewById(R.id.rb_stu_main_finished)).isChecked()) {
            answer(() -> tapState(R.id.rb_stu_main_finished));
        }
        row(list, row).findViewById(R.id.tv_stu_item_result).performClick();
        AchievementActivity results = app.next(main);
        GridView grid = (GridView) results.findViewById(R.id.gv_achievement);
        // Waits for at least one cell, so cell() can build a cell view.
        app.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 15000);
        return results;
    }

    private AnswerActivity cell(AchievementActivity results, int i) {
        GridView grid = (GridView) results.findViewById(R.id.gv_achievement);
        // Once the answer screen opens, the wait lasts until its web view exists and has loaded a
        // URL, which the tests then read.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        AnswerActivity answer = app.next(results);
        app.idleUntil(() -> answer.findViewById(R.id.wv_answer) != null
                && shadowOf((WebView) answer.findViewById(R.id.wv_answer)).getLastLoadedUrl() != null, 15000);
        return answer;
    }

    private AppealActivity appeal(AnswerActivity answer) {
        TextView item = (TextView) answer.findViewById(R.id.tv_tittle_right);
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals("申诉", item.getText().toString());
        item.performClick();
        return app.next(answer);
    }

    /** The 进行中 / 已完成 toggle, tapped as a finger does (the screen reacts to pressed buttons only). */
    private void tapState(int id) {
        // Unpressed again after the click, so later taps start from a released button.
        RadioButton b = (RadioButton) main.findViewById(id);
        b.setPressed(true);
        b.performClick();
        b.setPressed(false);
    }

    private void subject(String name) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_stu_main);
        // Selects the tab whose text equals name; if none matches, nothing is selected and the
        // answer() around the call waits in vain for a dialog.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** The wrong-question book's subject pop-up (全部, 语文, 数学, 英语, ...): taps the i-th. */
    private void pickSubject(int i) {
        // Tapping iv_tittle_back in the title bar opens the subject pop-up.
        main.findViewById(R.id.tbv_main_tittle).findViewById(R.id.iv_tittle_back).performClick();
        GridView grid = (GridView) popup().findViewById(R.id.gv_stu_subject_selected);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /** The grade pop-up: taps the grade; returns the grades it offered. */
    private List<String> pickGrade(String grade) {
        main.findViewById(R.id.tbv_main_tittle).findViewById(R.id.tv_tittle_right).performClick();
        ListView lv = (ListView) popup().findViewById(R.id.lv_stu_subject_selected);
        List<String> grades = new ArrayList<>();
        // Every offered grade is read as text; the requested one must be among them, because its
        // index is used as the tap position.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            grades.add(String.valueOf(lv.getAdapter().getItem(i)));
        }
        int i = grades.indexOf(grade);
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        return grades;
    }

    private View popup() {
        PopupWindow pop = shadowOf(app.app()).getLatestPopupWindow();
        // Asserts the latest pop-up is showing, so an earlier, dismissed pop-up is never used.
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** Does what the user does and waits for the answer: the loading dialog it opened closes. */
    private void answer(Runnable action) {
        // The dialog is captured first; the wait then needs a different latest dialog and none
        // showing. If the action opens no dialog, the condition never holds.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        app.idleUntil(() -> ShadowDialog.getLatestDialog() != before && !loading(), 15000);
    }

    private static boolean loading() {
        // Any showing dialog counts, not only loading dialogs.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(AbsListView list, int i) {
        // The list has header views, so the adapter position is i plus the header count: with one
        // header, row 0 is position 1, and the item id is read at that shifted position.
        int position = ((ListView) list).getHeaderViewsCount() + i;
        list.performItemClick(row((ListView) list, i), position, list.getAdapter().getItemId(position));
    }
}
