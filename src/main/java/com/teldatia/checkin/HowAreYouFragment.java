/*
 * First check-in screen: the user picks a time in the when section and taps moods in a four-column
 * grid of the enabled moods from MoodHelper. On continue, the selected moods go in their shown
 * order, with the picked date and a past flag, to the CheckInEventsListener, which then switches
 * to activity selection. The edit moods and feelings buttons lead to the edit moods screen and to
 * the feelings log screen.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.databinding.FragmentHowAreYouBinding;
import com.teldatia.navbar.LogMenuItemType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * First check-in screen: when, and which of the enabled moods. At least one mood is needed to go
 * on to the activities.
 */
public class HowAreYouFragment extends Fragment {
    /**
     * Argument key for an optional entry time in epoch milliseconds, read in onCreate.
     */
    private static final String ENTRY_DATE_TIME_ARG = "entry_date_time";
    private static final int MOOD_SPAN_COUNT = 4;

    private FragmentHowAreYouBinding binding;
    /**
     * Null if the host does not implement CheckInEventsListener; continue then still checks the
     * selection but goes nowhere.
     */
    private CheckInEventsListener mListener;
    private SelectMoodAdapter mAdapter;
    private ArrayList<Mood> mMoods;
    private Date mEntryDate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CheckInEventsListener) {
            mListener = (CheckInEventsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument mEntryDate stays null, and the when section keeps its own starting
        // date.
        if (getArguments() != null && getArguments().containsKey(ENTRY_DATE_TIME_ARG)) {
            mEntryDate = new Date(getArguments().getLong(ENTRY_DATE_TIME_ARG));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentHowAreYouBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MoodLinks flavor uses the string resource; other flavors show the fixed text "Mood".
        binding.toolbarLayout.toolbar.setTitle(FlavorHelper.isMoodLinks() ? getString(R.string.check_in) : "Mood");
        if (mEntryDate != null) {
            binding.whenSection.setPickedDate(mEntryDate);
        }

        // Rebuilt whenever the view is, so moods edited on the edit screen show on return.
        mMoods = new MoodHelper(getContext()).getEnabledMoods();
        mAdapter = new SelectMoodAdapter(getContext(), mMoods);
        binding.moodRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), MOOD_SPAN_COUNT));
        binding.moodRecyclerView.setAdapter(mAdapter);

        binding.editMoodsButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.switchToEditMoods();
            }
        });
        binding.feelingsInDetailButton.setOnClickListener(v ->
                startActivity(LogMenuItemType.FEELINGS.getIntent(getContext())));
        binding.continueButton.setOnClickListener(v -> onContinueClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes onResume on to the when section.
        binding.whenSection.onResume();
    }

    /**
     * The moods are handed over in the order they are shown, whatever order they were tapped in.
     */
    private void onContinueClicked() {
        Set<String> selectedKeys = mAdapter.getSelectedMoodKeys();
        ArrayList<Mood> selectedMoods = new ArrayList<>();
        for (Mood mood : mMoods) {
            // Keys with no mood in mMoods are dropped; e.g. with A, B, C shown and C then A
            // tapped, the list handed over is [A, C].
            if (selectedKeys.contains(mood.key)) {
                selectedMoods.add(mood);
            }
        }
        if (selectedMoods.isEmpty()) {
            // With no mood selected, a toast is shown and the screen stays where it is.
            Toast.makeText(getContext(), "Please select at least one mood", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            // isInPast is true whenever the when section is not set to now.
            mListener.updateSelectedMoods(binding.whenSection.getPickedDate(), selectedMoods, !binding.whenSection.isNow());
            mListener.switchToSelectActivities();
        }
    }
}
