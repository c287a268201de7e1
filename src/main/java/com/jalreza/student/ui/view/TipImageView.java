/*
 * An image button that carries an on/off tip flag and, when built, a Dot holding a pixel radius,
 * top and right margins and a colour. All three constructors call init, so mDot exists before any
 * other method runs.
 */
package com.jalreza.student.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.jalreza.miaohui.R;

public class TipImageView extends AppCompatImageButton {
    private boolean mTipOn = false;
    private Dot mDot;

    public TipImageView(Context context) {
        super(context);
        init();
    }

    public TipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mDot = new Dot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Stores the flag and calls invalidate so the view is redrawn; isTipOn reads the same field
     * back.
     */
    public void setTipOn(boolean tip) {
        mTipOn = tip;
        invalidate();
    }

    public boolean isTipOn() {
        return mTipOn;
    }

    private class Dot {

        int radius;
        int marginTop;
        int marginRight;
        int color;

        Dot() {
            // Sizes are dp values times the screen density, truncated to int: at density 2.0 the
            // radius is 10 px and each margin 6 px.
            float density = getContext().getResources().getDisplayMetrics().density;
            radius = (int) (5 * density);
            marginTop = (int) (3 * density);
            marginRight = (int) (3 * density);
            color = ContextCompat.getColor(getContext(), R.color.red_radio);
        }

    }
}
