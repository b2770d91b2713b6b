/*
 * Measuring and layout share one placement rule: each visible child goes to whichever of the rows
 * is narrowest so far, and a tie goes to the first. Because of that, onLayout repeats the row
 * choice onMeasure made from the same measured widths. onMeasure also stores the content width,
 * which the scroll clamping and the touch handling read to decide whether anything can scroll. A
 * drag moves the view's content with scrollTo while the children keep their laid-out positions.
 * Children must carry margin layout params, which the generate methods supply.
 */
package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lays its children (tags) out in ROW_COUNT rows, each child going to the end of the row that is
 * shortest so far, and scrolls sideways when the rows are wider than the view.
 */
public class HorizontalStaggeredGridView extends ViewGroup {

    private static final int ROW_COUNT = 2;

    /**
     * Padding plus the widest row, as of the last measure; if it is wider than getWidth(), the
     * content can scroll.
     */
    private int mContentWidth;
    private float mLastTouchX;
    private boolean mDragging;
    private final int mTouchSlop;

    public HorizontalStaggeredGridView(Context context) {
        this(context, null);
    }

    public HorizontalStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with unlimited width so each keeps its natural width; rows grow
        // past the view and are scrolled instead of wrapped.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int[] rowWidths = new int[ROW_COUNT];
        int[] rowHeights = new int[ROW_COUNT];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(unspecified, getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height));
            // Example: children 120, 80 and 60 wide go to rows 0, 1 and 1 (the first tie picks row
            // 0, then row 1 at 80 is narrower), leaving the rows 120 and 140 wide.
            int row = shortestRow(rowWidths);
            rowWidths[row] += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // A row is as tall as its tallest child, and the rows stack, so the view's height is
            // the sum of all row heights plus padding.
            rowHeights[row] = Math.max(rowHeights[row], child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        mContentWidth = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        int widest = 0;
        for (int row = 0; row < ROW_COUNT; row++) {
            widest = Math.max(widest, rowWidths[row]);
            height += rowHeights[row];
        }
        mContentWidth += widest;
        // resolveSize lets an exact or at-most width from the parent win over the content width,
        // while mContentWidth keeps the full width for scrolling.
        setMeasuredDimension(resolveSize(mContentWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] rowWidths = new int[ROW_COUNT];
        int[] rowHeights = new int[ROW_COUNT];
        // Holds the row chosen for each child index; entries for gone children stay 0 and are
        // never read.
        int[] rows = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Same greedy choice as in onMeasure, redone from the measured widths so each child
            // lands in the row it was counted in.
            int row = shortestRow(rowWidths);
            rows[i] = row;
            rowWidths[row] += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            rowHeights[row] = Math.max(rowHeights[row], child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int[] rowTops = new int[ROW_COUNT];
        int[] rowLefts = new int[ROW_COUNT];
        int top = getPaddingTop();
        for (int row = 0; row < ROW_COUNT; row++) {
            rowTops[row] = top;
            rowLefts[row] = getPaddingLeft();
            top += rowHeights[row];
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = rowLefts[rows[i]] + lp.leftMargin;
            int childTop = rowTops[rows[i]] + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // Moves the row's cursor past this child and its right margin, ready for the next
            // child placed in that row.
            rowLefts[rows[i]] = left + child.getMeasuredWidth() + lp.rightMargin;
        }
        // Re-clamping keeps an offset from earlier, wider content from leaving blank space after
        // children shrink or are removed.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private static int shortestRow(int[] rowWidths) {
        int shortest = 0;
        for (int row = 1; row < rowWidths.length; row++) {
            if (rowWidths[row] < rowWidths[shortest]) {
                shortest = row;
            }
        }
        return shortest;
    }

    private int clampScroll(int x) {
        // When the content fits, mContentWidth - getWidth() is negative and the outer max pins the
        // scroll to 0.
        return Math.max(0, Math.min(x, mContentWidth - getWidth()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture is taken only once it moves sideways past the touch slop and there
                // is overflow; until then, taps reach the child views.
                if (Math.abs(ev.getX() - mLastTouchX) > mTouchSlop && mContentWidth > getWidth()) {
                    mDragging = true;
                    // Resetting the start point here makes the first scroll step begin at this
                    // point instead of jumping by the slop distance.
                    mLastTouchX = ev.getX();
                    // Keeps an enclosing scrolling parent from taking the drag back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = ev.getX();
                // The down event is claimed only when there is overflow, so touches on a view
                // whose content fits pass on to the parent.
                return mContentWidth > getWidth();
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which scrolls the content toward its
                // end.
                int dx = Math.round(mLastTouchX - ev.getX());
                mLastTouchX = ev.getX();
                scrollTo(clampScroll(getScrollX() + dx), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Every child gets MarginLayoutParams so margins from XML are applied; the casts in
        // measuring and layout rely on this.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
