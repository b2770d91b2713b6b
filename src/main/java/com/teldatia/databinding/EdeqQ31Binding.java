/*
 * Wraps the edeq_q_31 layout with a binding that holds only its LinearLayout root, because no
 * child views are looked up. Inflation follows the same inflate-then-bind path as the other
 * bindings here.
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

public final class EdeqQ31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EdeqQ31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqQ31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqQ31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edeq_q_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqQ31Binding bind(@NonNull View rootView) {
    // With no children to find, this check is the only validation, and the cast below still throws
    // ClassCastException when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EdeqQ31Binding((LinearLayout) rootView);
  }
}
