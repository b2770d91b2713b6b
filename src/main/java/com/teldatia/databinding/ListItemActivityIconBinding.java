/*
 * Wraps the list_item_activity_icon layout, whose root is itself an ImageView. That one view is
 * exposed both through getRoot and through the icon field.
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

public final class ListItemActivityIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private ListItemActivityIconBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_activity_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityIconBinding bind(@NonNull View rootView) {
    // A null root is reported by name. A root that is not an ImageView throws ClassCastException
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here because the icon is the root view itself, so icon and rootView
    // always refer to the same object.
    ImageView icon = (ImageView) rootView;

    return new ListItemActivityIconBinding((ImageView) rootView, icon);
  }
}
