package com.teldatia.suggestionbar;

import android.widget.TextView;

/**
 * A suggestion row: the linking package's single-text row.
 */
public class TextViewHolder extends com.teldatia.linking.TextViewHolder {

    public TextViewHolder(TextView textView) {
        super(textView);
    }
}
