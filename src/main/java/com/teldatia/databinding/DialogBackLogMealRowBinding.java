/*
 * Wraps only the root of the dialog_back_log_meal_row layout, since the binding holds no child
 * views. inflate attaches the layout to a required parent and binds that parent, while bind wraps
 * whatever view it is given.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class DialogBackLogMealRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogBackLogMealRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackLogMealRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    View view = inflater.inflate(R.layout.dialog_back_log_meal_row, parent);
    return bind(view);
  }

  @NonNull
  public static DialogBackLogMealRowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test makes a null root
    // fail with a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBackLogMealRowBinding(rootView);
  }
}
