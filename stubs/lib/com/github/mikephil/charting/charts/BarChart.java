// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), written for this
// project: a plain View that keeps its BarData, x axis and left y axis, draws the bars with their
// values and axis labels, scrolls sideways when fewer x than there are fit (setVisibleXRangeMaximum)
// and tells its listener which bar a tap selected. It does not zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private OnChartValueSelectedListener mListener;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    /**
     * On by default in this stub, unlike MPAndroidChart, where the grid background is off until
     * setDrawGridBackground(true).
     */
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private float mVisibleXRange = Float.MAX_VALUE;
    // Geometry of the last layout: x value at the content's left edge, pixels per x, y range.
    private float mLowestX = -Float.MAX_VALUE;
    private float mPxPerX;
    private float mYMin;
    private float mYMax;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** New data starts scrolled to its first bar. */
    @Override
    public void setData(BarData data) {
        mLowestX = -Float.MAX_VALUE;
        super.setData(data);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** This chart does not zoom; the zoom settings are only kept. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** A grey bar behind each bar, the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean above) {
        mDrawValueAboveBar = above;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Whether a sideways drag scrolls the bars (when not all of them fit). */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** At most this many x units (bars) are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
        invalidate();
    }

    /** Scrolls back to the first bar; with every bar in view, all of them show. */
    public void fitScreen() {
        mLowestX = -Float.MAX_VALUE;
        invalidate();
    }

    /** The pixel x of the centre of the bars at x value {@code x}. */
    public float getPixelForX(float x) {
        computeContentRect();
        return px(x);
    }

    private float px(float x) {
        return getContentRect().left + (x - mLowestX) * mPxPerX;
    }

    private float py(float y) {
        RectF c = getContentRect();
        return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    /** Takes room for the axis labels and the values above the bars, and sets the scale. */
    @Override
    protected void computeContentRect() {
        super.computeContentRect();
        RectF c = getContentRect();
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = 0f;
        }
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
        // Without a custom maximum, the axis ends exactly at the data's largest y, unlike
        // MPAndroidChart, whose y axis adds spare room above the largest value by default.
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            float widest = 0f;
            for (float v : mAxisLeft.computeLabelValues(mYMin, mYMax)) {
                widest = Math.max(widest, mPaint.measureText(mAxisLeft.getFormattedLabel(v)));
            }
            c.left += widest + dp(6f);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float room = xLabelHeight(xMin, xMax) + dp(6f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                c.bottom -= room;
            } else {
                c.top += room;
            }
        }
        if (mDrawValueAboveBar && mData.getDataSetCount() > 0) {
            c.top += dp(mData.getDataSetByIndex(0).getValueTextSize()) + dp(4f);
        }
        float range = xMax - xMin + 1f;
        float visible = Math.min(mVisibleXRange, range);
        mPxPerX = c.width() / visible;
        mLowestX = Math.max(xMin - 0.5f, Math.min(mLowestX, xMin - 0.5f + range - visible));
    }

    /** The height the (turned) x labels take. */
    private float xLabelHeight(float xMin, float xMax) {
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float textHeight = mPaint.descent() - mPaint.ascent();
        float height = textHeight;
        for (float x = xMin; x <= xMax; x++) {
            float w = mPaint.measureText(mXAxis.getFormattedLabel(x));
            height = Math.max(height, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
        }
        return height;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        for (float v : mAxisLeft.computeLabelValues(mYMin, mYMax)) {
            float y = py(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(mAxisLeft.getFormattedLabel(v), c.left - dp(4f), y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = bottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        canvas.save();
        canvas.clipRect(c.left, 0f, c.right, getHeight());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float half = mData.getBarWidth() * mPxPerX / 2f;
        float base = py(Math.max(mYMin, Math.min(0f, mYMax)));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x + mPxPerX < c.left || x - mPxPerX > c.right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x - half, c.top, x + half, c.bottom, mPaint);
                }
                float top = Math.max(c.top, Math.min(c.bottom, py(e.getY())));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x - half, Math.min(top, base), x + half, Math.max(top, base), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    float y = mDrawValueAboveBar ? top - dp(3f) : top + mPaint.getTextSize() + dp(2f);
                    canvas.drawText(valueText(set, e, e.getY(), s), x, y, mPaint);
                }
                if (s == 0) {
                    drawXLabel(canvas, c, x, e.getX(), bottom);
                }
            }
        }
        canvas.restore();
    }

    private void drawXLabel(Canvas canvas, RectF c, float x, float value, boolean bottom) {
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(0.5f));
            canvas.drawLine(x, c.top, x, c.bottom, mPaint);
        }
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setColor(mXAxis.getTextColor());
        String label = mXAxis.getFormattedLabel(value);
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float textHeight = mPaint.descent() - mPaint.ascent();
        float extent = (float) (Math.abs(mPaint.measureText(label) * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
        float y = bottom ? c.bottom + dp(4f) + extent / 2f : c.top - dp(4f) - extent / 2f;
        canvas.save();
        canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
        canvas.drawText(label, x, y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
        canvas.restore();
    }

    /** A tap selects the bar nearest to it (within half a bar slot); a sideways drag scrolls. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        computeContentRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && (mDragging
                        || Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mDragging = true;
                    mLowestX += (mLastX - event.getX()) / mPxPerX;
                    invalidate();
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    select(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tapping the bar that is already selected reports it again here, whereas MPAndroidChart
     * clears the selection and calls onNothingSelected. This stub also draws no highlight on the
     * chosen bar.
     */
    private void select(float x, float y) {
        if (mListener == null) {
            return;
        }
        RectF c = getContentRect();
        if (x >= c.left && x <= c.right && y >= c.top && y <= c.bottom) {
            float value = mLowestX + (x - c.left) / mPxPerX;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - value) <= 0.5f) {
                        mListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                        return;
                    }
                }
            }
        }
        mListener.onNothingSelected();
    }
}
