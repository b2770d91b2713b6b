/*
 * Runs the post-discharge program flow inside one fragment container. A description screen starts
 * it, and its decision either sends a remind-later request and closes, or swaps in a video screen
 * or a link screen. The link screen's choice arrives through createLink, which either rejects the
 * invite (or just closes when opened from the menu) or posts a link request for the chosen
 * clinician and, on success, shows a confirmation screen. Each swap is pushed on the back stack
 * and retitles the bar, and onBackPressed pops these entries while restoring the matching title.
 * Every request carries the ref read from the launch intent in onCreate.
 */
package com.teldatia.postdischarge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivitySchoenKlinikPostDischargeBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.PostDischargeClinicianDetails;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Implements the event listeners of the description, link and confirmation screens, so their
 * callbacks are handled by the methods below.
 */
public class SchoenKlinikPostDischargeActivity extends RRNoDrawActivity implements PostDischargeDescriptionFragment.PostDischargeDescriptionEventListener, PostDischargeLinkFragment.PostDischargeLinkEventListener, PostDischargeLinkCreatedFragment.PostDischargeLinkCreatedEventListener {

    /**
     * Used both as the intent extra key for reading the reference number and as its parameter name
     * in every request body.
     */
    public static final String REF = "ref";
    /**
     * Given to the link fragment so that onCreate can find it again by tag after the activity is
     * recreated.
     */
    private static final String LINK_FRAGMENT_TAG = "post_discharge_link";
    private PostDischargeDescriptionFragment mDescriptionFragment;
    private PostDischargeLinkFragment mLinkFragment;
    private PostDischargeLinkCreatedFragment mLinkCreatedFragment;
    private PostDischargeVideoFragment mVideoFragment;
    /**
     * Stays null when the launch intent has no ref extra.
     */
    private Integer mRef;
    /** If false, launched from notification */
    private boolean launchedFromMenu = false;

    private ActivitySchoenKlinikPostDischargeBinding binding;

    public boolean isLaunchedFromMenu() {
        return launchedFromMenu;
    }

    /**
     * Sent as the value of the analytics event when a link is created.
     */
    public String launchSource() {
        return isLaunchedFromMenu() ? "menu" : "notification";
    }

    /**
     * Decision from the description screen: EVENT_NOT_INTERESTED sends a remind-later request and
     * closes, EVENT_INTERESTED opens the link screen, and any other value opens the video screen.
     */
    @Override
    public void onPostDischargeDescriptionEvent(int decision) {
        if (decision == PostDischargeDescriptionFragment.EVENT_NOT_INTERESTED) {
            // !!! Wants reminder later
            ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
            params.put(REF, mRef);

            // Both outcomes finish the activity, so a network failure here shows nothing and
            // offers no retry.
            SAHTTPRequest<EmptyResponse> request = new SAHTTPRequest<>("set_schoen_klinik_post_discharge_wants_remind_later", params,
                    new SAHTTPDelegate<EmptyResponse>() {
                        @Override
                        public void requestFailed(FailureType failureType, final String errorMessage, int responseCode, HashMap<String, Object> metaData) {
                            // Fail quietly
                            finish();
                        }

                        @Override
                        public void requestSuccess(EmptyResponse response, int responseCode) {
                            finish();
                        }
                    }, 1, EmptyResponse.class, app);




        } else if (decision == PostDischargeDescriptionFragment.EVENT_INTERESTED) {
            // Reusing one instance keeps the reference that onBackPressed compares against the
            // current fragment, and that acceptLink reads clinician details from.
            if (mLinkFragment == null) {
                mLinkFragment = new PostDischargeLinkFragment();
            }
            // Put on the back stack so that back returns to the description screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mLinkFragment, LINK_FRAGMENT_TAG)
                    .addToBackStack(null)
                    .commit();
            resetTitle(getString(R.string.great_exclamation));
        } else {
            // Created once and reused, so the identity check in onBackPressed still matches it.
            if (mVideoFragment == null) {
                mVideoFragment = new PostDischargeVideoFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mVideoFragment)
                    .addToBackStack(null)
                    .commit();
            resetTitle(getString(R.string.info_video));
        }
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * When opened from the menu the activity closes without any request; otherwise a reject
     * request is sent with the ref.
     */
    private void rejectLink() {
        if (launchedFromMenu) {
            this.finish();
            return;
        }

        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put(REF, mRef);

        SAHTTPRequest<EmptyResponse> request = new SAHTTPRequest<>("reject_schoen_klinik_post_discharge_invite", params,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(SAHTTPDelegate.FailureType failureType, final String errorMessage, int responseCode, HashMap<String, Object> metaData) {
                        // The retry in the failure dialog calls rejectLink again, which builds a
                        // fresh request with the same ref.
                        GenericNetworkFailureDialog dialog = GenericNetworkFailureDialog.createDialog(SchoenKlinikPostDischargeActivity.this, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                rejectLink();
                            }
                        });

                        dialog.show();
                    }

                    @Override
                    public void requestSuccess(EmptyResponse item, int responseCode) {
                        finish();
                    }
                }, 1, EmptyResponse.class, app);
    }

    /**
     * Reads the clinician from the link screen, posts its id together with the ref, and on success
     * shows the confirmation screen for that clinician.
     */
    private void acceptLink() {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put(REF, mRef);

        // Relies on mLinkFragment being set, which happens when the link screen is opened or when
        // onCreate restores it by tag.
        PostDischargeClinicianDetails clinicianDetails = this.mLinkFragment.getClinicianDetails();
        // If the link screen returned no clinician details, a fixed record is filled in, so the id
        // parameter below and the confirmation screen both have values.
        if (clinicianDetails.clinicianDetails == null) {
            clinicianDetails.clinicianDetails = new PostDischargeClinicianDetails.ClinicianDetails();
            clinicianDetails.clinicianDetails.id = 30839;
            clinicianDetails.clinicianDetails.name = "Dr. Jan Beispiel";
            clinicianDetails.clinicianDetails.profession = "Psychologist";
        }

        params.put("clinician_id", clinicianDetails.clinicianDetails.id);

        SAHTTPRequest<EmptyResponse> request = new SAHTTPRequest<>("create_schoen_klinik_post_discharge_link", params,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(SAHTTPDelegate.FailureType failureType, final String errorMessage, int responseCode, HashMap<String, Object> metaData) {
                        GenericNetworkFailureDialog dialog = GenericNetworkFailureDialog.createDialog(SchoenKlinikPostDischargeActivity.this, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                acceptLink();
                            }
                        });

                        dialog.show();
                    }

                    @Override
                    public void requestSuccess(EmptyResponse item, int responseCode) {
                        // A new confirmation fragment is built on each success and carries the
                        // clinician that was just sent.
                        mLinkCreatedFragment = new PostDischargeLinkCreatedFragment();

                        mLinkCreatedFragment.setClinicianDetails(clinicianDetails);
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, mLinkCreatedFragment)
                                .addToBackStack(null)
                                .commit();
                        resetTitle(getString(R.string.link_created));

                        // Records the created link, with the launch source as its value.
                        RRAnalytics.event("SchoenKlinikPostDischarge", "Status", "LinkCreated", RRAnalytics.valueStr1(launchSource()), "quoqu3Au");
                    }
                }, 1, EmptyResponse.class, app);
    }

    /**
     * Callback from the link screen: true accepts the link, false rejects it.
     */
    @Override
    public void createLink(boolean create) {
        if (create) {
            acceptLink();
        } else {
            rejectLink();
        }
    }

    /**
     * Listener callback that closes the whole flow.
     */
    @Override
    public void onDone() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the video or link screen returns to the description and restores the program
        // title. From the confirmation screen, back returns to the link screen and restores its
        // title.
        if (getCurrentFragment() == mVideoFragment || getCurrentFragment() == mLinkFragment) {
            getSupportFragmentManager().popBackStack();
            resetTitle(getString(R.string.post_discharge_program));
        } else {
            if (getCurrentFragment() == mLinkCreatedFragment) {
                getSupportFragmentManager().popBackStack();
                resetTitle(getString(R.string.great_exclamation));
                return;
            }

            // Reached from the description screen, whose add was not put on the back stack, so the
            // default handling closes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoenKlinikPostDischargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.post_discharge_program));
        if ((getIntent() != null) && (getIntent().hasExtra(REF))) {
            mRef = getIntent().getIntExtra(REF, 0);
        }
        // Only the presence of the launchedFromMenu extra matters, not its value.
        if ((getIntent() != null) && (getIntent().hasExtra("launchedFromMenu"))) {
            launchedFromMenu = true;
        }

        // A fresh start adds the description screen; after recreation the fragment manager
        // restores the stack itself, so only the link fragment reference is looked up again.
        if (savedInstanceState == null) {
            this.mDescriptionFragment = new PostDischargeDescriptionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mDescriptionFragment)
                    .commit();
        } else {
            mLinkFragment = (PostDischargeLinkFragment) getSupportFragmentManager().findFragmentByTag(LINK_FRAGMENT_TAG);
        }
    }
}
