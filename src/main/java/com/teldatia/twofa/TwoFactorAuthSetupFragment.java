/*
 * Collects the password, a phone number through the country code picker, and a verification
 * channel, then asks the shared view model to begin setup. Next runs validate, and only if that
 * passes does beginSetup show the throbber and observe the one-shot result LiveData.
 * handleRequestState does nothing more on success, because the view model has already pushed the
 * new setup and auth state to shared LiveData. A network failure offers a retry, and a server
 * error shows its message, first switching to an automated call when SMS is refused for a
 * landline.
 */
package com.teldatia.twofa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentTwoFactorAuthSetupBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.twofa.TwoFASetup;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class TwoFactorAuthSetupFragment extends Fragment {
    private TwoFactorAuthViewModel mViewModel;
    private FragmentTwoFactorAuthSetupBinding binding;

    private void beginSetup() {
        int checkedId = binding.verificationSelector.getCheckedRadioButtonId();
        // Any checked id other than the text message button maps to "call", including -1 for
        // nothing checked. Next rules out -1 through validate, but a retry from the network dialog
        // re-reads whatever is selected at that moment.
        String verificationMethod = checkedId == R.id.text_msg_button ? "sms" : "call";
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        // The phone number is the picker's full number with the leading plus and country code,
        // taken from the edit text registered in onViewCreated.
        mViewModel.beginSetup(binding.password.getText().toString(), binding.ccp.getFullNumberWithPlus(),
                verificationMethod)
                .observe(getViewLifecycleOwner(), this::handleRequestState);
    }

    /**
     * Hides the keyboard when a verification method is chosen so the typed phone number stops
     * taking input focus.
     */
    private void onVerificationChanged(RadioGroup group, int checkedId) {
        KeyboardUtil.hideKeyboard(getContext(), group);
    }

    private void onSetupLoaded(TwoFASetup setup) {
        if (setup == null) {
            return;
        }

        binding.infoText.setText(setup.topInfoText);

        // A null or empty pre-populated number leaves whatever the user has already typed
        // untouched.
        if (!TextUtils.isEmpty(setup.phoneNumberPrePopulate)) {
            binding.phoneEdit.setText(setup.phoneNumberPrePopulate);
        }
    }

    private void onNextClicked(View view) {
        if (validate()) {
            beginSetup();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(TwoFactorAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTwoFactorAuthSetupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.setup);
        // Registering the edit text lets the picker combine its country code with the typed digits
        // for isValidFullNumber and getFullNumberWithPlus.
        binding.ccp.registerCarrierNumberEditText(binding.phoneEdit);
        binding.verificationSelector.setOnCheckedChangeListener(this::onVerificationChanged);
        mViewModel.getSetup().observe(getViewLifecycleOwner(), this::onSetupLoaded);
        binding.nextButton.setOnClickListener(this::onNextClicked);
    }

    /**
     * The throbber is hidden first so it goes away on every outcome.
     */
    private void handleRequestState(RequestState requestState) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (requestState.isSuccess) {
            return;
        }
        if (!requestState.hasErrorCode()) {
            GenericNetworkFailureDialog
                    .createDialog(getContext(),
                            () -> beginSetup())
                    .show();
            return;
        }
        // Pre-selecting the call option means the user's next tap on Next retries with "call"
        // instead of "sms".
        if (requestState.errorCode.equals("sms_not_supported_by_landline_number")) {
            binding.verificationSelector.check(R.id.auto_call_button);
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
     * The checks run in order and only the first failure is shown, so an empty password together
     * with a bad phone number reports just the password message.
     */
    private boolean validate() {
        String errorMsg = null;
        if (TextUtils.isEmpty(binding.password.getText())) {
            errorMsg = getString(R.string.please_enter_your_password);
        } else if (!binding.ccp.isValidFullNumber()) {
            errorMsg = getString(R.string.please_enter_a_valid_phone_number);
        } else if (binding.verificationSelector.getCheckedRadioButtonId() == -1) {
            errorMsg = getString(R.string.please_choose_a_verification_method);
        }
        if (errorMsg == null) {
            return true;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(errorMsg)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
        return false;
    }
}
