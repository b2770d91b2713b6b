/*
 * Fixes CheckboxContainerView's item type to CheckBox. Every constructor chains to the
 * three-argument one, which stacks the children vertically.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A CheckboxContainerView of plain CheckBoxes, so layouts can name it.
 */
public class StandardCheckboxContainerView extends CheckboxContainerView<CheckBox> {

    public StandardCheckboxContainerView(Context context) {
        this(context, null);
    }

    public StandardCheckboxContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardCheckboxContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }
}
