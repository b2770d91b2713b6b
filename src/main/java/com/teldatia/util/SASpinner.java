/*
 * Both setSelection overloads record whether the requested position equals the current one before
 * delegating. Only on a match do they call the OnItemSelectedListener themselves, because
 * AdapterView notifies only when the selection changes.
 */
package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports a selection to its OnItemSelectedListener even when the user picks the
 * item that is already selected.
 */
public class SASpinner extends AppCompatSpinner {

    public SASpinner(Context context) {
        super(context);
    }

    public SASpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // This must be read before super runs, because super updates the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            reportReselection(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            reportReselection(position);
        }
    }

    private void reportReselection(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            // Passes the current selected view and id, as a normal selection callback would.
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
