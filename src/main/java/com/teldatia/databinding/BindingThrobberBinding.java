/*
 * Declares the abstract data-binding type for the binding_throbber layout, exposing its
 * DelayShowLinearLayout as the field throbber. The static inflate and bind factories all route to
 * ViewDataBinding helpers with the layout id, using DataBindingUtil's default component unless a
 * component is passed explicitly. The returned object is a concrete subclass that does the view
 * mapping and the rebinding bookkeeping.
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
import com.teldatia.util.DelayShowLinearLayout;

public abstract class BindingThrobberBinding extends ViewDataBinding {
  @NonNull
  public final DelayShowLinearLayout throbber;

  /**
   * The first three arguments go straight to ViewDataBinding, and _localFieldCount sets how many
   * observable fields that superclass tracks. The throbber view is stored as given.
   */
  protected BindingThrobberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayShowLinearLayout throbber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.throbber = throbber;
  }

  @NonNull
  public static BindingThrobberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers only pass the inflater, parent, and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingThrobberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingThrobberBinding>inflateInternal(inflater, R.layout.binding_throbber, root, attachToRoot, component);
  }

  @NonNull
  public static BindingThrobberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingThrobberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingThrobberBinding>inflateInternal(inflater, R.layout.binding_throbber, null, false, component);
  }

  public static BindingThrobberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingThrobberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind checks the view against R.layout.binding_throbber and returns the
    // matching binding, which is cast to this type.
    return (BindingThrobberBinding)bind(component, view, R.layout.binding_throbber);
  }
}
