/*
 * Renders a medication dose as a single rich-text entry. The text holds the medication name in
 * larger type, then the dosage type, a blank line, the scheduled time and date, and the dose
 * state, each on its own line. Spacing is widened by a span that adds a fixed pixel amount below
 * the text of each line it covers. The header shows the date and time of the dose.
 */
package com.teldatia.logs.modelview;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;

import com.teldatia.db.MedicationDose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MedicationDoseView extends BaseModelViewActivity<MedicationDose> {

  @Override
  protected void addModelSections() {
    // Create list of Spans and Strings that we want
    ArrayList<SpannableString> list = new ArrayList<>();
    list.add(new SpannableString(getBaseModel().medicationName()));
    list.add(new SpannableString(getBaseModel().dosageType()));
    // The pattern gives abbreviated weekday, day of month and abbreviated month in the default
    // locale, with no year.
    String dateFormatted = new SimpleDateFormat("EEE d MMM").format(getBaseModel().localtime());
    // The empty element becomes a blank line once the elements are joined with newlines.
    list.add(new SpannableString(""));
    list.add(new SpannableString(String.format("Scheduled time: %s, %s", getTimeFormatter().format(getBaseModel().localtime()), dateFormatted)));
    list.add(new SpannableString(getBaseModel().formattedStateString(this)));

    // Add spans to first element to adjust line spacing and increase font size
    list.get(0).setSpan(new MyLineHeightSpan(13), 0, list.get(0).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    list.get(0).setSpan(new RelativeSizeSpan(1.5f), 0, list.get(0).length(), 0);
    // The loop starts at index 1 and appends to this first element, so the name keeps its own
    // spans.
    CharSequence charSequence = list.get(0);

    // Make other elements smaller and adjust line spacing
    for (int i = 1; i < list.size(); i++) {
      SpannableString elem = list.get(i);
      elem.setSpan(new MyLineHeightSpan(20), 0, elem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      elem.setSpan(new RelativeSizeSpan(1.2f), 0, elem.length(), 0);
      // Join elements with a newline separator
      charSequence = TextUtils.concat(charSequence,
          new SpannableString("\n"),
          elem);
    }

    RichTextEntry text = new RichTextEntry(charSequence);
    addEntry(text);
  }

  /**
   * Helper class for TextView line spacing using LineHeightSpan
   */
  private static class MyLineHeightSpan implements LineHeightSpan {
    private final int height;

    MyLineHeightSpan(int height) {
      this.height = height;
    }

    /**
     * Growing the descent adds height pixels below the baseline of every line the span touches,
     * which widens the gap to the next line.
     */
    @Override public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
      fm.descent += height;
    }
  }

  @Override
  protected String getHeaderText() {
    return String.format("%s - %s",
        getDateStr(),
        getTimeFormatter().format(getBaseModel().localtime()));
  }

  @Override
  protected String getActivityTitle() {
    return "Medication Dose";
  }

  @Override
  protected String getDeleteEndpoint() {
    return "delete_medication_dose";
  }
}
