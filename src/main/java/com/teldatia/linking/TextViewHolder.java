/*
 * Holds one list row and shows a string in its single TextView, which is either the row view
 * itself or its android.R.id.text1 child; clicks go to the whole row.
 */
package com.teldatia.linking;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row whose view is (or holds, as android.R.id.text1) one TextView.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTextView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // The TextView is found once here, so bind never searches the row again.
        mTextView = itemView instanceof TextView ? (TextView) itemView : (TextView) itemView.findViewById(android.R.id.text1);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
