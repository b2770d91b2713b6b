/*
 * Draws a filled circle resting on the bottom centre of the view, with a line of text centred
 * inside it. Setters store colour, alpha, radius and text. The text bounds are measured again
 * whenever the text or its size changes, and onDraw reads them, so setText must come before the
 * first draw. setTextWidth picks a size by measuring at a fixed trial size and scaling.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CircleWithTextView extends View {
    /**
     * Trial size for setTextWidth; only its ratio to the measured width affects the result.
     */
    private final static float TEST_TEXT_SIZE = 100;
    private Paint mTextPaint;
    private Paint mCirclePaint;

    private String mText;
    private float mRadius;
    private Rect mTextBounds;

    public CircleWithTextView(Context context) {
        this(context, null);
    }

    public CircleWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void calculateTextBounds() {
        mTextBounds = new Rect();
        // setTextSize also calls this, so mText must be set before the text size is.
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint = new Paint();
    }

    public int getTextColorAlpha() {
        return mTextPaint.getAlpha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centreX = canvas.getWidth() / 2f;
        // The centre sits one radius above the bottom edge, so the circle touches it; a height of
        // 200 and a radius of 50 give centreY 150.
        float centreY = canvas.getHeight() - mRadius;

        canvas.drawCircle(
                centreX, centreY, mRadius, mCirclePaint);

        // exactCenterY is negative for glyphs above the baseline, so subtracting it moves the
        // baseline down; bounds from -40 to 0 give -20, putting the baseline at centreY + 20 and
        // the glyphs centred on the circle.
        float textY = centreY - mTextBounds.exactCenterY();

        canvas.drawText(mText, centreX, textY, mTextPaint);
    }

    public void setCircleColor(int color) {
        mCirclePaint.setColor(color);
    }

    /**
     * Set circle's opacity, value from 0-255
     */
    public void setCircleColorAlpha(int a) {
        mCirclePaint.setAlpha(a);
    }

    public void setCircleRadius(float radius) {
        mRadius = radius;
    }

    public void setText(String text) {
        mText = text;
        calculateTextBounds();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /**
     * Set text's opacity, value from 0-255
     */
    public void setTextColorAlpha(int a) {
        mTextPaint.setAlpha(a);
    }

    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
        calculateTextBounds();
    }

    /**
     * Sets the text size so that the given text will fit exactly within the given text width
     */
    public void setTextWidth(float width, String s) {
        mTextPaint.setTextSize(TEST_TEXT_SIZE);
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(s, 0, s.length(), bounds);
        // Width scales linearly with size: text 250 px wide at size 100 with a target width of 150
        // gets size 100 * 150 / 250 = 60.
        setTextSize(TEST_TEXT_SIZE * width / bounds.width());
    }
}
