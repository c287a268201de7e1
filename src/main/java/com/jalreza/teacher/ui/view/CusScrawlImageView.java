/*
 * Lets the user draw red freehand strokes over a picture. initCanvas copies the source bitmap into
 * a new mutable bitmap and shows the copy in a target ImageView; touch moves on this view then
 * draw line segments onto that copy. The source is kept, so removeAllPaint can rebuild the copy
 * and drop every stroke, and isMove records whether anything was drawn since the last reset.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalreza.teacher.utils.CommonUtils;

public class CusScrawlImageView extends AppCompatImageView {
    /**
     * Last touch point; each move draws from here and then advances it, so segments join into one
     * continuous stroke.
     */
    float startX = 0;
    float startY = 0;
    private Paint mPaint;
    private Canvas mCanvas;
    private Bitmap copy_btm;
    private Bitmap mBitmap;
    private ImageView mCurrentView;
    private boolean isMove;

    public void setMove(boolean move) {
        isMove = move;
    }

    public CusScrawlImageView(Context context) {
        this(context, null);
    }

    public CusScrawlImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusScrawlImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(5f);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
    }

    /**
     * Must run before any touch drawing. createBitmap with width, height and config gives a blank
     * mutable bitmap, which a Canvas needs, and drawing the source with an identity Matrix copies
     * it pixel for pixel at 0,0.
     */
    public void initCanvas(Bitmap bitmap, ImageView imageView) {
        mBitmap = bitmap;
        mCurrentView = imageView;
        copy_btm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        mCanvas = new Canvas(copy_btm);
        Matrix matrix = new Matrix();
        mCanvas.drawBitmap(bitmap, matrix, mPaint);
        imageView.setImageBitmap(copy_btm);
    }

    /**
     * Returns the live bitmap, so later strokes change it; after removeAllPaint a new bitmap
     * object is returned instead.
     */
    public Bitmap getScrawlBitmap() {
        return copy_btm;
    }

    /**
     * Needs an earlier initCanvas, since it rebuilds from the stored source bitmap and target
     * view.
     */
    public void removeAllPaint() {
        isMove = false;
        initCanvas(mBitmap, mCurrentView);
        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means Android sends no further events of that gesture
        // to this view.
        if (mCurrentView == null) {
            CommonUtils.showToast(getContext(), "请检查网络");
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录起始点
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                //移动点
                float stopX = event.getX();
                float stopY = event.getY();
                try {
                    // Touch coordinates of this view are used as bitmap pixels with no mapping;
                    // setting the copy on the target again makes it redraw.
                    mCanvas.drawLine(startX, startY, stopX, stopY, mPaint);
                    mCurrentView.setImageBitmap(copy_btm);
                    //更新起点
                    startX = stopX;
                    startY = stopY;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning true on ACTION_DOWN is what makes the following ACTION_MOVE events arrive.
        return true;
    }

    public boolean isMoveScraw() {
        return isMove;
    }
}
