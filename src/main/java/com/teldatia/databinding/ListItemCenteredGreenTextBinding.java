/*
 * Wraps a row that is one TextView, inflated from list_item_centered_green_text. There are no
 * children to look up. bind rejects null, then casts, so a root of another type throws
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

public final class ListItemCenteredGreenTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemCenteredGreenTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCenteredGreenTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCenteredGreenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_centered_green_text, parent, false);
    // The root is inflated unattached and added here, so attachToParent true with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCenteredGreenTextBinding bind(@NonNull View rootView) {
    // A null view is rejected explicitly, because @NonNull is not enforced when the code runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCenteredGreenTextBinding((TextView) rootView);
  }
}
