/*
 * Binds a predict dialog layout whose root FrameLayout is itself the fragment container. bind
 * checks for a null root and otherwise passes the same view for both fields, so no id lookup takes
 * place.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogFragmentPredictBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private DialogFragmentPredictBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPredictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_predict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPredictBinding bind(@NonNull View rootView) {
    // Explicit null check, needed because this bind makes no call on rootView before the cast, and
    // casting null would otherwise pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFragmentPredictBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
