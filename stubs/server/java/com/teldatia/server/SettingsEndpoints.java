/*
 * Registers handlers on the server whose account state lives under "settings.*" keys, each read or
 * changed while holding that account's lock. JPEG gradients for the example images are encoded
 * once at registration and served as fixed bytes. Likes keep an image ref, URL, size and a sort
 * weight one above the highest weight already present, and affirmationImageUrl cycles through
 * them. The feed builds one entry per log of each account, skips ids outside the max_id/min_id
 * window, and sorts by id, highest first. A region move is requested by one call and finishes on
 * the second poll after it.
 */
package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): likes and example affirmation images, the
 * community activity feed, the profile, pair-up and region settings, GDPR consent, and the web
 * pages of the learning modules, rewards, terms of use, privacy policy and notices. All state is
 * the account's ("settings.*" keys); the feed is made from every account's synced logs. The
 * example images are the stand-in's own content, generated here and served by it.
 */

import static com.teldatia.server.Endpoint.map;

import org.codehaus.jackson.JsonNode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class SettingsEndpoints {
    private static final String P = "/rr_patient/";
    /** The example affirmation images: id, width, height; the t1d set after the general one. */
    private static final int[][] IMAGES = {{101, 80, 60}, {102, 60, 80}, {103, 80, 80}, {104, 90, 60}, {105, 60, 60},
            {201, 80, 60}, {202, 60, 90}};
    private static final int BATCH = 3;
    private static final String[] PAIR_UP_FIELDS = {"pair_up_enabled", "pair_up_share_age", "pair_up_share_gender",
            "pair_up_share_overall_feeling", "pair_up_share_joy_feeling", "pair_up_share_sad_feeling",
            "pair_up_auto_like_virtual_gifts", "pair_up_nickname", "pair_up_location"};

    private SettingsEndpoints() {
    }

    public static void register(StandInServer s) {
        registerLikes(s);
        registerFeed(s);
        registerProfile(s);
        registerConsent(s);
        registerPages(s);
    }

    // ---- likes and example images ----

    private static void registerLikes(StandInServer s) {
        for (int[] image : IMAGES) {
            byte[] jpeg = jpeg(image);
            s.on("/motivational_images/" + image[0] + ".jpeg", c -> jpeg);
        }
        s.on(P + "get_example_affirmation_images", c -> {
            Account a = c.account();
            boolean t1d = c.text("t1d") != null;
            List<Integer> ids = new ArrayList<>();
            List<Integer> liked = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> like : likes(a)) {
                    liked.add(((Number) like.get("ref")).intValue());
                }
            }
            for (int[] image : IMAGES) {
                if ((image[0] >= 200) == t1d && !liked.contains(image[0])) {
                    ids.add(image[0]);
                }
            }
            if (ids.isEmpty()) {
                for (int[] image : IMAGES) {
                    if ((image[0] >= 200) == t1d) {
                        ids.add(image[0]);
                    }
                }
            }
            return map("example_affirmation_image_ids", ids.subList(0, Math.min(BATCH, ids.size())));
        });
        s.on(P + "like_image_affirmation", c -> {
            Account a = c.account();
            int ref = c.body.path("ref").asInt();
            int[] image = null;
            for (int[] i : IMAGES) {
                image = i[0] == ref ? i : image;
            }
            if (image == null) {
                throw new Refusal("No such image.");
            }
            synchronized (a) {
                List<Map<String, Object>> likes = likes(a);
                int weight = 0;
                for (Map<String, Object> like : likes) {
                    if (((Number) like.get("ref")).intValue() == ref) {
                        return null;
                    }
                    weight = Math.max(weight, ((Number) like.get("visual_order_weight")).intValue() + 1);
                }
                likes.add(map("ref", ref, "image_url", c.server.baseUrl() + "/motivational_images/" + ref + ".jpeg",
                        "image_width", image[1], "image_height", image[2], "visual_order_weight", weight));
            }
            return null;
        });
        s.on(P + "scrapbook_likes", c -> {
            Account a = c.account();
            synchronized (a) {
                List<Map<String, Object>> likes = new ArrayList<>(likes(a));
                likes.sort((x, y) -> Integer.compare(((Number) x.get("visual_order_weight")).intValue(),
                        ((Number) y.get("visual_order_weight")).intValue()));
                return map("likes", likes);
            }
        });
        s.on(P + "scrapbook_likes_delete_one", c -> {
            Account a = c.account();
            int ref = c.body.path("ref").asInt();
            synchronized (a) {
                if (!likes(a).removeIf(like -> ((Number) like.get("ref")).intValue() == ref)) {
                    throw new Refusal("No such like.");
                }
            }
            return null;
        });
        s.on(P + "scrapbook_likes_set_visual_ordering", c -> {
            Account a = c.account();
            synchronized (a) {
                for (JsonNode pair : c.body.path("order_pairs")) {
                    for (Map<String, Object> like : likes(a)) {
                        if (((Number) like.get("ref")).intValue() == pair.path(0).asInt()) {
                            like.put("visual_order_weight", pair.path(1).asInt());
                        }
                    }
                }
            }
            return null;
        });
    }

    private static byte[] jpeg(int[] image) {
        BufferedImage img = new BufferedImage(image[1], image[2], BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image[1]; x++) {
            for (int y = 0; y < image[2]; y++) {
                img.setRGB(x, y, Color.HSBtoRGB(image[0] % 10 / 10f, 0.4f, 0.6f + 0.4f * y / image[2]));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpeg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The account's n-th liked image (round its likes), or a general example image when it likes none. */
    static String affirmationImageUrl(Call c, int n) {
        Account a = c.account();
        synchronized (a) {
            List<Map<String, Object>> likes = likes(a);
            return likes.isEmpty() ? c.server.baseUrl() + "/motivational_images/" + IMAGES[n % 5][0] + ".jpeg"
                    : (String) likes.get(n % likes.size()).get("image_url");
        }
    }

    private static List<Map<String, Object>> likes(Account a) {
        return a.get("settings.likes", ArrayList::new);
    }

    // ---- community activity feed: every account's logs, newest first ----

    private static void registerFeed(StandInServer s) {
        s.on(P + "community_activity_feed_entries", c -> {
            Account me = c.account();
            JsonNode maxId = c.body.get("max_id");
            JsonNode minId = c.body.get("min_id");
            int max = c.body.path("max_cnt").asInt(50);
            List<Map<String, Object>> entries = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Account a : c.state.accounts()) {
                synchronized (a) {
                    Map<String, Object> pairUp = a.get("settings.pair_up", LinkedHashMap::new);
                    Set<String> days = new HashSet<>();
                    int weekLogs = 0;
                    for (Map<String, Object> m : a.models) {
                        long at = time(m);
                        if (now - at < 7 * 86_400_000L) {
                            days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(at));
                            weekLogs++;
                        }
                    }
                    Calendar first = Calendar.getInstance();
                    first.add(Calendar.DAY_OF_YEAR, -6);
                    for (Map<String, Object> m : a.models) {
                        long id = ((Number) m.get("id")).longValue();
                        if ((maxId != null && id >= maxId.asLong()) || (minId != null && id < minId.asLong())) {
                            continue;
                        }
                        Map<String, Object> attributes = (Map<String, Object>) m.get("attributes");
                        Object mealName = attributes == null ? null : attributes.get("meal_name");
                        entries.add(map("ref", id,
                                "alias", pairUp.getOrDefault("pair_up_nickname", "Anonymous"),
                                "location", pairUp.getOrDefault("pair_up_location", ""),
                                "avatar_id", a.get("settings.profile", LinkedHashMap::new).getOrDefault("avatar_id", 14),
                                "is_current_user", a == me,
                                "seconds_ago", Math.max(0, (now - time(m)) / 1000),
                                "log_count", a.models.size(),
                                "primary_desc", "Logged a " + String.valueOf(m.get("type")).replace("_log", "").replace('_', ' '),
                                "secondary_desc", mealName == null ? "" : String.valueOf(mealName),
                                "smiley_count", days.size(),
                                "smiley_first_day", (first.get(Calendar.DAY_OF_WEEK) + 5) % 7,
                                "star_value", days.size() == 7 ? Math.min(12, weekLogs / 7) : 0));
                    }
                }
            }
            entries.sort((x, y) -> Long.compare((Long) y.get("ref"), (Long) x.get("ref")));
            return map("entries", minId != null ? entries : entries.subList(0, Math.min(max, entries.size())));
        });
    }

    private static long time(Map<String, Object> model) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(String.valueOf(model.get("localtime"))).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    // ---- profile, avatar, pair-up, the food question, region ----

    private static void registerProfile(StandInServer s) {
        // Form posts that answer "success" in plain text.
        s.on("/save_profile_settings", c -> {
            Account a = c.account();
            String age = c.text("age");
            if (age != null && !age.isEmpty() && !age.matches("\\d{1,3}")) {
                return "error: age";
            }
            synchronized (a) {
                Map<String, Object> profile = a.get("settings.profile", LinkedHashMap::new);
                for (String key : new String[]{"name", "age", "location", "gender"}) {
                    profile.put(key, c.text(key));
                }
                if (c.body.path("avatar_id").asInt(-1) > 0) {
                    profile.put("avatar_id", c.body.path("avatar_id").asInt());
                }
            }
            return "success";
        });
        s.on(P + "set_avatar_id", c -> {
            Account a = c.account();
            synchronized (a) {
                a.get("settings.profile", LinkedHashMap::new).put("avatar_id", c.body.path("avatar_id").asInt());
            }
            return null;
        });
        s.on("/pair_up/save_settings", c -> {
            Account a = c.account();
            synchronized (a) {
                boolean meal = false;
                for (Map<String, Object> m : a.models) {
                    meal |= "meal".equals(m.get("type"));
                }
                if (!meal) {
                    return "error: no such patient";
                }
                Map<String, Object> pairUp = a.get("settings.pair_up", LinkedHashMap::new);
                pairUp.clear();
                for (String key : PAIR_UP_FIELDS) {
                    pairUp.put(key, c.text(key));
                }
                if (!"y".equals(c.text("pair_up_enabled")) || pairUp.get("pair_up_nickname") == null
                        || pairUp.get("pair_up_nickname").toString().isEmpty()) {
                    pairUp.remove("pair_up_nickname");
                    pairUp.remove("pair_up_location");
                }
            }
            return "success";
        });
        s.on(P + "allow_disable_food_and_drink_required", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("allow", a.data.getOrDefault("settings.allow_disable_food_and_drink_required", true));
            }
        });
        s.on(P + "move_account_to_different_compliance_region", c -> {
            Account a = c.account();
            String destination = c.text("destination_region");
            if (!"europe".equals(destination) && !"us".equals(destination)) {
                throw new Refusal("Unknown region.");
            }
            if (!passwordMatches(a.passwordHash, c.text("patient_password"))) {
                throw new Refusal("Existing Account Auth Failed");
            }
            synchronized (a) {
                if (destination.equals(a.data.getOrDefault("settings.region", "us"))) {
                    throw new Refusal("The account is already in that region.");
                }
                a.data.put("settings.moving_to", destination);
            }
            return null;
        });
        // The move takes one poll to finish.
        s.on(P + "moving_account_to_different_compliance_region", c -> {
            Account a = c.account();
            synchronized (a) {
                Object destination = a.data.get("settings.moving_to");
                if (destination == null) {
                    return map("still_going", false, "completed", false);
                }
                if (a.data.remove("settings.move_polled") == null) {
                    a.data.put("settings.move_polled", true);
                    return map("still_going", true);
                }
                a.data.put("settings.region", a.data.remove("settings.moving_to"));
                return map("completed", true);
            }
        });
    }

    private static boolean passwordMatches(String stored, String password) throws Exception {
        if (stored == null || password == null || stored.indexOf('$') < 0) {
            return false;
        }
        String salt = stored.substring(0, stored.indexOf('$'));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return stored.substring(stored.indexOf('$') + 1).equals(hex.toString());
    }

    // ---- GDPR consent ----

    private static void registerConsent(StandInServer s) {
        s.on(P + "get_gdpr_informed_consent_language", c -> {
            c.account();
            return map("service_text", "We keep the logs you make to run the service and share them only with the clinicians you link.",
                    "service_agree_button_text", "I agree", "service_disagree_button_text", "I don't agree",
                    "marketing_text", "May we email you news and offers about the service?",
                    "marketing_agree_button_text", "Yes, email me", "marketing_disagree_button_text", "No thanks",
                    "tos_agree_button_text", "I accept the terms", "tos_disagree_button_text", "I don't accept");
        });
        s.on(P + "accept_gdpr_informed_consent_service", c -> consent(c, "service", true));
        s.on(P + "accept_gdpr_informed_consent_marketing", c -> consent(c, "marketing", true));
        s.on(P + "reject_gdpr_informed_consent_marketing", c -> consent(c, "marketing", false));
        s.on(P + "agree_to_terms_of_use", c -> consent(c, "terms_of_use", true));
        s.on(P + "get_gdpr_has_marketing_consent", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("has_marketing_consent", Boolean.TRUE.equals(consents(a).get("marketing")));
            }
        });
    }

    private static Object consent(Call c, String what, boolean given) {
        Account a = c.account();
        synchronized (a) {
            consents(a).put(what, given);
        }
        c.state.log("  consent " + what + " " + given);
        return null;
    }

    private static Map<String, Object> consents(Account a) {
        return a.get("settings.consent", LinkedHashMap::new);
    }

    // ---- web pages: the learning modules' exercises, rewards, terms of use, privacy policy, notices ----

    private static void registerPages(StandInServer s) {
        for (int week = 1; week <= 5; week++) {
            for (int exercise = 1; exercise <= 5; exercise++) {
                String title = "Week " + week + ", exercise " + exercise;
                s.on("/exercises/week_" + week + "_exercise_" + exercise, c -> {
                    c.account();
                    return html(title, "<p>Read, then reflect on what you read.</p>"
                            + "<button onclick=\"document.title='success'\">I have done this exercise</button>");
                });
            }
        }
        s.on("/rewards/rewards_android", c -> {
            Account a = c.account();
            int logs;
            synchronized (a) {
                logs = a.models.size();
            }
            return html("Rewards", "<p>You have made " + logs + " logs and earned " + logs / 5 + " stars.</p>"
                    + "<p>Every five logs earn a star.</p>");
        });
        s.on("/rr_clinician/terms_of_use", c -> html("Terms of use",
                "<p>These terms govern your use of the service. Your logs stay yours.</p>"));
        s.on("/rr_clinician/privacy_policy", c -> html("Privacy policy",
                "<p>We keep the logs you make to run the service, and share them only with the clinicians you link."
                        + " You can ask for all your data, or for your account to be deleted, at any time.</p>"));
        s.on("/licenses_we_use/licenses_we_use_android_patient.html", c -> html("Notices",
                "<p>This app uses these open source libraries, under the Apache License 2.0: Jackson, OkHttp, Joda-Time,"
                        + " Apache Commons IO, EasyPermissions and Universal Image Loader.</p>"));
    }

    private static byte[] html(String title, String body) {
        return ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

}
