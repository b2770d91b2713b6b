/*
 * Binds the fragment_eating_disorder_free_questions layout to a holder with its LinearLayout root,
 * a question TextView and a SegmentedGroup selector. Both inflate overloads feed the inflated root
 * into bind. bind finds the two views by id and constructs the holder only if both exist;
 * otherwise it throws with the missing id's resource name.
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

public final class FragmentEatingDisorderFreeQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final SegmentedGroup selector;

  private FragmentEatingDisorderFreeQuestionsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEatingDisorderFreeQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEatingDisorderFreeQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes this return the layout root itself
    // rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_eating_disorder_free_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEatingDisorderFreeQuestionsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // question is checked before selector, so if both are absent the message names only question.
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

      return new FragmentEatingDisorderFreeQuestionsBinding((LinearLayout) rootView, question,
          selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
