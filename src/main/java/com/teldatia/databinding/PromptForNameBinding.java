/*
 * Binds the prompt_for_name layout's LinearLayout root and its one edit field to typed fields. The
 * inflate methods and bind share one path: inflate, optionally attach, then look up nameEdit or
 * throw naming it.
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

public final class PromptForNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText nameEdit;

  private PromptForNameBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText nameEdit) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at inflation; the addView below does the attaching and
    // throws on a null parent.
    View root = inflater.inflate(R.layout.prompt_for_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means nameEdit is missing.
    missingId: {
      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new PromptForNameBinding((LinearLayout) rootView, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
