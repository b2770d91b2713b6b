/*
 * Gives typed access to the six required views of the dialog_back_log_menu layout: a date label,
 * two image-and-text pairs and a meal grid. inflate adds the layout to a required parent and binds
 * that parent, while bind can also wrap any tree that already holds the views. bind checks the ids
 * in a fixed order and stops at the first missing one, so the exception reports only that id even
 * when several are absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class DialogBackLogMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView backLogDate;

  @NonNull
  public final ImageView exerciseCheckBox;

  @NonNull
  public final TextView exerciseText;

  @NonNull
  public final GridLayout mealGrid;

  @NonNull
  public final ImageView missionCheckBox;

  @NonNull
  public final TextView missionText;

  private DialogBackLogMenuBinding(@NonNull View rootView, @NonNull TextView backLogDate,
      @NonNull ImageView exerciseCheckBox, @NonNull TextView exerciseText,
      @NonNull GridLayout mealGrid, @NonNull ImageView missionCheckBox,
      @NonNull TextView missionText) {
    this.rootView = rootView;
    this.backLogDate = backLogDate;
    this.exerciseCheckBox = exerciseCheckBox;
    this.exerciseText = exerciseText;
    this.mealGrid = mealGrid;
    this.missionCheckBox = missionCheckBox;
    this.missionText = missionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackLogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent. So the lookups in
    // bind run over the parent's whole subtree, not just the new views.
    View view = inflater.inflate(R.layout.dialog_back_log_menu, parent);
    return bind(view);
  }

  @NonNull
  public static DialogBackLogMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.back_log_date;
      TextView backLogDate = rootView.findViewById(id);
      if (backLogDate == null) {
        break missingId;
      }

      id = R.id.exercise_check_box;
      ImageView exerciseCheckBox = rootView.findViewById(id);
      if (exerciseCheckBox == null) {
        break missingId;
      }

      id = R.id.exercise_text;
      TextView exerciseText = rootView.findViewById(id);
      if (exerciseText == null) {
        break missingId;
      }

      id = R.id.meal_grid;
      // The generic lookup is cast to the androidx GridLayout on assignment, so the view with this
      // id must be that class or a subclass, or a ClassCastException is thrown.
      GridLayout mealGrid = rootView.findViewById(id);
      if (mealGrid == null) {
        break missingId;
      }

      id = R.id.mission_check_box;
      ImageView missionCheckBox = rootView.findViewById(id);
      if (missionCheckBox == null) {
        break missingId;
      }

      id = R.id.mission_text;
      TextView missionText = rootView.findViewById(id);
      if (missionText == null) {
        break missingId;
      }

      return new DialogBackLogMenuBinding(rootView, backLogDate, exerciseCheckBox, exerciseText,
          mealGrid, missionCheckBox, missionText);
    }
    // For example, if back_log_date is present but exercise_check_box is not, id holds
    // R.id.exercise_check_box and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
