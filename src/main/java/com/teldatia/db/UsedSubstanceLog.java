package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.io.File;
import java.util.ArrayList;

/**
 * A log of having used: what was used, the triggered logs behind it ("attached_trigger_log_ids")
 * and the voice plans recorded for next time ("plan_voice_recording_uuids").
 */
public class UsedSubstanceLog extends BaseModel implements IsFormatted {
    private ArrayList<TriggeredLog> mAttachedTriggerLogs;

    public UsedSubstanceLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public UsedSubstanceLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.USED_SUBSTANCE_LOG, rrId, true);
    }

    public static UsedSubstanceLog usedSubstanceLogWithId(int rrId, DB db, Application application) {
        return new UsedSubstanceLog(db, application.dbCryptoKey(), rrId);
    }

    public boolean hasAttachedTriggerLogIds() {
        return !integerArrayListForKey("attached_trigger_log_ids", new ArrayList<Integer>()).isEmpty();
    }

    /**
     * The attached triggered logs read afresh, in order; null in place of one no longer stored.
     */
    public ArrayList<TriggeredLog> attachedTriggerLogs(Application app) {
        mAttachedTriggerLogs = new ArrayList<>();
        for (Integer id : integerArrayListForKey("attached_trigger_log_ids", new ArrayList<Integer>())) {
            mAttachedTriggerLogs.add(hasRecordWithTypeAndId(ModelType.TRIGGERED_LOG, id, app.db())
                    ? new TriggeredLog(app.db(), app.dbCryptoKey(), id) : null);
        }
        return mAttachedTriggerLogs;
    }

    public boolean hasPlanVoiceRecordingUuids() {
        return !stringArrayListForKey("plan_voice_recording_uuids", new ArrayList<String>()).isEmpty();
    }

    /**
     * Where each voice plan recording is kept on this device.
     */
    public ArrayList<String> planRecordingFilenames(Context ctx) {
        ArrayList<String> filenames = new ArrayList<>();
        File directory = new File(ctx.getFilesDir(), "voice_recordings");
        for (String uuid : stringArrayListForKey("plan_voice_recording_uuids", new ArrayList<String>())) {
            filenames.add(new File(directory, uuid + ".m4a").getPath());
        }
        return filenames;
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
