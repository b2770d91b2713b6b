/*
 * Send-code screen of the sign-in flow. The user picks either text message or call, and that
 * choice is sent through the shared view model. A successful send sets the verify state to
 * CODE_SENT, which the hosting activity uses to switch to code entry. A failure without an error
 * code offers a retry that re-reads the current selection. A coded failure shows the server
 * message, and a landline SMS error first switches the selection to the call option.
 */
package com.teldatia.twofa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSendAuthVerificationBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class SendTwoFactorAuthVerificationFragment extends Fragment {
    private FragmentSendAuthVerificationBinding binding;
    private TwoFactorAuthViewModel mViewModel;

    /**
     * On failure, validate has already shown its dialog, so nothing else happens.
     */
    private void onSendClicked(View view) {
        if (validate()) {
            sendCode();
        }
    }

    /**
     * The throbber is hidden whatever the outcome.
     */
    private void handleRequestState(RequestState requestState) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (requestState.isSuccess) {
            mViewModel.setVerifyState(VerifyState.CODE_SENT);
        } else {
            if (!requestState.hasErrorCode()) {
                GenericNetworkFailureDialog.createDialog(getContext(), this::sendCode).show();
            } else {
                // The selection is switched before the dialog appears, so the user only needs to
                // press send again to request a call.
                if (requestState.errorCode.equals("sms_not_supported_by_landline_number")) {
                    binding.verificationSelector.check(R.id.auto_call_button);
                }
                new AlertDialog.Builder(getContext())
                    .setMessage(requestState.errorMessage)
                    .setPositiveButton(R.string.ok, (dialog, id) -> { dialog.dismiss(); })
                    .create().show();
            }
        }
    }

    private void sendCode() {
        // Any checked button other than the text message one maps to "call". validate checks that
        // something is selected before the first send.
        String action = binding.verificationSelector.getCheckedRadioButtonId() == R.id.text_msg_button ? "sms" : "call";
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.sendCode(action).observe(getViewLifecycleOwner(), this::handleRequestState);
    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked, and that is the only case here
     * that shows a dialog and returns false.
     */
    private boolean validate() {
        String errorMessage = null;
        if (binding.verificationSelector.getCheckedRadioButtonId() == -1) {
            errorMessage = getString(R.string.please_choose_a_verification_method);
        }
        if (errorMessage != null) {
            new AlertDialog.Builder(getContext())
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, (dialog, id) -> { dialog.dismiss(); })
                .create().show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope gives this fragment the same view model that the host activity observes.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(TwoFactorAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSendAuthVerificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.two_factor_auth);
        // The info text is read once, when the view is created.
        binding.infoText.setText(mViewModel.getVerifyAuthInfo());
        binding.sendButton.setOnClickListener((view1) -> onSendClicked(view1));
    }

}
