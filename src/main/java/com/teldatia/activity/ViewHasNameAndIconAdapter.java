/*
 * Shows a read-only list of items of any HasNameAndIcon type in the same cell layout as the
 * activity picker, and draws every cell as unselected. One optional click listener is shared by
 * all cells. setHasNameAndIcons swaps in a new list and redraws everything.
 */
package com.teldatia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

import java.util.ArrayList;

public class ViewHasNameAndIconAdapter<H extends HasNameAndIcon> extends RecyclerView.Adapter<SelectHasNameAndIconViewHolder> {

    private Context mContext;
    private ArrayList<H> mHasNameAndIcons;
    private View.OnClickListener mOnClickListener;

    /**
     * Convenience form that sets no click listener.
     */
    public ViewHasNameAndIconAdapter(Context context, ArrayList<H> hasNameAndIcons) {
        this(context, hasNameAndIcons, null);
    }

    public ViewHasNameAndIconAdapter(Context context, ArrayList<H> hasNameAndIcons, View.OnClickListener onClickListener) {
        mContext = context;
        mHasNameAndIcons = hasNameAndIcons;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return mHasNameAndIcons.size();
    }

    @NonNull
    @Override
    public SelectHasNameAndIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_mood_or_activity, parent, false);
        return new SelectHasNameAndIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHasNameAndIconViewHolder holder, int position) {
        H hasNameAndIcon = mHasNameAndIcons.get(position);
        // The selected flag is always false here, since this adapter tracks no selection.
        holder.bind(mContext, hasNameAndIcon, false);
        // With a null listener, this method sets no listener on the cell.
        if (mOnClickListener != null) {
            holder.setOnClickListener(mOnClickListener);
        }
    }

    public void setHasNameAndIcons(ArrayList<H> hasNameAndIcons) {
        // Keeps the passed list itself rather than a copy, so later changes the caller makes show
        // on the next bind.
        mHasNameAndIcons = hasNameAndIcons;
        notifyDataSetChanged();
    }
}
