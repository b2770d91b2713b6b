/*
 * Renders an exercise log as a single rich-text entry. The text is the normalized description, a
 * blank line, then the formatted detail. All three parts get the same 1.2x size and 20 pixels of
 * extra line spacing, and the parts are joined with newlines. The header shows only the date.
 */
package com.teldatia.logs.modelview;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;

import com.teldatia.db.SDExercise;

import java.util.ArrayList;

public class SDExerciseLogView extends BaseModelViewActivity<SDExercise> {

  @Override
  protected void addModelSections() {
    // Compute what we want
    ArrayList<SpannableString> list = new ArrayList<>();
    // The description gets its spans here because the loop below starts at index 1 and skips it.
    SpannableString description = new SpannableString(getBaseModel().normalizedDescription());
    description.setSpan(new MyLineHeightSpan(20), 0, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    description.setSpan(new RelativeSizeSpan(1.2f), 0, description.length(), 0);
    list.add(description);
    CharSequence details = getBaseModel().formattedDetail(this);
    // The empty element becomes a blank line between the description and the details.
    list.add(new SpannableString(""));
    list.add(new SpannableString(details));


    // Make smaller for exercise view
    CharSequence charSequence = list.get(0);
    for (int i = 1; i < list.size(); i++) {
      SpannableString elem = list.get(i);
      elem.setSpan(new MyLineHeightSpan(20), 0, elem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      elem.setSpan(new RelativeSizeSpan(1.2f), 0, elem.length(), 0);
      // Join elements with a newline separator
      charSequence = TextUtils.concat(charSequence,
          new SpannableString("\n"),
          elem);
    }
    final RichTextEntry text = new RichTextEntry(charSequence);
    addEntry(text);
  }

  @Override
  protected String getHeaderText() {
    // Only the date is shown, with no time.
    return getDateStr();
  }

  @Override
  protected String getActivityTitle() {
    return "Exercise";
  }

  @Override
  protected String getDeleteEndpoint() {
    return "delete_sd_exercise";
  }

  /**
   * Helper class for TextView line spacing using LineHeightSpan
   */
  private static class MyLineHeightSpan implements LineHeightSpan {
    private final int height;

    MyLineHeightSpan(int height) {
      this.height = height;
    }

    @Override public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
      // Adds the given pixels below the baseline of each line the span covers, which widens line
      // spacing.
      fm.descent += height;
    }
  }

}
