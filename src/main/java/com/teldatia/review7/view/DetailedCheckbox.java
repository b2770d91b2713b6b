/*
 * Builds its rows in code: a bold CheckBox holding the title, then two indented TextViews for
 * details and italic further details, each hidden until it gets non-empty text. The checked state
 * lives only in the inner CheckBox. Every Checkable method delegates to it, and a click anywhere
 * on the row toggles it.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A checkbox with a title, details under it and optional further details; the whole row toggles.
 */
public class DetailedCheckbox extends LinearLayout implements Checkable {

    private CheckBox mCheckBox;
    private TextView mDetails;
    private TextView mMoreDetails;

    public DetailedCheckbox(Context context) {
        this(context, null);
    }

    public DetailedCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailedCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        mCheckBox = new CheckBox(context);
        mCheckBox.setTypeface(Typeface.DEFAULT_BOLD);
        addView(mCheckBox);

        // A 32dp indent in pixels; at a density of 2.0 that is 64 px.
        int indent = (int) (32 * getResources().getDisplayMetrics().density);
        mDetails = new TextView(context);
        mDetails.setPadding(indent, 0, 0, 0);
        // GONE, so an absent detail line takes no space until setDetails gives it text.
        mDetails.setVisibility(GONE);
        addView(mDetails);

        mMoreDetails = new TextView(context);
        mMoreDetails.setPadding(indent, 0, 0, 0);
        mMoreDetails.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
        mMoreDetails.setVisibility(GONE);
        addView(mMoreDetails);

        // Clicks on the row outside the inner CheckBox land here; the CheckBox handles its own
        // taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
    }

    public String getTitle() {
        return mCheckBox.getText().toString();
    }

    public void setTitle(String title) {
        mCheckBox.setText(title);
    }

    /**
     * After setDetails(null) this returns "", since TextView keeps null text as empty.
     */
    public String getDetails() {
        return mDetails.getText().toString();
    }

    public void setDetails(String details) {
        mDetails.setText(details);
        // Null or "" hides the line; any other text shows it.
        mDetails.setVisibility(details == null || details.isEmpty() ? GONE : VISIBLE);
    }

    public void setMoreDetails(String moreDetails) {
        mMoreDetails.setText(moreDetails);
        mMoreDetails.setVisibility(moreDetails == null || moreDetails.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    @Override
    public void toggle() {
        mCheckBox.toggle();
    }
}
