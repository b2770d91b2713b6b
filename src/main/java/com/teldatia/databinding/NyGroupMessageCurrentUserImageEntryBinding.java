/*
 * Binds the ny_group_message_current_user_image_entry layout, which declares no child views to
 * look up, so the binding holds only its LinearLayout root. Inflating creates that root and hands
 * it to bind, which just checks and casts it.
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

public final class NyGroupMessageCurrentUserImageEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NyGroupMessageCurrentUserImageEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupMessageCurrentUserImageEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupMessageCurrentUserImageEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ny_group_message_current_user_image_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupMessageCurrentUserImageEntryBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root that is not a
    // LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NyGroupMessageCurrentUserImageEntryBinding((LinearLayout) rootView);
  }
}
