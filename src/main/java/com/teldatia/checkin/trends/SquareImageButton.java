package com.teldatia.checkin.trends;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that is always as tall as it is wide, so a row of them stays a row of squares.
 */
public class SquareImageButton extends AppCompatImageButton {
    public SquareImageButton(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
