package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the logs the app sends as it syncs (the meal and
 * thought log URLs and the add_*_log endpoints SaveToServerTask and the log forms post to), their
 * deletion, comments on them, and "entries", the pull that answers with all the account's logs and
 * comments. Logs are the account's models, {"type", "id", "localtime", "attributes"}, "type" being
 * the app's association name of the log type ("meal", "thought", "triggered_log" ...); comments
 * are kept flat with the fields the app's Comment reads.
 */

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SyncEndpoints {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Set<String> REQUEST_FIELDS = new HashSet<>(Arrays.asList("account_v2_device_uuid",
            "account_v2_long_lived_secret", "account_v2_patient_uuid", "locale", "platform", "app_id", "tenant_id",
            "tenant_sub_id", "locale_country_code", "version", "is_nourishly"));
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Path -> the type of the log it adds. */
    private static final String[][] LOG_ENDPOINTS = {
            {"/meal_logs.json", "meal"},
            {"/log_thought", "thought"},
            {"/rr_patient/add_blood_glucose_log", "blood_glucose_log"},
            {"/rr_patient/add_triggered_log", "triggered_log"},
            {"/rr_patient/add_used_substance_log", "used_substance_log"},
            {"/rr_patient/add_water_log", "water_log"},
            {"/rr_patient/add_cravings_and_urges_log", "cravings_and_urges_log"},
            {"/rr_patient/add_refusal_log", "refusal_log"},
            {"/rr_patient/add_five_minute_log", "five_minute_log"},
            {"/rr_patient/add_anger_log", "anger_log"},
            {"/rr_patient/add_dysfunctional_thought_log", "dysfunctional_thought_log"},
            {"/rr_patient/add_abstinent_or_not_day_log", "abstinent_or_not_day_log"},
    };
    private static final String[] DELETE_ENDPOINTS = {"delete_meal", "delete_isolated_thought_log",
            "delete_goal_set_review", "delete_epcot", "delete_sd_exercise", "delete_medication_dose",
            "delete_stool_tracking_log", "delete_sleep_tracking_log", "delete_blood_glucose_log",
            "delete_triggered_log", "delete_dysfunctional_thought_log", "delete_used_substance_log",
            "delete_five_minute_log", "delete_shared_document", "delete_arfid_exposure_log",
            "delete_diabetes_foot_care_check_in", "delete_beacon_message", "delete_mood_and_activity_checkin",
            "delete_anxiety_episode_log", "delete_water_log"};

    /**
     * The app posts some logs with the device's long-lived secret alone; the secret names the
     * device, so those posts are matched to the account that device last authenticated as here.
     */
    private static final Map<State, Map<String, Account>> ACCOUNTS_BY_SECRET =
            Collections.synchronizedMap(new WeakHashMap<>());

    private SyncEndpoints() {
    }

    private static Account account(Call c) {
        Map<String, Account> bySecret;
        synchronized (ACCOUNTS_BY_SECRET) {
            bySecret = ACCOUNTS_BY_SECRET.computeIfAbsent(c.state, k -> new HashMap<>());
        }
        synchronized (bySecret) {
            Account a = c.accountOrNull();
            if (a != null) {
                bySecret.put(c.text("account_v2_long_lived_secret"), a);
                return a;
            }
            String secret = c.text("account_v2_long_lived_secret");
            if (c.text("account_v2_device_uuid") == null && secret != null && bySecret.containsKey(secret)) {
                return bySecret.get(secret);
            }
        }
        throw new AuthFailed(c.state.needsReauth(c.text("account_v2_device_uuid")));
    }

    public static void register(StandInServer s) {
        for (String[] endpoint : LOG_ENDPOINTS) {
            final String type = endpoint[1];
            s.on(endpoint[0], c -> {
                Map<String, Object> model = addLog(c, type);
                LinkedHashMap<String, Object> r = new LinkedHashMap<>();
                r.put("log_id", model.get("id"));
                r.put(type + "_id", model.get("id"));
                return r;
            });
        }
        for (String endpoint : DELETE_ENDPOINTS) {
            s.on("/rr_patient/" + endpoint, c -> {
                Account a = account(c);
                String id = c.text("id");
                synchronized (a) {
                    if (id == null || !a.models.removeIf(m -> id.equals(String.valueOf(m.get("id"))))) {
                        throw new Refusal("That log no longer exists.");
                    }
                }
                c.state.log("  deleted " + id);
                return null;
            });
        }

        // The pull: every log and comment of the account, for the app to bring its copy in line.
        s.on("/rr_patient/entries", c -> {
            Account a = account(c);
            LinkedHashMap<String, Object> r = new LinkedHashMap<>();
            synchronized (a) {
                r.put("entries", new ArrayList<>(a.models));
                r.put("comments", new ArrayList<>(a.comments));
            }
            return r;
        });

        s.on("/rr_patient/add_comment", c -> {
            Account a = account(c);
            String text = c.text("text");
            if (text == null || text.trim().isEmpty()) {
                throw new Refusal("A comment needs some text.");
            }
            LinkedHashMap<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", c.state.nextId());
            comment.put("text", text.trim());
            comment.put("local_time", localtime(c.text("local_time")));
            comment.put("from_patient", true);
            comment.put("from_caller", true);
            comment.put("avatar_id", a.get("settings.profile", LinkedHashMap::new).getOrDefault("avatar_id", 1));
            comment.put("unread", false);
            comment.put("shared_with_treatment_team", !"true".equals(c.text("direct")));
            for (String key : new String[]{"associated_type", "associated_id", "replaces_comment_id", "physician_id"}) {
                if (c.body.get(key) != null) {
                    comment.put(key, MAPPER.convertValue(c.body.get(key), Object.class));
                }
            }
            synchronized (a) {
                a.comments.add(comment);
            }
            LinkedHashMap<String, Object> r = new LinkedHashMap<>();
            r.put("comment", comment);
            return r;
        });
        s.on("/rr_patient/ack_comments_by_id", c -> {
            Account a = account(c);
            Set<String> ids = new HashSet<>();
            JsonNode list = c.body.get("comment_ids");
            if (list != null) {
                for (JsonNode id : list) {
                    ids.add(id.asText());
                }
            }
            synchronized (a) {
                for (Map<String, Object> comment : a.comments) {
                    if (ids.contains(String.valueOf(comment.get("id")))) {
                        comment.put("unread", false);
                    }
                }
            }
            return null;
        });
    }

    /**
     * Keeps the posted log as a model of the account: its fields (a nested "details" object's
     * fields too) without the request's own, "localtime" from its "local_time" or "local_date".
     * An "edit_of_..._id" replaces the log it names; a log the device sent before under the same
     * "offline_local_id" is updated in place.
     */
    private static Map<String, Object> addLog(Call c, String type) {
        Account a = account(c);
        LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = c.body.getFields();
        String editOf = null;
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (REQUEST_FIELDS.contains(field.getKey())) {
                continue;
            }
            if (field.getKey().startsWith("edit_of_") && field.getKey().endsWith("_id")) {
                editOf = field.getValue().asText();
            }
            if ("details".equals(field.getKey()) && field.getValue().isObject()) {
                attributes.putAll(MAPPER.convertValue(field.getValue(), LinkedHashMap.class));
            } else if ("details".equals(field.getKey()) && field.getValue().isTextual()) {
                try {
                    attributes.putAll(MAPPER.readValue(field.getValue().asText(), LinkedHashMap.class));
                } catch (IOException e) {
                    throw new Refusal("Unreadable details.");
                }
            } else {
                attributes.put(field.getKey(), MAPPER.convertValue(field.getValue(), Object.class));
            }
        }
        Object when = attributes.containsKey("local_time") ? attributes.get("local_time") : attributes.get("local_date");
        LinkedHashMap<String, Object> model = new LinkedHashMap<>();
        model.put("type", type);
        model.put("id", c.state.nextId());
        model.put("localtime", localtime(when == null ? null : String.valueOf(when)));
        model.put("attributes", attributes);
        String localId = c.text("offline_local_id");
        synchronized (a) {
            if (editOf != null) {
                final String edited = editOf;
                a.models.removeIf(m -> edited.equals(String.valueOf(m.get("id"))));
            }
            if (localId != null) {
                // A log the device sends again (it never heard the answer) updates its record.
                String device = device(c, a);
                for (Map<String, Object> m : a.models) {
                    if (type.equals(m.get("type")) && device.equals(m.get("offline_device"))
                            && localId.equals(String.valueOf(((Map<?, ?>) m.get("attributes")).get("offline_local_id")))) {
                        m.put("localtime", model.get("localtime"));
                        m.put("attributes", attributes);
                        c.state.log("  " + type + " " + m.get("id") + " resent");
                        return m;
                    }
                }
                model.put("offline_device", device);
            }
            a.models.add(model);
        }
        c.state.log("  " + type + " " + model.get("id"));
        return model;
    }

    /** The sending device: the one whose secret the call carries, else the uuid it names. */
    private static String device(Call c, Account a) {
        String secret = c.text("account_v2_long_lived_secret");
        for (Map.Entry<String, String> d : a.devices.entrySet()) {
            if (d.getValue().equals(secret)) {
                return d.getKey();
            }
        }
        return String.valueOf(c.text("account_v2_device_uuid"));
    }

    /**
     * A posted time ("2021-03-04T10:30:00", "2021-03-04 10:30:00" or a day) as the models keep it;
     * now when missing or unreadable.
     */
    private static String localtime(String text) {
        Date date = null;
        if (text != null) {
            for (String pattern : new String[]{TIME_FORMAT, "yyyy-MM-dd"}) {
                try {
                    date = new SimpleDateFormat(pattern, Locale.US).parse(text.replace('T', ' '));
                    break;
                } catch (ParseException e) {
                    // try the next form
                }
            }
        }
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date == null ? new Date() : date);
    }
}
