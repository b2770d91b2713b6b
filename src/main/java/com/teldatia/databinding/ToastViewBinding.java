/*
 * Binds the toast_view layout to its FrameLayout root and a TextView with ID message. Inflation
 * through either overload ends in bind, which finds message under the root or throws with that
 * ID's resource name. A returned binding always holds both views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * May be the root itself or any descendant, since findViewById also checks the view it is called
   * on.
   */
  @NonNull
  public final TextView message;

  private ToastViewBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the new layout root; parent only supplies layout
    // parameters unless added below.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      // Requires a FrameLayout root; a LinearLayout or other root throws ClassCastException.
      return new ToastViewBinding((FrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolving the ID to a resource name makes the error message readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
