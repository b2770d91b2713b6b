package com.teldatia.util;

import android.content.Context;

import android.widget.ArrayAdapter;

/**
 * An adapter whose last item is a hint ("required", "Select ..."): the spinner can show it while
 * nothing is chosen (setSelection(getCount())), but the drop-down list leaves it out.
 */
public class SpinnerAdapterWithHint extends ArrayAdapter<String> {

    public SpinnerAdapterWithHint(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : 0;
    }
}
