/*
 * Caches the views of the list_item_quantity layout: a LinearLayout root with two TextViews and an
 * EditText. Callers inflate a fresh row or bind an existing one; either way bind does all the ID
 * lookups, in the order food_name, quantity_edit_text, quantity_text. The fields are final, so the
 * binding stays tied to that one view tree.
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

public final class ListItemQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final EditText quantityEditText;

  @NonNull
  public final TextView quantityText;

  private ListItemQuantityBinding(@NonNull LinearLayout rootView, @NonNull TextView foodName,
      @NonNull EditText quantityEditText, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.foodName = foodName;
    this.quantityEditText = quantityEditText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller places getRoot() in a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for its layout params; attaching is done separately below so
    // the inflated root, not parent, is returned.
    View root = inflater.inflate(R.layout.list_item_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuantityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.food_name;
      TextView foodName = rootView.findViewById(id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.quantity_edit_text;
      // The assignment casts to EditText; a view with this ID of another type raises
      // ClassCastException rather than the missing-view error.
      EditText quantityEditText = rootView.findViewById(id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      return new ListItemQuantityBinding((LinearLayout) rootView, foodName, quantityEditText,
          quantityText);
    }
    // Example: if food_name and quantity_edit_text resolve but quantity_text does not, id is
    // R.id.quantity_text and the message ends with that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
