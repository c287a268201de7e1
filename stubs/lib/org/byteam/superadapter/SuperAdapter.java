// Stand-in for SuperAdapter's SuperAdapter (org.byteam.superadapter), written for this project: a
// ListAdapter over the caller's list (adapters read the list they passed in; its changes go into
// that list); each row is inflated from the layout once, kept in a
// SuperViewHolder and handed to onBind with its item.
package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mItems;
    private final int mLayoutResId;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
        mItems = items != null ? items : new ArrayList<T>();
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
            holder = new SuperViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        holder.mLayoutPosition = position;
        onBind(holder, getItemViewType(position), position, getItem(position));
        return convertView;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        List<T> copy = items == null ? null : new ArrayList<>(items);
        mItems.clear();
        addAll(copy);
    }
}
