/*
 * Code-entry screen for a two-factor setup that is pending authorization. It observes the shared
 * view model's TwoFASetup and wires the UI only when the setup's state string matches
 * PENDING_SETUP_AUTH. Done or the keyboard's done action sends the passcode through authorizeCode.
 * Cancel and "didn't receive" both act on the setup's auth channel, and a successful cancel makes
 * the view model fetch setup data again. Each network call shows the throbber; its handler hides
 * it and offers a retry dialog on failure.
 */
package com.teldatia.twofa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSetupPendingAuthBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.twofa.TwoFASetup;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class SetupPendingAuthFragment extends Fragment {
    /**
     * Set in onCreateView and used by every handler.
     */
    private FragmentSetupPendingAuthBinding binding;
    /**
     * Fetched with the activity as owner, so it is shared with SetupTwoFactorAuthActivity.
     */
    private TwoFactorAuthViewModel mViewModel;

    /**
     * Authorization results get exactly the same handling as handleRequestState.
     */
    private void handleAuthorizeState(RequestState state) {
        handleRequestState(state);
    }

    /**
     * Sends the passcode as typed, with no length check here.
     */
    private void authorizeCode() {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.authorizeCode(binding.passcode.getText().toString()).observe(getViewLifecycleOwner(), this::handleAuthorizeState);
    }

    private void retryCancel(String authChannel) {
        cancel(authChannel);
    }

    /**
     * The channel is captured so that a retry cancels the same channel.
     */
    private void cancel(final String authChannel) {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.cancel(authChannel).observe(getViewLifecycleOwner(), state -> handleCancelState(authChannel,state));
    }

    /**
     * A null state only hides the throbber. On success, the screen is not changed directly; the
     * setup data is fetched again instead.
     */
    private void handleCancelState(final String authChannel, RequestState state) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (state == null) { return; }
        if (state.isSuccess) {
            mViewModel.fetchSetupData();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retryCancel(authChannel)).show();
        }
    }

    private void retryAuthorizeCode() {
        authorizeCode();
    }

    /**
     * On success, the only change made here is hiding the throbber.
     */
    private void handleRequestState(RequestState state) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (state.isSuccess) {
            return;
        }
        // Retrying resubmits the current contents of the passcode field.
        if (!state.hasErrorCode()) {
            GenericNetworkFailureDialog.createDialog(getContext(), this::retryAuthorizeCode).show();
        } else {
            new AlertDialog.Builder(getContext())
                .setMessage(state.errorMessage)
                .setPositiveButton(R.string.ok, (dialog, id) -> { dialog.dismiss(); })
                .create().show();
        }
    }

    private void onDoneClicked(View view) {
        authorizeCode();
    }

    private void retryResendCode(final String authChannel) {
        resendCode(authChannel);
    }

    /**
     * A null state or a successful resend needs nothing beyond hiding the throbber.
     */
    private void handleResendState(final String authChannel, RequestState state) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (state == null) { return; }
        if (!state.isSuccess) {
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retryResendCode(authChannel)).show();
        }
    }

    private void showDidntReceiveButton() {
        binding.didntReceiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel gets its listener only in setup, so it does nothing until a pending setup has
     * arrived.
     */
    private void onCancelClicked(TwoFASetup setup, View view) {
        cancel(setup.authChannel);
    }

    private void resendCode(final String authChannel) {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.resendCode(authChannel).observe(getViewLifecycleOwner(), state -> handleResendState(authChannel, state));
    }

    /**
     * The state is compared as a string. A null or different state skips all wiring, which leaves
     * any listeners from an earlier pending setup in place.
     */
    private void setup(TwoFASetup setup) {
        if (setup.state != null &&
            setup.state.equals(AuthSettingState.PENDING_SETUP_AUTH.getString()))
        {
            binding.infoText.setText(setup.topInfoText);
            binding.didntReceiveButton.setText(setup.didntReceiveText);
            // Seconds become milliseconds, so 45 gives 45000; showDidntReceiveAfterSeconds must be
            // non-null.
            binding.didntReceiveButton.postDelayed(() -> showDidntReceiveButton(), setup.showDidntReceiveAfterSeconds.intValue() * 1000);
            binding.cancelButton.setOnClickListener(view -> onCancelClicked(setup, view));
            binding.didntReceiveButton.setOnClickListener(view -> onDidntReceiveClicked(setup, view));
            // The hint and the input cap share expectedCodeLength; for example, 4 gives a hint
            // formatted with 4 and a 4-character limit.
            binding.passcode.setHint(getString(R.string.x_digit_passcode, setup.expectedCodeLength));
            binding.passcode.setMaxCharacters(setup.expectedCodeLength);
            binding.passcode.setOnEditorActionListener(
                (view, i, event)->onPasscodeEditorAction(view,i, event)
            );
        }
    }

    private void onDidntReceiveClicked(TwoFASetup setup, View view) {
        resendCode(setup.authChannel);
    }

    /**
     * Only the done action is consumed, and it submits the code.
     */
    private boolean onPasscodeEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            authorizeCode();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(TwoFactorAuthViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupPendingAuthBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.enter_code);

        // Hidden until the delay posted in setup elapses.
        binding.didntReceiveButton.setVisibility(View.GONE);
        binding.doneButton.setOnClickListener((view1) -> onDoneClicked(view1));

        // setup reruns on every new TwoFASetup value for as long as the view exists.
        mViewModel.getSetup().observe(getViewLifecycleOwner(),i -> setup(i));
    }

}
