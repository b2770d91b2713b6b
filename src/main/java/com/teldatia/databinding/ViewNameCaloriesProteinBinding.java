/*
 * Gives typed access to three MaterialEditText inputs, the LinearLayout sections around them, a
 * label and a delete button. inflate requires a parent, adds the layout's views directly into it,
 * and then binds that parent, so getRoot returns the caller's container. bind checks the eight
 * views in a fixed order and throws on the first one it cannot find, so an instance exists only
 * when all are present.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Objects;

public final class ViewNameCaloriesProteinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout caloriesSection;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MaterialEditText editCalories;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final MaterialEditText editProtein;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final LinearLayout proteinSection;

  /**
   * Reached only from bind, after all eight views were found; the constructor does no checks of
   * its own.
   */
  private ViewNameCaloriesProteinBinding(@NonNull View rootView,
      @NonNull LinearLayout caloriesSection, @NonNull Button deleteButton,
      @NonNull MaterialEditText editCalories, @NonNull MaterialEditText editName,
      @NonNull MaterialEditText editProtein, @NonNull TextView nameLabel,
      @NonNull LinearLayout nameSection, @NonNull LinearLayout proteinSection) {
    this.rootView = rootView;
    this.caloriesSection = caloriesSection;
    this.deleteButton = deleteButton;
    this.editCalories = editCalories;
    this.editName = editName;
    this.editProtein = editProtein;
    this.nameLabel = nameLabel;
    this.nameSection = nameSection;
    this.proteinSection = proteinSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameCaloriesProteinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent as soon as they are created.
    inflater.inflate(R.layout.view_name_calories_protein, parent);
    // Lookups run over all of parent; delete_button is also required by
    // ViewMeditationConfigurationBinding, so a parent that also holds that screen's button may
    // yield whichever match findViewById reaches first.
    return bind(parent);
  }

  @NonNull
  public static ViewNameCaloriesProteinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block carries the failing ID in id to the exception below.
    missingId: {
      id = R.id.calories_section;
      LinearLayout caloriesSection = rootView.findViewById(id);
      if (caloriesSection == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_calories;
      MaterialEditText editCalories = rootView.findViewById(id);
      if (editCalories == null) {
        break missingId;
      }

      id = R.id.edit_name;
      MaterialEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_protein;
      MaterialEditText editProtein = rootView.findViewById(id);
      if (editProtein == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_section;
      LinearLayout nameSection = rootView.findViewById(id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.protein_section;
      LinearLayout proteinSection = rootView.findViewById(id);
      if (proteinSection == null) {
        break missingId;
      }

      // rootView is stored as given, so any View type is accepted as the root here.
      return new ViewNameCaloriesProteinBinding(rootView, caloriesSection, deleteButton,
          editCalories, editName, editProtein, nameLabel, nameSection, proteinSection);
    }
    // The thrown NullPointerException names the missing view's resource, e.g. one ending in
    // id/edit_protein if that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
