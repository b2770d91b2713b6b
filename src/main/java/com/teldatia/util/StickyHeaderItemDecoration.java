/*
 * Draws one header view over the top of a RecyclerView, chosen for the first visible item. The
 * layout manager, adapter and header view holder are looked up from the RecyclerView on first use
 * and kept in fields, so every later call returns those same instances. getItemOffsets adds no
 * offsets of its own and only fills these caches. onDrawOver asks the adapter which header
 * position covers the first visible item, binds the single shared header holder to it, measures
 * and lays it out at the top-left corner, and draws it onto the canvas after the children have
 * been drawn.
 */
package com.teldatia.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderItemDecoration<SHA extends RecyclerView.Adapter<VH> & StickyHeaderItemDecoration.StickyHeaderAdapter<VH>,
        VH extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {
    private static final String TAG = StickyHeaderItemDecoration.class.getSimpleName();

    /**
     * The adapter maps an item position to the position whose header should show.
     * createHeaderViewHolder runs once for the cached holder, and bindHeaderViewHolder runs on
     * every draw.
     */
    public interface StickyHeaderAdapter<VH> {
        int getHeaderPosition(int itemPosition);
        VH createHeaderViewHolder(ViewGroup parent);
        void bindHeaderViewHolder(VH viewHolder, int position);
    }

    private LinearLayoutManager mLayoutManager;
    private SHA mAdapter;
    private VH mHeaderViewHolder;

    /**
     * Returns null without caching when the adapter does not implement StickyHeaderAdapter, so the
     * check is repeated on later calls.
     */
    private SHA getAdapter(RecyclerView recyclerView) {
        if (mAdapter == null) {
            if (!(recyclerView.getAdapter() instanceof StickyHeaderAdapter)) {
                return null;
            }
            mAdapter = (SHA) recyclerView.getAdapter();
        }
        return mAdapter;
    }

    private VH getHeaderViewHolder(RecyclerView recyclerView) {
        if (mHeaderViewHolder == null) {
            if (getAdapter(recyclerView) == null) {
                return null;
            }

            // The holder is created with the RecyclerView as its parent but is never added to it
            // as a child.
            mHeaderViewHolder = (VH) ((StickyHeaderAdapter) getAdapter(recyclerView)).createHeaderViewHolder(recyclerView);
        }
        return mHeaderViewHolder;
    }

    private LinearLayoutManager getLinearLayoutManager(RecyclerView recyclerView) {
        if (mLayoutManager == null) {
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return null;
            }
            mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        return mLayoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Cache the layout manager, adapter and header view holder.
        getLinearLayoutManager(parent);
        getAdapter(parent);
        getHeaderViewHolder(parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Drawing is skipped with an error log on each frame while either requirement is unmet.
        if (getLinearLayoutManager(parent) == null) {
            Log.e(TAG, "StickerHeaderItemDecoration can only be applied to RecyclerViews with LinearLayoutManagers.");
            return;
        }

        if (getAdapter(parent) == null) {
            Log.e(TAG, "StickerHeaderItemDecoration can only be applied to Adapters that implement StickyHeaderAdapter.");
            return;
        }

        // LinearLayoutManager returns RecyclerView.NO_POSITION (-1) when nothing is visible, and
        // that value reaches getHeaderPosition unchanged.
        int topChildPosition = getLinearLayoutManager(parent).findFirstVisibleItemPosition();
        int headerPosition = ((StickyHeaderAdapter) getAdapter(parent)).getHeaderPosition(topChildPosition);
        VH headerHolder = getHeaderViewHolder(parent);
        if (headerHolder == null) {
            return;
        }

        ((StickyHeaderAdapter) getAdapter(parent)).bindHeaderViewHolder(headerHolder, headerPosition);

        // EXACTLY at the parent width makes the header span the full width, while AT_MOST lets it
        // wrap its content up to the parent height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);

        headerHolder.itemView.measure(widthSpec, heightSpec);
        // Laying out at (0, 0) puts the header at the canvas origin, covering the top of the list.
        headerHolder.itemView.layout(0, 0,
                headerHolder.itemView.getMeasuredWidth(),
                headerHolder.itemView.getMeasuredHeight());

        headerHolder.itemView.draw(c);
    }
}
