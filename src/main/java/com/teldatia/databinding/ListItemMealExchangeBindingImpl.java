/*
 * Drives the meal-exchange row: the exchange's name goes into one text view. The other gets a
 * string that ExchangeStringUtil builds from the exchange and the range flag. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, recomputes only the values whose inputs changed and writes them to the views. The exchange
 * is also observed in slot 0, so its own property changes reach onChangeExchange; every read and
 * write of mDirtyFlags synchronizes on this binding.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemMealExchangeBindingImpl extends ListItemMealExchangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemMealExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: the LinearLayout root in bindings[0] and the two
        // TextViews in bindings[1] and bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMealExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, the one setExchange fills with updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the flag the mapping lists as null. Both text masks, 0x29 and 0x37,
                // include it, so a full invalidation redraws both views.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matched here is the same one the matching setter passes to
        // notifyPropertyChanged; any other id stores nothing and returns false.
        if (5 == variableId) {
            setExchange((com.teldatia.jsonmapped.ModelExchange) variable);
        }
        else if (11 == variableId) {
            setStringUtil((com.teldatia.exchangetargets.ExchangeStringUtil) variable);
        }
        else if (16 == variableId) {
            setUseRange((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExchange(@Nullable com.teldatia.jsonmapped.ModelExchange Exchange) {
        // Moves observation slot 0 onto the new exchange before storing it, so that exchange's
        // later property changes arrive in onFieldChange.
        updateRegistration(0, Exchange);
        this.mExchange = Exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setStringUtil(@Nullable com.teldatia.exchangetargets.ExchangeStringUtil StringUtil) {
        // Unlike the exchange, the string util is not observed; only replacing it through this
        // setter marks the views dirty.
        this.mStringUtil = StringUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setUseRange(@Nullable java.lang.Boolean UseRange) {
        // Bit 0x4 falls only in mask 0x37, so changing useRange alone recomputes the formatted
        // text and leaves the name view untouched.
        this.mUseRange = UseRange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the exchange, is observed; any other slot is ignored by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeExchange((com.teldatia.jsonmapped.ModelExchange) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExchange(com.teldatia.jsonmapped.ModelExchange Exchange, int fieldId) {
        // fieldId 0 flags the whole exchange (0x1), and 10 flags the bit the mapping calls
        // exchange.name (0x8). Any other id not handled below is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12 || fieldId == 13 || fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatia.jsonmapped.ModelExchange exchange = mExchange;
        com.teldatia.exchangetargets.ExchangeStringUtil stringUtil = mStringUtil;
        java.lang.Boolean useRange = mUseRange;
        java.lang.String exchangeName = null;
        java.lang.String stringUtilGetExchangeStringExchangeUseRange = null;

        // 0x3f covers all six flags, and the inner masks pick the inputs each view depends on.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 is exchange, exchange.name and the invalidate bit. For example, after
            // onChangeExchange with fieldId 10 the flags are 0x8: that passes here but not 0x37,
            // so only the name text is reread.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (exchange != null) {
                        // read exchange.name
                        exchangeName = exchange.getName();
                    }
            }
            if ((dirtyFlags & 0x37L) != 0) {
                    // safeUnbox turns a null useRange into false before it is passed to the string
                    // util.
                    boolean useRangeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(useRange);
                    // With no string util or no exchange, the formatted text stays null, and that
                    // null is what gets written to the view below.
                    if (stringUtil != null && exchange != null) {
                        // read stringUtil.getExchangeString(exchange, useRange)
                        stringUtilGetExchangeStringExchangeUseRange = stringUtil.getExchangeString(exchange, useRangeUnboxed);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, exchangeName);
        }
        // Views are written only after both values are computed, each guarded by the same mask
        // used to compute it.
        if ((dirtyFlags & 0x37L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUtilGetExchangeStringExchangeUseRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchange
        flag 1 (0x2L): stringUtil
        flag 2 (0x4L): useRange
        flag 3 (0x8L): exchange.name
        flag 4 (0x10L): exchange.target
        flag 5 (0x20L): null
    flag mapping end*/
}
