/*
 * Binds a screen for configuring exchange targets to a ModelExchangeConfiguration and routes
 * radio-group changes to an ExchangeConfigHandlers object. The setters and onFieldChange only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and refreshes
 * just the views whose inputs changed: three radio groups get their checked button and four
 * sections get their visibility. The toolbar and throbber includes are held as contained bindings,
 * so invalidation, pending checks, lifecycle owner and execution are passed on to them. Check
 * changes on the three groups come back through _internalCallbackOnCheckedChanged, which forwards
 * them with the current config to the handler.
 */
package com.teldatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;

/**
 * Acting as the Listener lets all three RadioGroup listener objects call back into one method and
 * tell themselves apart by the source id each was created with.
 */
public class ExchangeTargetsBindingImpl extends ExchangeTargetsBinding implements com.teldatia.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * The root (slot 0) hosts the throbber include in slot 10, and slot 1, passed to the parent as
     * topLayout, hosts the toolbar include in slot 9; 23 is the total slot count used by
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"binding_throbber"},
            new int[] {10},
            new int[] {R.layout.binding_throbber});
        sIncludes.setIncludes(1, 
            new String[] {"binding_toolbar"},
            new int[] {9},
            new int[] {R.layout.binding_toolbar});
        // Views found by id fill slots 11 to 22. Slots 0 to 8 have no entry here; they are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 11);
        sViewsWithIds.put(R.id.main_layout, 12);
        sViewsWithIds.put(R.id.enable_exchange_targets_yes, 13);
        sViewsWithIds.put(R.id.enable_exchange_targets_no, 14);
        sViewsWithIds.put(R.id.use_min_max_yes, 15);
        sViewsWithIds.put(R.id.use_min_max_no, 16);
        sViewsWithIds.put(R.id.target_type_meal, 17);
        sViewsWithIds.put(R.id.target_type_daily, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.target_total, 20);
        sViewsWithIds.put(R.id.meal_exchange_view, 21);
        sViewsWithIds.put(R.id.navBar, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2, 4 and 6 are the radio groups whose checked button follows config and which
     * carry the listeners. mboundView3, 5, 7 and 8 are sections whose visibility follows config.
     */
    @NonNull
    private final info.hoang8f.android.segmented.SegmentedGroup mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final info.hoang8f.android.segmented.SegmentedGroup mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RadioGroup mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback15;
    /**
     * mCallback13 goes on mboundView2 with source 1, mCallback14 on mboundView4 with source 2, and
     * mCallback15 on mboundView6 with source 3.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback13;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback14;

    /**
     * mapBindings walks the inflated root once and returns the 23-slot array that the private
     * constructor unpacks.
     */
    public ExchangeTargetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExchangeTargetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: toolbar (0), config (1) and throbber (2),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.teldatia.exchangetargets.MealExchangeView) bindings[21]
            , (com.teldatia.navbar.NavBar) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (com.teldatia.databinding.BindingThrobberBinding) bindings[10]
            , (com.teldatia.databinding.BindingToolbarBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            );
        // The tags used to find slots 0 to 8 are cleared once each view is held in a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (info.hoang8f.android.segmented.SegmentedGroup) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (info.hoang8f.android.segmented.SegmentedGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Registering the includes as contained bindings is what lets their own property changes
        // reach onFieldChange under ids 0 and 2.
        setContainedBinding(this.throbberLayout);
        setContainedBinding(this.toolbarLayout);
        this.topLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback15 = new com.teldatia.generated.callback.OnCheckedChangeListener(this, 3);
        this.mCallback13 = new com.teldatia.generated.callback.OnCheckedChangeListener(this, 1);
        this.mCallback14 = new com.teldatia.generated.callback.OnCheckedChangeListener(this, 2);
        // This runs after the listeners exist, so the first executeBindings sees 0x100 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x100 is part of every mask tested in executeBindings, so
        // every view binding, including the one-time listener setup, runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The includes keep their own flags, so they must be invalidated separately to redraw
        // fully.
        toolbarLayout.invalidateAll();
        throbberLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either include has unapplied flags.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (throbberLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 (config) and 2 (config handler) are accepted; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setConfig((com.teldatia.jsonmapped.ModelExchangeConfiguration) variable);
        }
        else if (2 == variableId) {
            setConfigHandler((com.teldatia.exchangetargets.ExchangeConfigHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.teldatia.jsonmapped.ModelExchangeConfiguration Config) {
        // Registering under local id 1 drops the observer on any previous config and observes the
        // new one, so its property changes come back through onFieldChange case 1.
        updateRegistration(1, Config);
        this.mConfig = Config;
        synchronized(this) {
            // 0x2 is in every config mask in executeBindings, so replacing the config refreshes
            // every config-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setConfigHandler(@Nullable com.teldatia.exchangetargets.ExchangeConfigHandlers ConfigHandler) {
        // The handler is not observed, and it is read only when a callback fires, so a new handler
        // takes effect on the next check change without waiting for a rebind.
        this.mConfigHandler = ConfigHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the included layouts under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.throbberLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones used with updateRegistration and setContainedBinding; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.teldatia.databinding.BindingToolbarBinding) object, fieldId);
            case 1 :
                return onChangeConfig((com.teldatia.jsonmapped.ModelExchangeConfiguration) object, fieldId);
            case 2 :
                return onChangeThrobberLayout((com.teldatia.databinding.BindingThrobberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.teldatia.databinding.BindingToolbarBinding ToolbarLayout, int fieldId) {
        // Only field id 0 on the toolbar marks it dirty (bit 0x1); other toolbar fields return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.teldatia.jsonmapped.ModelExchangeConfiguration Config, int fieldId) {
        // Field 0 counts as a whole-config change (0x2). Field 4 sets both 0x10 and 0x80, covering
        // every binding that reads isEnabled (mboundView2, 3, 5, 7, 8). Field 16 (0x20) feeds the
        // use-range group and mboundView7. Field 15 (0x40) feeds the target-type group and
        // mboundView7. Other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x90L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThrobberLayout(com.teldatia.databinding.BindingThrobberBinding ThrobberLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatia.jsonmapped.ModelExchangeConfiguration config = mConfig;
        boolean configUseRange = false;
        int useRangeCheckedButton = 0;
        boolean configEnabled = false;
        boolean configTypeDailyGoal = false;
        int enableCheckedButton = 0;
        int enabledVisibility = 0;
        int mboundView8Visibility = 0;
        int targetTypeCheckedButton = 0;
        int mboundView7Visibility = 0;

        // 0x1f2 joins every config-derived bit, so a pass caused only by the toolbar, throbber or
        // handler (0x1, 0x4, 0x8) reads nothing from config.
        if ((dirtyFlags & 0x1f2L) != 0) {

            // A null config leaves every value at false, which selects the "no" buttons and hides
            // the sections.
            if ((dirtyFlags & 0x122L) != 0) {
                    if (config != null) {
                        configUseRange = config.isUseRange();
                    }
                    if(configUseRange) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }

                    useRangeCheckedButton = ((configUseRange) ? (R.id.use_min_max_yes) : (R.id.use_min_max_no));
            }

            // For example, if isEnabled is false, mboundView2 checks the "no" button and
            // mboundView3 and mboundView5 become GONE.
            if ((dirtyFlags & 0x112L) != 0) {
                    boolean configEnabledToggle = false;
                    if (config != null) {
                        configEnabledToggle = config.isEnabled();
                    }
                    if(configEnabledToggle) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }

                    enableCheckedButton = ((configEnabledToggle) ? (R.id.enable_exchange_targets_yes) : (R.id.enable_exchange_targets_no));
                    enabledVisibility = ((configEnabledToggle) ? (View.VISIBLE) : (View.GONE));
            }

            // isEnabled is read again into a separate variable because mboundView7 and mboundView8
            // use wider masks than the enable group.
            if ((dirtyFlags & 0x1e2L) != 0) {
                    if (config != null) {
                        configEnabled = config.isEnabled();
                    }
                    if(configEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                // mboundView8 depends on isEnabled alone, so it is recomputed only for
                // whole-config, full or field-4 changes.
                if((dirtyFlags & 0x182L) != 0) {
                    if(configEnabled) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    mboundView8Visibility = ((configEnabled) ? (View.VISIBLE) : (View.GONE));
                }
            }

            // The target-type group checks target_type_daily when isTypeDailyGoal is true and
            // target_type_meal otherwise.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (config != null) {
                        configTypeDailyGoal = config.isTypeDailyGoal();
                    }
                    if(configTypeDailyGoal) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }

                    targetTypeCheckedButton = ((configTypeDailyGoal) ? (R.id.target_type_daily) : (R.id.target_type_meal));
            }
        }

        // useRange is only read again when the targets are enabled
        if ((dirtyFlags & 0x10000L) != 0) {
                if (config != null) {
                    configUseRange = config.isUseRange();
                }
            // Branch bits are recorded only when the use-range binding itself is dirty; the value
            // read above is still used for the AND below.
            if((dirtyFlags & 0x122L) != 0) {
                if(configUseRange) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Example: only field 15 changed (0x40). The block above read isEnabled and
        // isTypeDailyGoal but not isUseRange. If enabled is true, bit 0x10000 made useRange get
        // read, so this AND uses the real value rather than the default false.
        boolean enabledAndUseRange = false;
        if ((dirtyFlags & 0x1e2L) != 0) {
                enabledAndUseRange = ((configEnabled) ? (configUseRange) : (false));
                if(enabledAndUseRange) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Example: only field 16 changed (0x20), so 0x142 skipped the target-type read. When
        // enabled and useRange are both true, bit 0x4000 reads isTypeDailyGoal here so mboundView7
        // is computed correctly.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (config != null) {
                    configTypeDailyGoal = config.isTypeDailyGoal();
                }
            if((dirtyFlags & 0x142L) != 0) {
                if(configTypeDailyGoal) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x1e2L) != 0) {
                // mboundView7 is VISIBLE only when enabled, useRange and typeDailyGoal are all
                // true. For instance, true, true, false gives GONE.
                boolean enabledUseRangeDailyGoal = ((enabledAndUseRange) ? (configTypeDailyGoal) : (false));
                if(enabledUseRangeDailyGoal) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                mboundView7Visibility = ((enabledUseRangeDailyGoal) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x112L) != 0) {

                androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.mboundView2, enableCheckedButton);
                this.mboundView3.setVisibility(enabledVisibility);
                this.mboundView5.setVisibility(enabledVisibility);
        }
        // Listeners are attached only on a full rebind (0x100), not on each config change. The
        // inverse listener is null, so a check change never writes back into config by itself; it
        // reaches only the handler.
        if ((dirtyFlags & 0x100L) != 0) {

                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback13, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView4, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback14, (androidx.databinding.InverseBindingListener)null);
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView6, (android.widget.RadioGroup.OnCheckedChangeListener)mCallback15, (androidx.databinding.InverseBindingListener)null);
        }
        // Each view is set only when its own mask bit is dirty. This avoids re-checking a radio
        // button, which could fire its listener again.
        if ((dirtyFlags & 0x122L) != 0) {

                androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.mboundView4, useRangeCheckedButton);
        }
        if ((dirtyFlags & 0x142L) != 0) {

                androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.mboundView6, targetTypeCheckedButton);
        }
        if ((dirtyFlags & 0x1e2L) != 0) {

                this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // The includes run their own pending bindings after this layout's views are updated.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(throbberLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // All three sources are handled the same way: the group and the new checked id are passed,
        // together with the current config, to the handler. The handler, not this binding, decides
        // which field to change. If no handler is set, the event is dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.teldatia.jsonmapped.ModelExchangeConfiguration config = mConfig;
                // The fields are read once into locals, so a setter call on another thread cannot
                // swap them between the null check and the call.
                com.teldatia.exchangetargets.ExchangeConfigHandlers configHandler = mConfigHandler;
                boolean configHandlerJavaLangObjectNull = (configHandler) != (null);
                if (configHandlerJavaLangObjectNull) {
                    configHandler.onCheckChanged(callbackArg_0, callbackArg_1, config);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.teldatia.jsonmapped.ModelExchangeConfiguration config = mConfig;
                com.teldatia.exchangetargets.ExchangeConfigHandlers configHandler = mConfigHandler;
                boolean configHandlerJavaLangObjectNull = (configHandler) != (null);
                if (configHandlerJavaLangObjectNull) {
                    configHandler.onCheckChanged(callbackArg_0, callbackArg_1, config);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.teldatia.jsonmapped.ModelExchangeConfiguration config = mConfig;
                com.teldatia.exchangetargets.ExchangeConfigHandlers configHandler = mConfigHandler;
                boolean configHandlerJavaLangObjectNull = (configHandler) != (null);
                if (configHandlerJavaLangObjectNull) {
                    configHandler.onCheckChanged(callbackArg_0, callbackArg_1, config);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 toolbarLayout, 0x2 config, 0x4 throbberLayout, 0x8 configHandler,
    // 0x10-0x80 config properties, 0x100 full rebind; higher bits are set during executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
