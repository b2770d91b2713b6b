package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): the clinician notifications the home screen
 * shows and the app acknowledges. Each account keeps its pending notifications (added by the other
 * parts' endpoints through addNotification, e.g. a link invite or a new meal plan); an
 * acknowledgement drops the matching ones. It also serves the FAQ the help screen lists (the
 * stand-in's own help text, like the media files other parts ship).
 */

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CoreEndpoints {
    private static final String P = "/rr_patient/";
    private static final String NOTIFICATIONS = "core.notifications";
    private static final String[][] FAQ = {
            {"How do I log a meal?", "Tap the large button in the middle of the bar at the bottom, then Meal."},
            {"Who can see my logs?", "Only you, and the clinicians you link with in Connect."},
            {"How do I protect the app with a passcode?", "Open More, Settings, Passcode and choose a 4-digit passcode."},
            {"What if I forget my password?", "On the log in screen, tap Forgot password and follow the e-mail we send."}};

    private CoreEndpoints() {
    }

    public static void register(StandInServer s) {
        s.on(P + "faq_entries", c -> {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (String[] qa : FAQ) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("question", qa[0]);
                entry.put("answer", qa[1]);
                entries.add(entry);
            }
            return Map.of("faq_entries", entries);
        });

        s.on(P + "notifications", c -> {
            Account a = c.account();
            LoggingEndpoints.remindDueDoses(c, a);
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (a) {
                answer.put("notifications", new ArrayList<>(notifications(a)));
                // Set for the account's other devices when a profile is restored into it.
                answer.put("needs_full_resync", a.<Set<String>>get("account.needsFullResync", HashSet::new)
                        .contains(c.text("account_v2_device_uuid")));
                answer.put("account_v2_status", Boolean.TRUE.equals(a.data.get("account.emailVerified")) ? 2 : 1);
                answer.put("has_signed_patient_notifcations", CareEndpoints.hasSignedAgreements(a));
                // A patient with a care team may write to it; photo auto-detection is on unless turned off
                // for the account; a patient the clinic discharged with an EMR number is offered its
                // post-discharge program in the More menu until they decline it.
                answer.put("can_send_team_messages", CareEndpoints.hasCareTeam(a));
                answer.put("auto_annotate_photos_enabled", !Boolean.FALSE.equals(a.data.get("core.autoAnnotatePhotos")));
                answer.put("schoen_klinik_emr_number", a.data.get("care.schoenKlinikEmrNumber"));
                answer.put("show_schoen_klinik_post_discharge_advert_in_more_menu",
                        a.data.get("care.schoenKlinikEmrNumber") != null && !Boolean.TRUE.equals(a.data.get("care.postDischargeRejected")));
            }
            return answer;
        });

        s.on(P + "ack_notification", c -> {
            Account a = c.account();
            String type = c.text("type");
            if (type == null) {
                throw new Refusal("A notification type is required.");
            }
            int removed = 0;
            synchronized (a) {
                Iterator<Map<String, Object>> it = notifications(a).iterator();
                while (it.hasNext()) {
                    Map<String, Object> n = it.next();
                    if (type.equals(n.get("type"))
                            && matches(c.text("physician_id"), n.get("physician_id"))
                            && matches(c.text("ref"), n.get("ref"))
                            && matches(c.text("physician_name"), n.get("physician_name"))) {
                        it.remove();
                        removed++;
                    }
                }
            }
            c.state.log("acked " + removed + " " + type + " notification(s) of " + a.email);
            return null;
        });
    }

    /**
     * Queues a notification (its JSON fields: type, physician_id, ref, message ...) for the
     * account's app.
     */
    public static void addNotification(Account a, Map<String, Object> notification) {
        synchronized (a) {
            notifications(a).add(new LinkedHashMap<>(notification));
        }
    }

    private static List<Map<String, Object>> notifications(Account a) {
        return a.get(NOTIFICATIONS, ArrayList::new);
    }

    private static boolean matches(String asked, Object value) {
        return asked == null || asked.equals(String.valueOf(value));
    }
}
