/*
 * Wraps the foot care dialog layout, whose root FrameLayout is itself the fragment container, so
 * bind needs no child lookup. inflate creates the layout and passes its root to bind, which only
 * checks for null and casts.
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

public final class FragmentFootCareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one passed view.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentFootCareDialogBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFootCareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root itself; an attach is then done
    // manually, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foot_care_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so without this check a null root would produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a FrameLayout.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new FragmentFootCareDialogBinding((FrameLayout) rootView, fragmentContainer);
  }
}
