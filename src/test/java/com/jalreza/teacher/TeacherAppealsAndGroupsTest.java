/*
 * Robolectric tests log in as teacher or teacher2 and drive the appeal list, the class management
 * list and the screen that adds or edits a marking group. They check the screen text and, for
 * groups, the records in the server data that AppRule exposes. complaints() reaches the appeal
 * screen through MessageActivity, and addGroup() opens AddExamGroupActivity with the extras it
 * reads, built from classStudents() and group(). item() lays out a RecyclerView before reading a
 * row, which also lets the group icon test use an adapter attached to no screen. Every wait shares
 * the WAIT limit, and the appeal tests count ListView rows with AppRule.rows.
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
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.jalreza.standin.GroupCommands.Group;
import com.jalreza.teacher.common.model.ClassStudentReqInfo;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.common.model.ExamGroupInfo;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.activity.AddExamGroupActivity;
import com.jalreza.teacher.ui.activity.ChoiceExamGroupActivity;
import com.jalreza.teacher.ui.activity.ClassManagementActivity;
import com.jalreza.teacher.ui.activity.ComplaintHandlingActivity;
import com.jalreza.teacher.ui.activity.ExamDetailActivity;
import com.jalreza.teacher.ui.activity.MessageActivity;
import com.jalreza.teacher.ui.adapter.GroupIconAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Appeals, class management, marking groups. */
@RunWith(RobolectricTestRunner.class)
public class TeacherAppealsAndGroupsTest {
    /** ms; generous, for a busy machine */
    private static final long WAIT = 30000;
    /**
     * Row titles as the list shows them: the exercise name, six spaces, then the question number.
     */
    private static final String SCORE_APPEAL = "课后练习有理数的运算      第1题";
    private static final String RIGHT_WRONG_APPEAL = "课后练习平方根      第1题";

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void appealsAreAgreedOrRefusedAndMoveToTheFinishedTab() {
        ComplaintHandlingActivity screen = complaints("teacher");
        ListView list = (ListView) screen.findViewById(R.id.xlv_comlaint_handing);
        // Teacher's two pending appeals are the score appeal first and the right-or-wrong appeal
        // second.
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).size() == 2, WAIT);
        assertEquals(Arrays.asList(SCORE_APPEAL, RIGHT_WRONG_APPEAL), rows(list, R.id.tv_exercise_name));
        // The pattern accepts any date at 19:30, so the test does not depend on the day it runs.
        assertTrue(app.screen(row(list, 1)).matches("tv_appeal_name: 赵芳\ntv_appeal_time: \\d{4}-\\d\\d-\\d\\d 19:30\n"
                + "tv_exercise_name: 课后练习平方根      第1题\ntv__appeal_reason: 申诉理由：7 的平方是 49，我觉得答案没有错。\n"
                + "tv_appeal_agree: 同意\ntv_appeal_refuse: 拒绝\n"));

        // Agreeing removes the row from the pending list once the answer arrives, leaving only the
        // score appeal.
        row(list, 1).findViewById(R.id.tv_appeal_agree).performClick();
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).equals(Arrays.asList(SCORE_APPEAL)), WAIT);
        assertEquals("提交成功...", ShadowToast.getTextOfLatestToast());

        // Refusing first opens a dialog for a reason, and only its submit sends the refusal.
        row(list, 0).findViewById(R.id.tv_appeal_refuse).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_refusal_reasons)).setText("最后一步符号错了，结果不对，按步骤已给 6 分。");
        reason.findViewById(R.id.reasonsforrefusaldialog_submit).performClick();
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).isEmpty(), WAIT);
        // With the list empty, the empty image shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_appeal_empty).getVisibility());

        RadioButton finished = (RadioButton) screen.findViewById(R.id.rb_comlaint_handing_finished);
        finished.setPressed(true);
        finished.performClick();
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).size() == 3, WAIT);
        // The finished tab lists the two appeals just handled plus one answered earlier, with
        // matching results: the score appeal refused, the other two agreed.
        assertEquals(Arrays.asList(SCORE_APPEAL, RIGHT_WRONG_APPEAL, "课后练习平方根      第2题"), rows(list, R.id.tv_exercise_name));
        assertEquals(Arrays.asList("已拒绝", "已同意", "已同意"), rows(list, R.id.tv_appeal_result));

        // the exam name shows the question
        row(list, 1).findViewById(R.id.tv_exercise_name).performClick();
        ExamDetailActivity detail = app.next(screen);
        assertTrue(app.screen(detail).contains("tv_exam_tittle: 课后练习平方根"));
        // The question page loads in the WebView from a fixed prefix plus a query that carries the
        // ids shown.
        assertEquals(SocketConstants.REQ_ONE_QUESTION_DITAIL + "questionPreview/?customerId=1001&questionId=5008&scId=1&examId=3004&paperId=4004",
                shadowOf((WebView) detail.findViewById(R.id.wv_examdetail)).getLastLoadedUrl());
    }

    @Test
    public void classManagementListsItsStudentsAndResetShowsTheRow() {
        Activity main = mine("teacher");
        main.findViewById(R.id.rl_class_manager).performClick();
        ClassManagementActivity screen = app.next(main);
        ListView list = (ListView) screen.findViewById(R.id.lv_students);
        assertEquals(Arrays.asList("王小虎", "李逍遥", "赵灵儿", "林月如", "唐钰", "莫一兮", "殷若拙", "石杰人", "阿奴", "林忆如"),
                rows(list, R.id.tv_item_student_info_name));
        assertEquals("tv_item_student_number: 3\ntv_item_student_info_name: 赵灵儿\ntv_item_student_info_number: 14578453\n"
                + "iv_item_resetting: 重置\n", app.screen(row(list, 2)));
        row(list, 2).findViewById(R.id.iv_item_resetting).performClick();
        // Reset shows a toast with the row's number, 3 for the third row, the same value as its
        // tv_item_student_number.
        assertEquals("3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupIsMadeFromTheChosenStudents() {
        Activity main = app.login("teacher", "123456");
        AddExamGroupActivity add = addGroup(main, null, classStudents());
        RecyclerView members = (RecyclerView) add.findViewById(R.id.examgroup_rl);
        // A new group starts with no members.
        assertEquals(0, members.getAdapter().getItemCount());

        add.findViewById(R.id.examgroup_rl_add).performClick();
        ChoiceExamGroupActivity choice = app.next(add);
        RecyclerView students = (RecyclerView) choice.findViewById(R.id.choiceexam_rlv);
        // The choice screen lists the students from the extra, each headed by the letter of their
        // name's pinyin: 李明 under L.
        assertEquals("contacts_tv_letter: L\ncontacts_tv_name: 李明\ncontacts_chx_isCex: [ ] \n", app.screen(item(students, 0)));
        item(students, 0).findViewById(R.id.contacts_chx_isCex).performClick();
        item(students, 1).findViewById(R.id.contacts_chx_isCex).performClick();
        shadowOf(choice).clickMenuItem(R.id.action_item1);
        // Robolectric does not deliver the choice screen's result, so it is handed back by hand;
        // closeFinished then drops the finished choice screen.
        shadowOf(add).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        app.closeFinished();
        assertEquals("examgroup_tv_letter: L\nexamgroup_tv_name: 李明\n", app.screen(item(members, 0)));
        assertEquals("examgroup_tv_letter: Z\nexamgroup_tv_name: 赵芳\n", app.screen(item(members, 1)));

        ((EditText) add.findViewById(R.id.choiceexam_et_groupname)).setText(" 第三 组");
        shadowOf(add).clickMenuItem(R.id.action_item1);
        app.idleUntil(add::isFinishing, WAIT);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The add screen finishes with result code 500.
        assertEquals(500, shadowOf(add).getResultCode());
        // The new group is the last in the server's group list; it carries teacher id 1001, the
        // year and class from the extras, and both picked students.
        Group made = app.server().data().groups.get(app.server().data().groups.size() - 1);
        assertEquals("第三组 1001 2025 1班 [2001, 2002]", made.groupName + " " + made.teacherId + " " + made.year + " "
                + made.classType + " " + made.studentIds);
    }

    @Test
    public void groupIsRenamedAndDeletedAndAGoneGroupCannotBe() {
        Activity main = app.login("teacher", "123456");
        List<ContactsInfo> contacts = classStudents();
        // Marking 赵芳 as selected in the contacts makes her the only member on the edit screen.
        contacts.get(1).setSelector(true);
        // Editing passes group 7002, whose name then fills the name field.
        AddExamGroupActivity edit = addGroup(main, group("7002", "第二组", 1), contacts);
        assertEquals("第二组", ((EditText) edit.findViewById(R.id.choiceexam_et_groupname)).getText().toString());
        assertEquals("examgroup_tv_letter: Z\nexamgroup_tv_name: 赵芳\n",
                app.screen(item((RecyclerView) edit.findViewById(R.id.examgroup_rl), 0)));
        ((EditText) edit.findViewById(R.id.choiceexam_et_groupname)).setText("互批二组");
        shadowOf(edit).clickMenuItem(R.id.action_item1);
        app.idleUntil(edit::isFinishing, WAIT);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Group renamed = app.server().data().groups.stream().filter(g -> g.groupId == 7002).findFirst().get();
        // The rename keeps id 7002 and its one member, student 2002.
        assertEquals("7002 互批二组 [2002]", renamed.groupId + " " + renamed.groupName + " " + renamed.studentIds);
        app.closeFinished();

        // the group icons (GroupIconAdapter, which no screen holds yet) with one group another device deleted
        RecyclerView icons = new RecyclerView(main);
        icons.setLayoutManager(new LinearLayoutManager(main));
        GroupIconAdapter adapter = new GroupIconAdapter(main, new ArrayList<>(Arrays.asList(
                group("7001", "第一组", 2), group("7002", "互批二组", 1), group("7009", "旧小组", 1))));
        icons.setAdapter(adapter);
        // Each icon shows the group name, a delete image and a checkbox that starts ticked.
        assertEquals("groudIcon_tv_groupname: 第一组\ngroudIcon_iv_delete: <删除>\ngroudIcon_cex_iselector: [x] \n", app.screen(item(icons, 0)));

        // Deleting 第一组 succeeds and the list shifts, so 互批二组 moves to the first row.
        item(icons, 0).findViewById(R.id.groudIcon_iv_delete).performClick();
        app.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals("groudIcon_tv_groupname: 互批二组\ngroudIcon_iv_delete: <删除>\ngroudIcon_cex_iselector: [x] \n", app.screen(item(icons, 0)));

        // Row 1 is now 旧小组 (7009), which the server data lacks.
        item(icons, 1).findViewById(R.id.groudIcon_cex_iselector).performClick();
        item(icons, 1).findViewById(R.id.groudIcon_iv_delete).performClick();
        app.idleUntil(() -> "小组不存在".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // The answer is 小组不存在, and the adapter ends with one row, 互批二组.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void groupNeedsANameAndMembers() {
        Activity main = app.login("teacher", "123456");
        AddExamGroupActivity add = addGroup(main, null, classStudents());
        // Save checks the name before the members: with neither it shows only the name toast, with
        // a name it shows the member toast, and the screen stays open both times.
        shadowOf(add).clickMenuItem(R.id.action_item1);
        app.idleUntil(() -> "请输入小组名称".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        ((EditText) add.findViewById(R.id.choiceexam_et_groupname)).setText("第四组");
        shadowOf(add).clickMenuItem(R.id.action_item1);
        app.idleUntil(() -> "请选择小组成员".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertFalse(add.isFinishing());
    }

    @Test
    public void anAppealAnsweredMeanwhileIsRefusedByTheServer() {
        ComplaintHandlingActivity screen = complaints("teacher");
        ListView list = (ListView) screen.findViewById(R.id.xlv_comlaint_handing);
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).size() == 2, WAIT);
        // The row view is kept so it can be tapped again after the list reloads and no longer
        // shows that appeal.
        View stale = row(list, 1);
        stale.findViewById(R.id.tv_appeal_agree).performClick();
        app.idleUntil(() -> rows(list, R.id.tv_exercise_name).size() == 1, WAIT);
        // a second tap on the row as it was drawn before the list came back
        app.idleFor(Duration.ofSeconds(2));
        stale.findViewById(R.id.tv_appeal_agree).performClick();
        // The second agree is for an appeal already answered; it is answered with 数据错误, and the
        // list keeps only the score appeal.
        app.idleUntil(() -> "数据错误".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(Arrays.asList(SCORE_APPEAL), rows(list, R.id.tv_exercise_name));
    }

    @Test
    public void teacherWithoutAppealsSeesTheEmptyImage() {
        ComplaintHandlingActivity screen = complaints("teacher2");
        // Also waits for the loading dialog to close, so the empty image is not read mid-load;
        // getLatestDialog is expected to return a dialog here.
        app.idleUntil(() -> screen.findViewById(R.id.iv_appeal_empty).getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing(), WAIT);
        assertEquals(0, rows((ListView) screen.findViewById(R.id.xlv_comlaint_handing), R.id.tv_exercise_name).size());
    }

    /** Logs in and opens the Mine tab. */
    private Activity mine(String user) {
        Activity main = app.login(user, "123456");
        main.findViewById(R.id.rb_teacher_mine).performClick();
        // The Mine tab's views exist only after the tab loads, so a non-null rl_message shows it
        // is there.
        app.idleUntil(() -> main.findViewById(R.id.rl_message) != null, WAIT);
        return main;
    }

    /** The Mine tab's message row is hidden: opens MessageActivity as the row does, then its appeal entry. */
    private ComplaintHandlingActivity complaints(String user) {
        Activity main = mine(user);
        // The message row is hidden, so the test starts MessageActivity itself, the way the row
        // would.
        assertEquals(View.GONE, main.findViewById(R.id.rl_message).getVisibility());
        main.startActivity(new Intent().setClass(main, MessageActivity.class));
        MessageActivity message = app.next(main);
        message.findViewById(R.id.ll_appeal_message).performClick();
        return app.next(message);
    }

    /** Nothing starts AddExamGroupActivity: opens it with the extras its code reads (class, its students, the group to edit). */
    private AddExamGroupActivity addGroup(Activity from, ExamGroupInfo group, List<ContactsInfo> students) {
        // Class 1班 of 2025, the class whose students classStudents() builds.
        ClassStudentReqInfo classInfo = new ClassStudentReqInfo();
        classInfo.setYear("2025");
        classInfo.setClassType("1班");
        Intent intent = new Intent(from, AddExamGroupActivity.class)
                .putExtra("MCHANGEGROUPREQ", classInfo)
                .putExtra("CONTACTS_EXAM_GROUP", new ArrayList<>(students));
        // Without a group the screen makes a new one; with one it edits that group.
        if (group != null) {
            intent.putExtra("GROUPINFO", group);
        }
        from.startActivity(intent);
        return app.next(from);
    }

    /** Class 1班's students as the class list gives them (CommonUtils.classDta2Contacts), sorted by pinyin. */
    private List<ContactsInfo> classStudents() {
        List<ContactsInfo> list = new ArrayList<>();
        // Two students, 2001 李明 and 2002 赵芳, each with an empty portrait and unselected; in pinyin
        // order L comes before Z.
        for (String[] s : new String[][]{{"2001", "李明"}, {"2002", "赵芳"}}) {
            ContactsInfo c = new ContactsInfo();
            c.setStudentId(s[0]);
            c.setName(s[1]);
            c.setPortrait("");
            c.setSelector(false);
            list.add(c);
        }
        return list;
    }

    /** A group as a group list would hold it (ExamGroupInfo has no setters). */
    private static ExamGroupInfo group(String id, String name, int members) {
        // A map is written as JSON and read back with Gson, so fields are set without setters;
        // stuInfo holds one map per member, so members = 2 gives two entries.
        Map<String, Object> json = new HashMap<>();
        json.put("groupId", id);
        json.put("groupName", name);
        json.put("stuInfo", Collections.nCopies(members, Collections.singletonMap("portrait", "")));
        return new Gson().fromJson(new Gson().toJson(json), ExamGroupInfo.class);
    }

    /** Item i of a RecyclerView, laid out (a list on no screen is laid out here). */
    private View item(RecyclerView rv, int i) {
        // A short idle lets pending layout run; if layout is still requested or the holder for i
        // is missing, the view is measured at exactly 1080 × 1920 and laid out at that size, so
        // the holder exists before it is read.
        app.idleFor(Duration.ofMillis(10));
        if (rv.isLayoutRequested() || rv.findViewHolderForAdapterPosition(i) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
