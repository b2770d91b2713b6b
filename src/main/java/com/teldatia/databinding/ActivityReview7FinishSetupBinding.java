/*
 * Wraps one inflated LinearLayout screen and exposes its finish button and its nested throbber and
 * toolbar bindings as final fields. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing root to bind. Both routes end in bind, which finds each required
 * child by id, wraps the included sections, and builds the instance through the private
 * constructor. The fields never change afterwards, so each instance describes exactly one view
 * tree.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityReview7FinishSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finishSetupButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityReview7FinishSetupBinding(@NonNull LinearLayout rootView,
      @NonNull Button finishSetupButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.finishSetupButton = finishSetupButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReview7FinishSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReview7FinishSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when the caller asks to attach, so the
    // inflater returns the layout's own root rather than the parent, and attaching is done
    // explicitly below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_review7_finish_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReview7FinishSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent lookup, so leaving this block early leaves it on the first
    // missing view in lookup order. For example, if both throbber and toolbar_layout are absent,
    // the message names only throbber.
    missingId: {
      id = R.id.finishSetupButton;
      Button finishSetupButton = rootView.findViewById(id);
      if (finishSetupButton == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityReview7FinishSetupBinding((LinearLayout) rootView, finishSetupButton,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
