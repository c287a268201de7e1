/*
 * Checks CountdownView's shown text for a given remaining time and that it drops by one after a
 * second of main-looper time. It also checks that stop freezes the text, and that allShowZero and
 * out-of-range times give fixed texts.
 */
package com.jalreza.teacher.ui.view.countdownview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The peer-marking rows show the time left as HH:mm:ss, counting down each second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    @Test
    public void showsRemainingTimeAndCountsDownUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView view = new CountdownView(activity);
        activity.setContentView(view);

        // 1 h 2 min 3.5 s: the half second is dropped, so 01:02:03 shows, and one idle second
        // later 01:02:02.
        view.updateShow(((1 * 60 + 2) * 60 + 3) * 1000L + 500);
        assertEquals("01:02:03", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:02:02", view.getText().toString());

        view.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("01:02:02", view.getText().toString());

        view.allShowZero();
        assertEquals("00:00:00", view.getText().toString());
        // Hours past 24 stay in the hour field instead of wrapping, and a negative time shows as
        // zero.
        view.updateShow(25 * 3600 * 1000L);
        assertEquals("25:00:00", view.getText().toString());
        view.updateShow(-1000);
        assertEquals("00:00:00", view.getText().toString());
    }
}
