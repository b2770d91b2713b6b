package com.teldatia.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image affirmation: takes the width it is given and a height in the proportions of the image
 * as sent (its raw width and height), so the row has its size before the image has loaded.
 */
public class AffirmationImageView extends AppCompatImageView {

    private int mRawImageWidth;
    private int mRawImageHeight;

    public AffirmationImageView(Context context) {
        super(context);
    }

    public AffirmationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AffirmationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRawImageWidth(int rawImageWidth) {
        mRawImageWidth = rawImageWidth;
        requestLayout();
    }

    public void setRawImageHeight(int rawImageHeight) {
        mRawImageHeight = rawImageHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRawImageWidth > 0 && mRawImageHeight > 0) {
            int width = getMeasuredWidth();
            int height = (int) ((long) width * mRawImageHeight / mRawImageWidth);
            int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);
            if (height > maxHeight) {
                // Too tall for the space: fit the height and narrow the width in proportion.
                height = maxHeight;
                width = (int) ((long) height * mRawImageWidth / mRawImageHeight);
            }
            setMeasuredDimension(width, height);
        }
    }
}
