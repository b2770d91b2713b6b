package com.teldatia.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.teldatia.review7.view.CheckboxContainerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of checkboxes ending in an "Other" checkbox with a text field, shown while "Other" is
 * checked. The checked values are the checkbox texts; for "Other" the typed text (or the
 * checkbox's own text when nothing was typed).
 */
public class CheckboxAndOtherLayout<C extends CheckBox> extends CheckboxContainerView<C> {

    private C mOtherCheckbox;
    private EditText mOtherEdit;

    public CheckboxAndOtherLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CheckboxAndOtherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addCheckboxWithOther(C checkbox, EditText otherEdit) {
        mOtherCheckbox = checkbox;
        mOtherEdit = otherEdit;
        addCheckbox(checkbox);
        addView(otherEdit);
        otherEdit.setVisibility(checkbox.isChecked() ? View.VISIBLE : View.GONE);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOtherEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    public ArrayList<String> getCheckedValues() {
        ArrayList<String> values = new ArrayList<>();
        for (C checkbox : getSelectedCheckboxes()) {
            if (checkbox == mOtherCheckbox) {
                String other = mOtherEdit.getText().toString().trim();
                values.add(other.isEmpty() ? checkbox.getText().toString() : other);
            } else {
                values.add(checkbox.getText().toString());
            }
        }
        return values;
    }

    /**
     * Checks the checkboxes whose text is among the values; a value matching none goes into the
     * "Other" field with "Other" checked.
     */
    public void setCheckedValues(Collection<String> values) {
        ArrayList<String> unmatched = new ArrayList<>();
        if (values != null) {
            unmatched.addAll(values);
        }
        for (C checkbox : getCheckboxes()) {
            boolean checked = unmatched.remove(checkbox.getText().toString());
            checkbox.setChecked(checked);
        }
        if (mOtherCheckbox != null && !unmatched.isEmpty()) {
            mOtherCheckbox.setChecked(true);
            mOtherEdit.setText(android.text.TextUtils.join(", ", unmatched));
        }
    }
}
