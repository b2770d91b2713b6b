/*
 * Drives a CircleWithTextView's label alpha frame by frame as a view Animation.
 */
package com.teldatia.meditations;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Fades the breathing circle's label from one alpha (0 to 255) to another.
 */
public class CircleTextAlphaAnimation extends Animation {
    private final int mFromAlpha;
    private final int mToAlpha;
    private final CircleWithTextView mView;

    public CircleTextAlphaAnimation(int fromAlpha, int toAlpha, CircleWithTextView view) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
        mView = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast truncates. Fading from 255 to 0, a time of 0.5 gives 127.5, which is drawn as
        // 127, and a time of 1 lands exactly on the target.
        mView.setTextColorAlpha((int) (mFromAlpha + (mToAlpha - mFromAlpha) * interpolatedTime));
    }
}
