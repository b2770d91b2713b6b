/*
 * Shows the first screen of the insurer flow and keeps it in step with the insurance details held
 * by the activity-scoped InsurerViewModel. The observed details switch the screen between two
 * states: three choice buttons when no insurer is chosen, or the current selection with a close
 * button. Declined and Not Insured save a name, wait for the save result and then finish the host.
 * Insured sets the name and pushes the quick-select screen, and Clear sets the cleared marker
 * without navigating. Every click handler calls mListener, so the host must implement
 * InsurerEventListener.
 */
package com.teldatia.insurer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.R;
import com.teldatia.databinding.FragmentHealthInsurerInfoBinding;
import com.teldatia.jsonmapped.insurer.UsaHealthInsuranceDetails;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.RRViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class HealthInsurerInfoFragment extends Fragment {
    private static final String TAG = HealthInsurerInfoFragment.class.getSimpleName();
    private static final String DECLINED = "Declined";
    private static final String INSURED = "Insured";
    private static final String NOT_INSURED = "Not Insured";
    private static final String CLEARED = "Cleared";

    private FragmentHealthInsurerInfoBinding binding;
    private InsurerViewModel mViewModel;

    private InsurerEventListener mListener;

    /**
     * Empty, "Cleared" and "Insured" all count as no insurer chosen. For example, a saved name of
     * "Insured" still shows the three choice buttons and no selection.
     */
    private boolean isNameUnset(String insurerName) {
        return TextUtils.isEmpty(insurerName) || insurerName.equals(CLEARED) || insurerName.equals(INSURED);
    }

    private void updateUI(UsaHealthInsuranceDetails healthInsuranceDetails) {
        // Null details leave the views exactly as they were inflated.
        if (healthInsuranceDetails == null) return;

        binding.infoText.setText(healthInsuranceDetails.infoText);
        binding.toolbarLayout.toolbar.setTitle(healthInsuranceDetails.infoTitle);

        boolean isNameUnset = isNameUnset(healthInsuranceDetails.insurerName);

        // The two groups are complementary: the selection views are visible exactly when the
        // choice buttons are gone.
        binding.yourSelectionText.setVisibility(isNameUnset ? View.GONE : View.VISIBLE);
        binding.selectionDivider.setVisibility(isNameUnset ? View.GONE : View.VISIBLE);
        binding.insurerSection.setVisibility(isNameUnset ? View.GONE : View.VISIBLE);
        binding.closeButton.setVisibility(isNameUnset ? View.GONE : View.VISIBLE);

        binding.declineToSpecifyButton.setVisibility(isNameUnset ? View.VISIBLE : View.GONE);
        binding.insuredButton.setVisibility(isNameUnset ? View.VISIBLE : View.GONE);
        binding.notInsuredButton.setVisibility(isNameUnset ? View.VISIBLE : View.GONE);

        // The name text is written only when a name is set, so a hidden name field keeps whatever
        // it held before.
        if (!isNameUnset) {
            binding.insurerName.setText(healthInsuranceDetails.insurerName);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // mListener is assigned only when the host implements the interface; otherwise it stays
        // null.
        if (context instanceof InsurerEventListener) {
            mListener = (InsurerEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to the activity gives this fragment, the quick-select and search fragments and
        // InsurerActivity one shared view model instance.
        mViewModel = ViewModelProviders.of(getActivity(), new RRViewModelFactory(getContext())).get(InsurerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHealthInsurerInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view lifecycle owner drops this observer when the view is destroyed, so updateUI
        // never touches a binding that belongs to a dead view.
        mViewModel.getHealthInsuranceDetails().observe(getViewLifecycleOwner(), healthInsuranceDetails -> updateUI(healthInsuranceDetails));

        binding.declineToSpecifyButton.setOnClickListener(new OnSingleClickListener() {
            // The host finishes whether or not the save succeeded; a failure only adds a toast
            // first.
            private void handleSaveResult(InsurerViewModel.RequestResult requestResult) {
                if (requestResult == InsurerViewModel.RequestResult.FAILURE) {
                    Toast.makeText(getContext(), R.string.failed_to_save_try_again, Toast.LENGTH_SHORT).show();
                }
                mListener.finish();
            }

            @Override
            public void onSingleClick(View v) {
                // setHealthInsurerName returns LiveData of the save result, and finishing waits
                // for it. Each click adds another observer.
                mViewModel.setHealthInsurerName(DECLINED).observe(getViewLifecycleOwner(), requestResult -> handleSaveResult(requestResult));
            }
        });

        binding.insuredButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The save result is not observed here, so navigation happens without waiting for
                // the save.
                mViewModel.setHealthInsurerName(INSURED);
                mListener.showFragment(new HealthInsurerQuickSelectFragment());
            }
        });

        binding.notInsuredButton.setOnClickListener(new OnSingleClickListener() {
            private void handleSaveResult(InsurerViewModel.RequestResult requestResult) {
                if (requestResult == InsurerViewModel.RequestResult.FAILURE) {
                    Toast.makeText(getContext(), R.string.failed_to_save_try_again, Toast.LENGTH_SHORT).show();
                }
                mListener.finish();
            }

            @Override
            public void onSingleClick(View v) {
                mViewModel.setHealthInsurerName(NOT_INSURED).observe(getViewLifecycleOwner(), requestResult -> handleSaveResult(requestResult));
            }
        });

        binding.clearButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // No navigation follows, so the screen changes only if the observed details
                // change.
                mViewModel.setHealthInsurerName(CLEARED);
            }
        });

        binding.closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mListener.finish();
            }
        });
    }
}
