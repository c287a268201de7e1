/*
 * Shows a modal dialog built from the homework-reading layout, which a touch outside it cannot
 * cancel. Tapping its text view reports to an optional close listener and then dismisses the
 * dialog. Only the three-argument constructor sets that listener.
 */
package com.jalreza.student.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalreza.miaohui.R;

/**
 * 作业提示
 */
public class ReadHomeworkDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView contentTxt;
    /**
     * Stays null unless the three-argument constructor supplied it, so a tap then only dismisses.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public ReadHomeworkDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public ReadHomeworkDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ReadHomeworkDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
    }

    protected ReadHomeworkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks up the text view
        // inside it.
        setContentView(R.layout.dialog_read_the_homework);

        setCanceledOnTouchOutside(false);//点击其它地方不能取消
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.tv_read_the_homework);
        contentTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text view is the only view this listener is registered on, so other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_read_the_homework:
                if(listener!=null) {
                    // The confirm flag is always false here, since no path in this dialog reports
                    // true.
                    listener.onClick(this, false);
                }
                // Runs whether or not a listener was given.
                dismiss();
                break;
        }
    }
}
