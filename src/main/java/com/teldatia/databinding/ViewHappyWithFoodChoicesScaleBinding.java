/*
 * Gives typed access to the seven child views of a scale-question layout whose root is a
 * LinearLayout. The children are a question label, a segmented group of options, min and max hint
 * labels inside their own row, and two more text views. inflate builds the layout and passes its
 * root to bind. bind finds each child by ID and either returns a binding holding all of them or
 * throws, naming the first ID it could not find.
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

public final class ViewHappyWithFoodChoicesScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxHint;

  @NonNull
  public final TextView minHint;

  @NonNull
  public final LinearLayout minMaxHints;

  @NonNull
  public final SegmentedGroup options;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView selectFromList;

  @NonNull
  public final TextView selectedText;

  private ViewHappyWithFoodChoicesScaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxHint, @NonNull TextView minHint, @NonNull LinearLayout minMaxHints,
      @NonNull SegmentedGroup options, @NonNull TextView question,
      @NonNull TextView selectFromList, @NonNull TextView selectedText) {
    this.rootView = rootView;
    this.maxHint = maxHint;
    this.minHint = minHint;
    this.minMaxHints = minMaxHints;
    this.options = options;
    this.question = question;
    this.selectFromList = selectFromList;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHappyWithFoodChoicesScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHappyWithFoodChoicesScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, because attaching inside inflate would make it return the
    // parent rather than the new root. Attachment is done by addView instead, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_happy_with_food_choices_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHappyWithFoodChoicesScaleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view's ID; the
    // views after it are not checked.
    missingId: {
      id = R.id.max_hint;
      TextView maxHint = rootView.findViewById(id);
      if (maxHint == null) {
        break missingId;
      }

      id = R.id.min_hint;
      TextView minHint = rootView.findViewById(id);
      if (minHint == null) {
        break missingId;
      }

      id = R.id.min_max_hints;
      LinearLayout minMaxHints = rootView.findViewById(id);
      if (minMaxHints == null) {
        break missingId;
      }

      id = R.id.options;
      SegmentedGroup options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.select_from_list;
      TextView selectFromList = rootView.findViewById(id);
      if (selectFromList == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = rootView.findViewById(id);
      if (selectedText == null) {
        break missingId;
      }

      return new ViewHappyWithFoodChoicesScaleBinding((LinearLayout) rootView, maxHint, minHint,
          minMaxHints, options, question, selectFromList, selectedText);
    }
    // Converts that ID to its package-qualified resource name, such as one ending in id/min_hint,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
