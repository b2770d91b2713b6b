/*
 * Horizontal staggered grid of suggestions that switches between one and two rows to fit its
 * items. setSuggestionsFor wraps a modifiable copy of the suggestions in a SuggestionAdapter and
 * registers a global layout listener that runs once; the adapter's change observer registers it
 * again after every data change. On the next layout with a non-zero width the listener runs
 * checkSpanCount and removes itself.
 */
package com.teldatia.suggestionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldatia.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionRecyclerView extends RecyclerView {

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Zero width means the view has not been laid out yet; the listener stays registered
            // to try on the next layout.
            if (getWidth() == 0) return;

            checkSpanCount();
            // Removed after one check so the row count is not recomputed on every layout;
            // onChanged adds it back.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    private StaggeredGridLayoutManager mLayoutManager;

    public SuggestionRecyclerView(Context context) {
        this(context, null);
    }

    public SuggestionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the last fully visible position in each row: one row whose last item is not fully
     * visible grows to two; two rows where the second row has no fully visible item shrink to one;
     * two rows showing the last item shrink to one if the laid-out children's widths sum to less
     * than the view's width. E.g. 5 items in one row with the last fully visible at 3 (less than
     * 4) gives two rows.
     */
    private void checkSpanCount() {
        int spanCount = mLayoutManager.getSpanCount();
        int[] lastCompletelyVisibleItemPositions = new int[spanCount];
        int itemCount = getAdapter().getItemCount();
        int lastItemPosition = itemCount - 1;
        // Fills one entry per row, with -1 for a row that has no fully visible item.
        mLayoutManager.findLastCompletelyVisibleItemPositions(lastCompletelyVisibleItemPositions);

        if (spanCount == 1 && lastCompletelyVisibleItemPositions[0] < lastItemPosition) {
            mLayoutManager.setSpanCount(2);
        } else if (spanCount == 2 && lastCompletelyVisibleItemPositions[1] == -1) {
            mLayoutManager.setSpanCount(1);
        } else if (spanCount == 2 && (lastCompletelyVisibleItemPositions[1] == lastItemPosition ||
                    lastCompletelyVisibleItemPositions[0] == lastItemPosition)) {
            // Check if the items will fit in only 1 span.
            int rvWidth = getWidth();
            int viewWidthUsed = 0;

            // Adds child widths and stops once past the view's width, since more children cannot
            // make the items fit.
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                viewWidthUsed += v.getWidth();

                if (viewWidthUsed > rvWidth) {
                    break;
                }
            }
            if (viewWidthUsed < rvWidth) {
                mLayoutManager.setSpanCount(1);
            }
        }
    }

    private void init() {
        // Starts with a single row; checkSpanCount raises it to two when the items do not fit.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        setLayoutManager(mLayoutManager);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.vertical_divider);
        // 10dp spacing converted to pixels for the divider decoration between items.
        int horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        addItemDecoration(new GridVerticalDividerItemDecoration(dividerDrawable, horizontalSpacing));
    }

    public void setSuggestionsFor(final List<String> suggestions, EditText editText) {

        // Copied because the adapter removes tapped items, so the caller's list is never changed
        // and may be unmodifiable.
        List<String> suggestionsModifiable = new ArrayList<>();
        suggestionsModifiable.addAll(suggestions);

        Adapter<ViewHolder> adapter = new SuggestionAdapter(getContext(), suggestionsModifiable, editText);
        setAdapter(adapter);
        // Each data change, such as a tapped suggestion being removed, re-arms the layout listener
        // for a new row check.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }
}
