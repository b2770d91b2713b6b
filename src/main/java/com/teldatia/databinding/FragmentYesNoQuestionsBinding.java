/*
 * Binds the yes/no question layout. inflate builds the tree, and bind looks up the two radio
 * options, the question text and their segmented group. The object exposes these views together
 * with the LinearLayout root. A missing view stops binding with an exception that names it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentYesNoQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton optionNo;

  @NonNull
  public final RadioButton optionYes;

  @NonNull
  public final TextView question;

  @NonNull
  public final SegmentedGroup selector;

  private FragmentYesNoQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton optionNo, @NonNull RadioButton optionYes, @NonNull TextView question,
      @NonNull SegmentedGroup selector) {
    this.rootView = rootView;
    this.optionNo = optionNo;
    this.optionYes = optionYes;
    this.question = question;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesNoQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the root without a parent or container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesNoQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The explicit addView keeps bind working on the
    // layout root, requires a non-null parent when attachToParent is true, and leaves the view
    // attached even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_yes_no_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesNoQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if option_yes is missing, option_no was
    // already found, id is R.id.option_yes, and question and selector are never checked.
    missingId: {
      id = R.id.option_no;
      RadioButton optionNo = rootView.findViewById(id);
      if (optionNo == null) {
        break missingId;
      }

      id = R.id.option_yes;
      RadioButton optionYes = rootView.findViewById(id);
      if (optionYes == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.selector;
      SegmentedGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      return new FragmentYesNoQuestionsBinding((LinearLayout) rootView, optionNo, optionYes,
          question, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
