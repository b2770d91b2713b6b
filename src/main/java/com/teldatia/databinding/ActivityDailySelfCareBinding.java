/*
 * Gives typed access to the views of the daily self-care screen, including a container for
 * fragments and a three-way segmented selector. The inflate methods build
 * R.layout.activity_daily_self_care and pass its root to bind. bind checks ten ids under that root
 * in a fixed order and wraps the throbber and toolbar_layout views in their own binding objects.
 * This file uses ThrobberBinding where the daily schedule binding uses ThrobberLowerBinding. bind
 * returns an instance only when every id resolves, and otherwise throws, naming the first missing
 * one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Fields are final and assigned once in the private constructor, so a binding cannot be rewired
 * after bind returns it.
 */
public final class ActivityDailySelfCareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  /**
   * Typed as FrameLayout, so bind fails if fragment_container resolves to another view class.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final SegmentedGroup screenSelector;

  @NonNull
  public final LinearLayout screenSelectorContainer;

  /**
   * The three selectors are looked up from rootView, not from screenSelector, so bind only needs
   * their ids to exist somewhere under the root.
   */
  @NonNull
  public final RadioButton selector0;

  @NonNull
  public final RadioButton selector1;

  @NonNull
  public final RadioButton selector2;

  /**
   * A nested ThrobberBinding built from the view with id throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityDailySelfCareBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull FrameLayout fragmentContainer,
      @NonNull NavBar navBar, @NonNull SegmentedGroup screenSelector,
      @NonNull LinearLayout screenSelectorContainer, @NonNull RadioButton selector0,
      @NonNull RadioButton selector1, @NonNull RadioButton selector2,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.fragmentContainer = fragmentContainer;
    this.navBar = navBar;
    this.screenSelector = screenSelector;
    this.screenSelectorContainer = screenSelectorContainer;
    this.selector0 = selector0;
    this.selector1 = selector1;
    this.selector2 = selector2;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the root as a RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailySelfCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so placing getRoot() in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySelfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only provides layout parameters, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.activity_daily_self_care, parent, false);
    // Passing true with a null parent fails, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but it is cast only after all ten lookups succeed.
   */
  @NonNull
  public static ActivityDailySelfCareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      // Resource ids keep underscores while field names drop them, so errors name
      // fragment_container, not fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.screenSelector;
      SegmentedGroup screenSelector = rootView.findViewById(id);
      if (screenSelector == null) {
        break missingId;
      }

      id = R.id.screenSelectorContainer;
      LinearLayout screenSelectorContainer = rootView.findViewById(id);
      if (screenSelectorContainer == null) {
        break missingId;
      }

      // The three selector lookups run in index order, so a missing selector_0 is reported even if
      // selector_2 is also missing.
      id = R.id.selector_0;
      RadioButton selector0 = rootView.findViewById(id);
      if (selector0 == null) {
        break missingId;
      }

      id = R.id.selector_1;
      RadioButton selector1 = rootView.findViewById(id);
      if (selector1 == null) {
        break missingId;
      }

      id = R.id.selector_2;
      RadioButton selector2 = rootView.findViewById(id);
      if (selector2 == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber id is wrapped right after its null check, before the toolbar_layout lookup
      // runs.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all ten lookups have returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new ActivityDailySelfCareBinding((RelativeLayout) rootView, autotext,
          fragmentContainer, navBar, screenSelector, screenSelectorContainer, selector0, selector1,
          selector2, binding_throbber, binding_toolbarLayout);
    }
    // For example, a missing selector_1 gives "Missing required view with ID:
    // com.teldatia:id/selector_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
