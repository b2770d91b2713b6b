/*
 * Base binding for the list_item_meal_divider row, which declares no bindable variables. Its
 * static methods only inflate the layout or attach to an existing view through ViewDataBinding,
 * then cast the result. ListItemMealDividerBindingImpl is the concrete subclass that tracks
 * rebinds.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;

public abstract class ListItemMealDividerBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable slots the subclass registers;
   * ListItemMealDividerBindingImpl passes 0.
   */
  protected ListItemMealDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemMealDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overloads pass DataBindingUtil's default component through to the
    // component-taking forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMealDividerBinding>inflateInternal(inflater, R.layout.list_item_meal_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMealDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<ListItemMealDividerBinding>inflateInternal(inflater, R.layout.list_item_meal_divider, null, false, component);
  }

  public static ListItemMealDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMealDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_meal_divider.
    return (ListItemMealDividerBinding)bind(component, view, R.layout.list_item_meal_divider);
  }
}
