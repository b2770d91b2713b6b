/*
 * Drives a CircleWithTextView's radius frame by frame as a view Animation.
 */
package com.teldatia.meditations;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks the breathing circle from one radius to another.
 */
public class CircleAnimation extends Animation {
    private final float mFromRadius;
    private final float mToRadius;
    private final CircleWithTextView mView;

    public CircleAnimation(float fromRadius, float toRadius, CircleWithTextView view) {
        mFromRadius = fromRadius;
        mToRadius = toRadius;
        mView = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The radius moves in a straight line between the two values. From 40 to 100, a time of
        // 0.5 gives 40 + 60 × 0.5 = 70, and any interpolator set on the animation shapes the
        // curve.
        mView.setCircleRadius(mFromRadius + (mToRadius - mFromRadius) * interpolatedTime);
    }
}
