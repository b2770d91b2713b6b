/*
 * Wraps the activity_feelings_selector layout, whose root is a FrameLayout, exposing a done
 * button, the container of feelings, its scroll view and the included throbber and toolbar as
 * typed fields. inflate builds the tree and delegates to bind, which looks up the ids in order and
 * builds the binding only when all of them are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityFeelingsSelectorBinding implements ViewBinding {
  /**
   * Unlike the other activity bindings here the root is a FrameLayout, so getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout feelingsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityFeelingsSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout feelingsContainer,
      @NonNull ScrollView scrollView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.feelingsContainer = feelingsContainer;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeelingsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeelingsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feelings_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout holding these ids at any depth; another root type ends in a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityFeelingsSelectorBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feelingsContainer;
      LinearLayout feelingsContainer = rootView.findViewById(id);
      if (feelingsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The include is bound only after its root view was found, and the toolbar below follows the
      // same order.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all five lookups succeeded, so every argument is non-null.
      return new ActivityFeelingsSelectorBinding((FrameLayout) rootView, doneButton, feelingsContainer,
          scrollView, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName yields the full name, so a missing done button gives a message ending in
    // id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
