/*
 * Combines mode state with ItemTouchHelper wiring. setReorderMode pushes the mode to the adapter
 * and retitles the menu toggle. The inner DragCallback turns each vertical drag step into
 * onItemMove on the adapter. A screen calls attachRecyclerView, then inflateMenuItems from its
 * menu creation and onOptionsItemSelected from its item handling. Adapter, long-press flag and
 * menu id are read when used, but setMenuResId must come before inflateMenuItems. Drags by long
 * press or by handle start whatever the reorder mode; the mode is only passed on to the adapter
 * and the menu title.
 */
package com.teldatia.util.reorder;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

/**
 * Drag-to-reorder for a RecyclerView: rows are dragged by their handle (or by a long press when
 * enabled) and each step is passed to the ItemReorderAdapter. A screen may also let the helper
 * own a menu item (R.id.action_toggle_reorder) that switches reorder mode on and off.
 */
public class ReorderHelper {

    /**
     * Read at every move and mode change, so it may be set before or after attaching. While it is
     * null, onMove refuses moves.
     */
    private ItemReorderAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Defaults to true, so a long press on any row starts a drag unless this is turned off.
     */
    private boolean mLongPressDragEnabled = true;
    private boolean mReorderMode;
    /**
     * Zero means no menu, and inflateMenuItems then does nothing.
     */
    private int mMenuResId;
    /**
     * Stays null until inflateMenuItems runs, or when the menu has no R.id.action_toggle_reorder
     * item; titles are then left unchanged.
     */
    private MenuItem mToggleItem;

    public void setAdapter(ItemReorderAdapter adapter) {
        mAdapter = adapter;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    public void setMenuResId(int menuResId) {
        mMenuResId = menuResId;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        // One ItemTouchHelper is created lazily and reused, so attaching to another RecyclerView
        // moves it there.
        if (mItemTouchHelper == null) {
            mItemTouchHelper = new ItemTouchHelper(new DragCallback());
        }
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * A touch listener for a row's drag handle: pressing it starts dragging the row.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener getReorderHandleTouchListener(final RecyclerView.ViewHolder viewHolder) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts a drag and consumes the event; other actions fall
                // through. Before attachRecyclerView there is no helper, so the touch is not
                // consumed.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mItemTouchHelper != null) {
                    mItemTouchHelper.startDrag(viewHolder);
                    return true;
                }
                return false;
            }
        };
    }

    public void inflateMenuItems(Menu menu, MenuInflater inflater) {
        if (mMenuResId == 0) {
            return;
        }
        inflater.inflate(mMenuResId, menu);
        // Looked up after inflation so the item exists. updateToggleItem then shows the current
        // mode, for example "done" if reorder mode was started before the menu was built.
        mToggleItem = menu.findItem(R.id.action_toggle_reorder);
        updateToggleItem();
    }

    /**
     * @return true when the item was the reorder toggle and was handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items return false so the screen handles them itself.
        if (item.getItemId() != R.id.action_toggle_reorder) {
            return false;
        }
        if (mReorderMode) {
            onReorderDone();
        } else {
            onReorderStart();
        }
        return true;
    }

    public void onReorderStart() {
        setReorderMode(true);
    }

    public void onReorderDone() {
        setReorderMode(false);
    }

    /**
     * Both the menu toggle and the public start and done methods pass through here. The adapter is
     * told first, then the menu title is updated.
     */
    private void setReorderMode(boolean reorderMode) {
        mReorderMode = reorderMode;
        if (mAdapter != null) {
            mAdapter.setReorderMode(reorderMode);
        }
        updateToggleItem();
    }

    private void updateToggleItem() {
        if (mToggleItem != null) {
            mToggleItem.setTitle(mReorderMode ? R.string.done : R.string.reorder);
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Allows drags up and down only. The swipe flags are zero, which agrees with
            // isItemViewSwipeEnabled returning false and the empty onSwiped.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            if (mAdapter == null) {
                return false;
            }
            // Each step passes neighbouring positions, so dragging a row from 0 to 3 calls (0,1),
            // (1,2), (2,3). Returning true tells ItemTouchHelper the move took place.
            mAdapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // ItemTouchHelper reads this on each long press, so changing the flag takes effect
            // without re-attaching.
            return mLongPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    }
}
