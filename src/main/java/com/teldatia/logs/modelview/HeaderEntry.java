/*
 * A list entry that shows one line of section header text.
 */
package com.teldatia.logs.modelview;

import android.view.View;
import android.widget.TextView;

import com.teldatia.R;

public class HeaderEntry implements Entry {

    private String mHeader;
    private TextView headerView;

    public HeaderEntry(String header) {
        mHeader = header;
    }

    @Override
    public void bind() {
        headerView.setText(mHeader);
    }

    @Override
    public void findViews(View rootView) {
        // The text view is found by its lhs tag in the header layout, not by id.
        headerView = (TextView) rootView.findViewWithTag("lhs");
    }

    @Override
    public Type getType() {
        return Type.HEADER;
    }

    @Override
    public int getLayout() {
        return R.layout.meal_view_entry_header;
    }
}
