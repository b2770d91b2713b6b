/*
 * Binds the coping_tactics_list_section_header layout, which has no child views to look up, so the
 * binding only wraps its LinearLayout root and returns it typed from getRoot; both inflate
 * overloads build the tree and hand it to bind.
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

public final class CopingTacticsListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CopingTacticsListSectionHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopingTacticsListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopingTacticsListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coping_tactics_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopingTacticsListSectionHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail on a null root, a null rootView is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new CopingTacticsListSectionHeaderBinding((LinearLayout) rootView);
  }
}
