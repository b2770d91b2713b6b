/*
 * Binds the fragment_capture_email layout, whose LinearLayout root holds a MaterialEditText and a
 * TextView. inflate produces the root and forwards it to bind, which checks both children by id
 * before building the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentCaptureEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final TextView reasonText;

  private FragmentCaptureEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText emailEdit, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when attachToParent is true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_capture_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureEmailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.emailEdit;
      MaterialEditText emailEdit = (MaterialEditText) rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = (TextView) rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or the cast throws.
      return new FragmentCaptureEmailBinding((LinearLayout) rootView, emailEdit, reasonText);
    }
    // Only reached by a break, for example when emailEdit is absent, giving a message that ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
