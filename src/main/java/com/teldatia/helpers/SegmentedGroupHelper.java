package com.teldatia.helpers;

import android.widget.RadioButton;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SegmentedGroupHelper {

    /**
     * Takes the button out of the group and redraws the remaining segments, so the new first and
     * last segments get the rounded ends.
     */
    public static void hideRadioButton(SegmentedGroup group, RadioButton button) {
        if (group.getCheckedRadioButtonId() == button.getId()) {
            group.clearCheck();
        }
        group.removeView(button);
        group.updateBackground();
    }
}
