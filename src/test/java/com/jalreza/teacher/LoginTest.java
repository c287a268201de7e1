/*
 * Robolectric tests drive the login screen through AppRule, log users in and read each screen back
 * as text lines of the form "id: text". leave() closes every screen and waits until the database
 * has no current user, so a test can log in a second account straight after the first.
 * openDropDown() taps the account arrow and returns the popup's content as text. The drop-down
 * test needs its two earlier logins, because those logins saved the accounts it then lists,
 * deletes and reloads.
 */
package com.jalreza.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.ui.activity.LoginActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.util.MConstants;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the launcher: the role decides the home screen; the saved-account drop-down. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppRule app = new AppRule();

    /** The user leaves the app (auto-login off): its screens close and the user is no longer current. */
    private void leave() {
        app.closeAll();
        // Without this wait the next login could start while the previous user is still current;
        // 15000 is the limit in milliseconds.
        app.idleUntil(() -> DBManager.instance().queryCurrentUser() == null, 15000);
    }

    @Test
    public void teacherAndStudentReachTheirHomeScreens() {
        Activity teacher = app.login("teacher", "123456");
        // The role decides the class of the home screen: the teacher lands on MainActivity, and
        // student1 below lands on MainActivityStu.
        assertTrue(teacher instanceof MainActivity);
        String screen = app.screen(teacher);
        // In the screen text a checked radio button shows "[x]" and an unchecked one shows "[ ] ",
        // so only the exercise tab is selected at the start.
        assertThat(screen, containsString("rb_teacher_exercise: [x] 练习"));
        assertThat(screen, containsString("rb_teacher_vedio: [ ] 视频"));
        assertThat(screen, containsString("rb_teacher_collection: [ ] 收藏"));
        assertThat(screen, containsString("rb_teacher_mine: [ ] 我的"));
        assertThat(screen, containsString("home_tv_grade: 全部班级"));
        leave();

        Activity student = app.login("student1", "123456");
        assertTrue(student instanceof MainActivityStu);
        screen = app.screen(student);
        assertThat(screen, containsString("rb_stu_main_exercise: [x] 练习"));
        assertThat(screen, containsString("rb_stu_main_wrong_topic: [ ] 错题本"));
        assertThat(screen, containsString("rb_stu_main_mine: [ ] 我的"));
        // The student screen must hold no teacher view at all, not just a different selection.
        assertThat(screen, not(containsString("rb_teacher")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = app.launch();
        // the button is off while a field is empty
        assertThat(app.screen(login), containsString("tv_login: 登录 (disabled)"));
        EditText name = login.findViewById(R.id.et_userName);
        EditText password = login.findViewById(R.id.et_passWord);
        View button = login.findViewById(R.id.tv_login);
        name.setText("teacher");
        // The button follows both fields: a name alone keeps it off, name plus password turns it
        // on, and clearing the name turns it off again.
        assertFalse(button.isEnabled());
        password.setText("654321");
        assertTrue(button.isEnabled());
        name.setText("");
        assertFalse(button.isEnabled());

        app.tapLogin(login, "teacher", "654321");
        app.idleUntil(() -> ShadowToast.getLatestToast() != null, 15000);
        // The toast is the password error constant followed by a fixed suffix, shown after the
        // login answer arrives.
        assertEquals(MConstants.ERR_MSG_OF_PASSWORD_ERROR + ",请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No activity was started and the login screen is not finishing, so the user stays on it
        // with the name still filled in.
        assertNull(shadowOf(app.app()).getNextStartedActivity());
        assertThat(app.screen(login), containsString("et_userName: teacher"));
    }

    @Test
    public void dropDownListsSavedAccountsAndDeletesOne() {
        app.login("teacher", "123456");
        leave();
        app.login("student1", "123456");
        leave();

        LoginActivity login = app.launch();
        // The arrow is an image, and the screen text shows it by its description in angle
        // brackets.
        assertThat(app.screen(login), containsString("iv_login_pull_down: <选择账号>"));
        String options = openDropDown(login);
        // Each saved account gives a name row and a delete row, in the order the accounts logged
        // in: teacher first, then student1.
        assertEquals("options_item_name: teacher\noptions_item_delete: <删除账号>\n"
                + "options_item_name: student1\noptions_item_delete: <删除账号>\n", options);

        PopupWindow popup = shadowOf(app.app()).getLatestPopupWindow();
        // findViewById returns the first match, so this deletes the teacher entry, and the popup
        // then closes.
        popup.getContentView().findViewById(R.id.options_item_delete).performClick();
        app.idleFor(Duration.ofMillis(500));
        assertFalse(popup.isShowing());
        assertEquals("options_item_name: student1\noptions_item_delete: <删除账号>\n", openDropDown(login));

        // a tap on a name fills both fields
        shadowOf(app.app()).getLatestPopupWindow().getContentView().findViewById(R.id.options_item_name).performClick();
        // The password field shows masked text: six bullets for the six characters of "123456".
        assertThat(app.screen(login), containsString("et_userName: student1\n"));
        assertThat(app.screen(login), containsString("et_passWord: ••••••\n"));

        // gone for good: the next start lists only the other account
        app.closeAll();
        login = app.launch();
        assertEquals("options_item_name: student1\noptions_item_delete: <删除账号>\n", openDropDown(login));
    }

    /**
     * Taps the arrow, idles half a second for the popup, asserts that it shows and returns its
     * content as screen text; callers fetch the same popup again from the shadow application.
     */
    private String openDropDown(LoginActivity login) {
        login.findViewById(R.id.iv_login_pull_down).performClick();
        app.idleFor(Duration.ofMillis(500));
        PopupWindow popup = shadowOf(app.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return app.screen(popup.getContentView());
    }
}
