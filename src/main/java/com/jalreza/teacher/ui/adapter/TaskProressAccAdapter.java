/*
 * RecyclerView adapter that mixes two kinds of row, chosen by TaskProgressInfo.getItemType(). Type
 * 2 rows show a customer name, and every other type shows a label and an icon. getItemViewType
 * feeds onCreateViewHolder, and onBindViewHolder casts the holder it gets back on the same value.
 * In a GridLayoutManager, type 2 rows take one span and the rest take three. upData swaps in a new
 * list and redraws everything.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.TaskProgressInfo;

import java.util.List;

/**
 * 描述：任务进度列表适配器，类型 2 为文字项，其余为图标项
 */

public class TaskProressAccAdapter  extends RecyclerView.Adapter {
    private final Context mContext;
    private List<TaskProgressInfo> mList;

    public TaskProressAccAdapter(Context context, List<TaskProgressInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the given list as is, with no copy. A null list leaves getItemCount at 0.
     */
    public void upData(List<TaskProgressInfo> list){
        mList=list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Type 2 inflates task_progress_item into a TaskViewHolder; any other type gets
        // task_tv_item with a TaskItemViewHolder.
        if (viewType == 2) {
            view = View.inflate(mContext, R.layout.task_progress_item, null);
            viewHolder = new TaskViewHolder(view);
        } else {
            view = View.inflate(mContext, R.layout.task_tv_item, null);
            viewHolder = new TaskItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskProgressInfo taskProgressInfo = mList.get(position);
        // The cast depends on this item's type being the one getItemViewType returned when the
        // holder was made. If an item's type changes without a notify, the holder kind and the
        // cast no longer match.
        if (taskProgressInfo.getItemType() == 2) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            taskViewHolder.tvName.setText(taskProgressInfo.getCustomerName());
        } else {
            TaskItemViewHolder taskItemViewHolder = (TaskItemViewHolder) holder;
            taskItemViewHolder.tv_count.setText(taskProgressInfo.getLabel());
            taskItemViewHolder.iv_icon.setImageResource(taskProgressInfo.getIcon());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Guard for an empty or null list. RecyclerView does not ask for types when getItemCount
        // is 0.
        if (mList == null || mList.size() == 0) {
            itemViewType = 0;
        } else {
            itemViewType = mList.get(position).getItemType();
        }
        return itemViewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get a span lookup; any other layout manager lays rows out as it
        // normally would.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, on a three-span grid, three type-2 items share one row, while
                    // any other item fills a whole row.
                    int spanSize = 3;
                    if (getItemViewType(position) == 2) {
                        spanSize = 1;
                    }
                    return spanSize;
                }
            });
        }
    }
    /**
     * Holder for type-2 rows; it holds only the name text.
     */
    private static class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public TaskViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.task_item_tv);
        }
    }
    /**
     * Holder for every non-2 type, with a label text and an icon image.
     */
    private static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_count;
        ImageView iv_icon;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            tv_count = (TextView) itemView.findViewById(R.id.look_rl_item_count);
            iv_icon = (ImageView) itemView.findViewById(R.id.look_rl_item_icon);
        }
    }

}
