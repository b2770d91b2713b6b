/*
 * Lists audio options and lets at most one be selected. Each row is bound by AudioInfoViewHolder
 * with a flag saying whether it is the selected row. A tap updates selectedIndex, reports the
 * newly chosen option to the listener, and rebinds the old and new rows so the highlight moves.
 * getSelectedAudioInfo returns the choice, or null when none has been made.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

class ChooseAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    interface OnAudioInfoSelectedListener {
        void audioInfoSelected(MeditationAudioInfo audioInfo);
    }
    private final Context mContext;
    private final ArrayList<MeditationAudioInfo> mAudioOptions;
    private final OnAudioInfoSelectedListener mListener;
    /**
     * Adapter position of the chosen option, or null before the first tap.
     */
    private Integer selectedIndex = null;

    public ChooseAudioAdapter(Context context, ArrayList<MeditationAudioInfo> audioOptions, OnAudioInfoSelectedListener listener) {
        mContext = context;
        mAudioOptions = audioOptions;
        mListener = listener;
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise, moving for example from
     * row 2 to row 5 sends option 5 to the listener and rebinds rows 2 and 5.
     */
    private void onAudioInfoClicked(AudioInfoViewHolder holder, View view) {
        Integer originalSelectedIndex = selectedIndex;
        selectedIndex = holder.getBindingAdapterPosition();
        if (!selectedIndex.equals(originalSelectedIndex)) {
            mListener.audioInfoSelected(mAudioOptions.get(selectedIndex));
            if (originalSelectedIndex != null) {
                notifyItemChanged(originalSelectedIndex);
            }
            notifyItemChanged(selectedIndex);
        }
    }

    /**
     * All rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mAudioOptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioInfoViewHolder audioInfoViewHolder = (AudioInfoViewHolder) holder;
        MeditationAudioInfo audioInfo = mAudioOptions.get(position);
        audioInfoViewHolder.bind(audioInfo, selectedIndex != null && selectedIndex == position);
        // The handler is reattached on every bind and reads the holder's position at click time,
        // not the position it was bound at.
        audioInfoViewHolder.setOnClickListener(v -> onAudioInfoClicked(audioInfoViewHolder, v));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return AudioInfoViewHolder.create(mContext, parent);
    }

    public MeditationAudioInfo getSelectedAudioInfo() {
        return selectedIndex == null ? null : mAudioOptions.get(selectedIndex);
    }
}
