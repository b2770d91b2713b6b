package com.teldatia.logs.modelview;

import android.view.View;
import android.widget.TextView;

import com.teldatia.R;

/**
 * A list row with up to three text lines: bold, main and extra. Any line left null is hidden. The
 * constructor chooses between a normal and a less-padded layout. findViews locates the lines by
 * tag, and bind then fills them.
 */
public class DefaultEntry implements Entry {

    private TextView mBoldText;
    private TextView mText;
    private TextView mExtraText;

    private String mBoldStr;
    private CharSequence mTextStr;
    private String mExtraStr;
    /**
     * Only the three- and four-argument constructors change this.
     */
    private boolean mIsHalfHeight = false;

    /**
     * Main text only, on the full-padding layout.
     */
    public DefaultEntry(String text) {
        mTextStr = text;
    }

    public DefaultEntry(CharSequence ssb) {
        mTextStr = ssb;
    }

    /**
     * Three-argument form: defaults to the half-height layout.
     */
    public DefaultEntry(String boldStr, String textStr, String extraStr) {
        mBoldStr = boldStr;
        mTextStr = textStr;
        mExtraStr = extraStr;
        mIsHalfHeight = true;
    }

    public DefaultEntry(String boldStr, String textStr, String extraStr, boolean isHalfHeight) {
        mBoldStr = boldStr;
        mTextStr = textStr;
        mExtraStr = extraStr;
        mIsHalfHeight = isHalfHeight;
    }

    @Override
    public void bind() {
        // Visibility is set on every bind, so a reused row never keeps lines from the entry shown
        // in it before.
        mBoldText.setVisibility(mBoldStr == null ? View.GONE : View.VISIBLE);
        mText.setVisibility(mTextStr == null ? View.GONE : View.VISIBLE);
        mExtraText.setVisibility(mExtraStr == null ? View.GONE : View.VISIBLE);

        if (mBoldStr != null) {
            mBoldText.setText(mBoldStr);
        }

        if (mTextStr != null) {
            mText.setText(mTextStr);
        }

        if (mExtraStr != null) {
            mExtraText.setText(mExtraStr);
        }
    }

    @Override
    public void findViews(View rootView) {
        mBoldText = rootView.findViewWithTag("boldText");
        mText = rootView.findViewWithTag("text");
        mExtraText = rootView.findViewWithTag("extraText");
    }

    @Override
    public int getLayout() {
        // Half height means the less-padded layout.
        return mIsHalfHeight ? R.layout.meal_view_entry_less_padding : R.layout.meal_view_entry;
    }

    @Override
    public Type getType() {
        return Type.DEFAULT;
    }

}
