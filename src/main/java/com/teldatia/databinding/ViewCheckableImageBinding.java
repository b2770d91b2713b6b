/*
 * Binds the two image views of the view_checkable_image layout, checkboxView and imageView, under
 * a RelativeLayout root. inflate builds the layout and calls bind. bind checks checkboxView first,
 * then imageView, and returns a binding only when both exist; otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewCheckableImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkboxView;

  @NonNull
  public final ImageView imageView;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private ViewCheckableImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's RelativeLayout; attaching happens
    // by hand afterwards and only when requested.
    View root = inflater.inflate(R.layout.view_checkable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableImageBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it naming the absent view; with
    // checkboxView missing, imageView is never searched for.
    int id;
    missingId: {
      id = R.id.checkboxView;
      ImageView checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewCheckableImageBinding((RelativeLayout) rootView, checkboxView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
