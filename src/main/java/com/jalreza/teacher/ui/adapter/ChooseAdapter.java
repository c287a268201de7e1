/*
 * Lists the classes of the signed-in user, copied once in the constructor from MyApplication's
 * current user, as one-line text rows. Rows are recycled through a holder kept in each view's tag;
 * a row's item is its class data and its id is its position.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MClassData;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the class lists (名单) the signed-in teacher holds, one cell per class, shown as grade
 * plus class as on the home page. Built from the context alone.
 */
public class ChooseAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * A private copy, so later changes to the user's class list only show in a newly built
     * adapter; empty when no user is signed in or the user has no class list.
     */
    private final List<MClassData> mList = new ArrayList<>();

    public ChooseAdapter(Context context) {
        this.mContext = context;
        LoginEntity user = MyApplication.getCurrentUser();
        if (user != null && user.getClassDataList() != null) {
            mList.addAll(user.getClassDataList());
        }
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The platform's one-line row layout, whose single text view has the id text1.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the views are not searched for again.
            holder = (ViewHolder) convertView.getTag();
        }
        MClassData data = mList.get(position);
        // The label is the grade followed directly by the class type, with no separator between
        // them.
        holder.textView.setText(data.getGrade() + data.getClassType());
        return convertView;
    }
}
