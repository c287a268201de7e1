/*
 * Tests account handling under Robolectric: auto-login on a later start, the stored accounts list,
 * adding and switching accounts, signing out, changing the password with its local checks, and the
 * teacher and student profiles with a new portrait. Before each test the instance registers on the
 * default EventBus, so onLogin records every LoginEntity the app posts. Tests compare the list
 * size before and after an action to tell whether a login answer arrived. Screens are opened by
 * tapping and fetched with app.next, and waits go through idleUntil, mostly with the WAIT limit.
 * leave() and settle() decide when a stored login is cleared and when pending answers have
 * arrived.
 */
package com.jalreza.teacher;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.ui.activity.AccountManActivity;
import com.jalreza.teacher.ui.activity.AddUserActivity;
import com.jalreza.teacher.ui.activity.BaseInformationActivity;
import com.jalreza.teacher.ui.activity.LoginActivity;
import com.jalreza.teacher.ui.activity.MainActivity;
import com.jalreza.teacher.ui.activity.PassWordSettingActivity;
import com.jalreza.util.MConstants;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Accounts: the silent re-login on the next start, switching and adding accounts, signing out,
 * changing the password, the profile and a new portrait.
 * The stand-in's users: teacher 王老师 (teacher), 陈老师 (teacher2), student 李明 (student1),
 * all with password 123456.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * Milliseconds given to idleUntil as the usual time limit.
     */
    private static final int WAIT = 20000;
    @Rule
    public final AppRule app = new AppRule();
    /**
     * A copy-on-write list, so the test can read sizes and elements while onLogin appends from
     * whichever thread posts the event.
     */
    private final List<LoginEntity> logins = new CopyOnWriteArrayList<>();

    @Before
    public void listen() {
        // EventBus requires at least one @Subscribe method for registration, which onLogin
        // provides.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering keeps the instance of an earlier test from receiving later tests' events.
        EventBus.getDefault().unregister(this);
    }

    /** The answers to the app's logins (command 110), as the app posts them. */
    @Subscribe
    public void onLogin(LoginEntity answer) {
        // Every posted answer is kept, failed ones with an errMsg included.
        logins.add(answer);
    }

    @Test
    public void autoLoginTakesTheNextStartPastTheLoginScreen() {
        autoLogin("teacher");
        app.restart();
        // Indexes the first answer that arrives after the restart.
        int before = logins.size();
        LoginActivity again = app.launch();
        // The auto-login is stored, so the login screen finishes at once and opens the teacher
        // screen.
        assertTrue(again.isFinishing());
        MainActivity main = app.next(again);
        // logged in again with the stored name and password
        app.idleUntil(() -> logins.size() > before, WAIT);
        assertEquals("teacher", logins.get(before).getLoginName());
        assertNull(logins.get(before).getErrMsg());
        app.idleUntil(() -> app.screen(main).contains("home_tv_item_examName: 有理数的运算"), WAIT);
        main.findViewById(R.id.rb_teacher_mine).performClick();
        app.idleUntil(() -> main.findViewById(R.id.tv_mine_username) != null, WAIT);
        assertThat(app.screen(main), containsString("tv_mine_username: 王老师"));
    }

    @Test
    public void storedAccountsAreListedAddedAndSwitchedTo() {
        // The student logs in and leaves first, so two accounts are stored before the teacher's
        // list is opened.
        app.login("student1", "123456");
        leave();
        AccountManActivity accounts = open(mine("teacher"), R.id.rl_account);
        assertEquals("李明\n王老师 ✓\n", rows(accounts));

        AddUserActivity add = open(accounts, R.id.rl_add_user);
        type(add, R.id.et_add_user_username, "teacher2");
        type(add, R.id.et_add_user_pwd, "123456");
        // Adding a new account logs it in to store it, and the screen then closes.
        add.findViewById(R.id.btn_login).performClick();
        app.idleUntil(add::isFinishing, WAIT);
        accounts = app.next(add);
        // the added account is stored; the app stays on the teacher, who keeps the tick
        assertEquals("李明\n王老师 ✓\n陈老师\n", rows(accounts));
        assertEquals("teacher", MyApplication.getCurrentUser().getLoginName());

        ListView list = accounts.findViewById(R.id.account_lv);
        // performItemClick on child 2 picks the third stored account; the switch closes the
        // accounts screen and opens a teacher screen for it.
        list.performItemClick(list.getChildAt(2), 2, 2);
        app.idleUntil(accounts::isFinishing, WAIT);
        assertEquals("账号切换成功", ShadowToast.getTextOfLatestToast());
        MainActivity second = app.next(accounts);
        second.findViewById(R.id.rb_teacher_mine).performClick();
        app.idleUntil(() -> second.findViewById(R.id.rl_account) != null && !loading(), WAIT);
        assertThat(app.screen(second), containsString("tv_mine_username: 陈老师"));
        accounts = open(second, R.id.rl_account);
        assertEquals("李明\n王老师\n陈老师 ✓\n", rows(accounts));

        list = accounts.findViewById(R.id.account_lv);
        // Child 0 is the student account, so this switch opens the student main screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.idleUntil(accounts::isFinishing, WAIT);
        assertEquals("账号切换成功", ShadowToast.getTextOfLatestToast());
        MainActivityStu student = app.next(accounts);
        student.findViewById(R.id.rb_stu_main_mine).performClick();
        app.idleUntil(() -> student.findViewById(R.id.rl_stu_account) != null, WAIT);
        assertThat(app.screen(student), containsString("tv_stu_mine_fragment_userName: 李明"));
        assertEquals("李明 ✓\n王老师\n陈老师\n", rows(open(student, R.id.rl_stu_account)));
    }

    @Test
    public void signingOutShowsTheLoginScreenAgainOnTheNextStart() {
        MainActivity main = autoLogin("teacher");
        main.findViewById(R.id.rb_teacher_mine).performClick();
        app.idleUntil(() -> main.findViewById(R.id.rl_account) != null, WAIT);
        AccountManActivity accounts = open(main, R.id.rl_account);
        // Signing out opens the login screen and closes the main screen behind it.
        accounts.findViewById(R.id.btn_sign_out).performClick();
        LoginActivity out = app.next(accounts);
        assertTrue(main.isFinishing());
        assertThat(app.screen(out), containsString("et_userName: (请输入用户名)"));

        app.restart();
        LoginActivity start = app.launch();
        // Gives pending answers a second, so isFinishing is checked after any silent login would
        // already have acted.
        settle();
        assertFalse(start.isFinishing());
        // After sign-out no silent login runs, and the login button is shown disabled.
        assertThat(app.screen(start), containsString("tv_login: 登录 (disabled)"));
    }

    @Test
    public void aNewPasswordReplacesTheOldOne() {
        PassWordSettingActivity settings = open(mine("teacher"), R.id.rl_pwd_setting);
        assertThat(app.screen(settings), containsString("tv_tittle_center: 密码设置"));
        type(settings, R.id.et_now_pwd, "123456");
        type(settings, R.id.et_new_pwd, "abc789");
        type(settings, R.id.et_new_pwd_again, "abc789");
        settings.findViewById(R.id.bt_confirm).performClick();
        // After the change, the settings screen closes and the login screen opens with the name
        // filled in.
        app.idleUntil(settings::isFinishing, WAIT);
        assertTrue(ShadowToast.showedToast("新密码设置成功，请重新登录！！"));
        LoginActivity login = app.next(settings);
        assertThat(app.screen(login), containsString("et_userName: teacher"));

        app.tapLogin(login, "teacher", "123456");
        // The old password now fails; its toast is the error constant plus ",请重新登录", with a comma
        // that the silent-login refusal's toast lacks.
        app.idleUntil(() -> (MConstants.ERR_MSG_OF_PASSWORD_ERROR + ",请重新登录").equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertFalse(login.isFinishing());
        app.idleFor(Duration.ofSeconds(1));   // the login button takes one tap a second
        app.tapLogin(login, "teacher", "abc789");
        app.idleUntil(login::isFinishing, WAIT);
        assertTrue(app.next(login) instanceof MainActivity);
    }

    @Test
    public void theProfileShowsTheUsersFieldsAndANewPortrait() {
        // The teacher profile has no tv_stu_baseinfo views; the student profile in the next test
        // lacks iv_baseinfo_realName.
        BaseInformationActivity profile = open(mine("teacher"), R.id.rl_baseinfo);
        String screen = app.screen(profile);
        assertThat(screen, containsString("iv_baseinfo_realName: 王老师\n"));
        assertThat(screen, containsString("tv_baseinfo_account_number: teacher\n"));
        assertThat(screen, containsString("tv_baseinfo_sex: 女\n"));
        assertThat(screen, containsString("tv_baseinfo_scName: 第一实验中学\n"));
        assertThat(screen, not(containsString("tv_stu_baseinfo")));

        // a picture from the gallery, cropped: Android's part gives the results the app asked for
        profile.findViewById(R.id.civ_baseinfo_photo).performClick();
        // The photo tap opens a single-choice dialog, whose second entry is the gallery choice.
        Dialog choice = ShadowDialog.getLatestDialog();
        LinearLayout items = choice.findViewById(R.id.singlechoicedialog_list);
        assertEquals("从相册中选择", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        // The pick and crop results are delivered as the app asked for them: a content URI for the
        // pick, and a 300×300 bitmap in the "data" extra for the crop.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A solid colour, so that a single pixel of the shown portrait identifies the picture.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 160, 90));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        // the upload answers the picture's URL; the next login returns it and it is loaded from there
        app.idleUntil(() -> MyApplication.getCurrentUser().getPortrait().startsWith(app.server().url("/files/")), WAIT);
        // Leaving and logging in again makes the portrait come from the new login's URL; the wait
        // lasts until the head view's centre pixel is near the colour.
        leave();
        ImageView head = mine("teacher").findViewById(R.id.civ_mine_head);
        app.idleUntil(() -> near(Color.rgb(40, 160, 90), pixel(head)), WAIT);
    }

    @Test
    public void aStudentsProfileShowsTheClassInstead() {
        // The student profile shows the class, 八1班, in place of the teacher fields.
        BaseInformationActivity profile = open(mine("student1"), R.id.rl_stu_baseinfo);
        String screen = app.screen(profile);
        assertThat(screen, containsString("tv_stu_baseinfo_real_name: 李明\n"));
        assertThat(screen, containsString("tv_stu_baseinfo_loginname: student1\n"));
        assertThat(screen, containsString("tv_stu_baseinfo_sex: 男\n"));
        assertThat(screen, containsString("tv_stu_baseinfo_scName: 第一实验中学\n"));
        assertThat(screen, containsString("tv_stu_baseinfo_class: 八1班\n"));
        assertThat(screen, not(containsString("iv_baseinfo_realName")));
    }

    // ---- the rules and error paths

    @Test
    public void aRefusedSilentLoginReturnsToTheLoginScreenWithTheName() {
        // The same round runs once for a teacher and once for a student, each with its own kind of
        // main screen.
        for (String user : new String[] {"teacher", "student1"}) {
            autoLogin(user);
            // the password changed on another device
            app.server().data().userByLoginName(user).password = "654321";
            // Clears the toasts of earlier rounds, so showedToast only sees this round's.
            ShadowToast.reset();

            app.restart();
            Activity home = app.next(app.launch());
            // The silent login with the stored old password is refused; the main screen closes and
            // the login screen opens with the name kept and the password empty.
            app.idleUntil(home::isFinishing, WAIT);
            assertTrue(ShadowToast.showedToast(MConstants.ERR_MSG_OF_PASSWORD_ERROR + "请重新登录"));
            LoginActivity login = app.next(home);
            settle();
            assertFalse(login.isFinishing());
            assertThat(app.screen(login), containsString("et_userName: " + user + "\n"));
            assertThat(app.screen(login), containsString("et_passWord: (请输入密码)\n"));
            // the new password lets the user in
            app.tapLogin(login, user, "654321");
            app.idleUntil(login::isFinishing, WAIT);
            // The new password opens the same kind of main screen the silent login had opened.
            assertEquals(home.getClass(), app.next(login).getClass());
            // Clears the stored current user before the next round's auto-login.
            leave();
        }
    }

    @Test
    public void passwordRulesAreCheckedBeforeTheServerChecksTheCurrentOne() {
        PassWordSettingActivity settings = open(mine("student1"), R.id.rl_stu_pwd_setting);
        // Each row gives the current, new and repeated password and the expected toast: empty
        // current, a five-character new one, a mismatch, and a new one equal to the old.
        String[][] cases = {
                {"", "abc789", "abc789", "请输入当前密码"},
                {"123456", "abc78", "abc78", "新密码不能小于6位"},
                {"123456", "abc789", "abc780", "两次密码输入不一致，请重新输入"},
                {"123456", "123456", "123456", "新密码和原密码相同，请重新输入"},
        };
        for (String[] c : cases) {
            type(settings, R.id.et_now_pwd, c[0]);
            type(settings, R.id.et_new_pwd, c[1]);
            type(settings, R.id.et_new_pwd_again, c[2]);
            settings.findViewById(R.id.bt_confirm).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No loading dialog shows after any of these, so each one was refused before a request
            // went out.
            assertFalse(loading());
        }

        // All local rules pass here, so the request goes out, with its loading dialog at once, and
        // the server rejects the current password 111111.
        type(settings, R.id.et_now_pwd, "111111");
        type(settings, R.id.et_new_pwd, "abc789");
        type(settings, R.id.et_new_pwd_again, "abc789");
        settings.findViewById(R.id.bt_confirm).performClick();
        assertTrue(loading());
        app.idleUntil(() -> !loading(), WAIT);
        assertEquals(MConstants.ERR_MSG_OF_OLD_PASSWORD_IS_ERROR, ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aStoredNameIsRefusedBeforeAnyLogin() {
        AddUserActivity add = open(open(mine("teacher"), R.id.rl_account), R.id.rl_add_user);
        int before = logins.size();
        // The account "teacher" is already stored and logged in, so adding it is refused locally.
        type(add, R.id.et_add_user_username, "teacher");
        type(add, R.id.et_add_user_pwd, "123456");
        add.findViewById(R.id.btn_login).performClick();
        assertEquals("账号已存在！", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        settle();
        // After a second of settling, no new login answer has arrived, so no login was sent.
        assertEquals(before, logins.size());
        assertFalse(add.isFinishing());
    }

    // ---- what the user does and sees

    /** Logs the user in with "自动登录" ticked. */
    private <T extends Activity> T autoLogin(String user) {
        LoginActivity login = app.launch();
        // performClick toggles the box; the dump's "[x]" confirms it is ticked before the login.
        login.findViewById(R.id.cb_auto_login).performClick();
        assertThat(app.screen(login), containsString("cb_auto_login: [x] 自动登录"));
        app.tapLogin(login, user, "123456");
        app.idleUntil(login::isFinishing, WAIT);
        // The caller's expected type decides T; the cast is unchecked.
        return app.next(login);
    }

    /** Logs in (auto-login off) and opens the Mine tab. */
    private Activity mine(String user) {
        Activity main = app.login(user, "123456");
        // The tab is chosen by the screen's class: teachers get MainActivity, students the student
        // main screen.
        main.findViewById(main instanceof MainActivity ? R.id.rb_teacher_mine : R.id.rb_stu_main_mine).performClick();
        // rl_check_update exists on both mine screens, so one wait serves both kinds.
        app.idleUntil(() -> main.findViewById(R.id.rl_check_update) != null, WAIT);
        // the home list's loading dialog closes when its answer arrives
        app.idleUntil(() -> !loading(), WAIT);
        return main;
    }

    /**
     * The user leaves the app (auto-login off) once the login is stored: its screens close and
     * the user is no longer current.
     */
    private void leave() {
        // Waiting until a current user is stored keeps the close from coming before the login is
        // saved; closing then clears it.
        app.idleUntil(() -> DBManager.instance().queryCurrentUser() != null, 15000);
        app.closeAll();
        app.idleUntil(() -> DBManager.instance().queryCurrentUser() == null, 15000);
        // the system's prompts of the closed screens are gone with them
        while (shadowOf(app.app()).getNextStartedActivity() != null) {
        }
    }

    /** Taps the view and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int id) {
        // The caller's expected type decides T, as in autoLogin.
        from.findViewById(id).performClick();
        return app.next(from);
    }

    /** The account list as shown: a name a line, "✓" on the current one. */
    private String rows(AccountManActivity accounts) {
        // Only the list's current children are read, so only rows laid out on screen are listed.
        ListView list = accounts.findViewById(R.id.account_lv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.tv_userName)).getText())
                    .append(row.findViewById(R.id.iv_login_user_rightnow).getVisibility() == View.VISIBLE ? " ✓" : "")
                    .append('\n');
        }
        return sb.toString();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Whether a loading dialog ("登录中", "正在设置") is up. */
    private boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Stricter than any showing dialog: only dialogs with the dialogutils_tv_msg view count,
        // so a dialog without that view, such as the photo choice, does not.
        return d != null && d.isShowing() && d.findViewById(R.id.dialogutils_tv_msg) != null;
    }

    /** Lets the answers under way arrive. */
    private void settle() {
        // Waits on wall-clock time for one second while idling; the limit of 5 s exceeds it.
        long end = System.currentTimeMillis() + 1000;
        app.idleUntil(() -> System.currentTimeMillis() > end, 5000);
    }

    /** Glide shows pictures in 16-bit colour: each channel within 8. */
    private static boolean near(int expected, int actual) {
        // With 5 bits a channel, values move in steps of 8; for example red 40 is kept as 5, which
        // is read back as 41. Alpha must be 255, so the 0 that pixel() returns with no drawable
        // never matches.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 8 && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8 && Color.alpha(actual) == 255;
    }

    /** The middle pixel of what the image view shows, or 0. */
    private static int pixel(ImageView view) {
        Drawable d = view.getDrawable();
        if (d == null) {
            return 0;
        }
        // Drawing into a fixed 40×40 bitmap and reading (20, 20) gives the centre whatever size
        // the drawable has.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 40, 40);
        d.draw(new Canvas(b));
        return b.getPixel(20, 20);
    }
}
