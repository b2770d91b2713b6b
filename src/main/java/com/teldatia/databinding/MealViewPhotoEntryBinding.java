/*
 * Holds the root of the meal_view_photo_entry layout as a LinearLayout, with no child fields. Both
 * inflate overloads inflate the layout and optionally attach it to a parent before binding, and
 * bind can also wrap a root the caller already has.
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

public final class MealViewPhotoEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MealViewPhotoEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealViewPhotoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent contributes only layout params. A true
   * attachToParent then needs a non-null parent for the addView call.
   */
  @NonNull
  public static MealViewPhotoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_view_photo_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealViewPhotoEntryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MealViewPhotoEntryBinding((LinearLayout) rootView);
  }
}
