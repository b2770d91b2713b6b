/*
 * Shows the user a congratulation screen for one completed milestone, with its name, description,
 * confetti and an animated parade GIF. From it the user can step to the next completed milestone,
 * open this one's notes, or close back to the list. onCreate reads the milestone and two
 * visibility flags from the arguments. onViewCreated then observes the shared view model's
 * milestones to pick the next one, wrapping from the last to the first. Navigation requests go to
 * the host through MilestonesEventListener.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.teldatia.R;
import com.teldatia.databinding.FragmentCompletedMilestoneBinding;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.emitters.StreamEmitter;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.jetbrains.annotations.NotNull;

/**
 * Congratulation screen for a completed milestone.
 *
 */
public class CompletedMilestoneFragment extends Fragment {
    private MilestonesEventListener mListener;
    /**
     * Set only when the arguments contain COMPLETED_MILESTONE_ARG; onViewCreated reads its fields
     * without a null check.
     */
    private CompletedMilestone mMilestone;
    private MilestonesViewModel mViewModel;
    /**
     * Stays null unless findNextMilestone sees two or more completed milestones.
     */
    private CompletedMilestone mNextMilestone;
    private FragmentCompletedMilestoneBinding binding;

    /**
     * Both flags default to true, so a caller that leaves a key out gets that button shown.
     */
    private boolean mShowOops = true;
    private boolean mShowNext = true;

    public static final String COMPLETED_MILESTONE_ARG = "completed_milestone_arg";
    public static final String SHOW_OOPS_ARG = "show_oops_arg";
    public static final String SHOW_NEXT_ARG = "show_next_arg";

    private void onViewNextClick(View v) {
        // sanity check
        if (mNextMilestone == null) {
            return;
        }

        // Only the milestone key is passed, so the next screen keeps both buttons at their default
        // of shown.
        Bundle args = new Bundle();
        args.putParcelable(COMPLETED_MILESTONE_ARG, mNextMilestone);
        mListener.showCompletedMilestone(args);
    }

    private void onViewNotesClick(View v) {
        mListener.showCompletedMilestoneNotes(mMilestone);
    }

    /**
     * Finds milestones after the current one and sets "next".
     * @param milestonesResponse NOT NULL.
     */
    private void findNextMilestone(MilestonesResponse milestonesResponse) {
        // find next. If this is the last one, go back
        ArrayList<CompletedMilestone> milestones = milestonesResponse.completedMilestones;

        // hide "next" when 0 or only one milestone
        if (milestones == null || milestones.size() < 2) {
            // Also clears the flag, so both the button and the state agree that there is no next
            // milestone.
            mShowNext = false;
            binding.viewNextButton.setVisibility(View.GONE);
            return;
        }

        // find and set index
        Integer index = null;
        // There is no break, so the last matching index wins; entries with a null milestoneId
        // never match.
        for (int i = 0; i < milestones.size(); i++) {
            if (milestones.get(i).milestoneId != null && milestones.get(i).milestoneId.equals(mMilestone.milestoneId)) {
                index = i;
            }
        }

        // not found or last one: wrap around to the first
        boolean isOutOfBounds = index == null || index == milestones.size() - 1;
        // Example with three milestones: a current one at index 2, or one not found, gives index 0
        // as next; a current one at index 0 gives index 1.
        if (isOutOfBounds) {
            mNextMilestone = milestones.get(0);
        } else {
            mNextMilestone = milestones.get(index+1);
        }
    }

    private void setupNextMilestone() {
        // don't bother, not shown
        if (!mShowNext) {
            return;
        }

        LiveData<MilestonesResponse> responseLiveData = mViewModel.getMilestones();
        // Uses observe, so the next milestone is recomputed on each emission while the view lives.
        responseLiveData.observe(getViewLifecycleOwner(), this::findNextMilestone);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        try {
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MilestonesEventListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        Bundle args = getArguments();
        // With missing arguments, mMilestone and mViewModel both stay null.
        if (args == null || !args.containsKey(COMPLETED_MILESTONE_ARG)) {
            return;
        }

        mMilestone = args.getParcelable(COMPLETED_MILESTONE_ARG);
        // Each key is checked first, so an absent key keeps the default of true.
        if (args.containsKey(SHOW_OOPS_ARG)) {
            mShowOops = args.getBoolean(SHOW_OOPS_ARG);
        }
        if (args.containsKey(SHOW_NEXT_ARG)) {
            mShowNext = args.getBoolean(SHOW_NEXT_ARG);
        }

        ViewModelProvider.Factory factory = new AllFlavorsViewModelFactory(getActivity());
        mViewModel = ViewModelProviders.of(getActivity(), factory)
                .get(MilestonesViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCompletedMilestoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer only fires once the view lifecycle is started, after the button visibility
        // below is set from mShowNext, so findNextMilestone can still hide the button afterwards.
        setupNextMilestone();

        binding.milestoneName.setText(mMilestone.name);
        binding.milestoneDescription.setText(mMilestone.description);
        binding.viewNextButton.setVisibility(mShowNext ? View.VISIBLE : View.GONE);
        binding.viewNextButton.setOnClickListener(this::onViewNextClick);
        binding.oopsButton.setVisibility(mShowOops ? View.VISIBLE : View.GONE);
        binding.viewNotesButton.setOnClickListener(this::onViewNotesClick);
        binding.closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mListener.showMilestonesList();
            }
        });

        // Particles spawn along a band just above the screen, from 50 px left of it to 50 px past
        // its width. They fly in all directions, live 2 seconds and fade out, at 200 per second
        // with no end time.
        binding.confetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE, Color.CYAN)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 3f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(new Shape.Rectangle(.2f))
                .addSizes(new Size(25, 5))
                .setPosition(-50f, getResources().getDisplayMetrics().widthPixels + 50f, -50f, -50f)
                .streamFor(200, StreamEmitter.INDEFINITE);

        // Glide ties the GIF load to this fragment's lifecycle.
        Glide.with(this)
                .asGif()
                .load(R.drawable.parade)
                .into(binding.paradeGif);
    }
}
