// Stand-in for SuperAdapter's SuperViewHolder (org.byteam.superadapter), written for this project:
// holds one inflated row, finds its views (once each) and sets their text, colour and images.
package org.byteam.superadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperViewHolder {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();
    int mLayoutPosition;

    SuperViewHolder(View itemView) {
        mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** The position of the item this row was last bound to. */
    public int getLayoutPosition() {
        return mLayoutPosition;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        view.setText(text);
    }

    public void setBackgroundColor(int viewId, int color) {
        findViewById(viewId).setBackgroundColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = findViewById(viewId);
        view.setImageResource(resId);
    }
}
