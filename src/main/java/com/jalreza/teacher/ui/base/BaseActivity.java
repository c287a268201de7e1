package com.jalreza.teacher.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalreza.teacher.receiver.NetworkConnectChangedReceiver;
import com.jalreza.teacher.utils.AppManager;
import com.jalreza.teacher.utils.Logger;

/**
 * Base of the screens: onCreate sets the layout from getContentViewId(), then runs initSetting,
 * initView, setListeners, initData and initAdapter in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetworkConnectChangedReceiver.NetEvevt {
    /** the screen resumed last; the network receiver reads it */
    public static NetworkConnectChangedReceiver.NetEvevt evevt;
    protected Context context;
    protected Logger logger = Logger.getLogger(getClass());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        evevt = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getContentViewId());
        initSetting();
        initView();
        setListeners();
        initData();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        evevt = this;
    }

    @Override
    protected void onDestroy() {
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initSetting();

    protected abstract void initView();

    protected abstract void setListeners();

    protected abstract void initData();

    protected abstract void initAdapter();

    /**
     * 网络变化: netMobile is a NetStateUtils.getAPNType code (0 none, 1 Wi-Fi, 2-4 2G-4G).
     * Screens that react override it.
     */
    @Override
    public void onNetChange(int netMobile) {
    }
}
