package com.teldatia.postdischarge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.R;
import com.teldatia.databinding.FragmentPostDischargeLinkCreatedBinding;
import com.teldatia.jsonmapped.PostDischargeClinicianDetails;

/**
 * Post-discharge link-created fragment.
 *
 * This informs the user about successful link creation and what they might want to do next.
 *
 */
public class PostDischargeLinkCreatedFragment extends Fragment {
    // Clinician details that were shared
    private PostDischargeClinicianDetails mClinicianDetails;

    // View binder
    private FragmentPostDischargeLinkCreatedBinding binding;

    // The activity is expected to implement this interface
    private PostDischargeLinkCreatedEventListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener. The cast is rethrown with a message
            // naming the interface that is missing.
            mListener = (PostDischargeLinkCreatedEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PostDischargeLinkCreatedEventListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostDischargeLinkCreatedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDone();
            }
        });

        // Renders details that were set before the view existed.
        updateText();
    }

    /**
     * Update the details of the clinician we linked with
     * @param clinicianDetails Clinician details
     */
    public void setClinicianDetails(PostDischargeClinicianDetails clinicianDetails) {
        // May be called before or after the view is created. Whichever of this and onViewCreated
        // runs last fills in the text.
        mClinicianDetails = clinicianDetails;
        updateText();
    }

    /**
     * Update the displayed text to contain the clinician's name.
     * This is typically used when the clinician's details are received after this fragment is
     * initially displayed.
     */
    private void updateText() {
        // Leaves the layout's default text until clinician details are known.
        if (mClinicianDetails != null && binding != null) {
            // The clinician's name is the only format argument of the string resource.
            binding.textLinkDetails.setText(getString(R.string.schon_klinik_discharge_msg_info,
                    mClinicianDetails.clinicianDetails.name));
        }
    }

    /**
     * Containing activity must implement this interface for button press delegation
     */
    public interface PostDischargeLinkCreatedEventListener {
        /**
         * Called when the user is done in the above fragment
         */
        void onDone();
    }
}
