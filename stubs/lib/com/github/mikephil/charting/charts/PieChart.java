// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), written for this
// project: a plain View that keeps its PieData and settings and draws the slices (from the rotation
// angle, clockwise), their values and labels, the hole with its centre text, and the legend of slices.
// It neither turns nor selects slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mCenterTextSize = 12f;
    private boolean mDrawHole = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /** The half-transparent ring around the hole, in percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** This pie does not turn by touch; the setting is only kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Values drawn as percentages of the total instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
        invalidate();
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(c.width(), c.height()) / 2f;
        float cx = c.centerX();
        float cy = c.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        int slices = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
            slices += set.getEntryForIndex(i).getY() != 0f ? 1 : 0;
        }
        float gap = slices > 1 && radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mRotationAngle;
        float textRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            if (sweep > 0f) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, mPaint);
                double mid = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) (textRadius * Math.cos(mid));
                float ty = cy + (float) (textRadius * Math.sin(mid));
                if (set.isDrawValuesEnabled()) {
                    float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(valueText(set, e, value, 0), tx, ty, mPaint);
                    ty += mPaint.getTextSize();
                }
                if (mDrawEntryLabels && e.getLabel() != null) {
                    mPaint.setColor(mEntryLabelColor);
                    mPaint.setTextSize(dp(mEntryLabelTextSize));
                    canvas.drawText(e.getLabel(), tx, ty, mPaint);
                }
            }
            angle += sweep;
        }
        if (!mDrawHole) {
            return;
        }
        // The ring around the hole is a fixed half-transparent white here; in the library,
        // setTransparentCircleColor and setTransparentCircleAlpha change its colour and alpha.
        mPaint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
        // The hole is always plain white in this stub, while MPAndroidChart takes the hole's
        // colour from setHoleColor (white by default).
        mPaint.setColor(Color.WHITE);
        float hole = radius * mHoleRadius / 100f;
        canvas.drawCircle(cx, cy, hole, mPaint);
        if (mDrawCenterText && mCenterText.length() > 0 && hole > 0f) {
            // The centre text keeps the paint's default black in this stub, whereas the library
            // colours it through setCenterTextColor.
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(mCenterTextSize));
            StaticLayout layout = new StaticLayout(mCenterText, textPaint, (int) (hole * 1.6f),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - layout.getWidth() / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
