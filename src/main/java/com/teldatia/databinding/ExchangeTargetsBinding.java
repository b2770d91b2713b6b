/*
 * Declares the data-binding class for the exchange_targets layout: final fields for its views and
 * two bindable variables, a configuration model and its handler object. The setters are abstract,
 * so a concrete subclass decides how the assigned values reach the views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.exchange_targets, and both bind overloads
 * end in ViewDataBinding.bind with the same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.exchangetargets.ExchangeConfigHandlers;
import com.teldatia.exchangetargets.MealExchangeView;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.navbar.NavBar;

/**
 * Instances come from the static inflate or bind methods, which return this abstract type backed
 * by a concrete subclass.
 */
public abstract class ExchangeTargetsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RadioButton enableExchangeTargetsNo;

  @NonNull
  public final RadioButton enableExchangeTargetsYes;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MealExchangeView mealExchangeView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView targetTotal;

  @NonNull
  public final RadioButton targetTypeDaily;

  @NonNull
  public final RadioButton targetTypeMeal;

  /**
   * throbberLayout and toolbarLayout hold binding objects for included layouts, not raw views, so
   * their inner views are reached through those bindings.
   */
  @NonNull
  public final BindingThrobberBinding throbberLayout;

  @NonNull
  public final BindingToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RadioButton useMinMaxNo;

  @NonNull
  public final RadioButton useMinMaxYes;

  /**
   * The two variables are protected so that subclass setters can store them. Each getter returns
   * whatever was last stored, or null before any setter has run.
   */
  @Bindable
  protected ExchangeConfigHandlers mConfigHandler;

  @Bindable
  protected ModelExchangeConfiguration mConfig;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed variables.
   */
  protected ExchangeTargetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentFrame, RadioButton enableExchangeTargetsNo,
      RadioButton enableExchangeTargetsYes, LinearLayout mainLayout,
      MealExchangeView mealExchangeView, NavBar navBar, RecyclerView recyclerView,
      TextView targetTotal, RadioButton targetTypeDaily, RadioButton targetTypeMeal,
      BindingThrobberBinding throbberLayout, BindingToolbarBinding toolbarLayout,
      LinearLayout topLayout, RadioButton useMinMaxNo, RadioButton useMinMaxYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.enableExchangeTargetsNo = enableExchangeTargetsNo;
    this.enableExchangeTargetsYes = enableExchangeTargetsYes;
    this.mainLayout = mainLayout;
    this.mealExchangeView = mealExchangeView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.targetTotal = targetTotal;
    this.targetTypeDaily = targetTypeDaily;
    this.targetTypeMeal = targetTypeMeal;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
    this.topLayout = topLayout;
    this.useMinMaxNo = useMinMaxNo;
    this.useMinMaxYes = useMinMaxYes;
  }

  /**
   * The caller must call the setter rather than assign mConfigHandler, so that the subclass can
   * react to the new value.
   */
  public abstract void setConfigHandler(@Nullable ExchangeConfigHandlers configHandler);

  @Nullable
  public ExchangeConfigHandlers getConfigHandler() {
    return mConfigHandler;
  }

  public abstract void setConfig(@Nullable ModelExchangeConfiguration config);

  @Nullable
  public ModelExchangeConfiguration getConfig() {
    return mConfig;
  }

  @NonNull
  public static ExchangeTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and no attachment, so the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExchangeTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This takes an explicit binding component in place of the default one. The three-argument
   * overload above forwards here.
   */
  @Deprecated
  @NonNull
  public static ExchangeTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExchangeTargetsBinding>inflateInternal(inflater, R.layout.exchange_targets, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExchangeTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExchangeTargetsBinding>inflateInternal(inflater, R.layout.exchange_targets, null, false, component);
  }

  public static ExchangeTargetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExchangeTargetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to exchange_targets, and the untyped result from
    // ViewDataBinding.bind is cast to this class.
    return (ExchangeTargetsBinding)bind(component, view, R.layout.exchange_targets);
  }
}
