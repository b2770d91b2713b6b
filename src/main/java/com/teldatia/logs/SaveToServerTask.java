/*
 * Uploads locally stored log records not yet sent to the server, on a background thread, and
 * counts how many the server accepted. doInBackground loads the unsaved items of the requested
 * model types and routes each one by type. Meal photos go through a lazily built view model, most
 * log types are posted inline as JSON, region events may first need place data, and any other type
 * goes to the form-post path. Each accepted item is marked saved in the database and its id is
 * added to mSavedRrIds. The size of that list decides whether to stop network listening or start
 * another run, and onPostExecute uses it to start a background sync.
 */
package com.teldatia.logs;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.teldatia.Application;
import com.teldatia.FlavorConfig;
import com.teldatia.db.BaseModel;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.water.WaterLogDetails;
import com.teldatia.photosofmeals.MealPhotoViewModel;
import com.teldatia.sahttp.Http;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.NameValuePair;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.viewmodel.NoLifecycleViewModelFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The task is run with the model types to upload and returns the number of items saved. An
 * AsyncTask runs only once, so the per-run state in the fields below starts fresh for each task.
 */
public class SaveToServerTask extends AsyncTask<BaseModel.ModelType, Void, Integer> {
    private static final String TAG = SaveToServerTask.class.getSimpleName();

    /**
     * Ids of the items accepted during this run. Its size is the task result and is compared with
     * the number of unsaved items that were loaded.
     */
    List<Integer> mSavedRrIds = new ArrayList<Integer>();
    /**
     * Set once a region event is handled, because that path may only fetch place data without
     * saving, so a shortfall should start another run.
     */
    private boolean mMaybeRunAgain = false;
    private Application mApp;
    /**
     * Created on the first meal photo and reused for every later photo in the same run.
     */
    private MealPhotoViewModel mMealPhotoViewModel;
    public SaveToServerTask(Application app) {
        this.mApp = app;
    }

    /**
     * Returns false when body_string is absent or unparsable, and also when the key is missing,
     * because path() yields a missing node whose asBoolean is false.
     */
    private boolean booleanBodyStringValue(BaseModel item, String key) {
        boolean val = false;
        ObjectNode node = getBodyStringAsNode(item);
        if (node == null) {
            Log.w(TAG, "Cannot get boolean value for: " + key);
            return val;
        }
        return node.path(key).asBoolean();
    }

    /**
     * Form-post path: it builds the fields, may drop an empty local meal, adds account credentials
     * if needed, posts, and reads the reply according to the model type.
     */
    private void doSave(BaseModel item, HashMap<String, Object> eventParams) {
        String url = getUrl(item);
        // No endpoint for this model type
        if (url == null) { return; }

        List<NameValuePair> submitData = getSubmitData(item);
        RRAnalytics.event("SaveToServerTask", "Step",
                "GotSubmitData", RRAnalytics.valueInt1(submitData.size()),
                "GaaGu1ha");
        boolean hasFraudDigest = false;
        for (NameValuePair nvp : submitData) {
            if ("fraud_digest".equals(nvp.getName())) {
                hasFraudDigest = true;
                break;
            }
        }
        if (hasFraudDigest) {
            RRAnalytics.event("SaveToServerTask", "Info", "HasFraudDigest",
                    eventParams, "Oog4vaif");
        } else {
            RRAnalytics.event("SaveToServerTask", "Info", "NoFraudDigest",
                    eventParams, "ooH6omaW");
            // Example: a meal whose dict has 8 keys yields 9 pairs once offline_local_id is added.
            // That is below 10, so with no fraud_digest and a negative rrId the row is deleted
            // locally and nothing is posted.
            if (submitData.size() < 10
                    && item.modelType() == BaseModel.ModelType.MEALS
                    && item.rrId() < 0) {
                BaseModel.deleteWithId(item.rrId(), BaseModel.ModelType.MEALS, getApp().db());
                RRAnalytics.event("SaveToServerTask", "Info", "DeletingMealNoFraudDigestNoData", eventParams, "iQu5onah");
                return;
            }
        }

        boolean hasAccountId = false;
        for (NameValuePair nvp : submitData) {
            if ("account_v2_device_uuid".equals(nvp.getName())) {
                hasAccountId = true;
                break;
            }
        }
        // The secret is appended only together with the device uuid. When the uuid is already
        // among the fields, the fields are sent exactly as the dict holds them.
        if (!hasAccountId) {
            RRAnalytics.event("SaveToServerTask","Info","DidntHaveAccountV2",
                    eventParams, "Aenio2ca");
            submitData.add(new BasicNameValuePair("account_v2_device_uuid", mApp.accountV2DeviceUuid()));
            submitData.add(new BasicNameValuePair("account_v2_long_lived_secret", mApp.accountV2LongLivedSecret()));
        } else {
            RRAnalytics.event("SaveToServerTask","Info","HadAccountV2",
                    eventParams, "Chu4eC4a");
        }

        String result = Http.getInstance().postFormBody(url, submitData);

        // The blood glucose endpoint answers with JSON, and success means the parsed object has a
        // "success" key, whatever its value. A null reply, an unparsable body or a missing key
        // leaves the item unsaved for a later run.
        if (item.modelType() == BaseModel.ModelType.BLOOD_GLUCOSE_LOG) {
            if (result == null) {
                return;
            }
            ObjectMapper mapper = SAMapper.objectMapperInstance();
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            JsonNode jsonNode = null;
            try {
                jsonNode = mapper.readTree(result);
            } catch (IOException e) {}
            if (jsonNode == null || !jsonNode.has("success")) {
                return;
            }
            item.markAsSavedToServerAndSave(getApp().db());
            mSavedRrIds.add(item.rrId());
        } else if ("success".equals(result)) {
            RRAnalytics.event("SaveToServerTask", "Success", "Submitted", eventParams, "vaeg8oYe");
            item.markAsSavedToServerAndSave(getApp().db());
            mSavedRrIds.add(item.rrId());
        } else {
            if (result != null) {
                eventParams.put("event_value_1_string", result);
            }
            RRAnalytics.event("SaveToServerTask", "Failed", "Submit", eventParams, "aic3Jie2");
        }
    }

    /**
     * Fields from body_string are lifted to the top level of the posted object and overwrite dict
     * keys with the same name. Example: dict {a:1, body_string:"{\"b\":2,\"a\":3}"} posts {a:3,
     * b:2} plus the secret and offline_local_id. body_string must hold a JSON object, because
     * submitData is iterated without a null check.
     */
    private void doSaveJSON(BaseModel item, HashMap<String, Object> eventParams) {
        String url = getUrl(item);
        if (url == null) {
            // No endpoint for this model type
            return;
        }

        HashMap<String, Object> dict = item.dict();
        ObjectNode submitData = getBodyStringAsNode(item);
        dict.remove("body_string");

        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode dictNode = mapper.valueToTree(dict);
        Iterator<String> fieldNames = submitData.getFieldNames();
        while (fieldNames.hasNext()) {
            String fieldName = fieldNames.next();
            dictNode.put(fieldName, submitData.get(fieldName));
        }

        // Add required fields always
        dictNode.put("account_v2_long_lived_secret", mApp.accountV2LongLivedSecret());
        // Sent as text so the server reply can be tied back to this local row.
        dictNode.put("offline_local_id", String.valueOf(item.rrId()));

        RRAnalytics.event("SaveToServerTask", "Step", "GotJSonData",
                RRAnalytics.valueInt1(dictNode.size()), "GaaGu1hb");

        if (dictNode.has("fraud_digest")) {
            RRAnalytics.event("SaveToServerTask", "Info", "HasFraudDigest",
                    eventParams, "Oog4vaif");
        } else {
            RRAnalytics.event("SaveToServerTask", "Info", "NoFraudDigest",
                    eventParams, "ooH6omaW");
        }

        // The secret above is always put, but the device uuid is added only when it is absent.
        if (!dictNode.has("account_v2_device_uuid")) {
            RRAnalytics.event("SaveToServerTask","Info","DidntHaveAccountV2",
                    eventParams, "Aenio2ca");
            dictNode.put("account_v2_device_uuid", mApp.accountV2DeviceUuid());
        } else {
            RRAnalytics.event("SaveToServerTask","Info","HadAccountV2",
                    eventParams, "Chu4eC4a");
        }

        String result = Http.getInstance().postJSON(dictNode.toString(), url);

        // Success is judged by the same rules as in doSave, with region events added to the
        // JSON-reply endpoints.
        if (item.modelType() == BaseModel.ModelType.BLOOD_GLUCOSE_LOG
                || item.modelType() == BaseModel.ModelType.PLACES_TO_AVOID_REGION_EVENT) {
            // These endpoints answer with JSON
            if (result == null) { return; }
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            JsonNode jsonNode = null;
            try {
                jsonNode = mapper.readTree(result);
            } catch (IOException e) {}
            if (jsonNode == null || !jsonNode.has("success")) {
                return;
            }
            item.markAsSavedToServerAndSave(getApp().db());
            mSavedRrIds.add(item.rrId());
        } else if ("success".equals(result)) {
            RRAnalytics.event("SaveToServerTask", "Success", "Submitted", eventParams, "vaeg8oYe");
            item.markAsSavedToServerAndSave(getApp().db());
            mSavedRrIds.add(item.rrId());
        } else {
            if (result != null) {
                eventParams.put("event_value_1_string", result);
            }
            RRAnalytics.event("SaveToServerTask", "Failed", "Submit", eventParams, "aic3Jie2");
        }
    }

    /**
     * When body_string says place data is present, the event is posted now. Otherwise the item
     * goes to the flavor-specific "fetchRegionEventData" and stays unsaved in this run, so it is
     * not counted in mSavedRrIds.
     */
    private void doSaveRegionEvent(BaseModel item, HashMap<String, Object> eventParams) {
        if (booleanBodyStringValue(item, "has_place_data")) {
            Log.i(TAG, "Already have place data, saving");
            doSaveJSON(item, eventParams);
        } else {
            // Fetch place data first
            FlavorConfig.getInstance().invokeMethod("fetchRegionEventData", getApp(), item);
        }
    }

    private Application getApp() {
        return mApp;
    }

    /**
     * Returns null when there is no body_string or when parsing throws IOException. A JSON value
     * that is not an object fails the cast with a ClassCastException, which is not caught here.
     */
    public static ObjectNode getBodyStringAsNode(BaseModel item) {
        ObjectNode node = null;
        String json = item.stringValueForKey("body_string", null);
        if (json == null) { return node; }
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        try {
            node = (ObjectNode)mapper.readTree(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return node;
    }

    /**
     * Built with its own fresh ViewModelStore and a factory that needs only the application, so no
     * activity or fragment is involved.
     */
    private MealPhotoViewModel getMealPhotoViewModel() {
        if (mMealPhotoViewModel == null) {
            mMealPhotoViewModel = new ViewModelProvider(new ViewModelStore(),
                    new NoLifecycleViewModelFactory(mApp))
                    .get(MealPhotoViewModel.class);
        }
        return mMealPhotoViewModel;
    }

    /**
     * Builds the form fields. Water logs also get a "details" JSON field built from three dict
     * entries.
     */
    private List<NameValuePair> getSubmitData(BaseModel item) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        HashMap<String, Object> dict = item.dict();

        if (item.modelType().equals(BaseModel.ModelType.WATER_LOG)) {
            WaterLogDetails details = new WaterLogDetails();
            details.beverage = (String)dict.get("beverage");
            details.container = (String)dict.get("container");
            // This is a boxed cast, so a missing key gives null rather than an exception.
            details.countsTowardGoal = (Boolean)dict.get("counts_toward_goal");
            String detailsAsString = new SAMapper<WaterLogDetails>().toJSON(details);
            nvps.add(new BasicNameValuePair("details", detailsAsString));
        }

        for (Map.Entry<String, Object> entry : item.dict().entrySet()) {
            String key = entry.getKey();
            // A null value is sent as the text "null", since String.valueOf(Object) maps null that
            // way.
            Object val = entry.getValue();
            // body_string is not sent as a form field
            if (key.equals("body_string")) {
                continue;
            }

            nvps.add(new BasicNameValuePair(key, String.valueOf(val))); // Every value is sent as a string
        }
        // Appended after the dict entries, so if the dict also holds offline_local_id, both pairs
        // are sent.
        String localId = String.valueOf(item.rrId());
        nvps.add(new BasicNameValuePair("offline_local_id", localId));
        return nvps;
    }

    /**
     * Maps the model type to an endpoint under serverBaseUrl. Types without a case return null,
     * which the callers treat as nothing to send.
     */
    private String getUrl(BaseModel item) {
        switch (item.modelType()) {
            case MEALS:
                return getApp().serverBaseUrl() + "/meal_logs.json";
            case ISOLATED_THOUGHTS:
                return getApp().serverBaseUrl() + "/log_thought";
            case BLOOD_GLUCOSE_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_blood_glucose_log";
            case TRIGGERED_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_triggered_log";
            case USED_SUBSTANCE_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_used_substance_log";
            case WATER_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_water_log";
            case CRAVINGS_AND_URGES_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_cravings_and_urges_log";
            case REFUSAL_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_refusal_log";
            case FIVE_MINUTE_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_five_minute_log";
            case ANGER_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_anger_log";
            case DYSFUNCTIONAL_THOUGHT_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_dysfunctional_thought_log";
            case ABSTINENT_OR_NOT_DAY_LOG:
                return getApp().serverBaseUrl() + "/rr_patient/add_abstinent_or_not_day_log";
            case PLACES_TO_AVOID_REGION_EVENT:
                // A missing body_string or is_enter reads as false, so such events go to the exit
                // endpoint.
                boolean isEnter = booleanBodyStringValue(item, "is_enter");
                return getApp().serverBaseUrl() + "/rr_patient"
                        + (isEnter ? "/recovery_path/did_enter_place_to_avoid_region"
                        : "/recovery_path/did_exit_place_to_avoid_region");
            default:
                return null;
        }
    }

    /**
     * Updates one key by parsing, modifying and reserializing body_string. body_string must
     * already hold a JSON object, because node is used without a null check.
     */
    public static void setBodyStringVal(BaseModel item, String key, Object val) {
        ObjectNode node = getBodyStringAsNode(item);
        node.putPOJO(key, val);
        item.setValue("body_string", node.toString());
    }

    @Override
    protected Integer doInBackground(BaseModel.ModelType... types) {
        List<BaseModel> items = BaseModel.getUnsavedItems(getApp(), types);
        for (BaseModel item : items) {
            // A fresh map for each item, so a failure reply written into it does not carry over to
            // the next item.
            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("event_value_1_string", mApp.accountV2DeviceUuid());
            eventParams.put("event_value_2_string", item.modelType().toString());
            eventParams.put("event_value_4_integer", item.rrId());
            RRAnalytics.event("SaveToServerTask", "Step", "GotItem",
                    eventParams, "lee2ha4E");

            BaseModel.ModelType type = item.modelType();
            // A photo counts as saved only when the view model returns exactly "YES". This branch
            // does not call markAsSavedToServerAndSave itself.
            if (type.equals(BaseModel.ModelType.MEAL_PHOTOS)) {
                String result = getMealPhotoViewModel().syncUploadImage(item,
                        Application.useMetricUnits());
                if (result != null && result.equals("YES")) {
                    mSavedRrIds.add(item.rrId());
                }
            } else if (type.equals(BaseModel.ModelType.MEALS)
                    || type.equals(BaseModel.ModelType.ISOLATED_THOUGHTS)
                    || type.equals(BaseModel.ModelType.BLOOD_GLUCOSE_LOG)
                    || type.equals(BaseModel.ModelType.TRIGGERED_LOG)
                    || type.equals(BaseModel.ModelType.USED_SUBSTANCE_LOG)
                    || type.equals(BaseModel.ModelType.WATER_LOG)
                    || type.equals(BaseModel.ModelType.CRAVINGS_AND_URGES_LOG)
                    || type.equals(BaseModel.ModelType.REFUSAL_LOG)
                    || type.equals(BaseModel.ModelType.FIVE_MINUTE_LOG)
                    || type.equals(BaseModel.ModelType.ANGER_LOG)
                    || type.equals(BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG)
                    || type.equals(BaseModel.ModelType.ABSTINENT_OR_NOT_DAY_LOG)) {
                boolean didFail = true;
                String result = "";
                // JSON post
                HashMap<String, Object> dict = new HashMap<>(item.dict());
                dict.remove("body_string");

                ObjectMapper mapper = SAMapper.objectMapperInstance();
                ObjectNode dictNode = mapper.valueToTree(dict);

                // Add required fields always
                dictNode.put("account_v2_long_lived_secret", mApp.accountV2LongLivedSecret());
                dictNode.put("offline_local_id", String.valueOf(item.rrId()));
                String path = getUrl(item);

                result = Http.getInstance().postJSON(dictNode.toString(), path);

                // Success needs a parsable JSON reply that has a "success" key. A null reply, a
                // parse failure or a missing key all count as failure.
                if (result == null) {
                    didFail = true;
                } else {
                    mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
                    JsonNode jsonNode = null;
                    try {
                        jsonNode = mapper.readTree(result);
                    } catch (IOException e) {
                    }
                    if (jsonNode == null) {
                        didFail = true;
                    } else if (!jsonNode.has("success")) {
                        didFail = true;
                    } else {
                        didFail = false;
                        item.markAsSavedToServerAndSave(getApp().db());
                        mSavedRrIds.add(item.rrId());
                    }
                }

                if (didFail) {
                    if (result != null) {
                        // The server body replaces the device uuid placed in event_value_1_string
                        // at the start of the loop.
                        eventParams.put("event_value_1_string", result);
                    }
                    RRAnalytics.event("SaveToServerTask", "Failed", "Submit",
                            eventParams, "Tic3Jie2");
                }

            } else if (type.equals(BaseModel.ModelType.PLACES_TO_AVOID_REGION_EVENT)) {
                doSaveRegionEvent(item, eventParams);
                // The region event may not be saved yet, so allow another run
                mMaybeRunAgain = true;
            } else {
                doSave(item, eventParams);
            }
        }

        // Example: 5 items loaded and 3 saved, one of them a region event. The counts differ and
        // mMaybeRunAgain is true, so onNetworkConnected is called. With 5 of 5 saved,
        // updateNetworkListenState is called instead. A shortfall with no region event triggers
        // neither, and the unsaved rows wait for a later run.
        if (items.size() == mSavedRrIds.size()) {
            // All saved
            getApp().updateNetworkListenState();
        } else if (mMaybeRunAgain) {
            mApp.onNetworkConnected();
        }
        // AsyncTask delivers this count to onPostExecute on the main thread.
        return mSavedRrIds.size();
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A background sync starts only when at least one item was accepted in this run.
        if (result > 0) {
            getApp().syncWithServerBackground();
        }
        LogWrapper.i(TAG, "Saved " + result + " items to server.");
    }
}
