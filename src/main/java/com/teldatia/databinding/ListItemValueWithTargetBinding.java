/*
 * Binds the list_item_value_with_target row, a RelativeLayout with two TextViews named target and
 * value, and exposes both as public final fields. inflate creates the row and hands it to bind.
 * bind finds target first and then value, and it returns a binding only when both exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemValueWithTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView value;

  private ListItemValueWithTargetBinding(@NonNull RelativeLayout rootView, @NonNull TextView target,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.target = target;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemValueWithTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemValueWithTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView after inflation rather than by the inflater, so the value
    // passed to bind is the row and not the parent.
    View root = inflater.inflate(R.layout.list_item_value_with_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemValueWithTargetBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the ID of the first missing view in id.
    int id;
    // Breaking out leaves id at the view that was not found; if target is missing, the message
    // names R.id.target, and value is never looked up.
    missingId: {
      id = R.id.target;
      TextView target = rootView.findViewById(id);
      if (target == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ListItemValueWithTargetBinding((RelativeLayout) rootView, target, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
