package com.teldatia.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lays out items in rows from left to right and starts a new row when the next item no longer fits
 * the width. Each row's leftover width is spread around its items. The list scrolls vertically
 * only.
 */
public class StaggeredLayoutManager extends RecyclerView.LayoutManager {
    private static final String TAG = "StaggeredLayoutManager";
    private static int FILL_NONE = 0;
    private static int FILL_ALL = 1;
    private static int FILL_BOTTOM = 2;
    private static int FILL_TOP = 3;

    /**
     * Adapter positions of the first and last attached children after the latest fill. Either may
     * be null during a fill, and the missing one is derived from the child count at the end.
     */
    private class LayoutState {
        Integer firstVisiblePosition = null;
        Integer lastVisiblePosition = null;
    }

    /**
     * Only one of topOffset and bottomOffset is set, depending on the fill direction. The other
     * edge is derived from height.
     */
    private class ViewLayoutData {
        private View view;
        private int width;
        private int height;
        private int extraSpaceLeft;

        private Integer topOffset;
        private Integer bottomOffset;

        int getBottomOffset() {
            return bottomOffset != null ? bottomOffset : topOffset + height;
        }

        int getTopOffset() {
            return topOffset != null ? topOffset : bottomOffset - height;
        }

        /**
         * When filling upward the offset is the bottom edge, so rows stack upward. For example,
         * offset 300 with height 80 gives top 220. Every other mode treats the offset as the top
         * edge.
         */
        void setVerticalOffset(int offset, int fillMode) {
            if (fillMode == FILL_TOP) {
                this.bottomOffset = offset;
            } else {
                this.topOffset = offset;
            }
        }
    }

    /**
     * Maps adapter position to row number. Scrolling reads it to find the row of the edge child,
     * and it is cleared when the adapter structure changes.
     */
    private Map<Integer, Integer> mPositionToRowMap = new HashMap<>();
    private LayoutState mLayoutState;
    /**
     * Stays -1 until the first row wraps. From then on it holds that row's tallest item and is
     * never reassigned.
     */
    private int mEstimatedRowHeight = -1;
    private boolean mUnlimitedVerticalSpace = false;

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public void setUnlimitedVerticalSpace(boolean unlimitedVerticalSpace) {
        mUnlimitedVerticalSpace = unlimitedVerticalSpace;
    }

    //
    // Measure methods.
    //

    /**
     * @return - an estimated number of items per row
     */
    private float estimatedItemsPerRow() {
        // Returns the average number of positions per recorded row. For example, rows holding 3, 3
        // and 2 items give 8 / 3 ≈ 2.67. With an empty map this is 0f / 0f, which is NaN.
        Map<Integer,Integer> rowNumbers = new HashMap<>();
        for (Integer val : mPositionToRowMap.values()) {
            if (rowNumbers.containsKey(val)) {
                rowNumbers.put(val, rowNumbers.get(val) + 1);
            } else {
                rowNumbers.put(val, 1);
            }
        }
        float result = 0;
        float rowsSoFar = 0;
        for (Integer recordsInRow : rowNumbers.values()) {
            result += recordsInRow;
            rowsSoFar++;
        }
        return result / rowsSoFar;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lay out the children from the current first visible position.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are scrapped and nothing is laid out.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // The pre-layout pass places nothing; only the real layout pass fills rows.
        if (state.isPreLayout()) {
            return;
        }

        fillRows(recycler, state, FILL_ALL);
    }

    /**
     * The row number to use for the next row as we move in the desired direction.
     */
    private int changeRow(int row, int fillMode) {
        if (fillMode == FILL_TOP) {
            return row-1;
        }
        return row+1;
    }

    /**
     * The position to use for the next item as we move in the desired direction.
     */
    private int changePosition(int position, int fillMode) {
        if (fillMode == FILL_TOP) {
            return position-1;
        }
        return position+1;
    }

    /**
     * These direction helpers move backward (up, lower positions) for FILL_TOP and forward for
     * every other mode.
     */
    private int changeVerticalOffset(int offset, int increase, int fillMode) {
        if (fillMode == FILL_TOP) {
            return offset - increase;
        } else {
            return offset + increase;
        }
    }

    private boolean verticalOffsetOutOfBounds(int verticalOffset, int fillMode) {
        if (fillMode == FILL_TOP) {
            // Upward filling continues until the offset is more than one estimated row above 0, so
            // a partly visible top row is still filled. While the estimate is -1 this bound is
            // offset < 1.
            return verticalOffset < -mEstimatedRowHeight;
        } else {
            return !mUnlimitedVerticalSpace && verticalOffset >= getVerticalSpace() + getPaddingTop();
        }
    }

    /**
     * Upward filling walks from the last visible position backward. Every other mode walks from
     * the first visible position forward.
     */
    private int getStartIndex(LayoutState layoutState, int fillMode) {
        if (fillMode == FILL_TOP) {
            return layoutState.lastVisiblePosition;
        } else {
            return layoutState.firstVisiblePosition;
        }
    }

    /**
     * Fill rows with elements. If fillMode is FILL_ALL, elements are laid out from the first
     * visible position downwards. Otherwise, we are scrolling in the desired direction, so rows
     * are added starting from the edge of the currently attached views.
     *
     * Each view has a width and a height. If a view fits onto the current row, it is added,
     * otherwise a new row is started. Attached views that are no longer visible are recycled.
     */
    private void fillRows(RecyclerView.Recycler recycler, RecyclerView.State state, int fillMode) {
        final LayoutState oldState = mLayoutState;
        LayoutState newState = new LayoutState();

        // Attached children are keyed by adapter position. On the first layout there are no
        // children, so positionForChildIndex is never reached while mLayoutState is null.
        SparseArray<View> attachedViews = new SparseArray<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            int position = positionForChildIndex(i);
            View v = getChildAt(i);
            attachedViews.put(position, v);
        }

        // After a structure change every view is recycled and the row map is rebuilt, so positions
        // are regrouped from scratch.
        if (state.didStructureChange()) {
            for (int i = 0; i < attachedViews.size(); i++) {
                View attachedView = attachedViews.valueAt(i);
                detachView(attachedView);
                recycler.recycleView(attachedView);
            }
            attachedViews.clear();
            mPositionToRowMap.clear();
        }

        // Keep track of current rows.
        int currentRow = 0;
        int verticalOffset = getPaddingTop();

        // Downward scrolling resumes just below the last child, including its bottom margin, on
        // the row after that child's row.
        if (fillMode == FILL_BOTTOM) {
            int lastPosition = oldState.firstVisiblePosition + getChildCount() - 1;
            View viewToEdge = getChildAt(getChildCount() - 1);
            currentRow = mPositionToRowMap.get(lastPosition);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewToEdge.getLayoutParams();
            verticalOffset = getDecoratedBottom(viewToEdge) + layoutParams.bottomMargin;
            currentRow++;

            // First see if we already have the element, starting at the top.
            for (int i = oldState.firstVisiblePosition; i <= oldState.lastVisiblePosition; i++) {
                // The first attached position that is still on screen after the offset becomes the
                // new first visible position.
                View attachedView = attachedViews.get(i);
                if (isViewVisible(attachedView)) {
                    newState.firstVisiblePosition = i;
                    break;
                }
            }

            // We have not found the element, we need to estimate where it will be.
            if (newState.firstVisiblePosition == null) {
                int currentBottom = getDecoratedBottom(getChildAt(getChildCount() - 1));
                int verticalPixelsRemaining = getPaddingTop() - currentBottom;
                int estimatedRemainingRows = (int) (verticalPixelsRemaining / mEstimatedRowHeight * estimatedItemsPerRow());
                // If the estimated jump passes the last item, filling switches to upward from the
                // last item.
                if (oldState.lastVisiblePosition + estimatedRemainingRows > getItemCount() - 1) {
                    newState.lastVisiblePosition = getItemCount()-1;
                    verticalOffset = getHeight() - getPaddingBottom();
                    fillMode = FILL_TOP;
                } else {
                    newState.firstVisiblePosition = oldState.lastVisiblePosition + estimatedRemainingRows;
                }
            }
        } else if (fillMode == FILL_TOP) {
            // This mirrors the downward case: filling resumes above the first child, including its
            // top margin, on the row before it.
            int firstPosition = oldState.firstVisiblePosition;
            View viewToEdge = getChildAt(0);
            currentRow = mPositionToRowMap.get(firstPosition);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewToEdge.getLayoutParams();
            verticalOffset = getDecoratedTop(viewToEdge) - layoutParams.topMargin;
            currentRow--;

            // First see if we already have the element, starting at the bottom.
            for (int i = oldState.lastVisiblePosition; i >= oldState.firstVisiblePosition; i--) {
                View attachedView = attachedViews.get(i);
                if (isViewVisible(attachedView)) {
                    newState.lastVisiblePosition = i;
                    break;
                }
            }

            // We have not found the element, we need to estimate where it will be.
            if (newState.lastVisiblePosition == null) {
                int currentTop = getDecoratedTop(getChildAt(0));
                int verticalPixelsRemaining = currentTop - getHeight() + getPaddingBottom();
                int estimatedRemainingRows = (int) (verticalPixelsRemaining / mEstimatedRowHeight * estimatedItemsPerRow());
                // If the estimated jump goes before position 0, filling switches to downward from
                // position 0.
                if (oldState.firstVisiblePosition - estimatedRemainingRows < 0) {
                    newState.firstVisiblePosition = 0;
                    fillMode = FILL_ALL;
                } else {
                    newState.lastVisiblePosition = oldState.firstVisiblePosition - estimatedRemainingRows;
                }
            }
        } else if (oldState == null) {
            // The first layout starts at position 0.
            newState.firstVisiblePosition = 0;
        } else {
            // A relayout keeps the first visible position and, when children exist, continues
            // below the last one, so existing views stay in place.
            newState.firstVisiblePosition = oldState.firstVisiblePosition;
            if (getChildCount() != 0) {
                int lastPosition = oldState.firstVisiblePosition + getChildCount() - 1;
                View viewToEdge = getChildAt(getChildCount() - 1);
                currentRow = mPositionToRowMap.get(lastPosition);

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewToEdge.getLayoutParams();
                verticalOffset = getDecoratedBottom(viewToEdge) + layoutParams.bottomMargin;
                currentRow++;
            }
        }

        // Detach all views.
        for (int i = 0; i < attachedViews.size(); i++) {
            View attachedView = attachedViews.valueAt(i);
            // Views are detached rather than recycled so visible ones can be reattached without
            // rebinding. Any that stay detached are recycled at the end.
            detachView(attachedView);
        }

        // Measure the views that are not already attached and group them into rows.
        Map<Integer, List<ViewLayoutData>> rowMap = new TreeMap<>();
        List<ViewLayoutData> rowViews = new ArrayList<>();
        int horizontalSpaceRemaining = getHorizontalSpace();
        int maxHeight = 0;
        int index = getStartIndex(newState, fillMode);
        while (index < state.getItemCount() && index >= 0) {
            // Check to see if we have the view attached for this specific item.
            if (attachedViews.indexOfKey(index) >= 0) {
                index = changePosition(index, fillMode);
                continue;
            }

            // Check for vertical bounds.
            if (verticalOffsetOutOfBounds(verticalOffset, fillMode) && rowViews.isEmpty()) {
                break;
            }

            // Get the view from the recycler, measure it. Determine the width of the view, and if
            // the row can accommodate.
            View v = recycler.getViewForPosition(index);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
            ViewLayoutData viewLayoutData = new ViewLayoutData();
            viewLayoutData.view = v;
            viewLayoutData.setVerticalOffset(verticalOffset, fillMode);
            viewLayoutData.width = getDecoratedMeasuredWidth(v) + layoutParams.leftMargin + layoutParams.rightMargin;

            // Width is subtracted before the fit test. A view wider than the whole row still goes
            // into an empty row.
            horizontalSpaceRemaining = horizontalSpaceRemaining - viewLayoutData.width;

            viewLayoutData.height = getDecoratedMeasuredHeight(v) +
                    layoutParams.topMargin + layoutParams.bottomMargin;
            // Upward filling collects a row in descending position order. Reversing it keeps
            // left-to-right order matching adapter order.
            if (horizontalSpaceRemaining < 0 && !rowViews.isEmpty()) {
                if (fillMode == FILL_TOP) {
                    Collections.reverse(rowViews);
                }

                rowMap.put(currentRow, rowViews);
                rowViews = new ArrayList<>();
                horizontalSpaceRemaining = getHorizontalSpace() - viewLayoutData.width;
                if (mEstimatedRowHeight == -1) {
                    mEstimatedRowHeight = maxHeight;
                }

                // Consecutive rows are spaced by the tallest item of the previous row.
                verticalOffset = changeVerticalOffset(verticalOffset, maxHeight, fillMode);
                viewLayoutData.setVerticalOffset(verticalOffset, fillMode);

                // Check to see if we need to bail completely out of the layout flow.
                if (viewLayoutData.getTopOffset() - getPaddingTop() >= getVerticalSpace() ||
                        viewLayoutData.getBottomOffset() < 0) {
                    removeView(v);
                    break;
                }

                // The new row's height starts from the view that opened it.
                maxHeight = viewLayoutData.height;

                currentRow = changeRow(currentRow, fillMode);
            }

            if (viewLayoutData.height > maxHeight) {
                maxHeight = viewLayoutData.height;
            }

            rowViews.add(viewLayoutData);
            mPositionToRowMap.put(index, currentRow);
            index = changePosition(index, fillMode);
        }

        if (!rowViews.isEmpty()) {
            if (fillMode == FILL_TOP) {
                Collections.reverse(rowViews);
            }
            rowMap.put(currentRow, rowViews);
        }

        // Reattach any existing views that are in the visible area; when filling upwards this
        // happens after the new rows are laid out.
        if (fillMode != FILL_TOP) {
            // Child index order must follow adapter order because positionForChildIndex derives
            // positions from it. Downward, kept views come before new rows; upward, they come
            // after.
            attachedViews = reattachVisibleViews(attachedViews);
        }

        // Layout the views by row. The rows are in sorted order.
        for (Integer rowIndex : rowMap.keySet()) {
            layoutRow(rowMap.get(rowIndex));
        }

        if (fillMode == FILL_TOP) {
            attachedViews = reattachVisibleViews(attachedViews);
        }

        // Put all remaining detached views into recycler.
        for (int i = 0; i < attachedViews.size(); i++) {
            int key = attachedViews.keyAt(i);
            View v = attachedViews.valueAt(i);
            recycler.recycleView(v);
        }

        if (newState.firstVisiblePosition == null) {
            // Positions are contiguous, so the missing end follows from the child count. For
            // example, last 40 with 12 children gives first 29.
            newState.firstVisiblePosition = newState.lastVisiblePosition - getChildCount() + 1;
        } else if (newState.lastVisiblePosition == null) {
            newState.lastVisiblePosition = newState.firstVisiblePosition + getChildCount() - 1;
        }
        mLayoutState = newState;
    }

    private boolean isViewVisible(View v) {
        // Any overlap with 0..getVerticalSpace() counts as visible; a bottom of exactly 0 still
        // counts.
        if (v.getTop() > getVerticalSpace()) {
            return false;
        } else if (v.getBottom() < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Leftover width is split into 2n equal gaps: half a gap before the first item, a full gap
     * between items, and half after the last. Remainder pixels go one each to the first items.
     * Rows passed here are never empty.
     */
    private void layoutRow(List<ViewLayoutData> rowData) {
        int totalWidths = 0;
        for (ViewLayoutData viewLayoutData : rowData) {
            totalWidths += viewLayoutData.width;
        }
        int horizontalSpace = getHorizontalSpace() - totalWidths;
        // For example, width 1000 and items 300+300+200 leave 200 with n = 3. Each gap is then 200
        // / 6 = 33 with remainder 2, giving left gaps of 34, 67 and 66.
        int horizontalSpacePerWidth = horizontalSpace / (rowData.size() * 2);
        int extraSpace = horizontalSpace % (rowData.size() * 2);

        int offsetPosition = getPaddingLeft();
        for (int i = 0; i < rowData.size(); i++) {
            ViewLayoutData viewLayoutData = rowData.get(i);
            addView(viewLayoutData.view);
            if (i == 0) {
                viewLayoutData.extraSpaceLeft = horizontalSpacePerWidth;
            } else {
                viewLayoutData.extraSpaceLeft = horizontalSpacePerWidth * 2;
            }
            if (extraSpace > 0) {
                viewLayoutData.extraSpaceLeft++;
                extraSpace--;
            }
            layoutDecoratedWithMargins(viewLayoutData.view,
                    offsetPosition + viewLayoutData.extraSpaceLeft,
                    viewLayoutData.getTopOffset(),
                    offsetPosition + viewLayoutData.width + viewLayoutData.extraSpaceLeft,
                    viewLayoutData.getBottomOffset());
            offsetPosition += viewLayoutData.width + viewLayoutData.extraSpaceLeft;
        }
    }

    /**
     * @param attachedViews - the set of detached views.
     * @return the set of views that still remain detached after reattaching visible ones.
     */
    private SparseArray<View> reattachVisibleViews(SparseArray<View> attachedViews) {
        // Keys are collected first and removed after the loop, since removing while iterating by
        // index would shift the remaining entries.
        List<Integer> removeKeys = new ArrayList<>();
        for (int i = 0; i < attachedViews.size(); i++) {
            int key = attachedViews.keyAt(i);
            View v = attachedViews.get(key);
            if (isViewVisible(v)) {
                attachView(v);
                removeKeys.add(key);
            }
        }
        for (Integer key : removeKeys) {
            attachedViews.remove(key);
        }
        return attachedViews;
    }

    /**
     * @param index - the index of the child view within this layout manager's current set of
     *              attached views.
     * @return the absolute position of this child view with respect to the set of adapter items.
     */
    private int positionForChildIndex(int index) {
        // Assumes children are attached in ascending, contiguous adapter order starting at
        // firstVisiblePosition, and that mLayoutState is set.
        return index + mLayoutState.firstVisiblePosition;
    }

    private int getVerticalSpace() {
        // With unlimited vertical space this is Integer.MAX_VALUE rather than the view height.
        return mUnlimitedVerticalSpace ?
                Integer.MAX_VALUE :
                getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    //
    // Scrolling methods.
    //

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View startChild = getChildAt(0);
        View endChild = getChildAt(getChildCount() - 1);

        // Offset applied to the children, opposite in sign to dy.
        int scrolled = -dy;

        int fillMode = FILL_NONE;
        // Scrolling down. Either stop at the last item, or create enough offset.
        if (dy > 0) {
            // At the last item, downward scrolling stops when there is already a gap below the
            // last child.
            if (positionForChildIndex(getChildCount() - 1) == getItemCount() - 1) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) endChild.getLayoutParams();
                int bottom = getVerticalSpace() - getDecoratedBottom(endChild) + getPaddingBottom() - layoutParams.bottomMargin;
                if (bottom > 0) {
                    scrolled = 0;
                } else {
                    scrolled = Math.max(-dy, bottom);
                }
            }
            fillMode = FILL_BOTTOM;
        // Scrolling up. Either stop at the first item, or create enough offset.
        } else if (dy < 0) {
            // At position 0, upward scrolling is capped so the first child's top, including its
            // margin, does not pass the top padding.
            if (mLayoutState.firstVisiblePosition == 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) startChild.getLayoutParams();
                int bottom = -getDecoratedTop(startChild) + getPaddingTop() + layoutParams.topMargin;
                if (bottom < 0) {
                    scrolled = 0;
                } else {
                    scrolled = Math.min(-dy, bottom);
                }
            } else {
                // Otherwise upward scrolling is capped by the estimated height of the rows above.
                // For example, first 10 at 2.5 items per row and row height 100 gives ceil(4) *
                // 100 = 400 px.
                scrolled = Math.min(-dy, (int) Math.ceil(mLayoutState.firstVisiblePosition / estimatedItemsPerRow()) * mEstimatedRowHeight);
            }
            fillMode = FILL_TOP;
        }

        offsetChildrenVertical(scrolled);
        // A zero offset skips refilling and reports nothing consumed, which ends the scroll at an
        // edge.
        if (scrolled == 0) {
            return -scrolled;
        }
        fillRows(recycler, state, fillMode);
        return -scrolled;
    }

    private String getText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }
}
