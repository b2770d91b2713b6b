/*
 * Binds the prompt_for_other layout, a LinearLayout whose one edit field carries the resource ID
 * reason_edit, to typed fields. Both inflate methods pass the new root to bind. bind returns the
 * binding or throws naming that ID.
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

public final class PromptForOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource ID reason_edit.
   */
  @NonNull
  public final MaterialEditText reasonEdit;

  private PromptForOtherBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText reasonEdit) {
    this.rootView = rootView;
    this.reasonEdit = reasonEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which runs only when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.prompt_for_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any failed lookup here reports reason_edit, the only ID checked.
      id = R.id.reason_edit;
      MaterialEditText reasonEdit = rootView.findViewById(id);
      if (reasonEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PromptForOtherBinding((LinearLayout) rootView, reasonEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
