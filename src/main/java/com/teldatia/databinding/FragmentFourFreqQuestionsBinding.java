/*
 * Binds a layout of four questions, each with a text view and a segmented selector numbered 1 to
 * 4, under a LinearLayout root. inflate creates the layout, attaches it on request, and hands the
 * root to bind. bind looks up all four selectors first and then all four question texts, then
 * builds the instance only once all eight are present. There are no nested layouts, so every field
 * holds a view found directly under the root. If a lookup returns null, the method stops there and
 * throws with that view's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentFourFreqQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The selectors use the SegmentedGroup type from an external library; the view at freq_selector1
   * must be of that type for the assignment in bind to hold.
   */
  @NonNull
  public final SegmentedGroup freqSelector1;

  @NonNull
  public final SegmentedGroup freqSelector2;

  @NonNull
  public final SegmentedGroup freqSelector3;

  @NonNull
  public final SegmentedGroup freqSelector4;

  /**
   * The question text views are kept as separate fields from the selectors; the matching number is
   * the only link between a question and a selector in this class.
   */
  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView question4;

  /**
   * Private, so all eight references arrive from bind already checked for null.
   */
  private FragmentFourFreqQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedGroup freqSelector1, @NonNull SegmentedGroup freqSelector2,
      @NonNull SegmentedGroup freqSelector3, @NonNull SegmentedGroup freqSelector4,
      @NonNull TextView question1, @NonNull TextView question2, @NonNull TextView question3,
      @NonNull TextView question4) {
    this.rootView = rootView;
    this.freqSelector1 = freqSelector1;
    this.freqSelector2 = freqSelector2;
    this.freqSelector3 = freqSelector3;
    this.freqSelector4 = freqSelector4;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourFreqQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourFreqQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; a requested attach needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_four_freq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourFreqQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // All selectors are checked before any question text. For example, if freq_selector3 and
      // question1 are both missing, selectors 1 and 2 are found, the lookup breaks at
      // freq_selector3, and question1 is never reached.
      id = R.id.freq_selector1;
      SegmentedGroup freqSelector1 = rootView.findViewById(id);
      if (freqSelector1 == null) {
        break missingId;
      }

      id = R.id.freq_selector2;
      SegmentedGroup freqSelector2 = rootView.findViewById(id);
      if (freqSelector2 == null) {
        break missingId;
      }

      id = R.id.freq_selector3;
      SegmentedGroup freqSelector3 = rootView.findViewById(id);
      if (freqSelector3 == null) {
        break missingId;
      }

      id = R.id.freq_selector4;
      SegmentedGroup freqSelector4 = rootView.findViewById(id);
      if (freqSelector4 == null) {
        break missingId;
      }

      // The question lookups begin only after all four selectors have been found, so a missing
      // question is reported only when every selector exists.
      id = R.id.question1;
      TextView question1 = rootView.findViewById(id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = rootView.findViewById(id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question3;
      TextView question3 = rootView.findViewById(id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question4;
      TextView question4 = rootView.findViewById(id);
      if (question4 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentFourFreqQuestionsBinding((LinearLayout) rootView, freqSelector1,
          freqSelector2, freqSelector3, freqSelector4, question1, question2, question3, question4);
    }
    // id holds the constant from the last assignment before the break, which identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
