/*
 * Offsets come from each item's column, its layout width and the parent's inner width; an item
 * without a positive fixed width, or a parent not yet sized, gets no offset.
 */
package com.teldatia.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads fixed-width items of a grid with spanCount columns so the gaps at both edges and
 * between the columns are all equal.
 */
public class EvenlySpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;

    public EvenlySpaceItemDecoration(int spanCount) {
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int itemWidth = lp != null ? lp.width : 0;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (position == RecyclerView.NO_POSITION || itemWidth <= 0 || width <= 0) {
            return;
        }
        // Example: inner width 1000 and 3 columns of 200 give gap 100 and cellWidth 333; column 1
        // then gets left 67 and right 66, which puts the item at 400..600, so all four gaps are
        // 100.
        int gap = Math.max(0, (width - mSpanCount * itemWidth) / (mSpanCount + 1));
        // The column is the position modulo spanCount, which assumes items fill the grid row by
        // row.
        int column = position % mSpanCount;
        int cellWidth = width / mSpanCount;
        outRect.left = gap + column * (itemWidth + gap) - column * cellWidth;
        outRect.right = cellWidth - itemWidth - outRect.left;
    }
}
