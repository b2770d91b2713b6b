/*
 * Binds the clone_day_of_meals layout: a FrameLayout root holding a ListView and an included
 * toolbar layout. inflate inflates the layout, optionally attaches it, and hands it to bind. bind
 * resolves the list first, then the toolbar, stopping at the first ID it cannot find, and only
 * then casts the root and builds the object.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class CloneDayOfMealsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Nested binding created by ToolbarBinding.bind from the view found under R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private CloneDayOfMealsBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloneDayOfMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloneDayOfMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the FrameLayout root rather than parent; attachment, when
    // requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.clone_day_of_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloneDayOfMealsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names the view
    // that was missing.
    int id;
    // A break skips the return and falls through to the error path. If both views are absent,
    // listView is reported because it is checked first.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new CloneDayOfMealsBinding((FrameLayout) rootView, listView, binding_toolbarLayout);
    }
    // For example, if R.id.toolbar_layout is absent, getResourceName yields a package:type/entry
    // name ending in id/toolbar_layout, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
