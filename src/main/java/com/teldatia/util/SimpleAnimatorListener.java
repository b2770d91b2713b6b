/*
 * Gives empty bodies for all four AnimatorListener callbacks. Because Animator.cancel also calls
 * onAnimationEnd after onAnimationCancel, an end-only subclass runs after a cancel too.
 */
package com.teldatia.util;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that does nothing; override the callbacks needed.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
