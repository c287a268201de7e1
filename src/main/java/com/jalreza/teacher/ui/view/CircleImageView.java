/*
 * Draws the ImageView's normal centre-cropped image into an offscreen layer, then erases
 * everything outside the largest circle centred in the view, so the image shows as a disc. The
 * mask paint is built once in the constructor and reused on every draw.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image centre-cropped inside a circle (round avatars).
 */
public class CircleImageView extends ImageView {
    /**
     * With DST_OUT, the path's filled area clears the pixels already in the layer instead of
     * painting over them.
     */
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no image, or before layout gives a size, there is nothing to draw and no zero-size
        // layer is made.
        if (getDrawable() == null || w == 0 || h == 0) {
            return;
        }
        // Draws the image on its own layer, then keeps only the pixels inside the circle.
        int saved = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        Path mask = new Path();
        // The radius is half the shorter side. For example, a 100x80 view gets a circle of radius
        // 40 at (50, 40), touching the top and bottom edges.
        mask.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // The inverse fill makes the path cover everything outside the circle, which is the area
        // DST_OUT erases.
        mask.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mask, mMaskPaint);
        // Restoring blends the masked layer onto the view's canvas. Without the separate layer,
        // DST_OUT would also clear whatever lies beneath the view.
        canvas.restoreToCount(saved);
    }
}
