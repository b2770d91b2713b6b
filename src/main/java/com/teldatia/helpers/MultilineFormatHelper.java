package com.teldatia.helpers;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Builds a multi-line text for a log entry line by line; a line may hold inline images (icons).
 */
public class MultilineFormatHelper {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public void addLine(CharSequence line) {
        if (line == null || line.length() == 0) {
            return;
        }
        startLine();
        mBuilder.append(line);
    }

    public void addSpannableStringLine(SpannableString line) {
        addLine(line);
    }

    /**
     * Appends the image to the text being built, at the size of its bounds (its own size when it
     * has none), and returns that text.
     */
    public SpannableStringBuilder addImageToSpannableString(Drawable image, SpannableStringBuilder ssb) {
        if (image == null) {
            return ssb;
        }
        if (image.getBounds().isEmpty()) {
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        }
        if (ssb.length() > 0) {
            ssb.append(' ');
        }
        int start = ssb.length();
        ssb.append('\uFFFC');
        ssb.setSpan(new ImageSpan(image, ImageSpan.ALIGN_BOTTOM), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public CharSequence build() {
        return mBuilder;
    }

    private void startLine() {
        if (mBuilder.length() > 0) {
            mBuilder.append('\n');
        }
    }
}
