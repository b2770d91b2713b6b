/*
 * Forwards each scroll position change to one optional listener, after ScrollView has handled it.
 */
package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener each time it scrolls.
 */
public class DecentScrollView extends ScrollView {

    private OnScrollViewListener mOnScrollViewListener;

    public DecentScrollView(Context context) {
        super(context);
    }

    public DecentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        mOnScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the view is passed on; the listener reads the positions from it, and the offsets
        // here are not forwarded.
        if (mOnScrollViewListener != null) {
            mOnScrollViewListener.onScrollChanged(this);
        }
    }
}
