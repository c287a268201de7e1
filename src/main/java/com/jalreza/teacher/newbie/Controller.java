/*
 * Shows a NewbieGuide's layout over its activity's window and removes it on a tap. show reads a
 * SharedPreferences flag keyed by the label and returns early when the flag is set. Otherwise it
 * adds a full-screen FrameLayout to the decor view, saves the flag and calls onShowed. remove
 * detaches that layout once and calls onRemoved.
 */
package com.jalreza.teacher.newbie;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts one guide over its activity's window and takes it away again, telling the guide's
 * listener. A label is marked as shown when its guide first appears.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final NewbieGuide guide;
    private FrameLayout guideLayout;

    Controller(NewbieGuide guide) {
        this.guide = guide;
    }

    void show() {
        SharedPreferences sp = guide.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A label already stored as true means the guide appeared before, so nothing is added and
        // guideLayout stays null.
        if (sp.getBoolean(guide.label, false)) {
            return;
        }
        guideLayout = new FrameLayout(guide.activity);
        guideLayout.setBackgroundColor(0xB2000000);
        View.inflate(guide.activity, guide.layoutRes, guideLayout);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        ViewGroup decor = (ViewGroup) guide.activity.getWindow().getDecorView();
        decor.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The flag is saved as soon as the layout is added, so the guide counts as shown even if
        // it is never tapped away.
        sp.edit().putBoolean(guide.label, true).apply();
        if (guide.listener != null) {
            guide.listener.onShowed(this);
        }
    }

    void remove() {
        // Returns early for a guide that never appeared or was already removed, so onRemoved fires
        // at most once per show.
        if (guideLayout == null || guideLayout.getParent() == null) {
            return;
        }
        ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        if (guide.listener != null) {
            guide.listener.onRemoved(this);
        }
    }
}
