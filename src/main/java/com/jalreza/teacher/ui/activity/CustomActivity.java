package com.jalreza.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalreza.teacher.utils.AppManager;
import com.jalreza.teacher.utils.Logger;

/**
 * Base of the simpler screens: onCreate sets the layout from loadLayout(), then runs initViews,
 * initViewsListener and initData in that order.
 */
public abstract class CustomActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected Logger logger = Logger.getLogger(getClass());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(loadLayout());
        initViews();
        initViewsListener();
        initData();
    }

    protected abstract int loadLayout();

    protected abstract void initViews();

    protected abstract void initViewsListener();

    public abstract void initData();
}
