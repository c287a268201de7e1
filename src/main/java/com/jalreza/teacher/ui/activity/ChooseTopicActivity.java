/*
 * Shows a list filled by TopicAdapter, with a back image that closes the screen through this
 * activity's own click handler.
 */
package com.jalreza.teacher.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.ui.adapter.TopicAdapter;

public class ChooseTopicActivity extends CustomActivity implements View.OnClickListener{

    @Override
    protected int loadLayout() {
        return R.layout.activity_choose_topic;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        findViewById(R.id.choose_iv_back).setOnClickListener(this);
        ListView topic_lv = (ListView) findViewById(R.id.choose_topic_lv);
        TopicAdapter topicAdapter = new TopicAdapter(this);
        topic_lv.setAdapter(topicAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener, so it is the only id handled here.
        switch (v.getId()){
            case R.id.choose_iv_back:
                finish();
                break;
        }
    }
}
