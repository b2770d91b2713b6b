/*
 * Builds one row from a feeling definition: its icon, its five tick labels, and a seek bar with
 * one step per tick that starts at the middle. Checking the box or moving the bar runs
 * updateState, which enables the bar only while the box is checked and then adds the current tick
 * label to the name. getScale and getValue read the same bar position, one as a 0..1 fraction and
 * the other as a label.
 */
package com.teldatia.customfeeling;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.teldatia.databinding.ListItemFeelingBinding;
import com.teldatia.jsonmapped.CustomFeeling;
import com.teldatia.jsonmapped.CustomFeelingDefinition;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One feeling of the feelings selector: a check box to pick it and a five-tick scale for how
 * strongly. The scale can only be moved while the feeling is picked.
 */
public class CustomFeelingSectionView extends FrameLayout {
    private ListItemFeelingBinding binding;
    private CustomFeelingDefinition mDefinition;
    /**
     * Once setCustomFeelingDefn has run, this holds five labels, so the bar spans 0..4 and each
     * step is 0.25 of the scale. setCustomFeeling, getScale and getValue divide by or index into
     * this list, so they need a definition set first.
     */
    private ArrayList<String> mTickNames = new ArrayList<>();

    public CustomFeelingSectionView(Context context) {
        super(context);
        binding = ListItemFeelingBinding.inflate(LayoutInflater.from(context), this, true);
        // These listeners can fire before any definition is set, which is why updateState checks
        // for one.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateState());
        binding.seekBar.setOnProgressChangeListener((seekBar, progress, fromUser) -> updateState());
    }

    public void setCustomFeelingDefn(CustomFeelingDefinition definition) {
        mDefinition = definition;
        mTickNames = new ArrayList<>(Arrays.asList(definition.tick1, definition.tick2, definition.tick3,
                definition.tick4, definition.tick5));
        binding.icon.setImageResource(definition.getIconAsDrawableResourceId(getContext()));
        binding.seekBar.setMax(mTickNames.size() - 1);
        // With five ticks this is (5 - 1) / 2 = 2, the middle label.
        binding.seekBar.setProgress((mTickNames.size() - 1) / 2);
        binding.seekBar.setFirstLastLabels(mTickNames.get(0), mTickNames.get(mTickNames.size() - 1));
        updateState();
    }

    /**
     * Picks the feeling with the stored scale, 0..1, rounded to the nearest tick.
     */
    public void setCustomFeeling(CustomFeeling customFeeling) {
        binding.checkbox.setChecked(true);
        // The stored fraction is scaled to ticks and rounded. For example, 0.6 × 4 = 2.4 gives
        // tick 2, and 0.7 × 4 = 2.8 gives tick 3.
        binding.seekBar.setProgress(Math.round((float) customFeeling.scale * (mTickNames.size() - 1)));
        updateState();
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    public float getScale() {
        // Inverts the scaling in setCustomFeeling: tick 3 gives 3 / 4 = 0.75, which maps back to
        // tick 3.
        return ((float) binding.seekBar.getProgress()) / (mTickNames.size() - 1);
    }

    public String getValue() {
        return mTickNames.get(binding.seekBar.getProgress());
    }

    private void updateState() {
        binding.seekBar.setEnabled(isChecked());
        // The bar's enabled state is still updated, but without a definition there is no name to
        // write.
        if (mDefinition == null) {
            return;
        }
        binding.name.setText(isChecked() ? String.format("%s: %s", mDefinition.name, getValue()) : mDefinition.name);
    }
}
