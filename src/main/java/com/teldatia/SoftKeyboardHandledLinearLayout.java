package com.teldatia;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells when the soft keyboard comes up or goes away, from how its height
 * changes (the window resizes for the keyboard). Changes can be ignored for a while, e.g. while
 * the nav bar is shown or hidden.
 */
public class SoftKeyboardHandledLinearLayout extends LinearLayout {

    public interface SoftKeyboardVisibilityChangeListener {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }

    // A height change below this (in dp) is the layout itself, not the keyboard.
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    private SoftKeyboardVisibilityChangeListener mListener;
    private boolean mIsKeyboardShown;
    private boolean mIgnoreChanges;
    private long mIgnoreUntil;
    private int mLastHeight;

    public SoftKeyboardHandledLinearLayout(Context context) {
        super(context);
    }

    public SoftKeyboardHandledLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardHandledLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSoftKeyboardVisibilityChangeListener(SoftKeyboardVisibilityChangeListener listener) {
        mListener = listener;
    }

    public void setIgnoreChanges(boolean ignoreChanges) {
        mIgnoreChanges = ignoreChanges;
    }

    public void ignoreChangesFor(long millis) {
        mIgnoreUntil = SystemClock.uptimeMillis() + millis;
    }

    /**
     * For when the keyboard was closed in a way the height does not show.
     */
    public void forceSetKeyboardShown(boolean shown) {
        mIsKeyboardShown = shown;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mLastHeight != 0 && height != mLastHeight && !mIgnoreChanges && SystemClock.uptimeMillis() >= mIgnoreUntil) {
            int threshold = (int) (MIN_KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density);
            int diff = mLastHeight - height;
            if (diff > threshold && !mIsKeyboardShown) {
                mIsKeyboardShown = true;
                if (mListener != null) {
                    mListener.onSoftKeyboardShow();
                }
            } else if (-diff > threshold && mIsKeyboardShown) {
                mIsKeyboardShown = false;
                if (mListener != null) {
                    mListener.onSoftKeyboardHide();
                }
            }
        }
        mLastHeight = height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
