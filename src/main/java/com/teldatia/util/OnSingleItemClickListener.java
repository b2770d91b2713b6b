/*
 * Applies OnSingleClickListener's interval to AdapterView item clicks. It shares that constant but
 * keeps its own timestamp, so each listener instance throttles on its own.
 */
package com.teldatia.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * An item click listener that ignores clicks arriving within
 * OnSingleClickListener.MIN_CLICK_INTERVAL_MS of the last one accepted.
 */
public abstract class OnSingleItemClickListener implements AdapterView.OnItemClickListener {

    private long mLastClickTime;

    public abstract void onSingleItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        // A timestamp of zero means nothing has been accepted yet, so the first click always
        // passes. For example, clicks at 1000 ms and then 1400 ms: the second is dropped because
        // 400 < 600.
        if (mLastClickTime != 0 && now - mLastClickTime < OnSingleClickListener.MIN_CLICK_INTERVAL_MS) {
            return;
        }
        // Only accepted clicks move the window; dropped clicks do not extend it.
        mLastClickTime = now;
        onSingleItemClick(parent, view, position, id);
    }
}
