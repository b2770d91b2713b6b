package com.teldatia.suggestionbar;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the suggestions of a horizontal grid apart and draws a vertical divider in the middle of
 * each gap, after every suggestion but the last of its row.
 */
class GridVerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHorizontalSpacing;

    GridVerticalDividerItemDecoration(Drawable divider, int horizontalSpacing) {
        mDivider = divider;
        mHorizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mHorizontalSpacing, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int width = mDivider.getIntrinsicWidth() > 0 ? mDivider.getIntrinsicWidth() : 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
            // The next suggestion of the same row sits to the right, at the same height.
            if (next == null || next.getTop() != child.getTop() || next.getLeft() < child.getRight()) {
                continue;
            }
            int left = child.getRight() + (mHorizontalSpacing - width) / 2;
            mDivider.setBounds(left, child.getTop(), left + width, child.getBottom());
            mDivider.draw(c);
        }
    }
}
