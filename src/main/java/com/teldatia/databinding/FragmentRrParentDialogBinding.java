/*
 * Binds the fragment_rr_parent_dialog layout, whose root FrameLayout is also its fragment
 * container. inflate creates the tree and calls bind. bind does no ID lookups, so it never reports
 * a missing view; it only rejects a null root and casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class FragmentRrParentDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentRrParentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRrParentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRrParentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rr_parent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRrParentDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error and store null in both fields, so this check
    // rejects it with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The container is the root itself, so fragmentContainer and getRoot refer to the same
    // FrameLayout.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentRrParentDialogBinding((FrameLayout) rootView, fragmentContainer);
  }
}
