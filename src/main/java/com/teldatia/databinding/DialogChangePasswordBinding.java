/*
 * Gives typed access to the three MaterialEditText fields of the dialog_change_password layout
 * under a LinearLayout root. The inflate methods create the tree and pass it to bind. bind looks
 * the fields up by id and builds the binding only if every one is found; otherwise it throws with
 * the first missing id's resource name.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText currentPassword;

  @NonNull
  public final MaterialEditText newPassword;

  @NonNull
  public final MaterialEditText repeatNewPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText currentPassword, @NonNull MaterialEditText newPassword,
      @NonNull MaterialEditText repeatNewPassword) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.repeatNewPassword = repeatNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. The root is attached by addView
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.currentPassword;
      // findViewById searches rootView and its descendants and returns the first view with this
      // id, or null if there is none.
      MaterialEditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MaterialEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.repeatNewPassword;
      MaterialEditText repeatNewPassword = rootView.findViewById(id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; other root types fail with
      // ClassCastException.
      return new DialogChangePasswordBinding((LinearLayout) rootView, currentPassword, newPassword,
          repeatNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
