package com.teldatia.sahttp;

import android.os.AsyncTask;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.Comment;
import com.teldatia.db.DB;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logs.SaveToServerTask;
import com.teldatia.util.LogWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * One sync with the server, in the background: first the logs saved on this device only are sent
 * (SaveToServerTask), then the account's logs and comments are fetched from "entries" and the
 * device brought in line with them. The delegate hears on the main thread whether the pull worked
 * and how many changes it brought.
 */
public class SyncWithServer {
    private static final String TAG = "SyncWithServer";

    /**
     * Told when a sync is over: success, and the number of logs and comments it received.
     */
    public interface SyncDelegateActivity {
        void syncFinished(boolean success, int changeCount);
    }

    private static final BaseModel.ModelType[] PUSHED_TYPES = {
            BaseModel.ModelType.MEALS, BaseModel.ModelType.MEAL_PHOTOS, BaseModel.ModelType.ISOLATED_THOUGHTS,
            BaseModel.ModelType.BLOOD_GLUCOSE_LOG, BaseModel.ModelType.TRIGGERED_LOG,
            BaseModel.ModelType.USED_SUBSTANCE_LOG, BaseModel.ModelType.WATER_LOG,
            BaseModel.ModelType.CRAVINGS_AND_URGES_LOG, BaseModel.ModelType.REFUSAL_LOG,
            BaseModel.ModelType.FIVE_MINUTE_LOG, BaseModel.ModelType.ANGER_LOG,
            BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG, BaseModel.ModelType.ABSTINENT_OR_NOT_DAY_LOG,
            BaseModel.ModelType.PLACES_TO_AVOID_REGION_EVENT,
    };

    /** One sync at a time, so a log is never sent twice by syncs that overlap. */
    private static final Executor SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Application mApp;
    private final SyncDelegateActivity mDelegate;
    private final boolean mFullResync;

    public SyncWithServer(Application app, SyncDelegateActivity delegate, boolean fullResync) {
        mApp = app;
        mDelegate = delegate;
        mFullResync = fullResync;
    }

    public void start() {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                push();
                return pull();
            }

            @Override
            protected void onPostExecute(Integer changeCount) {
                if (mDelegate != null) {
                    mDelegate.syncFinished(changeCount >= 0, Math.max(changeCount, 0));
                }
            }
        }.executeOnExecutor(SYNC_EXECUTOR);
    }

    /**
     * Sends the unsaved logs and waits for that to end; what fails to go stays unsaved. The task
     * runs in turn with the app's other sends of unsaved logs.
     */
    private void push() {
        if (BaseModel.getUnsavedItems(mApp, PUSHED_TYPES).isEmpty()) {
            return;
        }
        try {
            new SaveToServerTask(mApp).execute(PUSHED_TYPES).get();
        } catch (Exception e) {
            LogWrapper.e(TAG, "Sending unsaved logs failed", e);
        }
    }

    /**
     * Fetches the account's logs and comments and brings the device in line: records new to it are
     * stored (all of them again on a full resync), server records no longer there are deleted.
     *
     * @return the number of records stored or deleted, or -1 when the pull failed.
     */
    private int pull() {
        ObjectNode request = SAMapper.objectMapperInstance().createObjectNode();
        request.put("account_v2_device_uuid", mApp.accountV2DeviceUuid());
        request.put("account_v2_long_lived_secret", mApp.accountV2LongLivedSecret());
        request.put("version", mApp.version());
        request.put("platform", "android");
        String answer = Http.getInstance().postJSON(request.toString(), mApp.serverBaseUrl() + "/rr_patient/entries");
        if (answer == null) {
            return -1;
        }
        HashMap<String, Object> response = new SAMapper<HashMap<String, Object>>().fromJSON(answer,
                new TypeReference<HashMap<String, Object>>() {});
        if (response == null || !Boolean.TRUE.equals(response.get("success"))) {
            if (response != null && response.containsKey("needs_reauth")) {
                mApp.needsReauth();
            }
            LogWrapper.w(TAG, "Pull refused: " + answer);
            return -1;
        }
        DB db = mApp.db();
        Set<BaseModelIdentifier> onServer = new HashSet<>();
        int changes = 0;
        for (Map<String, Object> record : list(response.get("entries"))) {
            BaseModel.ModelType type = BaseModel.ModelType.fromAssocType(String.valueOf(record.get("type")));
            if (type == null || !(record.get("id") instanceof Number)) {
                continue;
            }
            BaseModelIdentifier identifier = new BaseModelIdentifier(((Number) record.get("id")).intValue(), type);
            onServer.add(identifier);
            boolean isNew = !BaseModel.hasRecordWithTypeAndId(type, identifier.rrId(), db);
            if (isNew || mFullResync) {
                BaseModel.saveFromServer(record, db, mApp.dbCryptoKey());
            }
            if (isNew) {
                changes++;
            }
        }
        for (Map<String, Object> comment : list(response.get("comments"))) {
            if (!(comment.get("id") instanceof Number)) {
                continue;
            }
            BaseModelIdentifier identifier = new BaseModelIdentifier(((Number) comment.get("id")).intValue(),
                    BaseModel.ModelType.COMMENTS);
            onServer.add(identifier);
            boolean isNew = !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.COMMENTS, identifier.rrId(), db);
            if (isNew || mFullResync) {
                Comment.createFromResponseData(comment, db, mApp.dbCryptoKey());
            }
            if (isNew) {
                changes++;
            }
        }
        for (BaseModelIdentifier identifier : BaseModel.serverIdentifiers(db)) {
            if (!onServer.contains(identifier)) {
                BaseModel.deleteWithIdentifier(identifier, db);
                changes++;
            }
        }
        return changes;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Map<String, Object>> list(Object value) {
        ArrayList<Map<String, Object>> maps = new ArrayList<>();
        if (value instanceof ArrayList) {
            for (Object item : (ArrayList<Object>) value) {
                if (item instanceof Map) {
                    maps.add((Map<String, Object>) item);
                }
            }
        }
        return maps;
    }
}
