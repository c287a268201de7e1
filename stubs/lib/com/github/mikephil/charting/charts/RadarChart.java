// Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting.charts), written for this
// project: a plain View that keeps its RadarData, x axis (spokes) and y axis (rings) and draws the web,
// one polygon per data set, the spoke labels and the legend. It selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends Chart<RadarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private float mWebLineWidthInner = 1.5f;
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** The spokes' width in dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
        invalidate();
    }

    public void setWebColor(int color) {
        mWebColor = color;
        invalidate();
    }

    /** The rings' width in dp. */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
        invalidate();
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
        invalidate();
    }

    /** 0 (invisible) to 255 (opaque), for spokes and rings. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
        invalidate();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        int spokes = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        float yMin = mYAxis.isAxisMinCustom() ? mYAxis.getAxisMinimum() : 0f;
        float yMax = mYAxis.isAxisMaxCustom() ? mYAxis.getAxisMaximum() : mData.getYMax();
        if (spokes == 0 || yMax <= yMin) {
            return;
        }
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() * 1.5f : 0f;
        float radius = Math.min(c.width(), c.height()) / 2f - labelRoom;
        float cx = c.centerX();
        float cy = c.centerY();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, spokes), y(cy, radius, i, spokes), mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidthInner));
        for (float v : mYAxis.computeLabelValues(yMin, yMax)) {
            canvas.drawPath(polygon(cx, cy, radius * (v - yMin) / (yMax - yMin), spokes, null, 0f, 0f), mPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = polygon(cx, cy, radius, spokes, set, yMin, yMax);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; set.isDrawValuesEnabled() && i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float r = radius * (e.getY() - yMin) / (yMax - yMin);
                canvas.drawText(valueText(set, e, e.getY(), s), x(cx, r, i, spokes), y(cy, r, i, spokes) - dp(4f), mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            float r = radius + labelRoom / 2f;
            for (int i = 0; i < spokes; i++) {
                float baseline = y(cy, r, i, spokes) - (mPaint.ascent() + mPaint.descent()) / 2f;
                canvas.drawText(mXAxis.getFormattedLabel(i), x(cx, r, i, spokes), baseline, mPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mYAxis.getTextColor());
            mPaint.setTextSize(dp(mYAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : mYAxis.computeLabelValues(yMin, yMax)) {
                canvas.drawText(mYAxis.getFormattedLabel(v), cx + dp(2f), cy - radius * (v - yMin) / (yMax - yMin), mPaint);
            }
        }
    }

    /** Spoke i of n points up for i = 0 and goes round clockwise. */
    private static float x(float cx, float r, int i, int n) {
        // The first spoke is fixed at the top in this stub; MPAndroidChart turns the web by the
        // chart's rotation angle, which starts at 270 degrees, also the top, and can be changed
        // with setRotationAngle.
        return cx + (float) (r * Math.cos(Math.toRadians(i * 360.0 / n - 90.0)));
    }

    private static float y(float cy, float r, int i, int n) {
        return cy + (float) (r * Math.sin(Math.toRadians(i * 360.0 / n - 90.0)));
    }

    /** A ring at radius r when set is null, else the set's values scaled from yMin..yMax to 0..r. */
    private static Path polygon(float cx, float cy, float r, int n, IRadarDataSet set, float yMin, float yMax) {
        Path path = new Path();
        int count = set == null ? n : set.getEntryCount();
        for (int i = 0; i < count; i++) {
            float ri = set == null ? r : r * (set.getEntryForIndex(i).getY() - yMin) / (yMax - yMin);
            if (i == 0) {
                path.moveTo(x(cx, ri, i, n), y(cy, ri, i, n));
            } else {
                path.lineTo(x(cx, ri, i, n), y(cy, ri, i, n));
            }
        }
        path.close();
        return path;
    }
}
