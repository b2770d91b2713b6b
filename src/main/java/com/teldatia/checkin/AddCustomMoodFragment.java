/*
 * Lets the user name a new mood and pick its icon from a three-column grid, then saves it through
 * MoodHelper and asks the host to go back one screen. onAttach keeps the host as the
 * CheckInEventsListener, and onViewCreated builds the helper and icon adapter that the add
 * button's handler reads later. A tap on add always hides the keyboard, then checks the name
 * before the icon and shows at most one toast per tap.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAddCustomMoodBinding;

public class AddCustomMoodFragment extends Fragment {
    private FragmentAddCustomMoodBinding binding;
    private CheckInEventsListener mListener;
    private MoodHelper mMoodhelper;
    private MoodIconAdapter mAdapter;
    /**
     * Number of columns in the icon grid.
     */
    private static final Integer ICON_SPAN_COUNT = 3;

    /**
     * Builds a custom Mood from the typed name and the adapter's chosen icon name; the add handler
     * calls this only after isValid passes, so both values are present.
     */
    private void addMood() {
        mMoodhelper.addCustomMood(Mood.createCustomMood(binding.editName.getText().toString(),
                mAdapter.getSelectedIconImageName()));
    }

    /**
     * The name check comes first: an empty name with no icon chosen shows only the name toast. A
     * null icon name from the adapter means no icon has been picked yet.
     */
    private boolean isValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(binding.editName.getText())) {
            Toast.makeText(getContext(), R.string.mood_name_is_required, Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (mAdapter.getSelectedIconImageName() == null) {
            Toast.makeText(getContext(), R.string.mood_icon_is_required, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the name field, the view that holds the keyboard; flag 0 hides it
        // unconditionally.
        imm.hideSoftInputFromWindow(binding.editName.getApplicationWindowToken(), 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements CheckInEventsListener.
        if (context instanceof CheckInEventsListener) {
            mListener = (CheckInEventsListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCustomMoodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.add_custom_mood);
        mMoodhelper = new MoodHelper(getContext());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), ICON_SPAN_COUNT));
        mAdapter = new MoodIconAdapter(getContext(), mMoodhelper.getMoodIcons());
        binding.recyclerView.setAdapter(mAdapter);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (isValid()) {
                    addMood();
                    // Once the mood is saved, the host pops its back stack and returns to the
                    // previous screen.
                    mListener.popFragment();
                }
            }
        });
        binding.editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for Done consumes the action after hiding the keyboard; any other
                // action returns false and gets the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }
}
