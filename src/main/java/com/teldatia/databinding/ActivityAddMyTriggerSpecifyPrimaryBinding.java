/*
 * Wraps the inflated add-my-trigger-specify-primary layout: a FrameLayout root, a next button, a
 * MaterialEditText and nested bindings for the included throbber and toolbar. Each inflate
 * overload creates the view tree and calls bind, which checks the four children by id in order,
 * wraps the two included views through their own bind methods, and then calls the private
 * constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAddMyTriggerSpecifyPrimaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialEditText primaryEdit;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private ActivityAddMyTriggerSpecifyPrimaryBinding(@NonNull FrameLayout rootView,
      @NonNull Button nextButton, @NonNull MaterialEditText primaryEdit,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.primaryEdit = primaryEdit;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMyTriggerSpecifyPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyTriggerSpecifyPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in the branch below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_add_my_trigger_specify_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyTriggerSpecifyPrimaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The first failed lookup breaks out; if primaryEdit and toolbar_layout are both missing, the
    // message reports primaryEdit and the throbber and toolbar are never examined.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.primaryEdit;
      MaterialEditText primaryEdit = rootView.findViewById(id);
      if (primaryEdit == null) {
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

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ActivityAddMyTriggerSpecifyPrimaryBinding((FrameLayout) rootView, nextButton,
          primaryEdit, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName turns the saved id into its full package:id/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
