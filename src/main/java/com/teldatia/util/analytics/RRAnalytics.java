/*
 * Records app analytics events in a local SQLite queue, uploads them to a server endpoint in
 * batches, and logs each event as a Crashlytics breadcrumb. setup must run first: it builds the
 * single instance, which schedules the first upload, and starts a session whose id and start time
 * are stamped on every event. The static event methods serialize an AnalyticEvent to JSON and
 * insert it as a row. sendAnalytics reads up to 20 of the oldest rows, flags them as uploading and
 * posts them with device data; on the response it either deletes the flagged rows or clears the
 * flag, then schedules its next run. startScreenVisit and endScreenVisit share the screenVisit
 * field to turn the time spent on a screen into one timed event.
 */
package com.teldatia.util.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teldatia.Application;
import com.teldatia.jsonmapped.AnalyticEvent;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ClientData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class RRAnalytics {
    /**
     * Set by setup; every static method that reads instance assumes setup has already run.
     */
    private static RRAnalytics instance;
    private Application app;
    private ScreenVisit screenVisit;
    private AnalyticsDB db;
    private String sessionId;
    private Date sessionStart;

    private RRAnalytics(Application app) {
        this.app = app;
        this.db = new AnalyticsDB(app);
        // Starts the upload cycle, and each later pass schedules the next one based on its own
        // outcome.
        sendAnalyticsInNSeconds(10);
    }

    public static void crashBreadCrumb(String category, String msg) {
        if (msg == null) {
            FirebaseCrashlytics.getInstance().log(category);
        } else {
            // With category "Login" and msg "tap", the breadcrumb is "Login::tap"; a null msg logs
            // the category alone.
            String log = String.format("%s::%s", category, msg);
            FirebaseCrashlytics.getInstance().log(log);
        }
    }

    public static void endScreenVisit() {
        if (instance.screenVisit == null) {
            return;
        }

        Map<String, Object> attrs = new HashMap<>();
        long now = (new Date()).getTime();
        // Duration is wall-clock milliseconds since startScreenVisit, so a visit started at 1,000
        // ms and ended at 4,500 ms records 3500.
        long duration = now - instance.screenVisit.start.getTime();
        attrs.put("event_user_duration_ms_integer", duration);

        if (instance.screenVisit.activePatientId != null) {
            attrs.put("event_value_4_integer", instance.screenVisit.activePatientId);
        }

        // Uses the private overload so the event's timestamp is the visit start rather than the
        // moment the visit ends.
        event("Session", "Visited", instance.screenVisit.name, attrs, instance.screenVisit.start, instance.screenVisit.grepCode);
        // Clearing the visit makes a second endScreenVisit without a new start do nothing.
        instance.screenVisit = null;
    }

    public static void event(String category, String action, String label, String grepCode) {
        // Passes a fresh empty map so callers without attributes need not build one.
        event(category, action, label, new HashMap<String, Object>(), grepCode);
    }

    public static void event(String category, String action, String label, Map<String, Object> attrs, String grepCode) {
        // Session id and start come from the most recent newSession call.
        AnalyticEvent analyticEvent = new AnalyticEvent(category, action, label, attrs, instance.sessionId, instance.sessionStart, grepCode);
        FirebaseCrashlytics.getInstance().log(analyticEvent.crashalyticsMessage());
        SAMapper<AnalyticEvent> mapper = new SAMapper<>();
        String dataJSON = mapper.toJSON(analyticEvent);
        instance.event(dataJSON);
    }

    private static void event(String category, String action, String name, Map<String, Object> attrs, Date timestamp, String grepCode) {
        AnalyticEvent analyticEvent = new AnalyticEvent(category, action, name, attrs, instance.sessionId, instance.sessionStart, grepCode);
        analyticEvent.overrideTimestamp(timestamp);
        FirebaseCrashlytics.getInstance().log(analyticEvent.crashalyticsMessage());
        SAMapper<AnalyticEvent> mapper = new SAMapper<>();
        String dataJSON = mapper.toJSON(analyticEvent);
        instance.event(dataJSON);
    }

    private void event(String data) {
        // Only data is supplied, so is_uploading takes its default of 0 and the row is eligible
        // for the next batch.
        String sql = "INSERT INTO events (data) VALUES (?)";
        SQLiteDatabase wdb = db.getWritableDatabase();
        SQLiteStatement statement = wdb.compileStatement(sql);
        // Binding the JSON as a parameter keeps quotes inside it from altering the statement.
        statement.bindString(1, data);
        statement.executeInsert();
        statement.close();
    }

    public static void newSession() {
        // Affects only events recorded afterwards, because queued rows keep the session serialized
        // into their JSON.
        instance.sessionId = Application.createUuid();
        instance.sessionStart = new Date();
    }

    public static Map<String, Object> noAttrs() {
        return new HashMap<>();
    }

    private void sendAnalytics() {
        SAMapper<AnalyticEvent> mapper = new SAMapper<>();
        ArrayList<AnalyticEvent> events = new ArrayList<>();

        SQLiteDatabase rdb = db.getReadableDatabase();
        // Ordering by rowid with a limit of 20 takes the oldest rows first. last_id ends as the
        // rowid of the last row read, which is the highest in the batch, and stays 0 when the
        // table is empty.
        Cursor cursor = rdb.rawQuery("SELECT rowid, data from events order by rowid limit 20", null);
        int last_id = 0;
        while (cursor.moveToNext()) {
            last_id = cursor.getInt(0);
            String dataJSON = cursor.getString(1);

            AnalyticEvent e = mapper.fromJSON(dataJSON, AnalyticEvent.class);
            // Rows that fail to parse are skipped here. Because their rowid is at or below
            // last_id, they are still flagged below and removed with the batch on success.
            if (e != null) {
                events.add(e);
            }
        }
        cursor.close();

        if (events.isEmpty()) {
            if (last_id != 0) {
                // The rows read all failed to parse and can never be sent, so drop them.
                SQLiteStatement discard = db.getWritableDatabase().compileStatement("DELETE FROM events WHERE rowid <= ?");
                discard.bindLong(1, last_id);
                discard.execute();
                discard.close();
            }
            // An empty or fully discarded batch is polled again after 30 seconds.
            sendAnalyticsInNSeconds(30);
            return;
        }

        // Flags every row up to last_id; for example, rows 5 to 24 give rowid <= 24. The success
        // and failure callbacks act on this flag. Locale.US keeps %d in ASCII digits whatever the
        // device locale.
        String sqlSetUploading = String.format(Locale.US, "UPDATE events set is_uploading = 1 where rowid <= %d", last_id);
        SQLiteDatabase wdb = db.getWritableDatabase();
        SQLiteStatement statement = wdb.compileStatement(sqlSetUploading);
        statement.execute();
        statement.close();

        ObjectMapper objectMapper = SAMapper.objectMapperInstance();
        ObjectNode body = objectMapper.createObjectNode();
        ArrayNode rawEvents = objectMapper.createArrayNode();
        for (AnalyticEvent event : events) {
            // Each event is sent as the tree form of its asMap result, not as the stored JSON
            // text.
            rawEvents.add(objectMapper.valueToTree(event.asMap()));
        }
        body.put("events", rawEvents);

        ObjectNode deviceData = objectMapper.createObjectNode();
        // ClientData.data fills deviceData in place using app.
        ClientData.data(deviceData, app);
        body.put("device_data", deviceData);

        SAHTTPDelegate<EmptyResponse> delegate = new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse emptyResponse, int statusCode) {
                SQLiteDatabase wdb = db.getWritableDatabase();
                // Deletes by flag rather than by rowid, so rows inserted during the upload, which
                // still have is_uploading 0, stay queued.
                SQLiteStatement statement = wdb.compileStatement("DELETE FROM events WHERE is_uploading = 1");
                statement.execute();
                statement.close();

                // After a success, the next batch is tried in 10 seconds.
                sendAnalyticsInNSeconds(10);
            }

            @Override
            public void requestFailed(SAHTTPDelegate.FailureType type, String message, int statusCode, HashMap<String, Object> errors) {
                SQLiteDatabase wdb = db.getWritableDatabase();
                // Clearing the flag puts the batch back in the queue so the next pass resends it,
                // after 60 seconds.
                SQLiteStatement resetUploading = wdb.compileStatement("UPDATE events set is_uploading = 0 where is_uploading = 1");
                resetUploading.execute();
                resetUploading.close();

                sendAnalyticsInNSeconds(60);
            }
        };
        // The request object is not kept, and its outcome reaches this class only through
        // delegate.
        new SAHTTPRequest<EmptyResponse>("redshift_events", body, delegate, 1, EmptyResponse.class, app);
    }

    private void sendAnalyticsInNSeconds(int seconds) {
        // new Handler() binds to the calling thread's Looper, so the delayed sendAnalytics runs on
        // that thread. A value of 30 gives a delay of 30 * 1000 = 30000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendAnalytics();
            }
        }, seconds * 1000);
    }

    public static Map<String, Object> serverError(SAHTTPDelegate.FailureType type, String message) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("event_value_1_string", type.toString());
        if (message == null) {
            // A null message is stored as the literal string "null", so the key is always present.
            attrs.put("event_value_2_string", "null");
        } else {
            attrs.put("event_value_2_string", message);
        }
        return attrs;
    }

    public static void setup(Application app) {
        RRAnalytics.instance = new RRAnalytics(app);
        RRAnalytics.newSession();
    }

    public static void startScreenVisit(String name, String grepCode) {
        instance.screenVisit = new ScreenVisit(name, grepCode);
    }

    public static Map<String, Object> valueInt1(Object intValue) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("event_value_4_integer", intValue);
        return attrs;
    }

    public static Map<String, Object> valueIntAndString(int num, String str) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("event_value_4_integer", num);
        attrs.put("event_value_1_string", str);
        return attrs;
    }

    public static Map<String, Object> valueStr1(Object strValue) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("event_value_1_string", strValue);
        return attrs;
    }

    public static Map<String, Object> valueTwoStrings(String string1, String string2) {
        Map<String, Object> attrs = new HashMap<>();
        // Null strings become empty, so both keys always hold strings.
        if (string2 == null) { string2 = ""; }
        if (string1 == null) { string1 = ""; }
        attrs.put("event_value_1_string", string1);
        attrs.put("event_value_2_string", string2);
        return attrs;
    }

    public static Map<String, Object> valuesTwoInts(int int1, int int2) {
        Map<String, Object> attrs = new HashMap<>();
        // The first int is stored as its decimal string in the string slot (7 becomes "7"), while
        // the second stays an integer.
        attrs.put("event_value_1_string", Integer.valueOf(int1).toString());
        attrs.put("event_value_4_integer", int2);
        return attrs;
    }

    /**
     * Tracks the screen currently on view. There is one at a time, and startScreenVisit replaces
     * it without recording the previous visit.
     */
    private static class ScreenVisit {
        public String name;
        public Date start;
        public String grepCode;
        /**
         * Boxed so that null can mean no patient; endScreenVisit adds event_value_4_integer only
         * when a value is set.
         */
        public Integer activePatientId;

        public ScreenVisit(String name, String grepCode, int activePatientId) {
            this.name = name;
            this.start = new Date();
            this.grepCode = grepCode;
            this.activePatientId = activePatientId;
        }

        public ScreenVisit(String name, String grepCode) {
            this.name = name;
            this.start = new Date();
            this.grepCode = grepCode;
            this.activePatientId = null;
        }
    }
}
