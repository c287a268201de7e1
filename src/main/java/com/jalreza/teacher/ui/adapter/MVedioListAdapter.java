/*
 * Binds MMtMediaData items to rows through SuperAdapter: a title, a duration formatted by
 * DateUtils, and a cover image that Glide loads from the item's URL.
 */
package com.jalreza.teacher.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.entity.MMtMediaData;
import com.jalreza.teacher.utils.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MVedioListAdapter extends SuperAdapter<MMtMediaData> {

    private Context context;
    public MVedioListAdapter(Context context, List<MMtMediaData> items, @LayoutRes int layoutResId) {
        super(context, items, layoutResId);
        // Kept so Glide loads are tied to this context.
        this.context = context;

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MMtMediaData item) {
        TextView view = holder.findViewById(R.id.start_items_duration);

        ImageView iv_icon = (ImageView) holder.findViewById(R.id.start_items_icon);

        holder.setText(R.id.start_items_title, item.getTitle());

        // The duration is converted to text with DateUtils.TIME_FORMAT before it is shown.
        String time = DateUtils.convert2String(item.getDuration(),DateUtils.TIME_FORMAT);
        holder.setText(R.id.start_items_duration, time);

        String url = item.getCoverUrl();
        // With no cover URL the placeholder is set directly, which also replaces any image left
        // over from a recycled row.
        if (!TextUtils.isEmpty(url)){
            Glide.with(context).load(url).placeholder(R.drawable.video_iv_loadding).into(iv_icon);
        }else{
            iv_icon.setImageResource(R.drawable.video_iv_loadding);
        }
    }


}
