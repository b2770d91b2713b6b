/*
 * Draws a filled circle centred in the view with one line of text centred on it. Each setter
 * stores its value in a Paint or a field and calls invalidate, so the next onDraw shows it. The
 * colour setters keep the current alpha, so a fade in progress survives a colour change.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The breathing exercise's circle with its label in the middle. The circle's radius and the
 * label's alpha are what the breathing animations change.
 */
public class CircleWithTextView extends View {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleRadius;
    private String mText = "";

    public CircleWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        // Null becomes the empty string, so onDraw can hand the text to drawText as it is.
        mText = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        int alpha = mTextPaint.getAlpha();
        mTextPaint.setColor(color);
        mTextPaint.setAlpha(alpha);
        invalidate();
    }

    public void setTextColorAlpha(int alpha) {
        mTextPaint.setAlpha(alpha);
        invalidate();
    }

    public void setCircleColor(int color) {
        int alpha = mCirclePaint.getAlpha();
        mCirclePaint.setColor(color);
        mCirclePaint.setAlpha(alpha);
        invalidate();
    }

    public void setCircleColorAlpha(int alpha) {
        mCirclePaint.setAlpha(alpha);
        invalidate();
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
        invalidate();
    }

    /** Sizes the label so the given text spans the given width. */
    public void setTextWidth(float width, String text) {
        // Measures at a reference size and scales in proportion, since text width grows with size.
        // If the text measures 250 px at size 100 and 500 px are wanted, the size becomes 200.
        // Null or empty text is measured as a space, so the divisor is not the width of nothing.
        mTextPaint.setTextSize(100f);
        float measured = mTextPaint.measureText(text == null || text.isEmpty() ? " " : text);
        mTextPaint.setTextSize(100f * width / measured);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, mCircleRadius, mCirclePaint);
        // Ascent is negative and descent positive, so subtracting their mean from the centre moves
        // the baseline down until the glyphs' vertical middle sits on cy.
        canvas.drawText(mText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
