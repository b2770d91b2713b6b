/*
 * Section headers are made only through the static factory, since the constructor is private. Each
 * bind sets the header's title from a string resource id.
 */
package com.teldatia.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.MoreMenuSectionHeaderBinding;

/**
 * A section title of the More menu.
 */
public class MoreMenuSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final MoreMenuSectionHeaderBinding mBinding;

    private MoreMenuSectionHeaderViewHolder(MoreMenuSectionHeaderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static MoreMenuSectionHeaderViewHolder createSectionHeader(Context context, ViewGroup parent) {
        return new MoreMenuSectionHeaderViewHolder(MoreMenuSectionHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * title is a resource id rather than text, so setText looks the string up in resources.
     */
    public void bind(@StringRes int title) {
        mBinding.title.setText(title);
    }
}
