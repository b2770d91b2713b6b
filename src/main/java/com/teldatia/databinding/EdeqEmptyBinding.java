/*
 * Wraps the root of the edeq_empty layout, which exposes no child views; bind only rejects a null
 * root and casts the root to LinearLayout.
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

public final class EdeqEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EdeqEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done by hand, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.edeq_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqEmptyBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EdeqEmptyBinding((LinearLayout) rootView);
  }
}
