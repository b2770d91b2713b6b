package com.teldatia.reasonsToRecover;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that is one labelled check box.
 */
public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox mCheckBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        mCheckBox = (CheckBox) itemView;
    }

    /** The listener is attached after the state is set, so binding a row reports no change. */
    public void bind(boolean checked, String label, CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(checked);
        mCheckBox.setText(label);
        mCheckBox.setOnCheckedChangeListener(listener);
    }
}
