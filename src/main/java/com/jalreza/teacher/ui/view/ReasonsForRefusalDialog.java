/*
 * Shows the refusal-reason layout when the dialog is first created and attaches the caller's text
 * watcher to the reason field, so the caller can follow each edit. Both button taps go to one
 * close listener with a confirm flag. The dialog keeps no copy of the text, and closing it is left
 * to that listener.
 */
package com.jalreza.teacher.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalreza.teacher.R;

/**
 * Asks for the reason an appeal is refused. The reason is typed into et_refusal_reasons, which
 * the caller reads on confirm; the caller dismisses the dialog.
 */
public class ReasonsForRefusalDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener closeListener;
    private OnTextChangeListener textListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Adds nothing to TextWatcher, so callers implement its three methods.
     */
    public interface OnTextChangeListener extends TextWatcher {
    }

    public ReasonsForRefusalDialog(Context context, int themeResId, OnCloseListener closeListener,
                                   OnTextChangeListener textListener) {
        super(context, themeResId);
        this.closeListener = closeListener;
        this.textListener = textListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reasonsforrefusaldialog);
        // Outside taps do nothing, so the user must choose a button.
        setCanceledOnTouchOutside(false);
        // A null watcher is simply not attached; the field still works.
        if (textListener != null) {
            ((EditText) findViewById(R.id.et_refusal_reasons)).addTextChangedListener(textListener);
        }
        findViewById(R.id.reasonsforrefusaldialog_submit).setOnClickListener(this);
        findViewById(R.id.reasonsforrefusaldialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (closeListener != null) {
            // Any view other than the submit button, that is cancel, reports false.
            closeListener.onClick(this, v.getId() == R.id.reasonsforrefusaldialog_submit);
        }
    }
}
