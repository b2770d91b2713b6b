/*
 * Places three centered step labels over a background picture so that each one lands inside a box
 * given in the picture's own reference coordinates. The labels start hidden. Once layout gives the
 * view a non-zero height, a global layout listener scales each box to the real size and sets it as
 * that label's size and margins. It then shows the labels and removes itself. setStep fills one
 * label's text and works before or after that sizing pass.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;

public class SaveSuccessesStepsImageView extends LinearLayout {
    /** The width and height of the reference image */
    private static final float FULL_IMAGE_WIDTH = 328;
    private static final float FULL_IMAGE_HEIGHT = 213;

    /** Positions of step 1 */
    private static final float FIRST_STEP_TOP = 31;
    private static final float FIRST_STEP_LEFT = 69;
    private static final float FIRST_STEP_BOTTOM = 61;
    /**
     * Right and bottom edges are measured from the reference image's left and top, the same as
     * left and top.
     */
    private static final float FIRST_STEP_RIGHT = 259;

    /** Positions of step 2 */
    private static final float SECOND_STEP_TOP = 82;
    private static final float SECOND_STEP_LEFT = 54;
    private static final float SECOND_STEP_BOTTOM = 114;
    private static final float SECOND_STEP_RIGHT = 273;

    /** Positions of step 3 */
    private static final float THIRD_STEP_TOP = 133;
    private static final float THIRD_STEP_LEFT = 44;
    private static final float THIRD_STEP_BOTTOM = 168;
    private static final float THIRD_STEP_RIGHT = 285;

    private TextView mTextView0;
    private TextView mTextView1;
    private TextView mTextView2;

    public SaveSuccessesStepsImageView(Context context) {
        this(context, null);
    }

    public SaveSuccessesStepsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaveSuccessesStepsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        mTextView0 = new TextView(getContext());
        mTextView1 = new TextView(getContext());
        mTextView2 = new TextView(getContext());

        // setTextSize with a float takes scaled pixels, so the labels follow the user's font
        // scale.
        mTextView0.setTextSize(10);
        mTextView1.setTextSize(10);
        mTextView2.setTextSize(10);

        mTextView0.setGravity(Gravity.CENTER);
        mTextView1.setGravity(Gravity.CENTER);
        mTextView2.setGravity(Gravity.CENTER);

        // The labels stay hidden until updateTextViewSizes has placed them, so they never show at
        // default positions.
        mTextView0.setVisibility(GONE);
        mTextView1.setVisibility(GONE);
        mTextView2.setVisibility(GONE);

        setBackgroundResource(R.drawable.save_successes_steps);

        addView(mTextView0);
        addView(mTextView1);
        addView(mTextView2);

        // we need to wait until the view has been laid out until we
        // can change sizes. if height == 0 then we wait until a
        // global layout change
        getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Returns false while the height is still 0, which keeps the listener
                    // registered for the next layout pass; after sizing succeeds the listener is
                    // removed, so sizing happens once.
                    if (updateTextViewSizes()) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        );
    }

    private boolean updateTextViewSizes() {
        int height = getHeight();
        int width = getWidth();

        if (height == 0) {
            return false;
        }

        // Width and height are scaled separately, so the boxes stretch with the view's aspect
        // ratio; for a view of 656 by 426 both ratios are 2.
        float widthRatio = width / FULL_IMAGE_WIDTH;
        float heightRatio = height / FULL_IMAGE_HEIGHT;

        // update first step bounds
        int left = Math.round(FIRST_STEP_LEFT * widthRatio);
        int top = Math.round(FIRST_STEP_TOP * heightRatio);
        // Turns the box's right edge into a right margin measured from the view's right side: 656
        // - round(259 * 2) = 138. The label's width is then 656 - 138 - 138 = 380, and its height
        // is round(61 * 2) - round(31 * 2) = 60.
        int right = width - Math.round(FIRST_STEP_RIGHT * widthRatio);
        int bottom = Math.round(FIRST_STEP_BOTTOM * heightRatio);
        LayoutParams params = new LayoutParams(width - left - right, bottom - top);
        params.setMargins(left, top, right, 0);
        mTextView0.setLayoutParams(params);

        // update second step bounds
        left = Math.round(SECOND_STEP_LEFT * widthRatio);
        top = Math.round(SECOND_STEP_TOP * heightRatio);
        right = width - Math.round(SECOND_STEP_RIGHT * widthRatio);
        bottom = Math.round(SECOND_STEP_BOTTOM * heightRatio);
        params = new LayoutParams(width - left - right, bottom - top);
        // deal with fact that we have to add margin using relative positioning now
        top -= Math.round(FIRST_STEP_BOTTOM * heightRatio);
        params.setMargins(left, top, right, 0);
        mTextView1.setLayoutParams(params);

        // update third step. again, dealing margin for relative position
        left = Math.round(THIRD_STEP_LEFT * widthRatio);
        top = Math.round(THIRD_STEP_TOP * heightRatio);
        right = width - Math.round(THIRD_STEP_RIGHT * widthRatio);
        bottom = Math.round(THIRD_STEP_BOTTOM * heightRatio);
        params = new LayoutParams(width - left - right, bottom - top);
        // The same gap rule, measured from the second step's bottom: round(133 * 2) - round(114 *
        // 2) = 266 - 228 = 38.
        top -= Math.round(SECOND_STEP_BOTTOM * heightRatio);
        params.setMargins(left, top, right, 0);
        mTextView2.setLayoutParams(params);

        mTextView0.setVisibility(VISIBLE);
        mTextView1.setVisibility(VISIBLE);
        mTextView2.setVisibility(VISIBLE);

        return true;
    }

    public void setStep(String stepText, int index) {
        // Indices 0 to 2 select a label, and any other index changes nothing; each label that is
        // set also gets fake bold with anti-aliasing and bitmap filtering.
        switch (index) {
            case 0:
                mTextView0.setText(stepText);
                mTextView0.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            case 1:
                mTextView1.setText(stepText);
                mTextView1.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                mTextView2.setText(stepText);
                mTextView2.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
        }
    }
}
