/*
 * Lists the milestones passed in the arguments and, on a tap, adds the chosen one to the
 * uncompleted milestones through the activity-scoped MilestonesViewModel. With the bulk flag set,
 * it reads the current uncompleted list, appends a converted copy of the milestone and sends the
 * whole list to bulkSetUncompletedMilestones. Without the flag, it opens a date picker, stores the
 * picked date as the target and sends that one milestone to addNewUncompletedMilestone. Both paths
 * observe the returned request state with LiveDataUtils.observeOnce. On success they call
 * popFragment twice. On failure they show a network failure dialog whose retry resends the same
 * data.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewBinding;
import com.teldatia.databinding.ListItemTitleDetailBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.LiveDataUtils;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

    public class LibraryCategoryFragment extends Fragment {
        /**
         * Optional argument; when present its boolean chooses the bulk path in addMilestone.
         */
        public static final String USE_BULK = "use_bulk";
        /**
         * Required argument holding a parcelable list of Milestone; without it onCreate returns
         * before reading the flag or getting the view model.
         */
        public static final String ENTRIES_ARG = "entries_arg";

        private MilestonesEventListener mListener;
        private MilestonesViewModel mViewModel;
        private FragmentToolbarRecyclerViewBinding binding;
        /**
         * Taken from the arguments and handed straight to the adapter; null shows an empty list.
         */
        private ArrayList<Milestone> mEntries;
        private boolean mUseBulk;

        public LibraryCategoryFragment() {
        }

        /**
         * A null list counts as empty. For example, two existing milestones give a three-element
         * list, and that whole list is sent.
         */
        private void appendAndUpdateMilestones(Milestone newMilestone, ArrayList<UncompletedMilestone> originalMilestones) {
            if (originalMilestones == null) {
                originalMilestones = new ArrayList<>();
            }
            // Copies before appending, so the list delivered by the view model's LiveData is never
            // changed in place.
            originalMilestones = new ArrayList<>(originalMilestones);
            originalMilestones.add(UncompletedMilestone.from(newMilestone));
            updateMilestones(originalMilestones);
        }

        private void addMilestone(Milestone milestone) {
            if (mUseBulk) {
                addMilestoneBulk(milestone);
            } else {
                getDateAndAdd(milestone);
            }
        }

        /**
         * Reads the current uncompleted milestones through LiveDataUtils.observeOnce, tied to the
         * view lifecycle, then appends and sends in the callback.
         */
        private void addMilestoneBulk(Milestone milestone) {
            LiveData<ArrayList<UncompletedMilestone>> existingMilestones = mViewModel.getUncompletedMilestones();
            LiveDataUtils.observeOnce(getViewLifecycleOwner(), existingMilestones, milestones -> appendAndUpdateMilestones(milestone, milestones));
        }

        private void addOneMilestone(UncompletedMilestone milestone) {
            LiveData<MilestonesViewModel.RequestState> requestStateLiveData = mViewModel.addNewUncompletedMilestone(milestone);
            // The same UncompletedMilestone object is passed on to the result handler, so a retry
            // keeps the target date already set.
            LiveDataUtils.observeOnce(getViewLifecycleOwner(), requestStateLiveData, requestState -> onAddMilestoneResult(milestone, requestState));
        }

        private void retryAddMilestone(UncompletedMilestone milestone) {
            addOneMilestone(milestone);
        }

        /**
         * Success calls popFragment twice on the host. Failure offers a retry that repeats the
         * single add with the same milestone.
         */
        private void onAddMilestoneResult(UncompletedMilestone milestone, MilestonesViewModel.RequestState requestState) {
            if (requestState.isSuccess) {
                mListener.popFragment();
                mListener.popFragment();
            } else {
                GenericNetworkFailureDialog.createDialog(getContext(), () -> retryAddMilestone(milestone)).show();
            }
        }

        private void addMilestoneOnDate(Milestone milestone, Date targetDate) {
            // Converts the library entry first, so the Milestone shown in the list is not given a
            // target date.
            UncompletedMilestone newMilestone = UncompletedMilestone.from(milestone);
            // Stores the picked date as a string made by DateHelper.dateString.
            newMilestone.targetLocalDate = DateHelper.dateString(targetDate);
            addOneMilestone(newMilestone);
        }

        private void getDateAndAdd(Milestone milestone) {
            // Passes the current time as the minimum date. The milestone is added only from the
            // picker's callback.
            new DateTimePickerUtil(getContext())
                    .setMinDate(new Date())
                    .setOnDateTimeSetListener(date -> addMilestoneOnDate(milestone, date))
                    .pickDate();
        }

        /**
         * Resends the exact list built earlier instead of re-reading the current uncompleted
         * milestones.
         */
        private void retryUpdateMilestones(ArrayList<UncompletedMilestone> milestones) {
            updateMilestones(milestones);
        }

        /**
         * Handles results the same way as onAddMilestoneResult, but a retry resends the whole
         * list.
         */
        private void onUpdateMilestonesResult(ArrayList<UncompletedMilestone> milestones, MilestonesViewModel.RequestState requestState) {
            if (requestState.isSuccess) {
                mListener.popFragment();
                mListener.popFragment();
            } else {
                GenericNetworkFailureDialog.createDialog(getContext(), () -> retryUpdateMilestones(milestones)).show();
            }
        }

        private void updateMilestones(ArrayList<UncompletedMilestone> milestones) {
            // Sends the complete list, including the existing entries plus the new one, in a
            // single request.
            LiveData<MilestonesViewModel.RequestState> requestStateLiveData = mViewModel.bulkSetUncompletedMilestones(milestones);
            LiveDataUtils.observeOnce(getViewLifecycleOwner(), requestStateLiveData, requestState -> onUpdateMilestonesResult(milestones, requestState));
        }

        @Override
        public void onAttach(@NotNull Context context) {
            super.onAttach(context);
            try {
                // Casting here makes a host without the interface fail at attach time instead of
                // on the first add.
                mListener = (MilestonesEventListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (getActivity() == null) {
                return;
            }

            // Returning here leaves mEntries and mViewModel null and mUseBulk false.
            if (getArguments() == null || !getArguments().containsKey(ENTRIES_ARG)) {
                return;
            }

            if (getArguments().containsKey(USE_BULK)) {
                mUseBulk = getArguments().getBoolean(USE_BULK, false);
            }

            mEntries = getArguments().getParcelableArrayList(ENTRIES_ARG);

            mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                    .get(MilestonesViewModel.class);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentToolbarRecyclerViewBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Uses the same title string resource as the category list screen.
            binding.toolbarLayout.toolbar.setTitle(R.string.library_categories_title);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.withGreyLine(getContext()));
            // The adapter is built once from the argument list, and taps go to addMilestone.
            binding.recyclerView.setAdapter(new MilestoneAdapter(getContext(), mEntries, milestone -> addMilestone(milestone)));
        }

        /**
         * Shows each milestone's name and description and reports taps through
         * OnMilestoneClickedListener.
         */
        private static class MilestoneAdapter extends RecyclerView.Adapter<TitleDetailViewHolder> {
            private Context mContext;
            private ArrayList<Milestone> mEntries;
            private OnMilestoneClickedListener mOnClickedListener;

            public MilestoneAdapter(Context context, ArrayList<Milestone> entries, OnMilestoneClickedListener onClickedListener) {
                this.mContext = context;
                this.mEntries = entries;
                this.mOnClickedListener = onClickedListener;
            }

            public Milestone getItem(int position) {
                return mEntries.get(position);
            }

            @Override
            public int getItemCount() {
                // A null list, possible when the entries argument is absent, shows as empty.
                return mEntries == null ? 0 : mEntries.size();
            }

            @Override
            public void onBindViewHolder(@NonNull TitleDetailViewHolder holder, int position) {
                holder.bind(getItem(position).name, getItem(position).description);
                // Rebound holders get a fresh listener for the row they now show.
                holder.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Uses the holder's current adapter position instead of the position
                        // captured at bind time.
                        mOnClickedListener.onClicked(getItem(holder.getAdapterPosition()));
                    }
                });
            }

            @NonNull
            @Override
            public TitleDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ListItemTitleDetailBinding viewBinding = ListItemTitleDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new TitleDetailViewHolder(viewBinding);
            }
        }

        /**
         * Keeps the row binding, so bind can set the title and details views directly.
         */
        private static class TitleDetailViewHolder extends ViewHolderWithClickListeners {
            ListItemTitleDetailBinding binding;

            public TitleDetailViewHolder(ListItemTitleDetailBinding listItemTitleDetailBinding) {
                super(listItemTitleDetailBinding.getRoot());
                binding = listItemTitleDetailBinding;
            }

            public void bind(String title, String description) {
                binding.title.setText(title);
                binding.details.setText(description);
            }
        }

        /**
         * Implemented by the lambda in onViewCreated; it receives the library Milestone, not yet
         * converted.
         */
        private interface OnMilestoneClickedListener {
            void onClicked(Milestone milestone);
        }
    }
