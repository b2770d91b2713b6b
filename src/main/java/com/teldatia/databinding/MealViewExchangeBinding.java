/*
 * Binds the meal_view_exchange layout, which has three text views for a name, a target and a value
 * under a LinearLayout root. Both inflate methods inflate that layout and call bind. bind looks up
 * the three IDs in order and builds the binding only when all three are found. The first missing
 * ID is reported by its resource name in a NullPointerException.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MealViewExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are set once in the constructor and never reassigned, so a caller can keep
   * the binding and update the text views later.
   */
  @NonNull
  public final TextView exchangeName;

  @NonNull
  public final TextView exchangeTarget;

  @NonNull
  public final TextView exchangeValue;

  private MealViewExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView exchangeName,
      @NonNull TextView exchangeTarget, @NonNull TextView exchangeValue) {
    this.rootView = rootView;
    this.exchangeName = exchangeName;
    this.exchangeTarget = exchangeTarget;
    this.exchangeValue = exchangeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealViewExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealViewExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done with addView below, and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.meal_view_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealViewExchangeBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      id = R.id.exchangeName;
      TextView exchangeName = (TextView) rootView.findViewById(id);
      if (exchangeName == null) {
        break missingId;
      }

      id = R.id.exchangeTarget;
      TextView exchangeTarget = (TextView) rootView.findViewById(id);
      if (exchangeTarget == null) {
        break missingId;
      }

      id = R.id.exchangeValue;
      TextView exchangeValue = (TextView) rootView.findViewById(id);
      if (exchangeValue == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is reached only after all three lookups succeed, so a
      // wrong root type surfaces as ClassCastException only in that case.
      return new MealViewExchangeBinding((LinearLayout) rootView, exchangeName, exchangeTarget,
          exchangeValue);
    }
    // id was assigned right before the failing lookup, so the resolved name is exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
