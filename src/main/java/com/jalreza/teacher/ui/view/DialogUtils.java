package com.jalreza.teacher.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * The app-wide loading dialog: a spinner with a message.
 */
public class DialogUtils {

    /**
     * Builds and shows the dialog; callers keep it and close it with closeDialog. Back cancels it,
     * outside taps do not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogutils_loading);
        ((TextView) dialog.findViewById(R.id.dialogutils_tv_msg)).setText(msg);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Safe to call with null or with a dialog that is already closed.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
