/*
 * Shows a grid filled by ChooseAdapter, with a back image that closes the screen.
 */
package com.jalreza.teacher.ui.activity;

import android.view.View;
import android.widget.GridView;

import com.jalreza.teacher.R;
import com.jalreza.teacher.ui.adapter.ChooseAdapter;

public class ChooseRollActivity extends CustomActivity{
    /**
     * Shared click handler for the back image; it only finishes the activity.
     */
    private View.OnClickListener  mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    @Override
    protected int loadLayout() {
        return R.layout.activity_choose_roll;
    }

    @Override
    protected void initViewsListener() {

    }

    @Override
    protected void initViews() {
        GridView gridView = (GridView) findViewById(R.id.choose_gv);
        findViewById(R.id.choose_iv_back).setOnClickListener(mOnBackClickListener);
        // The adapter gets only the activity context, so the grid shows whatever ChooseAdapter
        // supplies by itself.
        ChooseAdapter chooseAdapter = new ChooseAdapter(this);
        gridView.setAdapter(chooseAdapter);
    }

    @Override
    public void initData() {

    }
}
