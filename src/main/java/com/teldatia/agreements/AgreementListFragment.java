/*
 * Lists the patient's signed agreements, each with its company name and how long ago it was
 * signed, and hands a tapped agreement to the host. The view model is taken from the activity
 * scope in onAttach, so the activity and its other fragments share it. onViewCreated observes the
 * view model's signed agreements with the view lifecycle and builds a fresh adapter each time a
 * new list arrives. A click goes from the view holder through the adapter's callback to
 * openAgreement and then to the AgreementEventListener host.
 */
package com.teldatia.agreements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.FragmentRecyclerViewBinding;
import com.teldatia.databinding.ListItemAgreementBinding;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.logs.viewholders.ViewHolderWithClickListeners;
import com.teldatia.util.DateHelper;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;

public class AgreementListFragment extends Fragment {

    private FragmentRecyclerViewBinding binding;
    private PatientAgreementViewModel mViewModel;
    private AgreementEventListener mListener;

    public AgreementListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoping to requireActivity() rather than to this fragment means any fragment of the same
        // activity that asks for this class gets the same instance.
        mViewModel = new ViewModelProvider(requireActivity(), new AllFlavorsViewModelFactory(requireActivity())).get(PatientAgreementViewModel.class);
        // A host that does not implement AgreementEventListener leaves mListener null.
        if (context instanceof AgreementEventListener) {
            mListener = (AgreementEventListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.withGreyLine(requireContext()));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // setupAgreements only runs while the current binding's view exists.
        mViewModel.getSignedAgreements().observe(getViewLifecycleOwner(), this::setupAgreements);
    }

    /**
     * Builds a new adapter for each emitted list instead of updating the old one, so the list
     * shown is always the latest emission.
     */
    private void setupAgreements(ArrayList<SignedAgreement> signedAgreements) {
        AgreementsAdapter agreementsAdapter = new AgreementsAdapter(getContext(), signedAgreements, this::openAgreement);
        binding.recyclerView.setAdapter(agreementsAdapter);
    }

    /**
     * Forwards the tapped agreement to the host for display.
     */
    private void openAgreement(SignedAgreement agreement) {
        mListener.showAgreement(agreement);
    }

    /**
     * Narrow callback so the static adapter can report clicks without holding the fragment.
     */
    private interface OnAgreementClickListener {
        void onClick(SignedAgreement signedAgreement);
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment; it keeps the list it
     * is given rather than copying it.
     */
    private static class AgreementsAdapter extends RecyclerView.Adapter<AgreementViewHolder> {
        private final Context mContext;
        private final ArrayList<SignedAgreement> mSignedAgreements;
        private final OnAgreementClickListener mOnAgreementClickListener;

        public AgreementsAdapter(Context context, ArrayList<SignedAgreement> signedAgreements, OnAgreementClickListener onAgreementClickListener) {
            this.mContext = context;
            this.mSignedAgreements = signedAgreements;
            this.mOnAgreementClickListener = onAgreementClickListener;
        }

        private void onAgreementClicked(SignedAgreement signedAgreement, View view) {
            mOnAgreementClickListener.onClick(signedAgreement);
        }

        private SignedAgreement getItem(int position) {
            return mSignedAgreements.get(position);
        }

        @Override
        public int getItemCount() {
            return mSignedAgreements.size();
        }

        @Override
        public void onBindViewHolder(@NonNull AgreementViewHolder holder, int position) {
            SignedAgreement agreement = getItem(position);
            // signedSecondsAgo is a count of seconds, turned into relative text by DateHelper.
            String timeAgo = DateHelper.prettyTimeAgo(mContext, agreement.signedSecondsAgo);
            holder.bind(agreement.companyName, timeAgo);
            // Set on every bind so the lambda captures the agreement at this position after
            // holders are recycled.
            holder.setOnClickListener(view -> onAgreementClicked(agreement, view));
        }

        @NonNull
        @Override
        public AgreementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemAgreementBinding binding = ListItemAgreementBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new AgreementViewHolder(binding);
        }
    }

    /**
     * Keeps the generated row binding so bind can set both texts without looking views up.
     */
    private static class AgreementViewHolder extends ViewHolderWithClickListeners {
        private final ListItemAgreementBinding mBinding;

        public AgreementViewHolder(ListItemAgreementBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(String companyName, String timeAgo) {
            mBinding.name.setText(companyName);
            mBinding.timeAgo.setText(timeAgo);
        }
    }
}
