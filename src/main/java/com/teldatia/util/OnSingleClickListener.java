package com.teldatia.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks arriving within MIN_CLICK_INTERVAL_MS of the last one
 * accepted, so a double tap does not open a screen or send a request twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL_MS = 600;

    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }
}
