/*
 * Gives typed access to the root LinearLayout of coping_tactic_self_help_list_entry; no child
 * views are bound, so the binding carries only its root.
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

public final class CopingTacticSelfHelpListEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CopingTacticSelfHelpListEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopingTacticSelfHelpListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopingTacticSelfHelpListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Adding the root to it happens next
    // when attachToParent is true, and a null parent there throws.
    View root = inflater.inflate(R.layout.coping_tactic_self_help_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopingTacticSelfHelpListEntryBinding bind(@NonNull View rootView) {
    // bind rejects a null root up front with a NullPointerException naming rootView, before the
    // LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CopingTacticSelfHelpListEntryBinding((LinearLayout) rootView);
  }
}
