/*
 * Holds the views of the write-your-own dialog layout: a LinearLayout root holding a single
 * EditText, editTextOwn. bind checks that one child directly and throws a NullPointerException
 * naming edit_text_own when it is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogWriteYourOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextOwn;

  private DialogWriteYourOwnBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextOwn) {
    this.rootView = rootView;
    this.editTextOwn = editTextOwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteYourOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteYourOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root itself reaches bind. The parent only lends layout
    // params unless attachToParent causes the root to be added to it.
    View root = inflater.inflate(R.layout.dialog_write_your_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteYourOwnBinding bind(@NonNull View rootView) {
    EditText editTextOwn = rootView.findViewById(R.id.edit_text_own);
    if (editTextOwn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.edit_text_own);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This line is reached only when the EditText was found. The root must be a LinearLayout, or
    // the cast throws.
    return new DialogWriteYourOwnBinding((LinearLayout) rootView, editTextOwn);
  }
}
