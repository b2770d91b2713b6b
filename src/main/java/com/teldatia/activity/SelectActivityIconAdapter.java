/*
 * Supplies a sectioned list of icons under category headers for picking one activity icon, and
 * feeds a sticky-header decoration through the StickyHeaderAdapter methods. Each IconItem is
 * either a header or an icon. Its isHeader flag picks the view type, and its stored header
 * position tells the decoration which header it sits under. The chosen icon is held as an adapter
 * position in mSelectedIndex. A click moves that index, redraws the old and new cells and passes
 * the icon's image name to the listener, and getSelectedIconImageName reads the same index later.
 */
package com.teldatia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.util.StickyHeaderItemDecoration;

import java.util.ArrayList;

public class SelectActivityIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Callback that receives the image name of the icon just tapped.
     */
    interface OnIconSelectedListener {
        void iconSelected(String iconName);
    }

    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    private static final int HEADER_TYPE = 0;
    private static final int ICON_TYPE = 1;

    private Context mContext;
    private ArrayList<IconItem> mIconItems;
    /**
     * Position in mIconItems of the selected item, or null when nothing is selected; it indexes
     * the list directly.
     */
    private Integer mSelectedIndex;
    private OnIconSelectedListener mOnIconSelectedListener;

    SelectActivityIconAdapter(Context context, ArrayList<IconItem> iconNames, Integer selectedIndex, OnIconSelectedListener onIconSelectedListener) {
        mContext = context;
        mIconItems = iconNames;
        mSelectedIndex = selectedIndex;
        mOnIconSelectedListener = onIconSelectedListener;
    }

    /**
     * Tells the sticky-header decoration which header row belongs above the given row, using the
     * header position stored on the item.
     */
    @Override
    public int getHeaderPosition(int itemPosition) {
        return getItem(itemPosition).mHeaderPosition;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_category, parent, false);
        return new TextViewHolder(view);
    }

    /**
     * Binds a sticky header the same way onBindViewHolder binds an in-list header row, with the
     * item's name.
     */
    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        IconItem iconItem = getItem(position);
        textViewHolder.bind(iconItem.getName());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isHeader() ? HEADER_TYPE : ICON_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_category, parent, false);
                return new TextViewHolder(headerView);
            case ICON_TYPE:
                View iconView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_icon, parent, false);
                return new DrawableImageViewHolder(iconView);
        default:
                // Only the two types produced by getItemViewType reach here.
                throw new UnsupportedOperationException("Unable to build viewholder for type: " +  viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case HEADER_TYPE:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                IconItem iconItem = getItem(position);
                textViewHolder.bind(iconItem.getName());
                break;
            case ICON_TYPE:
                DrawableImageViewHolder iconViewHolder = (DrawableImageViewHolder) holder;
                Drawable drawable = getItem(position).getDrawable(mContext);
                // The null check comes first because comparing a null Integer with an int would
                // unbox it and throw.
                boolean selected = mSelectedIndex != null && mSelectedIndex == position;
                iconViewHolder.bind(drawable, selected);
                iconViewHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer previousIndex = mSelectedIndex;
                        // Reads the holder's position at click time rather than the captured bind
                        // position, which can be stale after items move.
                        mSelectedIndex = iconViewHolder.getAdapterPosition();

                        // Rebinding the previous cell clears its highlight. For example, with 3
                        // selected, a tap on 7 rebinds cells 3 and 7. With no earlier selection,
                        // only the new cell is rebound.
                        if (previousIndex != null) {
                            notifyItemChanged(previousIndex);
                        }
                        notifyItemChanged(mSelectedIndex);

                        if (mOnIconSelectedListener != null) {
                            String iconImageName = mIconItems.get(mSelectedIndex).mIconImageName;
                            mOnIconSelectedListener.iconSelected(iconImageName);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mIconItems.size();
    }

    public IconItem getItem(int position) {
        return mIconItems.get(position);
    }

    /**
     * Returns null when nothing has been selected yet.
     */
    String getSelectedIconImageName() {
        return mSelectedIndex == null ? null : mIconItems.get(mSelectedIndex).mIconImageName;
    }

}
