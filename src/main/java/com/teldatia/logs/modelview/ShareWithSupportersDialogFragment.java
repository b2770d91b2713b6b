/*
 * Shows a full-screen dialog that lists a log's name and date, followed by one checkbox row per
 * supporter, pre-checked for supporters the logs are already shared with. On save, it compares the
 * checked ids with the original set. It asks SupporterHelper to add the new ids first, and only
 * after that succeeds to remove the unchecked ones. When both steps finish, the log identifiers
 * and the final id set go to the host activity's listener and the dialog dismisses. Arguments are
 * read in onCreate, and onViewCreated builds the adapter from them, so that order is required.
 */
package com.teldatia.logs.modelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.DialogFragmentShareWithSupportersBinding;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.LinkedSupporter;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.reasonsToRecover.CheckBoxViewHolder;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.supporters.SupporterHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ShareWithSupportersDialogFragment extends DialogFragment {

    /**
     * Bundle keys read in onCreate; each one is optional, and a missing key leaves the matching
     * field at its default.
     */
    public static final String LOG_NAME_ARG = "log_name_arg";
    public static final String BASE_MODEL_IDENTIFIERS_ARG = "base_model_identifiers";
    public static final String SHARED_WITH_SUPPORTER_IDS = "shared_with_supporters_ids";
    public static final String ALL_SUPPORTERS = "all_supporters";
    public static final String PRETTY_DATE = "pretty_date";

    /**
     * Implemented by the host activity; it receives the outcome once all add and remove calls have
     * succeeded.
     */
    public interface SharedWithSupportersListener {
        void sharedWithSupporterIds(Set<BaseModelIdentifier> baseModelIdentifiers,
                                    Set<Integer> supporterIds);
    }

    private ArrayList<BaseModelIdentifier> mBaseModelIdentifiers;
    private String mLogName;
    private String mPrettyDate;
    private DialogFragmentShareWithSupportersBinding binding;
    /**
     * Ids already shared when the dialog opened; only onCreate assigns it, and it is the baseline
     * that the add and remove lists are computed against.
     */
    private Set<Integer> mOrigSharedWithSupporterIds;
    /**
     * Every supporter from the ALL_SUPPORTERS argument becomes a checkbox row, whether or not it
     * is already shared; this is an empty list when the argument is missing.
     */
    private ArrayList<LinkedSupporter> mAllSupporters;
    private ChooseSupportersAdapter mAdapter;
    private SharedWithSupportersListener mListener;
    private SupporterHelper mSupporterHelper;

    /**
     * Position 0 holds the log name, position 1 the date, and positions 2 and up hold supporters;
     * for example, 5 supporters give 7 items, and position 4 shows supporter index 2.
     */
    private static class ChooseSupportersAdapter extends RecyclerView
            .Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<LinkedSupporter> mUnsharedSupporters;
        /**
         * The adapter's own working set, a copy passed in from onViewCreated; the checkbox
         * listeners mutate it, so the original baseline never changes.
         */
        private Set<Integer> mCheckedSupporterIds;
        private String mLogName;
        private String mDateString;

        public ChooseSupportersAdapter(Context context,
                                       String logName,
                                       String dateString,
                                       ArrayList<LinkedSupporter> unsharedSupporters,
                                       Set<Integer> checkedSupporterIds) {
            mContext = context;
            mLogName = logName;
            mDateString = dateString;
            mUnsharedSupporters = unsharedSupporters;
            mCheckedSupporterIds = checkedSupporterIds;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 map to themselves as view types, and every later position maps to
            // 2.
            return position < 2 ? position : 2;
        }

        @Override
        public int getItemCount() {
            // The two extra items are the name and date header rows.
            return mUnsharedSupporters.size() + 2;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 0: {
                    TextViewHolder textViewHolder = (TextViewHolder) holder;
                    textViewHolder.bind(mLogName);
                    break;
                }
                case 1: {
                    TextViewHolder textViewHolder = (TextViewHolder) holder;
                    textViewHolder.bind(mDateString);
                    break;
                }
                case 2: {
                    // Subtracting 2 skips the two header rows.
                    final LinkedSupporter linkedSupporter = mUnsharedSupporters.get(position - 2);
                    CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                    // Checked state is read from the set on every bind, so a recycled row shows
                    // its new supporter's state; the listener writes toggles back into that same
                    // set.
                    checkBoxViewHolder.bind(
                            mCheckedSupporterIds.contains(linkedSupporter.supporterId),
                            linkedSupporter.name,
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton,
                                                             boolean b) {
                                    // Set add and remove ignore ids that are already present or
                                    // already absent, so repeated toggles cannot create
                                    // duplicates.
                                    if (b) {
                                        mCheckedSupporterIds.add(linkedSupporter.supporterId);
                                    } else {
                                        mCheckedSupporterIds.remove(linkedSupporter.supporterId);
                                    }
                                }
                            }
                    );
                    break;
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This stays null only for a view type other than 0 to 2, which getItemViewType never
            // returns.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0: {
                    View view = LayoutInflater.from(mContext).inflate(
                            R.layout.list_item_centered_green_text, parent, false);
                    holder = new TextViewHolder(view);
                    break;
                }
                case 1: {
                    View view = LayoutInflater.from(mContext).inflate(
                            R.layout.list_item_centered_black_text, parent, false);
                    holder = new TextViewHolder(view);
                    break;
                }
                case 2: {
                    View view = LayoutInflater.from(mContext).inflate(
                            R.layout.list_item_checkbox, parent, false);
                    holder = new CheckBoxViewHolder(view);
                    break;
                }
            }
            return holder;
        }

        /**
         * Returns the live set rather than a copy, so it reflects every toggle made so far.
         */
        public Set<Integer> selectedSupporterIds() {
            return mCheckedSupporterIds;
        }
    }

    private void onUpdateSupportersDone(Set<Integer> updatedSupporterIds) {
        // The listener gets a HashSet built from the identifier list, along with the full selected
        // set rather than the differences.
        mListener.sharedWithSupporterIds(
                new HashSet<>(mBaseModelIdentifiers),
                updatedSupporterIds
        );
        dismiss();
    }

    /**
     * The add step always runs before the removal step; a null or empty add list skips straight to
     * removal.
     */
    private void addSupportersThenRemove(final ArrayList<Integer> supporterIdsToAdd,
                                         final ArrayList<Integer> supporterIdsToRemove,
                                         final Set<Integer> updatedSupporterIdsSet) {
        if (supporterIdsToAdd == null || supporterIdsToAdd.isEmpty()) {
            removedSupportersAndFinish(supporterIdsToRemove, updatedSupporterIdsSet);
            return;
        }
        mSupporterHelper.addSupportersForLogs(
                mBaseModelIdentifiers,
                supporterIdsToAdd,
                new SupporterHelper.OnSupportersAdded() {
                    @Override
                    public void supportersAdded(ArrayList<BaseModelIdentifier> baseModelIdentifiers,
                                                ArrayList<Integer> supporterIds) {
                        removedSupportersAndFinish(supporterIdsToRemove, updatedSupporterIdsSet);
                    }

                    @Override
                    public void addSupportersFailed(SAHTTPDelegate.FailureType failureType) {
                        GenericNetworkFailureDialog.createDialog(
                                getContext(),
                                new FailureRetryHandler() {
                                    @Override
                                    public void retry() {
                                        // Retry re-runs the whole diff with the same selection set
                                        // against the unchanged baseline, so the adds are
                                        // attempted again before any removal.
                                        shareWithSupporters(updatedSupporterIdsSet);
                                    }
                                }
                        ).show();
                    }
                }
        );
    }

    /**
     * A null or empty removal list completes immediately without calling SupporterHelper.
     */
    private void removedSupportersAndFinish(final ArrayList<Integer> supporterIdsToRemove,
                                            final Set<Integer> updatedSupporterIdsSet) {
        if (supporterIdsToRemove == null || supporterIdsToRemove.isEmpty()) {
            onUpdateSupportersDone(updatedSupporterIdsSet);
            return;
        }
        mSupporterHelper.removeSupportersForLogs(
                mBaseModelIdentifiers,
                supporterIdsToRemove,
                new SupporterHelper.OnSupportersRemoved() {
                    @Override
                    public void supportersRemoved(ArrayList<BaseModelIdentifier> baseModelIdentifiers,
                                                  ArrayList<Integer> supporterIds) {
                        onUpdateSupportersDone(updatedSupporterIdsSet);
                    }

                    @Override
                    public void removeSupportersFailed(SAHTTPDelegate.FailureType failureType) {
                        GenericNetworkFailureDialog.createDialog(
                                getContext(),
                                new FailureRetryHandler() {
                                    @Override
                                    public void retry() {
                                        // Retry repeats only the removal, because by this point
                                        // the adds have already succeeded.
                                        removedSupportersAndFinish(supporterIdsToRemove,
                                                updatedSupporterIdsSet);
                                    }
                                }
                        ).show();
                    }
                }
        );
    }

    /**
     * For example, an original set of {1,2} and a selection of {2,3} give add [3] and remove [1],
     * and {2,3} is reported. If the selection equals the original, both lists are empty and the
     * dialog finishes without any SupporterHelper call.
     */
    private void shareWithSupporters(Set<Integer> selectedSupporterIds) {
        ArrayList<Integer> supportersToAdd = new ArrayList<>();
        ArrayList<Integer> supportersToRemove = new ArrayList<>();

        for (Integer supporterId : selectedSupporterIds) {
            if (!mOrigSharedWithSupporterIds.contains(supporterId)) {
                supportersToAdd.add(supporterId);
            }
        }

        for (Integer supporterId : mOrigSharedWithSupporterIds) {
            if (!selectedSupporterIds.contains(supporterId)) {
                supportersToRemove.add(supporterId);
            }
        }

        addSupportersThenRemove(supportersToAdd, supportersToRemove, selectedSupporterIds);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is assigned only when the host activity implements the interface.
        if (context instanceof SharedWithSupportersListener) {
            mListener = (SharedWithSupportersListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(BASE_MODEL_IDENTIFIERS_ARG)) {
                mBaseModelIdentifiers = getArguments().getParcelableArrayList(BASE_MODEL_IDENTIFIERS_ARG);
            }
            if (getArguments().containsKey(LOG_NAME_ARG)) {
                mLogName = getArguments().getString(LOG_NAME_ARG);
            }
            if (getArguments().containsKey(PRETTY_DATE)) {
                mPrettyDate = getArguments().getString(PRETTY_DATE);
            }
            if (getArguments().containsKey(ALL_SUPPORTERS)) {
                mAllSupporters = getArguments().getParcelableArrayList(ALL_SUPPORTERS);
            }
            if (getArguments().containsKey(SHARED_WITH_SUPPORTER_IDS)) {
                ArrayList<Integer> sharedSupporters = getArguments().getIntegerArrayList(SHARED_WITH_SUPPORTER_IDS);
                // A key that is present but holds a null list still gives an empty baseline.
                mOrigSharedWithSupporterIds = sharedSupporters == null ?
                        new HashSet<Integer>() :
                        new HashSet<>(sharedSupporters);
            } else {
                mOrigSharedWithSupporterIds = new HashSet<>();
            }
        }
        // Guarantees the adapter always gets a non-null list, even without arguments.
        if (mAllSupporters == null) {
            mAllSupporters = new ArrayList<>();
        }
        mSupporterHelper = new SupporterHelper(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The full-screen style has no window title; the layout's toolbar shows the title instead.
        Dialog dialog = new Dialog(getContext(), R.style.DialogFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentShareWithSupportersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.share_with_supporters);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives a copy of the baseline, so toggling rows never alters
        // mOrigSharedWithSupporterIds.
        mAdapter = new ChooseSupportersAdapter(
                getContext(),
                mLogName,
                mPrettyDate,
                mAllSupporters,
                new HashSet<>(mOrigSharedWithSupporterIds)
        );
        binding.recyclerView.setAdapter(mAdapter);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter's live checked set; any retry after a failed add reuses this
                // same set.
                shareWithSupporters(mAdapter.selectedSupporterIds());
            }
        });
    }

}
