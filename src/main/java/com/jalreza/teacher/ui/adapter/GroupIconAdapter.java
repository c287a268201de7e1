/*
 * Shows exam groups as tiles, each with a nine-image grid of member portraits, a name, a selection
 * checkbox and a delete control. Exactly one group is kept selected through each ExamGroupInfo's
 * selector flag. The constructor and upData select the first group, a checkbox click moves the
 * selection, and CheckedExamGroupInfo reads it back. Deleting sends a request through
 * DeleteGroupManager and drops the group locally. Row clicks reach an optional listener through
 * the position stored in each row's tag.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.ExamGroupInfo;
import com.jalreza.teacher.common.model.ExamGroupStuInfo;
import com.jalreza.teacher.manager.DeleteGroupManager;
import com.jalreza.teacher.ui.view.NineGridImageView;
import com.jalreza.teacher.ui.view.NineGridImageViewAdapter;
import com.jalreza.util.JavaToFlat;

import java.util.ArrayList;
import java.util.List;

public class GroupIconAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<ExamGroupInfo> mList;
    private final Context mContext;
    private GroupIconItemClickListener mGroupIconItemClickListener;

    public List<ExamGroupInfo> getList() {
        return mList;
    }

    /**
     * Returns the first group whose flag is set, or null when the list is null, empty or has none
     * selected.
     */
    public ExamGroupInfo CheckedExamGroupInfo() {
        if (mList == null || mList.size() == 0) {
            return null;
        }

        for (ExamGroupInfo info : mList) {
            if (info.isSelector()) {
                return info;
            }
        }
        return null;
    }


    /**
     * Marks the first group selected but does not clear flags already set on other items.
     */
    public GroupIconAdapter(Context context, List<ExamGroupInfo> list) {
        this.mContext = context;
        this.mList = list;
        if (mList != null && mList.size() != 0) {
            mList.get(0).setSelector(true);
        }
    }

    /**
     * Clears every flag before selecting the first group, so after a refresh or a delete the
     * selection always falls back to index 0.
     */
    public void upData(List<ExamGroupInfo> list) {
        this.mList = list;
        if (mList != null && mList.size() != 0) {
            for (ExamGroupInfo info : mList) {
                info.setSelector(false);
            }
            mList.get(0).setSelector(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.groupicon_rlv_item, parent, false);
        GroupIconViewHolder groupIconViewHolder = new GroupIconViewHolder(rootView);
        // One shared click handler serves all rows. It finds the row through the tag set in
        // onBindViewHolder.
        rootView.setOnClickListener(this);
        return groupIconViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupIconViewHolder viewHolder = (GroupIconViewHolder) holder;
        // All rows share the single mAdapter, which only turns each portrait string into a Glide
        // load.
        viewHolder.groupIcon.setAdapter(mAdapter);

        // Collects member portraits in order. A group with null members gets an empty grid.
        List<ExamGroupStuInfo> stuInfo = mList.get(position).getStuInfo();
        List<String> list = new ArrayList<>();
        if (stuInfo != null) {
            for (int i = 0; i < stuInfo.size(); i++) {
                String portrait = stuInfo.get(i).getPortrait();
                list.add(portrait);
            }
        }
        viewHolder.groupIcon.setImagesData(list);
        viewHolder.groupName.setText(mList.get(position).getGroupName());
        viewHolder.isSelector.setChecked(mList.get(position).isSelector());
        // The delete control is shown only on the selected group.
        viewHolder.delete.setVisibility(mList.get(position).isSelector() ? View.VISIBLE : View.GONE);

        // Stores the bind-time position for onClick. Rebinding after any change refreshes it.
        viewHolder.itemView.setTag(position);

        viewHolder.isSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and then toggles the clicked one. Since that one was just
                // cleared, the toggle always sets it. Clicking the already-selected box keeps it
                // selected, so one group stays selected.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelector(false);
                }
                mList.get(position).setSelector(!mList.get(position).isSelector());
                notifyDataSetChanged();
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete request and removes the group from the list without waiting for
                // a reply. upData then reselects index 0 and redraws every row. Because every row
                // rebinds, each row's listeners capture its new position after the removal.
                DeleteGroupManager.getInstance().deleteGroupReq(mContext, JavaToFlat.toLong(mList.get(position).getGroupId()));
                mList.remove(position);
                upData(mList);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Loads each grid portrait with a holding image while loading and an error image on failure.
     * Grid image views come from the base class unchanged.
     */
    NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(context).load(s)
                    .placeholder(R.mipmap.ic_holding)
                    .error(R.mipmap.ic_error)
                    .into(imageView);


        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);

        }
    };


    private static class GroupIconViewHolder extends RecyclerView.ViewHolder {
        private NineGridImageView groupIcon;
        private TextView groupName;
        private View delete;
        private CheckBox isSelector;

        public GroupIconViewHolder(View itemView) {
            super(itemView);
            groupIcon = (NineGridImageView) itemView.findViewById(R.id.groudIcon_iv_item);
            groupName = (TextView) itemView.findViewById(R.id.groudIcon_tv_groupname);
            delete = itemView.findViewById(R.id.groudIcon_iv_delete);
            isSelector = (CheckBox) itemView.findViewById(R.id.groudIcon_cex_iselector);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the row's tagged position when a listener is set. Without a listener, clicks
        // are ignored.
        if (mGroupIconItemClickListener != null) {
            mGroupIconItemClickListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    public void setGroupIconItemClickListener(GroupIconItemClickListener groupIconItemClickListener) {
        this.mGroupIconItemClickListener = groupIconItemClickListener;
    }


    public interface GroupIconItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
