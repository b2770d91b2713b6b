/*
 * Holds the delete Button and fluid description TextView of a water log item layout, whose root is
 * a LinearLayout. Both inflate methods create the layout and pass the layout's own root to bind.
 * bind finds the button and then the text view by ID and throws a NullPointerException naming the
 * first one missing. Otherwise it casts the root to LinearLayout and builds the binding through
 * the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class WaterLogItemBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView fluidDesc;

  private WaterLogItemBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull TextView fluidDesc) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.fluidDesc = fluidDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout parameters are left unresolved until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attachToRoot false returns the item's root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.water_log_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterLogItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fluid_desc;
      TextView fluidDesc = rootView.findViewById(id);
      if (fluidDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new WaterLogItemBinding((LinearLayout) rootView, deleteButton, fluidDesc);
    }
    // For example, if delete_button is missing, fluid_desc is never looked up and the message
    // names delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
