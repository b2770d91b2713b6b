/*
 * Wraps the list_item_triage_node layout, whose root is itself a TextView, so getRoot is the only
 * view this binding exposes. inflate always inflates without attaching, optionally adds the result
 * to the parent, then hands it to bind. bind casts the view, so a root of any other type fails
 * with ClassCastException.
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

public final class ListItemTriageNodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemTriageNodeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTriageNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTriageNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters, and the inflated
    // row rather than the parent is what reaches bind; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_triage_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTriageNodeBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast silently and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemTriageNodeBinding((TextView) rootView);
  }
}
