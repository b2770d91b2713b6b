/*
 * Shows one audio track as a list row: create inflates the row layout without attaching it to the
 * parent, as a recycler adapter needs, and bind fills the row from a MeditationAudioInfo.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.teldatia.databinding.ListItemAudioInfoBinding;
import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;

/**
 * A row of the audio track choice: the track's name and sub text, highlighted when chosen.
 */
public class AudioInfoViewHolder extends ViewHolderWithClickListeners {
    private final ListItemAudioInfoBinding mBinding;

    private AudioInfoViewHolder(ListItemAudioInfoBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static AudioInfoViewHolder create(Context context, ViewGroup parent) {
        return new AudioInfoViewHolder(ListItemAudioInfoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void bind(MeditationAudioInfo audioInfo, boolean selected) {
        mBinding.trackName.setText(audioInfo.humanText);
        mBinding.trackInfo.setText(audioInfo.humanSubText);
        // The row and its icon both take the selected state, so a selector on either can mark the
        // chosen track, and rebinding a recycled row with false clears an earlier highlight.
        itemView.setSelected(selected);
        mBinding.audioIcon.setSelected(selected);
    }
}
