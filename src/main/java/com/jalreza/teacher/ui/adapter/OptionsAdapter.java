/*
 * Binds a list of saved account names to rows that each hold a name and a delete icon, and passes
 * taps to a single OnClicked listener by row position. It keeps the caller's list rather than a
 * copy and never changes it, so the caller edits the list and then calls notifyDataSetChanged to
 * refresh the rows.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreza.teacher.R;

import java.util.List;

/**
 * Saved-account drop-down of the login screen. The list is the caller's own, so its changes show
 * after notifyDataSetChanged. Tapping a name selects it; the cross deletes it.
 */
public class OptionsAdapter extends BaseAdapter {

    /**
     * Both callbacks get the row position, which indexes the caller's list as it was when the row
     * was bound.
     */
    public interface OnClicked {
        void onItemSelected(int position);

        void onItemDelete(int position);
    }

    private final Context mContext;
    private final List<String> mList;
    /**
     * May stay null; taps are then ignored.
     */
    private OnClicked mOnClicked;

    public OptionsAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClicked(OnClicked onClicked) {
        this.mOnClicked = onClicked;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the drop-down shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.options_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.options_item_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.options_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mList.get(position));
        // Listeners are set again on every bind, because a recycled row would otherwise report the
        // position of the row it showed before.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows are shown still
                // gets the taps.
                if (mOnClicked != null) {
                    mOnClicked.onItemSelected(position);
                }
            }
        });
        // The delete icon only reports the position; removing the name is up to the listener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClicked != null) {
                    mOnClicked.onItemDelete(position);
                }
            }
        });
        return convertView;
    }
}
