/*
 * Binds the ny_group_message_other_user_image_entry layout, whose LinearLayout root is exposed
 * both through getRoot and as contentView. No child lookups happen: inflate creates the root and
 * bind wraps it.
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

public final class NyGroupMessageOtherUserImageEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  private NyGroupMessageOtherUserImageEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupMessageOtherUserImageEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupMessageOtherUserImageEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ny_group_message_other_user_image_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupMessageOtherUserImageEntryBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView, since there is no child lookup
    // that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView is the root itself, so both fields reference the same object, and changes made
    // through either affect the whole entry.
    LinearLayout contentView = (LinearLayout) rootView;

    return new NyGroupMessageOtherUserImageEntryBinding((LinearLayout) rootView, contentView);
  }
}
