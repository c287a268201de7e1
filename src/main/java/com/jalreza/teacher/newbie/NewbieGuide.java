package com.jalreza.teacher.newbie;

import android.app.Activity;
import android.support.annotation.LayoutRes;

/**
 * Builds a first-use guide: a layout shown over the whole activity on a dimmed background, at
 * most once per label. A tap anywhere removes it.
 */
public class NewbieGuide {
    final Activity activity;
    String label;
    int layoutRes;
    OnGuideChangedListener listener;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    /**
     * The name under which "already shown" is remembered.
     */
    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
