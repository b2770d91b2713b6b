/*
 * Wraps the throbber layout, whose root is itself a DelayShowLinearLayout, in a binding. There are
 * no child lookups: bind casts the root and stores it twice, so rootView and throbber are the same
 * object. The inflate overloads inflate detached, optionally add the view to a parent, then call
 * bind.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.DelayShowLinearLayout;

public final class ThrobberBinding implements ViewBinding {
  @NonNull
  private final DelayShowLinearLayout rootView;

  @NonNull
  public final DelayShowLinearLayout throbber;

  private ThrobberBinding(@NonNull DelayShowLinearLayout rootView,
      @NonNull DelayShowLinearLayout throbber) {
    this.rootView = rootView;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public DelayShowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThrobberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThrobberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root, so the cast in bind applies to
    // it and not to parent.
    View root = inflater.inflate(R.layout.throbber, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThrobberBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup would otherwise fail with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a DelayShowLinearLayout.
    DelayShowLinearLayout throbber = (DelayShowLinearLayout) rootView;

    return new ThrobberBinding((DelayShowLinearLayout) rootView, throbber);
  }
}
