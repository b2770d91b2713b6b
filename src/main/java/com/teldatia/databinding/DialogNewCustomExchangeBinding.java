/*
 * Declares the data binding for the new-custom-exchange dialog: three buttons, a name field and
 * one bindable handler variable. Its inflate and bind helpers go through ViewDataBinding with the
 * dialog_new_custom_exchange layout and return the concrete subclass. That subclass implements
 * setCustomHandler and wires the buttons to the handler. The name field is exposed only as a view;
 * no variable here carries its text.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;
import com.teldatia.exchangetargets.CustomExchangeHandler;

public abstract class DialogNewCustomExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button addCustomExchange;

  @NonNull
  public final Button addFluidExchange;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText customExchangeName;

  /**
   * The concrete binding reads this field when a button is clicked; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected CustomExchangeHandler mCustomHandler;

  protected DialogNewCustomExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addCustomExchange, Button addFluidExchange, Button cancel,
      EditText customExchangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomExchange = addCustomExchange;
    this.addFluidExchange = addFluidExchange;
    this.cancel = cancel;
    this.customExchangeName = customExchangeName;
  }

  /**
   * The implementation stores the handler and schedules a rebind. Clicks only reach a handler once
   * one has been set.
   */
  public abstract void setCustomHandler(@Nullable CustomExchangeHandler customHandler);

  @Nullable
  public CustomExchangeHandler getCustomHandler() {
    return mCustomHandler;
  }

  /**
   * Both overloads without a component fill in DataBindingUtil's default component.
   */
  @NonNull
  public static DialogNewCustomExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<DialogNewCustomExchangeBinding>inflateInternal(inflater, R.layout.dialog_new_custom_exchange, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewCustomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewCustomExchangeBinding>inflateInternal(inflater, R.layout.dialog_new_custom_exchange, root, attachToRoot, component);
  }

  public static DialogNewCustomExchangeBinding bind(@NonNull View view) {
    return DialogNewCustomExchangeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewCustomExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout and casts the result to this type.
    return (DialogNewCustomExchangeBinding)bind(component, view, R.layout.dialog_new_custom_exchange);
  }
}
