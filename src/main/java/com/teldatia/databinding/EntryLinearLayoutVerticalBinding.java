/*
 * Wraps the entry_linear_layout_vertical layout with a binding that holds only its LinearLayout
 * root. No children are looked up, so getRoot is the only accessor callers get.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EntryLinearLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EntryLinearLayoutVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryLinearLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryLinearLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entry_linear_layout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryLinearLayoutVerticalBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so a null root would otherwise end up stored in
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed root is not a LinearLayout.
    return new EntryLinearLayoutVerticalBinding((LinearLayout) rootView);
  }
}
