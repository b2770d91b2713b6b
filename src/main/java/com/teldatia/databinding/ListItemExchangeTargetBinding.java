/*
 * Declares the data-binding contract for the list_item_exchange_target row. It has three bindable
 * variables: an exchange, an integer fluid change and a fluid-units string. Each has a getter here
 * and an abstract setter that a concrete subclass must supply. The static inflate and bind methods
 * all load or attach that one layout through ViewDataBinding and cast the result to this type.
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
import com.teldatia.jsonmapped.ModelExchange;

public abstract class ListItemExchangeTargetBinding extends ViewDataBinding {
  /**
   * The variables start as null or 0 until a setter runs, and the getters return the stored fields
   * directly.
   */
  @Bindable
  protected ModelExchange mExchange;

  @Bindable
  protected int mFluidChange;

  @Bindable
  protected String mFluidUnits;

  protected ListItemExchangeTargetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass provides each setter; the getters in this class only read the field.
   */
  public abstract void setExchange(@Nullable ModelExchange exchange);

  @Nullable
  public ModelExchange getExchange() {
    return mExchange;
  }

  public abstract void setFluidChange(int fluidChange);

  public int getFluidChange() {
    return mFluidChange;
  }

  public abstract void setFluidUnits(@Nullable String fluidUnits);

  @Nullable
  public String getFluidUnits() {
    return mFluidUnits;
  }

  @NonNull
  public static ListItemExchangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component and otherwise behave
    // like the component-taking versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExchangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemExchangeTargetBinding>inflateInternal(inflater, R.layout.list_item_exchange_target, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExchangeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExchangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<ListItemExchangeTargetBinding>inflateInternal(inflater, R.layout.list_item_exchange_target, null, false, component);
  }

  public static ListItemExchangeTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExchangeTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ListItemExchangeTargetBinding)bind(component, view, R.layout.list_item_exchange_target);
  }
}
