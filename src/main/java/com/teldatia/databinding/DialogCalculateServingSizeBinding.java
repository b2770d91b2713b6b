/*
 * Gives typed access to the three MaterialEditText fields of the dialog_calculate_serving_size
 * layout under a LinearLayout root. inflate builds the tree, optionally adds it to a parent and
 * hands it to bind. bind finds the fields by id in order and returns the binding only when all are
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogCalculateServingSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText calPerServing;

  @NonNull
  public final MaterialEditText estServings;

  @NonNull
  public final MaterialEditText proteinPerServing;

  private DialogCalculateServingSizeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText calPerServing, @NonNull MaterialEditText estServings,
      @NonNull MaterialEditText proteinPerServing) {
    this.rootView = rootView;
    this.calPerServing = calPerServing;
    this.estServings = estServings;
    this.proteinPerServing = proteinPerServing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculateServingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculateServingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calculate_serving_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculateServingSizeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.cal_per_serving;
      // The generic findViewById result is cast to MaterialEditText on assignment, so a view of
      // another type under this id throws ClassCastException rather than being skipped.
      MaterialEditText calPerServing = rootView.findViewById(id);
      if (calPerServing == null) {
        break missingId;
      }

      id = R.id.est_servings;
      MaterialEditText estServings = rootView.findViewById(id);
      if (estServings == null) {
        break missingId;
      }

      id = R.id.protein_per_serving;
      MaterialEditText proteinPerServing = rootView.findViewById(id);
      if (proteinPerServing == null) {
        break missingId;
      }

      return new DialogCalculateServingSizeBinding((LinearLayout) rootView, calPerServing,
          estServings, proteinPerServing);
    }
    // For example, if cal_per_serving and est_servings are found but protein_per_serving is not,
    // the message ends with protein_per_serving's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
