/*
 * Builds a choice list anchored to the bottom of the screen. The Builder collects the item texts
 * and a listener. Its show() creates the dialog, inflates one row per item, wires each row to
 * dismiss and report, wires the cancel row, styles the window and shows it. All of this happens
 * inside show(), so each call makes a new dialog. The constructor is private, so dialogs come only
 * from the Builder.
 */
package com.jalreza.teacher.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * Bottom sheet of choices with a cancel row. Tapping a choice closes the sheet and reports the
 * choice's text and position.
 */
public class SingleChoiceDialog extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(String title, int position);
    }

    private SingleChoiceDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Empty by default, so calling show() without addList gives just the cancel row.
         */
        private String[] items = new String[0];
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addList(String[] items) {
            // The array itself is stored, not copied, and each row reads its text from it again
            // when tapped.
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleChoiceDialog show() {
            final SingleChoiceDialog dialog = new SingleChoiceDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.singlechoicedialog);
            LinearLayout list = (LinearLayout) dialog.findViewById(R.id.singlechoicedialog_list);
            for (int i = 0; i < items.length; i++) {
                // A final copy of the loop index for the click handler, since the loop variable
                // itself cannot be captured.
                final int position = i;
                TextView item = (TextView) View.inflate(context, R.layout.singlechoicedialog_item, null);
                item.setText(items[i]);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener runs, so the sheet is
                        // already closing when the listener acts.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.OnItemClick(items[position], position);
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.findViewById(R.id.singlechoicedialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the sheet; the listener hears nothing.
                    dialog.dismiss();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Bottom gravity with full width and wrapped height makes the dialog sit along the
                // screen's bottom edge. The transparent background removes the default dialog
                // frame, so the layout's own background shows.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            // Returned already showing, so the caller can keep it and dismiss it later.
            return dialog;
        }
    }
}
