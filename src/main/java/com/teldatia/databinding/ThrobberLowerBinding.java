/*
 * Binds the throbber_lower layout, whose root is a DelayShowLinearLayout, with no child views to
 * look up. bind checks the view for null, casts it and stores the one object as both rootView and
 * throbber. Inflation goes through either overload, which inflates the layout detached, attaches
 * it only on request, and delegates to bind.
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

public final class ThrobberLowerBinding implements ViewBinding {
  @NonNull
  private final DelayShowLinearLayout rootView;

  @NonNull
  public final DelayShowLinearLayout throbber;

  private ThrobberLowerBinding(@NonNull DelayShowLinearLayout rootView,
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
  public static ThrobberLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThrobberLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated root is returned even when a parent is given;
    // attaching happens by addView below.
    View root = inflater.inflate(R.layout.throbber_lower, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThrobberLowerBinding bind(@NonNull View rootView) {
    // Rejects null up front with a plain message instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type causes ClassCastException.
    DelayShowLinearLayout throbber = (DelayShowLinearLayout) rootView;

    return new ThrobberLowerBinding((DelayShowLinearLayout) rootView, throbber);
  }
}
