/*
 * Base binding for the list_item_meal_exchange row, holding three bindable variables: an exchange,
 * an ExchangeStringUtil that formats it, and a nullable Boolean for range output. The getters here
 * read the stored fields. ListItemMealExchangeBindingImpl implements the setters, which store the
 * value, flag the affected views and request a rebind. The static methods inflate or bind that
 * layout through ViewDataBinding and cast the result.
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
import com.teldatia.exchangetargets.ExchangeStringUtil;
import com.teldatia.jsonmapped.ModelExchange;

public abstract class ListItemMealExchangeBinding extends ViewDataBinding {
  @Bindable
  protected ModelExchange mExchange;

  @Bindable
  protected ExchangeStringUtil mStringUtil;

  /**
   * A boxed Boolean, so unlike a primitive flag it can hold null.
   */
  @Bindable
  protected Boolean mUseRange;

  /**
   * ListItemMealExchangeBindingImpl passes a local field count of 1, the one slot it uses to
   * observe the exchange.
   */
  protected ListItemMealExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExchange(@Nullable ModelExchange exchange);

  @Nullable
  public ModelExchange getExchange() {
    return mExchange;
  }

  public abstract void setStringUtil(@Nullable ExchangeStringUtil stringUtil);

  @Nullable
  public ExchangeStringUtil getStringUtil() {
    return mStringUtil;
  }

  public abstract void setUseRange(@Nullable Boolean useRange);

  @Nullable
  public Boolean getUseRange() {
    return mUseRange;
  }

  @NonNull
  public static ListItemMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overloads forward DataBindingUtil.getDefaultComponent() to the
    // component-taking forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMealExchangeBinding>inflateInternal(inflater, R.layout.list_item_meal_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMealExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the row is returned unattached.
    return ViewDataBinding.<ListItemMealExchangeBinding>inflateInternal(inflater, R.layout.list_item_meal_exchange, null, false, component);
  }

  public static ListItemMealExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMealExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from list_item_meal_exchange.
    return (ListItemMealExchangeBinding)bind(component, view, R.layout.list_item_meal_exchange);
  }
}
