/*
 * Wraps the root of the clinician_notifications_list_view layout, whose root is itself a ListView,
 * so getRoot hands back the list directly. inflate builds the view and passes it to bind, which
 * checks it for null and casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ClinicianNotificationsListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ClinicianNotificationsListViewBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianNotificationsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianNotificationsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the inflater returns the ListView root and not parent; attaching is handled
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.clinician_notifications_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianNotificationsListViewBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the message rootView; any view that is not
    // a ListView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClinicianNotificationsListViewBinding((ListView) rootView);
  }
}
