/*
 * Shows checklist items as one full-width check box each, built in code with no layout file.
 * Binding copies the item's text and tick into the recycled box and then listens for changes. Each
 * change is written straight into that item, so the caller reads the results back from the same
 * list.
 */
package com.teldatia.selfcare;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A check box per item. Ticking changes the item itself, which getItems() hands back.
 */
public class SelfCareChecklistAdapter extends RecyclerView.Adapter<SelfCareChecklistAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }

    private Context mContext;
    private ArrayList<ChecklistItem> mItems;

    public SelfCareChecklistAdapter(Context context, ArrayList<ChecklistItem> items) {
        mContext = context;
        mItems = items;
    }

    public ArrayList<ChecklistItem> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(mContext);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ChecklistItem item = mItems.get(position);
        // A recycled box still carries the listener for its previous item. Clearing it first stops
        // setChecked below from writing this item's state into that other item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.text);
        holder.checkBox.setChecked(item.isChecked);
        // The item is captured at each bind, so a tick always lands on the item the box currently
        // shows.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.isChecked = isChecked);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
