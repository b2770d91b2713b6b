/*
 * Wraps the root LinearLayout of the help_entry layout, which exposes no child views by id, so
 * callers can inflate it or bind an existing tree and get the root back. Both inflate overloads
 * build the tree, optionally add it to a parent, and end in bind, which rejects a null root and
 * casts it.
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

public final class HelpEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it; the only attachment is the addView below.
    View root = inflater.inflate(R.layout.help_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpEntryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
    // NullPointerException above.
    return new HelpEntryBinding((LinearLayout) rootView);
  }
}
