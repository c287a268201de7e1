package com.jalreza.teacher;

import static com.jalreza.teacher.AppRule.currentPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.standin.StandInData;
import com.jalreza.teacher.common.model.LookTopicReq;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.common.record.MediaUtils;
import com.jalreza.teacher.manager.QtiExamStateManager;
import com.jalreza.teacher.ui.activity.ChooseExamStateActivity;
import com.jalreza.teacher.ui.activity.CorrectionActivity;
import com.jalreza.teacher.ui.activity.ExaminesWaysActivity;
import com.jalreza.teacher.ui.activity.HCorrectionActivity;
import com.jalreza.teacher.ui.activity.LookTopicActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.view.CusScrawlImageView;
import com.jalreza.teacher.ui.view.HCorrectionView;
import com.jalreza.teacher.ui.view.XListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Teacher marking: choosing the marking way, marking sheets right/wrong or by score, drawing and
 * voice comments, favourite and best sheets, the question view.
 * The stand-in's data, yesterday's exercises of teacher: 有理数的运算 (score marking,
 * finished: question 1 marked for both students, question 3 for 李明), 整式的加减 (way not chosen,
 * not started, no answers) and 一元一次方程 (right/wrong, in progress: 李明's question 1 marked
 * right and best, the rest unmarked); students 李明 (student1) and 赵芳 (student2).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherMarkingTest {
    @Rule
    public final AppRule app = new AppRule();
    private MainActivity main;
    private HCorrectionActivity marking;

    private static final int SCORED = 0, NOT_CHOSEN = 1, RIGHT_OR_WRONG = 2;

    @Test
    public void rightOrWrongIsStoredAndOpensMarking() {
        home();
        ChooseExamStateActivity choose = openRow(NOT_CHOSEN);
        assertTrue(app.screen(choose).contains("choose_state_chex_rightorwrong: [x] 对错批阅"));
        choose.findViewById(R.id.choose_state_btn_next).performClick();
        await();
        marking = app.next(choose);
        assertEquals("rightOrWrong", marking.getIntent().getSerializableExtra(HCorrectionActivity.EXAMINESWAYS));
        // nobody has answered the exercise, which has not started
        app.idleUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()), 15000);

        back();
        // the way is kept: the row now opens marking right away
        assertEquals(HCorrectionActivity.class, openRow(NOT_CHOSEN).getClass());
    }

    @Test
    public void aWayTheServerRefusesKeepsTheChoice() {
        home();
        ChooseExamStateActivity choose = openRow(NOT_CHOSEN);
        // meanwhile the exercise is deleted elsewhere
        QtiExamStateManager.getInstance().resetQtiExam(3002, 3);
        await();
        choose.findViewById(R.id.choose_state_btn_next).performClick();
        await();
        // the loading dialog closes and the choice stays on screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(choose.isFinishing());
        assertTrue(app.screen(choose).contains("choose_state_chex_rightorwrong: [x] 对错批阅"));
    }

    @Test
    public void scoreWayPageSavesTheMarksAndOpensScoreMarking() throws Exception {
        home();
        ChooseExamStateActivity choose = openRow(NOT_CHOSEN);
        choose.findViewById(R.id.choose_state_chex_result).performClick();
        assertTrue(app.screen(choose).contains("choose_state_chex_result: [x] 按分数批阅"));
        choose.findViewById(R.id.choose_state_btn_next).performClick();
        ExaminesWaysActivity ways = app.next(choose);
        WebView web = ways.findViewById(R.id.exam_ways_webview);
        String url = app.server().httpBase() + "examinesWays/?id=3002&userId=1001&dev=android";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the page: the teacher confirms the full marks, the page saves them and calls the app
        assertTrue(AppRule.post(url, "save=1&q5003=5&q5004=10").contains("android.getResult(true)"));
        AppRule.pageResult(web, true);
        marking = app.next(ways);
        assertEquals("score", marking.getIntent().getSerializableExtra(HCorrectionActivity.EXAMINESWAYS));
        app.idleUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()), 15000);

        back();
        marking = openRow(NOT_CHOSEN);
        assertEquals("score", marking.getIntent().getSerializableExtra(HCorrectionActivity.EXAMINESWAYS));
    }

    @Test
    public void rightOrWrongMarksASheetAndMovesOn() {
        markRightOrWrong();
        // question 1: 李明 is marked already, so marking opens on 赵芳
        assertEquals("第1题", text(R.id.hcorrection_tv_question));
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        assertEquals("2/2", text(R.id.hcorrection_tv_count));
        assertTrue(text(R.id.hcorrection_tv_classes, marking).endsWith("1班"));
        assertColour(Color.rgb(232, 242, 250), sheetPixel());
        assertEquals("", mark());

        tap(R.id.hcorrection_correc_yes);
        // the last sheet of question 1: its mark shows and question 2 opens on its first sheet
        assertEquals(1, outer().getCurrentItem());
        assertEquals("第2题", text(R.id.hcorrection_tv_question));
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertEquals("1/2", text(R.id.hcorrection_tv_count));
        tap(R.id.hcorrection_correc_filed);
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        saved(0);
        tap(R.id.hcorrection_iv_left);
        assertEquals("✗", mark());
        assertTrue(view(R.id.hcorrection_correc_yes).isEnabled());
    }

    @Test
    public void aLaterLoadShowsTheStoredMarks() {
        markRightOrWrong();
        tap(R.id.hcorrection_correc_yes);
        tap(R.id.hcorrection_correc_filed);
        // 李明's question 1 was marked right before: marked again, wrong
        chooseQuestion(0);
        tap(R.id.hcorrection_iv_left);
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertEquals("✓", mark());
        tap(R.id.hcorrection_correc_filed);

        reopen(RIGHT_OR_WRONG);
        // question 1 is all marked now: marking opens on question 2's unmarked sheet
        assertEquals("第2题", text(R.id.hcorrection_tv_question));
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        tap(R.id.hcorrection_iv_left);
        assertEquals("✗", mark());
        chooseQuestion(0);
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertEquals("✗", mark());
        tap(R.id.hcorrection_iv_right);
        assertEquals("✓", mark());
    }

    @Test
    public void scoreMarkingTakesATypedScoreUpToTheFullMarks() {
        home();
        rowMenu(SCORED, "批阅练习");
        marking = app.next(main);
        allowMicrophone();
        loaded();
        // question 1 is scored for both: marking opens on question 2
        assertEquals("第2题", text(R.id.hcorrection_tv_question));
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertFalse(view(R.id.hcorrection_tv_result).isShown());

        tap(R.id.hcorr_tv_addresult);
        // full marks 10: the pad offers 1 to 9 and a half point, not 10 or more
        assertTrue(view(R.id.tel_tv_number9).isEnabled());
        assertFalse(view(R.id.tel_tv_number10).isEnabled());
        assertFalse(view(R.id.tel_tv_number20).isEnabled());
        view(R.id.tel_tv_number8).performClick();
        view(R.id.tel_tv_numberzero).performClick();
        assertEquals("8.5 ( 10 )", text(R.id.tel_tv_result));
        tap(R.id.tel_tv_affirm);
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        tap(R.id.hcorrection_correc_yes);                       // ✓: full marks

        reopen(SCORED);
        // question 2 is scored: marking opens on question 3, 赵芳 (李明's is scored)
        assertEquals("第3题", text(R.id.hcorrection_tv_question));
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        tap(R.id.hcorrection_iv_left);
        assertEquals("20.0  分", text(R.id.hcorrection_tv_result));
        tap(R.id.hcorr_tv_addresult);
        // full marks 20: 10 and the units, not 20 or more
        assertTrue(view(R.id.tel_tv_number10).isEnabled());
        assertFalse(view(R.id.tel_tv_number20).isEnabled());
        assertFalse(view(R.id.tel_tv_number30).isEnabled());
        chooseQuestion(1);
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertEquals("8.5  分", text(R.id.hcorrection_tv_result));
        tap(R.id.hcorrection_iv_right);
        assertEquals("10.0  分", text(R.id.hcorrection_tv_result));
    }

    @Test
    public void anAnswerTypedOnTheExercisePageIsMarkedOnItsPicture() throws Exception {
        // 李明 had not answered question 2; he answers it on the exercise page
        StandInData data = app.server().data();
        data.sheets.remove(data.sheet(3001, 5002, 2001));
        assertTrue(AppRule.post(app.server().httpBase() + "student/exam/?examId=3001&paperId=4001&customerId=2001&scId=1&state=0",
                "q5002=x+%3D+3").contains("android.getResult(true)"));

        markRightOrWrong();
        tap(R.id.hcorrection_correc_yes);
        assertEquals("第2题", text(R.id.hcorrection_tv_question));
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        // the answer drawn black on white, not a placeholder sheet
        assertColour(Color.WHITE, sheetPixel());
        Bitmap shown = ((BitmapDrawable) sheet().getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 64 && Color.green(p) < 64 && Color.blue(p) < 64));

        tap(R.id.hcorrection_correc_yes);
        app.idleUntil(() -> "1".equals(data.sheet(3001, 5002, 2001).rightOrWrong), 15000);
        assertEquals("1000", data.sheet(3001, 5002, 2001).result);
    }

    @Test
    public void aSaveTheServerRefusesLeavesTheSheetUnmarked() {
        markRightOrWrong();
        tap(R.id.hcorrection_correc_yes);
        // meanwhile the exercise is deleted elsewhere
        QtiExamStateManager.getInstance().resetQtiExam(3001, 3);
        app.idleFor(Duration.ofSeconds(1));
        tap(R.id.hcorrection_correc_yes);
        // the next sheet shows, but the buttons wait for a save that never succeeded
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        assertFalse(view(R.id.hcorrection_correc_yes).isEnabled());
        assertFalse(view(R.id.hcorrection_correc_filed).isEnabled());
        tap(R.id.hcorrection_iv_left);
        assertEquals("李明 (student1)", text(R.id.hcorrection_tv_student));
        assertEquals("", mark());
    }

    @Test
    public void aDrawingIsUploadedBeforeTheMarkAndShowsOnTheNextLoad() {
        markRightOrWrong();
        CusScrawlImageView sheet = sheet();
        long t = SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 30, 40, 0));
        tap(R.id.hcorrection_correc_yes);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第2题", text(R.id.hcorrection_tv_question));

        reopen(RIGHT_OR_WRONG);
        chooseQuestion(0);
        tap(R.id.hcorrection_iv_right);
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        assertEquals("✓", mark());
        // the line drawn, over 赵芳's sheet
        Bitmap shown = ((BitmapDrawable) sheet().getDrawable()).getBitmap();
        assertColour(Color.RED, shown.getPixel(16, 21));
        assertColour(Color.rgb(232, 242, 250), shown.getPixel(shown.getWidth() - 2, shown.getHeight() - 2));
    }

    @Test
    public void aHeldVoiceButtonRecordsAndALongPressDeletesIt() throws Exception {
        markRightOrWrong();
        assertFalse(view(R.id.custom_player_audio).isShown());
        view(R.id.iv11).performClick();                          // the menu
        View mic = view(R.id.iv13);
        long t = SystemClock.uptimeMillis();
        assertTrue(mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // Android's part: the recorder writes the microphone's sound to the app's file
        MediaUtils recorder = ReflectionHelpers.getField(current(), "mediaUtils");
        byte[] voice = "ID3 voice comment".getBytes(StandardCharsets.UTF_8);
        Files.write(Paths.get(recorder.getTargetFilePath()), voice);
        app.idleFor(Duration.ofSeconds(3));
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 5, 5, 0));
        app.idleUntil(() -> view(R.id.custom_player_audio).isShown(), 15000);
        assertEquals("播放语音", text(R.id.custom_player_audio));
        // what the player streams is the recording
        QtiExamStudentSheetInfo shown = ReflectionHelpers.getField(current(), "mMCurrentData");
        try (InputStream in = new URL(shown.getVoiceUrl()).openStream()) {
            assertArrayEquals(voice, in.readAllBytes());
        }

        reopen(RIGHT_OR_WRONG);
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        assertTrue(view(R.id.custom_player_audio).isShown());
        view(R.id.custom_player_audio).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rxdialogsurecancel_tv_sure).performClick();
        app.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(view(R.id.custom_player_audio).isShown());
        reopen(RIGHT_OR_WRONG);
        assertFalse(view(R.id.custom_player_audio).isShown());
    }

    @Test
    public void favouriteAndBestAreKeptAndBestIsOnePerQuestion() {
        markRightOrWrong();
        assertFalse(app.screen(marking).contains("<收藏>"));
        view(R.id.iv11).performClick();
        tap(R.id.iv14);                                           // favourite
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        view(R.id.iv11).performClick();
        tap(R.id.iv12);                                           // best
        assertEquals("设置最佳", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screen(current()).contains("hcorrection_iv_isbest: <收藏>"));
        assertTrue(app.screen(current()).contains("hcorrection_iv_isfav: <优秀>"));

        reopen(RIGHT_OR_WRONG);
        assertEquals("赵芳 (student2)", text(R.id.hcorrection_tv_student));
        assertTrue(app.screen(current()).contains("<收藏>"));
        assertTrue(app.screen(current()).contains("<优秀>"));
        // 李明's sheet was the best of question 1 until now
        tap(R.id.hcorrection_iv_left);
        assertFalse(app.screen(current()).contains("<优秀>"));
        view(R.id.iv11).performClick();
        tap(R.id.iv14);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        view(R.id.iv11).performClick();
        tap(R.id.iv14);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(app.screen(current()).contains("<收藏>"));
    }

    @Test
    public void theMenuShowsTheQuestionOfThePage() {
        markRightOrWrong();
        tap(R.id.hcorrection_correc_yes);                         // on to question 2
        marking.findViewById(R.id.hcorrection_iv_home).performClick();
        ListView menu = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.hcorr_pager_pop_list);
        View item = menu.getAdapter().getView(0, null, menu);
        assertEquals("查看题目", ((TextView) item.findViewById(R.id.home_pop_item_tv)).getText().toString());
        menu.performItemClick(item, 0, 0);
        LookTopicActivity topic = app.next(marking);
        assertEquals(app.server().httpBase() + "questionPreview/?customerId=1001&questionId=5002&scId=1&examId=3001&paperId=4001",
                shadowOf((WebView) topic.findViewById(R.id.loogk_topic_webview)).getLastLoadedUrl());
        assertTrue(app.screen(topic).contains("查看题目"));
    }

    @Test
    public void portraitMarkingShowsEachQuestionAsATab() {
        home();
        LookTopicReq exam = new LookTopicReq();
        exam.setExamId(3001);
        main.startActivity(new Intent(main, CorrectionActivity.class).putExtra(CorrectionActivity.EXAMID, exam));
        CorrectionActivity portrait = app.next(main);
        TabLayout tabs = portrait.findViewById(R.id.correc_tabs);
        app.idleUntil(() -> tabs.getTabCount() > 0, 20000);
        assertEquals("1", tabs.getTabAt(0).getText().toString());
        assertTrue(text(R.id.correc_tv_classtype, portrait).endsWith("1班"));
    }

    // ---- what the user does and sees

    private void home() {
        main = (MainActivity) app.login("teacher", "123456");
        await();
    }

    /** Opens 一元一次方程 (right/wrong) from the home list, the user allowing the microphone. */
    private void markRightOrWrong() {
        home();
        marking = openRow(RIGHT_OR_WRONG);
        allowMicrophone();
        loaded();
    }

    private void allowMicrophone() {
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(marking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        marking.onRequestPermissionsResult(0x42, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** Leaves marking with its back arrow (the home list reloads) and opens the row again. */
    private void reopen(int row) {
        back();
        if (row == SCORED) {
            // finished: the row opens its scores, its menu marking
            rowMenu(row, "批阅练习");
            marking = app.next(main);
        } else {
            marking = openRow(row);
        }
        loaded();
    }

    private void back() {
        marking.findViewById(R.id.hcorrection_iv_back).performClick();
        app.closeFinished();
        await();
    }

    /** Taps row i of the home list and opens the screen it starts. */
    private <T extends Activity> T openRow(int i) {
        XListView list = main.findViewById(R.id.home_rl);
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return app.next(main);
    }

    private void rowMenu(int i, String entry) {
        XListView list = main.findViewById(R.id.home_rl);
        int position = list.getHeaderViewsCount() + i;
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

    /** Idles until the sheets have come and the shown sheet's picture has loaded. */
    private void loaded() {
        app.idleUntil(() -> current() != null && sheetLoaded(), 20000);
        await();
    }

    private boolean sheetLoaded() {
        View page = currentPage(ReflectionHelpers.getField(current(), "mViewPager"));
        return page != null && page.getTag() != null && ((CusScrawlImageView) page.getTag()).getScrawlBitmap() != null;
    }

    /** Lets time pass until the loading dialog has closed and the answers in flight have come. */
    private void await() {
        app.idleFor(Duration.ofMillis(200));
        app.idleUntil(() -> {
            app.idleFor(Duration.ofMillis(20));
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() || !app.screen(d.getWindow().getDecorView()).contains("dialogutils_tv_msg");
        }, 20000);
        app.idleFor(Duration.ofMillis(300));
    }

    /** Taps a view of the shown question and waits for what it asked the server. */
    private void tap(int id) {
        view(id).performClick();
        await();
        if (current() != null) {
            app.idleUntil(this::sheetLoaded, 20000);
        }
    }

    /** Idles until the save's answer has come: it marks sheet i of the shown question (shown from then on). */
    private void saved(int i) {
        app.idleUntil(() -> ReflectionHelpers.<List<QtiExamStudentSheetInfo>>getField(current(), "data").get(i).getRightOrWrong() != null, 30000);
    }

    private ViewPager outer() {
        return marking.findViewById(R.id.hcorrection_vp);
    }

    /** The question view of the shown page. */
    private HCorrectionView current() {
        View page = outer() == null ? null : currentPage(outer());
        return page == null ? null : page.findViewById(R.id.hcorrec_vp_ccv);
    }

    private View view(int id) {
        View v = current().findViewById(id);
        return v != null ? v : marking.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString().replace('\n', ' ');
    }

    private static String text(int id, Activity a) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private CusScrawlImageView sheet() {
        View page = currentPage(ReflectionHelpers.getField(current(), "mViewPager"));
        return (CusScrawlImageView) page.getTag();
    }

    /** The right/wrong mark shown on the sheet: "✓", "✗" or "". */
    private String mark() {
        ImageView iv = (ImageView) view(R.id.hcorrection_correc_unfiled);
        if (!iv.isShown()) {
            return "";
        }
        int res = shadowOf(iv.getDrawable()).getCreatedFromResId();
        return res == R.drawable.coutom_iv_correct ? "✓" : res == R.drawable.coutom_iv_err ? "✗" : "?";
    }

    /** A pixel of the sheet as shown. */
    private int sheetPixel() {
        Bitmap shown = ((BitmapDrawable) sheet().getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** The picture is shown in 16-bit colour: each channel within 8 of the file's. */
    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
    }

    /** Picks a question in the "选择题目" grid. */
    private void chooseQuestion(int index) {
        marking.findViewById(R.id.hcorrection_tv_topic).performClick();
        ViewGroup grid = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.hcorrection_pop_rl);
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        grid.getChildAt(index).performClick();
        app.idleUntil(() -> current() != null && sheetLoaded(), 20000);
        await();
    }
}
