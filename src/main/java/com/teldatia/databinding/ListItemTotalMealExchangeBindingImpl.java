/*
 * Fills the single TextView of the total meal exchange row with the string that the
 * ExchangeStringUtil builds from the exchange list and the range flag. Each setter stores its
 * value, then sets its own bit in mDirtyFlags under the instance lock, notifies the property id
 * and requests a rebind. executeBindings later takes and clears those bits and redraws the text.
 * setVariable lets callers pass the same variables by numeric id, and it routes them to those
 * setters.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.exchangetargets.ExchangeStringUtil;

public class ListItemTotalMealExchangeBindingImpl extends ListItemTotalMealExchangeBinding {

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

    public ListItemTotalMealExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views into an array, with the LinearLayout root at
        // index 0 and the TextView at index 1; the include and id tables are both null, so only
        // those tagged views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTotalMealExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the TextView even before any variable has
        // been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no variable; executeBindings reacts to any of the four low
                // bits, so setting this one alone forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidateAll bit, means a change has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 6 and 16 are the same ids the matching setters pass to notifyPropertyChanged; an
        // unknown id returns false so the caller knows this binding has no such variable, and a
        // value of the wrong type fails at the cast.
        if (11 == variableId) {
            setStringUtil((ExchangeStringUtil) variable);
        }
        else if (6 == variableId) {
            setExchangeList((java.util.List<com.teldatia.jsonmapped.ModelExchange>) variable);
        }
        else if (16 == variableId) {
            setUseRange((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExchangeList(@Nullable java.util.List<com.teldatia.jsonmapped.ModelExchange> ExchangeList) {
        this.mExchangeList = ExchangeList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setStringUtil(@Nullable com.teldatia.exchangetargets.ExchangeStringUtil StringUtil) {
        this.mStringUtil = StringUtil;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setUseRange(@Nullable java.lang.Boolean UseRange) {
        this.mUseRange = UseRange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs later in
            // this pass sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatia.exchangetargets.ExchangeStringUtil stringUtil = mStringUtil;
        java.util.List<com.teldatia.jsonmapped.ModelExchange> exchangeList = mExchangeList;
        java.lang.Boolean useRange = mUseRange;
        java.lang.String stringUtilGetTotalExchangeStringExchangeListUseRange = null;

        // The mask 0xf covers all four flags, so a change to any one variable recomputes the text
        // from all three current values.
        if ((dirtyFlags & 0xfL) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset range flag is passed as
                // false.
                boolean useRangeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(useRange);
                // With no string helper the computed text stays null, and that null is what the
                // TextView receives.
                if (stringUtil != null) {
                    // read stringUtil.getTotalExchangeString(exchangeList, useRange)
                    stringUtilGetTotalExchangeStringExchangeListUseRange = stringUtil.getTotalExchangeString(exchangeList, useRangeUnboxed);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringUtilGetTotalExchangeStringExchangeListUseRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringUtil
        flag 1 (0x2L): exchangeList
        flag 2 (0x4L): useRange
        flag 3 (0x8L): null
    flag mapping end*/
}
