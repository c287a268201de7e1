package com.jalreza.teacher.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * Delete confirmation with sure/cancel buttons. The views exist from construction, so callers set
 * the buttons' listeners before show() and close the dialog themselves.
 */
public class RxDialogSureCancel extends Dialog {
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rxdialogsurecancel);
        mTvSure = (TextView) findViewById(R.id.rxdialogsurecancel_tv_sure);
        mTvCancel = (TextView) findViewById(R.id.rxdialogsurecancel_tv_cancel);
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }
}
