/*
 * Wraps a row whose whole view is an AppCompatCheckBox, inflated from list_item_checkbox. bind
 * performs no lookups. It rejects null and casts the root, so a layout with a different root type
 * throws ClassCastException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ListItemCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_checkbox, parent, false);
    // Attaching happens after inflation through addView, so passing true with a null parent throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckboxBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception named after the parameter, since
    // the annotation alone does not prevent it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCheckboxBinding((AppCompatCheckBox) rootView);
  }
}
