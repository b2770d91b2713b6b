/*
 * Draws divider drawables between the cells of a RecyclerView grid. A vertical divider goes to the
 * right of every cell not in the last column, and a horizontal divider goes below every cell
 * except the last spanCount items. getItemOffsets reserves a gap exactly the divider's intrinsic
 * width or height, and onDraw paints the dividers into those gaps beneath the items. Both methods
 * use the same needs* rules, so the painted dividers line up with the reserved gaps. The span
 * count is read once, from a GridLayoutManager or as 1 for any other layout manager, and then
 * cached.
 */
package com.teldatia.linking;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null until first use. After that, later changes to the layout manager's span count are not
     * picked up.
     */
    private Integer mSpanCount;
    private Drawable mVerticalDivider;
    private Drawable mHorizontalDivider;

    public GridItemDecoration(Drawable verticalDivider, Drawable horizontalDivider) {
        mVerticalDivider = verticalDivider;
        mHorizontalDivider = horizontalDivider;
    }

    private void drawBottomDivider(View child, Canvas c, boolean drawRightCorner) {
        int top = child.getBottom();
        int bottom = child.getBottom() + mHorizontalDivider.getIntrinsicHeight();
        int left = child.getLeft();
        int right = child.getRight();
        // When a right divider exists too, the bottom divider is stretched by the vertical
        // divider's width to fill the corner square where the two gaps cross.
        if (drawRightCorner) {
            right += mVerticalDivider.getIntrinsicWidth();
        }
        mHorizontalDivider.setBounds(left, top, right, bottom);
        mHorizontalDivider.draw(c);
    }

    private void drawRightDivider(View v, Canvas c) {
        int top = v.getTop();
        int bottom = v.getBottom();
        int left = v.getRight();
        int right = v.getRight() + mVerticalDivider.getIntrinsicWidth();
        mVerticalDivider.setBounds(left, top, right, bottom);
        mVerticalDivider.draw(c);
    }

    private int getSpanCount(RecyclerView parent) {
        if (mSpanCount == null) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                mSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            } else {
                mSpanCount = 1;
            }
        }
        return mSpanCount;
    }

    private boolean needsBottomDivider(int position, int spanCount, int childCount) {
        // True unless the item is among the last spanCount items. For example, with 6 items and 3
        // columns, positions 0–2 get a bottom divider and positions 3–5 do not.
        return (childCount - position) > spanCount;
    }

    private boolean needsRightDivider(int position, int spanCount) {
        // False only in the last column; with 3 columns, positions 2, 5, 8 and so on get no right
        // divider.
        return ((position % spanCount) != (spanCount - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view); // item position
        int itemCount = parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);

        if (needsRightDivider(position, spanCount)) {
            outRect.right = mVerticalDivider.getIntrinsicWidth();
        }
        if (needsBottomDivider(position, spanCount, itemCount)) {
            outRect.bottom = mHorizontalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Positions are compared with the adapter's item count, not with the number of attached
        // views, because the loop visits only the children currently laid out.
        int childCount = 0;
        if (parent.getAdapter() != null) {
            childCount = parent.getAdapter().getItemCount();
        }
        int spanCount = getSpanCount(parent);
        boolean drawRightCorner;

        for (int i = 0; i < parent.getChildCount(); i++) {
            drawRightCorner = false;
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (needsRightDivider(position, spanCount)) {
                drawRightDivider(child, c);
                drawRightCorner = true;
            }
            if (needsBottomDivider(position, spanCount, childCount)) {
                drawBottomDivider(child, c, drawRightCorner);
            }
        }
    }
}
