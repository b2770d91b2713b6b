/*
 * Code-entry screen of the sign-in flow. It waits for the CodeSentInfo published by the shared
 * view model, then sets the info text, the passcode length and a "didn't receive" button that
 * appears after a delay. The Done button or the keyboard's done action sends the typed code
 * through tryAuthorizeCode. A result without an error code is treated as a network failure and
 * gets a retry dialog; a coded error shows its server message. Cancel sets the verify state to
 * CANCEL, which the hosting activity observes in order to finish.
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
import com.teldatia.jsonmapped.twofa.CodeSentInfo;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class EnterCodeFragment extends Fragment {

    /**
     * Set in onCreateView; the methods that use it assume the view exists.
     */
    private FragmentSetupPendingAuthBinding binding;
    /**
     * Fetched with the activity as owner, so it is the same instance the hosting activity
     * observes.
     */
    private TwoFactorAuthViewModel mViewModel;

    /**
     * Sends the passcode exactly as typed, with no length check; the throbber stays visible until
     * handleRequestState hides it.
     */
    private void authorizeCode() {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.tryAuthorizeCode(binding.passcode.getText().toString()).observe(getViewLifecycleOwner(), this::handleRequestState);
    }

    private void retryAuthorizeCode() {
        authorizeCode();
    }

    /**
     * The throbber is not hidden here; the CANCEL state is left for the activity to act on.
     */
    private void cancel() {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.setVerifyState(VerifyState.CANCEL);
    }

    private void onCancelClicked(View unused) {
        cancel();
    }

    private void onDoneClicked(View view) {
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
        // Retrying resubmits whatever the passcode field holds at that moment.
        if (!state.hasErrorCode()) {
            GenericNetworkFailureDialog.createDialog(getContext(), this::retryAuthorizeCode).show();
        } else {
            new AlertDialog.Builder(getContext())
                .setMessage(state.errorMessage)
                .setPositiveButton(R.string.ok, (dialog, id) -> { dialog.dismiss(); })
                .create().show();
        }
    }

    private void retryResendCode(final String authChannel) {
        resendCode(authChannel);
    }


    /**
     * A null state only hides the throbber; a successful resend needs no further UI.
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
     * Resends over the channel from the CodeSentInfo that setup received.
     */
    private void onDidntReceiveClicked(CodeSentInfo codeSentInfo, View view) {
        resendCode(codeSentInfo.authChannel);
    }

    /**
     * Returns true only for the done action, which consumes the event; other actions fall through
     * to default handling.
     */
    private boolean onPasscodeEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            authorizeCode();
            return true;
        }
        return false;
    }

    private void resendCode(final String authChannel) {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.sendCode(authChannel).observe(getViewLifecycleOwner(), state -> handleResendState(authChannel, state));
    }

    /**
     * Runs each time the view model publishes CodeSentInfo.
     */
    private void setup(CodeSentInfo info) {
        binding.infoText.setText(info.topInfoText);
        binding.didntReceiveButton.setText(info.didntReceiveButtonText);
        // The delay is given in seconds, so a value of 30 gives 30000 ms;
        // showDidntReceiveAfterSeconds must be non-null to be unboxed.
        binding.didntReceiveButton.postDelayed(() -> showDidntReceiveButton(), info.showDidntReceiveAfterSeconds.intValue() * 1000);
        binding.didntReceiveButton.setOnClickListener(view -> onDidntReceiveClicked(info, view));
        // Both the hint and the input cap come from expectedCodeLength; for example, 6 formats the
        // hint with 6 and caps input at 6 characters.
        binding.passcode.setHint(getString(R.string.x_digit_passcode, info.expectedCodeLength));
        binding.passcode.setMaxCharacters(info.expectedCodeLength);
        binding.passcode.setOnEditorActionListener((view, i, event) -> onPasscodeEditorAction(view, i, event));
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

        // Stays hidden until the delay posted in setup elapses.
        binding.didntReceiveButton.setVisibility(View.GONE);
        binding.cancelButton.setOnClickListener((view1) -> onCancelClicked(view1));
        binding.doneButton.setOnClickListener((view1) -> onDoneClicked(view1));

        // Until CodeSentInfo arrives, the "didn't receive" button has no listener and the passcode
        // field keeps its layout defaults.
        mViewModel.getCodeSentInfo().observe(getViewLifecycleOwner(), i -> setup(i));
    }

}
