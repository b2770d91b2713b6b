/*
 * Lets the user reorder a set of activities and hands the new order back to the host. The
 * activities must be supplied under ACTIVITIES_ARG, otherwise onCreate throws. onViewCreated
 * connects the list, the ReorderActivitiesAdapter and a ReorderHelper. Pressing done reads the
 * adapter's list, passes it to updateSelectedActivities and then pops the fragment.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewButtonBinding;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ReorderActivitiesFragment extends Fragment {
    /**
     * Argument key for the ArrayList of Parcelable activities to reorder; the fragment refuses to
     * start without it.
     */
    public static final String ACTIVITIES_ARG = "selected_activities_arg";

    protected FragmentToolbarRecyclerViewButtonBinding binding;
    private ActivityEventsListener mListener;

    private ReorderHelper mReorderHelper;
    private ArrayList<Activity> mActivities = new ArrayList<>();
    private ReorderActivitiesAdapter mAdapter;

    public ReorderActivitiesFragment() {
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityEventsListener) {
            mListener = (ActivityEventsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks for missing arguments first, then for a missing key, so getParcelableArrayList is
        // only called when the key is present.
        if (getArguments() == null || !getArguments().containsKey(ACTIVITIES_ARG)) {
            throw new IllegalStateException("ReorderActivitiesFragment requires ACTIVITIES_ARG");
        }

        mActivities = getArguments().getParcelableArrayList(ACTIVITIES_ARG);
        mReorderHelper = new ReorderHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentToolbarRecyclerViewButtonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.reorder);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this same list and swaps its entries directly during drags.
        mAdapter = new ReorderActivitiesAdapter(getContext(), mReorderHelper, mActivities);
        // The adapter is set on the helper before the helper is attached and before the
        // RecyclerView gets the adapter, so drag callbacks have somewhere to go as soon as rows
        // appear.
        mReorderHelper.setAdapter(mAdapter);
        mReorderHelper.setLongPressDragEnabled(false);
        mReorderHelper.attachRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(mAdapter);

        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void onDoneClicked(View editButton) {
        // The list read here is the one the drags reordered, so it holds the order the user
        // finished with.
        ArrayList<Activity> activities = mAdapter.getActivities();
        mListener.updateSelectedActivities(activities);
        // The reordered list is delivered to the listener before the fragment is popped.
        mListener.popFragment();
    }
}
