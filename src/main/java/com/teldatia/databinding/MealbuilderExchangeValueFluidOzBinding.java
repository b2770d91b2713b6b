/*
 * Binds the mealbuilder_exchange_value_fluid_oz layout, whose fields are a name TextView, one
 * SegmentedGroup of options, and nested bindings for the throbber and toolbar. inflate builds the
 * view and passes it to bind, which finds the four views in order, wraps the two included ones,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class MealbuilderExchangeValueFluidOzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exchangeName;

  @NonNull
  public final SegmentedGroup exchangeOpts;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private MealbuilderExchangeValueFluidOzBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exchangeName, @NonNull SegmentedGroup exchangeOpts,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.exchangeName = exchangeName;
    this.exchangeOpts = exchangeOpts;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealbuilderExchangeValueFluidOzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealbuilderExchangeValueFluidOzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mealbuilder_exchange_value_fluid_oz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealbuilderExchangeValueFluidOzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides which id is reported; if both exchangeName and exchangeOpts are missing,
      // only exchangeName is named, since the block is left at the first null.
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

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ThrobberBinding.bind always receives a
      // found view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException even when all four views exist.
      return new MealbuilderExchangeValueFluidOzBinding((FrameLayout) rootView, exchangeName,
          exchangeOpts, binding_throbber, binding_toolbarLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
