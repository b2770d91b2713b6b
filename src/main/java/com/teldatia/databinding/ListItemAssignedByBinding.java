/*
 * Wraps a row that is a single TextView, inflated from list_item_assigned_by. bind does no child
 * lookups. It only rejects null and casts the view, so a root that is not a TextView throws
 * ClassCastException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemAssignedByBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemAssignedByBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssignedByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssignedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_assigned_by, parent, false);
    // Attaching is done with addView after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssignedByBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is caught here and fails fast with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemAssignedByBinding((TextView) rootView);
  }
}
