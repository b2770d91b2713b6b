/*
 * Binds the meal_check_box layout's icon and text views. Unlike the other inflate methods, this
 * one always inflates straight into a given parent and uses that parent as the binding's root.
 * bind then finds the two views by ID or throws with the missing ID's name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MealCheckBoxBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever view is passed to bind; through inflate it is
   * the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final TextView checkBoxText;

  private MealCheckBoxBinding(@NonNull View rootView, @NonNull ImageView checkBoxIcon,
      @NonNull TextView checkBoxText) {
    this.rootView = rootView;
    this.checkBoxIcon = checkBoxIcon;
    this.checkBoxText = checkBoxText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the two-argument inflate adds the layout's views to parent, so getRoot
   * later returns parent, not a view created from the layout.
   */
  @NonNull
  public static MealCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation is not enforced at run time; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.meal_check_box, parent);
    // bind searches the whole of parent, so the icon and text are found by ID among all of
    // parent's descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static MealCheckBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.check_box_icon;
      ImageView checkBoxIcon = rootView.findViewById(id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.check_box_text;
      TextView checkBoxText = rootView.findViewById(id);
      if (checkBoxText == null) {
        break missingId;
      }

      return new MealCheckBoxBinding(rootView, checkBoxIcon, checkBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
