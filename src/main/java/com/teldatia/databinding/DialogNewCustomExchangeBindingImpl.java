/*
 * Concrete binding for the new-custom-exchange dialog that routes the three button clicks to the
 * bound CustomExchangeHandler. The constructor maps five slots, creates one click callback per
 * button with source ids 1 to 3, and invalidates. executeBindings then attaches those callbacks.
 * Each click reads the handler current at that moment, so replacing the handler needs no
 * re-attachment, and a null handler turns clicks into no-ops.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.exchangetargets.CustomExchangeHandler;

public class DialogNewCustomExchangeBindingImpl extends DialogNewCustomExchangeBinding implements com.teldatia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the name field is listed by id. The buttons in slots 1 to 3 and the root in slot 0
        // are resolved by mapBindings without an id entry.
        sViewsWithIds.put(R.id.custom_exchange_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewCustomExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNewCustomExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // Tags on the bound views are cleared once they are mapped, and setRootTag then stores
        // this binding on the root.
        this.addCustomExchange.setTag(null);
        this.addFluidExchange.setTag(null);
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.teldatia.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.teldatia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.teldatia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching listeners. Listeners are
                // therefore set on the first binding pass and after each invalidateAll.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is recognized; setCustomHandler reports its change under the same id.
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
        this.mCustomHandler = CustomHandler;
        // Sets 0x1, a bit executeBindings does not act on, so a new handler never re-attaches
        // listeners; the callbacks pick the handler up at click time instead.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass
            // leaves a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor's invalidateAll the flags are 0x2, so all three listeners
        // are set. A later setCustomHandler on its own leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCustomExchange.setOnClickListener(mCallback1);
            this.addFluidExchange.setOnClickListener(mCallback2);
            this.cancel.setOnClickListener(mCallback3);
        }
    }

    // 1: add exchange, 2: add fluid exchange, 3: cancel
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read into a local once, so the null check and the call see the
                // same reference.
                CustomExchangeHandler customHandler = mCustomHandler;
                if (customHandler != null) {
                    customHandler.createNewExchange();
                }
                break;
            }
            case 2: {
                CustomExchangeHandler customHandler = mCustomHandler;
                if (customHandler != null) {
                    customHandler.createNewFluidExchange();
                }
                break;
            }
            case 3: {
                CustomExchangeHandler customHandler = mCustomHandler;
                if (customHandler != null) {
                    customHandler.dismissDialog();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
