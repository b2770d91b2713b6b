package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A progress overlay that can be asked to show after a short delay, so work that ends quickly
 * never flashes it. Any later setVisibility cancels a pending show.
 */
public class DelayShowLinearLayout extends LinearLayout {

    public static final long SHOW_DELAY_MS = 500;

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            DelayShowLinearLayout.super.setVisibility(VISIBLE);
        }
    };

    public DelayShowLinearLayout(Context context) {
        super(context);
    }

    public DelayShowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleWithDelay() {
        removeCallbacks(mShowRunnable);
        if (getVisibility() != VISIBLE) {
            postDelayed(mShowRunnable, SHOW_DELAY_MS);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        removeCallbacks(mShowRunnable);
        super.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mShowRunnable);
        super.onDetachedFromWindow();
    }
}
