/*
 * Base binding for the list_item_meal_name row, with one bindable variable: the meal name string.
 * setName is left to ListItemMealNameBindingImpl, which stores the value and schedules a rebind.
 * getName returns the stored field, which is null until set. The static inflate and bind methods
 * all resolve to the list_item_meal_name layout through ViewDataBinding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;

public abstract class ListItemMealNameBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  /**
   * ListItemMealNameBindingImpl passes 0 here, since it observes no fields.
   */
  protected ListItemMealNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ListItemMealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, so callers that give none get the same result
    // as the component-taking overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMealNameBinding>inflateInternal(inflater, R.layout.list_item_meal_name, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ListItemMealNameBinding>inflateInternal(inflater, R.layout.list_item_meal_name, null, false, component);
  }

  public static ListItemMealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_meal_name.
    return (ListItemMealNameBinding)bind(component, view, R.layout.list_item_meal_name);
  }
}
