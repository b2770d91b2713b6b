/*
 * Lists the insurer quick links from the shared InsurerViewModel and routes each tap through the
 * host's InsurerEventListener. A member-lookup link saves its name and opens the member-details
 * flow, and a search link opens the search screen prefilled with its search text. Any other link
 * saves its name and pops back. The search button opens the search screen empty. The adapter
 * starts with an empty list and has its whole list replaced each time the observed details arrive.
 */
package com.teldatia.insurer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentHealthInsurerQuickSelectBinding;
import com.teldatia.databinding.ListItemQuickLinkBinding;
import com.teldatia.jsonmapped.insurer.InsurerQuickLink;
import com.teldatia.jsonmapped.insurer.UsaHealthInsuranceDetails;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.RRViewModelFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HealthInsurerQuickSelectFragment extends Fragment {
    private FragmentHealthInsurerQuickSelectBinding binding;
    private InsurerEventListener mListener;
    private InsurerViewModel mViewModel;
    private QuickLinksAdapter mAdapter;

    /**
     * doMemberLookup is tested before doSearch, so a link with both flags set takes the
     * member-lookup path.
     */
    private void onQuickLinkClick(InsurerQuickLink link) {
        if (link.doMemberLookup) {
            mViewModel.setHealthInsurerName(link.name);
            mListener.goToUnitedHealthCareDetails();
        } else if (link.doSearch) {
            Fragment searchFragment = new HealthInsurerSearchFragment();
            Bundle searchBundle = new Bundle();
            // The search text travels as a fragment argument under SEARCH_ARG.
            // HealthInsurerSearchFragment reads it in onCreate and puts it into its search box.
            searchBundle.putString(HealthInsurerSearchFragment.SEARCH_ARG, link.searchText);
            searchFragment.setArguments(searchBundle);
            mListener.showFragment(searchFragment);
        } else {
            mViewModel.setHealthInsurerName(link.name);
            // showFragment put this screen on the back stack, so popping returns to the screen
            // beneath it.
            mListener.popFragment();
        }
    }

    private void updateUI(UsaHealthInsuranceDetails healthInsuranceDetails) {
        if (healthInsuranceDetails == null) return;
        binding.searchButton.setText(healthInsuranceDetails.searchButtonText);
        // The adapter takes this list reference as is, and null details are ignored above.
        mAdapter.setQuickLinks(healthInsuranceDetails.insurerQuickLinks);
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

        mViewModel = ViewModelProviders.of(getActivity(), new RRViewModelFactory(getContext())).get(InsurerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHealthInsurerQuickSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.insurer);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, so getItemCount is 0 until details arrive.
        mAdapter = new QuickLinksAdapter(getContext(), link -> onQuickLinkClick(link), new ArrayList<>());
        binding.recyclerView.setAdapter(mAdapter);

        // updateUI dereferences mAdapter, so the adapter must exist before this observer can fire.
        mViewModel.getHealthInsuranceDetails().observe(getViewLifecycleOwner(), healthInsuranceDetails -> updateUI(healthInsuranceDetails));

        binding.searchButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mListener.showFragment(new HealthInsurerSearchFragment());
            }
        });
    }

    /**
     * Carries the tapped link out of the static adapter to onQuickLinkClick.
     */
    private interface OnQuickLinkClickListener {
        void onClick(InsurerQuickLink quickLink);
    }

    /**
     * The item layout's root view shows the link name itself, so no child views are looked up.
     */
    private static class QuickLinkViewHolder extends ViewHolderWithClickListeners {
        private ListItemQuickLinkBinding mBinding;

        public QuickLinkViewHolder(ListItemQuickLinkBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(InsurerQuickLink quickLink) {
            mBinding.getRoot().setText(quickLink.name);
        }
    }

    private static class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinkViewHolder> {
        private Context mContext;
        private OnQuickLinkClickListener mOnQuickLinkClickListener;
        private ArrayList<InsurerQuickLink> mQuickLinks;

        public QuickLinksAdapter(Context context, OnQuickLinkClickListener onQuickLinkClickListener, ArrayList<InsurerQuickLink> quickLinks) {
            mContext = context;
            mOnQuickLinkClickListener = onQuickLinkClickListener;
            mQuickLinks = quickLinks;
        }

        @Override
        public int getItemCount() {
            return mQuickLinks.size();
        }

        /**
         * Swaps the list reference and redraws every row, with no item-level diff.
         */
        public void setQuickLinks(ArrayList<InsurerQuickLink> quickLinks) {
            mQuickLinks = quickLinks;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull QuickLinkViewHolder holder, int position) {
            holder.bind(mQuickLinks.get(position));
            // A fresh listener is set on each bind. It looks up the link by getAdapterPosition at
            // click time, not by the bound position, so it follows the holder's current place
            // after list changes.
            holder.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    InsurerQuickLink quickLink = mQuickLinks.get(holder.getAdapterPosition());
                    mOnQuickLinkClickListener.onClick(quickLink);
                }
            });
        }

        @NonNull
        @Override
        public QuickLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemQuickLinkBinding binding = ListItemQuickLinkBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new QuickLinkViewHolder(binding);
        }
    }
}
