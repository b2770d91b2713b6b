/*
 * Runs the sign-in verification flow. It reads the launch extras and passes them to a
 * TwoFactorAuthViewModel that is scoped to this activity. Its fragments fetch that same view model
 * and move the flow forward by setting its verify state. This activity observes the verify state
 * and swaps screens: NEEDS_AUTH shows the send-code screen, and CODE_SENT clears the back stack
 * and shows code entry. AUTHENTICATED and CANCEL both finish the activity, either reopening
 * LockScreen or setting a result code.
 */
package com.teldatia.twofa;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.binding.ExtraInjector;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.lock.LockScreen;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class Authenticate2FAActivity extends AppCompatActivity {

    /**
     * Extra keys that callers must use; all four are injected as optional, so a missing extra
     * leaves the field at its default value.
     */
    public static final String EMAIL = "email_extra";
    public static final String SECRET_TOKEN = "two_factor_auth_secret_token_extra";
    public static final String TWO_FACTOR_AUTH_INFO_EXTRA = "two_factor_auth_info_extra";
    public static final String FROM_LOCKSCREEN = "from_lockscreen_extra";

    @InjectExtra(value = EMAIL, optional = true)
    public String mEmail;

    @InjectExtra(value = SECRET_TOKEN, optional = true)
    public String mSecretToken;

    @InjectExtra(value = TWO_FACTOR_AUTH_INFO_EXTRA, optional = true)
    public String mTwoFactorAuthInfo;

    /**
     * When true, both terminal states start LockScreen instead of setting a result for the caller.
     */
    @InjectExtra(value = FROM_LOCKSCREEN, optional = true)
    public boolean mFromLockscreen = false;

    private ActivityFragmentBinding binding;
    private TwoFactorAuthViewModel mViewModel;

    /**
     * Copies the isFromEntryActivity flag from this activity's own intent; it is false when there
     * is no intent or the extra is absent.
     */
    private Intent getLockScreenIntent() {
        Intent i = new Intent(this,LockScreen.class);
        i.putExtra("isFromEntryActivity",getIntent() != null &&(getIntent().getBooleanExtra("isFromEntryActivity",false)));
        return i;
    }

    private void handleVerifyState(VerifyState state) {
        switch (state) {
            case NEEDS_AUTH:
                showSendVerificationFragment();
                break;
            case CODE_SENT:
                showEnterCodeFragment();
                break;
            // Both terminal branches finish the activity; outside the lock screen case, they
            // differ only in the result code they set.
            case AUTHENTICATED:
                if (mFromLockscreen) {
                    startActivity(getLockScreenIntent());
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case CANCEL:
                if (mFromLockscreen) {
                    startActivity(getLockScreenIntent());
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
        }
    }

    /**
     * Pops one entry at a time until popBackStackImmediate returns false, which happens once the
     * back stack is empty.
     */
    private void popAll() {
        // clear the stack of any existing fragments
        FragmentManager fm = getSupportFragmentManager();
        //noinspection StatementWithEmptyBody
        while (fm.popBackStackImmediate()) {}
    }

    private void showEnterCodeFragment() {
        // Clearing first means Back cannot bring back an earlier stacked screen beneath code
        // entry.
        popAll();
        EnterCodeFragment fragment = new EnterCodeFragment();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }

    private void showSendVerificationFragment() {
        SendTwoFactorAuthVerificationFragment fragment = new SendTwoFactorAuthVerificationFragment();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtraInjector.bind(this);

        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Using this activity as the owner makes the fragments, which pass their activity, receive
        // the same instance.
        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(TwoFactorAuthViewModel.class);
        mViewModel.setupForVerification(mTwoFactorAuthInfo, mSecretToken, mEmail);
        // From here on, every state change the fragments make is routed through handleVerifyState.
        mViewModel.getVerifyState().observe(this, this::handleVerifyState);
    }


}
