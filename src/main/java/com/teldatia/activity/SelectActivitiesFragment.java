/*
 * Shows a five-column grid of activities that the user can toggle, starting from any list passed
 * in the fragment arguments, and reports the final choice to the hosting context. onAttach takes
 * the host as the ActivityEventsListener if it implements that interface. onCreate reads the
 * preselected list and onCreateView inflates the binding. onViewCreated builds the
 * SelectActivityAdapter, seeds it with the preselection and wires the two buttons. Both button
 * handlers do nothing when the host is not a listener.
 */
package com.teldatia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSelectActivitiesBinding;
import com.teldatia.thought.ThoughtActivityHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * A fragment for selecting multiple activities
 */
public class SelectActivitiesFragment extends Fragment {

    /**
     * Bundle key under which callers put a parcelable ArrayList of Activity to preselect.
     */
    public static final String SELECTED_ACTIVITIES_ARG = "selected_activities_arg";
    private static final int ACTIVITY_SPAN_COUNT = 5;

    private ActivityEventsListener mListener;

    private FragmentSelectActivitiesBinding binding;
    private SelectActivityAdapter mAdapter;
    /**
     * Starts empty so that nothing is preselected when no argument is given; the adapter copies
     * this list's elements into its own list, so it never holds this list itself.
     */
    private ArrayList<Activity> mPreSelectedActivities = new ArrayList<>();

    public SelectActivitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and then both
        // buttons have no effect.
        if (context instanceof ActivityEventsListener) {
            mListener = (ActivityEventsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check keeps the empty default when a bundle exists but holds no selection.
        if (getArguments() != null && getArguments().containsKey(SELECTED_ACTIVITIES_ARG)) {
            mPreSelectedActivities = getArguments().getParcelableArrayList(SELECTED_ACTIVITIES_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectActivitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.affected_by);
        binding.activityRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), ACTIVITY_SPAN_COUNT));
        mAdapter = new SelectActivityAdapter(getContext(), new ThoughtActivityHelper(getContext()));
        // Runs after the adapter is built and before it is attached; because the adapter copies
        // the elements, later toggles do not change mPreSelectedActivities.
        mAdapter.setSelectedActivities(mPreSelectedActivities);
        binding.activityRecyclerView.setAdapter(mAdapter);

        binding.editActivitiesButton.setOnClickListener(this::onEditActivitiesClicked);
        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void onEditActivitiesClicked(View view) {
        if (mListener != null) {
            mListener.switchToEditActivities();
        }
    }

    private void onDoneClicked(View view) {
        if (mListener != null) {
            // Passes the adapter's live selection list rather than a copy, and only then asks the
            // host to pop this fragment, so the host receives the selection before the fragment is
            // removed.
            mListener.updateSelectedActivities(mAdapter.getSelectedActivities());
            mListener.popFragment();
        }
    }
}
