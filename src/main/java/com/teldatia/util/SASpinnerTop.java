package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An SASpinner whose drop-down list opens below the spinner, leaving the spinner itself on top
 * and visible instead of covering it.
 */
public class SASpinnerTop extends SASpinner {

    public SASpinnerTop(Context context) {
        super(context);
    }

    public SASpinnerTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setDropDownVerticalOffset(h);
    }
}
