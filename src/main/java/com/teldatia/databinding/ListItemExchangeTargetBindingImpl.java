/*
 * Keeps one list row's views in step with a ModelExchange and two extra values, a fluid step and
 * fluid units. It also turns taps on the row into edits of that exchange. Setters and change
 * notices from the model only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates just the views whose bits are set. The checkbox writes
 * its state back through an inverse listener, and three click listeners share one dispatch method
 * keyed by a source id; every access to mDirtyFlags holds the lock on this object.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teldatia.R;
import com.teldatia.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ListItemExchangeTargetBindingImpl extends ListItemExchangeTargetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into exchange.enabled;
        // while no exchange is bound the change is ignored.
        @Override
        public void onChange() {
            // Inverse of exchange.isEnabled()
            //         is exchange.setEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // exchange != null
            boolean exchangeJavaLangObjectNull = false;
            // exchange
            com.teldatia.jsonmapped.ModelExchange exchange = mExchange;

            exchangeJavaLangObjectNull = (exchange) != (null);
            if (exchangeJavaLangObjectNull) {
                // exchange.setEnabled(callbackArg_0)
                exchange.setEnabled(((boolean) callbackArg_0));
            }
        }
    };

    /**
     * The 7 is the number of slots in the view array, one for each of mboundView0 to mboundView6.
     */
    public ListItemExchangeTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemExchangeTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed model slots; slot 0 holds the exchange registered in
        // setExchange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is inside every input mask tested in executeBindings, so it alone
                // forces a full rebind and can replace the other bits rather than be ORed with
                // them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7, 5 and 8 are fluidChange, exchange and fluidUnits; any other id returns false so the
     * caller knows nothing was stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // fluidChange
        if (7 == variableId) {
            setFluidChange((Integer) variable);
        }
        // exchange
        else if (5 == variableId) {
            setExchange((com.teldatia.jsonmapped.ModelExchange) variable);
        }
        // fluidUnits
        else if (8 == variableId) {
            setFluidUnits((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFluidChange(int FluidChange) {
        this.mFluidChange = FluidChange;
        synchronized(this) {
            // Bit 0x2 is outside the 0xfd mask in executeBindings, so a new step updates no view;
            // the step is only read when the add or minus button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setExchange(@Nullable com.teldatia.jsonmapped.ModelExchange Exchange) {
        // Swaps the object watched in slot 0, so later property notices from the new exchange
        // arrive at onFieldChange with localFieldId 0 and the old one stops being watched.
        updateRegistration(0, Exchange);
        this.mExchange = Exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFluidUnits(@Nullable java.lang.String FluidUnits) {
        this.mFluidUnits = FluidUnits;
        synchronized(this) {
            // Bit 0x4 appears only in the 0xa5 mask, so new units rebuild just the target text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExchange((com.teldatia.jsonmapped.ModelExchange) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed field of the exchange to dirty bits: 0 (whole object) to 0x1, 4 (enabled) to
     * 0x48, 10 (name) to 0x10 and 12 (target) to 0x20; any other field returns false and causes no
     * rebind.
     */
    private boolean onChangeExchange(com.teldatia.jsonmapped.ModelExchange Exchange, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // enabled
            case 4: {
                synchronized(this) {
                        // Two bits because enabled feeds two view groups: 0x8 reaches the checkbox
                        // mask 0x89 and 0x40 the visibility mask 0xc1.
                        mDirtyFlags |= 0x48L;
                }
                return true;
            }
            // name
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // target
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exchangeName = null;
        boolean exchangeEnabled = false;
        com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
        java.lang.String fluidUnits = mFluidUnits;
        boolean exchangeIsFluidExchange = false;
        int exchangeTarget = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        boolean exchangeEnabled1 = false;
        java.lang.String targetNumberText = null;
        java.lang.String targetFluidNumberText = null;
        java.lang.String targetText = null;

        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (exchange != null) {
                        // read exchange.isEnabled()
                        exchangeEnabled = exchange.isEnabled();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(exchangeEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read exchange.isEnabled() ? View.VISIBLE : View.GONE
                    mboundView3Visibility = ((exchangeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read exchange.isEnabled() ? View.VISIBLE : View.INVISIBLE
                    mboundView4Visibility = ((exchangeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x89L) != 0) {

                    if (exchange != null) {
                        // read exchange.isEnabled()
                        exchangeEnabled1 = exchange.isEnabled();
                    }
            }

            if ((dirtyFlags & 0x91L) != 0) {

                    if (exchange != null) {
                        // read exchange.getName()
                        exchangeName = exchange.getName();
                    }
            }

            if ((dirtyFlags & 0xa5L) != 0) {

                    if (exchange != null) {
                        // read exchange.isFluidExchange
                        exchangeIsFluidExchange = exchange.isFluidExchange;
                    }
                // Picks which target text to build: 0x2000 for the fluid form with units, 0x1000
                // for the plain count; with no exchange, isFluidExchange stays false and the plain
                // form is chosen.
                if((dirtyFlags & 0xa5L) != 0) {
                    if(exchangeIsFluidExchange) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // Both text forms need the target, so it is read once here; with no exchange it stays 0
        // and the plain text shows 0.
        if ((dirtyFlags & 0x3000L) != 0) {

                if (exchange != null) {
                    // read exchange.getTarget()
                    exchangeTarget = exchange.getTarget();
                }
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read @string/target_number
                    targetNumberText = mboundView3.getResources().getString(R.string.target_number, java.lang.Integer.valueOf(exchangeTarget));
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                // read @string/target_fluid_number
                targetFluidNumberText = mboundView3.getResources().getString(R.string.target_fluid_number, java.lang.Integer.valueOf(exchangeTarget), fluidUnits);
        }

        // Example: a fluid exchange with target 500 yields target_fluid_number formatted with 500
        // and fluidUnits, while a non-fluid one with target 3 yields target_number formatted with
        // 3.
        if ((dirtyFlags & 0xa5L) != 0) {
                // read exchange.isFluidExchange ? target_fluid_number : target_number
                targetText = ((exchangeIsFluidExchange) ? (targetFluidNumberText) : (targetNumberText));
        }

        if ((dirtyFlags & 0x89L) != 0) {

            // Uses its own read of enabled under mask 0x89, so an enabled change marked 0x8
            // refreshes the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, exchangeEnabled1);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on a full rebind, which the constructor requests;
            // passing null as the plain listener leaves only the inverse listener reacting to
            // checks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, exchangeName);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, targetText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // exchange
        com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
        // fluidChange
        int fluidChange = mFluidChange;

            // event propagation lookup
            switch(sourceId) {
                // add button
                case (2) : {
                    // Example: a fluid exchange with target 200 and fluidChange 50 becomes 250,
                    // and a non-fluid one goes from 3 to 4; the new value goes straight to
                    // setTarget.
                    if (exchange != null) {
                        // read exchange.target
                        int exchangeTarget = exchange.getTarget();
                        if (exchange.isFluidExchange) {
                            exchange.setTarget(exchangeTarget + fluidChange);
                        }
                        else {
                            exchange.setTarget(exchangeTarget + 1);
                        }
                    }
                    break;
                }
                // minus button
                case (3) : {
                    // Mirror of the add case: target 250 with step 50 goes back to 200, and a
                    // non-fluid count drops by 1.
                    if (exchange != null) {
                        // read exchange.target
                        int exchangeTarget = exchange.getTarget();
                        if (exchange.isFluidExchange) {
                            exchange.setTarget(exchangeTarget - fluidChange);
                        }
                        else {
                            exchange.setTarget(exchangeTarget - 1);
                        }
                    }
                    break;
                }
                // name
                case (1) : {
                    // Flips the same enabled field the checkbox writes; no view is touched here,
                    // so the row changes only if the model reports the change back.
                    if (exchange != null) {
                        // exchange.setEnabled(!exchange.isEnabled())
                        exchange.setEnabled(!exchange.isEnabled());
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
