/*
 * A ViewGroup showing at most the first nine URLs as Glide-loaded images, in a three-column grid
 * of square cells separated by a density-scaled gap. onMeasure sets the width first so that cell()
 * can derive the cell side from it, then sizes the children and the total height from the row
 * count. onLayout places each child by its index using the same cell side.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine images by URL in square cells, three to a row.
 */
public class MyNineGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four dp in pixels, for example 12 at density 3.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setUrls(List<String> urls) {
        // Each call replaces all earlier images, and URLs beyond the ninth are ignored.
        removeAllViews();
        for (int i = 0; i < Math.min(9, urls.size()); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(urls.get(i)).into(image);
            addView(image);
        }
    }

    private int cell() {
        // Width minus the two gaps, split three ways and rounded down: width 312 with gap 12 gives
        // (312-24)/3 = 96. The result is clamped to 0 when the width is too small.
        return Math.max(0, (getMeasuredWidth() - (COLUMNS - 1) * gap) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This first call is needed because cell() reads getMeasuredWidth.
        setMeasuredDimension(width, 0);
        int cell = cell();
        // Ceiling of the child count over 3: four images give 2 rows and none give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        // Two rows of 96 with one 12 gap give a height of 204; with no children the height is 0.
        setMeasuredDimension(width, rows * cell + Math.max(0, rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell();
        for (int i = 0; i < getChildCount(); i++) {
            // Index i goes to column i%3 and row i/3, so i=4 lands at (108,108) with the numbers
            // above.
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
