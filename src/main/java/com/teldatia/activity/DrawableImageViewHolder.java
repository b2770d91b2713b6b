/*
 * Holds the binding of one icon cell, so each rebind only swaps the icon's drawable and sets its
 * selected state; the adapter attaches the click handler through setOnClickListener.
 */
package com.teldatia.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemActivityIconBinding;

/**
 * One icon of the add/edit activity grid. The chosen icon shows as selected.
 */
public class DrawableImageViewHolder extends RecyclerView.ViewHolder {
    private ListItemActivityIconBinding binding;

    public DrawableImageViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemActivityIconBinding.bind(itemView);
    }

    public void bind(Drawable drawable, boolean selected) {
        binding.icon.setImageDrawable(drawable);
        binding.icon.setSelected(selected);
    }

    /**
     * The listener goes on the whole cell, not just the icon, so a tap anywhere in it counts.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
