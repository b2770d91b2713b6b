/*
 * Binds the meal_view_entry_exchange_extras layout: two text views and a LinearLayout container,
 * all found by ID under a LinearLayout root. The inflate methods create the layout and then call
 * bind. bind checks each ID in turn and builds the binding only when all three are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing one.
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

public final class MealViewEntryExchangeExtrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meetsExchangeTargetsText;

  @NonNull
  public final TextView reasonText;

  /**
   * Typed as LinearLayout, so the view at target_exchange_holder must be one. It can serve as a
   * parent for further inflated rows, such as the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout targetExchangeHolder;

  private MealViewEntryExchangeExtrasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView meetsExchangeTargetsText, @NonNull TextView reasonText,
      @NonNull LinearLayout targetExchangeHolder) {
    this.rootView = rootView;
    this.meetsExchangeTargetsText = meetsExchangeTargetsText;
    this.reasonText = reasonText;
    this.targetExchangeHolder = targetExchangeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealViewEntryExchangeExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealViewEntryExchangeExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual attach is the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.meal_view_entry_exchange_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealViewEntryExchangeExtrasBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      id = R.id.meets_exchange_targets_text;
      TextView meetsExchangeTargetsText = (TextView) rootView.findViewById(id);
      if (meetsExchangeTargetsText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = (TextView) rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.target_exchange_holder;
      LinearLayout targetExchangeHolder = (LinearLayout) rootView.findViewById(id);
      if (targetExchangeHolder == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new MealViewEntryExchangeExtrasBinding((LinearLayout) rootView,
          meetsExchangeTargetsText, reasonText, targetExchangeHolder);
    }
    // id holds the ID from the failed lookup, because each step assigns it before testing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
