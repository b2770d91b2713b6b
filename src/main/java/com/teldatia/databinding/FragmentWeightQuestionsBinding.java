/*
 * Binds the weight-question layout to typed view references, either by inflating the layout or by
 * wrapping a view tree that already exists. Both inflate overloads end in bind, which looks up the
 * text field, the three unit radio buttons, the label and the segmented unit group under the root,
 * and stops at the first one that is absent. The resulting object holds those references and the
 * LinearLayout root for the caller.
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

public final class FragmentWeightQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText edit;

  @NonNull
  public final RadioButton kgs;

  @NonNull
  public final RadioButton pounds;

  @NonNull
  public final RadioButton stones;

  @NonNull
  public final TextView text;

  @NonNull
  public final SegmentedGroup unitSelector;

  private FragmentWeightQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText edit, @NonNull RadioButton kgs, @NonNull RadioButton pounds,
      @NonNull RadioButton stones, @NonNull TextView text, @NonNull SegmentedGroup unitSelector) {
    this.rootView = rootView;
    this.edit = edit;
    this.kgs = kgs;
    this.pounds = pounds;
    this.stones = stones;
    this.text = text;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. Attaching separately means bind always gets the layout's own root. parent must be
    // non-null when attachToParent is true, and if bind then throws, the root stays added to
    // parent.
    View root = inflater.inflate(R.layout.fragment_weight_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control only leaves the block normally through the return, and any break falls through to
    // the throw. For example, if kgs is absent, edit was already found, id equals R.id.kgs, and
    // the message ends in "id/kgs"; pounds and every view after it are never looked up.
    missingId: {
      id = R.id.edit;
      MaterialEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.kgs;
      RadioButton kgs = rootView.findViewById(id);
      if (kgs == null) {
        break missingId;
      }

      id = R.id.pounds;
      RadioButton pounds = rootView.findViewById(id);
      if (pounds == null) {
        break missingId;
      }

      id = R.id.stones;
      RadioButton stones = rootView.findViewById(id);
      if (stones == null) {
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

      // The cast requires the root to be a LinearLayout, so another root type fails with
      // ClassCastException even when all six views are present.
      return new FragmentWeightQuestionsBinding((LinearLayout) rootView, edit, kgs, pounds, stones,
          text, unitSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
