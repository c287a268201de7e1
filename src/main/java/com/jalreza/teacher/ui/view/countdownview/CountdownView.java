package com.jalreza.teacher.ui.view.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a remaining time as "HH:mm:ss" and counts it down once a second until it reaches zero or
 * stop() is called. Hours are not capped at 24; callers show whole days elsewhere.
 */
public class CountdownView extends TextView {
    private static final long INTERVAL = 1000;
    private long mRemainTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainTime = Math.max(0, mRemainTime - INTERVAL);
            show(mRemainTime);
            if (mRemainTime > 0) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        show(0);
    }

    /**
     * Shows the given remaining milliseconds and counts down from there.
     */
    public void updateShow(long ms) {
        removeCallbacks(mTick);
        mRemainTime = Math.max(0, ms);
        show(mRemainTime);
        if (mRemainTime > 0) {
            postDelayed(mTick, INTERVAL);
        }
    }

    public void stop() {
        removeCallbacks(mTick);
    }

    public void allShowZero() {
        mRemainTime = 0;
        show(0);
    }

    private void show(long ms) {
        long totalSeconds = ms / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60));
    }
}
