package com.teldatia.review7.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only edits that leave an integer within [min, max]; an empty result is allowed.
 */
public class MinMaxInputFilter implements InputFilter {

    private final int mMin;
    private final int mMax;

    public MinMaxInputFilter(int min, int max) {
        mMin = min;
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= mMin && value <= mMax) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        return "";
    }
}
