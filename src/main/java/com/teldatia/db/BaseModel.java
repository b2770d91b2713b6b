package com.teldatia.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.teldatia.Application;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.DateHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * One stored record of a ModelType: rrId (server id, or a negative local id until the server has
 * it), userId, localtime and its day, and a map of values kept encrypted with the app's crypto key.
 */
public class BaseModel {
    private static final String TAG = "BaseModel";

    public static final String FROM_RECORD_SQL = "SELECT * FROM " + DB.TABLE_RECORDS + " WHERE";

    static final String LOCALTIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /**
     * Each type has a stable int code, the association name that comments and links use, and the
     * name of the class its records load as.
     */
    public enum ModelType {
        MEALS(1, "meal", "Meal"),
        ISOLATED_THOUGHTS(2, "thought", "IsolatedThought"),
        GOAL_SET_REVIEWS(3, "goal_set_review", "GoalSetReview"),
        EPCOTS(4, "epcot", "EPCOT"),
        MEAL_PHOTOS(5, "photo", "MealPhoto"),
        COMMENTS(6, "comment", "Comment"),
        SD_EXERCISES(7, "sd_exercise", "SDExercise"),
        WATER_LOG(8, "water_log", "WaterLog"),
        STOOL_TRACKING_LOG(9, "stool_tracking_log", "StoolTrackingLog"),
        SLEEP_TRACKING_LOG(10, "sleep_tracking_log", "SleepTrackingLog"),
        MEDICATION_DOSE(11, "medication_dose", "MedicationDose"),
        BLOOD_GLUCOSE_LOG(12, "blood_glucose_log", "BloodGlucoseLog"),
        TRIGGERED_LOG(13, "triggered_log", "TriggeredLog"),
        DYSFUNCTIONAL_THOUGHT_LOG(14, "dysfunctional_thought_log", "DysfunctionalThoughtLog"),
        ANGER_LOG(15, "anger_log", "AngerLog"),
        CRAVINGS_AND_URGES_LOG(16, "cravings_and_urges_log", "CravingsAndUrgesLog"),
        USED_SUBSTANCE_LOG(17, "used_substance_log", "UsedSubstanceLog"),
        FIVE_MINUTE_LOG(18, "five_minute_log", "FiveMinuteLog"),
        SHARED_DOCUMENT(19, "shared_document", "SharedDocument"),
        FOOD_EXPOSURE(20, "food_exposure", "FoodExposureLog"),
        DIABETES_FOOT_CARE_CHECK_IN(21, "diabetes_foot_care_check_in", "DiabetesFootCareCheckIn"),
        PLACES_TO_AVOID_REGION_EVENT(22, "places_to_avoid_region_event", null),
        WHY_NEAR_OR_AT_PLACE_TO_AVOID(23, "why_near_or_at_place_to_avoid", null),
        BEACON_MESSAGE(24, "beacon_message", "BeaconMessage"),
        DAY_SCHEDULE_CHECKLIST(25, "day_schedule_checklist", null),
        REFUSAL_LOG(26, "refusal_log", "RefusalLog"),
        DAILY_HYGIENE_CHECKLIST(27, "daily_hygiene_checklist", "DailyHygieneChecklist"),
        RELAPSE_WARNINGS_CHECK_IN(28, "relapse_warnings_check_in", null),
        RP_DAILY_CHECK_IN(29, "rp_daily_check_in", "RpDailyCheckIn"),
        SUPPORT_MEETING_CHECK_IN(30, "support_meeting_check_in", "SupportMeetingCheckIn"),
        DAILY_SELF_CARE_CHECKLIST(31, "daily_self_care_checklist", "DailySelfCareChecklist"),
        MOOD_AND_ACTIVITY_CHECK_IN(32, "mood_and_activity_check_in", "MoodAndActivityCheckIn"),
        ANXIETY_EPISODE(33, "anxiety_episode", "AnxietyEpisodeLog"),
        EXPOSURE_PLAN(34, "exposure_plan", "ExposurePlan"),
        EXPOSURE_LEARNINGS(35, "exposure_learnings", "ExposureLearnings"),
        ABSTINENT_OR_NOT_DAY_LOG(36, "abstinent_or_not_day_log", null);

        private final int mIntValue;
        private final String mAssocType;
        private final String mModelClassName;

        ModelType(int intValue, String assocType, String modelClassName) {
            mIntValue = intValue;
            mAssocType = assocType;
            mModelClassName = modelClassName;
        }

        /**
         * The class its records load as, found by name so this list needs none of the model
         * classes to build; plain BaseModel for types without a class of their own.
         */
        Class<? extends BaseModel> modelClass() {
            if (mModelClassName == null) {
                return BaseModel.class;
            }
            try {
                return Class.forName(BaseModel.class.getPackage().getName() + "." + mModelClassName)
                        .asSubclass(BaseModel.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No model class for " + this, e);
            }
        }

        public int intValue() {
            return mIntValue;
        }

        public String assocType() {
            return mAssocType;
        }

        public static ModelType fromInt(int intValue) {
            for (ModelType type : values()) {
                if (type.mIntValue == intValue) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Meal logs are also linked as "feeling" and "behavior" logs. Unknown names give null.
         */
        public static ModelType fromAssocType(String assocType) {
            if ("feeling".equals(assocType) || "behavior".equals(assocType)) {
                return MEALS;
            }
            for (ModelType type : values()) {
                if (type.mAssocType.equals(assocType)) {
                    return type;
                }
            }
            return null;
        }
    }

    protected DB mDb;
    protected String mCryptoKey;
    protected ModelType mModelType;
    protected int mRrId;
    protected int mUserId;
    protected Date mLocaltime;
    protected String mDate;
    protected boolean mNeedsSaveToServer;
    protected HashMap<String, Object> mValues = new HashMap<>();
    private MapHelper mMapHelper = new MapHelper(mValues);
    private ArrayList<Comment> mComments;

    public BaseModel(Cursor cursor, DB db, String cryptoKey) {
        mDb = db;
        mCryptoKey = cryptoKey;
        readCursor(cursor, null);
    }

    public BaseModel(DB db, String cryptoKey, ModelType modelType, int rrId, int userId) {
        mDb = db;
        mCryptoKey = cryptoKey;
        mModelType = modelType;
        mRrId = rrId;
        mUserId = userId;
    }

    /**
     * With load true the stored record of this type and id is read; a missing record leaves the
     * model empty, with a null localtime.
     */
    public BaseModel(DB db, String cryptoKey, ModelType modelType, int rrId, boolean load) {
        this(db, cryptoKey, modelType, rrId, 0);
        if (load) {
            reloadData();
        }
    }

    public void reloadData() {
        Cursor cursor = mDb.getReadableDatabase().rawQuery(FROM_RECORD_SQL + " data_type = ? AND rr_id = ?",
                new String[]{mModelType.toString(), Integer.toString(mRrId)});
        if (cursor.moveToFirst()) {
            readCursor(cursor, null);
        }
        cursor.close();
        mComments = null;
    }

    private void readCursor(Cursor cursor, Set<String> attributes) {
        mModelType = ModelType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("data_type")));
        mRrId = cursor.getInt(cursor.getColumnIndexOrThrow("rr_id"));
        mUserId = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
        mLocaltime = parseDate(cursor.getString(cursor.getColumnIndexOrThrow("localtime")), LOCALTIME_FORMAT);
        mDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
        mNeedsSaveToServer = cursor.getInt(cursor.getColumnIndexOrThrow("needs_save_to_server")) != 0;
        mValues.clear();
        HashMap<String, Object> values = decodeValues(cursor.getString(cursor.getColumnIndexOrThrow("data")), mCryptoKey);
        // The attribute names are meal fields, so only meal records are cut down to them.
        if (attributes != null && mModelType == ModelType.MEALS) {
            values.keySet().retainAll(attributes);
        }
        mValues.putAll(values);
    }

    // ---- crypto: AES/GCM with a SHA-256 key of the crypto key string, IV first, Base64 text ----

    static String encodeValues(Map<String, Object> values, String cryptoKey) {
        try {
            byte[] plain = new SAMapper<Map<String, Object>>().toJSON(values).getBytes(StandardCharsets.UTF_8);
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(cryptoKey), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain);
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt record", e);
        }
    }

    /**
     * A record that does not decrypt with this key (another account's key, damaged data) reads as
     * empty values.
     */
    static HashMap<String, Object> decodeValues(String data, String cryptoKey) {
        if (data == null || data.isEmpty()) {
            return new HashMap<>();
        }
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(cryptoKey), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            String json = new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
            HashMap<String, Object> values = new SAMapper<HashMap<String, Object>>().fromJSON(json,
                    new TypeReference<HashMap<String, Object>>() {});
            return values == null ? new HashMap<String, Object>() : values;
        } catch (Exception e) {
            Log.w(TAG, "Cannot decrypt record: " + e);
            Application.noteFailedDecrypt();
            return new HashMap<>();
        }
    }

    private static SecretKeySpec secretKey(String cryptoKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(cryptoKey).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    static Date parseDate(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static String formatDate(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format, Locale.US).format(date);
    }

    // ---- loading ----

    /**
     * Builds the model class of the row's type through its (Cursor, DB, String) constructor.
     */
    static BaseModel fromCursor(Cursor cursor, DB db, String cryptoKey, Set<String> attributes) {
        ModelType type = ModelType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("data_type")));
        BaseModel model;
        try {
            model = type.modelClass().getConstructor(Cursor.class, DB.class, String.class)
                    .newInstance(cursor, db, cryptoKey);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + type, e);
        }
        if (attributes != null && type == ModelType.MEALS) {
            model.readCursor(cursor, attributes);
        }
        return model;
    }

    static <T extends BaseModel> ArrayList<T> query(DB db, String cryptoKey, Set<String> attributes,
                                                   String where, String... args) {
        ArrayList<T> models = new ArrayList<>();
        Cursor cursor = db.getReadableDatabase().rawQuery(FROM_RECORD_SQL + " " + where, args);
        while (cursor.moveToNext()) {
            models.add((T) fromCursor(cursor, db, cryptoKey, attributes));
        }
        cursor.close();
        return models;
    }

    private static String typePlaceholders(Collection<ModelType> types, List<String> args) {
        StringBuilder sb = new StringBuilder();
        for (ModelType type : types) {
            sb.append(sb.length() == 0 ? "?" : ", ?");
            args.add(type.toString());
        }
        return sb.toString();
    }

    /**
     * One page of the given types together, newest localtime first: offset counts skipped rows.
     */
    public static ArrayList<BaseModel> models(DB db, int limit, int offset, Set<String> attributes,
                                              String cryptoKey, List<ModelType> modelTypes) {
        ArrayList<String> args = new ArrayList<>();
        String in = typePlaceholders(new LinkedHashSet<>(modelTypes), args);
        args.add(Integer.toString(limit));
        args.add(Integer.toString(offset));
        return query(db, cryptoKey, attributes,
                "data_type IN (" + in + ") ORDER BY localtime DESC, rr_id DESC LIMIT ? OFFSET ?",
                args.toArray(new String[0]));
    }

    /**
     * Models in the order of the identifiers; identifiers with no stored record are skipped.
     */
    public static ArrayList<BaseModel> loadByIds(List<BaseModelIdentifier> identifiers, DB db,
                                                 Set<String> attributes, String cryptoKey) {
        ArrayList<BaseModel> models = new ArrayList<>();
        for (BaseModelIdentifier identifier : identifiers) {
            ArrayList<BaseModel> found = query(db, cryptoKey, attributes, "data_type = ? AND rr_id = ?",
                    identifier.modelType().toString(), Integer.toString(identifier.rrId()));
            models.addAll(found);
        }
        return models;
    }

    public static BaseModel loadById(BaseModelIdentifier identifier, DB db, String cryptoKey) {
        ArrayList<BaseModel> found = loadByIds(Arrays.asList(identifier), db, null, cryptoKey);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Models of one type whose day is the day of date (device time zone).
     */
    static <T extends BaseModel> ArrayList<T> modelsOfTypeOnDate(Date date, Set<String> attributes,
                                                                ModelType type, DB db, String cryptoKey) {
        return query(db, cryptoKey, attributes, "data_type = ? AND date = ? ORDER BY localtime ASC",
                type.toString(), formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * The photos among the models of the type on that day: the day's photos for MEAL_PHOTOS.
     */
    public static ArrayList<MealPhoto> modelsOnDate(Date date, Set<String> attributes, ModelType type, DB db,
                                                    String cryptoKey) {
        ArrayList<MealPhoto> photos = new ArrayList<>();
        for (BaseModel model : modelsOfTypeOnDate(date, attributes, type, db, cryptoKey)) {
            if (model instanceof MealPhoto) {
                photos.add((MealPhoto) model);
            }
        }
        return photos;
    }

    static <T extends BaseModel> ArrayList<T> modelsBetween(Date from, Date to, ModelType type, DB db,
                                                           String cryptoKey) {
        return query(db, cryptoKey, null, "data_type = ? AND localtime >= ? AND localtime <= ? ORDER BY localtime ASC",
                type.toString(), formatDate(from, LOCALTIME_FORMAT), formatDate(to, LOCALTIME_FORMAT));
    }

    static <T extends BaseModel> ArrayList<T> latestModels(ModelType type, int limit, DB db, String cryptoKey) {
        return query(db, cryptoKey, null, "data_type = ? ORDER BY localtime DESC, rr_id DESC LIMIT ?",
                type.toString(), Integer.toString(limit));
    }

    static <T extends BaseModel> T latestModel(ModelType type, DB db, String cryptoKey) {
        ArrayList<T> found = latestModels(type, 1, db, cryptoKey);
        return found.isEmpty() ? null : found.get(0);
    }

    public static int latestIdByType(DB db, ModelType type) {
        return intQuery(db, "SELECT MAX(rr_id) FROM " + DB.TABLE_RECORDS + " WHERE data_type = ?", type.toString());
    }

    public static boolean hasRecordWithTypeAndId(ModelType type, int rrId, DB db) {
        return intQuery(db, "SELECT COUNT(*) FROM " + DB.TABLE_RECORDS + " WHERE data_type = ? AND rr_id = ?",
                type.toString(), Integer.toString(rrId)) > 0;
    }

    public static boolean isLoggedOnDate(DB db, Date date, ModelType type) {
        return intQuery(db, "SELECT COUNT(*) FROM " + DB.TABLE_RECORDS + " WHERE data_type = ? AND date = ?",
                type.toString(), formatDate(date, "yyyy-MM-dd")) > 0;
    }

    static int countByType(DB db, ModelType type) {
        return intQuery(db, "SELECT COUNT(*) FROM " + DB.TABLE_RECORDS + " WHERE data_type = ?", type.toString());
    }

    static int intQuery(DB db, String sql, String... args) {
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, args);
        int result = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        cursor.close();
        return result;
    }

    /**
     * Local records get negative ids, one below the lowest id stored or handed out before, so
     * they never meet the positive ids the server gives and none is handed out twice (the server
     * takes a device's log with a local id it knows as a resend of that log).
     */
    public static int newLocalrrId(DB db) {
        SharedPreferences conf = Application.getConf(db.context());
        int id = Math.min(Math.min(intQuery(db, "SELECT MIN(rr_id) FROM " + DB.TABLE_RECORDS), 0),
                conf.getInt("last_local_rr_id", 0)) - 1;
        conf.edit().putInt("last_local_rr_id", id).apply();
        return id;
    }

    /**
     * Unsaved records of the given types, oldest first. No types means every type.
     */
    public static List<BaseModel> getUnsavedItems(Application app, ModelType... types) {
        ArrayList<String> args = new ArrayList<>();
        String where = "needs_save_to_server = 1";
        if (types != null && types.length > 0) {
            where += " AND data_type IN (" + typePlaceholders(Arrays.asList(types), args) + ")";
        }
        return query(app.db(), app.dbCryptoKey(), null, where + " ORDER BY localtime ASC",
                args.toArray(new String[0]));
    }

    public static void deleteWithId(int rrId, ModelType type, DB db) {
        db.getWritableDatabase().delete(DB.TABLE_RECORDS, "data_type = ? AND rr_id = ?",
                new String[]{type.toString(), Integer.toString(rrId)});
    }

    public static void deleteWithIdentifier(BaseModelIdentifier identifier, DB db) {
        deleteWithId(identifier.rrId(), identifier.modelType(), db);
    }

    /**
     * Removes every stored record and comment; a full resync brings them back from the server.
     */
    public static void deleteAllLogData(DB db) {
        db.getWritableDatabase().delete(DB.TABLE_RECORDS, null, null);
    }

    /**
     * The records that came from the server: saved, with a server (positive) id.
     */
    public static ArrayList<BaseModelIdentifier> serverIdentifiers(DB db) {
        ArrayList<BaseModelIdentifier> identifiers = new ArrayList<>();
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT data_type, rr_id FROM " + DB.TABLE_RECORDS
                + " WHERE rr_id > 0 AND needs_save_to_server = 0", null);
        while (cursor.moveToNext()) {
            identifiers.add(new BaseModelIdentifier(cursor.getInt(1), ModelType.valueOf(cursor.getString(0))));
        }
        cursor.close();
        return identifiers;
    }

    /**
     * Stores a record as the server keeps it: "type" (a ModelType's association name), "id",
     * "localtime" and its "attributes". A record first made on this device ("offline_local_id")
     * replaces the local copy. Returns null for a type this app does not know.
     */
    public static BaseModel saveFromServer(Map<String, Object> record, DB db, String cryptoKey) {
        ModelType type = ModelType.fromAssocType(String.valueOf(record.get("type")));
        if (type == null) {
            Log.w(TAG, "Unknown record type " + record.get("type"));
            return null;
        }
        BaseModel model = new BaseModel(db, cryptoKey, type, ((Number) record.get("id")).intValue(), 0);
        if (record.get("attributes") instanceof Map) {
            model.mValues.putAll((Map<String, Object>) record.get("attributes"));
        }
        model.mUserId = model.intValueForKey("user_id", 0);
        try {
            model.mLocaltime = DateHelper.dateFromString(String.valueOf(record.get("localtime")));
        } catch (ParseException e) {
            model.mLocaltime = new Date();
        }
        model.mDate = formatDate(model.mLocaltime, "yyyy-MM-dd");
        // The local copy goes and the server's comes in one step, so readers never see both or none.
        SQLiteDatabase writable = db.getWritableDatabase();
        writable.beginTransaction();
        try {
            Object localId = model.valueForKey("offline_local_id");
            if (localId != null) {
                try {
                    deleteWithId(Integer.parseInt(String.valueOf(localId)), type, db);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Unreadable offline_local_id " + localId);
                }
            }
            model.saveToDB();
            writable.setTransactionSuccessful();
        } finally {
            writable.endTransaction();
        }
        return model;
    }

    // ---- saving ----

    /**
     * Writes the record (insert or replace by type and id) and keeps its needsSaveToServer state.
     */
    public boolean saveToDB() {
        if (mLocaltime == null) {
            mLocaltime = new Date();
        }
        if (mDate == null) {
            mDate = formatDate(mLocaltime, "yyyy-MM-dd");
        }
        ContentValues cv = new ContentValues();
        cv.put("data_type", mModelType.toString());
        cv.put("rr_id", mRrId);
        cv.put("user_id", mUserId);
        cv.put("localtime", formatDate(mLocaltime, LOCALTIME_FORMAT));
        cv.put("date", mDate);
        cv.put("needs_save_to_server", mNeedsSaveToServer ? 1 : 0);
        cv.put("data", encodeValues(mValues, mCryptoKey));
        putColumns(cv);
        return mDb.getWritableDatabase().insertWithOnConflict(DB.TABLE_RECORDS, null, cv,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * Lets a model keep a column of its own beside the common ones.
     */
    protected void putColumns(ContentValues cv) {
    }

    /**
     * Saves a record made on this device: it stays marked until the server confirms it.
     */
    public boolean saveToDBLocal() {
        mNeedsSaveToServer = true;
        return saveToDB();
    }

    public void markAsSavedToServerAndSave(DB db) {
        mDb = db;
        mNeedsSaveToServer = false;
        saveToDB();
    }

    /**
     * Copies every field of the node; nested objects and arrays become maps and lists.
     */
    public void bulkSetAttributes(ObjectNode node) {
        Iterator<Map.Entry<String, JsonNode>> fields = node.getFields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            setValue(field.getKey(), SAMapper.objectMapperInstance().convertValue(field.getValue(), Object.class));
        }
    }

    public void bulkSetAttributes(Map<String, Object> attributes) {
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            setValue(entry.getKey(), entry.getValue());
        }
    }

    // ---- values ----

    public Object valueForKey(String key) {
        return mMapHelper.valueForKey(key);
    }

    public void setValue(String key, Object value) {
        mValues.put(key, value);
    }

    public boolean hasKey(String key) {
        return mMapHelper.hasKey(key);
    }

    public boolean booleanValueForKey(String key, boolean def) {
        return mMapHelper.booleanValueForKey(key, def);
    }

    public int intValueForKey(String key, int def) {
        return mMapHelper.intValueForKey(key, def);
    }

    public String stringValueForKey(String key, String def) {
        return mMapHelper.stringValueForKey(key, def);
    }

    float floatValueForKey(String key, float def) {
        return mMapHelper.floatValueForKey(key, def);
    }

    public ArrayList<String> stringArrayListForKey(String key, ArrayList<String> def) {
        return mMapHelper.stringArrayListForKey(key, def);
    }

    ArrayList<Integer> integerArrayListForKey(String key, ArrayList<Integer> def) {
        return mMapHelper.integerArrayListForKey(key, def);
    }

    ArrayList<Object> objectArrayListForKey(String key, ArrayList<Object> def) {
        return mMapHelper.objectArrayListForKey(key, def);
    }

    ArrayList<LinkedHashMap<String, Object>> hashMapArrayListForKey(String key) {
        return mMapHelper.hashMapArrayListForKey(key);
    }

    /**
     * A stored value (a list or map from JSON) as the given type; null when missing or unfit.
     */
    protected <C> C mapped(String key, TypeReference<C> type) {
        Object value = valueForKey(key);
        if (value instanceof String && (((String) value).startsWith("[") || ((String) value).startsWith("{"))) {
            return new SAMapper<C>().fromJSON((String) value, type);
        }
        if (value == null) {
            return null;
        }
        try {
            return SAMapper.objectMapperInstance().convertValue(value, type);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Unexpected value for " + key + ": " + e);
            return null;
        }
    }

    /**
     * A copy of the values, so callers may drop keys before sending them.
     */
    public HashMap<String, Object> dict() {
        return new HashMap<>(mValues);
    }

    // ---- record fields ----

    public int rrId() {
        return mRrId;
    }

    public int ownerId() {
        return mUserId;
    }

    public Date localtime() {
        return mLocaltime;
    }

    public String dateString() {
        return mDate;
    }

    public ModelType modelType() {
        return mModelType;
    }

    public String associatedType() {
        return mModelType.assocType();
    }

    public BaseModelIdentifier identifier() {
        return new BaseModelIdentifier(mRrId, mModelType);
    }

    public boolean needsSaveToServer() {
        return mNeedsSaveToServer;
    }

    public boolean isFlagged() {
        return booleanValueForKey("flagged", false);
    }

    public String thoughts() {
        return stringValueForKey("thoughts", "");
    }

    private static final Set<String> HIDDEN_KEYS = new HashSet<>(Arrays.asList("body_string",
            "account_v2_device_uuid", "account_v2_long_lived_secret", "local_time", "logged_at_local_time",
            "offline_local_id", "id", "user_id", "data_type", "sync_seq", "save_uuid", "v2", "version",
            "platform", "locale", "tenant_id", "enabled_questions", "plan_voice_recording_uuids",
            "attached_trigger_log_ids"));

    /**
     * Every value a person entered, one "Label: value" line each in key order, for the log types
     * that have no layout of their own. Lists are joined; listed objects show their name or text.
     */
    protected CharSequence describeValues() {
        ArrayList<String> lines = new ArrayList<>();
        for (String key : new TreeSet<>(mValues.keySet())) {
            Object value = mValues.get(key);
            if (HIDDEN_KEYS.contains(key) || key.startsWith("edit_of_") || value == null) {
                continue;
            }
            String text = describeValue(value);
            if (text.isEmpty()) {
                continue;
            }
            String label = key.replace('_', ' ');
            lines.add(Character.toUpperCase(label.charAt(0)) + label.substring(1) + ": " + text);
        }
        return TextUtils.join("\n", lines);
    }

    private static String describeValue(Object value) {
        if (value instanceof List) {
            ArrayList<String> parts = new ArrayList<>();
            for (Object item : (List) value) {
                String part = describeValue(item);
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
            return TextUtils.join(", ", parts);
        } else if (value instanceof Map) {
            Map map = (Map) value;
            for (String nameKey : new String[]{"display_name", "name", "text", "primary_text", "title"}) {
                if (map.get(nameKey) != null) {
                    return String.valueOf(map.get(nameKey));
                }
            }
            return "";
        }
        return String.valueOf(value).trim();
    }

    /**
     * The row title in log lists; by default the type's name, "Sleep tracking log".
     */
    public CharSequence listTitle(Context ctx) {
        String name = mModelType.assocType().replace('_', ' ');
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public ArrayList<Integer> logEntryIconResources() {
        return new ArrayList<>();
    }

    /**
     * The time the logged event happened: the "event_at" (or "meal_at") value read with the given
     * format, else localtime. A null format reads the values in the stored localtime format.
     */
    public Date eventAtBestGuess(SimpleDateFormat format) {
        String eventAt = stringValueForKey("event_at", stringValueForKey("meal_at", null));
        if (eventAt != null) {
            try {
                return (format != null ? format : new SimpleDateFormat(LOCALTIME_FORMAT, Locale.US)).parse(eventAt);
            } catch (ParseException e) {
                Log.w(TAG, "Unreadable event time: " + eventAt);
            }
        }
        return mLocaltime;
    }

    /**
     * Comments on this record, oldest first, without those an edit replaced.
     */
    public ArrayList<Comment> comments() {
        if (mComments == null) {
            mComments = Comment.filterReplacedComments(
                    Comment.commentsByAssociated(associatedType(), mRrId, mDb, mCryptoKey, true));
        }
        return mComments;
    }
}
