/*
 * Feeds a RecyclerView with a title row at position 0, one draggable row per success at positions
 * 1 to n, and a steps image row at n + 1. So getItemCount is n + 2, and each success's list index
 * is its position minus one. Dragging starts from each row's handle through the shared
 * ItemTouchHelper, and onItemMove reorders the backing list for a move. The steps row's holder is
 * kept in a field so that reorders can rebind it with the new order and its view can be handed to
 * SaveUtils to produce an image string.
 */
package com.teldatia.review7.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.review7.util.SaveUtils;
import com.teldatia.review7.view.SaveSuccessesStepsImageView;

import java.util.List;

public class SuccessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The ordinals of these values serve as view type ids and are decoded back in
     * onCreateViewHolder.
     */
    private enum SuccessViewType {
        TITLE, SUCCESS, STEPS
    }

    private List<TextWithId> mSuccessList;
    private SaveSuccessesStepsImageViewHolder mStepsImageViewHolder;
    private ItemTouchHelper mItemTouchHelper;

    public SuccessListAdapter(List<TextWithId> successList, ItemTouchHelper itemTouchHelper) {
        mSuccessList = successList;
        mItemTouchHelper = itemTouchHelper;
    }

    private SuccessViewHolder createSuccessViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_success, parent, false);
        final SuccessViewHolder successViewHolder = new SuccessViewHolder(v);
        successViewHolder.getDragButton().setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Starts the drag when the handle is first touched; returning false leaves the
                // event unconsumed for other handling.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mItemTouchHelper.startDrag(successViewHolder);
                }
                return false;
            }
        });
        return successViewHolder;
    }

    private SimpleViewHolder createTitleViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        tv.setText(context.getString(R.string.review7_save_successes_subtitle));
        tv.setTextColor(ContextCompat.getColor(context, R.color.aqua_blue_color));
        // The float overload of setTextSize takes scaled pixels, so this is 14sp.
        tv.setTextSize(14f);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.review7_success_title_padding);
        tv.setPadding(padding, padding, padding, padding);
        return new SimpleViewHolder(tv);
    }

    @Override
    public int getItemCount() {
        return mSuccessList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return SuccessViewType.TITLE.ordinal();
        } else if (position == mSuccessList.size() + 1) {
            return SuccessViewType.STEPS.ordinal();
        } else {
            return SuccessViewType.SUCCESS.ordinal();
        }
    }

    /**
     * Both image methods need the steps row to have been created, since mStepsImageViewHolder is
     * only assigned in onCreateViewHolder.
     */
    public int getStepsImageScaledHeight(int desiredWidth) {
        return SaveUtils.getCompressedImageScaledHeight(mStepsImageViewHolder.itemView, desiredWidth);
    }

    public String getStepsImageString(int desiredWidth, Bitmap.CompressFormat compressFormat, int quality) {
        return SaveUtils.getCompressedImage(mStepsImageViewHolder.itemView, desiredWidth, compressFormat, quality);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // nothing to bind
        } else if (position == mSuccessList.size() + 1) {
            // The stored steps holder is bound with the whole list rather than with one entry.
            mStepsImageViewHolder.bind(mSuccessList);
        } else {
            TextWithId success = mSuccessList.get(position - 1);
            ((SuccessViewHolder) holder).bind(success.text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuccessViewType type = SuccessViewType.values()[viewType];
        switch (type) {
            case TITLE:
                return createTitleViewHolder(parent);
            case SUCCESS:
                return createSuccessViewHolder(parent);
            case STEPS:
                SaveSuccessesStepsImageView v = new SaveSuccessesStepsImageView(parent.getContext());
                v.setDrawingCacheEnabled(true);
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                mStepsImageViewHolder = new SaveSuccessesStepsImageViewHolder(v);
                return mStepsImageViewHolder;
        }

        return null;
    }

    /**
     * Positions are adapter positions, so one is subtracted for the title row. Moving from 1 to 3
     * takes list index 0 out and inserts it at index 2, and the steps row is rebound so it shows
     * the new order.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        TextWithId temp = mSuccessList.remove(fromPosition - 1);
        mSuccessList.add(toPosition - 1, temp);
        if (mStepsImageViewHolder != null) {
            mStepsImageViewHolder.bind(mSuccessList);
        }
        notifyItemMoved(fromPosition, toPosition);
    }
}
