/*
 * Robolectric tests log in as teacher3, open the "more" menu of an exercise row on the home list
 * and walk through peer-marking assignment: pick students on the contacts screen, choose a
 * deadline and a message, then read the progress screen. home() sets the shared fields main and
 * list, which rowMenu(), choose() and progress() use later, so each test calls it first. rowMenu()
 * must run before choose(), because choose() reads the popup menu that rowMenu() opened. save()
 * hands activity results between screens over by hand, and waits go through await(), toast() and
 * the AppRule idle helpers.
 */
package com.jalreza.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.teacher.ui.activity.ChoosePeoActivity;
import com.jalreza.teacher.ui.activity.ContactsActivity;
import com.jalreza.teacher.ui.activity.LookExamInfoActivity;
import com.jalreza.teacher.ui.pickerview.WheelView;
import com.jalreza.util.MUtil;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Assigning peer marking, peer-marking progress (teacher3's class 3: 孙悦, 陈静, 周凯). */
@RunWith(RobolectricTestRunner.class)
public class PeerMarkingAssignTest {
    @Rule
    public AppRule app = new AppRule();
    /**
     * Set by home(); the home screen from which the menu entries start the next activity.
     */
    private Activity main;
    /**
     * The home exercise list, also set by home(); rowMenu() walks its data rows.
     */
    private ListView list;

    @Test
    public void teacherAssignsPeerMarkingThenSeesItsProgress() {
        home();
        // An unassigned exercise offers "分配练习" as its second entry; after a successful assignment
        // the same slot holds "互批进度".
        assertEquals(Arrays.asList("批阅练习", "分配练习", "查看成绩", "删除练习"), rowMenu("古诗词默写"));
        choose("分配练习");
        ChoosePeoActivity choose = app.next(main);
        // The message counter shows typed characters over the limit of 80, none yet.
        assertTrue(app.screen(choose).contains("choose_et_count: 0/80"));

        ContactsActivity contacts = contacts(choose);
        // the class's students, sorted by the pinyin of their names, a letter above each group
        assertEquals("contacts_tv_letter: C\ncontacts_tv_name: 陈静\ncontacts_chx_isCex: [ ] \n"
                + "contacts_tv_letter: S\ncontacts_tv_name: 孙悦\ncontacts_chx_isCex: [ ] \n"
                + "contacts_tv_letter: Z\ncontacts_tv_name: 周凯\ncontacts_chx_isCex: [ ] \n", app.screen(students(contacts)));
        // The touch goes through the index bar's own touch handling; afterwards the screen text
        // must still hold the Z heading.
        touchLetter(contacts, "Z");
        assertTrue(app.screen(contacts).contains("contacts_tv_letter: Z\n"));
        // Rows 0 and 2 of the sorted list are 陈静 and 周凯, so two students are chosen and 孙悦 is left
        // out.
        pick(contacts, 0);
        pick(contacts, 2);
        save(choose, contacts);
        // The count row appears only after a choice comes back; the last test asserts it is absent
        // when none did.
        assertTrue(app.screen(choose).contains("choose_tv_count: 2\n"));

        Calendar due = deadline(choose, 1);
        assertTrue(app.screen(choose).contains("choose_tv_chandler: " + new SimpleDateFormat("MM月dd日HH:mm").format(due.getTime())));
        ((EditText) choose.findViewById(R.id.choose_et_mgs)).setText("周五前完成互批");
        // "周五前完成互批" is seven characters, so the counter reads 7/80.
        assertTrue(app.screen(choose).contains("choose_et_count: 7/80"));
        choose.findViewById(R.id.choose_btn_sure).performClick();
        // Sure finishes the screen once the assignment is accepted, and the toast is read only
        // after that.
        app.idleUntil(choose::isFinishing, 15000);
        assertEquals("分配任务成功", toast());

        // the home list reloads: the exercise now offers its progress instead of the assignment
        await();
        assertEquals(Arrays.asList("批阅练习", "互批进度", "查看成绩", "删除练习"), rowMenu("古诗词默写"));
        choose("互批进度");
        LookExamInfoActivity look = progress();
        assertEquals(classText(), text(look, R.id.look_tv_classtype));
        // The progress screen formats the same deadline differently, with a weekday: MM/dd E
        // HH:mm.
        assertEquals(new SimpleDateFormat("MM/dd E HH:mm").format(due.getTime()), text(look, R.id.look_tv_endData));
        // Headings come first with their counts; "已完成" has no one under it, and "未完成" has exactly
        // the two picked students in list order.
        assertEquals(Arrays.asList("已完成      0人", "未完成      2人", "陈静", "周凯"), progressRows(look));
    }

    @Test
    public void progressCountsThePeerMarksSaved() {
        home();
        // 文言文翻译 is already assigned in the data, so its menu already offers progress.
        assertEquals(Arrays.asList("批阅练习", "互批进度", "查看成绩", "删除练习"), rowMenu("文言文翻译"));
        choose("互批进度");
        LookExamInfoActivity look = progress();
        // of the four sheets each was given 孙悦 marked all, 陈静 one, 周凯 none; due in two days at 18:00
        assertEquals(Arrays.asList("已完成      1人", "孙悦", "未完成      2人", "陈静", "周凯"), progressRows(look));
        // The expected deadline is rebuilt from today as two days ahead at 18:00; seconds stay as
        // they are because the format stops at minutes.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 2);
        due.set(Calendar.HOUR_OF_DAY, 18);
        due.set(Calendar.MINUTE, 0);
        assertEquals(classText(), text(look, R.id.look_tv_classtype));
        assertEquals(new SimpleDateFormat("MM/dd E HH:mm").format(due.getTime()), text(look, R.id.look_tv_endData));
    }

    @Test
    public void deadlineMustBeLaterThanNow() {
        home();
        rowMenu("古诗词默写");
        choose("分配练习");
        ChoosePeoActivity choose = app.next(main);
        // Keeps the deadline text shown before any pick, to prove that a rejected pick leaves it
        // unchanged.
        String shown = text(choose, R.id.choose_tv_chandler);
        ContactsActivity contacts = contacts(choose);
        pick(contacts, 1);
        save(choose, contacts);

        // Turning the hour wheel back one hour picks a past time, which is refused with a toast.
        deadline(choose, -1);
        assertEquals("截止日期必须大于当前时间", toast());
        assertEquals(shown, text(choose, R.id.choose_tv_chandler));
        // With no valid deadline stored, Sure is refused with "请选择结束时间" and the screen stays open,
        // even though a student was picked.
        choose.findViewById(R.id.choose_btn_sure).performClick();
        app.idleFor(Duration.ofSeconds(1));
        assertEquals("请选择结束时间", toast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void atLeastOneStudentMustBePicked() {
        home();
        rowMenu("古诗词默写");
        choose("分配练习");
        ChoosePeoActivity choose = app.next(main);
        ContactsActivity contacts = contacts(choose);
        // Tapping the confirm item with nothing ticked is refused, and the contacts screen stays
        // open.
        shadowOf(contacts).clickMenuItem(R.id.action_item1);
        assertEquals("请选择批改人", toast());
        assertFalse(contacts.isFinishing());

        // back without a choice; a valid deadline alone is not enough
        contacts.onBackPressed();
        deadline(choose, 1);
        choose.findViewById(R.id.choose_btn_sure).performClick();
        app.idleFor(Duration.ofSeconds(1));
        assertEquals("请选择批改人", toast());
        assertFalse(choose.isFinishing());
        assertFalse(app.screen(choose).contains("choose_tv_count"));
    }

    // ---- what the user does and sees

    private void home() {
        main = app.login("teacher3", "123456");
        list = (ListView) main.findViewById(R.id.home_rl);
        // The list has data once its adapter holds more rows than headers plus footers; for
        // example, one header and one footer need a count of at least 3.
        app.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 20000);
        await();
    }

    /** Idles until the loading dialog ("加载中") is closed. */
    private void await() {
        app.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The wait ends when there is no dialog, the dialog is hidden, or it lacks the loading
            // message view; the extra 100 ms lets work posted after the close run.
            return d == null || !d.isShowing() || !app.screen(d.getWindow().getDecorView()).contains("dialogutils_tv_msg");
        }, 15000);
        app.idleFor(Duration.ofMillis(100));
    }

    /** The last toast, once the app's posted show has run. */
    private String toast() {
        // A toast appears through a posted call, so the helper idles briefly before reading the
        // latest text.
        app.idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The class as the home row shows it: grade and class. */
    private static String classText() {
        // Built with the app's own grade helper for 初中 and 2025, so the expected text follows that
        // helper's output.
        return MUtil.getGradeNameByScTypeAndYear("初中", "2025", true) + "3班";
    }

    /** Taps the "more" icon of the exercise's row; returns the popup menu's entries. */
    private List<String> rowMenu(String title) {
        // Walks adapter positions between headers and footers; setSelection brings each position
        // into view so that getChildAt, indexed from the first visible position, returns its row.
        // For example, with first visible 3, position 5 is child 2.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            list.setSelection(i);
            app.idleFor(Duration.ofMillis(50));
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (title.equals(((TextView) row.findViewById(R.id.home_tv_item_examName)).getText().toString())) {
                // The more button opens a popup whose ListView holds the menu; each entry is read
                // by building its view from the adapter, not from laid-out children.
                row.findViewById(R.id.more_root).performClick();
                List<String> items = new ArrayList<>();
                ListView lv = popupMenu();
                for (int k = 0; k < lv.getAdapter().getCount(); k++) {
                    items.add(((TextView) lv.getAdapter().getView(k, null, lv).findViewById(R.id.home_pop_item_tv)).getText().toString());
                }
                return items;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private ListView popupMenu() {
        return shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.home_pager_pop_list);
    }

    private void choose(String entry) {
        ListView lv = popupMenu();
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            View item = lv.getAdapter().getView(k, null, lv);
            if (entry.equals(((TextView) item.findViewById(R.id.home_pop_item_tv)).getText().toString())) {
                // Position and id are both k, and the click goes through the list's item listener
                // as a tap would.
                lv.performItemClick(item, k, k);
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    /** Taps "批改人" and waits for the class's students. */
    private ContactsActivity contacts(ChoosePeoActivity choose) {
        choose.findViewById(R.id.choose_peo_rl_constants).performClick();
        ContactsActivity contacts = app.next(choose);
        // Waits until the class's students have arrived and filled the list.
        app.idleUntil(() -> students(contacts).getAdapter().getItemCount() > 0, 15000);
        app.idleFor(Duration.ofMillis(100));
        return contacts;
    }

    private static RecyclerView students(ContactsActivity contacts) {
        return (RecyclerView) contacts.findViewById(R.id.contacts_rlv);
    }

    private void pick(ContactsActivity contacts, int row) {
        // getChildAt indexes laid-out children, which match list rows only while every row is
        // shown, as with three students here.
        students(contacts).getChildAt(row).findViewById(R.id.contacts_chx_isCex).performClick();
    }

    /** Touches the index bar on a letter. */
    private void touchLetter(ContactsActivity contacts, String letter) {
        View bar = contacts.findViewById(R.id.contacts_quickIndexBar);
        // The bar's height is split into 27 equal slots and the touch lands mid-slot. For example,
        // a bar 540 px high gives 20 px slots, so Z, at index 25, is touched at y = 25.5 × 20 =
        // 510.
        float y = (letter.charAt(0) - 'A' + 0.5f) * bar.getHeight() / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    /** Taps "确定" on the contacts screen; Android hands its result back to the assignment screen. */
    private void save(ChoosePeoActivity choose, ContactsActivity contacts) {
        shadowOf(contacts).clickMenuItem(R.id.action_item1);
        // The contacts screen finishes with its result set; Robolectric does not deliver it on its
        // own, so receiveResult passes the request intent, result code and data to the assignment
        // screen.
        assertTrue(contacts.isFinishing());
        shadowOf(choose).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        app.idleFor(Duration.ofMillis(100));
    }

    /**
     * Opens the time picker (it starts at the current minute), turns the hour wheel by `hours`
     * and taps "确定"; returns the time picked.
     */
    private Calendar deadline(ChoosePeoActivity choose, int hours) {
        // The expected time is computed before the picker opens: now with seconds and milliseconds
        // cleared, moved by hours; a negative value gives a past time.
        Calendar due = Calendar.getInstance();
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        due.add(Calendar.HOUR_OF_DAY, hours);
        choose.findViewById(R.id.choose_peo_rl_calendar).performClick();
        WheelView hour = (WheelView) choose.findViewById(R.id.timepickerview_hour);
        // The hour wheel moves by the same offset from the item it starts on, so the picked time
        // and the expected time agree.
        hour.setCurrentItem(hour.getCurrentItem() + hours);
        choose.findViewById(R.id.timepickerview_btn_submit).performClick();
        return due;
    }

    /** Waits for the progress screen's answer. */
    private LookExamInfoActivity progress() {
        LookExamInfoActivity look = app.next(main);
        RecyclerView rv = (RecyclerView) look.findViewById(R.id.look_exam_rl);
        app.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 15000);
        app.idleFor(Duration.ofMillis(100));
        return look;
    }

    /** The progress grid as shown: the two headings with their counts, each followed by its students. */
    private static List<String> progressRows(LookExamInfoActivity look) {
        RecyclerView rv = (RecyclerView) look.findViewById(R.id.look_exam_rl);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Heading rows carry look_rl_item_count and student rows carry task_item_tv; only
            // laid-out children are read.
            TextView t = v.findViewById(R.id.look_rl_item_count) != null ? v.findViewById(R.id.look_rl_item_count) : v.findViewById(R.id.task_item_tv);
            rows.add(t.getText().toString());
        }
        return rows;
    }
}
