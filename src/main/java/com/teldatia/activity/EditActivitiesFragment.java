/*
 * Lists the activities of one ActivityHelper so they can be edited, deleted, added or reordered.
 * onCreate gets the helper from the arguments and creates a ReorderHelper whose menu toggles
 * reorder mode. onViewCreated wires the EditActivitiesAdapter, the ReorderHelper and the
 * RecyclerView together. Navigation to the add/edit screen or back out goes through
 * ActivityEventsListener and is skipped when the host does not implement it. onPause leaves
 * reorder mode, and that call saves the current order through the adapter.
 */
package com.teldatia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class EditActivitiesFragment extends Fragment {
    private FragmentEditMoodsOrActivitiesBinding binding;
    /**
     * Null when the host does not implement the interface; each navigation method checks for this
     * before using it.
     */
    private ActivityEventsListener mListener;

    private ActivityHelper mActivityHelper;
    private ReorderHelper mReorderHelper;
    private EditActivitiesAdapter mAdapter;

    public EditActivitiesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityEventsListener) {
            mListener = (ActivityEventsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same factory and arguments as the add/edit screen, so both fragments work with
        // the same kind of helper.
        mActivityHelper = ActivityHelperFactory.create(getContext(), getArguments());
        if (getActivityHelper() == null) {
            throw new IllegalStateException("ActivityHelper type required");
        }

        mReorderHelper = new ReorderHelper();
        // Opts this fragment into the options menu so onCreateOptionsMenu runs and the
        // ReorderHelper can add its menu items.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mReorderHelper.setMenuResId(R.menu.reorder_menu_text);
        mReorderHelper.inflateMenuItems(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEditMoodsOrActivitiesBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is left entirely to the ReorderHelper, which returns whether it consumed
        // the item.
        return mReorderHelper.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving reorder mode makes the adapter save the activity order, so a drag done just
        // before leaving the screen is not lost. This relies on onViewCreated having already
        // created mAdapter.
        mAdapter.setReorderMode(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContextUtil.findRRNoDrawActivity(getContext()).setupToolbar();
        binding.toolbarLayout.toolbar.setTitle(R.string.edit_moods);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new EditActivitiesAdapter(getContext(), mReorderHelper, getActivityHelper(), new EditActivitiesAdapter.ActivityEditListener() {
            @Override
            public void editActivity(Activity activity) {
                switchToEditActivity(activity);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        Drawable lineDrawable = getResources().getDrawable(R.drawable.grey_line);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(lineDrawable));

        // The helper gets the adapter before it is attached to the RecyclerView, so drag moves can
        // be sent to the adapter's onItemMove from the start.
        mReorderHelper.setAdapter(mAdapter);
        // With long-press dragging off, the ReorderHelper is the only thing that can start a drag.
        mReorderHelper.setLongPressDragEnabled(false);
        mReorderHelper.attachRecyclerView(binding.recyclerView);

        binding.addButton.setText(R.string.add_activity);
        binding.addButton.setOnClickListener(this::switchToAddActivity);
        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void switchToEditActivity(Activity activityToEdit) {
        if (mListener != null) {
            mListener.switchToAddOrEditActivity(activityToEdit);
        }
    }

    private void switchToAddActivity(View addButton) {
        if (mListener != null) {
            // Passing null opens the add/edit screen in add mode, since that screen treats a
            // missing activity as a new one.
            mListener.switchToAddOrEditActivity(null);
        }
    }

    private void onDoneClicked(View doneButton) {
        if (mListener != null) {
            mListener.popFragment();
        }
    }

    public ActivityHelper getActivityHelper() {
        return mActivityHelper;
    }
}
