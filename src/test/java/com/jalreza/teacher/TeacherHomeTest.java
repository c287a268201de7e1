/*
 * Drives the teacher's home screen under Robolectric and checks the list rows it shows as text.
 * Each test first calls home(), which logs in through AppRule and stores the activity and its
 * XListView for every helper that follows. The helpers then tap views, pick from popups or send
 * touch gestures. Most of them end in await(), which idles until the loading dialog closes, so the
 * following assertions see the list after reloading. The changes made from outside the app go
 * through QtiExamStateManager, and onAnswer counts the state answers they cause so a test can wait
 * for them.
 */
package com.jalreza.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.manager.QtiExamStateManager;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.view.XListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import customview.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Teacher home: the exercises of a day by class, start/finish and delete from a row, the update
 * check. The stand-in's data: yesterday 有理数的运算 (class 1, finished),
 * 整式的加减 (class 2, not started), 一元一次方程 (class 1, in progress) and another teacher's
 * 数轴; three days ago 实数 and 平方根 (both finished); nothing the day between; the newest build 1.1
 * (code 2) against the app's 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest {
    /**
     * Supplies login, idling until a condition holds or for a time, and screen text dumps used
     * throughout.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Set by home(); every helper reads it, so it is null until home() runs.
     */
    private MainActivity main;
    /**
     * The home list found in home(); rows(), rowView() and pullDown() all work on it.
     */
    private XListView list;

    /**
     * Each entry has the form rows() builds: title, status, then the start/finish button text when
     * that button is visible. Entries are in list order.
     */
    private static final String[] YESTERDAY = {"有理数的运算 已结束", "整式的加减 未开始 开始练习", "一元一次方程 进行中 结束练习"};
    private static final String[] THREE_DAYS_AGO = {"实数 已结束", "平方根 已结束"};
    /** ms; generous, for a busy machine */
    private static final long WAIT = 30000;
    /** the answers to start, finish and delete (124 done, 102 refused) that reached the screen */
    private int stateAnswers;

    /**
     * After login, the home screen opens on the newest day that has exercises, for all classes.
     */
    @Test
    public void homeListsTheNewestDaysExercisesWithTheirStatus() {
        home();
        assertArrayEquals(YESTERDAY, rows());
        assertEquals(day(-1), text(R.id.first_tv_calendar));
        assertEquals("全部班级", text(R.id.home_tv_grade));
    }

    @Test
    public void dayButtonsAndCalendarMoveTheDay() {
        home();
        // Back skips the empty day between, landing three days ago; forward returns to yesterday.
        tap(R.id.home_tv_back);
        assertArrayEquals(THREE_DAYS_AGO, rows());
        assertEquals(day(-3), text(R.id.first_tv_calendar));
        tap(R.id.home_tv_forward);
        assertArrayEquals(YESTERDAY, rows());
        assertEquals(day(-1), text(R.id.first_tv_calendar));

        // The calendar reaches the same day as the back button and gives the same rows.
        pickDay(-3);
        assertArrayEquals(THREE_DAYS_AGO, rows());
        assertEquals(day(-3), text(R.id.first_tv_calendar));
    }

    @Test
    public void aDayWithoutExercisesShowsTheEmptyList() {
        home();
        // Forward from yesterday reaches today even though it is empty, and the empty view shows.
        tap(R.id.home_tv_forward);   // nothing from today on
        assertArrayEquals(new String[0], rows());
        assertEquals(day(0), text(R.id.first_tv_calendar));
        assertEquals(View.VISIBLE, main.findViewById(R.id.first_lv_empty).getVisibility());
        // A day picked in the calendar is shown even when it has nothing, unlike the back button,
        // which skipped it.
        pickDay(-2);
        assertArrayEquals(new String[0], rows());
        assertEquals(day(-2), text(R.id.first_tv_calendar));
    }

    @Test
    public void loadMoreAppendsEarlierDaysAndPullToRefreshGoesBackToTheNewest() {
        home();
        // The footer loads the next earlier day with exercises and appends its rows after
        // yesterday's (3 + 2 = 5).
        main.findViewById(R.id.xlistview_footer_content).performClick();
        await();
        assertArrayEquals(concat(YESTERDAY, THREE_DAYS_AGO), rows());
        // No earlier day remains: a toast says so and the row count stays at 5.
        main.findViewById(R.id.xlistview_footer_content).performClick();
        await();
        assertEquals("到底了,别扯了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rows().length);

        // Pulling down drops the appended day and returns to the newest day.
        pullDown();
        assertArrayEquals(YESTERDAY, rows());
        assertEquals(day(-1), text(R.id.first_tv_calendar));
    }

    @Test
    public void classPickerLeavesTheOtherClassesOut() {
        home();
        // The picker offers all classes plus the two classes present; choosing 2班 leaves only its
        // row.
        List<String> classes = pickClass("2班");
        assertEquals("全部班级", classes.get(0));
        assertEquals(3, classes.size());
        assertArrayEquals(new String[]{"整式的加减 未开始 开始练习"}, rows());
        assertTrue(text(R.id.home_tv_grade).endsWith("2班"));
        assertTrue(rowView(0).<TextView>findViewById(R.id.home_tv_item_classType).getText().toString().endsWith("2班"));
        pickClass("1班");
        assertArrayEquals(new String[]{"有理数的运算 已结束", "一元一次方程 进行中 结束练习"}, rows());
        pickClass("全部班级");
        assertArrayEquals(YESTERDAY, rows());
    }

    @Test
    public void startAndFinishChangeTheRowsStatus() {
        home();
        // Row 1 is 整式的加减. untilRow is needed because the row changes only after the server's
        // answer and a reload.
        rowView(1).findViewById(R.id.home_item_tv_state).performClick();
        untilRow(1, "整式的加减 进行中 结束练习");
        assertEquals("整式的加减 进行中 结束练习", rows()[1]);
        rowView(1).findViewById(R.id.home_item_tv_state).performClick();
        untilRow(1, "整式的加减 已结束");
        assertEquals("整式的加减 已结束", rows()[1]);
        assertEquals(day(-1), text(R.id.first_tv_calendar));
    }

    @Test
    public void deleteFromTheRowsMenuRemovesTheExercise() {
        home();
        // Row 2 is 一元一次方程; its menu ends with delete.
        List<String> menu = rowMenu(2);
        assertEquals("[批阅练习, 分配练习, 查看成绩, 播放视频, 删除练习]", menu.toString());
        choose("删除练习");
        confirm();
        await();
        assertArrayEquals(new String[]{"有理数的运算 已结束", "整式的加减 未开始 开始练习"}, rows());
        // The reload shows that the server also dropped the exercise, not only the local list.
        pullDown();
        assertArrayEquals(new String[]{"有理数的运算 已结束", "整式的加减 未开始 开始练习"}, rows());
    }

    @Test
    public void changesTheServerRefusesLeaveTheListAsTheServerHasIt() {
        home();
        // Registering is needed before untilStateAnswers, or stateAnswers never changes.
        EventBus.getDefault().register(this);
        // meanwhile, elsewhere, 整式的加减 was started and 一元一次方程 deleted
        QtiExamStateManager.getInstance().resetQtiExam(3002, 1);
        QtiExamStateManager.getInstance().resetQtiExam(3001, 3);
        // The two outside changes each produce an answer. Waiting for both keeps them apart from
        // the tap below, whose answer brings the count to 3.
        untilStateAnswers(2);

        rowView(1).findViewById(R.id.home_item_tv_state).performClick();   // start: refused, already started
        untilStateAnswers(3);
        // The refused start leaves the row showing its old status.
        assertEquals("整式的加减 未开始 开始练习", rows()[1]);
        rowMenu(2);
        choose("删除练习");                                                   // delete: refused, gone
        confirm();
        await();
        // The refused delete still removes the row here.
        assertEquals(2, rows().length);

        pullDown();
        // The reload then shows the server's view: 整式的加减 started, 一元一次方程 gone.
        assertArrayEquals(new String[]{"有理数的运算 已结束", "整式的加减 进行中 结束练习"}, rows());
    }

    @Test
    public void startOffersTheNewerBuildAndDownloadsIt() throws Exception {
        home();
        // the app asks for storage before it shows the update; the user allows it
        app.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null, 15000);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the permission prompt's activity off the queue so the later check finds the
        // install intent next.
        shadowOf(main).getNextStartedActivity();   // the system's prompt
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The update dialog appears only after the permission result is delivered.
        assertTrue(app.screen(dialog.getWindow().getDecorView()).contains("发现新版本：1.1 是否下载更新？"));

        button(dialog, "确定").performClick();
        // Confirming starts the download; the install intent is started when it finishes.
        app.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 15000);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the intent points at must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/app-update.apk")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void checkUpdateOnTheLatestBuildSaysSo() {
        // The installed build's code is set to the newest build's code, 2, so no update is
        // offered. Storage is granted beforehand so no permission prompt intervenes.
        shadowOf(app.app().getPackageManager()).getInternalMutablePackageInfo(app.app().getPackageName()).versionCode = 2;
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home();
        // Lets the startup check's answer arrive, then verifies that it showed neither the update
        // dialog nor the latest-build toast.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse("当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Only the explicit check in the mine tab reports that the build is the latest.
        tap(R.id.rb_teacher_mine);
        main.findViewById(R.id.rl_check_update).performClick();
        app.idleUntil(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @After
    public void tearDown() {
        // Only tests that registered need to unregister; unregistering an unregistered subscriber
        // is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Counts the state answers; first of the subscribers, before the app's handlers recycle the message. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onAnswer(EventMessage msg) {
        // Other messages on the bus are ignored.
        if (msg.what == 124 || msg.what == 102) {
            stateAnswers++;
        }
    }

    // ---- what the user does and sees

    private void home() {
        // login returns the activity it reached, which here is MainActivity.
        main = (MainActivity) app.login("teacher", "123456");
        list = (XListView) main.findViewById(R.id.home_rl);
        // Waits for the first list load to finish before any test reads the rows.
        await();
    }

    /** Idles until the screen's loading dialog ("加载中", "正在删除") has closed. */
    private void await() {
        // Done when no dialog exists, it is hidden, or it is another dialog such as a confirm box.
        // A loading dialog is recognised by its message view's id in the screen dump.
        app.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() || !app.screen(d.getWindow().getDecorView()).contains("dialogutils_tv_msg");
        }, 15000);
        // Gives work posted as the dialog closes a short time to run before the caller reads the
        // screen.
        app.idleFor(Duration.ofMillis(100));
    }

    /** Lets the answers under way arrive (for those that change nothing on screen). */
    private void settle() {
        // Wall-clock deadline; the 5000 ms limit of idleUntil is well above the 500 ms actually
        // waited.
        long end = System.currentTimeMillis() + 500;
        app.idleUntil(() -> System.currentTimeMillis() > end, 5000);
    }

    /** Idles until the answer has come and the list reloaded after it shows `row` as row i. */
    private void untilRow(int i, String row) {
        // The length check comes first so the index stays in range while the list is empty or
        // still refilling.
        app.idleUntil(() -> rows().length > i && row.equals(rows()[i]), WAIT);
    }

    /** Idles until n answers to start, finish or delete requests have come (register this first). */
    private void untilStateAnswers(int n) {
        app.idleUntil(() -> stateAnswers >= n, WAIT);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        await();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.add rolls over month and year ends, so offset -1 on the first of a month gives the
     * last day of the previous month.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
    }

    /** The exercise rows as shown: title, status, and the start/finish button when there is one. */
    private String[] rows() {
        // XListView adds header and footer views to the adapter; they are excluded so only
        // exercise rows count.
        int n = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        String[] rows = new String[n];
        for (int i = 0; i < n; i++) {
            View row = rowView(i);
            TextView state = row.findViewById(R.id.home_item_tv_state);
            rows[i] = ((TextView) row.findViewById(R.id.home_tv_item_examName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.home_item_tv_isFinished)).getText()
                    + (state.getVisibility() == View.VISIBLE ? " " + state.getText() : "");
        }
        return rows;
    }

    /** Row i of the list as the list lays it out (the header row comes first). */
    private View rowView(int i) {
        // The header comes first, so row 0 sits at adapter position getHeaderViewsCount().
        int position = list.getHeaderViewsCount() + i;
        // Scrolling the row into view makes the list lay it out as a child.
        list.setSelection(position);
        app.idleFor(Duration.ofMillis(50));
        // getChildAt counts from the first visible position, so the position is made relative to
        // it.
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + i + " not on screen", v);
        return v;
    }

    private void pullDown() {
        // All events share down time t; the finger goes from y 0 to 400 while the list is scrolled
        // to the top, which pulls the header down and lets the refresh start on release.
        long t = SystemClock.uptimeMillis();
        list.setSelection(0);
        app.idleFor(Duration.ofMillis(50));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 400, 0));
        await();
    }

    /** Picks a day in the calendar popup, as a tap on that day reports it. */
    private void pickDay(int offset) {
        // Tapping the date label opens the calendar popup.
        tap(R.id.first_tv_calendar);
        PopupWindow pop = shadowOf(app.app()).getLatestPopupWindow();
        CalendarView calendar = pop.getContentView().findViewById(R.id.first_clv_pop);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // setDate moves the calendar but does not notify the listener. The listener is therefore
        // taken from the internal delegate by reflection and called directly, with the 0-based
        // month that Calendar.MONTH also uses.
        calendar.setDate(c.getTimeInMillis());
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        await();
    }

    /** Opens the class picker and taps the entry ending in `name`; returns the entries offered. */
    private List<String> pickClass(String name) {
        tap(R.id.home_tv_grade);
        ListView lv = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.first_classtype_pop_lv);
        List<String> titles = new ArrayList<>();
        // Stays -1 when nothing matches. If several entries match, the last one wins; 全部班级 ends
        // with neither class name.
        int chosen = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            titles.add((String) lv.getAdapter().getItem(i));
            if (titles.get(i).endsWith(name)) {
                chosen = i;
            }
        }
        // getView builds the item view passed along with the click, as a real tap would supply.
        lv.performItemClick(lv.getAdapter().getView(chosen, null, lv), chosen, chosen);
        await();
        return titles;
    }

    /** Taps the row's "more" icon; returns the popup menu's entries. */
    private List<String> rowMenu(int i) {
        // Opens the row's popup menu, which choose() then reads as the latest popup.
        rowView(i).findViewById(R.id.more_root).performClick();
        ListView lv = shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.home_pager_pop_list);
        List<String> items = new ArrayList<>();
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            // A fresh item view is built for each entry just to read its label.
            View item = lv.getAdapter().getView(k, null, lv);
            items.add(((TextView) item.findViewById(R.id.home_pop_item_tv)).getText().toString());
        }
        return items;
    }

    /**
     * Works on the latest popup, so rowMenu must have opened it. Throws when no entry has the
     * exact text.
     */
    private void choose(String entry) {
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

    /** Taps "sure" in the confirm dialog. */
    private static void confirm() {
        // Assumes the confirm dialog is the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rxdialogsurecancel_tv_sure).performClick();
    }

    private static View button(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText collects the views whose text contains the given text; the first is
        // returned, and an empty result throws.
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Copies a, then b after it; for example 3 and 2 rows give a 5-row array in that order.
     */
    private static String[] concat(String[] a, String[] b) {
        String[] r = new String[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
