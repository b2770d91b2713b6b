/*
 * Declares the binding type for the list_item_exchange_target_range layout: two image buttons
 * exposed as public fields, three bindable values (exchange, fluid step, fluid units) read through
 * getters, and abstract setters that a subclass must supply. Static inflate and bind methods
 * create instances through ViewDataBinding with that layout id, using the default
 * DataBindingComponent where none is passed.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchange;

public abstract class ListItemExchangeTargetRangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView minusButton;
    @Bindable
    protected ModelExchange mExchange;
    @Bindable
    protected int mFluidChange;
    @Bindable
    protected String mFluidUnits;

    /**
     * _localFieldCount tells the base class how many observed model slots the subclass uses; the
     * two buttons are taken from the inflated views.
     */
    protected ListItemExchangeTargetRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addButton,
            ImageView minusButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.minusButton = minusButton;
    }

    /**
     * Only declared here; the matching getter returns mExchange as last stored.
     */
    public abstract void setExchange(@Nullable ModelExchange exchange);

    @Nullable
    public ModelExchange getExchange() {
        return this.mExchange;
    }

    public abstract void setFluidChange(int fluidChange);

    public int getFluidChange() {
        return this.mFluidChange;
    }

    public abstract void setFluidUnits(@Nullable String fluidUnits);

    @Nullable
    public String getFluidUnits() {
        return this.mFluidUnits;
    }

    @NonNull
    public static ListItemExchangeTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument form, which passes root and
        // attachToRoot through.
        return ListItemExchangeTargetRangeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemExchangeTargetRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // view tree itself.
        return ListItemExchangeTargetRangeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemExchangeTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ListItemExchangeTargetRangeBinding)ViewDataBinding.<ListItemExchangeTargetRangeBinding>inflateInternal(inflater, R.layout.list_item_exchange_target_range, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ListItemExchangeTargetRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; root may be null only if
        // attachToRoot is false.
        return (ListItemExchangeTargetRangeBinding)ViewDataBinding.<ListItemExchangeTargetRangeBinding>inflateInternal(inflater, R.layout.list_item_exchange_target_range, root, attachToRoot, component);
    }

    public static ListItemExchangeTargetRangeBinding bind(@NonNull View view) {
        return ListItemExchangeTargetRangeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemExchangeTargetRangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast assumes the view came from
        // list_item_exchange_target_range.
        return (ListItemExchangeTargetRangeBinding)ViewDataBinding.<ListItemExchangeTargetRangeBinding>bind(component, view, R.layout.list_item_exchange_target_range);
    }
}
