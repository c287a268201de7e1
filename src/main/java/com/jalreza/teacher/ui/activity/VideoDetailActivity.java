/*
 * Shows a title and plays one video from the URL passed in the intent, using the platform
 * VideoView with a MediaController for play, pause and seeking. Playback is paused when the screen
 * leaves the foreground and stopped when it is destroyed.
 */
package com.jalreza.teacher.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.model.VideoDetailInfo;

/**
 * Plays one video. The caller puts a VideoDetailInfo (title and media URL) under the extra
 * "VIDEODETAILACTIVITY_MEDIADATAINFO".
 */
public class VideoDetailActivity extends CustomActivity {

    private TextView mTv_title;
    private VideoView mVideoView;

    @Override
    protected int loadLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initViews() {
        mTv_title = (TextView) findViewById(R.id.video_detail_title);
        mVideoView = (VideoView) findViewById(R.id.vv);
        mVideoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initViewsListener() {
        findViewById(R.id.video_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read during onCreate, after initViews has found the title and video views.
        VideoDetailInfo info = (VideoDetailInfo) getIntent().getSerializableExtra("VIDEODETAILACTIVITY_MEDIADATAINFO");
        mTv_title.setText(info.getTitle());
        mVideoView.setVideoURI(Uri.parse(info.getVideoPath()));
        // VideoView accepts start before the media is prepared and begins playing once it is
        // ready.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This class does not resume playback when the screen returns; the user restarts it from
        // the controls.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here releases the player when the screen goes away.
        mVideoView.stopPlayback();
    }
}
