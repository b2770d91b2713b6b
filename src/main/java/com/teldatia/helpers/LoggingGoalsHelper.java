/*
 * Keeps the user's logging goals as JSON in the shared conf and fills that cache from the server
 * when asked. fetchFromCache tries the cached JSON first, then a blocking POST through
 * fetchFromServer, and last falls back to an empty LoggingGoals. saveToCache is the only writer of
 * the cache key.
 */
package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.jsonmapped.LoggingAndClinicalGoalsResponse;
import com.teldatia.jsonmapped.LoggingGoals;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.Http;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.LogWrapper;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;

/**
 * The user's meal logging goals (main meals and snacks a day, weekday and weekend), cached in conf
 * as JSON.
 */
public class LoggingGoalsHelper {

    private static final String TAG = "LoggingGoalsHelper";
    /**
     * Conf key of the cached JSON. Nothing here removes it, so once it is set this class no longer
     * asks the server.
     */
    private static final String KEY_CACHE = "logging_goals_json";

    private final Context mContext;
    private final SharedPreferences mConf;

    public LoggingGoalsHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    /**
     * @param fetchIfNotCached when nothing is cached, fetch the goals from the server (blocking:
     *                         call off the main thread) and cache them.
     * @return the cached goals; goals of zero (always met) when there are none.
     */
    public LoggingGoals fetchFromCache(boolean fetchIfNotCached) {
        String json = mConf.getString(KEY_CACHE, null);
        if (json != null) {
            // If the mapper cannot turn the cached JSON into goals and returns null, this counts
            // as no cache and falls through to the fetch.
            LoggingGoals cached = new SAMapper<LoggingGoals>().fromJSON(json, LoggingGoals.class);
            if (cached != null) {
                return cached;
            }
        }
        if (fetchIfNotCached) {
            // A failed fetch is not cached, so the next call with fetchIfNotCached asks the server
            // again.
            LoggingGoals fetched = fetchFromServer();
            if (fetched != null) {
                saveToCache(fetched);
                return fetched;
            }
        }
        return new LoggingGoals();
    }

    public void saveToCache(LoggingGoals loggingGoals) {
        mConf.edit().putString(KEY_CACHE, new SAMapper<LoggingGoals>().toJSON(loggingGoals)).apply();
    }

    private LoggingGoals fetchFromServer() {
        Application app = ContextUtil.getApp(mContext);
        if (app == null) {
            return null;
        }
        ObjectNode params = new ObjectNode(JsonNodeFactory.instance);
        params.put("account_v2_device_uuid", app.accountV2DeviceUuid());
        params.put("account_v2_long_lived_secret", app.accountV2LongLivedSecret());
        // Blocking POST of the device credentials as a JSON body. A null response counts as
        // failure.
        String response = Http.getInstance().postJSON(params.toString(),
                app.serverBaseUrl() + "/rr_patient/logging_and_clinical_goals");
        if (response == null) {
            return null;
        }
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        try {
            JsonNode root = mapper.readTree(response);
            // A reply without a success key counts as a failure even when it parses.
            if (root == null || !root.has("success")) {
                return null;
            }
            // Only the loggingGoals part of the combined response is kept. If the response holds
            // no goals this yields null, which fetchFromCache treats like a failed fetch.
            return mapper.readValue(root, LoggingAndClinicalGoalsResponse.class).loggingGoals;
        } catch (IOException e) {
            LogWrapper.e(TAG, "Unable to read logging goals", e);
            return null;
        }
    }
}
