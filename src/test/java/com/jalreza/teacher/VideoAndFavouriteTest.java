/*
 * Drives the logged-in app end to end under Robolectric. Each test logs a teacher or student in
 * through AppRule and taps a tab, row or menu entry. It then waits with idleUntil for the list
 * that the server answer fills, and compares row texts read with rows/row and the id-and-text
 * dumps from app.screen. After a tap that opens a screen, app.next(from) yields the screen opened
 * from the given one, so checks chain from list to detail to player. The private helpers turn data
 * indexes into adapter positions past any header views, and assertPlays checks both the
 * VideoView's state and that the file URL really answers.
 */
package com.jalreza.teacher;

import static com.jalreza.teacher.AppRule.row;
import static com.jalreza.teacher.AppRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.VideoView;

import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.activity.AnswerActivity;
import com.jalreza.teacher.ui.activity.StartVideoActivity;
import com.jalreza.teacher.ui.activity.VideoDetailActivity;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Exercise videos, the video library, favourite questions. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndFavouriteTest {
    /**
     * Titles of the teacher's own videos in list order; each also appears in SCHOOL, at positions
     * 0, 2 and 4.
     */
    private static final List<String> MINE = Arrays.asList("一元一次方程的解法", "有理数的加减混合运算", "三角形的内角和");
    /**
     * All twelve school videos in order; they arrive ten per page, so the first page equals
     * subList(0, 10) and one load-more adds the last two.
     */
    private static final List<String> SCHOOL = Arrays.asList("一元一次方程的解法", "《春》朗读与赏析", "有理数的加减混合运算",
            "Unit 2 单词与短语", "三角形的内角和", "《济南的冬天》写景方法", "数轴与相反数", "Unit 3 一般现在时", "合并同类项",
            "《论语》十二章", "整式的加减复习", "Unit 4 名词所有格");

    /** ms; generous, for a busy machine */
    private static final long WAIT = 30000;

    /**
     * Gives each test a fresh app with login, waiting and screen-reading helpers; the static row
     * and rows helpers come from the same class.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void videoLibraryRowPlaysTheVideo() throws Exception {
        Activity main = app.login("teacher", "123456");
        ListView list = tab(main, R.id.rb_teacher_vedio, R.id.xlv_vedio_list);
        // Rows appear only after the request answers, so the wait has to come before any
        // assertion; three rows is the whole MINE list.
        app.idleUntil(() -> rows(list, R.id.start_items_title).size() == 3, WAIT);
        assertEquals(MINE, rows(list, R.id.start_items_title));
        // screen lists each view of the row as its id and its shown text, one per line, in layout
        // order.
        assertEquals("start_items_icon: <视频封面>\nstart_items_title: 一元一次方程的解法\nstart_items_duration: 00:12:34\n", app.screen(row(list, 0)));

        // tapRow turns data index 0 into the adapter position past any headers, so this is the
        // first video.
        tapRow(list, 0);
        VideoDetailActivity detail = app.next(main);
        assertTrue(app.screen(detail).contains("video_detail_title: 一元一次方程的解法"));
        assertPlays(detail);
    }

    @Test
    public void schoolTabPagesTenAtATime() {
        Activity main = app.login("teacher", "123456");
        ListView list = tab(main, R.id.rb_teacher_vedio, R.id.xlv_vedio_list);
        app.idleUntil(() -> rows(list, R.id.start_items_title).size() == 3, WAIT);

        // The school tab reuses the same ListView, so the wait is on its row count rising from 3
        // to 10.
        main.findViewById(R.id.rb_vedio_school).performClick();
        app.idleUntil(() -> rows(list, R.id.start_items_title).size() == 10, WAIT);
        assertEquals(SCHOOL.subList(0, 10), rows(list, R.id.start_items_title));

        // The footer tap asks for the next page; twelve rows in all means that page held two.
        loadMore(list);
        app.idleUntil(() -> rows(list, R.id.start_items_title).size() == 12, WAIT);
        assertEquals(SCHOOL, rows(list, R.id.start_items_title));

        // A third page has nothing, so the count cannot signal the answer; the test waits for the
        // end-of-data toast and then checks that the rows are unchanged.
        loadMore(list);
        app.idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(SCHOOL, rows(list, R.id.start_items_title));
    }

    @Test
    public void favouriteQuestionOpensItsPreview() {
        Activity main = app.login("teacher", "123456");
        ListView list = tab(main, R.id.rb_teacher_collection, R.id.xlv_mine_collected_list);
        app.idleUntil(() -> rows(list, R.id.tv_item_stu_wrong_question).size() == 4, WAIT);
        assertEquals(Arrays.asList("解方程：2x + 3 = 11", "比较大小：-3 < -2 是否正确？", "三角形的三个内角之和是多少度？请说明理由。",
                "下列词语中加点字注音正确的一项是"), rows(list, R.id.tv_item_stu_wrong_question));
        // Row 1 is the second favourite; its subject, question type, time and text must appear in
        // this exact order.
        assertEquals("tv_item_stu_wrong_subject: 【数学】\ntv_item_stu_wrong_qestions: 单选题\n"
                + "tv_item_stu_wrong_start_time: 09:45:00\ntv_item_stu_wrong_question: 比较大小：-3 < -2 是否正确？\n",
                app.screen(row(list, 1)));

        tapRow(list, 1);
        AnswerActivity answer = app.next(main);
        // The preview opens as a web page whose URL is the request base followed by the preview
        // path and the ids the tapped row carries.
        assertEquals(SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?questionId=5102&customerId=1001&scId=1",
                shadowOf((WebView) answer.findViewById(R.id.wv_answer)).getLastLoadedUrl());
    }

    @Test
    public void teacherWithoutVideosOrFavouritesSeesEmptyLists() {
        Activity main = app.login("teacher2", "123456");
        // The latest dialog from before the tap is kept, so answered can tell the loading dialog
        // of this request from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        ListView videos = tab(main, R.id.rb_teacher_vedio, R.id.xlv_vedio_list);
        // An empty answer adds no rows, so no row count can signal it; a closed loading dialog
        // shows the answer came.
        answered(before);
        assertEquals(0, rows(videos, R.id.start_items_title).size());
        // With no videos of their own, the empty-state frame shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_second_fragment_empty).getVisibility());
        // the same school's videos are there
        main.findViewById(R.id.rb_vedio_school).performClick();
        app.idleUntil(() -> rows(videos, R.id.start_items_title).size() == 10, WAIT);
        // Once school rows arrive, the same empty-state frame is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.fl_second_fragment_empty).getVisibility());

        before = ShadowDialog.getLatestDialog();
        ListView favourites = tab(main, R.id.rb_teacher_collection, R.id.xlv_mine_collected_list);
        answered(before);
        assertEquals(0, rows(favourites, R.id.tv_item_stu_wrong_question).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_third_fragment_empty).getVisibility());
    }

    @Test
    public void teachersExerciseRowPlaysItsVideos() throws Exception {
        Activity main = app.login("teacher", "123456");
        ListView home = (ListView) main.findViewById(R.id.home_rl);
        app.idleUntil(() -> rows(home, R.id.home_tv_item_examName).size() == 3, WAIT);
        assertEquals(Arrays.asList("有理数的运算", "整式的加减", "一元一次方程"), rows(home, R.id.home_tv_item_examName));

        // one video: the player
        attached(home, 2).findViewById(R.id.more_root).performClick();
        choose("播放视频");
        VideoDetailActivity detail = app.next(main);
        assertTrue(app.screen(detail).contains("video_detail_title: 一元一次方程的解法"));
        assertPlays(detail);

        // two videos: their list, titled by the exercise
        attached(home, 0).findViewById(R.id.more_root).performClick();
        choose("播放视频");
        assertPlaysFromTheList(app.next(main), "有理数的运算");
    }

    @Test
    public void studentsExerciseRowPlaysItsVideos() throws Exception {
        Activity main = app.login("student1", "123456");
        ListView list = (ListView) main.findViewById(R.id.xlv_stu_exercise);
        app.idleUntil(() -> rows(list, R.id.tv_stu_main_item_tittle).size() == 1, WAIT);
        assertEquals("课后练习一元一次方程", rows(list, R.id.tv_stu_main_item_tittle).get(0));

        row(list, 0).findViewById(R.id.tv_stu_item_play_vedio).performClick();
        VideoDetailActivity detail = app.next(main);
        assertTrue(app.screen(detail).contains("video_detail_title: 一元一次方程的解法"));
        assertPlays(detail);

        RadioButton finished = (RadioButton) main.findViewById(R.id.rb_stu_main_finished);
        finished.setPressed(true);
        finished.performClick();
        // The row is found by its title, so the check does not depend on where it sits in the
        // finished list.
        app.idleUntil(() -> rows(list, R.id.tv_stu_main_item_tittle).contains("课后练习有理数的运算"), WAIT);
        row(list, rows(list, R.id.tv_stu_main_item_tittle).indexOf("课后练习有理数的运算"))
                .findViewById(R.id.tv_stu_item_play_vedio).performClick();
        // null skips the title-bar check, which only the teacher path makes.
        assertPlaysFromTheList(app.next(main), null);
    }

    /** Taps a tab of the teacher's main screen and returns its list. */
    private ListView tab(Activity main, int tabId, int listId) {
        // The list may not be in the view tree right after the click, hence the wait until
        // findViewById finds it.
        main.findViewById(tabId).performClick();
        app.idleUntil(() -> main.findViewById(listId) != null, WAIT);
        return (ListView) main.findViewById(listId);
    }

    /** Waits until the loading dialog a request opened after `before` is closed by the answer. */
    private void answered(Dialog before) {
        // Both parts are needed: a different latest dialog shows that a request started, and it no
        // longer showing shows that its answer closed it; checking only isShowing could pass
        // before the request began.
        app.idleUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing(), WAIT);
    }

    /** Taps the list's footer ("load more") at the end of the rows. */
    private static void loadMore(ListView list) {
        ListAdapter a = list.getAdapter();
        // The footer is the adapter's last item (count - 1); getView builds it whether or not it
        // is on screen, and clicking its content view asks for more.
        a.getView(a.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_content).performClick();
    }

    private static void tapRow(ListView list, int i) {
        // Header views come first in adapter positions, so data row i sits at header count + i;
        // performItemClick needs the position and id the list itself would report.
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(row(list, i), position, list.getAdapter().getItemId(position));
    }

    /** StartVideoActivity lists the exercise's two videos; the second row plays. */
    private void assertPlaysFromTheList(StartVideoActivity videos, String title) throws Exception {
        if (title != null) {
            // Only checked when a title is given.
            assertTrue(app.screen(videos).contains("tv_tittle_center: " + title));
        }
        ListView list = (ListView) videos.findViewById(R.id.start_video_lv);
        // The list must hold exactly the exercise's two videos with their durations, in this
        // order.
        assertEquals(Arrays.asList("有理数的乘法", "有理数的乘方"), rows(list, R.id.start_items_title));
        assertEquals(Arrays.asList("01:05", "01:20"), rows(list, R.id.start_items_duration));
        // Row 1 is the second video, so the player must show the second title.
        tapRow(list, 1);
        VideoDetailActivity detail = app.next(videos);
        assertTrue(app.screen(detail).contains("video_detail_title: 有理数的乘方"));
        assertPlays(detail);
    }

    /** Row i laid out in the list (its menu pops up next to it). */
    private View attached(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        // setSelection brings the row among the laid-out children; the short idle lets layout run
        // before getChildAt reads them.
        list.setSelection(position);
        app.idleFor(Duration.ofMillis(50));
        // Child indexes count from the first visible position, not from the start of the adapter.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps an entry of the row's pop-up menu. */
    private void choose(String entry) {
        // The menu is the latest pop-up window Robolectric recorded for the app; entries are found
        // by their text, so the menu's order does not matter.
        ListView menu = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.home_pager_pop_list);
        List<String> items = rows(menu, R.id.home_pop_item_tv);
        tapRow(menu, items.indexOf(entry));
    }

    /** The player started the lesson file, which the stand-in serves over HTTP. */
    private static void assertPlays(VideoDetailActivity detail) throws Exception {
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.vv));
        // Resolving an absolute path keeps only the base's scheme and authority, so the file sits
        // at the server root whatever path the base has.
        String uri = URI.create(SocketConstants.REQ_ONE_QUESTION_DITAIL).resolve("/files/lesson.mp4").toString();
        assertEquals(uri, video.getVideoURIString());
        // START means start() was called on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Reading the bytes proves that the URL answers with content, beyond the view merely
        // holding the address.
        try (InputStream in = new URL(uri).openStream()) {
            assertFalse(in.readAllBytes().length == 0);
        }
    }
}
