/*
 * A VideoView that always measures itself to the full display size in pixels, whatever measure
 * specs its parent passes.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    private int mFullWidth;
    private int mFullHeight;

    public FullScreenVideoView(Context context) {
        this(context, null);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The display size is read once, at construction, so later changes to the display metrics
     * don't reach these fields.
     */
    private void init() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        mFullWidth = displayMetrics.widthPixels;
        mFullHeight = displayMetrics.heightPixels;
    }

    /**
     * Skips super.onMeasure, so the video's own aspect ratio plays no part in the measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mFullWidth, mFullHeight);
    }
}
