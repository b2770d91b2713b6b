/*
 * Shows the user's reasons to stay in recovery and lets them edit and save those reasons through
 * server requests. onCreate shows an empty-state fragment at once, then requests the domain
 * options and the saved reasons. When the reasons arrive, the fragment is replaced with one that
 * holds them. editReasons, which the fragment calls through ReasonsEventListener, opens the edit
 * dialog only once domain options have loaded; saveReasons posts the chosen reasons and, on
 * success, stores them and replaces the fragment again. Each request failure offers a retry that
 * repeats the same call.
 */
package com.teldatia.reasonsToRecover;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityFragmentWithNavAndToolbarBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.reasonsToRecover.DefaultReasonDomainsResponse;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonToRecover;
import com.teldatia.jsonmapped.reasonsToRecover.ReasonsToRecoverResponse;
import com.teldatia.jsonmapped.review7.DomainOption;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class ReasonsToRecoverActivity extends RRNoDrawActivity implements ReasonsEventListener {
    /**
     * Last reasons loaded from or accepted by the server; null until the first fetch succeeds, and
     * handed as-is to the edit dialog.
     */
    private ArrayList<ReasonToRecover> mReasons;
    /**
     * Null until fetchDomains succeeds; editReasons will not open the dialog while this is null or
     * empty.
     */
    private ArrayList<DomainOption> mDomainOptions;
    private ActivityFragmentWithNavAndToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentWithNavAndToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.reasons_to_recover));

        // Gives the screen content before any reply arrives; the fragment is replaced when the
        // reasons load.
        showFragment(new ArrayList<>());

        fetchDomains();

        fetchReasonsToRecover();
    }

    private void fetchDomains() {
        new SAHTTPRequest<>("recovery_path/default_reasons_to_recover_domains", null,
                new SAHTTPDelegate<DefaultReasonDomainsResponse>() {
                    @Override
                    public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int statusCode,
                                              HashMap<String, Object> extraData) {
                        // This request shows no throbber, so a failure only offers a retry, and
                        // the retry sends a fresh request.
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                fetchDomains();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(DefaultReasonDomainsResponse obj, int statusCode) {
                        // Only stored here; the domains are first used when the user opens the
                        // edit dialog.
                        mDomainOptions = obj.domains;
                    }
                }, 0, DefaultReasonDomainsResponse.class, app
        );
    }

    private void fetchReasonsToRecover() {
        // Hidden again in both the failure and the success callback.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("recovery_path/get_reasons_to_stay_in_recovery", null,
                new SAHTTPDelegate<ReasonsToRecoverResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int statusCode, HashMap<String, Object> extraData) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                fetchReasonsToRecover();
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(ReasonsToRecoverResponse obj, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // Stored before the state check, so a later editReasons still gets the
                        // loaded reasons even when the fragment swap is skipped.
                        mReasons = obj.reasonsToRecover;

                        // When this reports true, the reasons are kept but the visible fragment is
                        // left as it was.
                        if(isBadStateForFragmentTransaction()) {
                            return;
                        }

                        showFragment(mReasons);
                    }
                }, 0, ReasonsToRecoverResponse.class, app
        );
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves an empty bundle instead of the actual state
        super.onSaveInstanceState(new Bundle());
    }

    /**
     * Each call builds a new fragment and replaces whatever is in fragment_container, without
     * adding to the back stack. The list travels in the arguments under REASONS_ARG, which the
     * fragment reads in onCreate.
     */
    private void showFragment(ArrayList<ReasonToRecover> reasonsToDisplay) {
        Fragment frag = new ReasonsToRecoveryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ReasonsToRecoveryFragment.REASONS_ARG, reasonsToDisplay);
        frag.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, frag)
                .commit();
    }

    @Override
    public void editReasons() {
        // With no domain options there is nothing to choose from, so a generic network-failure
        // dialog is shown instead, and fetchDomains is not started again here.
        if (mDomainOptions == null || mDomainOptions.isEmpty()) {
            GenericNetworkFailureDialog.createDialog(this, null).show();
            return;
        }

        EditReasonsDialogFragment frag = new EditReasonsDialogFragment();
        Bundle args = new Bundle();
        // mReasons is still null here if the reasons fetch has not yet succeeded.
        args.putParcelableArrayList("reasons", mReasons);
        args.putParcelableArrayList("domains", mDomainOptions);
        frag.setArguments(args);
        frag.show(getSupportFragmentManager().beginTransaction(), "edit");
    }

    @Override
    public void saveReasons(final ArrayList<ReasonToRecover> reasons) {
        // Jackson maps the list into a body shaped like {"picked_domains": [...]}, with one array
        // element per ReasonToRecover.
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = mapper.createObjectNode();

        ArrayNode pickedDomains = mapper.valueToTree(reasons);
        data.put("picked_domains", pickedDomains);

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        new SAHTTPRequest<>("recovery_path/set_reasons_to_stay_in_recovery", data,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int statusCode, HashMap<String, Object> extraData) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                // The retry reuses the same list and rebuilds the request body
                                // from it.
                                saveReasons(reasons);
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(EmptyResponse obj, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // The list is updated only after the server accepts it, so a failed save
                        // leaves mReasons at its last loaded value.
                        mReasons = reasons;

                        if(isBadStateForFragmentTransaction()) {
                            return;
                        }

                        showFragment(reasons);
                    }
                }, 0, EmptyResponse.class, app);
    }
}
