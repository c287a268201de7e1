/*
 * Binds a contact list grouped by the first letter of each name's pinyin, with a checkbox per
 * contact. Selection lives on each ContactsInfo's selector flag, not in the views. The checkbox
 * writes the flag, rebinding reads it back, and getCheckContactsList collects the flagged items.
 * upData swaps the whole list and redraws every row.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter {
    private List<ContactsInfo> infos;
    private Context mContext;


    public ContactsAdapter(Context context, List<ContactsInfo> info) {
        this.mContext = context;
        this.infos = info;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows. Passing null
     * yields an empty list.
     */
    public void upData(List<ContactsInfo> list) {
        this.infos = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.contacts_rlv_item, parent, false);
        ContactsViewHolder viewHolder = new ContactsViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ContactsInfo contactsInfo = infos.get(position);
        ContactsViewHolder viewHolder = (ContactsViewHolder) holder;
        // Requires a non-empty pinyin. charAt(0) throws on an empty string.
        String firstLetter = String.valueOf(contactsInfo.getPinyin().charAt(0));
        viewHolder.tvLetter.setText(firstLetter);

        //首字母显示部分代码：与上一项首字母相同时隐藏
        if (position == 0) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
        } else {
            String preFirstLetter = String.valueOf(infos.get(position - 1).getPinyin().charAt(0));
            if (TextUtils.equals(preFirstLetter, firstLetter)) {
                viewHolder.tvLetter.setVisibility(View.GONE);
            } else {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
            }
        }


        viewHolder.tvName.setText(contactsInfo.getName());
        // Restores the checkbox from the model each bind, so a recycled view does not keep another
        // contact's tick.
        viewHolder.isChex.setChecked(contactsInfo.isSelector());
        String portrait = contactsInfo.getPortrait();
        Glide.with(mContext).load(portrait).into(viewHolder.ivPhoto);


        // Flips the model flag to match the checkbox, which toggles its own checked state on
        // click.
        viewHolder.isChex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsInfo.setSelector(!contactsInfo.isSelector());
            }
        });
    }

    @Override
    public int getItemCount() {

        return infos == null ? 0 : infos.size();
    }

    private static class ContactsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivPhoto;
        private CheckBox isChex;
        private TextView tvLetter;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.contacts_tv_name);
            ivPhoto = (ImageView) itemView.findViewById(R.id.contacts_iv_photo);
            isChex = (CheckBox) itemView.findViewById(R.id.contacts_chx_isCex);
            tvLetter = (TextView) itemView.findViewById(R.id.contacts_tv_letter);
        }
    }


    //返回所有选中的联系人
    public List<ContactsInfo> getCheckContactsList() {
        // Returns null for a null or empty list. When no contact is ticked, it returns an empty
        // list, not null.
        List<ContactsInfo> infoList = null;
        if (infos == null || infos.size() == 0) {
            return null;
        } else {
            infoList = new ArrayList<>();
        }


        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).isSelector()) {
                infoList.add(infos.get(i));
            }
        }
        return infoList;
    }


}
