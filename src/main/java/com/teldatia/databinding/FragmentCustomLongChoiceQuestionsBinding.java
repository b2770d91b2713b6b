/*
 * Binds the fragment_custom_long_choice_questions layout: a LinearLayout root holding a question
 * TextView and a RadioGroup selector. It uses the same two IDs as
 * FragmentCustomChoiceQuestionsBinding, but here selector is a plain RadioGroup. Because
 * findViewById searches only this root's own tree, the shared IDs resolve within whichever layout
 * was inflated. Both inflate overloads end in bind, which checks question and then selector.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentCustomLongChoiceQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  /**
   * In this layout R.id.selector must be a RadioGroup or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup selector;

  private FragmentCustomLongChoiceQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView question, @NonNull RadioGroup selector) {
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
  public static FragmentCustomLongChoiceQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomLongChoiceQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take the parent's
    // layout params without being added. The manual addView follows only when the flag is true.
    View root = inflater.inflate(R.layout.fragment_custom_long_choice_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomLongChoiceQuestionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.selector;
      RadioGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      return new FragmentCustomLongChoiceQuestionsBinding((LinearLayout) rootView, question,
          selector);
    }
    // id holds whichever of question or selector was looked up last before the break. That is the
    // one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
