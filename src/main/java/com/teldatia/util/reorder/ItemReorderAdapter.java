package com.teldatia.util.reorder;

/**
 * An adapter whose rows ReorderHelper can move.
 */
public interface ItemReorderAdapter {

    /**
     * A dragged row passed its neighbour: swap the two and notify the move.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Reorder mode starts (true) or ends (false).
     */
    void setReorderMode(boolean isReorderMode);
}
