/*
 * Hosts the agreement fragments in one container: onCreate loads the list screen, showAgreement
 * replaces it with one agreement and puts the list on the back stack, and popFragment unwinds that
 * stack or closes the screen. The view model's request state drives the throbber and the
 * network-failure dialog.
 */
package com.teldatia.agreements;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentWithToolbarBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

/**
 * The agreements the patient has signed with their clinics: the list, and one of them opened over
 * it.
 */
public class ShowPatientAgreementsActivity extends RRNoDrawActivity implements AgreementEventListener {

    private ActivityFragmentWithToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentWithToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.agreements));
        binding.autotext.setVisibility(View.GONE);

        PatientAgreementViewModel viewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(PatientAgreementViewModel.class);
        // The throbber shows until the first request state arrives, whether that request succeeded
        // or failed.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        viewModel.getSignedAgreementsRequestState().observe(this, state -> {
            binding.throbber.throbber.setVisibility(View.GONE);
            if (!state.isSuccess) {
                GenericNetworkFailureDialog.createDialog(this, null).show();
            }
        });

        // After re-creation the fragment manager restores the fragments itself; adding the list
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new AgreementListFragment())
                    .commit();
        }
    }

    @Override
    public void showAgreement(SignedAgreement agreement) {
        ViewAgreementFragment fragment = new ViewAgreementFragment();
        Bundle args = new Bundle();
        // The agreement travels as a Parcelable argument, so the fragment can be rebuilt from it
        // after re-creation.
        args.putParcelable(ViewAgreementFragment.AGREEMENT_ARG, agreement);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void popFragment() {
        // With an empty back stack the list is the only screen, so going back leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public String screenName() {
        return "ShowPatientAgreementsActivity";
    }
}
