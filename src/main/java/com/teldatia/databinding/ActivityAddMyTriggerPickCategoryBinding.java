/*
 * Wraps the inflated add-my-trigger-pick-category layout, exposing a FrameLayout root, a ListView
 * and nested throbber and toolbar bindings. bind resolves each child by id in a fixed order,
 * builds the nested bindings from the included views, and constructs the binding only if nothing
 * is missing; both inflate overloads end in bind.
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

public final class ActivityAddMyTriggerPickCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Holds the nested binding that bind builds from the view with id toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAddMyTriggerPickCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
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
  public static ActivityAddMyTriggerPickCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyTriggerPickCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the branch below adds the view itself and calls addView on
    // parent, so attachToParent true requires one.
    View root = inflater.inflate(R.layout.activity_add_my_trigger_pick_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyTriggerPickCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // On the first null, break leaves that view's id in id and later lookups are skipped; a
    // missing throbber, for example, means the toolbar is never checked.
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityAddMyTriggerPickCategoryBinding((FrameLayout) rootView, listView,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
