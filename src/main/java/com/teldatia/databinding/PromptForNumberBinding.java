/*
 * Binds the prompt_for_number layout, a LinearLayout with one edit field, to typed fields.
 * Inflation ends in bind, which finds numberEdit and returns the binding or throws with that ID's
 * resource name.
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

public final class PromptForNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText numberEdit;

  private PromptForNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText numberEdit) {
    this.rootView = rootView;
    this.numberEdit = numberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.prompt_for_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that failed to resolve.
    missingId: {
      id = R.id.numberEdit;
      MaterialEditText numberEdit = rootView.findViewById(id);
      if (numberEdit == null) {
        break missingId;
      }

      return new PromptForNumberBinding((LinearLayout) rootView, numberEdit);
    }
    // Resolves the integer ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
