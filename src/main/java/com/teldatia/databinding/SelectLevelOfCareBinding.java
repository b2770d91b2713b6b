/*
 * Binds a select_level_of_care layout rooted at a FrameLayout and exposes its ListView plus two
 * nested bindings built from the views with ids throbber and toolbar_layout. inflate creates the
 * tree detached and may add it to a parent. bind looks up each child by id, hands the two
 * container views to ThrobberBinding.bind and ToolbarBinding.bind, and wraps the results. A
 * missing id at this level raises an exception naming it.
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

public final class SelectLevelOfCareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Nested binding for the view with id throbber, held as a binding object rather than as a raw
   * view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private SelectLevelOfCareBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLevelOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLevelOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_level_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLevelOfCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }
      View throbber = rootView.findViewById(R.id.throbber);
      if (throbber == null) {
        id = R.id.throbber;
        break missingId;
      }
      // The throbber's nested binding is built before toolbar_layout is looked up, so
      // ThrobberBinding.bind runs even when that later lookup fails.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        id = R.id.toolbar_layout;
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);
      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new SelectLevelOfCareBinding((FrameLayout) rootView, listView, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
