/*
 * ListView adapter that shows media items as rows with a duration, a title and a cover image.
 * Glide loads the cover and shows a placeholder until it arrives. getView reuses recycled rows
 * through a holder kept in the view's tag. setData swaps the backing list and redraws.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.utils.TimeUtil;

import java.util.List;

/**
 * 描述：视频列表数据适配器
 */

public class VedioListAdapter extends BaseAdapter {

    private   Context context;
    private List<MediaDataInfo> mMediaData;



    public VedioListAdapter(Context context, List<MediaDataInfo> mediaData) {
        this.mMediaData=mediaData;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mMediaData==null?0:mMediaData.size();
    }

    /**
     * Returns null for every position, so the list's getItemAtPosition also gives null. Rows are
     * read only from mMediaData.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once, then cached in the tag. A
        // recycled row takes them back from the tag.
        if (view==null){
            viewHolder=new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.video_items, null);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.start_items_title);
            viewHolder.tv_duration = (TextView) view.findViewById(R.id.start_items_duration);
            viewHolder.iv_icon = (ImageView) view.findViewById(R.id.start_items_icon);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // All three fields are set on every call, so a recycled row never keeps an earlier item's
        // text. Glide replaces any earlier load aimed at the same ImageView.
        MediaDataInfo mediaDataInfo = mMediaData.get(i);
        //设置时长
        viewHolder.tv_duration.setText(TimeUtil.getTimeFromMillisecond(mediaDataInfo.getDuration()));
        //设置标题
        viewHolder.tv_title.setText(mediaDataInfo.getTitle());
        //设置缩略图
        Glide.with(context)
                .load(mediaDataInfo.getCoverUrl())
                .placeholder(R.drawable.video_iv_loadding)
                .into(viewHolder.iv_icon);
        return view;
    }




    /**
     * Holds the given list reference; null makes getCount return 0.
     */
    public void setData(List<MediaDataInfo> mediaData) {
        mMediaData = mediaData;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView tv_title;
        TextView tv_duration;
        ImageView iv_icon;
       }
}
