/*
 * Screen that shows the marking teacher's details. It sets up only a white title bar whose back
 * icon closes the page, over the activity_marking layout. All other BaseActivity hooks are empty.
 */
package com.jalreza.student.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalreza.miaohui.R;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.TopBarView;

/**
 * 页面:批阅老师的信息
 */

public class MarkingActivity extends BaseActivity {
    @Override
    protected void initSetting() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        // The title bar is the only view prepared here; the rest of the layout is shown as
        // inflated from getContentViewId.
        setMyAppTitle();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }


    private void setMyAppTitle() {
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        Drawable drawable;
        drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.initViewsVisible(true, false, false, false, false, false);
        tbv_tittle.setRightTextColor(R.color.main_bg_color);
        tbv_tittle.setLeftIco(drawable).setTitleText("申诉", -1);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back icon calls onBackPressed, so it closes the page the same way the system
                // back key does.
                MarkingActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_marking;
    }
}
