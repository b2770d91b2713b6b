/*
 * Wraps the inflated add-custom-question layout: its LinearLayout root, four buttons and a nested
 * binding for an included toolbar. inflate builds the tree and delegates to bind, which resolves
 * every child by id, wraps the toolbar view through ToolbarBinding.bind, and only then calls the
 * private constructor. Any failed lookup ends in a NullPointerException naming the id, so a
 * returned binding has every field set.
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

public final class ActivityAddCustomQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCustomFeelingButton;

  @NonNull
  public final Button addCustomScaleButton;

  @NonNull
  public final Button addCustomTextEntryButton;

  @NonNull
  public final Button addCustomYesNoButton;

  @NonNull
  public final LinearLayout outerView;

  /**
   * A nested binding rather than a view; bind builds it from the view found under toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAddCustomQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCustomFeelingButton, @NonNull Button addCustomScaleButton,
      @NonNull Button addCustomTextEntryButton, @NonNull Button addCustomYesNoButton,
      @NonNull LinearLayout outerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addCustomFeelingButton = addCustomFeelingButton;
    this.addCustomScaleButton = addCustomScaleButton;
    this.addCustomTextEntryButton = addCustomTextEntryButton;
    this.addCustomYesNoButton = addCustomYesNoButton;
    this.outerView = outerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created detached, with no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only in the branch below; that
    // branch calls addView on parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_custom_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The order of lookups decides which id is reported when several views are absent: the first
    // null wins.
    missingId: {
      id = R.id.addCustomFeelingButton;
      Button addCustomFeelingButton = rootView.findViewById(id);
      if (addCustomFeelingButton == null) {
        break missingId;
      }

      id = R.id.addCustomScaleButton;
      Button addCustomScaleButton = rootView.findViewById(id);
      if (addCustomScaleButton == null) {
        break missingId;
      }

      id = R.id.addCustomTextEntryButton;
      Button addCustomTextEntryButton = rootView.findViewById(id);
      if (addCustomTextEntryButton == null) {
        break missingId;
      }

      id = R.id.addCustomYesNoButton;
      Button addCustomYesNoButton = rootView.findViewById(id);
      if (addCustomYesNoButton == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a LinearLayout throws ClassCastException here,
      // before the toolbar lookup.
      LinearLayout outerView = (LinearLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known non-null; anything ToolbarBinding.bind throws
      // propagates out of this method.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityAddCustomQuestionBinding((LinearLayout) rootView,
          addCustomFeelingButton, addCustomScaleButton, addCustomTextEntryButton,
          addCustomYesNoButton, outerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
