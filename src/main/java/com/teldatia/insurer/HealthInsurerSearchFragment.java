/*
 * Gives an autocomplete search over all insurer names in the shared InsurerViewModel. An optional
 * SEARCH_ARG argument, read in onCreate, prefills the box each time the details are delivered.
 * Picking a suggestion saves it as the insurer name and pops two screens, while Cancel pops one.
 */
package com.teldatia.insurer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.R;
import com.teldatia.databinding.FragmentHealthInsurerSearchBinding;
import com.teldatia.jsonmapped.insurer.UsaHealthInsuranceDetails;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.RRViewModelFactory;

import org.jetbrains.annotations.NotNull;

public class HealthInsurerSearchFragment extends Fragment {
    public static final String SEARCH_ARG = "search_arg";

    private FragmentHealthInsurerSearchBinding binding;
    private InsurerEventListener mListener;
    private InsurerViewModel mViewModel;
    private String mSearchArg;

    /**
     * The two pops remove this screen and the one beneath it. When search was opened from quick
     * select, that leaves the info screen, which was added without a back-stack entry.
     */
    private void onSearchItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes the suggestions InsurerArrayAdapter currently shows, so the
        // item is the visible name.
        String selectedItem = (String) parent.getItemAtPosition(position);
        mViewModel.setHealthInsurerName(selectedItem);
        mListener.popFragment();
        mListener.popFragment();
    }

    private void updateUI(UsaHealthInsuranceDetails healthInsuranceDetails) {
        // Each delivery builds a new adapter from the full name list. This method has no null
        // check, so the details delivered here must be non-null.
        InsurerArrayAdapter adapter = new InsurerArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line);
        adapter.addAll(healthInsuranceDetails.insurerNames);

        binding.searchBox.setAdapter(adapter);

        // The prefill is applied again on every delivery, replacing whatever text the box held.
        if (mSearchArg != null) {
            binding.searchBox.setText(mSearchArg);
        }

        binding.searchBox.requestFocus();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (context instanceof InsurerEventListener) {
            mListener = (InsurerEventListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument is optional; without it mSearchArg stays null and the box starts empty.
        if (getArguments() != null && getArguments().containsKey(SEARCH_ARG)) {
            mSearchArg = getArguments().getString(SEARCH_ARG);
        }

        mViewModel = ViewModelProviders.of(getActivity(), new RRViewModelFactory(getContext())).get(InsurerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHealthInsurerSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.search);

        binding.searchBox.setOnItemClickListener((parent, v, position, id) -> onSearchItemSelected(parent, v, position, id));

        binding.cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mListener.popFragment();
            }
        });

        mViewModel.getHealthInsuranceDetails().observe(getViewLifecycleOwner(), healthInsuranceDetails -> updateUI(healthInsuranceDetails));
    }
}
