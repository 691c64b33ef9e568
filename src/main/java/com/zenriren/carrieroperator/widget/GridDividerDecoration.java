/*
 * Draws the theme's list divider between RecyclerView items laid out as a grid: a horizontal line
 * below every child and a vertical line to the right of every child. getItemOffsets reserves room
 * for these lines per item, using the layout manager's span count to skip the bottom gap for items
 * it treats as the last row and the right gap for items in the last column. Both drawing and
 * offsets use the divider drawable's intrinsic size, while the dividerSize argument only insets
 * the horizontal lines from the parent's left and right edges.
 */
package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * Grid style item divider
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * This attribute is resolved against the context's theme, so the divider drawable is whatever
     * android:listDivider names there.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Context context;

    private Drawable divider;
    /**
     * The value is in dp; 0 makes the horizontal lines follow each child's own edges instead of
     * spanning the parent.
     */
    private float dividerSize;

    private boolean drawRightDividers = true;

    public GridDividerDecoration(Context context, int dividerSize) {
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.context = context;
        divider = styledAttributes.getDrawable(0);
        this.dividerSize = dividerSize;
        // The TypedArray is recycled once the drawable has been read, and the drawable stays
        // usable after that.
        styledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Vertical lines are drawn first and horizontal lines second, so where they cross the
        // horizontal line is painted on top.
        if (drawRightDividers) {
            drawVerticalDividers(c, parent);
        }
        drawHorizontalDividers(c, parent);
    }

    /**
     * Returns -1 for any manager that is not one of the two grid types; isLastRow and isLastColumn
     * then return false without using it, so every item gets both offsets.
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int left, right;
            // When dividerSize is set, each line spans the parent's width inset by the converted
            // size on both sides, whatever column the child is in.
            if (dividerSize != 0) {
                left = DensityUtils.dp2px(context, dividerSize);
                right = parent.getMeasuredWidth() - left;

            } else {
                left = child.getLeft() - params.leftMargin;
                // The line is extended by the divider's width so that it also covers the gap
                // reserved to the right of the child.
                right = child.getRight() + params.rightMargin
                        + divider.getIntrinsicWidth();
            }
            // dividers (below each child)
            final int top = child.getBottom() + params.bottomMargin;
            // The line's height is the intrinsic height, the same value getItemOffsets reserves
            // below an item.
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // dividers (right of each child)
            final int left, right;

            // Top and bottom include the child's margins, so the vertical line runs the full
            // height of its margin box.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            // The line's width is the intrinsic width, matching the right offset reserved in
            // getItemOffsets.
            right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * In a vertical grid, position p is in the last column when p + 1 is a multiple of spanCount;
     * with 3 spans that is positions 2, 5 and 8.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // Example: for a horizontal staggered grid with 10 items and 3 spans, 10 - 10 % 3
                // = 9, so only position 9 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    /**
     * Mirrors isLastColumn with the axes swapped: a vertical grid rounds the item count down to a
     * multiple of spanCount, and a horizontal staggered grid uses the modulo test.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Example: 7 items in 3 columns gives 7 - 1 = 6, so only position 6 counts as the last
            // row.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                if ((pos + 1) % spanCount == 0) {
                    // 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        // The count comes from the adapter, not from the attached children, so itemPosition is
        // compared against the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first, so an item that is in both the last row and the last
        // column still gets a right offset.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) // 如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
        {
            // Items in the last column reserve only the bottom gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }
}
