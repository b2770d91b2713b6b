/*
 * Keeps the meal's intention in an EditText backed by the activity-scoped MealPhotoViewModel, so
 * the text survives a trip to the suggestion picker and back. The host activity, as
 * MealPhotoEventListener, does all navigation. Done trims the text and either moves on without
 * saving or calls saveIntentions. It waits on the returned LiveData, then moves on or offers a
 * retry dialog.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.FailureRetryHandler;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.databinding.FragmentChooseIntentionsBinding;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

/**
 * Last step of the meal photo flow: an intention for the meal, typed or picked from suggestions.
 * An empty intention is allowed and ends the flow without saving one.
 */
public class ChooseIntentionsFragment extends Fragment {
    private FragmentChooseIntentionsBinding binding;
    private MealPhotoEventListener mListener;
    private MealPhotoViewModel mViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement MealPhotoEventListener. The button handlers call mListener
        // without checking for null.
        if (context instanceof MealPhotoEventListener) {
            mListener = (MealPhotoEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one instance, and its photo, meal and
        // intention, with the other steps of the flow.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MealPhotoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChooseIntentionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle("Intentions");
        if (mViewModel.getPhotoUri() != null) {
            binding.topImage.setImageURI(mViewModel.getPhotoUri());
        }
        // The intention picked on the suggestions screen shows here on return.
        if (mViewModel.getIntentions() != null) {
            binding.intentionsEdit.setText(mViewModel.getIntentions());
        }
        binding.selectIntentionButton.setOnClickListener(v -> {
            // The text typed so far is stored before leaving, so it returns through the restore
            // above even if no suggestion is picked.
            mViewModel.setIntentions(binding.intentionsEdit.getText().toString());
            mListener.switchToSelectIntentions();
        });
        binding.doneButton.setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed first, so text of only spaces counts as empty and nothing is saved.
        String intentions = binding.intentionsEdit.getText().toString().trim();
        if (intentions.isEmpty()) {
            mListener.switchAfterIntentions();
            return;
        }
        mViewModel.setIntentions(intentions);
        // Each save creates a fresh LiveData and observer. Observing with the view's lifecycle
        // stops delivery once this view is destroyed.
        mViewModel.saveIntentions().observe(getViewLifecycleOwner(), state -> {
            if (state.isSuccess) {
                mListener.switchAfterIntentions();
            } else {
                GenericNetworkFailureDialog.createDialog(getContext(), new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // Retry calls save again, rereading the current text rather than resending
                        // the failed value.
                        save();
                    }
                }).show();
            }
        });
    }
}
