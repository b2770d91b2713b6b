/*
 * Wraps the list_item_activity_category layout, whose whole content is one TextView root. getRoot
 * returns it typed as TextView, so callers can set text without casting.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemActivityCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent. The row is attached by hand only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityCategoryBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id, so a null root is the only case checked here; a root of another
    // type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemActivityCategoryBinding((TextView) rootView);
  }
}
