/*
 * Shows the student system notice layout. Its setup and view hooks do nothing, so the screen shows
 * the layout exactly as inflated.
 */
package com.jalreza.student.ui.fragment;

import android.view.View;

import com.jalreza.miaohui.R;
import com.jalreza.student.ui.base.BaseFragment;

/**
 * @Description: 学生系统通知
 */
public class StuSystemNoticeFragment extends BaseFragment {

    @Override
    protected void initSetting() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_stu_system_notice;
    }

    @Override
    protected void init(View childView) {

    }
}
