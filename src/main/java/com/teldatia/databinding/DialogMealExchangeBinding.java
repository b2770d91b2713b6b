/*
 * Declares the data-binding contract for the meal-exchange dialog: the views it exposes, including
 * a nested toolbar binding, and two bindable variables. A concrete subclass supplies the setters
 * and the binding logic. The static inflate and bind helpers reach that subclass through
 * ViewDataBinding and DataBindingUtil, using the dialog_meal_exchange layout. Callers obtain an
 * instance from inflate or bind and then set the variables; the getters return only what was last
 * stored.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;

public abstract class DialogMealExchangeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView targetTotal;

  @NonNull
  public final BindingToolbarBinding toolbarLayout;

  /**
   * Bindable state is held here but written only through the abstract setters, so each subclass
   * decides whether a change schedules a rebind.
   */
  @Bindable
  protected ModelMealExchangeTargets mMealExchangeTargets;

  @Bindable
  protected Boolean mUseRange;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
   * Subclasses pass it along with views already resolved from the inflated layout.
   */
  protected DialogMealExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentFrame, Button doneButton, LinearLayout mainLayout,
      RecyclerView recyclerView, TextView targetTotal, BindingToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.doneButton = doneButton;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.targetTotal = targetTotal;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setMealExchangeTargets(@Nullable ModelMealExchangeTargets mealExchangeTargets);

  @Nullable
  public ModelMealExchangeTargets getMealExchangeTargets() {
    return mMealExchangeTargets;
  }

  public abstract void setUseRange(@Nullable Boolean useRange);

  @Nullable
  public Boolean getUseRange() {
    return mUseRange;
  }

  /**
   * The overloads without a component delegate to the deprecated ones with DataBindingUtil's
   * default component, so all inflation goes through inflateInternal with the same layout id.
   */
  @NonNull
  public static DialogMealExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the result is detached, and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<DialogMealExchangeBinding>inflateInternal(inflater, R.layout.dialog_meal_exchange, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogMealExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMealExchangeBinding>inflateInternal(inflater, R.layout.dialog_meal_exchange, root, attachToRoot, component);
  }

  public static DialogMealExchangeBinding bind(@NonNull View view) {
    return DialogMealExchangeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMealExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's bind using this layout's id and casts the result to this
    // type.
    return (DialogMealExchangeBinding)bind(component, view, R.layout.dialog_meal_exchange);
  }
}
