/*
 * Binds a read-only contact list, showing each person's name and portrait under first-letter
 * headers. The headers come from the first character of each item's pinyin. upData replaces the
 * backing list and redraws every row.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.ContactsInfo;

import java.util.List;

/**
 * Like ContactsAdapter without the checkbox, so rows carry no selection state.
 */
public class ExamGroupAdapter extends RecyclerView.Adapter {
    private List<ContactsInfo> mList;
    private Context mContext;


    public ExamGroupAdapter(Context context, List<ContactsInfo> info) {
        this.mContext = context;
        this.mList = info;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = View.inflate(mContext, R.layout.examgroup_rlv_item, null);
        RecyclerView.ViewHolder examGroupHolder = new ExamGroupHolder(rootView);
        return examGroupHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamGroupHolder viewHolder = (ExamGroupHolder) holder;
        ContactsInfo contactsInfo = mList.get(position);

        // Pinyin must be non-empty, because charAt(0) would throw on an empty string.
        String firstLetter = String.valueOf(contactsInfo.getPinyin().charAt(0));
        viewHolder.tvLetter.setText(firstLetter);

        // The first row always shows its letter. Later rows hide it when the previous row shares
        // the first letter, which only groups correctly if the list is sorted by pinyin.
        if (position == 0) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
        } else {
            String preFirstLetter = String.valueOf(mList.get(position - 1).getPinyin().charAt(0));
            if (TextUtils.equals(firstLetter, preFirstLetter)) {
                viewHolder.tvLetter.setVisibility(View.GONE);
            } else {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.tvName.setText(contactsInfo.getName());
        String portrait = contactsInfo.getPortrait();
        // The portrait is loaded with no placeholder or error image.
        Glide.with(mContext).load(portrait).into(viewHolder.ivPhoto);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps in the new list by reference and redraws every row. A null list shows nothing.
     */
    public void upData(List<ContactsInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    private static class ExamGroupHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivPhoto;
        private TextView tvLetter;

        public ExamGroupHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.examgroup_tv_name);
            ivPhoto = (ImageView) itemView.findViewById(R.id.examgroup_iv_photo);
            tvLetter = (TextView) itemView.findViewById(R.id.examgroup_tv_letter);
        }
    }
}
