package com.teldatia.review7.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.review7.view.SaveSuccessesStepsImageView;

import java.util.List;

/**
 * The steps image under the successes: the first three successes, in list order, as its steps.
 */
public class SaveSuccessesStepsImageViewHolder extends RecyclerView.ViewHolder {

    private static final int STEPS = 3;

    public SaveSuccessesStepsImageViewHolder(SaveSuccessesStepsImageView itemView) {
        super(itemView);
    }

    public void bind(List<TextWithId> successes) {
        SaveSuccessesStepsImageView view = (SaveSuccessesStepsImageView) itemView;
        for (int i = 0; i < STEPS; i++) {
            view.setStep(i < successes.size() ? successes.get(i).text : "", i);
        }
    }
}
