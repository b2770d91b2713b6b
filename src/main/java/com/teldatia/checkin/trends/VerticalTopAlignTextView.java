package com.teldatia.checkin.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.florescu.android.util.PixelUtil;

/**
 * Displays a vertical text view.
 *
 */
public class VerticalTopAlignTextView extends AppCompatTextView {

    /* stores the measured height. Once it is rotated, this will be the available width */
    private int _width;
    /* stores the measured width. Once it is rotated, this will be the available height */
    private int _height;
    /* the place for the text */
    private final Rect _bounds = new Rect();
    /* the space between bottom and text */
    private int _offset = -1;

    public VerticalTopAlignTextView(final Context context) {
        super(context);
    }

    public VerticalTopAlignTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTopAlignTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This is just a helper to access the text of the view
     *
     * @return The actual text of the view
     */
    private String text() {
        return super.getText().toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        /* save the canvas state so it can be restored after drawing */
        canvas.save();

        /* as explained above, the width and height are swapped when the text is
         * rotated. This means we have to rotate them back, once we want to place
         * ourself on the canvas. */
        canvas.translate(_width, _height);

        /* rotate the text by 90 degrees.
         * '-' sign means, rotate to the left - to the right rotation would be positive */
        canvas.rotate(-90f);

        // This is the view's own paint, so the color set below stays on it between draws.
        final TextPaint textPaint = this.getPaint();

        /* we always use the color, that was provided by the view's styling. this might
         * be e.g. black for the default theme or white for a theme with dark background. */
        textPaint.setColor(this.getTextColors().getDefaultColor());

        /* we need to know the bounds of the text to position it */
        final String text = this.text();
        // The Rect is reused on every draw instead of being allocated each time. The bounds drive
        // the text's position below.
        textPaint.getTextBounds(text, 0, text.length(), _bounds);

        /* if not offset is set, we simply get 2dp as offset */
        if (_offset < 0) {
            // Computed once, on the first draw, and cached for later draws.
            _offset = PixelUtil.dpToPx(getContext(), 2);
        }

        /* now the magic for the text's position happens. first we move the canvas to the
         * bottom, then to the top of the text and then apply the offset. */
        canvas.drawText(
                text, canvas.getHeight() - _bounds.width(), (_bounds.height() - _width) / 2 - _offset, textPaint);

        /* ok, the part on the inside is done, we need to restore the canvas as it was */
        canvas.restore();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        /* we simply get the available heigth and width and swap them. the swap is corrected
         * in onDraw() again */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text runs vertically, so the normal measurement is swapped. For example, a 120×30
        // measure is reported as 30×120. onDraw translates by these values.
        this._width = this.getMeasuredHeight();
        this._height = this.getMeasuredWidth();

        // Must come after super.onMeasure, since it replaces the dimensions that call set.
        this.setMeasuredDimension(this._width, this._height);
    }
}
