/*
 * Binds the fragment_height_questions layout to typed fields: two radio buttons, two
 * MaterialEditText inputs, a TextView and a SegmentedGroup. inflate builds the view tree and
 * passes its root to bind. bind resolves the six children in the listed order and throws a
 * NullPointerException naming the first one that is absent. The fields are final and filled only
 * by the private constructor, so each field of a returned binding refers to a view that was found.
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
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentHeightQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton centimeters;

  @NonNull
  public final MaterialEditText edit1;

  @NonNull
  public final MaterialEditText edit2;

  @NonNull
  public final RadioButton feetAndInches;

  @NonNull
  public final TextView text;

  @NonNull
  public final SegmentedGroup unitSelector;

  private FragmentHeightQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton centimeters, @NonNull MaterialEditText edit1,
      @NonNull MaterialEditText edit2, @NonNull RadioButton feetAndInches, @NonNull TextView text,
      @NonNull SegmentedGroup unitSelector) {
    this.rootView = rootView;
    this.centimeters = centimeters;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.feetAndInches = feetAndInches;
    this.text = text;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeightQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeightQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters for the root, with attachment left to
    // the next step. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_height_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeightQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // For example, if only feet_and_inches is absent, centimeters, edit1 and edit2 are found
    // first. id is then R.id.feet_and_inches, the break skips text and unit_selector, and the
    // message carries that resource's name.
    missingId: {
      id = R.id.centimeters;
      RadioButton centimeters = rootView.findViewById(id);
      if (centimeters == null) {
        break missingId;
      }

      id = R.id.edit1;
      // findViewById takes its result type from the assignment. A view with this ID but of another
      // class therefore throws ClassCastException here, not the missing-view error.
      MaterialEditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      MaterialEditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.feet_and_inches;
      RadioButton feetAndInches = rootView.findViewById(id);
      if (feetAndInches == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unit_selector;
      SegmentedGroup unitSelector = rootView.findViewById(id);
      if (unitSelector == null) {
        break missingId;
      }

      return new FragmentHeightQuestionsBinding((LinearLayout) rootView, centimeters, edit1, edit2,
          feetAndInches, text, unitSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
