/*
 * Declares the bindable state and the inflate and bind entry points for the
 * list_item_total_meal_exchange row. Three variables are kept in protected fields: an exchange
 * list, a string helper and a range flag. Each setter is abstract, so a subclass decides what
 * storing a value triggers, while the getters only return the last stored value. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. The shorter overloads
 * pass DataBindingUtil's default component, and bind routes through the same id so a view from
 * this layout comes back as this type.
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

import java.util.List;

public abstract class ListItemTotalMealExchangeBinding extends ViewDataBinding {
  @Bindable
  protected List<ModelExchange> mExchangeList;

  @Bindable
  protected ExchangeStringUtil mStringUtil;

  @Bindable
  protected Boolean mUseRange;

  protected ListItemTotalMealExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can also mark the value dirty and schedule a rebind when it
   * is stored; getExchangeList below does nothing but read the field.
   */
  public abstract void setExchangeList(@Nullable List<ModelExchange> exchangeList);

  @Nullable
  public List<ModelExchange> getExchangeList() {
    return mExchangeList;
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
  public static ListItemTotalMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTotalMealExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTotalMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTotalMealExchangeBinding>inflateInternal(inflater, R.layout.list_item_total_meal_exchange, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemTotalMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the row is inflated on its own with no parent
    // to attach to.
    return ViewDataBinding.<ListItemTotalMealExchangeBinding>inflateInternal(inflater, R.layout.list_item_total_meal_exchange, null, false, component);
  }

  public static ListItemTotalMealExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTotalMealExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for list_item_total_meal_exchange, and the result is cast
    // to this type.
    return (ListItemTotalMealExchangeBinding)bind(component, view, R.layout.list_item_total_meal_exchange);
  }
}
