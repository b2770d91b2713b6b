/*
 * Shows the milestones intro screen: a toolbar title, the get-started copy from the milestones
 * response, and a button that asks the host activity to open the questionnaire. It shares the
 * activity-scoped MilestonesViewModel and observes the same getMilestones LiveData that
 * MilestonesActivity uses to decide whether this screen is shown.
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

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarTextButtonBinding;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class MilestonesIntroFragment extends Fragment {

	private MilestonesViewModel mViewModel;
	private MilestonesEventListener mListener;
	private FragmentToolbarTextButtonBinding binding;

	@Override
	public void onAttach(@NotNull Context context) {
		super.onAttach(context);
		try {
			// The host must implement MilestonesEventListener; otherwise attaching fails with a
			// ClassCastException naming the context.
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

		mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
				.get(MilestonesViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentToolbarTextButtonBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.toolbarLayout.toolbar.setTitle(R.string.milestones);
		binding.button.setText(R.string.get_started);
		binding.button.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				MilestonesIntroFragment.this.mListener.showQuestionnaire();
			}
		});

		// Bound to the view lifecycle, so the text is refreshed on each delivery while the view
		// exists.
		mViewModel.getMilestones().observe(getViewLifecycleOwner(), this::showWizardCopy);
	}

	private void showWizardCopy(MilestonesResponse response) {
		// The copy comes from the response's wizardCopy getStarted field.
		binding.text.setText(response.wizardCopy.getStarted);
	}
}
