/*
 * Starts one of two caller-supplied ObjectAnimators when the layout's selected state actually
 * changes. setSelectionAnimators stores the pair, and setSelected compares each call with the last
 * state it recorded, so repeating the same value does not restart an animation.
 */
package com.teldatia.meditations;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnimatableRelativeLayout extends RelativeLayout {

    /**
     * Last state handled by setSelected; starts false, matching a layout that begins unselected.
     */
    private boolean mIsSelected = false;
    private ObjectAnimator mSelectedAnimator;
    private ObjectAnimator mUnSelectedAnimator;

    public AnimatableRelativeLayout(Context context) {
        this(context, null);
    }

    public AnimatableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The super call still runs, but no animator restarts when the state is unchanged, so two
        // setSelected(true) calls run the selection animation once.
        if (selected == mIsSelected) {
            return;
        }
        if (selected && mSelectedAnimator != null) {
            mSelectedAnimator.start();
        } else if (!selected && mUnSelectedAnimator != null) {
            mUnSelectedAnimator.start();
        }
        mIsSelected = selected;
    }

    /**
     * Either animator may be null; that transition then changes state without animating.
     */
    public void setSelectionAnimators(ObjectAnimator selectedAnimator, ObjectAnimator unselectedAnimator) {
        mSelectedAnimator = selectedAnimator;
        mUnSelectedAnimator = unselectedAnimator;
    }
}
