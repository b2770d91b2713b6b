/*
 * Holds the question TextView and SegmentedYesNo control of the yes/no question layout, whose root
 * is a LinearLayout. Both inflate methods create the layout without letting the inflater attach
 * it, optionally add it to a parent, and then call bind on the layout's own root. bind looks up
 * the two views by ID and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor.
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
import com.teldatia.util.SegmentedYesNo;

public final class ViewYesNoQuestionBinding implements ViewBinding {
  /**
   * Exposed as LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final SegmentedYesNo segmentedYesNo;

  private ViewYesNoQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText,
      @NonNull SegmentedYesNo segmentedYesNo) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.segmentedYesNo = segmentedYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot false makes the call return the
    // layout's root.
    View root = inflater.inflate(R.layout.view_yes_no_question, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYesNoQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.segmentedYesNo;
      SegmentedYesNo segmentedYesNo = rootView.findViewById(id);
      if (segmentedYesNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewYesNoQuestionBinding((LinearLayout) rootView, questionText, segmentedYesNo);
    }
    // For example, if segmentedYesNo is absent, id is R.id.segmentedYesNo and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
