/*
 * Adds nothing of its own; its three constructors pass straight to the meditations
 * FullScreenVideoView, so review-screen layouts get the same behaviour under this class name.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The review screens' name for the meditations' full-screen video view.
 */
public class FullScreenVideoView extends com.teldatia.meditations.FullScreenVideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
