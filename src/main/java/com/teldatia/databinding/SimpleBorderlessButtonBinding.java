/*
 * Binds the simple_borderless_button layout, whose root is a single Button with no referenced
 * children; inflate builds it and optionally attaches it, and bind casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SimpleBorderlessButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private SimpleBorderlessButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBorderlessButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBorderlessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the Button itself rather than parent; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_borderless_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBorderlessButtonBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming "rootView"; a root that is not a Button fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleBorderlessButtonBinding((Button) rootView);
  }
}
