/*
 * Shows the user's future milestones as a wizard step, where the user can add, edit, redate or
 * delete them. On Next it saves the completed list with a Setup milestone appended and then shows
 * that Setup milestone. Each change to the uncompleted list is built on a copy of the adapter's
 * list and sent through the activity-scoped MilestonesViewModel. The adapter only receives rows in
 * updateMilestones, which is driven by the view model's uncompleted LiveData. A failed save opens
 * a network failure dialog whose retry repeats the same save with the same list. All navigation
 * goes through the host activity, which must implement MilestonesEventListener.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentBulkEditMilestonesBinding;
import com.teldatia.databinding.ListItemEditMilestoneBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Wizard to set future milestones.
 *
 */
public class BulkUncompletedFragment extends Fragment {

    /**
     * Host activity, cast in onAttach; it receives every navigation request from this screen.
     */
    private MilestonesEventListener mListener;

    /**
     * Created in onViewCreated with an empty list and filled only by updateMilestones.
     */
    private UncompleteMilestonesAdapter mAdapter;

    /**
     * Activity-scoped, so every fragment in the same activity that asks for MilestonesViewModel
     * gets this same instance and its lists.
     */
    private MilestonesViewModel mViewModel;

    private FragmentBulkEditMilestonesBinding binding;

    /**
     * Row holder for uncompleted milestones; it overrides only how the date button is labelled.
     */
    private static class EditUncompletedMilestoneViewHolder
            extends EditMilestoneViewHolder<UncompletedMilestone> {
        public EditUncompletedMilestoneViewHolder(ListItemEditMilestoneBinding binding) {
            super(binding);
        }

        @Override
        void bindDateButton(Context context, UncompletedMilestone milestone) {
            // A milestone without a target date shows the approximate-date prompt instead of a
            // formatted date.
            String dateStr = milestone.targetLocalDate == null
                    ? context.getString(R.string.approx_target_date)
                    : Milestone.getShortDateStr(context, milestone.getTargetLocalDate());
            binding.dateButton.setText(dateStr);
        }
    }

    private static class UncompleteMilestonesAdapter extends EditMilestonesAdapter<UncompletedMilestone> {

        public UncompleteMilestonesAdapter(Context context, ArrayList<UncompletedMilestone> milestones, OnMilestoneActionListener<UncompletedMilestone> listener) {
            super(context, milestones, listener);
        }

        @Override
        protected EditMilestoneViewHolder<UncompletedMilestone> createViewHolder(ListItemEditMilestoneBinding binding) {
            return new EditUncompletedMilestoneViewHolder(binding);
        }
    }

    /**
     * Retry action for the failure dialog: it receives the list without Setup, so
     * addSetupMilestone appends one fresh Setup entry rather than a second one.
     */
    private void retryAddSetupMilestone(ArrayList<CompletedMilestone> milestones) {
        addSetupMilestone(milestones);
    }

    private void onCompletedMilestonesSaved(ArrayList<CompletedMilestone> milestones,
            MilestonesViewModel.RequestState state) {
        // On success it moves on to the Setup congratulation screen; on failure it offers the same
        // save again.
        if (state.isSuccess) {
            showCompletedMilestone();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(),
                    () -> retryAddSetupMilestone(milestones)).show();
        }
    }

    /**
     * Saves the given list with a "Setup" milestone appended, with today as its completion date,
     * as completed milestones. The Setup entry goes into a copy, so the caller's list is left as it
     * was.
     */
    private void addSetupMilestone(ArrayList<CompletedMilestone> milestones) {
        // add "Setup" milestone
        CompletedMilestone setup = new CompletedMilestone();
        setup.name = getString(R.string.milestones_setup);
        setup.description = getString(R.string.you_have_completed_a_milestone_of_setting_up);
        setup.completedLocalDate = DateHelper.dateString();
        // Setup is added to a copy, so the list kept for a retry never contains it.
        ArrayList<CompletedMilestone> withSetup = new ArrayList<>(milestones);
        withSetup.add(setup);

        // save completed
        LiveData<MilestonesViewModel.RequestState> setCompleted =
                mViewModel.bulkSetCompletedMilestones(withSetup);
        // Registered with observe rather than observeOnce, so onCompletedMilestonesSaved runs for
        // each value this LiveData emits while the view is alive.
        setCompleted.observe(getViewLifecycleOwner(), state -> {
            onCompletedMilestonesSaved(milestones, state);
        });
    }

    private void retryBulkSaveUncompleted(ArrayList<UncompletedMilestone> milestones) {
        bulkSaveUncompletedMilestones(milestones);
    }

    private void onUncompletedMilestonesSaved(ArrayList<UncompletedMilestone> milestones,
            MilestonesViewModel.RequestState state) {
        // A successful save needs no action here.
        if (!state.isSuccess) {
            // let the user retry
            GenericNetworkFailureDialog.createDialog(getContext(),
                    () -> retryBulkSaveUncompleted(milestones)).show();
        }
    }

    /**
     * The whole new list is sent, not a single change: setDate, delete and their retries each
     * build the full list and pass it here.
     */
    private void bulkSaveUncompletedMilestones(ArrayList<UncompletedMilestone> milestones) {
        LiveData<MilestonesViewModel.RequestState> bulkSave =
                mViewModel.bulkSetUncompletedMilestones(milestones);
        LiveDataUtils.observeOnce(getViewLifecycleOwner(), bulkSave, state -> {
            onUncompletedMilestonesSaved(milestones, state);
        });
    }

    /**
     * Expects a non-null response with a non-null wizardCopy.
     */
    private void showBulkCompletedInfo(MilestonesResponse milestonesResponse) {
        binding.text.setText(milestonesResponse.wizardCopy.bulkCompletedInfo);
    }

    private void updateMilestones(ArrayList<UncompletedMilestone> milestones) {
        mAdapter.setMilestones(milestones);
    }

    /**
     * Looks for the completed entry named with the localized Setup string and hands it to the host
     * with both the oops button and the next button hidden. If nothing matches, a null milestone
     * is put in the arguments.
     */
    private void showSetupCompletedMilestone(ArrayList<CompletedMilestone> completedMilestones) {
        // find completed Setup milestone
        CompletedMilestone setup = null;
        for (CompletedMilestone completedMilestone : completedMilestones) {
            // Matching is by name only, and the loop stops at the first hit, so an earlier
            // milestone with the same name as Setup would be chosen instead.
            if (getString(R.string.milestones_setup).equals(completedMilestone.name)) {
                setup = completedMilestone;
                break;
            }
        }
        Bundle args = new Bundle();
        args.putParcelable(CompletedMilestoneFragment.COMPLETED_MILESTONE_ARG, setup);
        args.putBoolean(CompletedMilestoneFragment.SHOW_OOPS_ARG, false);
        args.putBoolean(CompletedMilestoneFragment.SHOW_NEXT_ARG, false);
        mListener.showCompletedMilestone(args);
    }

    /**
     * Reads the completed list after the save to find the Setup entry just stored.
     */
    private void showCompletedMilestone() {
        LiveDataUtils.observeOnce(getViewLifecycleOwner(), mViewModel.getCompletedMilestones(),
                this::showSetupCompletedMilestone);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails here rather than later, at the first
        // navigation call.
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

        // Without an activity mViewModel stays null, and onViewCreated dereferences it.
        if (getActivity() == null) {
            return;
        }

        ViewModelProvider.Factory factory = new AllFlavorsViewModelFactory(getActivity());
        mViewModel = ViewModelProviders.of(getActivity(), factory).get(MilestonesViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentBulkEditMilestonesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title is the "looking back" string.
        binding.toolbarLayout.toolbar.setTitle(R.string.looking_back);

        // The wizard copy text is refreshed on each emission of the milestones response.
        mViewModel.getMilestones().observe(getViewLifecycleOwner(), this::showBulkCompletedInfo);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; rows arrive through the uncompleted-milestones observer
        // registered below.
        mAdapter = new UncompleteMilestonesAdapter(getContext(), new ArrayList<>(),
                new OnMilestoneActionListener<UncompletedMilestone>() {

            @Override
            public void setDate(UncompletedMilestone milestone, int position) {
                // The picker opens on the current target date, or on today when none is set. The
                // minimum date of today rules out past dates.
                DateTimePickerUtil util = new DateTimePickerUtil(getContext());
                // default today is the initial date
                Date initialDate = milestone.getTargetLocalDate() == null
                        ? new Date() : milestone.getTargetLocalDate();
                util.setInitialDate(initialDate)
                        .setMinDate(new Date())
                        .setOnDateTimeSetListener(date -> {
                            updateTargetDate(position, date);
                        }).pickDate();
            }

            // The copy is a new list holding the same milestone objects, so setting
            // targetLocalDate also changes the object the adapter already shows, before the save
            // is sent.
            private void updateTargetDate(int position, Date date) {
                ArrayList<UncompletedMilestone> allMilestones =
                        new ArrayList<>(mAdapter.getMilestones());
                UncompletedMilestone milestone = allMilestones.get(position);
                milestone.targetLocalDate = DateHelper.dateString(date);
                bulkSaveUncompletedMilestones(allMilestones);
            }

            @Override
            public void edit(UncompletedMilestone milestone, int position) {
                // Passes the tapped milestone, where the author-your-own button passes null.
                mListener.showEditBulkUncompletedMilestone(milestone);
            }

            @Override
            public void delete(UncompletedMilestone milestone, int position) {
                ArrayList<UncompletedMilestone> allMilestones =
                        new ArrayList<>(mAdapter.getMilestones());
                // Removal by position happens on the copy only; the adapter's own list is not
                // changed here.
                allMilestones.remove(position);
                bulkSaveUncompletedMilestones(allMilestones);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        Drawable drawable = getResources().getDrawable(R.drawable.grey_line);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(drawable));
        // Every emission replaces the adapter's rows with the view model's current uncompleted
        // list.
        mViewModel.getUncompletedMilestones().observe(getViewLifecycleOwner(), this::updateMilestones);

        binding.topButton.setText(R.string.add_from_library);
        binding.topButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mListener.showLibraryCategories(true);
            }
        });
        binding.middleButton.setText(R.string.author_your_own);
        binding.middleButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Calls the same host method as edit, but with null instead of a milestone.
                mListener.showEditBulkUncompletedMilestone(null);
            }
        });

        // Next reads the milestones once, saves the completed list with Setup appended, and then
        // shows Setup.
        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            /**
             * Adds a "Setup" milestone in the completed milestones with today as completed date.
             */
            private void addSetupFromResponse(MilestonesResponse milestonesResponse) {
                // A null response or null list falls back to an empty list, so only Setup is
                // saved. Otherwise the response's own list is saved with Setup after it.
                ArrayList<CompletedMilestone> completed =
                        milestonesResponse != null && milestonesResponse.completedMilestones != null
                        ? milestonesResponse.completedMilestones
                        : new ArrayList<>();
                // The list from the response goes in unchanged; addSetupMilestone copies it before
                // appending Setup.
                addSetupMilestone(completed);
            }

            @Override
            public void onSingleClick(View v) {
                // Reads the current milestones response through observeOnce when Next is tapped,
                // instead of keeping one cached here.
                LiveDataUtils.observeOnce(getViewLifecycleOwner(), mViewModel.getMilestones(), milestonesResponse -> {
                    addSetupFromResponse(milestonesResponse);
                });
            }
        });
    }
}
