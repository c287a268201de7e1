/*
 * Shows a list of items as square image cells. setImagesData asks the adapter for one view per
 * item, up to nine, adds it, and has the adapter load its image. onMeasure then sizes every cell
 * from the available width, and onLayout places the cells row by row. The column count chosen in
 * setImagesData is shared by measuring and layout, so both use the same grid. An adapter must be
 * set before data is given, or the grid stays empty.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Lays out up to nine images in a square-celled grid: one column for one image, two for up to
 * four, three above that (a group avatar from its members' portraits).
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * The gap between cells is 2 dp in pixels, rounded; for example, 6 px at density 3.
     */
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    /**
     * Starts at one so that rows() and cellSize() never divide by zero before any data is set.
     */
    private int mColumns = 1;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> list) {
        // Old cells are removed first, so a null list or a missing adapter leaves the grid empty.
        removeAllViews();
        if (list == null || mAdapter == null) {
            return;
        }
        int count = Math.min(list.size(), MAX_SIZE);
        // For example, 3 items give 2 columns in 2 rows with one empty cell, and 5 items give 3
        // columns in 2 rows.
        mColumns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            addView(imageView);
            // The view is added before the adapter fills it, so the adapter receives a view
            // already attached to this grid.
            mAdapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        requestLayout();
    }

    private int rows() {
        // Ceiling division: 7 children in 3 columns gives (7 + 2) / 3 = 3 rows, and no children
        // gives 0.
        return (getChildCount() + mColumns - 1) / mColumns;
    }

    private int cellSize(int width) {
        // The width left after padding and the gaps between columns is split evenly. For example,
        // 300 px wide with no padding, 3 columns and a 6 px gap gives (300 - 12) / 3 = 96 px. The
        // result is clamped at zero when padding and gaps exceed the width.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (mColumns - 1)) / mColumns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = rows();
        // This is the height the grid needs; resolveSize lets an exact or smaller parent spec
        // override it.
        int height = rows == 0 ? 0 : rows * cell + mGap * (rows - 1);
        height += getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are recomputed from the width actually laid out, which can differ from the
        // measured one.
        int cell = cellSize(r - l);
        // The grid is centred vertically when the view is taller than it (a square avatar box).
        int rows = rows();
        int top = getPaddingTop() + Math.max(0, (b - t - getPaddingTop() - getPaddingBottom()
                - (rows * cell + mGap * Math.max(0, rows - 1))) / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Item i sits in column i % columns and row i / columns, with each step one cell plus
            // one gap.
            int left = getPaddingLeft() + (i % mColumns) * (cell + mGap);
            int childTop = top + (i / mColumns) * (cell + mGap);
            child.layout(left, childTop, left + cell, childTop + cell);
        }
    }
}
