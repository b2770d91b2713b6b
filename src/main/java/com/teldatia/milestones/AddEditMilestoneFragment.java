/*
 * Base form for adding or editing one milestone, with a name, a description and a date chosen in a
 * picker bounded by subclass values. The host activity must implement MilestonesEventListener.
 * onCreate picks edit or add mode from the arguments bundle and gets the activity-scoped
 * MilestonesViewModel. onViewCreated fills the fields from the edited milestone and wires the date
 * and Done buttons. The picked date is kept in mDate, subclasses read it through dateString in
 * setDate, and Done hands the save to the subclass's updateMilestone.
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
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.databinding.FragmentAddEditCompletedMilestoneBinding;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class AddEditMilestoneFragment<M extends Milestone> extends Fragment {
    @NonNull
    public static final String EDIT_MILESTONE_ARG = "edit_milestone_arg";
    @NonNull
    public static final String INDEX_ARG = "index_arg";

    /**
     * Non-null means edit mode, which isEdit checks; null means a new milestone is being added.
     */
    protected @Nullable M mForEdit;
    /**
     * Set only in edit mode, and -1 when the bundle has no INDEX_ARG.
     */
    protected int mEditIndex;

    protected FragmentAddEditCompletedMilestoneBinding binding;
    protected MilestonesViewModel mViewModel;
    protected MilestonesEventListener mListener;
    private DateTimePickerUtil mDateTimePickerUtil;

    /**
     * Null until a date is picked, unless edit mode starts it from getEditDate.
     */
    private Date mDate;

	private void onDatePicked(Date date) {
		onDateTimeSelected();
    }

	private void onDateTimeSelected() {
        // The date is read back from the picker helper and not taken from the listener's argument.
        mDate = mDateTimePickerUtil.getPickedDate(); 
        binding.dateButton.setText(DateHelper.prettyDayOrFormat(getContext(), mDate, "MMM dd, yyyy"));
    }

	protected String dateString() {
        // A null date gives a null string, so setDate can write null into the milestone.
        return mDate == null ? null : DateHelper.dateString(mDate);
    }

	protected abstract Date getEditDate();
    protected abstract Date getMinDate();
    protected abstract Date getMaxDate();
    protected abstract String getTitle();
    protected abstract String getUnsetDateText();

	protected abstract void setDate(M toSet);
    protected abstract void updateMilestone();

	protected abstract M createNewMilestone();

	protected boolean isEdit() {
        return mForEdit != null;
    }

	@Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A context that is not a MilestonesEventListener fails at attach time with a message
        // naming that context.
        try {
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
        }
    }

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity, this returns before reading the arguments or getting the view
        // model.
        if (getActivity() == null) {
            return;
        }

		// Edit mode requires the key; if the stored parcelable is null, mForEdit stays null and
		// the form behaves as an add.
		if (getArguments() != null && getArguments().containsKey(EDIT_MILESTONE_ARG)) {
            mForEdit = getArguments().getParcelable(EDIT_MILESTONE_ARG);
			mEditIndex = getArguments().getInt(INDEX_ARG, -1);
        } else {
            mForEdit = null;
        }

		// Scoping to the activity lets fragments in the same activity share one
		// MilestonesViewModel instance.
		mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MilestonesViewModel.class);
    }

	@Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddEditCompletedMilestoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

	@Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(getTitle());
        // The unset text is the default and is replaced below when an edit date exists.
        binding.dateButton.setText(getUnsetDateText());

		if (isEdit()) {
            binding.name.setText(mForEdit.name);
            binding.description.setText(mForEdit.description);
            if (getEditDate() != null) {
                binding.dateButton.setText(Milestone.getShortDateStr(getContext(), getEditDate()));
            }
            // Copied even when null, so saving without picking keeps the existing date.
            mDate = getEditDate();
        }

        // The picker starts at the existing date, or at the current time when adding or when there
        // is no date.
        mDateTimePickerUtil = new DateTimePickerUtil(getContext())
                .setInitialDate((isEdit() && getEditDate() != null) ? getEditDate() : new Date())
                .setMaxDate(getMaxDate())
                .setMinDate(getMinDate())
				.setOnDateTimeSetListener(date -> onDatePicked(date));

		binding.dateButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getContext() != null) {
                    KeyboardUtil.hideKeyboard(getContext(), view);
                }
                mDateTimePickerUtil.pickDate();
            }
        });

		// Done runs no checks here; any validation and the save happen in updateMilestone.
		binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getContext() != null) {
                    KeyboardUtil.hideKeyboard(getContext(), view);
                }
                updateMilestone();
            }
        });
    }
}
