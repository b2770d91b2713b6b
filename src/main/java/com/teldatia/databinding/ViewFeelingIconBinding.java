/*
 * Wraps the view_feeling_icon layout, whose only content is one ImageView. The root and the
 * feelingIcon field therefore refer to the same object. inflate creates the view and may attach
 * it, and bind only casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewFeelingIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView; no id lookup is made for it.
   */
  @NonNull
  public final ImageView feelingIcon;

  private ViewFeelingIconBinding(@NonNull ImageView rootView, @NonNull ImageView feelingIcon) {
    this.rootView = rootView;
    this.feelingIcon = feelingIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeelingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeelingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feeling_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeelingIconBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no missing-id path; a null root is the only failure
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an ImageView.
    ImageView feelingIcon = (ImageView) rootView;
    return new ViewFeelingIconBinding((ImageView) rootView, feelingIcon);
  }
}
