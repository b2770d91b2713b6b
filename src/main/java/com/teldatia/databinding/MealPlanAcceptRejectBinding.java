/*
 * Binds the meal_plan_accept_reject layout, whose LinearLayout root holds accept and reject
 * buttons, a list view and two included layouts. bind resolves the five children by id in
 * declaration order; the throbber and toolbar_layout views are not stored directly but wrapped by
 * ThrobberBinding.bind and ToolbarBinding.bind, so callers reach them through nested bindings. Any
 * id that cannot be found stops the lookup and raises an exception naming it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MealPlanAcceptRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button rejectButton;

  /**
   * Nested binding for the included throbber layout, built from the view found under
   * R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private MealPlanAcceptRejectBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull ListView listView, @NonNull Button rejectButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.listView = listView;
    this.rejectButton = rejectButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealPlanAcceptRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealPlanAcceptRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_plan_accept_reject, parent, false);
    // addView runs only when asked and needs a non-null parent; otherwise the caller attaches
    // getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPlanAcceptRejectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      // The found view goes to ThrobberBinding.bind only after the null check, so that call never
      // receives null.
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

      return new MealPlanAcceptRejectBinding((LinearLayout) rootView, acceptButton, listView,
          rejectButton, binding_throbber, binding_toolbarLayout);
    }
    // If accept_button and throbber are both missing, id still equals R.id.accept_button here,
    // since the first failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
