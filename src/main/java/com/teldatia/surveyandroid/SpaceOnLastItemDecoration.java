package com.teldatia.surveyandroid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Room under the last row (half the display), so the last question can scroll up to mid screen.
 */
public class SpaceOnLastItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceOnLastItemDecoration(int displayHeightPixels) {
        mSpace = displayHeightPixels / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = mSpace;
        }
    }
}
