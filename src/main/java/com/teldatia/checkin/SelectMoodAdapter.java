/*
 * Binds a list of moods into selectable name-and-icon rows and tracks which mood keys the user has
 * selected. The selected keys live in a set inside the adapter, not in the views. Each bind reads
 * that set to draw the row's selected state, so the selection survives view recycling. Each click
 * toggles the view and mirrors the result into the set. Callers read the result through
 * getSelectedMoodKeys.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.activity.SelectHasNameAndIconViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SelectMoodAdapter extends RecyclerView.Adapter<SelectHasNameAndIconViewHolder> {
    /**
     * Keyed by mood.key, so two moods sharing a key also share one selected state.
     */
    private Set<String> mSelectedMoodKeys = new HashSet<>();

    private Context mContext;
    private ArrayList<Mood> mMoods;

    public SelectMoodAdapter(Context context, ArrayList<Mood> moods) {
        mContext = context;
        mMoods = moods;
    }

    @Override
    public int getItemCount() {
        return mMoods.size();
    }

    public Set<String> getSelectedMoodKeys() {
        // Returns the adapter's own set, so later clicks keep changing what the caller holds.
        return mSelectedMoodKeys;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHasNameAndIconViewHolder holder, final int position) {
        final Mood mood = mMoods.get(position);
        // The holder is told the selected state from the set, not from a recycled view's leftover
        // state.
        holder.bind(mContext, mood, mSelectedMoodKeys.contains(mood.key));
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is toggled first and the set then follows its new state. A row that is
                // not selected becomes selected on click and its key is added. A second click
                // removes the key.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    mSelectedMoodKeys.add(mood.key);
                } else {
                    mSelectedMoodKeys.remove(mood.key);
                }
            }
        });
    }

    @NonNull
    @Override
    public SelectHasNameAndIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_mood_or_activity, parent, false);
        return new SelectHasNameAndIconViewHolder(view);
    }
}
