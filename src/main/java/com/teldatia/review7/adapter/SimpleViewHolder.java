package com.teldatia.review7.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that needs no binding (the list's title).
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
