/*
 * Splits the view's height into equal cells, one per entry in LETTERS, and draws each letter
 * centred in its cell, bolding the one under the finger. Touch Y is mapped to a cell index.
 * mTouchIndex is shared by touch handling and drawing, and the listener is only called when the
 * index changes, so sliding within one cell fires once.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z strip ("#" last, for names without a letter). Touching or sliding over it reports
 * each newly touched letter.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched; any action other than down or move resets it.
     */
    private int mTouchIndex = -1;
    private OnLetterChangedListener mListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(OnLetterChangedListener l) {
        mListener = l;
    }

    private float cellHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            // Moves the baseline so the glyph is centred in its cell. Ascent is negative, so
            // subtracting half of descent plus ascent pushes the baseline down by about half the
            // text height.
            float y = cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            mPaint.setFakeBoldText(i == mTouchIndex);
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // For example, a 540 px bar has 20 px cells, so a touch at y = 105 gives index 5,
                // which is "F". Before layout the cell height is zero and -1 skips the event; a Y
                // below the bar gives an index past the end, which is also skipped.
                int index = cell > 0 ? (int) (event.getY() / cell) : -1;
                if (index >= 0 && index < LETTERS.length && index != mTouchIndex) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.letterChanged(LETTERS[index]);
                    }
                }
                break;
            // Up, cancel and any other action clear the highlight without calling the listener.
            default:
                mTouchIndex = -1;
                invalidate();
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void letterChanged(String letter);
    }
}
