/*
 * Binds the meal_day_entry layout, exposing only its LinearLayout root and no child views. The
 * inflate overloads build the tree and pass it to bind, which just checks and casts the root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MealDayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MealDayEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealDayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealDayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_day_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs no ID lookups here, so this cannot fail for a missing child view.
    return bind(root);
  }

  @NonNull
  public static MealDayEntryBinding bind(@NonNull View rootView) {
    // Explicit because the @NonNull annotation is not enforced; a null root fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other check is this cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new MealDayEntryBinding((LinearLayout) rootView);
  }
}
