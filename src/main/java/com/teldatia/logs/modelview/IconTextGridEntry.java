/*
 * Shows a list of items with names and icons as a grid of five columns inside a list entry.
 * findViews takes the entry's root view as the grid, and bind attaches a fresh adapter and grid
 * layout manager to it.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.activity.HasNameAndIcon;
import com.teldatia.activity.ViewHasNameAndIconAdapter;

import java.util.ArrayList;

public class IconTextGridEntry<H extends HasNameAndIcon> implements Entry {

    private ArrayList<H> mHasNameAndIcons;
    private Context mContext;
    /**
     * Number of columns in the grid.
     */
    private static final int SPAN_COUNT = 5;
    private ViewHasNameAndIconAdapter<H> mAdapter;

    private RecyclerView recyclerView;

    public IconTextGridEntry(final Context ctx, final ArrayList<H> hasNameAndIcons) {
        mContext = ctx;
        mHasNameAndIcons = hasNameAndIcons;
    }

    @Override
    public void bind() {
        // A new adapter is made on each bind, so the grid always reflects the list held by this
        // entry.
        mAdapter = new ViewHasNameAndIconAdapter<>(mContext, mHasNameAndIcons);
        recyclerView.setAdapter(mAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void findViews(View rootView) {
        // The entry layout's root view is the grid itself, so no child lookup is needed.
        recyclerView = (RecyclerView) rootView;
    }

    @Override
    public Type getType() {
        return Type.ICON_TEXT_GRID;
    }

    @Override
    public int getLayout() {
        return R.layout.recycler_view_non_scrolling;
    }

}
