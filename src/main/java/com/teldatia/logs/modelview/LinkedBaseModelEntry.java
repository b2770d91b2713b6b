/*
 * Shows a vertical list of tappable names, each opening the view screen of a linked record.
 * findViews adds one text view per name to the root layout, and bind sets each text and its click
 * action. findViews must run first, because bind reads the text views by index.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.helpers.BaseModelHelper;

import java.util.ArrayList;

public class LinkedBaseModelEntry implements Entry {

    private Context mContext;
    private ArrayList<String> mNames;
    /**
     * Filled by findViews in the same order as mNames, so index i of both refers to the same item.
     */
    private ArrayList<TextView> mTextViews = new ArrayList<>();

    /**
     * Matched to names by index; a name past the end of this list is shown without a click action.
     */
    private ArrayList<BaseModelIdentifier> mIdentifiers;

    public LinkedBaseModelEntry(Context context, ArrayList<String> names, ArrayList<BaseModelIdentifier> identifiers) {
        mContext = context;
        mNames = names;
        mIdentifiers = identifiers;
    }

    private Context getContext() {
        return mContext;
    }

    @Override
    public void bind() {

        // Loops over names, not identifiers, so every created text view gets its text.
        for (int i = 0; i < mNames.size(); i++) {
            mTextViews.get(i).setText(mNames.get(i));
            // True only when an identifier exists at this index, e.g. three names with two
            // identifiers leave the third name not clickable.
            if (i <= mIdentifiers.size() - 1) {
                final BaseModelIdentifier identifier = mIdentifiers.get(i);
                mTextViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The intent can be null for an identifier with no view screen, and then
                        // the tap does nothing.
                        Intent intent = BaseModelHelper.getViewIntent(getContext(), identifier);
                        if (intent != null) {
                            getContext().startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void findViews(View rootView) {
        // Converts 10 dp to pixels for the current display, e.g. 20 px at a density of 2.
        int px10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

        // One text view per name, with selector background, padding, text size and color set in
        // code before it is added to the vertical root layout.
        for (int i = 0; i < mNames.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(android.R.drawable.list_selector_background);
            textView.setPadding(px10, px10, px10, px10);
            // setTextSize with one argument uses scaled pixels.
            textView.setTextSize(16);
            textView.setTextColor(getContext().getResources().getColor(R.color.all_black));
            mTextViews.add(textView);
            ((ViewGroup) rootView).addView(textView);
        }
    }

    @Override
    public Type getType() {
        return Type.LINKED_BASE_MODEL;
    }

    @Override
    public int getLayout() {
        return R.layout.entry_linear_layout_vertical;
    }
}
