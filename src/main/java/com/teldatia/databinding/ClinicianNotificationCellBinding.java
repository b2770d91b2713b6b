/*
 * Wraps the root of the clinician_notification_cell layout, which must be a FrameLayout, with no
 * child view references. inflate creates the view and delegates to bind, which checks for null and
 * casts the root.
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

public final class ClinicianNotificationCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ClinicianNotificationCellBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value as the inflated root, not parent; attaching is done on the
    // following lines only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.clinician_notification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianNotificationCellBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException named rootView, before the cast could fail on a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClinicianNotificationCellBinding((FrameLayout) rootView);
  }
}
