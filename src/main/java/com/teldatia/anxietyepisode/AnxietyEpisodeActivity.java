/*
 * Hosts the anxiety-episode entry form. onCreate inflates a layout with a fragment container, sets
 * the title, and installs a fresh entry fragment, passing on the optional edit identifier and
 * entry date extras as fragment arguments. Back presses consult that fragment, so mEntryFragment
 * must exist before any back press. A new, unsubmitted entry with meaningful input gets a bottom
 * sheet offering to leave, which finishes with a cancelled result.
 */
package com.teldatia.anxietyepisode;

import android.app.Activity;
import android.os.Bundle;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.util.ButtonBottomSheetFragment;

import java.util.Date;

public class AnxietyEpisodeActivity extends RRNoDrawActivity {
    @InjectExtra(value = "editIdentifier", optional = true)
    protected BaseModelIdentifier editIdentifier;
    @InjectExtra(value = "entryDate", optional = true)
    protected Date entryDate;

    AnxietyEpisodeEntryFragment mEntryFragment;

    private ActivityFragmentBinding binding;

    /**
     * Listener for the bottom sheet's single leave button, so the index is not examined.
     * RESULT_CANCELED tells the caller nothing was saved.
     */
    private void finishWithoutSubmitting(Integer buttonIndex) {
        setResult(Activity.RESULT_CANCELED);
        finish();
        transitionPopVertical();
    }

    private void showEntryFragment() {
        mEntryFragment = new AnxietyEpisodeEntryFragment();

        // Pass the edit identifier and entry date on to the fragment
        if (editIdentifier != null || entryDate != null) {
            // Arguments are attached only when at least one value exists. The date travels as
            // epoch milliseconds, and the fragment rebuilds the Date from that long.
            Bundle arguments = new Bundle();
            if (editIdentifier != null) {
                arguments.putParcelable(AnxietyEpisodeEntryFragment.EDIT_IDENTIFIER_ARG, editIdentifier);
            }
            if (entryDate != null) {
                arguments.putLong(AnxietyEpisodeEntryFragment.ENTRY_DATE_TIME_ARG, entryDate.getTime());
            }
            mEntryFragment.setArguments(arguments);
        }

        // Add the fragment to the 'fragment_container' FrameLayout
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mEntryFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Edits, and entries whose submit was already pressed, count as confirmed and go straight
        // back without a prompt.
        boolean alreadyConfirmed = mEntryFragment.hasClickedSubmit() || mEntryFragment.isEdit();

        if (!alreadyConfirmed && mEntryFragment.hasSpentSignificantEffort()) {
            new ButtonBottomSheetFragment.Builder(this)
                    .setButtonNames(new int[]{R.string.leave_without_submitting})
                    .setHasCancelButton(true)
                    .setOnButtonClickedListener(this::finishWithoutSubmitting)
                    .show();
            // Returning here keeps the screen open, and the bottom sheet's button or cancel
            // decides what happens next.
            return;
        }

        super.onBackPressed();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.anxiety_episode));

        showEntryFragment();
    }
}
