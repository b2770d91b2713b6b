/*
 * Binds one exchange target row: it copies an observable ModelExchange and a units string into a
 * checkbox, a name, min and max value texts with their colours and visibility, and writes user
 * edits back to the model. Setters and model change events only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask matches. The checkbox writes its state back through an inverse
 * listener, and four click sources step the target min or max by 1, or by the fluid step for fluid
 * exchanges.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchange;

/**
 * Implements the Listener so the four OnClickListener objects built in the constructor can forward
 * each click here with its source id.
 */
public class ListItemExchangeTargetRangeBindingImpl extends ListItemExchangeTargetRangeBinding implements com.teldatia.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because mapBindings gets no included layouts and no id-only views, so all 11
     * views come from their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies the new state into
        // exchange.setEnabled; if no exchange is bound, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of exchange.isEnabled()
            //         is exchange.setEnabled(((boolean) callbackArg_0))
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // exchange
            ModelExchange exchange = mExchange;
            // exchange != null
            boolean exchangeJavaLangObjectNull = false;



            exchangeJavaLangObjectNull = (exchange) != (null);
            if (exchangeJavaLangObjectNull) {




                exchange.setEnabled(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass, and the
     * constructor's invalidateAll then replaces it with 0x100. Bit 0x1 is a new exchange, 0x2 the
     * units, 0x4 the fluid step, 0x8 and 0x80 model property 4, 0x10 property 10, 0x20 property
     * 14, 0x40 property 13, and 0x100 a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback9 is
     * 1, mCallback10 is 2, mCallback11 is 3 and mCallback12 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Collects the 11 tagged views of the inflated layout, indexed 0 to 10, and hands the array to
     * the private constructor.
     */
    public ListItemExchangeTargetRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemExchangeTargetRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // exchange; bindings[5] and bindings[6] go to the superclass's view fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Each view's binding tag is cleared once the view is mapped, and setRootTag then ties the
        // root view to this binding.
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.minusButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.teldatia.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.teldatia.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.teldatia.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.teldatia.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed because 0x100 is in every view mask, so
                // it already forces a complete pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even 0x4 from setFluidChange, which matches no view mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 5 is the exchange, 8 the units string and 7 the fluid step. Any
     * other id returns false, so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setExchange((com.teldatia.jsonmapped.ModelExchange) variable);
        }
        else if (8 == variableId) {
            setFluidUnits((java.lang.String) variable);
        }
        else if (7 == variableId) {
            // The Integer is unboxed for setFluidChange(int), so a null value for id 7 throws a
            // NullPointerException.
            setFluidChange((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExchange(@Nullable com.teldatia.jsonmapped.ModelExchange Exchange) {
        // Moves the change listener from the old model to the new one in slot 0, so later property
        // changes of this exchange reach onFieldChange with localFieldId 0.
        updateRegistration(0, Exchange);
        this.mExchange = Exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 5 to observers of this binding and then schedules executeBindings;
        // the views are not touched here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFluidUnits(@Nullable java.lang.String FluidUnits) {
        // The units string is not observed, so only its value and bit 0x2 are recorded; it affects
        // only the min value text.
        this.mFluidUnits = FluidUnits;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setFluidChange(int FluidChange) {
        // Only the click handlers read the fluid step, and no view mask in executeBindings
        // includes 0x4, so this rebind leaves every view unchanged.
        this.mFluidChange = FluidChange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the exchange, is registered; any other slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeExchange((com.teldatia.jsonmapped.ModelExchange) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an exchange property id to dirty bits: 0 is the whole object, 4 sets 0x8 and 0x80 for
     * checked state and visibility, 10 is the name, 14 is the min text and colours, and 13 is the
     * max text and colours. True requests a rebind, and unknown ids return false.
     */
    private boolean onChangeExchange(com.teldatia.jsonmapped.ModelExchange Exchange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x88L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Each value is computed, and each view set, only when
     * its mask matches the bits taken. Example: if only the units change (0x2), the bits match
     * 0x1fb and 0x123, so the code reads isFluidExchange and the min, reformats the min text and
     * sets only mboundView3's text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // exchange
        com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
        // fluidUnits
        java.lang.String fluidUnits = mFluidUnits;
        // shouldShowValue ? View.VISIBLE : View.INVISIBLE
        int shouldShowValueViewVISIBLEViewINVISIBLE = 0;
        // shouldShowValue ? View.VISIBLE : View.GONE
        int shouldShowValueViewVISIBLEViewGONE = 0;
        // exchange.getTargetMin()
        int exchangeTargetMin = 0;
        // text color of the target min value
        int targetMinTextColor = 0;
        // text color of the target max value
        int targetMaxTextColor = 0;
        // exchange.isFluidExchange
        boolean exchangeIsFluidExchange = false;
        // exchange.isEnabled()
        boolean exchangeEnabled = false;
        // String.valueOf(exchange.getTargetMax())
        java.lang.String textValueTargetMax = null;
        // exchange.getName()
        java.lang.String exchangeName = null;
        // @string/target_fluid_number
        java.lang.String textValueFluid = null;
        // @string/target_number
        java.lang.String textValuePlain = null;
        // textValue
        java.lang.String textValue = null;

        // 0x1fb covers every tracked bit except 0x4, because the fluid step has no view to
        // refresh.
        if ((dirtyFlags & 0x1fbL) != 0) {

            // With no exchange bound, shouldShowValue stays false and the value views are hidden.
            if ((dirtyFlags & 0x181L) != 0) {
                // shouldShowValue
                boolean shouldShowValue = false;
                if (exchange != null) {
                    // read exchange.isEnabled()
                    shouldShowValue = exchange.isEnabled();
                }
                if (shouldShowValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }

                    // read shouldShowValue ? View.VISIBLE : View.INVISIBLE
                    shouldShowValueViewVISIBLEViewINVISIBLE = ((shouldShowValue) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read shouldShowValue ? View.VISIBLE : View.GONE
                    shouldShowValueViewVISIBLEViewGONE = ((shouldShowValue) ? (View.VISIBLE) : (View.GONE));
            }
            // With no exchange bound, the name stays null and the name view gets a null text.
            if ((dirtyFlags & 0x111L) != 0 && exchange != null) {
                    // read exchange.getName()
                    exchangeName = exchange.getName();
            }
            // The min and max are read together because both colours depend on comparing them;
            // with no exchange both are 0, which counts as a valid range.
            if ((dirtyFlags & 0x161L) != 0) {
                // exchange.getTargetMax()
                int exchangeTargetMax = 0;
                if (exchange != null) {
                    // read exchange.getTargetMax()
                    exchangeTargetMax = exchange.getTargetMax();
                    // read exchange.getTargetMin()
                    exchangeTargetMin = exchange.getTargetMin();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // read String.valueOf(exchange.getTargetMax())
                    textValueTargetMax = java.lang.String.valueOf(exchangeTargetMax);
                }
                // read (exchange.getTargetMin() <= exchange.getTargetMax())
                boolean targetRangeValid = (exchangeTargetMin <= exchangeTargetMax);
                if (targetRangeValid) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                // a range with min above max is shown in red
                targetMinTextColor = targetRangeValid ? getColorFromResource(mboundView3, R.color.exchange_targets_dark_text) : getColorFromResource(mboundView3, R.color.red);
                // Example: min 5 and max 3 give false, so both texts turn red, while min 3 and max
                // 3 keep the dark colour.
                targetMaxTextColor = targetRangeValid ? getColorFromResource(mboundView7, R.color.exchange_targets_dark_text) : getColorFromResource(mboundView7, R.color.red);
            }
            // Bit 0x10000 or 0x8000 records which format the min text needs, so the block below
            // builds only that string.
            if ((dirtyFlags & 0x123L) != 0) {
                if (exchange != null) {
                    // read exchange.isFluidExchange
                    exchangeIsFluidExchange = exchange.isFluidExchange;
                }
                if (exchangeIsFluidExchange) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The checkbox state is read separately from shouldShowValue because it has its own
            // mask, 0x109.
            if ((dirtyFlags & 0x109L) != 0 && exchange != null) {
                    // read exchange.isEnabled()
                    exchangeEnabled = exchange.isEnabled();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x18000L) != 0) {
            // The min is read again because the range block above may have been skipped, for
            // example when only the units changed.
            if (exchange != null) {
                // read exchange.getTargetMin()
                exchangeTargetMin = exchange.getTargetMin();
            }
            // The fluid format combines the min with the units string, and the plain format uses
            // the min alone; both resolve against mboundView3's resources.
            if ((dirtyFlags & 0x10000L) != 0) {
                // read @string/target_fluid_number
                textValueFluid = mboundView3.getResources().getString(R.string.target_fluid_number, exchangeTargetMin, fluidUnits);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read @string/target_number
                textValuePlain = mboundView3.getResources().getString(R.string.target_number, exchangeTargetMin);
            }
        }
        // When 0x123 matched, exactly one of the two strings was built, and textValue takes that
        // one.
        if ((dirtyFlags & 0x123L) != 0) {
                // read isFluidExchange ? @string/target_fluid_number : @string/target_number
                textValue = (exchangeIsFluidExchange) ? (textValueFluid) : (textValuePlain);
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.addButton.setOnClickListener(mCallback9);
            // Hooks the inverse listener with no plain OnCheckedChangeListener, so checkbox taps
            // reach the model. Like the click listeners, this runs only on the full-rebind bit.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView9.setOnClickListener(mCallback11);
            this.minusButton.setOnClickListener(mCallback10);
        }
        // setChecked changes the checkbox only when the value differs, so binding the same value
        // does not fire the inverse listener.
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, exchangeEnabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, exchangeName);
        }
        // Both colours come from the same min-to-max comparison, so they are set together.
        if ((dirtyFlags & 0x161L) != 0) {
            // api target 1

            this.mboundView3.setTextColor(targetMinTextColor);
            this.mboundView7.setTextColor(targetMaxTextColor);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textValue);
        }
        // When shouldShowValue is false, the min and max texts and mboundView4 become GONE and
        // drop out of the layout, while mboundView8 becomes INVISIBLE and keeps its space.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(shouldShowValueViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(shouldShowValueViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(shouldShowValueViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(shouldShowValueViewVISIBLEViewINVISIBLE);
        }
        // The max text is the bare number with no units, unlike the min text.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, textValueTargetMax);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches the four click sources: 1 raises and 2 lowers the target min, 3 raises and 4
        // lowers the target max. Each step is fluidChange for a fluid exchange and 1 otherwise,
        // and nothing happens when no exchange is bound.
        switch(sourceId) {
            // Example: a fluid exchange with min 200 and fluidChange 50 becomes 250, and a
            // non-fluid one with min 4 becomes 5. The result is written as computed, without
            // checking it against the max.
            case 1: {
                // localize variables for thread safety
                // exchange
                com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
                // exchange != null
                boolean exchangeJavaLangObjectNull = false;
                // exchange.isFluidExchange
                boolean exchangeIsFluidExchange = false;
                // fluidChange
                int fluidChange = mFluidChange;
                // exchange.getTargetMin() + fluidChange
                int exchangeTargetMinFluidChange = 0;
                // exchange.getTargetMin()
                int exchangeTargetMin = 0;
                // exchange.getTargetMin() + 1
                int exchangeTargetMinFluidChange1 = 0;



                exchangeJavaLangObjectNull = (exchange) != (null);
                if (exchangeJavaLangObjectNull) {



                    // read exchange.getTargetMin()
                    exchangeTargetMin = exchange.getTargetMin();


                    // read exchange.isFluidExchange
                    exchangeIsFluidExchange = exchange.isFluidExchange;
                }
                if (exchangeJavaLangObjectNull) {
                    // The sum is computed only for fluid exchanges; the else branch below steps by
                    // 1.
                    if(exchangeIsFluidExchange) {

                            // read (exchange.getTargetMin()) + (fluidChange)
                            exchangeTargetMinFluidChange = (exchangeTargetMin) + (fluidChange);
                    }
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {
                        exchange.setTargetMin(((int) (exchangeTargetMinFluidChange)));
                    }
                else {

                        // read (exchange.getTargetMin()) + (1)
                        exchangeTargetMinFluidChange1 = (exchangeTargetMin) + (1);


                        exchange.setTargetMin(((int) (exchangeTargetMinFluidChange1)));
                    }
                }
            }
            break;
            // Example: a fluid exchange with min 200 and fluidChange 50 becomes 150, and a
            // non-fluid min of 4 becomes 3.
            case 2: {
                // localize variables for thread safety
                // exchange
                com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
                // exchange != null
                boolean exchangeJavaLangObjectNull = false;
                // exchange.isFluidExchange
                boolean exchangeIsFluidExchange = false;
                // fluidChange
                int fluidChange = mFluidChange;
                // exchange.getTargetMin() - 1
                int exchangeTargetMinMinus1 = 0;
                // exchange.getTargetMin()
                int exchangeTargetMin = 0;
                // exchange.getTargetMin() - fluidChange
                int exchangeTargetMinFluidChange = 0;



                exchangeJavaLangObjectNull = (exchange) != (null);
                if (exchangeJavaLangObjectNull) {



                    // read exchange.getTargetMin()
                    exchangeTargetMin = exchange.getTargetMin();


                    // read exchange.isFluidExchange
                    exchangeIsFluidExchange = exchange.isFluidExchange;
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {

                            // read (exchange.getTargetMin()) - (fluidChange)
                            exchangeTargetMinFluidChange = (exchangeTargetMin) - (fluidChange);
                    }
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {
                        exchange.setTargetMin(((int) (exchangeTargetMinFluidChange)));
                    }
                else {

                        // read (exchange.getTargetMin()) - (1)
                        exchangeTargetMinMinus1 = (exchangeTargetMin) - (1);


                        exchange.setTargetMin(((int) (exchangeTargetMinMinus1)));
                    }
                }
            }
            break;
            // Raises the target max; this source is mboundView9 through mCallback11. Example: a
            // fluid max of 300 with fluidChange 50 becomes 350.
            case 3: {
                // localize variables for thread safety
                // exchange
                com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
                // exchange != null
                boolean exchangeJavaLangObjectNull = false;
                // exchange.isFluidExchange
                boolean exchangeIsFluidExchange = false;
                // fluidChange
                int fluidChange = mFluidChange;
                // exchange.getTargetMax() + 1
                int exchangeTargetMaxPlus1 = 0;
                // exchange.getTargetMax()
                int exchangeTargetMax = 0;
                // exchange.getTargetMax() + fluidChange
                int exchangeTargetMaxFluidChange = 0;



                exchangeJavaLangObjectNull = (exchange) != (null);
                if (exchangeJavaLangObjectNull) {



                    // read exchange.getTargetMax()
                    exchangeTargetMax = exchange.getTargetMax();


                    // read exchange.isFluidExchange
                    exchangeIsFluidExchange = exchange.isFluidExchange;
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {

                            // read (exchange.getTargetMax()) + (fluidChange)
                            exchangeTargetMaxFluidChange = (exchangeTargetMax) + (fluidChange);
                    }
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {
                        exchange.setTargetMax(((int) (exchangeTargetMaxFluidChange)));
                    }
                else {

                        // read (exchange.getTargetMax()) + (1)
                        exchangeTargetMaxPlus1 = (exchangeTargetMax) + (1);


                        exchange.setTargetMax(((int) (exchangeTargetMaxPlus1)));
                    }
                }
            }
            break;
            // Lowers the target max; this source is mboundView10 through mCallback12. Example: a
            // non-fluid max of 3 becomes 2.
            case 4: {
                // localize variables for thread safety
                // exchange
                com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
                // exchange != null
                boolean exchangeJavaLangObjectNull = false;
                // fluidChange
                int fluidChange = mFluidChange;
                // exchange.getTargetMax() - 1
                int exchangeTargetMaxMinus1 = 0;
                // exchange.getTargetMax()
                int exchangeTargetMax = 0;
                // exchange.getTargetMax() - fluidChange
                int exchangeTargetMaxFluidChange = 0;
                // exchange.isFluidExchange
                boolean exchangeIsFluidExchange = false;



                exchangeJavaLangObjectNull = (exchange) != (null);
                if (exchangeJavaLangObjectNull) {



                    // read exchange.getTargetMax()
                    exchangeTargetMax = exchange.getTargetMax();


                    // read exchange.isFluidExchange
                    exchangeIsFluidExchange = exchange.isFluidExchange;
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {

                            // read (exchange.getTargetMax()) - (fluidChange)
                            exchangeTargetMaxFluidChange = (exchangeTargetMax) - (fluidChange);
                    }
                }
                if (exchangeJavaLangObjectNull) {
                    if(exchangeIsFluidExchange) {
                        exchange.setTargetMax(((int) (exchangeTargetMaxFluidChange)));
                    }
                else {

                        // read (exchange.getTargetMax()) - (1)
                        exchangeTargetMaxMinus1 = (exchangeTargetMax) - (1);


                        exchange.setTargetMax(((int) (exchangeTargetMaxMinus1)));
                    }
                }
            }
            break;
        }
    }
}
