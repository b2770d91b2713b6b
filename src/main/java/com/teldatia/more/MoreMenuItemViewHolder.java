/*
 * Rows are made only through the static factory, since the constructor is private. Each row is
 * filled from a MoreMenuItemType, which supplies the icon resource and the title text for the
 * row's context, while the caller supplies the annotation and click listener.
 */
package com.teldatia.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.MoreMenuItemBinding;

/**
 * A row of the More menu: the item's icon, its title and a note (e.g. an unverified account).
 */
public class MoreMenuItemViewHolder extends RecyclerView.ViewHolder {
    private final MoreMenuItemBinding mBinding;

    private MoreMenuItemViewHolder(MoreMenuItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static MoreMenuItemViewHolder createMenuItem(Context context, ViewGroup parent) {
        return new MoreMenuItemViewHolder(MoreMenuItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void bind(MoreMenuItemType itemType, String annotation) {
        Context context = itemView.getContext();
        mBinding.icon.setImageResource(itemType.getIcon());
        mBinding.title.setText(itemType.getText(context));
        mBinding.annotation.setText(annotation);
        // A null or empty annotation hides the view with GONE, so it takes no space in the row.
        mBinding.annotation.setVisibility(annotation == null || annotation.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
