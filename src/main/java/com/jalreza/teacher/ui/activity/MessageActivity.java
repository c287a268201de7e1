/*
 * Shows the "my messages" screen. initView sets up the top bar and finds the two message rows, and
 * setListeners makes the appeal row open ComplaintHandlingActivity. setListeners dereferences
 * ll_appeal_message, so initView must run before it.
 */
package com.jalreza.teacher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.jalreza.teacher.R;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.TopBarView;

public class MessageActivity extends BaseActivity {
    private LinearLayout ll_appeal_message, ll_systemn_otification;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initSetting() {

    }

    @Override
    protected void setListeners() {
        ll_appeal_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Starts the complaint handling screen on top of this one, without finishing it.
                Intent intent = new Intent(MessageActivity.this, ComplaintHandlingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        setMyAppTitle();
        ll_appeal_message = findViewById(R.id.ll_appeal_message);
        ll_systemn_otification = findViewById(R.id.ll_systemn_otification);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    /**
     * The top bar gets a back icon that calls onBackPressed, a white "我的消息" title and white "编辑"
     * right text.
     */
    private void setMyAppTitle() {
        TopBarView title = (TopBarView) findViewById(R.id.tbv_main_tittle);
        title.initViewsVisible(true, true, false, false, false, false);
        Drawable leftIco = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
        title.setLeftIco(leftIco)
                .setTitleText("我的消息", Color.WHITE)
                .setRightText("编辑", Color.WHITE);
        title.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
