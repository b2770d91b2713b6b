/*
 * Sends server requests that share the given logs with the given supporters or take that sharing
 * back, and stores the account's clinician link count in the app configuration. Both request
 * methods hand their endpoint to send, which builds the same JSON body for each. Each also wraps
 * its listener in a delegate that reports success with the caller's own lists, or failure with
 * just the failure type.
 */
package com.teldatia.supporters;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shares logs with the user's supporters and takes the sharing back, on the server
 * (recovery_path/share_logs_with_supporters, recovery_path/unshare_logs_with_supporters, each
 * with "logs": [{"assoc_type", "id"}] and "supporter_ids"); also remembers how many clinician
 * links the account has.
 */
public class SupporterHelper {

    private static final String KEY_CLINICIAN_LINKS_COUNT = "clinician_links_count";

    /**
     * Callbacks for a share request; on success they get back the same lists that were passed in.
     */
    public interface OnSupportersAdded {
        void supportersAdded(ArrayList<BaseModelIdentifier> baseModelIdentifiers, ArrayList<Integer> supporterIds);

        void addSupportersFailed(SAHTTPDelegate.FailureType failureType);
    }

    public interface OnSupportersRemoved {
        void supportersRemoved(ArrayList<BaseModelIdentifier> baseModelIdentifiers, ArrayList<Integer> supporterIds);

        void removeSupportersFailed(SAHTTPDelegate.FailureType failureType);
    }

    private final Context mContext;

    public SupporterHelper(Context context) {
        mContext = context;
    }

    /**
     * Writes the count under its configuration key with apply(), replacing any earlier value; the
     * count is stored as given.
     */
    public void setClinicianLinksCount(int count) {
        Application.getConf(mContext).edit().putInt(KEY_CLINICIAN_LINKS_COUNT, count).apply();
    }

    public void addSupportersForLogs(final ArrayList<BaseModelIdentifier> baseModelIdentifiers,
                                     final ArrayList<Integer> supporterIds,
                                     final OnSupportersAdded listener) {
        send("recovery_path/share_logs_with_supporters", baseModelIdentifiers, supporterIds,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestSuccess(EmptyResponse response, int tag) {
                        // Echoes the caller's lists, so the caller learns which logs and
                        // supporters were shared even though the empty response carries nothing.
                        listener.supportersAdded(baseModelIdentifiers, supporterIds);
                    }

                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                        // The error message, tag and extras are dropped; only the failure type
                        // reaches the listener.
                        listener.addSupportersFailed(failureType);
                    }
                });
    }

    public void removeSupportersForLogs(final ArrayList<BaseModelIdentifier> baseModelIdentifiers,
                                        final ArrayList<Integer> supporterIds,
                                        final OnSupportersRemoved listener) {
        send("recovery_path/unshare_logs_with_supporters", baseModelIdentifiers, supporterIds,
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestSuccess(EmptyResponse response, int tag) {
                        listener.supportersRemoved(baseModelIdentifiers, supporterIds);
                    }

                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                        listener.removeSupportersFailed(failureType);
                    }
                });
    }

    /**
     * Builds one JSON body for both endpoints. Each identifier becomes a log object with its
     * association type and id, in list order, followed by the supporter ids. For two logs and
     * supporters 5 and 9, the body has two entries under logs and supporter_ids [5, 9]; empty
     * lists give empty arrays.
     */
    private void send(String url, ArrayList<BaseModelIdentifier> baseModelIdentifiers, ArrayList<Integer> supporterIds,
                      SAHTTPDelegate<EmptyResponse> delegate) {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        ArrayNode logs = params.putArray("logs");
        for (BaseModelIdentifier identifier : baseModelIdentifiers) {
            ObjectNode log = logs.addObject();
            log.put("assoc_type", identifier.assocType());
            log.put("id", identifier.rrId());
        }
        ArrayNode ids = params.putArray("supporter_ids");
        for (Integer supporterId : supporterIds) {
            ids.add(supporterId);
        }
        // The request is created with tag 0 and EmptyResponse as its response type, and the
        // delegate receives its result.
        new SAHTTPRequest<>(url, params, delegate, 0, EmptyResponse.class, ContextUtil.getApp(mContext));
    }
}
