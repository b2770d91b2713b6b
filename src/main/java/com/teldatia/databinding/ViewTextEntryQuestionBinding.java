/*
 * Holds the answer EditText and question TextView of the text entry question layout, whose root is
 * a LinearLayout. Both inflate methods create the layout with attachToRoot false and pass the
 * layout's own root to bind. bind looks up the two views by their camelCase IDs and throws a
 * NullPointerException naming the first one that is absent. Only bind can create an instance, so a
 * returned binding always has both fields set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewTextEntryQuestionBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText answerText;

  @NonNull
  public final TextView questionText;

  private ViewTextEntryQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText answerText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextEntryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextEntryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout parameters; the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_text_entry_question, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextEntryQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.answerText;
      EditText answerText = rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewTextEntryQuestionBinding((LinearLayout) rootView, answerText, questionText);
    }
    // For example, if answerText is missing, questionText is never looked up, and the message
    // names answerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
