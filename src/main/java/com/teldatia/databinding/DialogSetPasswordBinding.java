/*
 * Holds the views of the set-password dialog layout: a LinearLayout root and two MaterialEditText
 * fields. Both inflate overloads end in bind, which can also be given a root that is already
 * inflated. bind resolves every child by id before constructing, so no field of an instance is
 * ever null.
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

public final class DialogSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText password;

  @NonNull
  public final MaterialEditText repeatPassword;

  private DialogSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText password, @NonNull MaterialEditText repeatPassword) {
    this.rootView = rootView;
    this.password = password;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than the
    // parent. The parent still lends layout params, and the root is added to it by hand below.
    View root = inflater.inflate(R.layout.dialog_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.password;
      MaterialEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      MaterialEditText repeatPassword = rootView.findViewById(id);
      if (repeatPassword == null) {
        break missingId;
      }

      return new DialogSetPasswordBinding((LinearLayout) rootView, password, repeatPassword);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. If both
    // fields are absent, the message names R.id.password, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
