/*
 * Reserves a gap below each row but the last and paints the divider drawable into that gap.
 * getItemOffsets and onDraw both use height(), so the drawn divider matches the reserved space.
 */
package com.teldatia.logs.viewholders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

/**
 * Draws the divider drawable under every row but the last, across the list's padded width.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public HorizontalDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    public static HorizontalDividerItemDecoration withGreyLine(Context context) {
        return new HorizontalDividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.grey_line));
    }

    private int height() {
        // A drawable with no intrinsic height reports -1, so the divider is at least 1 px high.
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, and the last item get no
        // gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = height();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Skips the last attached child, which is not always the list's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The divider starts just below the child's bottom margin: a child ending at 300 with
            // an 8 px margin gets a divider from 308 to 308 plus height().
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + height());
            mDivider.draw(canvas);
        }
    }
}
