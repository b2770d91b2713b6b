/*
 * Binds a list row made of a LinearLayout, an ImageView and a TextView to a CustomExchangeHandler,
 * so that tapping either child calls addNewCustomExchange on the current handler. The constructor
 * maps the three views and clears their tags. It then creates two click callbacks with source ids
 * 1 and 2 and marks the binding dirty. Pending work is kept as bits in mDirtyFlags under the
 * instance lock. executeBindings takes and clears those bits, and it attaches the listeners only
 * when bit 0x2 is set. The handler is read when a tap happens, not when bindings run, so replacing
 * it later needs no listener reattachment.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemAddCustomExchangeBindingImpl extends ListItemAddCustomExchangeBinding implements com.teldatia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ListItemAddCustomExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views with no includes and no extra id table; the returned
        // array holds the root at index 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAddCustomExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 tells the superclass there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.teldatia.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.teldatia.generated.callback.OnClickListener(this, 2);
        // This must run after both callbacks are created, because the first executeBindings pass
        // attaches mCallback7 and mCallback8 and would otherwise attach null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x2 alone;
                // executeBindings does no view work for bit 0x1, so dropping it loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so even a half-built instance reports pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the customHandler variable
        if (3 == variableId) {
            setCustomHandler((com.teldatia.exchangetargets.CustomExchangeHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomHandler(@Nullable com.teldatia.exchangetargets.CustomExchangeHandler CustomHandler) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mCustomHandler = CustomHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // This sets only bit 0x1, so the rebind it schedules changes no view; the existing click
        // callbacks simply read the new handler on the next tap.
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
            // Copying and zeroing the flags inside one lock means a change that arrives during
            // this pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
        // listeners are attached. After only setCustomHandler the flags are 0x1, and 0x1 & 0x2 is
        // 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }

    // Both the icon (source 1) and the text (source 2) add a new custom exchange
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call act on the
                // same handler even if it is replaced meanwhile.
                com.teldatia.exchangetargets.CustomExchangeHandler customHandler = mCustomHandler;
                // customHandler != null
                boolean customHandlerJavaLangObjectNull = false;

                customHandlerJavaLangObjectNull = (customHandler) != (null);
                // With no handler set, the tap is ignored without error.
                if (customHandlerJavaLangObjectNull) {
                    customHandler.addNewCustomExchange();
                }
                break;
            }
            case 2: {
                com.teldatia.exchangetargets.CustomExchangeHandler customHandler = mCustomHandler;
                // customHandler != null
                boolean customHandlerJavaLangObjectNull = false;

                customHandlerJavaLangObjectNull = (customHandler) != (null);
                if (customHandlerJavaLangObjectNull) {
                    customHandler.addNewCustomExchange();
                }
                break;
            }
        }
    }
    /**
     * invalidateAll in the constructor overwrites this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
