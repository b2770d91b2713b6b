/*
 * Hosts the insurer flow in one fragment container and serves as the InsurerEventListener for its
 * fragments. On create it shows the throbber, creates the activity-scoped InsurerViewModel the
 * fragments share, and adds the info fragment once details arrive. showFragment pushes a screen
 * onto the back stack with slide animations, and popFragment pops one.
 */
package com.teldatia.insurer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.jsonmapped.insurer.UsaHealthInsuranceDetails;
import com.teldatia.unitedhealthcare.UnitedHealthcareMemberDetails;
import com.teldatia.viewmodel.RRViewModelFactory;

public class InsurerActivity extends RRNoDrawActivity implements InsurerEventListener {
    private static final Integer UNITED_HEALTHCARE_RESULT = 123;

    private ActivityFragmentBinding binding;
    private InsurerViewModel mViewModel;

    /**
     * A failed details request leads to another getHealthInsuranceDetails call; success needs
     * nothing here.
     */
    private void onRequestResult(InsurerViewModel.RequestResult requestResult) {
        if (requestResult.equals(InsurerViewModel.RequestResult.FAILURE)) {
            mViewModel.getHealthInsuranceDetails();
        }
    }

    private void showInitialFragment(UsaHealthInsuranceDetails healthInsuranceDetails) {
        throbber.setVisibility(View.GONE);
        // The empty-manager test keeps later deliveries, and re-creation with restored fragments,
        // from adding a second info screen. With no back-stack entry, the info screen stays at the
        // bottom, where pops cannot remove it.
        if (getSupportFragmentManager().getFragments().size() == 0) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HealthInsurerInfoFragment()).commit();
        }
    }

    @Override
    public void goToUnitedHealthCareDetails() {
        Intent intent = new Intent(InsurerActivity.this, UnitedHealthcareMemberDetails.class);
        // The member-details activity starts with the boolean extra "simple_mode" set. The current
        // screen is popped at once instead of waiting for the result.
        intent.putExtra("simple_mode", true);
        startActivityForResult(intent, UNITED_HEALTHCARE_RESULT);
        popFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.help_us_convince_insurers_to_cover));

        mViewModel = ViewModelProviders.of(this, new RRViewModelFactory(this)).get(InsurerViewModel.class);

        mViewModel.getRequestInsuranceDetailsResultLiveData().observe(this, requestResult -> onRequestResult(requestResult));

        throbber.setVisibility(View.VISIBLE);
        mViewModel.getHealthInsuranceDetails().observe(this, healthInsuranceDetails -> showInitialFragment(healthInsuranceDetails));
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Replace plus addToBackStack makes each shown screen poppable. The second animation pair
        // plays when it is popped.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
