/*
 * Lets the user switch moods on and off and reorder them. A ReorderHelper created in onCreate
 * supplies the options menu and drag support, and it is wired to the EditMoodsAdapter once the
 * view exists. Both the add and the done buttons first end reorder mode and save the enabled mood
 * keys through MoodHelper. They then ask the hosting CheckInEventsListener to open the custom mood
 * screen or to pop this fragment.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentEditMoodsOrActivitiesBinding;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.reorder.ReorderHelper;

/**
 * Switches moods on and off, reorders the enabled ones and opens the add custom mood screen. The
 * choice is saved by the done button; the order when reorder mode ends.
 */
public class EditMoodsFragment extends Fragment {
    private FragmentEditMoodsOrActivitiesBinding binding;
    /**
     * Null when the host does not implement CheckInEventsListener; the buttons then still save but
     * do not navigate.
     */
    private CheckInEventsListener mListener;
    private ReorderHelper mReorderHelper;
    private EditMoodsAdapter mAdapter;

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
        // Created here, before onCreateOptionsMenu and onViewCreated, which both use it.
        mReorderHelper = new ReorderHelper();
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu resource has to be set before inflateMenuItems reads it.
        mReorderHelper.setMenuResId(R.menu.reorder_menu_text);
        mReorderHelper.inflateMenuItems(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // All item handling, including the returned result, is left to the helper.
        return mReorderHelper.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEditMoodsOrActivitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the host's toolbar first, so the title set next lands on a prepared toolbar.
        ContextUtil.findRRNoDrawActivity(getContext()).setupToolbar();
        binding.toolbarLayout.toolbar.setTitle(R.string.edit_moods);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new EditMoodsAdapter(getContext(), mReorderHelper);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(getResources().getDrawable(R.drawable.grey_line)));
        // The adapter is given to the helper before the RecyclerView is attached; with long-press
        // drag off, rows move only through the drag handle that each holder wires up.
        mReorderHelper.setAdapter(mAdapter);
        mReorderHelper.setLongPressDragEnabled(false);
        mReorderHelper.attachRecyclerView(binding.recyclerView);

        binding.addButton.setText(R.string.add_custom_mood);
        binding.addButton.setOnClickListener(v -> {
            saveEnabledMoods();
            if (mListener != null) {
                mListener.switchToAddCustomMoods();
            }
        });
        binding.doneButton.setOnClickListener(v -> {
            saveEnabledMoods();
            if (mListener != null) {
                mListener.popFragment();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves reorder mode whenever the screen pauses, so the list is not still in reorder mode
        // when the user returns.
        mAdapter.setReorderMode(false);
    }

    private void saveEnabledMoods() {
        // Reorder mode is ended before the keys are read, so the saved set comes from the adapter
        // in normal mode.
        mAdapter.setReorderMode(false);
        new MoodHelper(getContext()).savedEnabledMoodsKeys(mAdapter.getEnabledMoodKeys());
    }
}
