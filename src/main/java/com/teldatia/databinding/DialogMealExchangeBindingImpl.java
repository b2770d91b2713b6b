/*
 * Concrete meal-exchange dialog binding. Its static tables let mapBindings find seven views in one
 * pass: slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 6 are views found by
 * id. Dirty flags guarded by the instance lock record pending work. invalidateAll, toolbar change
 * notifications and executeBindings set and clear these flags, and the toolbar's own pending state
 * is forwarded to it.
 */
package com.teldatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;

public class DialogMealExchangeBindingImpl extends DialogMealExchangeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares that the view in slot 0 contains one include of binding_toolbar, whose binding goes
    // into slot 1. The array size 7 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"binding_toolbar"},
        new int[] {1},
        new int[] {R.layout.binding_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_frame, 2);
    sViewsWithIds.put(R.id.main_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.target_total, 5);
    sViewsWithIds.put(R.id.done_button, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogMealExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array indexed by the slot numbers
    // above, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogMealExchangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[2]
        , (Button) bindings[6]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (com.teldatia.databinding.BindingToolbarBinding) bindings[1]
        );
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 makes mDirtyFlags nonzero, so hasPendingBindings reports true until
        // executeBindings clears it. The toolbar is invalidated as well, so both bindings rebind
        // together.
        mDirtyFlags = 8L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending for the dialog too.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variables are matched by numeric id. Any other id returns false, telling the caller this
    // layout has no such variable.
    if (16 == variableId) {
      setUseRange((Boolean) variable);
    }
    else if (9 == variableId) {
      setMealExchangeTargets((ModelMealExchangeTargets) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Both setters only store the value: no dirty flag is set and no rebind is requested.
   */
  public void setMealExchangeTargets(@Nullable ModelMealExchangeTargets MealExchangeTargets) {
    this.mMealExchangeTargets = MealExchangeTargets;
  }
  public void setUseRange(@Nullable Boolean UseRange) {
    this.mUseRange = UseRange;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the toolbar, so both bindings share it.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.teldatia.databinding.BindingToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(BindingToolbarBinding ToolbarLayout, int fieldId) {
    // Only field id 0 from the toolbar marks bit 0x1 dirty and returns true; other ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock first. This binding updates no views of its own and only
      // has the toolbar execute its pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  /**
   * Starts with every bit set. The field initializer runs right after the super call, and the
   * constructor's invalidateAll then overwrites the value with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
