/*
 * Keeps the text inside the view's content box by shrinking the font one pixel at a time.
 * mMaxTextSize holds the size set through the constructor or setTextSize. Each layout pass calls
 * fitText, which lays the text out at sizes counting down from that maximum until it fits the
 * height or reaches the 8sp floor, so shorter text returns to the full size. A text change
 * requests a new layout, which starts the fit again.
 */
package com.teldatia;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text (down to 8sp) until it fits its size; it grows back up to the
 * size it was given when the text gets shorter.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /**
     * Given in sp and turned into pixels on each fit, so the floor follows the device's density
     * and font scale.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;
    /**
     * In pixels, as returned by getTextSize; it is the size each fit starts from.
     */
    private float mMaxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Makes onLayout run again so fitText measures the new text.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame size minus the compound padding on each side is the room left for the text
        // itself.
        fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    private void fitText(int width, int height) {
        if (width <= 0 || height <= 0 || getText().length() == 0 || mMaxTextSize <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        // Example: max 48px, floor 16px (8sp at a scale of 2), text that first fits at 40px; sizes
        // 48, 47 … 40 are tried and the loop stops at 40. If nothing fits, 17 is the last size
        // tried and the loop exits at 16 without building a layout there.
        while (size > minSize) {
            paint.setTextSize(size);
            // Measures with a copy of the view's paint, so trying sizes never changes what is
            // drawn; the line spacing matches the view's so the heights agree.
            StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .build();
            if (layout.getHeight() <= height) {
                break;
            }
            size -= 1f;
        }
        if (size != getTextSize()) {
            // Calling super skips this class's override, so mMaxTextSize keeps the requested
            // maximum. Math.max lifts a size that stepped below a fractional floor, e.g. 16 up to
            // 16.5.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from outside becomes the new maximum that later fits start from.
        mMaxTextSize = getTextSize();
    }
}
