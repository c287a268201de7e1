/*
 * Shows a list of videos passed in by the launching activity and opens a detail screen for the one
 * the user taps. initData reads the "mediaData" list from the intent and titles the top bar with
 * the first item's exam name, styled by the current user's role. It then binds the list to a
 * VedioListAdapter and the click listener. Each tap copies the item's title and media URL into a
 * VideoDetailInfo and starts VideoDetailActivity with it.
 */
package com.jalreza.teacher.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.common.model.VideoDetailInfo;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.ui.adapter.VedioListAdapter;
import com.jalreza.teacher.ui.view.TopBarView;

import java.util.List;

public class StartVideoActivity extends CustomActivity {

    private ListView mListview;

    private TextView mTv_title;

    /**
     * Taken from the intent extra; the same list backs the adapter, so a clicked position is also
     * an index into this list.
     */
    private List<MediaDataInfo> mMediaData;
    private AdapterView.OnItemClickListener mListviewItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(StartVideoActivity.this,VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            // Uses position directly as an index, which relies on the adapter showing mMediaData
            // in its own order.
            MediaDataInfo dataInfo = mMediaData.get(position);
            VideoDetailInfo videoInfo = new VideoDetailInfo();
            videoInfo.setTitle(dataInfo.getTitle());
            videoInfo.setVideoPath(dataInfo.getMediaUrl());
            // Only the title and media URL are passed on, in a Bundle under this key.
            bundle.putSerializable("VIDEODETAILACTIVITY_MEDIADATAINFO",videoInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    protected int loadLayout() {
        return R.layout.activity_start_video;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        mListview = (ListView) findViewById(R.id.start_video_lv);
    }
    /**
     * Reads the role from the current user in the database and the title from the first media
     * item, so the list must be non-empty; roles other than 1 and 3 leave the bar as it is.
     */
    private void setMyAppTitle() {
        UserData userData = DBManager.instance().queryCurrentUser();
        TopBarView tbv_tittle = (TopBarView)findViewById(R.id.tbv_main_tittle);
        if(userData.getRole() == 1){
            Drawable Ico = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
            tbv_tittle.setAppBackground(ContextCompat.getColor(this,R.color.white));
            tbv_tittle.initViewsVisible(true,true,false,false,false,false);
            tbv_tittle.setLeftIco(Ico).setTitleText(mMediaData.get(0).getExamName(), Color.WHITE).setCenterTextColor(R.color.main_text_color);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        else if(userData.getRole() == 3){
            Drawable Ico = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            tbv_tittle.initViewsVisible(true,true,false,false,false,false);
            tbv_tittle.setLeftIco(Ico).setTitleText(mMediaData.get(0).getExamName(), Color.WHITE);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
    @Override
    public void initData() {
        //获得数据
        mMediaData = (List<MediaDataInfo>) getIntent().getSerializableExtra("mediaData");
        // Must come after mMediaData is read, because the title uses its first item; mListview
        // must already be set by initViews.
        setMyAppTitle();
        //设置适配器
        mListview.setAdapter(new VedioListAdapter(this,mMediaData));
        //设置item点击事件
        mListview.setOnItemClickListener(mListviewItemClickListener);


    }
}
