/*
 * Gives typed access to the dialog_add_photo_to_log layout, whose root must be a FrameLayout
 * holding the log_radio_group RadioGroup. The inflate methods build the tree and hand it to bind.
 * bind looks up the RadioGroup and throws with its resource name if it is missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogAddPhotoToLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup logRadioGroup;

  private DialogAddPhotoToLogBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup logRadioGroup) {
    this.rootView = rootView;
    this.logRadioGroup = logRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhotoToLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhotoToLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater derive layout params. Attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_photo_to_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhotoToLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.log_radio_group;
      RadioGroup logRadioGroup = rootView.findViewById(id);
      if (logRadioGroup == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogAddPhotoToLogBinding((FrameLayout) rootView, logRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
