/*
 * Shows the screen for an account with two-factor authentication turned on, where the user can
 * turn it off after re-entering a password or restart setup to change the phone number. The view
 * model is shared through the activity, so setup data and auth-state changes made here are seen by
 * sibling fragments. A disable click opens a password dialog, and onPasswordEntered hands the text
 * to disable, which shows the throbber and observes a fresh result LiveData.
 * handleDisableRequestState then hides the throbber and either refreshes setup data, offers a
 * retry, or shows the server's message.
 */
package com.teldatia.twofa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.DialogEnterPasswordBinding;
import com.teldatia.databinding.FragmentTwoFactorAuthEnabledBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.twofa.TwoFASetup;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class TwoFactorAuthEnabledFragment extends Fragment {
    private TwoFactorAuthViewModel mViewModel;
    private FragmentTwoFactorAuthEnabledBinding binding;

    /**
     * Keeps the typed password alongside the result so that a retry after a network failure can
     * resend the same value.
     */
    private void onDisableResult(String password, RequestState requestState) {
        handleDisableRequestState(requestState, password);
    }

    private void retryDisable(String password) {
        disable(password);
    }

    /**
     * Each call gets a new LiveData from the view model, so this observer only ever sees the
     * outcome of this one request. Observing with the view lifecycle owner drops the callback once
     * the view is destroyed.
     */
    private void disable(String password) {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.disable(password)
                .observe(getViewLifecycleOwner(), requestState -> onDisableResult(password, requestState));
    }

    private void onDisableButtonClick(View view) {
        showDisableDialog();
    }

    /**
     * Only sets the shared auth setting state to SETUP; this fragment does not navigate by itself.
     */
    private void onChangeNumberClick(View view) {
        mViewModel.startSetup();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to the activity gives every two-factor fragment in it the same view model
        // instance and therefore the same LiveData.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(TwoFactorAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is assigned here, so every member that touches it must run after
        // onCreateView.
        binding = FragmentTwoFactorAuthEnabledBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.two_factor_authentication);
        mViewModel.getSetup().observe(getViewLifecycleOwner(), this::setup);
        binding.disableButton.setOnClickListener(this::onDisableButtonClick);
        binding.changeNumberButton.setOnClickListener(this::onChangeNumberClick);
    }

    /**
     * The throbber is hidden first so it goes away on every outcome. Success only triggers
     * fetchSetupData, which refreshes setup and auth state through the shared LiveData. A failure
     * without an error code gets the generic retry dialog with the same password; any other
     * failure shows the server's error message.
     */
    private void handleDisableRequestState(RequestState requestState, String password) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (requestState.isSuccess) {
            mViewModel.fetchSetupData();
            return;
        }
        if (!requestState.hasErrorCode()) {
            GenericNetworkFailureDialog
                    .createDialog(getContext(),
                            () -> retryDisable(password))
                    .show();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(requestState.errorMessage)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * The parameter is the dialog's own binding and hides the fragment's field, so the password is
     * read from the dialog's edit text.
     */
    private void onPasswordEntered(DialogEnterPasswordBinding binding, DialogInterface dialog, int which) {
        dialog.dismiss();
        disable(binding.passwordEdit.getText().toString());
    }

    /**
     * Runs on each new setup value, including the refresh that follows a successful disable.
     */
    private void setup(TwoFASetup setup) {
        binding.infoText.setText(setup.topInfoText);
    }

    /**
     * The dialog layout is inflated without a parent; the password is read only when the disable
     * button is pressed, and cancel just closes the dialog.
     */
    private void showDisableDialog() {
        DialogEnterPasswordBinding dialogBinding = DialogEnterPasswordBinding.inflate(LayoutInflater.from(getContext()));
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.please_enter_your_password_to_disable_two_factor_authentication)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.button_text_disable, (dialog, which) ->
                        onPasswordEntered(dialogBinding, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which)
                        -> dialog.dismiss())
                .create()
                .show();
    }
}
