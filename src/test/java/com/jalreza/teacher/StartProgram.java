package com.jalreza.teacher;

import android.app.Activity;

import com.jalreza.teacher.ui.activity.LoginActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start as a device runs it (README, "Starting the program"): the stand-in server,
 * the app and its service, the launcher screen; with -Duser and -Dpassword, the login and the
 * screen that follows. Prints each screen and saves it as a PNG in target/start. Not a test
 * (its name is outside surefire's patterns): run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    @Rule
    public final AppRule app = new AppRule();
    private final File dir = new File(System.getProperty("build.dir", "target"), "start");

    @Test
    public void start() throws Exception {
        String user = System.getProperty("user");
        String password = System.getProperty("password", "");
        LoginActivity login = app.launch();
        show("login", login);
        if (user != null) {
            Activity screen = app.tapLogin(login, user, password);
            app.idleUntil(() -> ShadowToast.getLatestToast() != null || login.isFinishing(), 15000);
            if (login.isFinishing()) {
                screen = app.next(login);
                // its first answers arrive while the user looks at it
                long end = System.currentTimeMillis() + 1500;
                app.idleUntil(() -> System.currentTimeMillis() > end, 5000);
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null) {
                System.out.println("toast: " + toast);
            }
            show(screen.getClass().getSimpleName(), screen);
        }
    }

    private void show(String name, Activity screen) throws Exception {
        File png = new File(dir, name + ".png");
        app.screenshot(screen, png);
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + png + ")");
        System.out.print(app.screen(screen));
    }
}
