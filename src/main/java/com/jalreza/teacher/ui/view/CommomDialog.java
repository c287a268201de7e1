/*
 * Builds a two-button confirm dialog from the commomdialog layout when it is first created,
 * filling in the message and an optional title. Both button taps go to one listener, with a flag
 * telling confirm from cancel. setTitle must be called before the dialog is first shown, because
 * the title is only read in onCreate.
 */
package com.jalreza.teacher.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * Confirm dialog with a title, a message and cancel/confirm buttons. The listener hears which
 * button was tapped; the caller dismisses the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commomdialog);
        // Outside taps do nothing, so the user must pick a button. Back still cancels the dialog,
        // and the listener is not told.
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.commomdialog_title);
        // A null or empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        ((TextView) findViewById(R.id.commomdialog_content)).setText(content);
        findViewById(R.id.commomdialog_submit).setOnClickListener(this);
        findViewById(R.id.commomdialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any click other than the submit button, that is the cancel button, reports false.
            listener.onClick(this, v.getId() == R.id.commomdialog_submit);
        }
    }
}
