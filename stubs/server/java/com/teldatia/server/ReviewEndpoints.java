/*
 * Registers handlers on the given server under the patient path, and those that read or change an
 * account synchronize on that Account. Its data map and models list hold all state. The weekly
 * review needs a set order of calls: a model call records a fresh save id, each screen save must
 * name a save id made that way, and saving thinking_forward with a higher review number than
 * before raises reviewsDone, stamps lastReviewAt and queues a midweek goal-review notification.
 * should_show offers the next review only once seven days have passed since that stamp, or since
 * enrolment. The program of goals picks its current module by whole weeks since it was set, capped
 * at the last module. Requests that fail a check throw Refusal instead of returning an answer.
 */
package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the 8-week program and its 7-day reviews
 * (enrolment, the review models built from what the account saved, screen saves, risk screening,
 * midweek goal reviews), the program of goals and skills, clinical and logging goals, and the
 * questionnaires (EPCOT, EDEQ, CIA, medical questionnaires, dynamic surveys, level of care).
 * Everything is kept per account under "review.*" keys; EPCOTs and goal reviews also become the
 * account's synced models.
 */

import static com.teldatia.server.Endpoint.map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class ReviewEndpoints {
    private static final String P = "/rr_patient/";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final long DAY = 24L * 3600 * 1000;
    private static final int PROGRAM_WEEKS = 8;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static final String[] SCREENS = {"life_balance", "self_esteem", "thinking_back", "break_nature_relax",
            "reflect", "save_successes", "goals_review", "coping_skills_review", "fill_gaps", "events_chart",
            "insight_chart", "break_better_photo", "mental_exercise", "deep_breathing", "pick_goals", "obstacles",
            "goal_reminders", "coping_skills", "thinking_forward", "pick_review_day_and_time", "message_to_yourself",
            "complete", "reasons_to_recover", "pick_payor", "program_description", "edeq", "risk_assessment",
            "program_description_screen_2", "research_consent", "reasons_to_recover_reminder", "randomized_result",
            "capture_email", "demographics"};

    /** Review goals a week can pick: id, name, description. */
    private static final String[][] GOALS = {
            {"1", "Eat three meals a day", "Breakfast, lunch and dinner, every day."},
            {"2", "Log every meal", "Log each meal within an hour of eating it."},
            {"3", "Use a coping skill", "When an urge comes, use one of your coping skills first."},
            {"4", "Eat planned snacks", "Have the snacks in your meal plan between meals."},
            {"5", "Reach out", "Talk to your support person about how the week is going."}};
    /** The id of the goal the patient writes, past those of the list. */
    private static final int OWN_GOAL = 100;
    private static final List<String> MIDWEEK_OPTIONS = Arrays.asList("Not yet", "A little", "Mostly", "Completely");

    /** Program templates: id, name, then per module (week) its goal and skill names. */
    private static final Object[][] TEMPLATES = {
            {"regular_eating", "Regular eating", new String[][][]{
                    {{"Eat breakfast every day", "Eat every 3 to 4 hours"}, {"Plan tomorrow's meals", "Urge surfing"}},
                    {{"Add a planned snack", "Eat with someone once"}, {"Mindful eating", "Self-soothing"}}}},
            {"body_image", "Body image", new String[][][]{
                    {{"No body checking for a day", "Wear comfortable clothes"}, {"Thought challenging", "Gratitude for your body"}},
                    {{"Cover the scale", "Unfollow triggering accounts"}, {"Self-compassion", "Values writing"}}}}};

    /** The goal library: category name, then its goals' names and descriptions. */
    private static final Object[][] GOAL_TEMPLATES = {
            {"Eating", new String[][]{{"Eat three meals a day", "Breakfast, lunch and dinner, every day."},
                    {"Try a fear food", "Have a small serving of a food you avoid."}}},
            {"Coping", new String[][]{{"Call a friend when upset", "Reach out before acting on an urge."},
                    {"Take a walk after dinner", "Ten easy minutes outside."}}}};

    private static final String[] MEDICAL_TYPES = {"addiction_post_program", "recovery_capital_scale",
            "recovery_capital_plan", "crafft_screener", "audit_self_report", "phq9", "gad7"};

    private ReviewEndpoints() {
    }

    public static void register(StandInServer s) {
        registerReview7(s);
        registerProgram(s);
        registerGoals(s);
        registerQuestionnaires(s);
    }

    // ---- 8-week program and its reviews ----

    private static Map<String, Object> r7(Account a) {
        return a.get("review.review7", LinkedHashMap::new);
    }

    private static void registerReview7(StandInServer s) {
        s.on(P + "should_ask_review7", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> r7 = r7(a);
                if (Boolean.TRUE.equals(r7.get("enrolled")) || Boolean.TRUE.equals(r7.get("atRisk"))
                        || Boolean.TRUE.equals(a.data.get("care.researchOptedOut"))) {
                    return null;
                }
                return model(c, a, 0, enrolmentScreens(), null);
            }
        });

        s.on(P + "review7/should_show", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> r7 = r7(a);
                int number = reviewsDone(r7) + 1;
                boolean atRisk = Boolean.TRUE.equals(r7.get("atRisk"));
                Object since = r7.containsKey("lastReviewAt") ? r7.get("lastReviewAt") : r7.get("enrolledAt");
                boolean show = Boolean.TRUE.equals(r7.get("enrolled")) && !Boolean.TRUE.equals(r7.get("isControl"))
                        && !atRisk && !Boolean.TRUE.equals(a.data.get("care.researchOptedOut"))
                        && number <= PROGRAM_WEEKS && since != null
                        && System.currentTimeMillis() - ((Number) since).longValue() >= 7 * DAY;
                return map("show", show, "allow_delay", true, "show_close_button", true,
                        "header_text", "Your week " + number + " review is ready", "review_number", number,
                        "log_count_last_7_days", logsSince(a, System.currentTimeMillis() - 7 * DAY),
                        "screened_at_risk", atRisk);
            }
        });

        s.on(P + "review7/model", c -> {
            Account a = c.account();
            List<String> supported = new ArrayList<>();
            for (JsonNode screen : c.body.path("supported_screens")) {
                supported.add(screen.asText());
            }
            synchronized (a) {
                Map<String, Object> r7 = r7(a);
                if (supported.contains("capture_email")) { // finishing a setup put off for later
                    List<Map<String, Object>> screens = new ArrayList<>();
                    if (r7.get("contactEmail") == null) {
                        screens.add(map("id", "capture_email", "title", "Stay in touch", "placeholder", "Email",
                                "optional", false, "reason_sentence", "We send your weekly review reminders here.",
                                "next_button_text", "Save"));
                    }
                    screens.add(map("id", "complete", "title", "All set", "text", "Your setup is complete.",
                            "hide_play_from_seed", true));
                    return model(c, a, 0, screens, supported);
                }
                if (!Boolean.TRUE.equals(r7.get("enrolled")) || Boolean.TRUE.equals(r7.get("isControl"))) {
                    return model(c, a, 0, new ArrayList<>(), supported);
                }
                int number = reviewsDone(r7) + 1;
                return model(c, a, number, weeklyScreens(a, r7), supported);
            }
        });

        for (String screen : SCREENS) {
            s.on(P + "review7/screen/" + screen + "/save", c -> {
                saveScreen(c, screen);
                return null;
            });
        }

        s.on(P + "review7_screened_at_risk", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> r7 = r7(a);
                r7.put("atRisk", true);
                r7.put("enrolled", false);
                r7.put("atRiskAnswers", MAPPER.convertValue(c.body.get("at_risk_selected_ids"), Object.class));
            }
            c.state.log("  review7 screened at risk: " + a.email);
            return null;
        });

        s.on(P + "review7_goal_reviewed", c -> {
            Account a = c.account();
            int ref = c.body.path("goal_ref").asInt(-1);
            int option = c.body.path("response_option_idx").asInt(-1);
            synchronized (a) {
                Map<String, Object> r7 = r7(a);
                List<Object> goals = new ArrayList<>();
                for (Map<String, Object> goal : weekGoals(r7)) {
                    goals.add(goal.get("id"));
                }
                if (!goals.contains(ref) || option < 0 || option >= MIDWEEK_OPTIONS.size()) {
                    throw new Refusal("That goal is not one of your goals this week.");
                }
                List<Map<String, Object>> reviews = (List<Map<String, Object>>) r7.computeIfAbsent("midweekReviews",
                        k -> new ArrayList<>());
                reviews.add(map("goal_ref", ref, "review_number", c.body.path("review_number").asInt(),
                        "progress", MIDWEEK_OPTIONS.get(option)));
            }
            return null;
        });
    }

    private static int reviewsDone(Map<String, Object> r7) {
        return ((Number) r7.getOrDefault("reviewsDone", 0)).intValue();
    }

    private static int logsSince(Account a, long since) {
        int count = 0;
        for (Map<String, Object> model : a.models) {
            try {
                if (new SimpleDateFormat(TIME, Locale.US).parse(String.valueOf(model.get("localtime"))).getTime() >= since) {
                    count++;
                }
            } catch (java.text.ParseException e) {
                // not a dated model
            }
        }
        return count;
    }

    /**
     * A model of the given screens (those the app supports); its save id remembers the review.
     */
    private static Map<String, Object> model(Call c, Account a, int number, List<Map<String, Object>> screens,
                                             List<String> supported) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> screen : screens) {
            if (supported == null || supported.contains(screen.get("id"))) {
                shown.add(screen);
            }
        }
        String saveId = "r7-" + c.state.nextId();
        Map<String, Object> saves = (Map<String, Object>) r7(a).computeIfAbsent("saves", k -> new LinkedHashMap<>());
        saves.put(saveId, map("review_number", number, "screens", new LinkedHashMap<>()));
        return map("review_number", number, "save_id", saveId, "screens", shown,
                "pre_load_audio_asset_ids", new ArrayList<>(), "pre_load_video_asset_ids", new ArrayList<>());
    }

    private static List<Map<String, Object>> options(String... texts) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            options.add(map("id", String.valueOf(i + 1), "text", texts[i]));
        }
        return options;
    }

    private static List<Map<String, Object>> enrolmentScreens() {
        List<Map<String, Object>> days = new ArrayList<>();
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < names.length; i++) {
            days.add(map("id", i + 1, "text", names[i], "on_select_text", "Your reviews will be on " + names[i] + "s."));
        }
        return new ArrayList<>(Arrays.asList(
                map("id", "program_description", "title", "The 8-week program",
                        "promo_html", "<p>Eight weeks of short weekly reviews to look back, plan and set goals.</p>",
                        "hide_ask_later", false),
                map("id", "program_description_screen_2", "title", "How it works",
                        "promo_html", "<p>Each week takes about 10 minutes. Midweek you check in on your goals.</p>",
                        "next_button_text", "Join", "cancel_button_text", "Not now"),
                map("id", "research_consent"),
                map("id", "risk_assessment", "title", "Before we start",
                        "question_sentence_html", "<p>Does any of this apply to you right now?</p>",
                        "tick_box_questions", Arrays.asList(map("id", "self_harm", "text", "I have thoughts of harming myself"),
                                map("id", "medical", "text", "My doctor says I am medically unstable")),
                        "next_button_text", "None of these apply", "next_button_at_risk_text", "Continue",
                        "screened_high_risk_information_html", "<p>Please contact your treatment team or a helpline now.</p>"),
                map("id", "randomized_result", "in_title", "You are in!", "out_title", "Thank you",
                        "in_html", "<p>You will get your first weekly review in 7 days.</p>",
                        "out_html", "<p>You are in the comparison group: keep using the app as you do.</p>"),
                map("id", "pick_review_day_and_time", "intro_text", "When should your weekly review be?",
                        "day_options", days, "time_of_day_options", options("Morning", "Afternoon", "Evening"))));
    }

    private static Map<String, Object> goalOption(String[] goal) {
        return map("id", Integer.parseInt(goal[0]), "name", goal[1], "description", goal[2]);
    }

    /** The goals picked for the week: those of the list, then the patient's own goal. */
    private static List<Map<String, Object>> weekGoals(Map<String, Object> r7) {
        List<Map<String, Object>> goals = new ArrayList<>();
        for (String[] goal : GOALS) {
            if (((List<Object>) r7.getOrDefault("goals", new ArrayList<>())).contains(Integer.parseInt(goal[0]))) {
                goals.add(goalOption(goal));
            }
        }
        if (r7.get("ownGoal") != null) {
            goals.add(map("id", OWN_GOAL, "name", r7.get("ownGoal"), "description", "Your own goal"));
        }
        return goals;
    }

    private static List<Map<String, Object>> weeklyScreens(Account a, Map<String, Object> r7) {
        List<Map<String, Object>> screens = new ArrayList<>();
        List<Map<String, Object>> feelings = new ArrayList<>();
        String[][] feelingTexts = {{"good", "Good about my progress", "You made progress this week. What are you proud of?",
                "You made progress this week. What are you proud of?"},
                {"mixed", "Some good, some hard", "Even in a hard week there were wins. What are you proud of?",
                        "Even in a hard week there was a win. What are you proud of?"},
                {"hard", "It was a hard week", null, null}};
        for (String[] f : feelingTexts) {
            feelings.add(map("id", f[0], "text", f[1], "reflect_header_text", f[2], "reflect_header_single_text", f[3]));
        }
        screens.add(map("id", "thinking_back", "progress_feeling_options", feelings,
                "reflect_header_text_for_other", "Every step counts. What are you proud of this week?",
                "reflect_header_single_text_for_other", "Every step counts. What are you proud of this week?"));

        int logs = logsSince(a, System.currentTimeMillis() - 7 * DAY);
        List<Map<String, Object>> successes = new ArrayList<>();
        if (logs > 0) {
            successes.add(map("id", "logs", "text", "Logged " + logs + " times", "text_as_you", "You logged " + logs + " times this week."));
        }
        screens.add(map("id", "reflect", "proud_options", options("I asked for help", "I ate a meal I was afraid of",
                "I used a coping skill"), "other_placeholder_text", "Something else I am proud of",
                "others_max_characters", 140, "successes_identified", successes,
                "proud_library_options", options("I was kind to myself", "I rested when I needed to")));

        List<Map<String, Object>> last = weekGoals(r7);
        if (!last.isEmpty()) {
            screens.add(map("id", "goals_review", "goals_last_7_days", last,
                    "progress_options", options("Not at all", "Partly", "Fully")));
        }
        List<Map<String, Object>> goalOptions = new ArrayList<>();
        for (String[] goal : GOALS) {
            goalOptions.add(goalOption(goal));
        }
        screens.add(map("id", "pick_goals", "header_text", "Pick your goals for the next 7 days",
                "min_number_of_goals_to_pick", 1, "goal_options", goalOptions));
        screens.add(map("id", "thinking_forward", "next_button_text", "Finish",
                "how_helpful_was_review_options", options("Not helpful", "Somewhat helpful", "Very helpful"),
                "feelings_about_next_7_days_options", options("Worried", "Unsure", "Hopeful"),
                "feedback_question", "Anything you want to tell us?", "feedback_placeholder", "Optional"));
        return screens;
    }

    /**
     * Keeps a screen's answers under its review's save id. Some screens change the program's state:
     * the draw enrols, picked goals become the week's goals, and the last screen ends the review.
     */
    private static void saveScreen(Call c, String screen) {
        Account a = c.account();
        String saveId = c.text("save_id");
        JsonNode data = c.body.path("screen_save_data").path("save_" + screen);
        synchronized (a) {
            Map<String, Object> r7 = r7(a);
            Map<String, Object> saves = (Map<String, Object>) r7.getOrDefault("saves", new LinkedHashMap<>());
            Map<String, Object> review = (Map<String, Object>) saves.get(saveId);
            if (review == null || data.isMissingNode()) {
                throw new Refusal("Unknown review or no answers.");
            }
            ((Map<String, Object>) review.get("screens")).put(screen, MAPPER.convertValue(data, Object.class));
            long now = System.currentTimeMillis();
            switch (screen) {
                case "randomized_result":
                    r7.put("enrolled", true);
                    r7.put("isControl", data.path("is_control").asBoolean());
                    r7.put("enrolledAt", now);
                    break;
                case "research_consent":
                    r7.put("consented", data.path("consented").asBoolean());
                    break;
                case "pick_review_day_and_time":
                    r7.put("reviewDay", data.path("day_id").asInt());
                    r7.put("reviewTime", data.path("time_of_day_id").asText());
                    break;
                case "capture_email":
                    r7.put("contactEmail", data.path("contact_email").asText());
                    break;
                case "pick_goals": {
                    List<Object> goals = new ArrayList<>();
                    for (JsonNode id : data.path("selected_goal_ids")) {
                        goals.add(id.asInt());
                    }
                    r7.put("goals", goals);
                    // A new own goal, or last week's kept (its box, checked as the goals review kept it).
                    String own = data.path("user_authored_goal").path("description").getTextValue();
                    r7.put("ownGoal", own != null ? own : goals.contains(OWN_GOAL) ? r7.get("ownGoal") : null);
                    break;
                }
                case "thinking_forward": {
                    int number = ((Number) review.get("review_number")).intValue();
                    if (number > reviewsDone(r7)) {
                        r7.put("reviewsDone", number);
                        r7.put("lastReviewAt", now);
                        queueMidweekReview(a, r7, number);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        c.state.log("  review7 " + screen + " saved for " + a.email);
    }

    private static void queueMidweekReview(Account a, Map<String, Object> r7, int number) {
        List<Map<String, Object>> goals = new ArrayList<>();
        for (Map<String, Object> goal : weekGoals(r7)) {
            goals.add(map("ref", goal.get("id"), "name", goal.get("name"), "description", goal.get("description"),
                    "midweek_review_options", MIDWEEK_OPTIONS));
        }
        if (!goals.isEmpty()) {
            CoreEndpoints.addNotification(a, map("type", "review7_goal_review", "review_number", number,
                    "message", "Week " + number + ": how are your goals going?",
                    "info_html", "<p>How are your goals going this week?</p>", "goals", goals));
        }
    }

    // ---- program of goals and skills ----

    private static Object[] template(String id) {
        for (Object[] template : TEMPLATES) {
            if (template[0].equals(id)) {
                return template;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> parts(String[] names, String prefix) {
        List<Map<String, Object>> parts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            parts.add(map("id", prefix + (i + 1), "name", names[i], "description", names[i] + ".", "checked", true));
        }
        return parts;
    }

    private static Map<String, Object> templateJson(Object[] template) {
        List<Map<String, Object>> modules = new ArrayList<>();
        String[][][] weeks = (String[][][]) template[2];
        for (int w = 0; w < weeks.length; w++) {
            modules.add(map("id", template[0] + "_" + (w + 1), "text", "Week " + (w + 1),
                    "goals", parts(weeks[w][0], "g" + (w + 1) + "_"), "skills", parts(weeks[w][1], "s" + (w + 1) + "_")));
        }
        return map("id", template[0], "name", template[1], "description", template[1] + ", week by week.",
                "modules", modules);
    }

    private static Map<String, Object> program(Account a) {
        return (Map<String, Object>) a.data.get("review.program");
    }

    private static int moduleIndex(Map<String, Object> program) {
        int modules = ((List<Object>) ((Map<String, Object>) program.get("program")).get("modules")).size();
        long weeks = (System.currentTimeMillis() - ((Number) program.get("startedAt")).longValue()) / (7 * DAY);
        return (int) Math.min(weeks, modules - 1);
    }

    private static Map<String, Object> currentModule(Account a) {
        Map<String, Object> program = program(a);
        if (program == null) {
            return null;
        }
        List<Map<String, Object>> modules = (List<Map<String, Object>>) ((Map<String, Object>) program.get("program")).get("modules");
        return modules.get(moduleIndex(program));
    }

    private static Map<String, Object> programModel(Account a) {
        Map<String, Object> settings = a.get("review.checkins", () -> map("days",
                new ArrayList<>(Arrays.asList(false, true, false, true, false, false)), "time", "1900"));
        List<Map<String, Object>> days = new ArrayList<>();
        String[] names = {"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < names.length; i++) {
            days.add(map("id", names[i].toLowerCase(Locale.US), "text", names[i],
                    "checked", ((List<Object>) settings.get("days")).get(i)));
        }
        Map<String, Object> model = map("goal_checkin_days_tuesday_to_sunday", days,
                "goal_checkin_time_of_day_hhmm", settings.get("time"));
        Map<String, Object> program = program(a);
        if (program == null) {
            List<Map<String, Object>> templates = new ArrayList<>();
            for (Object[] template : TEMPLATES) {
                templates.add(templateJson(template));
            }
            model.put("program_templates", templates);
        } else {
            model.put("program", program.get("program"));
            model.put("module_index", moduleIndex(program));
        }
        return model;
    }

    private static void registerProgram(StandInServer s) {
        s.on(P + "current_program_goals_and_skills_module", c -> {
            Account a = c.account();
            synchronized (a) {
                return programModel(a);
            }
        });
        s.on(P + "set_program_of_goals_and_skills", c -> {
            Account a = c.account();
            Object[] template = template(String.valueOf(c.text("program_template_id")));
            if (template == null) {
                throw new Refusal("Unknown program.");
            }
            synchronized (a) {
                a.data.put("review.program", map("program", templateJson(template), "startedAt", System.currentTimeMillis()));
                return programModel(a);
            }
        });
        s.on(P + "clear_program_of_goals_and_skills", c -> {
            Account a = c.account();
            synchronized (a) {
                a.data.remove("review.program");
                return programModel(a);
            }
        });
        s.on(P + "save_program_of_goals_and_skills_module", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> program = program(a);
                int index = c.body.path("module_index").asInt(-1);
                List<Object> modules = program == null ? null
                        : (List<Object>) ((Map<String, Object>) program.get("program")).get("modules");
                if (modules == null || index < 0 || index >= modules.size() || !c.body.path("module").isObject()) {
                    throw new Refusal("No such module in your program.");
                }
                modules.set(index, MAPPER.convertValue(c.body.get("module"), LinkedHashMap.class));
            }
            return null;
        });
        s.on(P + "save_program_of_goals_and_skills_checkin_times", c -> {
            Account a = c.account();
            List<Object> days = new ArrayList<>();
            for (JsonNode day : c.body.path("goal_checkin_days_tuesday_to_sunday")) {
                days.add(day.asBoolean());
            }
            String time = c.text("goal_checkin_time_of_day_hhmm");
            if (days.size() != 6 || !days.contains(true) || time == null || !time.matches("[0-2][0-9][0-5][0-9]")) {
                throw new Refusal("Pick at least one day and a time.");
            }
            synchronized (a) {
                a.data.put("review.checkins", map("days", days, "time", time));
            }
            return null;
        });
        s.on(P + "get_program_of_goals_and_skills_week_and_ack_view", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> module = currentModule(a);
                if (module == null) {
                    throw new Refusal("You have no program of goals and skills.");
                }
                a.data.put("review.programWeekSeen", c.text("local_date"));
                return map("goals", checked(module.get("goals")), "skills", checked(module.get("skills")));
            }
        });
        s.on(P + "program_and_clinical_goals_for_review", c -> {
            Account a = c.account();
            List<Map<String, Object>> goals = new ArrayList<>();
            synchronized (a) {
                Map<String, Object> module = currentModule(a);
                if (module != null) {
                    for (Map<String, Object> goal : checked(module.get("goals"))) {
                        goals.add(map("ref", goals.size(), "name", goal.get("name"), "description", goal.get("description"),
                                "midweek_review_options", MIDWEEK_OPTIONS));
                    }
                }
                for (Map<String, Object> goal : clinicalGoals(a)) {
                    goals.add(map("ref", goals.size(), "name", goal.get("name"), "description", goal.get("description"),
                            "midweek_review_options", MIDWEEK_OPTIONS));
                }
            }
            return map("info_html", "<p>How did your goals go today?</p>", "goals", goals,
                    "save_uuid", "goals-" + c.state.nextId());
        });
        s.on(P + "program_goal_reviewed", c -> {
            Account a = c.account();
            String saveUuid = c.text("save_uuid");
            String name = c.text("goal_name");
            String progress = c.text("response_option_text");
            if (saveUuid == null || name == null || progress == null) {
                throw new Refusal("A goal and how it went are needed.");
            }
            synchronized (a) {
                Map<String, Object> model = null;
                for (Map<String, Object> m : a.models) {
                    Map<String, Object> attributes = (Map<String, Object>) m.get("attributes");
                    if ("goal_set_review".equals(m.get("type")) && saveUuid.equals(attributes.get("save_uuid"))) {
                        model = m;
                    }
                }
                if (model == null) {
                    model = map("type", "goal_set_review", "id", c.state.nextId(), "localtime", c.text("lodged_at"),
                            "attributes", map("save_uuid", saveUuid, "was_backlog", c.body.path("was_backlog").asBoolean(),
                                    "goal_reviews", new ArrayList<>()));
                    a.models.add(model);
                }
                List<Object> reviews = (List<Object>) ((Map<String, Object>) model.get("attributes")).get("goal_reviews");
                reviews.add(map("name", name, "description", c.text("goal_description"), "progress_text", progress,
                        "attached_note", c.text("attached_note")));
            }
            return null;
        });
    }

    private static List<Map<String, Object>> checked(Object parts) {
        List<Map<String, Object>> checked = new ArrayList<>();
        for (Map<String, Object> part : (List<Map<String, Object>>) parts) {
            if (Boolean.TRUE.equals(part.get("checked"))) {
                checked.add(part);
            }
        }
        return checked;
    }

    // ---- clinical and logging goals ----

    private static List<Map<String, Object>> clinicalGoals(Account a) {
        return a.get("review.clinicalGoals", ArrayList::new);
    }

    private static Map<String, Object> goalsAnswer(Account a) {
        List<Map<String, Object>> clinical = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (Map<String, Object> goal : clinicalGoals(a)) {
            List<String> dates = new ArrayList<>();
            for (long t = ((Number) goal.get("createdAt")).longValue(); t <= System.currentTimeMillis() && dates.size() < 60; t += DAY) {
                dates.add(day.format(new Date(t)));
            }
            clinical.add(map("id", goal.get("id"), "name", goal.get("name"), "description", goal.get("description"),
                    "dates", dates, "days", goal.get("days"), "reminder_enabled", goal.get("reminder_enabled"),
                    "reminder_time", goal.get("reminder_time")));
        }
        return map("logging_goals", a.get("review.loggingGoals", () -> map("weekday_main_meals", 3, "weekday_snacks", 2,
                "weekend_main_meals", 3, "weekend_snacks", 2)), "clinical_goals", clinical);
    }

    private static void registerGoals(StandInServer s) {
        s.on(P + "logging_and_clinical_goals", c -> {
            Account a = c.account();
            synchronized (a) {
                return goalsAnswer(a);
            }
        });
        s.on(P + "save_logging_goals", c -> {
            Account a = c.account();
            Map<String, Object> goals = new LinkedHashMap<>();
            for (String key : new String[]{"weekday_main_meals", "weekday_snacks", "weekend_main_meals", "weekend_snacks"}) {
                int count = c.body.path(key).asInt(-1);
                if (count < 0 || count > 6) {
                    throw new Refusal("Meal goals are counts from 0 to 6.");
                }
                goals.put(key, count);
            }
            synchronized (a) {
                a.data.put("review.loggingGoals", goals);
            }
            return null;
        });
        s.on(P + "add_clinical_goal", c -> {
            Account a = c.account();
            Map<String, Object> goal = map("id", c.state.nextId(), "createdAt", System.currentTimeMillis());
            synchronized (a) {
                clinicalGoals(a).add(fillGoal(goal, c));
                return goalsAnswer(a);
            }
        });
        s.on(P + "edit_clinical_goal", c -> {
            Account a = c.account();
            synchronized (a) {
                fillGoal(clinicalGoal(a, c), c);
                return goalsAnswer(a);
            }
        });
        s.on(P + "delete_clinical_goal", c -> {
            Account a = c.account();
            synchronized (a) {
                clinicalGoals(a).remove(clinicalGoal(a, c));
                return goalsAnswer(a);
            }
        });
        s.on(P + "clinical_goal_templates", c -> {
            List<Object> categories = new ArrayList<>();
            for (Object[] category : GOAL_TEMPLATES) {
                List<Object> templates = new ArrayList<>();
                for (String[] template : (String[][]) category[1]) {
                    templates.add(map("name", template[0], "description", template[1]));
                }
                categories.add(map("name", category[0], "templates", templates));
            }
            return map("categories", categories);
        });
    }

    /** The goal of the account whose id the request names. */
    private static Map<String, Object> clinicalGoal(Account a, Call c) {
        long id = c.body.path("id").asLong(-1);
        for (Map<String, Object> goal : clinicalGoals(a)) {
            if (((Number) goal.get("id")).longValue() == id) {
                return goal;
            }
        }
        throw new Refusal("That goal is not one of your goals.");
    }

    /** Puts the request's name, description, days and reminder into the goal. */
    private static Map<String, Object> fillGoal(Map<String, Object> goal, Call c) {
        String name = c.text("name");
        if (name == null || name.trim().isEmpty()) {
            throw new Refusal("A goal needs a name.");
        }
        goal.put("name", name.trim());
        goal.put("description", c.text("description"));
        goal.put("days", MAPPER.convertValue(c.body.path("days"), Object.class));
        goal.put("reminder_enabled", c.body.path("reminder_enabled").asBoolean());
        goal.put("reminder_time", c.text("reminder_time"));
        return goal;
    }

    // ---- questionnaires ----

    private static void registerQuestionnaires(StandInServer s) {
        s.on(P + "save_epcot", c -> {
            Account a = c.account();
            String saveUuid = c.text("save_uuid");
            if (saveUuid == null) {
                throw new Refusal("A questionnaire id is needed.");
            }
            Map<String, Object> attributes = new LinkedHashMap<>();
            Iterator<Map.Entry<String, JsonNode>> fields = c.body.getFields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getKey().startsWith("question_") || field.getKey().equals("additional_questions")
                        || field.getKey().equals("hmsa_questions") || field.getKey().equals("is_epcot_7")
                        || field.getKey().equals("save_uuid")) {
                    attributes.put(field.getKey(), MAPPER.convertValue(field.getValue(), Object.class));
                }
            }
            synchronized (a) {
                a.models.removeIf(m -> "epcot".equals(m.get("type"))
                        && saveUuid.equals(((Map<String, Object>) m.get("attributes")).get("save_uuid")));
                a.models.add(map("type", "epcot", "id", c.state.nextId(), "localtime", c.text("local_time"),
                        "attributes", attributes));
            }
            c.state.log("  epcot " + saveUuid + " of " + a.email);
            return null;
        });

        s.on(P + "save_edeq", c -> keepBySaveUuid(c, "review.edeq"));
        s.on("/save_cia", c -> keepBySaveUuid(c, "review.cia"));

        s.on(P + "get_all_medical_questionnaires", c -> {
            Account a = c.account();
            List<Map<String, Object>> answer = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> q : a.get("review.medical", () -> new ArrayList<Map<String, Object>>())) {
                    Map<String, Object> copy = new LinkedHashMap<>(q);
                    copy.put("seconds_ago", (System.currentTimeMillis() - ((Number) q.get("takenAt")).longValue()) / 1000);
                    copy.remove("takenAt");
                    answer.add(0, copy);
                }
            }
            return map("questionnaires", answer);
        });
        for (String type : MEDICAL_TYPES) {
            s.on(P + "add_medical_questionnaire_" + type, c -> {
                Account a = c.account();
                JsonNode answers = c.body.path("question_and_answers");
                if (!answers.isArray() || answers.size() == 0) {
                    throw new Refusal("No answers.");
                }
                int score = 0;
                List<Map<String, Object>> kept = new ArrayList<>();
                for (JsonNode qa : answers) {
                    for (JsonNode index : qa.path("answer_indexes")) {
                        score += index.asInt();
                    }
                    kept.add(map("id", qa.path("id").asText(), "question", qa.path("question").asText(),
                            "answer", MAPPER.convertValue(qa.path("answer"), List.class)));
                }
                synchronized (a) {
                    a.get("review.medical", () -> new ArrayList<Map<String, Object>>()).add(map("id", c.state.nextId(),
                            "questionnaire_type", type, "score", score, "question_and_answers", kept,
                            "takenAt", System.currentTimeMillis()));
                }
                c.state.log("  medical questionnaire " + type + " scored " + score + " for " + a.email);
                return null;
            });
        }

        s.on(P + "submit_dynamic_survey", c -> {
            Account a = c.account();
            JsonNode survey = c.body.path("completed_survey");
            if (!survey.path("answers").isArray() || survey.path("survey_id").isMissingNode()) {
                throw new Refusal("No survey answers.");
            }
            synchronized (a) {
                a.get("review.surveys", () -> new ArrayList<Object>()).add(MAPPER.convertValue(survey, Map.class));
            }
            return null;
        });
        s.on(P + "set_level_of_care", c -> {
            Account a = c.account();
            String level = c.text("level_of_care");
            if (level == null || level.trim().isEmpty()) {
                throw new Refusal("Pick a level of care.");
            }
            synchronized (a) {
                a.data.put("review.levelOfCare", level);
            }
            return null;
        });
    }

    /**
     * Keeps a questionnaire's fields (without the device's credentials) under its save_uuid; a
     * later save of the same questionnaire replaces the earlier one.
     */
    private static Object keepBySaveUuid(Call c, String key) {
        Account a = c.account();
        String saveUuid = c.text("save_uuid");
        if (saveUuid == null) {
            throw new Refusal("A questionnaire id is needed.");
        }
        Map<String, Object> fields = MAPPER.convertValue(c.body, LinkedHashMap.class);
        fields.remove("account_v2_device_uuid");
        fields.remove("account_v2_long_lived_secret");
        synchronized (a) {
            a.get(key, () -> new LinkedHashMap<String, Object>()).put(saveUuid, fields);
        }
        return null;
    }

}
