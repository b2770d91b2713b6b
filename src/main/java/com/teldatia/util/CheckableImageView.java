/*
 * Clicks go through performClick, which toggles the checked state only while the view is
 * checkable. setChecked then refreshes the drawable state, redraws and notifies the listener.
 * onDraw paints a dark overlay and a two-stroke check mark over the image. Turning checkability
 * off also clears any check.
 */
package com.teldatia.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that, once made checkable, toggles its checked state on each click and draws a
 * translucent overlay with a check mark while checked.
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageView view, boolean isChecked);
    }

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;
    private boolean mIsCheckable;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final Paint mOverlayPaint = new Paint();
    private final Paint mCheckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckableImageView(Context context) {
        super(context);
        init();
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Alpha 110 of 255 darkens the image by about 43 percent.
        mOverlayPaint.setColor(Color.argb(110, 0, 0, 0));
        mCheckPaint.setColor(Color.WHITE);
        mCheckPaint.setStyle(Paint.Style.STROKE);
        mCheckPaint.setStrokeCap(Paint.Cap.ROUND);
        mCheckPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setIsCheckable(boolean checkable) {
        mIsCheckable = checkable;
        if (!checkable) {
            setChecked(false);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so a click listener already sees the new checked
        // state.
        if (mIsCheckable) {
            toggle();
        }
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged value means the listener fires only on real changes,
        // including the clear from setIsCheckable(false).
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshDrawableState();
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged into the array the parent
        // builds.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mChecked) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, mOverlayPaint);
        // For a 200 by 100 view, size is 25 and the center is (100, 50). The short stroke runs
        // from (75, 50) to about (91.7, 66.7), and the long one up to (125, 33.3).
        float size = Math.min(w, h) / 4f;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawLine(cx - size, cy, cx - size / 3f, cy + size * 2f / 3f, mCheckPaint);
        canvas.drawLine(cx - size / 3f, cy + size * 2f / 3f, cx + size, cy - size * 2f / 3f, mCheckPaint);
    }
}
