/*
 * Binds the mealbuilder_exchange_value layout: inflate builds the view tree and passes its root to
 * bind, which looks up ten views by id in a fixed order and keeps them in final fields. Two of
 * them, throbber and toolbar_layout, are wrapped in their own ThrobberBinding and ToolbarBinding,
 * so their children are reached through those objects. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException naming the resource, so a binding instance holds every
 * view it declares.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class MealbuilderExchangeValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout exactBox;

  @NonNull
  public final SegmentedGroup exactOrRange;

  @NonNull
  public final SegmentedGroup exchangeLowerOpts;

  @NonNull
  public final TextView exchangeName;

  @NonNull
  public final SegmentedGroup exchangeOpts;

  @NonNull
  public final SegmentedGroup exchangeUpperOpts;

  @NonNull
  public final LinearLayout rangeBox;

  /**
   * Holds the binding of the included throbber view, built by ThrobberBinding.bind from the view
   * found under R.id.throbber, not the raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton viewOptsExact;

  private MealbuilderExchangeValueBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout exactBox, @NonNull SegmentedGroup exactOrRange,
      @NonNull SegmentedGroup exchangeLowerOpts, @NonNull TextView exchangeName,
      @NonNull SegmentedGroup exchangeOpts, @NonNull SegmentedGroup exchangeUpperOpts,
      @NonNull LinearLayout rangeBox, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioButton viewOptsExact) {
    this.rootView = rootView;
    this.exactBox = exactBox;
    this.exactOrRange = exactOrRange;
    this.exchangeLowerOpts = exchangeLowerOpts;
    this.exchangeName = exchangeName;
    this.exchangeOpts = exchangeOpts;
    this.exchangeUpperOpts = exchangeUpperOpts;
    this.rangeBox = rangeBox;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.viewOptsExact = viewOptsExact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealbuilderExchangeValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealbuilderExchangeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params; the view is attached
    // by hand next, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mealbuilder_exchange_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealbuilderExchangeValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and id is reassigned before each one; for example, if
      // exactBox exists but exactOrRange does not, the block ends with id holding
      // R.id.exactOrRange, and no later view is searched.
      id = R.id.exactBox;
      LinearLayout exactBox = rootView.findViewById(id);
      if (exactBox == null) {
        break missingId;
      }

      id = R.id.exactOrRange;
      SegmentedGroup exactOrRange = rootView.findViewById(id);
      if (exactOrRange == null) {
        break missingId;
      }

      id = R.id.exchangeLowerOpts;
      SegmentedGroup exchangeLowerOpts = rootView.findViewById(id);
      if (exchangeLowerOpts == null) {
        break missingId;
      }

      id = R.id.exchangeName;
      TextView exchangeName = rootView.findViewById(id);
      if (exchangeName == null) {
        break missingId;
      }

      id = R.id.exchangeOpts;
      SegmentedGroup exchangeOpts = rootView.findViewById(id);
      if (exchangeOpts == null) {
        break missingId;
      }

      id = R.id.exchangeUpperOpts;
      SegmentedGroup exchangeUpperOpts = rootView.findViewById(id);
      if (exchangeUpperOpts == null) {
        break missingId;
      }

      id = R.id.rangeBox;
      LinearLayout rangeBox = rootView.findViewById(id);
      if (rangeBox == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing throbber never reaches
      // ThrobberBinding.bind.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewOpts_exact;
      RadioButton viewOptsExact = rootView.findViewById(id);
      if (viewOptsExact == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to FrameLayout, so a layout
      // with another root type throws ClassCastException here.
      return new MealbuilderExchangeValueBinding((FrameLayout) rootView, exactBox, exactOrRange,
          exchangeLowerOpts, exchangeName, exchangeOpts, exchangeUpperOpts, rangeBox,
          binding_throbber, binding_toolbarLayout, viewOptsExact);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // lookups above search only rootView and its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
