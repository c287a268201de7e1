/*
 * Builds, once in the constructor, the distinct question numbers found in the locally stored
 * answer sheets, in ascending order, and shows each as a "第N题" row. Without a database session the
 * list stays empty.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalreza.teacher.greendao.DaoSession;
import com.jalreza.teacher.greendao.QtiExamSheetInfo;
import com.jalreza.teacher.greendao.QtiExamSheetInfoDao;
import com.jalreza.teacher.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions (题目) of the answer sheets kept in the local database, one row per question
 * number in ascending order. Built from the context alone.
 */
public class TopicAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Integer> mList = new ArrayList<>();

    public TopicAdapter(Context context) {
        this.mContext = context;
        DaoSession session = DBManager.instance().getDaoSession();
        if (session != null) {
            // Rows come back sorted by question number, so keeping first occurrences leaves mList
            // ascending.
            List<QtiExamSheetInfo> sheets = session.getQtiExamSheetInfoDao().queryBuilder()
                    .orderAsc(QtiExamSheetInfoDao.Properties.QuestionNo).list();
            for (QtiExamSheetInfo sheet : sheets) {
                Integer no = sheet.getQuestionNo();
                // Null numbers and repeats are skipped; for example, sheets numbered 1, 1, 2,
                // null, 3 give the list 1, 2, 3.
                if (no != null && !mList.contains(no)) {
                    mList.add(no);
                }
            }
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
            // The platform's one-line row layout, whose text view has the id text1.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Question 5, for instance, is shown as "第5题".
        holder.textView.setText("第" + mList.get(position) + "题");
        return convertView;
    }
}
