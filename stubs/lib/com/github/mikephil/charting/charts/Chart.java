// Stand-in for MPAndroidChart's Chart base class (com.github.mikephil.charting.charts), written for
// this project: a plain View that keeps the data, description and legend it is given, makes room for
// the legend and draws it; each chart type draws itself in the content area that is left.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected boolean mTouchEnabled = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept but never drawn in this stub, unlike MPAndroidChart, which draws an enabled
     * description's text in a corner of the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float[] mExtraOffsets = new float[4];
    private final RectF mContentRect = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Call after the data's entries were changed in place. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Extra room (dp, may be negative) around the chart, left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** The area the chart itself is drawn in, in pixels (as of the last draw or touch). */
    public RectF getContentRect() {
        return mContentRect;
    }

    /** The legend's labels and colours: one per data set, or per slice. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    protected abstract void drawChart(Canvas canvas, RectF content);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The text drawn for an entry's value: the set's formatter, else the plain number. */
    protected String valueText(IDataSet<?> set, Entry e, float value, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, e, dataSetIndex);
        }
        return new DecimalFormat("0.#").format(value);
    }

    /** Bounds less padding, extra offsets and (drawn outside) the legend; subclasses take axis room. */
    protected void computeContentRect() {
        mContentRect.set(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() && !labels.isEmpty()) {
            float room = legendHeight(labels.size()) + dp(mLegend.getYOffset()) + dp(4f);
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                mContentRect.top += room;
            } else {
                mContentRect.bottom -= room;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Data with no entries also shows the no-data text in this stub, whereas MPAndroidChart
        // shows it only when no data was set.
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeContentRect();
        drawChart(canvas, mContentRect);
        if (mLegend.isEnabled()) {
            List<String> labels = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            collectLegend(labels, colors);
            drawLegend(canvas, labels, colors);
        }
    }

    private float legendHeight(int entries) {
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        float line = Math.max(dp(mLegend.getFormSize()), mPaint.getTextSize());
        if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
            return line;
        }
        return entries * line + (entries - 1) * dp(mLegend.getYEntrySpace());
    }

    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (labels.isEmpty()) {
            return;
        }
        Legend l = mLegend;
        mPaint.setTextSize(dp(l.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(l.getFormSize());
        float gap = dp(4f);
        float line = Math.max(form, mPaint.getTextSize());
        boolean horizontal = l.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float[] widths = new float[labels.size()];
        float total = 0f;
        float widest = 0f;
        for (int i = 0; i < widths.length; i++) {
            widths[i] = form + gap + mPaint.measureText(labels.get(i));
            total += widths[i] + (i > 0 ? dp(l.getXEntrySpace()) : 0f);
            widest = Math.max(widest, widths[i]);
        }
        float blockWidth = horizontal ? total : widest;
        float left = getPaddingLeft() + gap;
        if (l.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            left = (getWidth() - blockWidth) / 2f;
        } else if (l.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            left = getWidth() - getPaddingRight() - gap - blockWidth;
        }
        float top = l.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + dp(l.getYOffset())
                : getHeight() - getPaddingBottom() - dp(l.getYOffset()) - legendHeight(labels.size());
        float x = left;
        float y = top;
        for (int i = 0; i < widths.length; i++) {
            mPaint.setColor(colors.get(i));
            float formTop = y + (line - form) / 2f;
            if (l.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, formTop + form / 2f, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, formTop, x + form, formTop + form, mPaint);
            }
            mPaint.setColor(l.getTextColor());
            float baseline = y + line / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
            canvas.drawText(labels.get(i), x + form + gap, baseline, mPaint);
            if (horizontal) {
                x += widths[i] + dp(l.getXEntrySpace());
            } else {
                y += line + dp(l.getYEntrySpace());
            }
        }
    }
}
