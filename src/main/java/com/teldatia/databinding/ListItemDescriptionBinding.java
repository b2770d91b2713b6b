/*
 * Wraps a row that is a single TextView, inflated from list_item_description. bind does no
 * lookups. It rejects null and casts the view, so a root that is not a TextView throws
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

public final class ListItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemDescriptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_description, parent, false);
    // The parent is attached to only after inflation, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDescriptionBinding bind(@NonNull View rootView) {
    // Null is rejected here, because @NonNull does not stop it when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDescriptionBinding((TextView) rootView);
  }
}
