/*
 * Lets a teacher draw over a saved answer sheet and upload the result. initData reads the request
 * from the intent and the sheet image from the app's pictures folder, then gives the scaled image
 * to the drawing view once it is laid out. The clear button wipes the strokes; upload fills the
 * request with the drawing's bytes, the type and the user's scId before RecordManager sends it.
 * The screen listens on the EventBus from initViews until onDestroy, and only an event whose what
 * is 127 closes the loading dialog and the screen.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.jalreza.teacher.R;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.common.model.UploadInfoReq;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.teacher.manager.RecordManager;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.ui.view.CusScrawlImageView;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.BitmapUtil;
import com.jalreza.teacher.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen drawing on an answer sheet. CustomCorrView saves the sheet to ChintScreenShot.png
 * and passes an UploadInfoReq (student, exam, sheet url) as the extra "path"; the drawing is sent
 * as a type 1 upload, whose reply (127) carries the drawn sheet's url.
 */
public class ScrawlActivity extends CustomActivity implements View.OnClickListener {

    /**
     * Clear and upload both do nothing while its getScrawlBitmap returns null.
     */
    private CusScrawlImageView mIv_scrawl;
    private UploadInfoReq mInfoReq;
    /**
     * Set only when an upload actually starts; a 127 event before any upload passes null to
     * closeDialog.
     */
    private Dialog mDialog;

    @Override
    protected int loadLayout() {
        return R.layout.activity_scrawl;
    }

    @Override
    protected void initViews() {
        mIv_scrawl = (CusScrawlImageView) findViewById(R.id.scrawl_iv);
        // Registered during onCreate; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViewsListener() {
        findViewById(R.id.scrawl_back).setOnClickListener(this);
        findViewById(R.id.scrawl_clear).setOnClickListener(this);
        findViewById(R.id.scrawl_upload).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Null when the caller passed no extra; doScrawlUpload then returns without sending
        // anything.
        mInfoReq = (UploadInfoReq) getIntent().getSerializableExtra("path");
        final Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/ChintScreenShot.png");
        // With no saved sheet on disk, initCanvas is never called for this screen.
        if (bitmap == null) {
            return;
        }
        // Strokes use touch coordinates as bitmap pixels, so the sheet is scaled to the view once
        // it is measured.
        mIv_scrawl.post(new Runnable() {
            @Override
            public void run() {
                mIv_scrawl.initCanvas(BitmapUtil.resizeBitmap(bitmap, mIv_scrawl), mIv_scrawl);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scrawl_back:
                finish();
                break;
            case R.id.scrawl_clear:
                if (mIv_scrawl.getScrawlBitmap() != null) {
                    mIv_scrawl.removeAllPaint();
                }
                break;
            case R.id.scrawl_upload:
                doScrawlUpload();
                break;
        }
    }

    private void doScrawlUpload() {
        Bitmap bitmap = mIv_scrawl.getScrawlBitmap();
        if (bitmap == null || mInfoReq == null) {
            return;
        }
        mIv_scrawl.setMove(false);
        mInfoReq.setDate(BitmapUtil.Bitmap2Bytes(bitmap));
        mInfoReq.setType(1);
        mInfoReq.setScId(LoginCacheManager.instance().getUserData(this).getScId());
        // Both the device network and the SocketManager connection must be up; otherwise only a
        // toast is shown, nothing is sent and the user can tap upload again.
        if (CommonUtils.isNetworkConnected(this) && SocketManager.instance().isConnected()) {
            mDialog = DialogUtils.createLoadingDialog(this, "上传中");
            RecordManager.getInstance().doUpload(mInfoReq, this);
        } else {
            CommonUtils.showToast(this, "请检查网络链接");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMsg(EventMessage msg) {
        // Other messages posted on the bus are ignored by this screen.
        if (msg.what == 127) {
            DialogUtils.closeDialog(mDialog);
            CommonUtils.showToast(this, "保存成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no upload reply reaches the finished screen.
        EventBus.getDefault().unregister(this);
    }
}
