// Stand-in for UpdateAppUtils' customview.ConfirmDialog, written for this project: a plain Dialog, its
// views built in code, showing the content text over two buttons; either closes the dialog and calls
// the Callback, "取消" (cancel) with 0 and "确定" (confirm) with 1.
package customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import feature.Callback;

public class ConfirmDialog extends Dialog {

    private final TextView mContent;

    public ConfirmDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        mContent = new TextView(context);
        mContent.setTextSize(16f);
        mContent.setPadding(0, 0, 0, pad);
        root.addView(mContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", 0, callback), new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(button(context, "确定", 1, callback), new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, String text, final int position, final Callback callback) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(position);
            }
        });
        return button;
    }

    public ConfirmDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }
}
