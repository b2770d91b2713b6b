/*
 * Lets the user pick activities from a four-column grid and optionally write a note, then submit a
 * check-in. Opening the note editor hides the done button and shows the keyboard several times.
 * Closing the editor restores the done button and sets the note button's label from whether any
 * text was entered. On done, at least one selected activity is required; the activities, then the
 * note, then addCheckIn are passed to the host listener. The header text depends on setIsInPast,
 * and the toolbar title depends on the build flavor.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.teldatia.activity.ActivityEventsListener;
import com.teldatia.activity.SelectActivityAdapter;
import com.teldatia.databinding.FragmentWhatHaveYouBeenUpToBinding;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.OnSingleClickListener;

public class WhatHaveYouBeenUpToFragment extends Fragment {

    private SelectActivityAdapter mAdapter;
    private CheckInEventsListener mListener;
    private FragmentWhatHaveYouBeenUpToBinding binding;
    /**
     * Only read in onViewCreated, so setIsInPast must be called before the view is created to
     * change the header.
     */
    private boolean mIsInPast;

    /**
     * No wait happens here. The delay comes from the Handler post in forceShowKeyboard.
     */
    private void showKeyboardAfterDelay() {
        showKeyboard();
    }

    private void showKeyboardAfterShortDelay() {
        showKeyboard();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored as a CheckInEventsListener and later assigned to an ActivityEventsListener
        // without a cast, so the first type must extend the second.
        if (context instanceof CheckInEventsListener) {
            mListener = (CheckInEventsListener) context;
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWhatHaveYouBeenUpToBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private static final int ACTIVITY_SPAN_COUNT = 4;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FlavorHelper.isMoodLinks()) {
            binding.toolbarLayout.toolbar.setTitle(R.string.check_in);
        } else {
            binding.toolbarLayout.toolbar.setTitle("Activity");
        }
        binding.activityRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), ACTIVITY_SPAN_COUNT));
        // The adapter's activity list comes from CheckInActivityHelper built on the same context.
        mAdapter = new SelectActivityAdapter(getContext(), new CheckInActivityHelper(getContext()));
        binding.activityRecyclerView.setAdapter(mAdapter);

        binding.addNoteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                editNote();
            }
        });
        if (mIsInPast) {
            // Without this, the header keeps the layout's default text.
            binding.headerLabel.setText(getString(R.string.what_were_you_up_to_));
        }
        binding.noteDone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                binding.noteContainer.setVisibility(View.GONE);
                // The text is trimmed first, so a whitespace-only note still labels the button
                // "add note".
                if (binding.noteText.getText().toString().trim().isEmpty()) {
                    binding.addNoteButton.setText(R.string.add_note);
                } else {
                    binding.addNoteButton.setText(R.string.edit_note);
                }
                // Brings back the done button that editNote hid.
                binding.doneButton.setVisibility(View.VISIBLE);
                // getContext is null once the fragment is detached, so the keyboard call is
                // skipped then.
                if (getContext() != null) {
                    KeyboardUtil.hideKeyboard(getContext(), binding.noteText);
                }
            }
        });

        binding.editActivitiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditActivities(view);
            }
        });

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDoneClicked(view);
            }
        });
    }

    private void onEditActivities(View view) {
        // Copied to a local and null-checked because the host may not implement the listener.
        ActivityEventsListener listener = mListener;
        if (listener != null) {
            listener.switchToEditActivities();
        }
    }

    private void editNote() {
        binding.noteContainer.setVisibility(View.VISIBLE);
        // Hiding done means the check-in cannot be submitted while the note editor is open.
        binding.doneButton.setVisibility(View.GONE);
        forceShowKeyboard();
    }

    // Shows the keyboard now and again after short delays
    private void forceShowKeyboard() {
        // The Handler is built on the calling thread's looper. The keyboard is requested at once,
        // then at 50 ms and at 100 ms. The 50 ms call runs first even though it is posted second.
        showKeyboard();
        new Handler().postDelayed(() -> showKeyboardAfterDelay(), 100);
        new Handler().postDelayed(() -> showKeyboardAfterShortDelay(), 50);
    }

    private void onDoneClicked(View view) {
        if (isValid()) {
            ActivityEventsListener listener = mListener;
            if (listener != null) {
                // The activities and note go to the listener before addCheckIn, so the check-in is
                // built with them. The note is sent untrimmed.
                listener.updateSelectedActivities(mAdapter.getSelectedActivities());
                listener.updateNote(binding.noteText.getText().toString());
                listener.addCheckIn();
            }
        }
    }

    private boolean isValid() {
        // With no activities selected and a context present, a toast is shown and the result is
        // false. With no context, the check is skipped and the result is true.
        if (mAdapter.getSelectedActivities().isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), R.string.please_select_at_least_one_activity, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    public void setIsInPast(boolean isInPast) {
        mIsInPast = isInPast;
    }

    private void showKeyboard() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        KeyboardUtil.showKeyboard(context, binding.noteText);
        // Focus is requested after the keyboard call so input goes to the note field.
        binding.noteText.requestFocus();
    }
}
