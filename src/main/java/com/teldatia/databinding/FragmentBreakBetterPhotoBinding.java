/*
 * Binds the fragment_break_better_photo layout, whose root ScrollView is itself the only bound
 * view. bind does no child lookup: it rejects a null root, casts it, and stores the same object as
 * both root and container.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentBreakBetterPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView container;

  private FragmentBreakBetterPhotoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakBetterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakBetterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_break_better_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakBetterPhotoBinding bind(@NonNull View rootView) {
    // Besides a root of the wrong type, a null argument is the only failure, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a layout whose top element is not a ScrollView throws
    // ClassCastException here.
    ScrollView container = (ScrollView) rootView;

    // rootView and container are the same instance, so getRoot() and container refer to one view.
    return new FragmentBreakBetterPhotoBinding((ScrollView) rootView, container);
  }
}
