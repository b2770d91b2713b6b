/*
 * Holds a fixed, ordered list of question keys with display labels, and records which are enabled
 * as a string set in conf. isEnabled treats a missing set as all enabled, and
 * getEnabledQuestionsList walks KEYS, so the result is always in question order whatever the set's
 * order. setEnabledQuestions stores locally before sending, while fetchEnabledQuestions overwrites
 * the stored set with the server's and then notifies its listener. Network failures in both are
 * only logged.
 */
package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.dysfunctionalthought.DysfunctionalThoughtQuestionConfigResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.LogWrapper;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Which questions the dysfunctional thought record asks. The set is kept in conf (all questions
 * until the user or the server says otherwise) and synced with the server: fetched with
 * get_dysfunctional_thought_question_config, saved with save_dysfunctional_thought_question_config
 * (both with and answering "enabled_question_keys").
 */
public class DysfunctionalThoughtConfigHelper {

    private static final String TAG = "DysfunctionalThoughtConfigHelper";
    private static final String KEY_ENABLED = "dysfunctional_thought_enabled_questions";

    public interface OnEnabledQuestionsChanged {
        void onEnabledQuestionsChanged();
    }

    /**
     * KEYS and LABELS are matched by index, so a new question needs an entry at the same position
     * in both; otherwise getKeyLabel returns the wrong label or reads past the end of LABELS.
     */
    private static final List<String> KEYS = Arrays.asList(
            "automatic_thought",
            "belief_in_automatic_thought_0_to_10",
            "feelings",
            "distortions",
            "other_ways_to_view_situation",
            "what_would_you_say_to_a_friend",
            "what_evidence_for_thought",
            "what_evidence_against_thought",
            "what_is_most_likely_to_happen",
            "helping_or_hurting_recovery_goal",
            "alternate_thoughts",
            "belief_in_rational_thoughts_0_to_10"
    );

    private static final List<String> LABELS = Arrays.asList(
            "Automatic thought",
            "Belief in automatic thought (0 to 10)",
            "Emotions",
            "Distortions",
            "Other ways to view the situation",
            "What would you say to a friend?",
            "Evidence for the thought",
            "Evidence against the thought",
            "What is most likely to happen?",
            "Is it helping or hurting my recovery goal?",
            "Alternate thoughts",
            "Belief in rational thoughts (0 to 10)"
    );

    private final Context mContext;
    private final SharedPreferences mConf;

    public DysfunctionalThoughtConfigHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    public List<String> getKeys() {
        return KEYS;
    }

    public String getKeyLabel(String key) {
        int index = KEYS.indexOf(key);
        // For example, "feelings" is at index 2 and gives "Emotions"; an unknown key is returned
        // unchanged as its own label.
        return index >= 0 ? LABELS.get(index) : key;
    }

    public boolean isEnabled(String key) {
        // A set that was never stored enables every key, while a stored empty set enables none.
        Set<String> enabled = mConf.getStringSet(KEY_ENABLED, null);
        return enabled == null || enabled.contains(key);
    }

    /**
     * The enabled keys in question order.
     */
    public ArrayList<String> getEnabledQuestionsList() {
        ArrayList<String> enabled = new ArrayList<>();
        // Because the loop walks KEYS, stored keys that are not in KEYS are dropped. For example,
        // {"feelings", "automatic_thought"} gives ["automatic_thought", "feelings"].
        for (String key : KEYS) {
            if (isEnabled(key)) {
                enabled.add(key);
            }
        }
        return enabled;
    }

    /**
     * Stores the set and sends it to the server.
     */
    public void setEnabledQuestions(Set<String> enabledKeys) {
        // Stored first, so the list sent below is read back from the new set, filtered to known
        // keys and in question order.
        storeEnabledQuestions(enabledKeys);
        Application app = ContextUtil.getApp(mContext);
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        ArrayNode keys = params.putArray("enabled_question_keys");
        for (String key : getEnabledQuestionsList()) {
            keys.add(key);
        }
        new SAHTTPRequest<>("save_dysfunctional_thought_question_config", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // Failure is only logged: the local set stays changed, and nothing retries the
                // send.
                LogWrapper.w(TAG, "Saving question config failed: " + failureType);
            }
        }, 0, EmptyResponse.class, app);
    }

    /**
     * Asks the server for the enabled set; when it answers, stores it and tells the listener.
     * A failure keeps the stored set.
     */
    public void fetchEnabledQuestions(final OnEnabledQuestionsChanged listener) {
        Application app = ContextUtil.getApp(mContext);
        new SAHTTPRequest<>("get_dysfunctional_thought_question_config", null,
                new SAHTTPDelegate<DysfunctionalThoughtQuestionConfigResponse>() {
            @Override
            public void requestSuccess(DysfunctionalThoughtQuestionConfigResponse response, int tag) {
                // A response without keys keeps the stored set, but the listener is still told.
                if (response.enabledQuestionKeys != null) {
                    storeEnabledQuestions(new HashSet<>(response.enabledQuestionKeys));
                }
                // The listener may be null when the caller only wants the stored set refreshed.
                if (listener != null) {
                    listener.onEnabledQuestionsChanged();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // On failure the listener is not called at all.
                LogWrapper.w(TAG, "Fetching question config failed: " + failureType);
            }
        }, 0, DysfunctionalThoughtQuestionConfigResponse.class, app);
    }

    private void storeEnabledQuestions(Set<String> enabledKeys) {
        // Stores a copy, so later changes to the caller's set don't reach what is stored.
        mConf.edit().putStringSet(KEY_ENABLED, new HashSet<>(enabledKeys)).apply();
    }
}
