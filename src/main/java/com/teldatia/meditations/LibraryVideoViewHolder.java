/*
 * A list row for a meditation library entry. create inflates the row and picks an image size from
 * the screen width. bind loads the entry's background image with Glide, sets its text and applies
 * the selection styling. setSelected can also be called on its own to restyle a row without
 * reloading its image.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.teldatia.databinding.ListItemLibraryVideoPreviewBinding;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;

public class LibraryVideoViewHolder extends ViewHolderWithClickListeners {
    private Context mContext;
    private boolean mUseSmallBackgroundImage = false;
    private final ListItemLibraryVideoPreviewBinding binding;

    private LibraryVideoViewHolder(
            Context context,
            ListItemLibraryVideoPreviewBinding binding,
            boolean useSmallBackgroundImage) {

        super(binding.getRoot());
        mContext = context;
        this.binding = binding;
        mUseSmallBackgroundImage = useSmallBackgroundImage;
    }

    public static LibraryVideoViewHolder create(Context context, ViewGroup parent) {
        ListItemLibraryVideoPreviewBinding binding =
                ListItemLibraryVideoPreviewBinding.inflate(LayoutInflater.from(context),
                        parent, false);
        // Screens narrower than 750 pixels use the 640 image, e.g. a 720-pixel-wide screen gets
        // backgroundImageUrl640; 750 pixels and wider get the 750 one.
        int pixels = context.getResources().getDisplayMetrics().widthPixels;
        boolean useSmallBackgroundImage = pixels < 750;
        return new LibraryVideoViewHolder(context, binding, useSmallBackgroundImage);
    }

    public void bind(MeditationLibraryEntry entry, boolean selected) {
        String backgroundImageUrl = mUseSmallBackgroundImage ? entry.backgroundImageUrl640 :
                entry.backgroundImageUrl750;
        Glide.with(mContext)
                .load(backgroundImageUrl)
                .centerInside()
                .into(binding.backgroundImage);

        binding.videoText.setText(
                entry.videoHumanText
        );

        setSelected(selected);
    }

    /**
     * Selected rows drop the dark overlay and show the bar; unselected rows get the overlay back
     * and hide the bar, so both views are set on every call.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            binding.blackOverview.setVisibility(View.GONE);
            binding.selectedBar.setVisibility(View.VISIBLE);
        } else {
            binding.blackOverview.setVisibility(View.VISIBLE);
            binding.selectedBar.setVisibility(View.GONE);
        }
    }
}
