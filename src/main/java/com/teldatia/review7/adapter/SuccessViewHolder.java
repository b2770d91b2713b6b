/*
 * Looks up a success row's text view and drag handle once, when the holder is created. bind only
 * replaces the text, and getDragButton hands the handle to whatever starts drags.
 */
package com.teldatia.review7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

/**
 * A success row of R.layout.list_item_success: its text and the handle that drags it.
 */
public class SuccessViewHolder extends RecyclerView.ViewHolder {

    private final TextView mText;
    private final View mDragButton;

    public SuccessViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain both ids, or these fields stay null.
        mText = itemView.findViewById(R.id.text);
        mDragButton = itemView.findViewById(R.id.drag_button);
    }

    public View getDragButton() {
        return mDragButton;
    }

    public void bind(String text) {
        mText.setText(text);
    }
}
