package com.teldatia.postdischarge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.FragmentPostDischargeLinkBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.PostDischargeClinicianDetails;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.HashMap;

/**
 * Post-discharge link fragment.
 * This will use network calls to determine the details of link creation (e.g. the contact name),
 * and then displays the screen which asks the user whether or not they want creation of a link.
 *
 */
public class PostDischargeLinkFragment extends Fragment {
    // Clinician details of the clinician to create a link with
    private PostDischargeClinicianDetails mClinicianDetails;

    // View binder
    private FragmentPostDischargeLinkBinding binding;

    // Containing activity should implement this interface
    private PostDischargeLinkEventListener mListener;

    /**
     * Fetches the clinician details from the server
     */
    private void fetchClinicianDetails() {
        // The request has no parameters. On success the response is mapped into
        // PostDischargeClinicianDetails and stored.
        new SAHTTPRequest<>("get_schoen_klinik_virtual_clinician_details", null, new SAHTTPDelegate<PostDischargeClinicianDetails>() {
            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> responseData) {
                FailureRetryHandler retryHandler = new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        // Retrying issues the same request again. Each failure shows a new dialog,
                        // so the user can retry as often as they like.
                        fetchClinicianDetails();
                    }
                };
                GenericNetworkFailureDialog.createDialog(getContext(), retryHandler).show();
            }

            @Override
            public void requestSuccess(PostDischargeClinicianDetails response, int statusCode) {
                // The response may arrive before onViewCreated. setClinicianDetails then only
                // stores it until the view is ready.
                setClinicianDetails(response);
            }
        }, 1, PostDischargeClinicianDetails.class, ContextUtil.getApp(getContext()));
    }

    /**
     * Assumes the host is a SchoenKlinikPostDischargeActivity. Returns "menu" or "notification"
     * for analytics.
     */
    private String launchSource() {
        SchoenKlinikPostDischargeActivity activity = (SchoenKlinikPostDischargeActivity)getActivity();

        return activity.isLaunchedFromMenu() ? "menu" : "notification";
    }

    /**
     * Set the clinician details and update the displayed text accordingly
     * @param clinicianDetails Clinician details from server
     */
    private void setClinicianDetails(PostDischargeClinicianDetails clinicianDetails) {
        mClinicianDetails = clinicianDetails;
        updateNextStepText();
    }

    /**
     * Updates the displayed text after retrieving the clinician details
     */
    private void updateNextStepText() {
        if (binding != null && binding.textNextStep != null && mClinicianDetails != null) {
            // Arguments are name, name, profession in that order. They must match the placeholders
            // of the string resource.
            binding.textNextStep.setText(getString(R.string.schon_klinik_next_step_link, mClinicianDetails.clinicianDetails.name, mClinicianDetails.clinicianDetails.name, mClinicianDetails.clinicianDetails.profession));
            // Swaps the loading state for the content once details are present.
            binding.progressBar.setVisibility(View.GONE);
            binding.textNextStep.setVisibility(View.VISIBLE);
            binding.buttonCreateLink.setVisibility(View.VISIBLE);
            binding.buttonNoThanks.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener. The cast is rethrown with a message
            // naming the interface that is missing.
            mListener = (PostDischargeLinkEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement PostDischargeLinkEventListener");
        }
    }

    /**
     * Null until the fetch succeeds.
     */
    public PostDischargeClinicianDetails getClinicianDetails() {
        return mClinicianDetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched in onCreate, so it runs once per fragment instance rather than on every view
        // creation.
        fetchClinicianDetails();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostDischargeLinkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "NoThanksToLinking", RRAnalytics.valueStr1(launchSource()), "coo8aGh9");
                mListener.createLink(false);
            }
        });

        binding.buttonCreateLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RRAnalytics.event("SchoenKlinikPostDischarge", "Clicked", "CreateLink", RRAnalytics.valueStr1(launchSource()), "coo8aGh9");
                mListener.createLink(true);
            }
        });

        // While details are pending only the progress bar shows. INVISIBLE keeps the text's space
        // in the layout, while GONE removes the buttons.
        if (mClinicianDetails == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.textNextStep.setVisibility(View.INVISIBLE);
            binding.buttonCreateLink.setVisibility(View.GONE);
            binding.buttonNoThanks.setVisibility(View.GONE);
        }
        // Fills in the content at once if the details arrived before the view was created.
        updateNextStepText();
    }

    /**
     * Containing activity should implement this interface
     */
    public interface PostDischargeLinkEventListener {
        /**
         * Called if the user wants to create a link or not
         *
         * @param createLink if true, the user wants to create a link
         */
        void createLink(boolean createLink);
    }
}
