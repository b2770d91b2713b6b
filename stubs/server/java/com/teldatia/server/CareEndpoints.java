package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the patient's care team. Clinician links and
 * invites, messages, agreements, meal plans and exchange targets, coping skills, shared documents,
 * support, the appreciation letter and the research and insurer flows. All state is the account's
 * ("care.*" keys); what clinicians do on their side (invite, write, share, suggest a plan, ask for
 * a signature) is done by the static methods at the end, which tests and a demo run call. The
 * clinician directory, skill library, triage tree and the like are the stand-in's own content.
 */

import static com.teldatia.server.Endpoint.map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class CareEndpoints {
    private static final String P = "/rr_patient/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The clinicians patients can find by link code: code, id, name, clinic, e-mail. */
    private static final String[][] CLINICIANS = {
            {"K7Q2P", "501", "Dr. Ana Reyes", "Harbor Clinic", "ana.reyes@harbor.example"},
            {"M3T8", "502", "Sam Okafor", "Riverside Center", "sam.okafor@riverside.example"},
            {"D4W9X", "503", "Lena Brandt", "Nordpark Klinik", "lena.brandt@nordpark.example"}};
    /** Coping skill templates: tag, name, description, examples; a tag and name alone is a heading. */
    private static final String[][] TEMPLATES = {
            {"Distraction", "Call a friend", "Talk to someone you trust until the urge passes.", "Phone a sibling", "Text a friend"},
            {"Distraction", "Get moving"},
            {"Distraction", "Go for a short walk", "Leave the room and walk for ten minutes.", "Walk around the block"},
            {"Distraction", "Keep your hands busy"},
            {"Distraction", "Draw or doodle", "Sketch whatever is in front of you.", "Doodle for five minutes"},
            {"Self-soothing", "Warm bath", "Let the warmth calm your body.", "Add some music"},
            {"Self-soothing", "Breathing", "Breathe in for four counts and out for six.", "Repeat five times"},
            {"Type 1 diabetes", "Check your levels", "Check your blood glucose before deciding what to do.", "Note the value"}};
    private static final String[] SHOW_CONDITIONS = {"urge_to_binge", "urge_to_restrict", "feeling_anxious"};
    private static final String[] EXCHANGES = {"Grains/Starches", "Protein", "Dairy", "Fruit", "Vegetables", "Fats", "Fluids"};
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final String[] INSURERS = {"Aetna", "Anthem", "Blue Cross Blue Shield", "Cigna", "Humana", "Kaiser Permanente", "UnitedHealthcare"};
    private static final String[][] TREATMENTS = {
            {"1", "Outpatient therapy", "Weekly sessions with a therapist near you."},
            {"2", "Day clinic", "Treatment during the day; you sleep at home."},
            {"3", "Inpatient treatment", "A stay at a clinic with full-day care."}};

    private CareEndpoints() {
    }

    public static void register(StandInServer s) {
        registerLinking(s);
        registerMessages(s);
        registerAgreements(s);
        registerMealPlans(s);
        registerCoping(s);
        registerDocuments(s);
        registerSupport(s);
        registerResearchAndInsurer(s);
    }

    // ---- linking ----

    private static void registerLinking(StandInServer s) {
        s.on(P + "get_linking_data", c -> linkData(c.account()));
        s.on(P + "invite_physician", c -> {
            Account a = c.account();
            String code = c.text("link_code");
            String email = c.text("physician_email");
            Map<String, Object> link = new LinkedHashMap<>();
            if (code != null) {
                String[] clinician = clinicianByCode(code.trim());
                if (clinician == null) {
                    throw new Refusal("No clinician has the link code " + code.trim() + ".");
                }
                link.put("physician_id", Integer.parseInt(clinician[1]));
                link.put("physician_name", clinician[2]);
                link.put("clinic_name", clinician[3]);
                link.put("link_code", clinician[0]);
            } else if (email != null && email.contains("@")) {
                link.put("physician_name", text(c, "physician_name"));
                link.put("physician_email", email.trim().toLowerCase());
            } else {
                throw new Refusal("A link code or the clinician's e-mail is needed.");
            }
            synchronized (a) {
                for (Map<String, Object> existing : links(a)) {
                    if (link.get("physician_id") != null && link.get("physician_id").equals(existing.get("physician_id"))
                            || link.get("physician_email") != null && link.get("physician_email").equals(existing.get("physician_email"))) {
                        throw new Refusal("You have already invited this clinician.");
                    }
                }
                link.put("ref", c.state.nextId());
                link.put("status", "outstanding");
                link.put("custom_message", c.text("custom_message"));
                link.put("created_at", System.currentTimeMillis());
                links(a).add(link);
                history(a, "Invited", (String) link.get("physician_name"));
            }
            return linkData(a);
        });
        s.on(P + "accept_invite_patient", c -> answerInvite(c, "care.invites", true));
        s.on(P + "reject_invite_patient", c -> answerInvite(c, "care.invites", false));
        s.on(P + "accept_dashboard_invite_patient", c -> answerInvite(c, "care.dashboardInvites", true));
        s.on(P + "reject_dashboard_invite_patient", c -> answerInvite(c, "care.dashboardInvites", false));
        s.on(P + "delete_link", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> link = find(links(a), c.text("ref") != null ? "ref" : "physician_id",
                        c.text("ref") != null ? c.text("ref") : c.text("physician_id"));
                links(a).remove(link);
                history(a, "Unlinked", (String) link.get("physician_name"));
            }
            return linkData(a);
        });
        s.on(P + "resend_invite", c -> {
            Account a = c.account();
            String email = c.text("physician_email");
            synchronized (a) {
                Map<String, Object> link = find(links(a), "ref", c.text("ref"));
                if (!"outstanding".equals(link.get("status"))) {
                    throw new Refusal("The clinician has already answered this invite.");
                }
                if (email != null) {
                    if (link.get("link_code") != null || !email.contains("@")) {
                        throw new Refusal("A valid e-mail is needed.");
                    }
                    link.put("physician_email", email.trim().toLowerCase());
                }
                link.put("custom_message", c.text("custom_message"));
                link.put("resent", (Integer) link.getOrDefault("resent", 0) + 1);
                history(a, "Resent invite", (String) link.get("physician_name"));
            }
            return linkData(a);
        });
        s.on(P + "delete_dashboard_link", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> link = find(list(a, "care.dashboardLinks"), "ref", c.text("ref"));
                list(a, "care.dashboardLinks").remove(link);
                history(a, "Deleted dashboard link", (String) link.get("clinic_name"));
            }
            return linkData(a);
        });
        s.on(P + "get_linking_history", c -> Map.of("linking_history", new ArrayList<>(list(c.account(), "care.history"))));
    }

    private static Object answerInvite(Call c, String key, boolean accept) {
        Account a = c.account();
        synchronized (a) {
            Map<String, Object> invite = find(list(a, key), "ref", c.text("ref"));
            if (accept && Boolean.TRUE.equals(invite.get("require_phone_number"))) {
                text(c, "phone_number");
            }
            list(a, key).remove(invite);
            boolean dashboard = key.equals("care.dashboardInvites");
            String name = (String) invite.get(dashboard ? "clinic_name" : "physician_name");
            if (accept && dashboard) {
                Map<String, Object> link = map("ref", c.state.nextId(), "display_name", invite.get("clinic_name"),
                        "clinic_name", invite.get("clinic_name"), "created_at", System.currentTimeMillis());
                list(a, "care.dashboardLinks").add(link);
            } else if (accept) {
                Map<String, Object> link = map("ref", c.state.nextId(), "status", "linked",
                        "physician_id", invite.get("physician_id"), "physician_name", name,
                        "link_code", invite.get("physician_link_code"), "clinic_name", invite.get("clinic_name"),
                        "created_at", System.currentTimeMillis(), "patient_reply", c.text("patient_reply"), "phone_number", c.text("phone_number"),
                        "expectation_text", "Your clinician reads your logs and messages during office hours.");
                links(a).add(link);
            }
            history(a, accept ? "Accepted invite" : "Declined invite", name);
        }
        return linkData(a);
    }

    private static Map<String, Object> linkData(Account a) {
        long now = System.currentTimeMillis();
        synchronized (a) {
            List<Map<String, Object>> links = new ArrayList<>();
            for (Map<String, Object> link : links(a)) {
                Map<String, Object> out = new LinkedHashMap<>(link);
                out.put("created_seconds_ago", (now - (Long) link.get("created_at")) / 1000);
                links.add(out);
            }
            List<Map<String, Object>> invites = new ArrayList<>();
            for (Map<String, Object> invite : maps(a, "care.invites")) {
                Map<String, Object> out = new LinkedHashMap<>(invite);
                out.put("invited_seconds_ago", (now - (Long) invite.get("invited_at")) / 1000);
                invites.add(out);
            }
            List<Map<String, Object>> dashboardLinks = new ArrayList<>();
            for (Map<String, Object> link : maps(a, "care.dashboardLinks")) {
                Map<String, Object> out = new LinkedHashMap<>(link);
                out.put("created_seconds_ago", (now - (Long) link.get("created_at")) / 1000);
                dashboardLinks.add(out);
            }
            List<Map<String, Object>> dashboardInvites = new ArrayList<>();
            for (Map<String, Object> invite : maps(a, "care.dashboardInvites")) {
                Map<String, Object> out = new LinkedHashMap<>(invite);
                out.put("invited_seconds_ago", (now - (Long) invite.get("invited_at")) / 1000);
                dashboardInvites.add(out);
            }
            return map("links", links, "link_invites", map("invites_to_accept_or_reject", invites),
                    "dashboard_links", dashboardLinks, "dashboard_invites", dashboardInvites);
        }
    }

    private static String[] clinicianByCode(String code) {
        for (String[] clinician : CLINICIANS) {
            if (clinician[0].equalsIgnoreCase(code)) {
                return clinician;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> links(Account a) {
        return list(a, "care.links");
    }

    private static void history(Account a, String event, String name) {
        list(a, "care.history").add(map("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                "event", event, "name", name));
    }

    // ---- messages ----

    private static void registerMessages(StandInServer s) {
        s.on(P + "get_messaging_disclaimer", c -> {
            Account a = c.account();
            synchronized (a) {
                if (links(a).isEmpty() || Boolean.TRUE.equals(a.data.get("care.disclaimerDismissed"))) {
                    return null;
                }
            }
            return map("messaging_disclaimer", "Messages are read during office hours. In an emergency, call your local emergency number.",
                    "allow_dismiss_messaging_disclaimer", true);
        });
        s.on(P + "dismissed_messaging_disclaimer", c -> {
            c.account().data.put("care.disclaimerDismissed", true);
            return null;
        });
        s.on(P + "ack_all_comments", c -> {
            Account a = c.account();
            int acked = 0;
            synchronized (a) {
                for (Map<String, Object> comment : a.comments) {
                    if (!Boolean.FALSE.equals(comment.get("shared_with_treatment_team")) && Boolean.TRUE.equals(comment.get("unread"))) {
                        comment.put("unread", false);
                        acked++;
                    }
                }
            }
            c.state.log("  acked " + acked + " team comment(s)");
            return null;
        });
        s.on(P + "recovery_path/add_supporter_comment", c -> map("comment", peerComment(c, "supporter_ids", "supporter_id")));
        s.on(P + "recovery_path/add_sponsor_comment", c -> map("comment", peerComment(c, "sponsor_ids", "shared_with_sponsor_ids")));
        s.on(P + "decline_video_call", c -> {
            list(c.account(), "care.declinedCalls").add(map("room", c.text("jitsi_room_id"), "physician_id", c.text("physician_id")));
            return null;
        });
    }

    /** A message to the patient's supporter or sponsor (its id is the first of the list sent). */
    private static Map<String, Object> peerComment(Call c, String idsKey, String field) {
        Account a = c.account();
        String text = text(c, "text");
        JsonNode ids = c.body.get(idsKey);
        if (ids == null || ids.size() == 0) {
            throw new Refusal("Whom is the message for?");
        }
        Map<String, Object> comment = map("id", c.state.nextId(), "text", text, "local_time", c.text("local_time"),
                "from_patient", true, "from_caller", true, "unread", false, "shared_with_treatment_team", false);
        comment.put(field, field.equals("supporter_id") ? (Object) ids.get(0).asInt() : Arrays.asList(ids.get(0).asInt()));
        synchronized (a) {
            a.comments.add(comment);
        }
        return comment;
    }

    // ---- agreements ----

    private static void registerAgreements(StandInServer s) {
        s.on(P + "signed_patient_agreements", c -> {
            Account a = c.account();
            List<Map<String, Object>> agreements = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> signed : maps(a, "care.agreements")) {
                    agreements.add(map("url_path", "/rr_patient/patient_agreement_pdf?id=" + signed.get("id"),
                            "company_name", signed.get("company_name"),
                            "signed_seconds_ago", (System.currentTimeMillis() - (Long) signed.get("signed_at")) / 1000));
                }
            }
            return map("agreements", agreements);
        });
        // The agreement a clinic asks the patient to sign, and the one the patient signed, as PDFs.
        s.on(P + "patient_agreement_template", c -> {
            for (Account a : c.state.accounts()) {
                synchronized (a) {
                    for (Map<String, Object> request : maps(a, "care.agreementRequests")) {
                        if (String.valueOf(request.get("clinic_license_id")).equals(c.text("clinic_license_id"))) {
                            return pdf(request.get("company_name") + " patient agreement", agreementText(request));
                        }
                    }
                }
            }
            throw new Refusal("No such clinic.");
        });
        s.on(P + "patient_agreement_pdf", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> signed = find(maps(a, "care.agreements"), "id", c.text("id"));
                return pdf(signed.get("company_name") + " patient agreement", agreementText(signed),
                        "Signed by " + signed.get("signature_name") + " on " + signed.get("local_date") + ".");
            }
        });
        s.on(P + "sign_patient_agreement", c -> {
            Account a = c.account();
            String name = text(c, "execute_signature_name");
            String signature = c.text("signature_image_as_url_data");
            if (signature == null || !signature.startsWith("data:image/png;base64,")) {
                throw new Refusal("The agreement needs your signature.");
            }
            byte[] png = Base64.getDecoder().decode(signature.substring(signature.indexOf(',') + 1));
            synchronized (a) {
                Map<String, Object> request = find(list(a, "care.agreementRequests"), "physician_id", c.text("physician_id"));
                list(a, "care.agreementRequests").remove(request);
                list(a, "care.agreements").add(map("id", c.state.nextId(), "company_name", request.get("company_name"),
                        "physician_id", request.get("physician_id"), "clinic_license_id", c.text("clinic_license_id"),
                        "signature_name", name, "signature_url", c.server.putFile("signature.png", png),
                        "local_date", c.text("local_date"), "signed_at", System.currentTimeMillis()));
            }
            return null;
        });
    }

    // ---- meal plans and exchange targets ----

    private static void registerMealPlans(StandInServer s) {
        s.on(P + "get_meal_plan", c -> {
            Account a = c.account();
            List<Map<String, Object>> definitions = new ArrayList<>();
            for (Object definition : (List<Object>) exchangeConfig(a).get("exchange_definitions")) {
                definitions.add(map("display", ((Map<String, Object>) definition).get("name"),
                        "is_fluid_exchange", ((Map<String, Object>) definition).get("is_fluid_exchange")));
            }
            return map("meal_plan", a.data.get("care.mealPlan"), "exchange_definitions", definitions);
        });
        s.on(P + "save_meal_plan", c -> {
            Account a = c.account();
            JsonNode plan = c.body.get("meal_plan");
            if (plan == null || !plan.isObject()) {
                throw new Refusal("No meal plan was sent.");
            }
            for (JsonNode day : plan) {
                for (JsonNode meal : day.isArray() ? day : MAPPER.createArrayNode()) {
                    for (JsonNode food : meal.path("foods")) {
                        if (food.asText().length() > 200) {
                            throw new Refusal("A food line can be 200 characters at most.");
                        }
                    }
                }
            }
            a.data.put("care.mealPlan", MAPPER.convertValue(plan, Map.class));
            return null;
        });
        s.on(P + "accept_physician_meal_plan", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> suggested = (Map<String, Object>) storedMap(a, "care.suggestedPlans").remove(c.text("physician_id"));
                if (suggested == null) {
                    throw new Refusal("That meal plan is no longer waiting for you.");
                }
                Map<String, Object> plan = (Map<String, Object>) a.data.getOrDefault("care.mealPlan", new LinkedHashMap<>());
                plan = new LinkedHashMap<>(plan);
                plan.putAll(suggested);
                a.data.put("care.mealPlan", plan);
            }
            return null;
        });
        s.on(P + "decline_physician_meal_plan", c -> {
            Account a = c.account();
            synchronized (a) {
                if (storedMap(a, "care.suggestedPlans").remove(c.text("physician_id")) == null) {
                    throw new Refusal("That meal plan is no longer waiting for you.");
                }
            }
            return null;
        });
        s.on(P + "ack_physician_meal_plan", c -> {
            list(c.account(), "care.ackedPlanChanges").add(c.text("physician_id"));
            return null;
        });
        s.on(P + "mealplans/planned_meal_counts_today_and_tomorrow", c -> {
            Account a = c.account();
            Calendar day = Calendar.getInstance();
            try {
                day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(c.text("local_date")));
            } catch (Exception e) {
                throw new Refusal("A local_date (yyyy-MM-dd) is needed.");
            }
            Map<String, Object> plan = (Map<String, Object>) a.data.getOrDefault("care.mealPlan", new LinkedHashMap<>());
            int today = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            return map("today", plannedMeals(plan, DAYS[today]), "tomorrow", plannedMeals(plan, DAYS[(today + 1) % 7]));
        });
        s.on(P + "get_exchange_targets_config", c -> map("exchange_configuration", exchangeConfig(c.account())));
        s.on(P + "set_exchange_targets_config", c -> {
            JsonNode config = c.body.get("exchange_configuration");
            if (config == null || !config.isObject()) {
                throw new Refusal("No exchange configuration was sent.");
            }
            List<JsonNode> targets = new ArrayList<>();
            config.path("daily_exchange_targets").forEach(targets::add);
            config.path("meal_to_meal_targets").forEach(meal -> meal.path("exchange_targets").forEach(targets::add));
            for (JsonNode target : targets) {
                if (target.path("target").asInt() < 0 || target.path("target_min").asInt() > target.path("target_max").asInt()) {
                    throw new Refusal("The target for " + target.path("name").asText() + " is not possible.");
                }
            }
            c.account().data.put("care.exchangeConfig", MAPPER.convertValue(config, Map.class));
            return null;
        });
        s.on(P + "get_exchange_targets", c -> {
            Account a = c.account();
            Map<String, Object> config = exchangeConfig(a);
            boolean range = Boolean.TRUE.equals(config.get("use_range"));
            Map<String, Integer> eaten = eatenToday(a);
            List<Map<String, Object>> dayTargets = new ArrayList<>();
            for (Object o : (List<Object>) config.get("daily_exchange_targets")) {
                Map<String, Object> t = (Map<String, Object>) o;
                if (!Boolean.TRUE.equals(t.get("is_enabled"))) {
                    continue;
                }
                // Each meal's min and max of this exchange, in meal order.
                List<Map<String, Object>> mealTargets = new ArrayList<>();
                for (Object meal : (List<Object>) config.getOrDefault("meal_to_meal_targets", List.of())) {
                    for (Object e : (List<Object>) ((Map<String, Object>) meal).get("exchange_targets")) {
                        Map<String, Object> m = (Map<String, Object>) e;
                        if (t.get("name").equals(m.get("name"))) {
                            mealTargets.add(map("min", range ? m.get("target_min") : m.get("target"),
                                    "max", range ? m.get("target_max") : m.get("target")));
                        }
                    }
                }
                dayTargets.add(map("name", t.get("name"), "is_fluid_exchange", t.get("is_fluid_exchange"),
                        "daily_min", range ? t.get("target_min") : t.get("target"),
                        "daily_max", range ? t.get("target_max") : t.get("target"),
                        "count_on_date", eaten.getOrDefault((String) t.get("name"), 0), "meal_targets", mealTargets));
            }
            return map("exchange_targets", map("is_enabled", config.get("is_enabled"),
                    "has_meal_by_meal", !Boolean.TRUE.equals(config.get("is_type_daily_goal")),
                    "allow_daily_remaining_to_go_negative", false, "exchange_day_targets", dayTargets));
        });
    }

    private static int plannedMeals(Map<String, Object> plan, String day) {
        int count = 0;
        Object meals = plan.get(day);
        for (Object meal : meals instanceof List ? (List<Object>) meals : new ArrayList<>()) {
            Object foods = ((Map<String, Object>) meal).get("foods");
            if (foods instanceof List && !((List<?>) foods).isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /** Exchanges of today's meal logs, by name (from each meal's exchanges_consumed_json). */
    private static Map<String, Integer> eatenToday(Account a) {
        Map<String, Integer> eaten = new LinkedHashMap<>();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        synchronized (a) {
            for (Map<String, Object> model : a.models) {
                Object json = ((Map<String, Object>) model.getOrDefault("attributes", Map.of())).get("exchanges_consumed_json");
                if (!"meal".equals(model.get("type")) || json == null || !String.valueOf(model.get("localtime")).startsWith(today)) {
                    continue;
                }
                try {
                    for (JsonNode exchange : MAPPER.readTree(String.valueOf(json)).path("exchanges")) {
                        eaten.merge(exchange.path("name").asText(), exchange.path("value").asInt(), Integer::sum);
                    }
                } catch (java.io.IOException e) {
                    throw new Refusal("A meal's exchanges are unreadable.");
                }
            }
        }
        return eaten;
    }

    private static Map<String, Object> exchangeConfig(Account a) {
        return a.get("care.exchangeConfig", () -> {
            List<Map<String, Object>> definitions = new ArrayList<>();
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> meals = new ArrayList<>();
            for (String name : EXCHANGES) {
                boolean fluid = name.equals("Fluids");
                definitions.add(map("name", name, "is_fluid_exchange", fluid));
                daily.add(exchange(name, fluid, fluid ? 1500 : 3));
            }
            for (int meal = 0; meal < 6; meal++) {
                List<Map<String, Object>> targets = new ArrayList<>();
                for (String name : EXCHANGES) {
                    targets.add(exchange(name, name.equals("Fluids"), name.equals("Fluids") ? 250 : 1));
                }
                meals.add(map("meal_name", "_meal_name_" + meal, "exchange_targets", targets));
            }
            return map("is_enabled", false, "is_type_daily_goal", true, "use_range", false,
                    "exchange_definitions", definitions, "daily_exchange_targets", daily, "meal_to_meal_targets", meals);
        });
    }

    private static Map<String, Object> exchange(String name, boolean fluid, int target) {
        return map("name", name, "is_fluid_exchange", fluid, "is_enabled", true, "target", target,
                "target_min", target, "target_max", target);
    }

    // ---- coping skills ----

    private static void registerCoping(StandInServer s) {
        // The community's coping skills, shared by all accounts of this server.
        final List<Map<String, Object>> community = new ArrayList<>(Arrays.asList(
                map("id", 1, "text", "Write down three things you did well today.", "votes", 12),
                map("id", 2, "text", "Hold an ice cube until the urge passes.", "votes", 7),
                map("id", 3, "text", "Put on a song you love and sing along.", "votes", 4)));
        s.on(P + "coping_tactic_data", c -> {
            Account a = c.account();
            boolean t1d = "true".equals(c.text("include_t1d_category"));
            List<Map<String, Object>> templates = new ArrayList<>();
            List<String> categories = new ArrayList<>();
            for (String[] t : TEMPLATES) {
                if (t[0].equals("Type 1 diabetes") && !t1d) {
                    continue;
                }
                if (t.length == 2) {
                    templates.add(map("name", t[1], "tag", t[0], "is_heading", true));
                    continue;
                }
                templates.add(map("name", t[1], "description", t[2], "tag", t[0], "examples", Arrays.asList(t).subList(3, t.length)));
                if (!categories.contains(t[0])) {
                    categories.add(t[0]);
                }
            }
            List<Map<String, Object>> conditions = new ArrayList<>();
            for (String condition : SHOW_CONDITIONS) {
                conditions.add(map("name", condition, "description", condition.replace('_', ' ')));
            }
            synchronized (a) {
                return map("coping_tactic_data", map("self_help_coping_tactics", new ArrayList<>(list(a, "care.copingTactics")),
                        "assigned_coping_tactics", new ArrayList<>(list(a, "care.assignedCopingTactics")),
                        "templates", templates, "categories", categories, "coping_tactic_show_conditions", conditions),
                        "program_skills", new ArrayList<>());
            }
        });
        s.on(P + "save_coping_tactics", c -> {
            Account a = c.account();
            JsonNode tactics = c.body.get("self_help_coping_tactics");
            if (tactics == null || !tactics.isArray()) {
                throw new Refusal("No coping skills were sent.");
            }
            for (JsonNode tactic : tactics) {
                if (tactic.path("name").asText().trim().isEmpty()) {
                    throw new Refusal("Each coping skill needs a name.");
                }
            }
            synchronized (a) {
                list(a, "care.copingTactics").clear();
                list(a, "care.copingTactics").addAll(MAPPER.convertValue(tactics, List.class));
            }
            return null;
        });
        s.on(P + "community_coping_tactics", c -> {
            Account a = c.account();
            List<Map<String, Object>> shown = new ArrayList<>();
            List<Object> liked = list(a, "care.likedCommunityTactics");
            synchronized (community) {
                for (Map<String, Object> tactic : community) {
                    Map<String, Object> out = new LinkedHashMap<>(tactic);
                    out.put("allow_vote", !liked.contains(tactic.get("id")));
                    shown.add(out);
                }
            }
            shown.sort((x, y) -> (Integer) y.get("votes") - (Integer) x.get("votes"));
            return map("coping_tactics", shown);
        });
        s.on(P + "like_community_coping_tactic", c -> {
            Account a = c.account();
            int id = Integer.parseInt(text(c, "coping_tactic_id"));
            synchronized (community) {
                Map<String, Object> tactic = find(community, "id", String.valueOf(id));
                if (!list(a, "care.likedCommunityTactics").contains(id)) {
                    list(a, "care.likedCommunityTactics").add(id);
                    tactic.put("votes", (Integer) tactic.get("votes") + 1);
                }
            }
            return null;
        });
        s.on(P + "suggest_community_coping_tactic", c -> {
            // Suggestions wait for moderation before the community sees them.
            list(c.account(), "care.suggestedCommunityTactics").add(text(c, "text"));
            return null;
        });
        s.on(P + "get_post_log_coping_skill_config", c ->
                map("show_post_log_coping_skills", c.account().data.getOrDefault("care.showPostLogCopingSkills", true)));
        s.on(P + "set_post_log_coping_skill_config", c -> {
            c.account().data.put("care.showPostLogCopingSkills", "true".equals(text(c, "show_post_log_coping_skills")));
            return null;
        });
    }

    // ---- shared documents ----

    private static void registerDocuments(StandInServer s) {
        s.on(P + "upload_shareable_document", c -> {
            Account a = c.account();
            String file = c.text("document");
            String name = text(c, "upload_file_name");
            if (file == null || !file.startsWith(c.server.baseUrl())) {
                throw new Refusal("No file was sent.");
            }
            // The clinicians chosen (their links' refs, comma-separated) are kept as the document's recipients.
            List<String> recipients = new ArrayList<>();
            String refs = c.text("link_refs");
            synchronized (a) {
                for (String ref : refs == null ? new String[0] : refs.split(",")) {
                    recipients.add((String) find(links(a), "ref", ref.trim()).get("physician_name"));
                }
            }
            addDocument(c.state, a, name, c.text("note"), file, c.server.fileBytes(file).length, true);
            synchronized (a) {
                ((Map<String, Object>) a.models.get(a.models.size() - 1).get("attributes")).put("shared_with", recipients);
            }
            return null;
        });
        s.on(P + "serve_shareable_document", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> document = find(a.models, "id", text(c, "shareable_document_id"));
                String url = (String) ((Map<String, Object>) document.get("attributes")).get("file_url");
                return c.server.fileBytes(url);
            }
        });
    }

    private static void addDocument(State state, Account a, String name, String note, String url, int size, boolean fromPatient) {
        Map<String, Object> attributes = map("upload_file_name", name, "upload_file_size", size, "note", note == null ? "" : note,
                "from_patient", fromPatient, "file_url", url);
        synchronized (a) {
            a.models.add(map("type", "shared_document", "id", state.nextId(),
                    "localtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), "attributes", attributes));
        }
    }

    // ---- support and appreciation ----

    private static void registerSupport(StandInServer s) {
        s.on(P + "get_support_triage_tree", c -> {
            String page = "<html><body><h1>Syncing your logs</h1><p>Logs sync when you are online. Pull down on"
                    + " your logs to sync now.</p></body></html>";
            String syncPage = c.server.putFile("syncing.html", page.getBytes(StandardCharsets.UTF_8));
            return node("root", "How can we help?", null, null,
                    node("sync", null, "My logs are not syncing", syncPage),
                    node("account", "Account questions", "A question about my account", null,
                            node("email", "Tell us the e-mail you would like to use.", "Change my e-mail", null),
                            node("delete", "Tell us why you want to leave, and we will delete your account.", "Delete my account", null)),
                    node("other", "Tell us what happened.", "Something else", null));
        });
        s.on("/feedback_and_support.json", c -> {
            String message = text(c, "message");
            Account a = c.accountOrNull();
            c.state.log("  support message from " + (a != null ? a.email : c.text("patient_email")) + ": " + message);
            if (a != null) {
                list(a, "care.supportMessages").add(map("message", message, "patient_email", c.text("patient_email")));
            }
            return "success";
        });
        s.on(P + "smiley_rating", c -> {
            String rating = text(c, "rating");
            if (!Arrays.asList("positive", "neutral", "negative").contains(rating)) {
                throw new Refusal("Unknown rating " + rating + ".");
            }
            c.account().data.put("care.smileyRating", rating);
            return null;
        });
        s.on(P + "appreciation_letter_image_and_text_assets", c -> {
            linkedClinician(c);
            List<String> images = new ArrayList<>();
            for (String color : new String[]{"sunrise", "meadow", "ocean"}) {
                images.add(c.server.putFile(color + ".png", Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")));
            }
            return map("image_urls", images, "message_titles", Arrays.asList("Thank you", "With gratitude", "You made a difference"),
                    "message_templates", Arrays.asList("Thank you for helping me through a hard time.",
                            "Your support meant more than you know."), "max_message_length", 500);
        });
        s.on(P + "preview_appreciation_letter", c -> {
            Map<String, Object> letter = letter(c);
            String html = "<html><body><h1>" + letter.get("title") + "</h1><p>" + letter.get("body_message")
                    + "</p><p>To " + letter.get("physician_name") + "</p></body></html>";
            return map("preview_url", c.server.putFile("letter.html", html.getBytes(StandardCharsets.UTF_8)));
        });
        s.on(P + "send_appreciation_letter", c -> {
            Map<String, Object> letter = letter(c);
            list(c.account(), "care.letters").add(letter);
            return null;
        });
    }

    private static Map<String, Object> linkedClinician(Call c) {
        Account a = c.account();
        synchronized (a) {
            for (Map<String, Object> link : links(a)) {
                if ("linked".equals(link.get("status")) && String.valueOf(link.get("physician_id")).equals(c.text("physician_id"))) {
                    return link;
                }
            }
        }
        throw new Refusal("You are not linked with this clinician.");
    }

    private static Map<String, Object> letter(Call c) {
        Map<String, Object> clinician = linkedClinician(c);
        String body = text(c, "body_message");
        if (body.length() > 500) {
            throw new Refusal("The message can be 500 characters at most.");
        }
        return map("physician_name", clinician.get("physician_name"), "title", c.text("title"),
                "body_message", body, "image_url", c.text("image_url"));
    }

    private static Map<String, Object> node(String id, String header, String listText, String url, Map<String, Object>... children) {
        return map("id", id, "text_entry_header", header, "list_entry_text", listText, "resource_url", url,
                "children", children.length == 0 ? null : Arrays.asList(children));
    }

    // ---- research, insurer, post-discharge, referrals ----

    private static void registerResearchAndInsurer(StandInServer s) {
        s.on(P + "enrole_in_stanford_research_1", c -> {
            JsonNode demographics = c.body.get("demographics");
            if (demographics == null || !demographics.isObject() || demographics.size() == 0) {
                throw new Refusal("The study needs your answers first.");
            }
            c.account().data.put("care.stanfordEnrolment", MAPPER.convertValue(demographics, Map.class));
            return null;
        });
        s.on(P + "review7_opt_out", c -> {
            c.account().data.put("care.researchOptedOut", true);
            return null;
        });
        s.on(P + "review7_opt_out_reason", c -> {
            c.account().data.put("care.researchOptOutReason", c.text("review7_opt_out_reason"));
            return null;
        });
        s.on(P + "united_healthcare/is_member", c -> flag(c, "care.uhcMember", true));
        s.on(P + "united_healthcare/not_member", c -> flag(c, "care.uhcMember", false));
        s.on(P + "united_healthcare/pause_asking_for_member_status_for_a_while", c -> flag(c, "care.uhcAskPaused", true));
        s.on(P + "united_healthcare/set_do_not_ask_for_united_healthcare_surveys", c -> flag(c, "care.uhcNoSurveys", true));
        s.on(P + "united_healthcare/save_member_id", c -> {
            String memberId = text(c, "member_id").replace(" ", "");
            if (!memberId.matches("[0-9]{9,12}")) {
                // Not a member ID the insurer issues: the patient may try again with a date of birth.
                return map("validate_of_patient_entered_data_failed", true, "requires_date_of_birth", c.text("date_of_birth") == null,
                        "message", "We could not find member ID " + memberId + ". Please check it.");
            }
            c.account().data.put("care.uhcMemberId", map("member_id", memberId, "first_name", text(c, "first_name"),
                    "last_name", text(c, "last_name"), "date_of_birth", c.text("date_of_birth")));
            return map("validate_of_patient_entered_data_failed", false, "requires_date_of_birth", false, "message", "Thank you!");
        });
        s.on(P + "united_healthcare/baseline_utilization_survey_data", c -> {
            Account a = c.account();
            String uuid = a.get("care.uhcSurveyUuid", () -> "uhc-" + c.state.nextId());
            String survey = "{\"questions\":[{\"id\":\"er_visits\",\"type\":\"number\",\"text\":\"How many times did you visit an emergency"
                    + " room in the last 3 months?\"},{\"id\":\"hospital_nights\",\"type\":\"number\",\"text\":\"How many nights did"
                    + " you spend in hospital in the last 3 months?\"}]}";
            return map("survey_json", survey, "save_uuid", uuid);
        });
        s.on(P + "united_healthcare/save_united_healthcare_survey", c -> {
            Account a = c.account();
            if (!text(c, "save_uuid").equals(a.data.get("care.uhcSurveyUuid"))) {
                throw new Refusal("That survey is not yours to answer.");
            }
            a.data.put("care.uhcSurveyAnswers", MAPPER.convertValue(c.body, Map.class));
            return null;
        });
        s.on(P + "united_healthcare/dev_timeshift_united_healthcare_surveys", c -> {
            String amount = text(c, "timeshift_amount");
            if (!amount.equals("1_day") && !amount.equals("1_month")) {
                throw new Refusal("Unknown time shift " + amount + ".");
            }
            list(c.account(), "care.uhcTimeShifts").add(amount);
            return null;
        });
        s.on(P + "get_schoen_klinik_virtual_clinician_details", c -> {
            c.account();
            String[] clinician = CLINICIANS[2];
            return map("clinician_details", map("id", Integer.parseInt(clinician[1]), "name", clinician[2], "profession", "Psychotherapeutin"));
        });
        s.on(P + "create_schoen_klinik_post_discharge_link", c -> {
            Account a = c.account();
            String[] clinician = CLINICIANS[2];
            if (!clinician[1].equals(c.text("clinician_id"))) {
                throw new Refusal("Unknown clinician.");
            }
            synchronized (a) {
                links(a).add(map("ref", c.state.nextId(), "status", "linked", "physician_id", Integer.parseInt(clinician[1]),
                        "physician_name", clinician[2], "clinic_name", clinician[3], "link_code", clinician[0],
                        "created_at", System.currentTimeMillis()));
                history(a, "Post-discharge link", clinician[2]);
            }
            return null;
        });
        s.on(P + "reject_schoen_klinik_post_discharge_invite", c -> postDischarge(c, "care.postDischargeRejected"));
        s.on(P + "set_schoen_klinik_post_discharge_wants_remind_later", c -> postDischarge(c, "care.postDischargeRemindLater"));
        s.on(P + "german_referrals/treatment_options", c -> {
            c.account();
            List<Map<String, Object>> options = new ArrayList<>();
            for (String[] t : TREATMENTS) {
                options.add(map("id", Integer.parseInt(t[0]), "title", t[1], "info_text", t[2], "url", null));
            }
            return map("treatment_options", options);
        });
        s.on(P + "german_referrals/request_referral", c -> {
            Account a = c.account();
            String id = text(c, "treatment_option_id");
            for (String[] t : TREATMENTS) {
                if (t[0].equals(id)) {
                    list(a, "care.referrals").add(t[1]);
                    return map("message", "Your request for " + t[1] + " was sent. The clinic will contact you within a week.");
                }
            }
            throw new Refusal("Unknown treatment option.");
        });
        s.on(P + "usa_health_insurance_details", c -> {
            Account a = c.account();
            List<Map<String, Object>> quickLinks = new ArrayList<>();
            quickLinks.add(map("name", "UnitedHealthcare", "do_member_lookup", true, "do_search", false));
            quickLinks.add(map("name", "Blue Cross Blue Shield", "do_search", true, "search_text", "Blue", "do_member_lookup", false));
            quickLinks.add(map("name", "Aetna", "do_search", false, "do_member_lookup", false));
            return map("info_title", "Your insurer", "info_text", "Knowing your insurer helps us show insurers that the app helps.",
                    "insurer_names", Arrays.asList(INSURERS), "search_button_text", "Search all insurers",
                    "insurer_name", a.data.get("care.insurerName"), "united_member_details_text", "Add your member details",
                    "insurer_quick_links", quickLinks);
        });
        s.on(P + "set_usa_health_insurer_name", c -> {
            c.account().data.put("care.insurerName", text(c, "insurer_name"));
            return null;
        });
    }

    /** Keeps the answer to the post-discharge invite the ref names (none: opened from the More menu). */
    private static Object postDischarge(Call c, String key) {
        synchronized (c.account()) {
            storedMap(c.account(), "care.postDischargeAnswers").put(String.valueOf(c.text("ref")), key);
        }
        return flag(c, key, true);
    }

    private static Object flag(Call c, String key, boolean value) {
        c.account().data.put(key, value);
        return null;
    }

    // ---- what clinicians do on their side ----

    /** A clinician of the directory (index into it) invites the patient; returns the invite's ref. */
    public static long inviteFromClinician(State state, Account a, int clinician, String message) {
        String[] c = CLINICIANS[clinician];
        long ref = state.nextId();
        synchronized (a) {
            list(a, "care.invites").add(map("ref", ref, "physician_id", Integer.parseInt(c[1]), "physician_name", c[2],
                    "physician_link_code", c[0], "clinic_name", c[3], "custom_message", message, "invited_at", System.currentTimeMillis()));
        }
        CoreEndpoints.addNotification(a, map("type", "link_invite", "ref", ref, "physician_name", c[2]));
        return ref;
    }

    /** A clinician's invite that asks for the patient's phone number and a passcode lock; returns its ref. */
    public static long inviteRequiringPhoneAndPasscode(State state, Account a, int clinician) {
        long ref = inviteFromClinician(state, a, clinician, null);
        synchronized (a) {
            find(list(a, "care.invites"), "ref", String.valueOf(ref)).putAll(map("require_phone_number", true,
                    "require_phone_number_disclosure_text", "Your clinician needs your phone number to reach you.",
                    "require_passcode_lock", true,
                    "require_passcode_lock_disclosure_text", "Your clinician asks you to lock the app with a passcode."));
        }
        return ref;
    }

    /** A clinician of the directory links the patient at the clinic; returns the clinician's id. */
    public static int linkClinician(State state, Account a, int clinician) {
        String[] c = CLINICIANS[clinician];
        synchronized (a) {
            links(a).add(map("ref", state.nextId(), "status", "linked", "physician_id", Integer.parseInt(c[1]),
                    "physician_name", c[2], "clinic_name", c[3], "link_code", c[0], "created_at", System.currentTimeMillis()));
            history(a, "Linked at the clinic", c[2]);
        }
        return Integer.parseInt(c[1]);
    }

    /** A clinic invites the patient to a dashboard link; returns the invite's ref. */
    public static long dashboardInvite(State state, Account a, String clinic) {
        long ref = state.nextId();
        synchronized (a) {
            list(a, "care.dashboardInvites").add(map("ref", ref, "clinic_name", clinic, "invited_at", System.currentTimeMillis()));
        }
        return ref;
    }

    /** A linked clinician writes to the patient: to the team chat, or directly. */
    public static Map<String, Object> messageFromClinician(State state, Account a, int physicianId, String name, String text, boolean direct) {
        Map<String, Object> comment = map("id", state.nextId(), "text", text,
                "local_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                "from_patient", false, "from_caller", false, "unread", true, "author_name", name, "avatar_id", 3,
                "physician_id", physicianId, "shared_with_treatment_team", !direct);
        synchronized (a) {
            a.comments.add(comment);
        }
        return comment;
    }

    /** Whether the patient is linked to any clinician (team messages can then be sent). */
    static boolean hasCareTeam(Account a) {
        synchronized (a) {
            return !links(a).isEmpty();
        }
    }

    /** Whether the patient has signed any clinic agreement (the More menu then lists them). */
    static boolean hasSignedAgreements(Account a) {
        synchronized (a) {
            return !list(a, "care.agreements").isEmpty();
        }
    }

    /** A linked clinician asks the patient to sign the clinic's agreement. */
    public static void requestAgreement(Account a, int physicianId, String physicianName, String company, int clinicLicenseId) {
        synchronized (a) {
            list(a, "care.agreementRequests").add(map("physician_id", physicianId, "company_name", company,
                    "clinic_license_id", clinicLicenseId));
        }
        CoreEndpoints.addNotification(a, map("type", "patient_agreement_request", "physician_id", physicianId,
                "physician_name", physicianName, "company_name", company, "clinic_license_id", clinicLicenseId,
                "is_required_to_sign", true, "title", company + " agreement", "pre_populate_name", a.email,
                "template_url_path", "rr_patient/patient_agreement_template?clinic_license_id=" + clinicLicenseId));
    }

    /** A clinician suggests a meal plan (days mapped to meals); the patient accepts or declines it. */
    public static void suggestMealPlan(Account a, int physicianId, Map<String, Object> plan) {
        synchronized (a) {
            storedMap(a, "care.suggestedPlans").put(String.valueOf(physicianId), plan);
        }
        CoreEndpoints.addNotification(a, map("type", "meal_plan", "physician_id", physicianId, "plan", plan));
    }

    /** The care team shares a document with the patient. */
    public static void shareDocumentFromClinician(StandInServer server, Account a, String name, byte[] bytes, String note) {
        addDocument(server.state(), a, name, note, server.putFile(name, bytes), bytes.length, false);
        CoreEndpoints.addNotification(a, map("type", "shared_document", "message", name));
    }

    /** A clinician assigns a coping skill. */
    public static void assignCopingTactic(Account a, String physicianName, String name, String description) {
        synchronized (a) {
            list(a, "care.assignedCopingTactics").add(map("name", name, "description", description, "tag", "Assigned",
                    "examples", new ArrayList<>(), "show_conditions", new ArrayList<>(), "is_assigned", true,
                    "physician_name", physicianName));
        }
    }

    // ---- helpers ----

    private static String agreementText(Map<String, Object> agreement) {
        return "I agree to be treated by the care team of " + agreement.get("company_name")
                + " and to share my logs with them.";
    }

    /** A one-page PDF that shows the lines, one under the other. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        return (pdf + xref.toString() + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n"
                + pdf.length() + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String text(Call c, String key) {
        String value = c.text(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal("The field " + key + " is needed.");
        }
        return value.trim();
    }

    private static <T> List<T> list(Account a, String key) {
        return a.get(key, ArrayList::new);
    }

    private static List<Map<String, Object>> maps(Account a, String key) {
        return list(a, key);
    }

    private static Map<String, Object> storedMap(Account a, String key) {
        return a.get(key, LinkedHashMap::new);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value != null && value.equals(String.valueOf(item.get(key)))) {
                return item;
            }
        }
        throw new Refusal("That no longer exists.");
    }

}
