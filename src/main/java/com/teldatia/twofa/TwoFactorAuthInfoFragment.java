/*
 * Shows the introduction screen for two-factor authentication before it is set up, filling its
 * text from the activity-shared setup data. The setup button only calls startSetup on the shared
 * view model, changing the auth setting state that other code observes.
 */
package com.teldatia.twofa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentTwoFactorAuthInfoBinding;
import com.teldatia.jsonmapped.twofa.TwoFASetup;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class TwoFactorAuthInfoFragment extends Fragment {
    private TwoFactorAuthViewModel mViewModel;
    private FragmentTwoFactorAuthInfoBinding binding;

    /**
     * Called for each value of the shared setup LiveData; a null value leaves the current text in
     * place.
     */
    private void showSetupInfo(TwoFASetup setup) {
        if (setup == null) {
            return;
        }

        binding.infoText.setText(setup.setupTopText);
    }

    private void onSetupClicked(View view) {
        mViewModel.startSetup();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity scope shares one view model with the other two-factor fragments, so setup data
        // fetched elsewhere shows up here.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(TwoFactorAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTwoFactorAuthInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.two_factor_authentication);
        // Observing with the view lifecycle owner stops updates once this view is destroyed.
        mViewModel.getSetup().observe(getViewLifecycleOwner(), this::showSetupInfo);
        binding.setupButton.setOnClickListener(this::onSetupClicked);
    }
}
