/*
 * The TextView is the whole row, so bind sets its text and selected state directly. A click
 * listener set here covers the entire row.
 */
package com.teldatia.util.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that is a single TextView shown selected or not.
 */
public class SelectableTextViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTextView;

    public SelectableTextViewHolder(TextView textView) {
        super(textView);
        mTextView = textView;
    }

    public void bind(String text, boolean selected) {
        mTextView.setText(text);
        // setSelected drives any selected-state drawable or color on the view.
        mTextView.setSelected(selected);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mTextView.setOnClickListener(listener);
    }
}
