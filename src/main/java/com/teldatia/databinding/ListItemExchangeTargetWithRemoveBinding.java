/*
 * Gives typed access to the six views of the list_item_exchange_target_with_remove row, found by
 * id once when the row is bound. inflate creates the row and passes its root to bind. bind looks
 * up each view in a fixed order and either builds the holder or throws, naming the first missing
 * id. The holder keeps the LinearLayout root for getRoot.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemExchangeTargetWithRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remainingMealValue;

  @NonNull
  public final TextView remainingValue;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView value;

  private ListItemExchangeTargetWithRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addButton, @NonNull TextView name, @NonNull TextView remainingMealValue,
      @NonNull TextView remainingValue, @NonNull ImageView removeButton,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.name = name;
    this.remainingMealValue = remainingMealValue;
    this.remainingValue = remainingValue;
    this.removeButton = removeButton;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExchangeTargetWithRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExchangeTargetWithRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so its layout parameters still come from parent, then added
    // by hand; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_exchange_target_with_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExchangeTargetWithRemoveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing
    int id;
    // A break leaves the labeled block with id still set to the failed lookup, which skips the
    // return and reaches the exception.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remaining_meal_value;
      TextView remainingMealValue = rootView.findViewById(id);
      if (remainingMealValue == null) {
        break missingId;
      }

      id = R.id.remaining_value;
      TextView remainingValue = rootView.findViewById(id);
      if (remainingValue == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemExchangeTargetWithRemoveBinding((LinearLayout) rootView, addButton, name,
          remainingMealValue, remainingValue, removeButton, value);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
