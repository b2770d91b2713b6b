/*
 * Declares the data-binding class for the list_item_add_custom_exchange layout, exposing one
 * bindable variable, a CustomExchangeHandler. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * given. The setter is abstract, so a concrete subclass must implement it.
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
import com.teldatia.exchangetargets.CustomExchangeHandler;

public abstract class ListItemAddCustomExchangeBinding extends ViewDataBinding {
  /**
   * Starts as null; getCustomHandler returns it as is, so callers must allow for a null handler.
   */
  @Bindable
  protected CustomExchangeHandler mCustomHandler;

  protected ListItemAddCustomExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is handed straight to ViewDataBinding along with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomHandler(@Nullable CustomExchangeHandler customHandler);

  @Nullable
  public CustomExchangeHandler getCustomHandler() {
    return mCustomHandler;
  }

  @NonNull
  public static ListItemAddCustomExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ListItemAddCustomExchangeBinding>inflateInternal(inflater, R.layout.list_item_add_custom_exchange, null, false, component);
  }

  @NonNull
  public static ListItemAddCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The same path as the two-argument overload, but it forwards the caller's parent and attach
    // flag.
    return ViewDataBinding.<ListItemAddCustomExchangeBinding>inflateInternal(inflater, R.layout.list_item_add_custom_exchange, parent, attachToParent, component);
  }

  public static ListItemAddCustomExchangeBinding bind(@NonNull View view) {
    // Delegates with the default component. Unlike inflate, the result carries no @NonNull
    // annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddCustomExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind receives the component, the view and this layout's id, and its result
    // is cast to this type.
    return (ListItemAddCustomExchangeBinding)bind(component, view, R.layout.list_item_add_custom_exchange);
  }
}
