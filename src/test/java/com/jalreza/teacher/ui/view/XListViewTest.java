/*
 * Drives an XListView with synthetic drags and footer clicks and counts its listener's callbacks.
 * It checks that a refresh or load-more fires once and not again until stopRefresh or stopLoadMore
 * is called. setUp builds a bare activity holding a two-row list with pull-load enabled, so both
 * gestures are available in every test.
 */
package com.jalreza.teacher.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.jalreza.teacher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list screens page and reload through these callbacks: one call per gesture, none while the
 * previous one is still running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {
    private XListView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Running the main looper lets the list lay out before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down at ys[0], one move for each later y and an up at the last y, all at x = 10;
     * event times are the step numbers, so they rise in order.
     */
    private void drag(float... ys) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, ys[0], 0);
        list.onTouchEvent(down);
        for (int i = 1; i < ys.length; i++) {
            list.onTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, ys.length, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilStopped() {
        drag(0, 40);            // shorter than the header: no refresh
        assertEquals(0, refreshes);
        drag(0, 100, 400);
        assertEquals(1, refreshes);
        drag(0, 100, 400);      // still refreshing
        assertEquals(1, refreshes);
        list.stopRefresh();
        drag(0, 100, 400);
        assertEquals(2, refreshes);
    }

    @Test
    public void footerTapOrPullUpLoadsMoreOnceUntilStopped() {
        View footer = list.findViewById(R.id.xlistview_footer_content);
        assertNotNull(footer);
        footer.performClick();
        footer.performClick();  // still loading
        assertEquals(1, loads);
        list.stopLoadMore();
        // Dragging from 400 up to 0 pulls the footer up; refreshes staying at zero shows that an
        // upward drag never starts a refresh.
        drag(400, 300, 0);
        assertEquals(2, loads);
        assertEquals(0, refreshes);
    }
}
