/*
 * Hosts the two-factor settings flow. It observes the shared view model's AuthSettingState and
 * shows the fragment matching each state in one container. A null state shows the throbber and
 * triggers fetchSetupData, and a failed fetch offers a retry dialog that fetches again. The setup
 * screen is pushed onto the back stack with slide animations, while the pending-auth screen first
 * clears the back stack. Back finishes the activity with RESULT_OK instead of popping fragments.
 */
package com.teldatia.twofa;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

public class SetupTwoFactorAuthActivity extends RRNoDrawActivity {
    private ActivityFragmentBinding binding;
    private TwoFactorAuthViewModel mViewModel;

    private void retryFetchSetupData() {
        mViewModel.fetchSetupData();
    }

    /**
     * A successful fetch needs no action here, since new screens arrive through
     * getAuthSettingState.
     */
    private void handleSetupRequestState(RequestState state) {
        if (!state.isSuccess) {
            GenericNetworkFailureDialog.createDialog(this, this::retryFetchSetupData).show();
        }
    }

    private void handleAuthState(AuthSettingState state) {
        // The throbber is visible only while the state is null.
        binding.throbber.throbber.setVisibility(state == null ? View.VISIBLE : View.GONE);

        // A null state asks for setup data. A non-null state that matches none of the branches
        // only hides the throbber.
        if (state == null) {
            mViewModel.fetchSetupData();
        } else if (state.equals(AuthSettingState.NOT_ENABLED)) {
            showInfoFragment();
        } else if (state.equals(AuthSettingState.SETUP)) {
            showSetupFragment();
        } else if (state.equals(AuthSettingState.PENDING_SETUP_AUTH)) {
            showPendingAuthFragment();
        } else if (state.equals(AuthSettingState.ENABLED)) {
            showEnabledFragment();
        }
    }

    /**
     * Pops one entry at a time until popBackStackImmediate returns false, which leaves the back
     * stack empty.
     */
    private void popAll() {
        // clear the stack of any existing fragments
        FragmentManager fm = getSupportFragmentManager();
        //noinspection StatementWithEmptyBody
        while (fm.popBackStackImmediate()) {}
    }

    private void showEnabledFragment() {
        TwoFactorAuthEnabledFragment fragment = new TwoFactorAuthEnabledFragment();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }

    private void showInfoFragment() {
        TwoFactorAuthInfoFragment fragment = new TwoFactorAuthInfoFragment();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }

    private void showPendingAuthFragment() {
        // Removes the entry that showSetupFragment pushed, so the setup screen is not left on the
        // back stack under this one.
        popAll();
        SetupPendingAuthFragment fragment = new SetupPendingAuthFragment();

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }

    private void showSetupFragment() {
        TwoFactorAuthSetupFragment fragment = new TwoFactorAuthSetupFragment();

        // The setup screen slides in from the bottom on entry and slides out on pop; the
        // back-stack entry is what popAll later removes.
        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom,R.anim.nothing,R.anim.nothing,R.anim.slide_out_bottom)
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never pops fragments; the result is RESULT_OK even
        // mid-setup.
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shown before any state is known; handleAuthState hides it once a non-null state arrives.
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        // Scoped to this activity, so the fragments it hosts fetch the same instance.
        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(TwoFactorAuthViewModel.class);

        // Fetch failures and state changes are observed separately; only state changes swap
        // fragments.
        mViewModel.setupRequestState().observe(this, this::handleSetupRequestState);
        mViewModel.getAuthSettingState().observe(this, this::handleAuthState);
    }


}
