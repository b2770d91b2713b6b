/*
 * Binds the fragment_custom_choice_questions layout: a LinearLayout root with a question TextView
 * and a SegmentedGroup selector. Both inflate overloads end in bind. bind looks up question first
 * and then selector, so when both are absent the error names question.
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

public final class FragmentCustomChoiceQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  /**
   * Declared as SegmentedGroup from the android-segmented library. bind casts the lookup result to
   * this type on assignment, so a view of another class under R.id.selector fails with
   * ClassCastException.
   */
  @NonNull
  public final SegmentedGroup selector;

  private FragmentCustomChoiceQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView question, @NonNull SegmentedGroup selector) {
    this.rootView = rootView;
    this.question = question;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomChoiceQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomChoiceQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_choice_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomChoiceQuestionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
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

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentCustomChoiceQuestionsBinding((LinearLayout) rootView, question, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
