/*
 * Each handler, keyed by its path, gets a Call and returns the reply, and any Refusal it throws
 * stops the request. Logs go through addLog, which copies the body into a new model. The body's
 * session and client fields in REQUEST_FIELDS are dropped, and when the edit key names an existing
 * model of that type, that model is removed first. New ids come from c.state.nextId(), and changes
 * to an account's models or data are made while holding that Account's lock. Dose records with ids
 * are created only when outstandingDoses walks the last seven days, and remindDueDoses marks each
 * of them once.
 */
package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the endpoints of the logging screens (check-in,
 * anxiety episode, sleep, stool, exercise, food exposure, self-care, day schedule, medications,
 * my triggers, meal photos, the dysfunctional thought question config) and the pages shown after a
 * thought record or an anxiety episode is saved, made from the account's logs. Logs they save
 * become models of the account, which the app gets back through the sync; the rest is kept per
 * account under "logging.*" in Account.data.
 */

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LoggingEndpoints {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Set<String> REQUEST_FIELDS = new HashSet<>(Arrays.asList("account_v2_device_uuid",
            "account_v2_long_lived_secret", "account_v2_patient_uuid", "locale", "platform", "app_id", "tenant_id",
            "tenant_sub_id", "locale_country_code", "version", "is_nourishly"));
    private static final List<String> DYSFUNCTIONAL_THOUGHT_QUESTIONS = Arrays.asList("automatic_thought",
            "belief_in_automatic_thought_0_to_10", "feelings", "distortions", "other_ways_to_view_situation",
            "what_would_you_say_to_a_friend", "what_evidence_for_thought", "what_evidence_against_thought",
            "what_is_most_likely_to_happen", "helping_or_hurting_recovery_goal", "alternate_thoughts",
            "belief_in_rational_thoughts_0_to_10");
    private static final List<String> BEVERAGES = Arrays.asList("Water", "Tea", "Coffee", "Milk", "Juice", "Soda",
            "Alcohol");
    private static final List<String> GIF_CATEGORIES = Arrays.asList("animals", "nature", "funny", "celebration",
            "cartoons");
    /** The smallest GIF there is: one transparent pixel. */
    private static final byte[] PIXEL_GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0,
            0, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1,
            0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    private LoggingEndpoints() {
    }

    public static void register(StandInServer s) {
        String p = "/rr_patient/";

        // ---- logs that become models ----
        s.on(p + "add_mood_and_activity_checkin", c -> {
            Map<String, Object> model = addLog(c, "mood_and_activity_check_in", null);
            return result("mood_and_activity_checkin_id", model.get("id"));
        });
        s.on(p + "get_post_mood_and_activity_checkin_data", c -> {
            Account a = c.account();
            LinkedHashMap<String, Object> r = new LinkedHashMap<>();
            r.put("tree_completed", modelsOfType(a, "mood_and_activity_check_in").size() >= 7);
            r.put("has_already_been_seen", false);
            return r;
        });
        s.on(p + "add_anxiety_episode_log", c -> {
            Map<String, Object> model = addLog(c, "anxiety_episode", "edit_of_anxiety_episode_log_id");
            return result("anxiety_episode_log_id", model.get("id"));
        });
        s.on(p + "add_sleep_tracking_log", c -> logId(addLog(c, "sleep_tracking_log", "edit_of_sleep_tracking_log_id")));
        s.on(p + "add_stool_tracking_log", c -> logId(addLog(c, "stool_tracking_log", "edit_of_stool_tracking_log_id")));
        s.on(p + "add_sd_exercise_log", c -> {
            // The exercise comes nested under "sd_exercise"; its fields are the log's.
            if (!(c.body.get("sd_exercise") instanceof ObjectNode)) {
                throw new Refusal("No exercise was sent.");
            }
            c.body.putAll((ObjectNode) c.body.remove("sd_exercise"));
            return logId(addLog(c, "sd_exercise", null));
        });
        s.on(p + "add_arfid_food_exposure_log", c -> logId(addLog(c, "food_exposure", "edit_of_arfid_food_exposure_log_id")));

        // ---- stool GIFs ----
        s.on(p + "save_stool_tracking_settings", c -> {
            ArrayList<String> categories = strings(c.body.get("stool_tracking_gif_categories"));
            if (categories.isEmpty()) {
                throw new Refusal("Please select at least one GIF category.");
            }
            synchronized (c.account()) {
                c.account().data.put("logging.stool_gif_categories", categories);
            }
            return null;
        });
        s.on(p + "get_next_stool_gif", c -> {
            Account a = c.account();
            List<String> categories = a.get("logging.stool_gif_categories", () -> new ArrayList<>(GIF_CATEGORIES));
            int[] next = a.get("logging.stool_gif_next", () -> new int[1]);
            String category;
            synchronized (a) {
                category = categories.get(next[0]++ % categories.size());
            }
            return result("next_gif_url", c.server.putFile(category + ".gif", PIXEL_GIF));
        });

        // ---- exercise favourites ----
        s.on(p + "get_sd_exercise_favorites", c ->
                result("sd_exercise_favorites", c.account().get("logging.sd_exercise_favorites", ArrayList::new)));
        s.on(p + "set_sd_exercise_favorites", c -> {
            JsonNode favorites = c.body.get("sd_exercise_favorites");
            synchronized (c.account()) {
                c.account().data.put("logging.sd_exercise_favorites",
                        favorites == null ? new ArrayList<>() : MAPPER.convertValue(favorites, ArrayList.class));
            }
            return null;
        });

        // ---- water ----
        s.on(p + "water_logging_options", c -> {
            c.account();
            ArrayList<Map<String, Object>> options = new ArrayList<>();
            for (String beverage : BEVERAGES) {
                options.add(result("name", beverage));
            }
            return result("water_logging_options", options);
        });

        // ---- dysfunctional thought questions ----
        s.on(p + "get_dysfunctional_thought_question_config", c -> result("enabled_question_keys",
                c.account().get("logging.dysfunctional_thought_questions", () -> new ArrayList<>(DYSFUNCTIONAL_THOUGHT_QUESTIONS))));
        s.on(p + "save_dysfunctional_thought_question_config", c -> {
            ArrayList<String> keys = strings(c.body.get("enabled_question_keys"));
            keys.retainAll(DYSFUNCTIONAL_THOUGHT_QUESTIONS);
            synchronized (c.account()) {
                c.account().data.put("logging.dysfunctional_thought_questions", keys);
            }
            return result("enabled_question_keys", keys);
        });
        // The image the post-log page of the next thought record shows, asked for as its form opens.
        s.on(p + "image_affirmation_for_feelings_only_log", c -> result("image_affirmation_url",
                SettingsEndpoints.affirmationImageUrl(c, modelsOfType(c.account(), "dysfunctional_thought_log").size())));

        // ---- self-care checklist ----
        s.on(p + "save_self_care_config", c -> {
            JsonNode config = c.body.get("config");
            synchronized (c.account()) {
                c.account().data.put("logging.self_care_config",
                        config == null ? new ArrayList<>() : MAPPER.convertValue(config, ArrayList.class));
            }
            return null;
        });
        s.on(p + "save_daily_self_care_checklist", c -> {
            Account a = c.account();
            String day = day(c.text("local_time"));
            synchronized (a) {
                // One checklist a day: a new save replaces the day's earlier one (an edit replaces its own in addLog).
                a.models.removeIf(m -> "daily_self_care_checklist".equals(m.get("type")) && day.equals(day((String) m.get("localtime")))
                        && !sameId(m.get("id"), c.text("edit_of_daily_self_care_checklist_id")));
            }
            Map<String, Object> model = addLog(c, "daily_self_care_checklist", "edit_of_daily_self_care_checklist_id");
            Object config = a.get("logging.self_care_config", ArrayList::new);
            synchronized (a) {
                attributes(model).put("config_entries", config);
            }
            return null;
        });

        registerSchedule(s, p);
        registerMedications(s, p);
        registerMyTriggers(s, p);
        registerMealPhotos(s, p);
        registerPostLogPages(s);
    }

    // ---- post-log pages ----

    private static void registerPostLogPages(StandInServer s) {
        String p = "/rr_patient_post_log_v2/";
        s.on(p + "post_dysfunctional_thought_log_webview", c -> {
            List<Map<String, Object>> logs = modelsOfType(c.account(), "dysfunctional_thought_log");
            Map<String, Object> log = postLogModel(c, logs);
            int n = logs.indexOf(log);
            Object alternate = attributes(log).get("alternate_thoughts");
            return page("Thought record saved", "<p>Your situation: " + escape(attributes(log).get("situation")) + "</p>"
                    + (alternate == null ? "" : "<p>Your balanced thought: " + escape(alternate) + "</p>")
                    + "<p>This is thought record number " + (n + 1) + "."
                    + " Each one makes the next thought easier to catch.</p>"
                    + "<img src=\"" + SettingsEndpoints.affirmationImageUrl(c, n) + "\" style=\"max-width:100%\">");
        });
        s.on(p + "post_anxiety_episode_log_webview", c -> {
            List<Map<String, Object>> logs = modelsOfType(c.account(), "anxiety_episode");
            Map<String, Object> attrs = attributes(postLogModel(c, logs));
            Object symptoms = attrs.get("physical_symptoms");
            Object distress = attrs.get("distress_level");
            Object worries = attrs.get("worries");
            return page("Anxiety episode logged", "<p>You noted " + (symptoms instanceof List ? ((List<?>) symptoms).size() : 0)
                    + " physical symptoms" + (distress == null ? "" : " and distress of " + distress + " out of 10") + ".</p>"
                    + (worries == null || "".equals(worries) ? "" : "<p>Your worry: " + escape(worries) + "</p>")
                    + "<p>You have logged " + logs.size() + " anxiety episodes."
                    + " Naming what happens is the first step to easing it.</p>");
        });
    }

    /** The account's log that the page's log_id names. */
    private static Map<String, Object> postLogModel(Call c, List<Map<String, Object>> logs) {
        for (Map<String, Object> log : logs) {
            if (sameId(log.get("id"), c.text("log_id"))) {
                return log;
            }
        }
        throw new Refusal("No such log.");
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- day schedule ----

    private static void registerSchedule(StandInServer s, String p) {
        s.on(p + "recovery_path/get_scheduled_activities_for_date", c -> daySchedule(c.account(), c.text("date")));
        s.on(p + "recovery_path/save_scheduled_activity", c -> {
            Account a = c.account();
            String date = c.text("date");
            JsonNode activityNode = c.body.get("scheduled_activity");
            if (activityNode == null || activityNode.path("name").asText().trim().isEmpty()) {
                throw new Refusal("The activity needs a name.");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> activity = MAPPER.convertValue(activityNode, LinkedHashMap.class);
            activity.remove("state_for_this_date");
            List<Map<String, Object>> activities = a.get("logging.scheduled_activities", ArrayList::new);
            synchronized (a) {
                Object ref = activity.get("ref");
                boolean isNew = !(ref instanceof Number) || ((Number) ref).intValue() <= 0;
                if (isNew) {
                    activity.put("ref", c.state.nextId());
                    activities.add(activity);
                } else {
                    for (int i = 0; i < activities.size(); i++) {
                        if (sameId(activities.get(i).get("ref"), ref)) {
                            activities.set(i, activity);
                        }
                    }
                }
            }
            return daySchedule(a, date);
        });
        s.on(p + "recovery_path/set_scheduled_activity_completed_state_for_date", c -> {
            Account a = c.account();
            String key = c.text("scheduled_activity_id") + "@" + c.text("date");
            Set<String> completed = a.get("logging.scheduled_completed", HashSet::new);
            synchronized (a) {
                if (c.body.path("completed").asBoolean()) {
                    completed.add(key);
                } else {
                    completed.remove(key);
                }
            }
            return daySchedule(a, c.text("date"));
        });
    }

    /**
     * The activities whose repeat rule falls on the date, in time order, with that day's state,
     * and the usual ideas per slot minus those already planned.
     */
    private static Map<String, Object> daySchedule(Account a, String date) {
        Date day = parse(date, "yyyy-MM-dd");
        if (day == null) {
            throw new Refusal("A date is needed.");
        }
        List<Map<String, Object>> activities = a.get("logging.scheduled_activities", ArrayList::new);
        Set<String> completed = a.get("logging.scheduled_completed", HashSet::new);
        ArrayList<Map<String, Object>> onDay = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> activity : activities) {
                Date first = parse((String) activity.get("first_date"), "yyyy-MM-dd");
                if (first == null || day.before(first) || !repeatsOn(String.valueOf(activity.get("repeat_type_id")), first, day)) {
                    continue;
                }
                Map<String, Object> copy = new LinkedHashMap<>(activity);
                copy.put("state_for_this_date", completed.contains(activity.get("ref") + "@" + date) ? "completed" : "not_completed");
                onDay.add(copy);
            }
        }
        onDay.sort((x, y) -> String.valueOf(x.get("start_time_HHmm")).compareTo(String.valueOf(y.get("start_time_HHmm"))));
        LinkedHashMap<String, Object> ideas = new LinkedHashMap<>();
        ideas.put("0800", new ArrayList<>(Arrays.asList("Breakfast", "Take medication")));
        ideas.put("1000", new ArrayList<>(Arrays.asList("Morning snack", "Go for a walk")));
        ideas.put("1300", new ArrayList<>(Arrays.asList("Lunch")));
        ideas.put("1600", new ArrayList<>(Arrays.asList("Afternoon snack", "Call a friend")));
        ideas.put("1900", new ArrayList<>(Arrays.asList("Dinner")));
        ideas.put("2100", new ArrayList<>(Arrays.asList("Evening snack", "Read a book")));
        LinkedHashMap<String, Object> schedule = new LinkedHashMap<>();
        schedule.put("scheduled_activities", onDay);
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("day_schedule", schedule);
        r.put("ideas_by_start_time_HHmm", ideas);
        r.put("enjoyable_activities", new ArrayList<>());
        r.put("risky_events", new ArrayList<>());
        return r;
    }

    private static boolean repeatsOn(String repeatType, Date first, Date day) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.setTime(first);
        Calendar dayCal = Calendar.getInstance();
        dayCal.setTime(day);
        int weekday = dayCal.get(Calendar.DAY_OF_WEEK);
        switch (repeatType) {
            case "every_day":
                return true;
            case "every_weekday":
                return weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY;
            case "same_day_each_week":
                return weekday == firstCal.get(Calendar.DAY_OF_WEEK);
            default:
                return first.equals(day);
        }
    }

    // ---- medications ----

    private static void registerMedications(StandInServer s, String p) {
        s.on(p + "medications/all_medications", c -> {
            Account a = c.account();
            List<Map<String, Object>> medications = a.get("logging.medications", ArrayList::new);
            ArrayList<Map<String, Object>> out = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> medication : medications) {
                    Map<String, Object> copy = new LinkedHashMap<>(medication);
                    copy.remove("doses");
                    copy.put("dosage_string", dosageString(medication));
                    copy.put("outstanding_medication_doses_last_7_days", outstandingDoses(c, medication));
                    out.add(copy);
                }
            }
            return result("medications", out);
        });
        s.on(p + "medications/add_medication", c -> {
            Map<String, Object> medication = medication(c);
            medication.put("id", String.valueOf(c.state.nextId()));
            medication.put("created_at", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            medication.put("doses", new ArrayList<Map<String, Object>>());
            List<Map<String, Object>> medications = c.account().get("logging.medications", ArrayList::new);
            synchronized (c.account()) {
                medications.add(medication);
            }
            return null;
        });
        s.on(p + "medications/update_medication", c -> {
            Map<String, Object> update = medication(c);
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> medication = findMedication(a, String.valueOf(update.get("id")));
                medication.putAll(update);
            }
            return null;
        });
        s.on(p + "medications/delete_medication", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> medication = findMedication(a, c.text("patient_medication_id"));
                a.<List<Map<String, Object>>>get("logging.medications", ArrayList::new).remove(medication);
            }
            return null;
        });
        s.on(p + "medications/set_medication_dose", c -> {
            Account a = c.account();
            long doseId = c.body.path("medication_dose_id").asLong();
            String state = stateOf(c);
            synchronized (a) {
                for (Map<String, Object> medication : a.<List<Map<String, Object>>>get("logging.medications", ArrayList::new)) {
                    for (Map<String, Object> dose : doses(medication)) {
                        if (sameId(dose.get("medication_dose_id"), doseId)) {
                            dose.put("state", state);
                            addDoseModel(c, a, medication, (String) dose.get("localtime"), state);
                            return null;
                        }
                    }
                }
            }
            throw new Refusal("No such dose.");
        });
        s.on(p + "medications/medication_taken_off_schedule", c -> {
            Account a = c.account();
            String state = stateOf(c);
            String localTime = localtime(c.text("local_time"));
            synchronized (a) {
                addDoseModel(c, a, findMedication(a, c.text("patient_medication_id")), localTime, state);
            }
            return null;
        });
    }

    private static String stateOf(Call c) {
        String state = c.text("state");
        if (state == null || state.isEmpty()) {
            throw new Refusal("Please choose whether the medication was taken.");
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> medication(Call c) {
        JsonNode node = c.body.get("medication");
        if (node == null || node.path("medication_name").asText().trim().isEmpty()) {
            throw new Refusal("The medication needs a name.");
        }
        if (!node.has("schedule") || !node.path("schedule").has("schedule_type")) {
            throw new Refusal("The medication needs a schedule.");
        }
        return MAPPER.convertValue(node, LinkedHashMap.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findMedication(Account a, String id) {
        for (Map<String, Object> medication : a.<List<Map<String, Object>>>get("logging.medications", ArrayList::new)) {
            if (String.valueOf(medication.get("id")).equals(id)) {
                return medication;
            }
        }
        throw new Refusal("No such medication.");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> doses(Map<String, Object> medication) {
        return (List<Map<String, Object>>) medication.computeIfAbsent("doses", k -> new ArrayList<>());
    }

    private static void addDoseModel(Call c, Account a, Map<String, Object> medication, String localTime, String state) {
        LinkedHashMap<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("patient_medication_id", medication.get("id"));
        attrs.put("medication_name", medication.get("medication_name"));
        attrs.put("dosage_type", medication.get("dosage_type"));
        attrs.put("dosage_string", dosageString(medication));
        attrs.put("state", state);
        attrs.put("state_changed_at", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        attrs.put("local_time", localTime);
        a.models.add(newModel("medication_dose", c.state.nextId(), localTime, attrs));
    }

    private static String dosageString(Map<String, Object> medication) {
        Object quantity = medication.get("dosage_quantity");
        String amount = quantity instanceof Number && ((Number) quantity).doubleValue() == Math.rint(((Number) quantity).doubleValue())
                ? String.valueOf(((Number) quantity).intValue()) : String.valueOf(quantity);
        return "mg".equals(medication.get("dosage_type")) ? amount + " mg" : amount + ("1".equals(amount) ? " pill" : " pills");
    }

    /**
     * The scheduled times of the last seven days (since the medication was added, up to now) that
     * have no taken/skipped state yet. Each scheduled time gets its dose record, with its id, the
     * first time it is due.
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<Map<String, Object>> outstandingDoses(Call c, Map<String, Object> medication) {
        ArrayList<Map<String, Object>> outstanding = new ArrayList<>();
        Map<String, Object> schedule = (Map<String, Object>) medication.get("schedule");
        Map<String, Object> definition = (Map<String, Object>) schedule.get("schedule_definition");
        Date now = new Date();
        Date created = parse((String) medication.get("created_at"), "yyyy-MM-dd HH:mm:ss");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -6);
        for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
            for (String time : timesOn(String.valueOf(schedule.get("schedule_type")), definition, day)) {
                Calendar due = (Calendar) day.clone();
                due.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
                due.set(Calendar.MINUTE, Integer.parseInt(time.substring(2, 4)));
                due.set(Calendar.SECOND, 0);
                if (due.getTime().after(now) || (created != null && due.getTime().before(created))) {
                    continue;
                }
                String localTime = format(due.getTime(), "yyyy-MM-dd HH:mm:ss");
                Map<String, Object> dose = null;
                for (Map<String, Object> existing : doses(medication)) {
                    if (localTime.equals(existing.get("localtime"))) {
                        dose = existing;
                    }
                }
                if (dose == null) {
                    dose = new LinkedHashMap<>();
                    dose.put("medication_dose_id", c.state.nextId());
                    dose.put("localtime", localTime);
                    doses(medication).add(dose);
                }
                if (dose.get("state") == null) {
                    LinkedHashMap<String, Object> shown = new LinkedHashMap<>();
                    shown.put("medication_dose_id", dose.get("medication_dose_id"));
                    shown.put("localtime", localTime);
                    outstanding.add(shown);
                }
            }
        }
        return outstanding;
    }

    /**
     * Raises a medication_reminder notification for each medication a dose of which fell due since
     * its last reminder, for the latest of them (the notifications answer calls it).
     */
    static void remindDueDoses(Call c, Account a) {
        synchronized (a) {
            for (Map<String, Object> medication : a.<List<Map<String, Object>>>get("logging.medications", ArrayList::new)) {
                Map<String, Object> latest = null;
                for (Map<String, Object> due : outstandingDoses(c, medication)) {
                    for (Map<String, Object> dose : doses(medication)) {
                        // Each dose is reminded of once.
                        if (sameId(dose.get("medication_dose_id"), due.get("medication_dose_id"))
                                && dose.put("reminded", true) == null) {
                            latest = due;
                        }
                    }
                }
                if (latest != null) {
                    String time = ((String) latest.get("localtime")).substring(11, 16);
                    CoreEndpoints.addNotification(a, Endpoint.map("type", "medication_reminder",
                            "ref", latest.get("medication_dose_id"), "medication_name", medication.get("medication_name"),
                            "message", dosageString(medication) + " due at " + time));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> timesOn(String type, Map<String, Object> definition, Calendar day) {
        ArrayList<String> times = new ArrayList<>();
        switch (type) {
            case "once_per_day":
                times.add((String) definition.get("time_HHmm"));
                break;
            case "fixed_times_per_day":
                times.addAll((List<String>) definition.get("times_HHmm"));
                break;
            case "fixed_intervals_per_day": {
                int start = minutes((String) definition.get("start_time_HHmm"));
                int end = minutes((String) definition.get("end_time_HHmm"));
                int interval = ((Number) definition.get("interval_hours")).intValue() * 60;
                for (int t = start; t < end && interval > 0; t += interval) {
                    times.add(String.format(Locale.US, "%02d%02d", t / 60, t % 60));
                }
                break;
            }
            case "once_on_custom_days": {
                List<Boolean> flags = (List<Boolean>) definition.get("enabled_day_flags_monday_to_sunday");
                int mondayFirst = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                if (flags != null && flags.size() == 7 && Boolean.TRUE.equals(flags.get(mondayFirst))) {
                    times.add((String) definition.get("time_HHmm"));
                }
                break;
            }
            default:
                break;
        }
        return times;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
    }

    // ---- my triggers ----

    private static void registerMyTriggers(StandInServer s, String p) {
        s.on(p + "recovery_path/get_my_triggers", c -> result("triggers", c.account().get("logging.my_triggers", ArrayList::new)));
        s.on(p + "recovery_path/save_my_triggers", c -> {
            ArrayList<Object> triggers = new ArrayList<>();
            for (JsonNode trigger : c.body.path("triggers")) {
                if (trigger.path("primary_text").asText().trim().isEmpty()) {
                    throw new Refusal("Every trigger needs a name.");
                }
                triggers.add(MAPPER.convertValue(trigger, LinkedHashMap.class));
            }
            synchronized (c.account()) {
                c.account().data.put("logging.my_triggers", triggers);
            }
            return null;
        });
        s.on(p + "recovery_path/get_interpersonal_relationships", c ->
                result("relationships", c.account().get("logging.relationships", ArrayList::new)));
        s.on(p + "recovery_path/save_interpersonal_relationships", c -> {
            ArrayList<Object> relationships = new ArrayList<>();
            for (JsonNode relationship : c.body.path("relationships")) {
                if (relationship.path("name").asText().trim().isEmpty()) {
                    throw new Refusal("Every person needs a name.");
                }
                relationships.add(MAPPER.convertValue(relationship, LinkedHashMap.class));
            }
            synchronized (c.account()) {
                c.account().data.put("logging.relationships", relationships);
            }
            return result("relationships", relationships);
        });
    }

    // ---- meal photos ----

    @SuppressWarnings("unchecked")
    private static void registerMealPhotos(StandInServer s, String p) {
        s.on(p + "upload_meal_photo", c -> {
            Account a = c.account();
            String imageUrl = c.text("image");
            if (imageUrl == null || !imageUrl.startsWith("http")) {
                throw new Refusal("No photo was sent.");
            }
            LinkedHashMap<String, Object> attrs = attributesOf(c.body);
            attrs.remove("image");
            attrs.remove("auto_detect");
            attrs.put("image_url", imageUrl);
            if (c.text("meal_index") != null && c.text("meal_index").matches("-?\\d+")) {
                attrs.put("meal_index", Integer.parseInt(c.text("meal_index")));
            }
            Object extras = attrs.get("upload_photo_extras");
            if (extras instanceof String) {
                attrs.put("upload_photo_extras", MAPPER.readValue((String) extras, LinkedHashMap.class));
            }
            ArrayList<Map<String, Object>> predictions = "true".equals(c.text("auto_detect"))
                    ? predictionsFor(a, c.text("meal_name")) : new ArrayList<>();
            long id = c.state.nextId();
            synchronized (a) {
                a.models.add(newModel("photo", id, localtime((String) attrs.get("local_time")), attrs));
                // A photo added to a meal's log is listed with that meal.
                for (Map<String, Object> meal : a.models) {
                    if ("meal".equals(meal.get("type")) && attrs.get("associated_meal_id") != null
                            && sameId(meal.get("id"), attrs.get("associated_meal_id"))) {
                        ((List<Object>) attributes(meal).computeIfAbsent("associated_meal_photo_ids",
                                k -> new ArrayList<>())).add(id);
                    }
                }
            }
            LinkedHashMap<String, Object> r = new LinkedHashMap<>();
            r.put("meal_photo_id", id);
            r.put("predictions", predictions);
            return r;
        });
        s.on(p + "save_meal_photo_annotations", c -> {
            Map<String, Object> photo = photo(c);
            synchronized (c.account()) {
                attributes(photo).put("annotations", MAPPER.convertValue(c.body.path("annotations"), ArrayList.class));
                if (c.text("note") != null) {
                    attributes(photo).put("note", c.text("note"));
                }
            }
            return null;
        });
        s.on(p + "save_meal_photo_intentions", c -> {
            Map<String, Object> photo = photo(c);
            synchronized (c.account()) {
                attributes(photo).put("intentions", c.text("intentions"));
            }
            return null;
        });
        s.on(p + "save_meal_photo_auto_detect_settings", c -> {
            LinkedHashMap<String, Object> settings = attributesOf(c.body);
            synchronized (c.account()) {
                c.account().data.put("logging.meal_photo_auto_detect", settings);
            }
            return null;
        });
        s.on(p + "meal_photo_image", c -> {
            byte[] image = c.server.fileBytes((String) attributes(photo(c)).get("image_url"));
            if (image == null) {
                throw new Refusal("The photo has no image.");
            }
            return image;
        });
        s.on(p + "delete_meal_photo", c -> {
            Account a = c.account();
            synchronized (a) {
                if (!a.models.removeIf(m -> "photo".equals(m.get("type")) && sameId(m.get("id"), c.text("id")))) {
                    throw new Refusal("No such photo.");
                }
                for (Map<String, Object> meal : a.models) {
                    if (attributes(meal).get("associated_meal_photo_ids") instanceof List) {
                        ((List<Object>) attributes(meal).get("associated_meal_photo_ids"))
                                .removeIf(photoId -> sameId(photoId, c.text("id")));
                    }
                }
            }
            return null;
        });
    }

    private static Map<String, Object> photo(Call c) {
        Account a = c.account();
        synchronized (a) {
            for (Map<String, Object> model : a.models) {
                if ("photo".equals(model.get("type")) && sameId(model.get("id"), c.text("meal_photo_id"))) {
                    return model;
                }
            }
        }
        throw new Refusal("No such photo.");
    }

    /**
     * What the user has named on earlier photos of the same meal, most often named first: the
     * stand-in's food "detection" learns from the account's own annotations.
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<Map<String, Object>> predictionsFor(Account a, String mealName) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        synchronized (a) {
            for (Map<String, Object> model : a.models) {
                Map<String, Object> attrs = attributes(model);
                if (!"photo".equals(model.get("type")) || !String.valueOf(mealName).equals(attrs.get("meal_name"))
                        || !(attrs.get("annotations") instanceof List)) {
                    continue;
                }
                for (Map<String, Object> annotation : (List<Map<String, Object>>) attrs.get("annotations")) {
                    counts.merge(String.valueOf(annotation.get("text")), 1, Integer::sum);
                }
            }
        }
        ArrayList<Map<String, Object>> predictions = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
            LinkedHashMap<String, Object> prediction = new LinkedHashMap<>();
            prediction.put("text", e.getKey());
            prediction.put("score", e.getValue() / (double) counts.size());
            prediction.put("selected", false);
            predictions.add(prediction);
        });
        return predictions;
    }

    // ---- models ----

    /**
     * Stores the request's fields as a new model of the type, replacing the model named by the
     * edit key when the request carries one.
     */
    private static Map<String, Object> addLog(Call c, String type, String editKey) {
        Account a = c.account();
        LinkedHashMap<String, Object> attrs = attributesOf(c.body);
        String localTime = localtime((String) attrs.get("local_time"));
        synchronized (a) {
            if (editKey != null && c.text(editKey) != null) {
                String editId = c.text(editKey);
                if (!a.models.removeIf(m -> type.equals(m.get("type")) && sameId(m.get("id"), editId))) {
                    throw new Refusal("The log to edit no longer exists.");
                }
            }
            Map<String, Object> model = newModel(type, c.state.nextId(), localTime, attrs);
            a.models.add(model);
            c.state.log("  " + type + " " + model.get("id"));
            return model;
        }
    }

    private static Map<String, Object> newModel(String type, long id, String localTime, Map<String, Object> attrs) {
        LinkedHashMap<String, Object> model = new LinkedHashMap<>();
        model.put("type", type);
        model.put("id", id);
        model.put("localtime", localTime);
        model.put("attributes", attrs);
        return model;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attributes(Map<String, Object> model) {
        return (Map<String, Object>) model.get("attributes");
    }

    private static List<Map<String, Object>> modelsOfType(Account a, String type) {
        ArrayList<Map<String, Object>> models = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> model : a.models) {
                if (type.equals(model.get("type"))) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    private static LinkedHashMap<String, Object> attributesOf(ObjectNode body) {
        LinkedHashMap<String, Object> attrs = new LinkedHashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = body.getFields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (!REQUEST_FIELDS.contains(field.getKey())) {
                attrs.put(field.getKey(), MAPPER.convertValue(field.getValue(), Object.class));
            }
        }
        return attrs;
    }

    // ---- small helpers ----

    private static LinkedHashMap<String, Object> result(String key, Object value) {
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put(key, value);
        return r;
    }

    private static Map<String, Object> logId(Map<String, Object> model) {
        return result("log_id", model.get("id"));
    }

    private static boolean sameId(Object id, Object other) {
        return id != null && other != null && String.valueOf(id).equals(String.valueOf(other));
    }

    private static ArrayList<String> strings(JsonNode array) {
        ArrayList<String> strings = new ArrayList<>();
        if (array != null) {
            for (JsonNode item : array) {
                strings.add(item.asText());
            }
        }
        return strings;
    }

    /**
     * The app sends times as "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd HH:mm:ss"; models keep the
     * second form. A missing or unreadable time is now.
     */
    private static String localtime(String text) {
        Date date = text == null ? null : parse(text.replace('T', ' '), "yyyy-MM-dd HH:mm:ss");
        return format(date == null ? new Date() : date, "yyyy-MM-dd HH:mm:ss");
    }

    private static String day(String localTime) {
        return localtime(localTime).substring(0, 10);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
