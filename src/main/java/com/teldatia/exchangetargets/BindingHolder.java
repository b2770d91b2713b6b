package com.teldatia.exchangetargets;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the exchange target lists: holds the data binding of its layout, whose variables the
 * adapters set.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
