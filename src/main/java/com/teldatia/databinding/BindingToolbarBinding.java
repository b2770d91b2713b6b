/*
 * Declares the abstract data-binding type for the binding_toolbar layout, exposing its androidx
 * Toolbar as the field toolbar. Every static factory ends in a ViewDataBinding helper given
 * R.layout.binding_toolbar, defaulting to DataBindingUtil's default component when none is passed.
 * The object returned at runtime is a concrete subclass that maps the views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;

public abstract class BindingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The component, root and observable-field count pass through to ViewDataBinding, and the
   * toolbar is kept as the public field.
   */
  protected BindingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static BindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need only the inflater, parent, and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingToolbarBinding>inflateInternal(inflater, R.layout.binding_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BindingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingToolbarBinding>inflateInternal(inflater, R.layout.binding_toolbar, null, false, component);
  }

  public static BindingToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind matches the view against R.layout.binding_toolbar, and the result is
    // cast to this type.
    return (BindingToolbarBinding)bind(component, view, R.layout.binding_toolbar);
  }
}
