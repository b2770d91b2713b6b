/*
 * Shows tags as selectable rows. A tap toggles a tag's selected flag, and after each change the
 * texts of all selected tags go to a listener. The TagEntry objects passed in are mutated in
 * place, so the caller's list reflects the selection. getSelectedTags can be called at any time to
 * read the current selection.
 */
package com.teldatia.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

import java.util.ArrayList;

public class TagsAdapter extends RecyclerView.Adapter<SelectableTextViewHolder> {
    private Context mContext;
    private ArrayList<TagEntry> mTags;
    private OnTagSelectionChangeListener mListener;

    public interface OnTagSelectionChangeListener {
        void onTagsSelected(ArrayList<String> tags);
    }

    public TagsAdapter(Context context, ArrayList<TagEntry> tags, OnTagSelectionChangeListener listener) {
        mContext = context;
        mTags = tags;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // mTags must not be null, because there is no empty fallback here.
        return mTags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableTextViewHolder holder, int position) {
        TagEntry obj = mTags.get(position);
        holder.bind(obj.text, obj.selected);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the model first and then mirrors it onto the clicked view, so the row
                // shows the new state without a rebind.
                obj.selected = !obj.selected;
                view.setSelected(obj.selected);

                if (mListener != null) {
                    // Sends the whole current selection, not just the toggled tag.
                    ArrayList<String> selectedTags = getSelectedTags();
                    mListener.onTagsSelected(selectedTags);
                }

            }
        });
    }

    /**
     * Builds a fresh list in the order of mTags, and a duplicate text appears once for each
     * selected entry. With entries a (selected), b and c (selected), it returns [a, c].
     */
    public ArrayList<String> getSelectedTags() {
        ArrayList<String> selectedTags = new ArrayList<>();
        for (TagEntry tag : mTags) {
            if (tag.selected) {
                selectedTags.add(tag.text);
            }
        }
        return selectedTags;
    }

    @NonNull
    @Override
    public SelectableTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.list_item_tag, parent, false);
        // The cast requires the root of list_item_tag to be a TextView.
        return new SelectableTextViewHolder((TextView) view);
    }
}
