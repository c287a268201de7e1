/*
 * Draws the adapter's items as rows around a centre band, the chosen one dark and followed by its
 * label. mPosition holds the scroll offset in pixels: dragging moves it freely, and release snaps
 * it to the nearest row through setCurrentItem, which keeps mCurrentItem and mPosition in step.
 * The listener hears only changes made by touch, never those from setCurrentItem or setAdapter.
 */
package com.jalreza.teacher.ui.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

/**
 * A wheel of items: the centred one is the chosen one. Dragging turns it, a tap on an item above
 * or below brings that item to the centre; on release it settles on the nearest item and reports
 * a changed choice to its OnItemSelectedListener.
 */
public class WheelView extends View {
    /**
     * The measured height fits five rows; drawing covers one extra row on each side so partly
     * scrolled rows show at the edges.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private String mLabel = "";
    private int mCurrentItem;
    /** Scroll position in pixels; mCurrentItem * mItemHeight when at rest. */
    private float mPosition;
    private float mLastY;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Each row is 2.2 times the text height; for example, 40 px text gives 88 px rows.
        mItemHeight = textSize * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Keeps the current index when it still fits and otherwise moves to the last item; an
        // empty adapter gives index 0.
        setCurrentItem(Math.min(mCurrentItem, Math.max(0, count() - 1)));
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mPosition = currentItem * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        // Integers are padded to two digits: 5 shows as "05", while 2024 stays "2024".
        return item instanceof Integer ? String.format(Locale.US, "%02d", item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps five rows unless the parent fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#D5D5D5"));
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        // base is the row nearest the centre and baseOffset, within half a row, shifts every row;
        // for example, with 88 px rows a position of 200 gives base 2 and offset 24, so row 2 is
        // drawn 24 px above centre.
        int base = Math.round(mPosition / mItemHeight);
        float baseOffset = mPosition - base * mItemHeight;
        // Shifts the baseline so each text is vertically centred on its row's y.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        // k runs from -3 to 3: the five visible rows plus one beyond each edge.
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = base + k;
            if (index < 0 || index >= count()) {
                continue;
            }
            float y = centerY + k * mItemHeight - baseOffset;
            boolean centre = k == 0;
            mPaint.setColor(Color.parseColor(centre ? "#2A2A2A" : "#AFAFAF"));
            canvas.drawText(centre ? textAt(index) + mLabel : textAt(index), getWidth() / 2f, y + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mDownY = y;
                // Keeps scrolling parents from taking the gesture while the wheel turns.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the position, which brings later items to the
                // centre; it is held within half a row before the first item and half a row after
                // the last, so the snap below stays near the ends.
                mPosition = Math.max(-mItemHeight / 2, Math.min(mPosition - (y - mLastY),
                        (count() - 0.5f) * mItemHeight));
                mLastY = y;
                invalidate();
                break;
            // Every other action, including up and cancel, ends the gesture.
            default:
                // A tap that moved less than the touch slop moves the position by its distance
                // from centre, so a tap one row below centre advances one item.
                if (Math.abs(y - mDownY) < mTouchSlop) {
                    mPosition += y - getHeight() / 2f;
                }
                // Rounds to the nearest row and clamps it to the items; with no items the minimum
                // gives -1 and the maximum then 0.
                int index = Math.max(0, Math.min(count() - 1, Math.round(mPosition / mItemHeight)));
                boolean changed = index != mCurrentItem;
                setCurrentItem(index);
                // Only a changed index reported by touch reaches the listener.
                if (changed && mListener != null) {
                    mListener.onItemSelected(index);
                }
                break;
        }
        return true;
    }
}
