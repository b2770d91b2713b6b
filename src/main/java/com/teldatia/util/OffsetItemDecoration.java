package com.teldatia.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed offset (a dimension resource) on both sides of every item, left and right for
 * HORIZONTAL, top and bottom for VERTICAL.
 */
public class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOffset;
    private final int mOrientation;

    public OffsetItemDecoration(Context context, int offsetDimenRes, int orientation) {
        mOffset = context.getResources().getDimensionPixelSize(offsetDimenRes);
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) {
            outRect.left += mOffset;
            outRect.right += mOffset;
        } else {
            outRect.top += mOffset;
            outRect.bottom += mOffset;
        }
    }
}
