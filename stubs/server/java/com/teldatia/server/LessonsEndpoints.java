/*
 * Each register method binds its paths to lambdas on the server once, at startup: every handler
 * first resolves the caller's account through c.account(), then reads or rewrites that account's
 * lists and maps while holding the account's monitor. Lookups by id, ref or lesson id raise a
 * Refusal when nothing matches. The WAV, AVI and PNG bytes are built once, published with putFile,
 * and their URLs are shared by every answer. suggestLogConfiguration and changeLogConfiguration
 * are the entry points for other code: they store the clinician's log-form settings and then queue
 * a notification through CoreEndpoints.addNotification.
 */
package com.teldatia.server;

/*
 * STAND-IN part of the backend (see StandInServer): milestones (with notes, library, suggestions
 * and the screener), the meditations and their scene library, the audio lessons (paces, skips,
 * quizzes, post-lesson clips), reasons to recover and the analytics events. All state is the
 * account's ("lessons.*" keys). The milestone library, the meditation scenes, the lessons and the
 * reason domains are the stand-in's own content; their media are files the stand-in generates and
 * serves itself (a tone WAV, one-colour images, a one-frame blank Motion-JPEG AVI).
 */

import static com.teldatia.server.Endpoint.map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class LessonsEndpoints {
    private static final String P = "/rr_patient/";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The milestone library: category, then ref / name / description of its entries. */
    private static final String[][] LIBRARY = {
            {"Eating", "regular_meals", "Eat three meals a day", "Keep to breakfast, lunch and dinner.",
                    "fear_food", "Try a fear food", "Eat a food you have avoided."},
            {"Social", "restaurant", "Eat at a restaurant", "Share a meal out with someone.",
                    "family_dinner", "Family dinner", "Sit down for dinner with family."},
            {"Body", "no_checking", "A week without body checking", "Notice urges to check and let them pass."}};
    /** The reason domains a patient picks from: id, text, details prompt. */
    private static final String[][] DOMAINS = {
            {"family", "Family", "Who in your family do you recover for?"},
            {"health", "Health", "What would better health let you do?"},
            {"career", "Career or school", "What do you want to achieve?"},
            {"friends", "Friends", "Which friendships matter to you?"}};

    private LessonsEndpoints() {
    }

    public static void register(StandInServer s) {
        registerMilestones(s);
        registerMeditations(s);
        registerReasons(s);
        registerAudioLessons(s);
        registerSettings(s);
        s.on(P + "redshift_events", c -> {
            Account a = c.account();
            JsonNode events = c.body.get("events");
            synchronized (a) {
                List<Object> kept = a.get("lessons.redshift_events", ArrayList::new);
                if (events != null) {
                    for (JsonNode e : events) {
                        kept.add(MAPPER.convertValue(e, Object.class));
                    }
                }
            }
            return null;
        });
    }

    // ---- milestones ----

    private static void registerMilestones(StandInServer s) {
        s.on(P + "milestones", c -> {
            Account a = c.account();
            synchronized (a) {
                List<Map<String, Object>> done = list(a, "completed");
                List<Map<String, Object>> todo = list(a, "uncompleted");
                for (Map<String, Object> m : concat(done, todo)) {
                    m.put("notes", notesOf(a, m.get("id")));
                }
                Map<String, Object> copy = new LinkedHashMap<>();
                copy.put("get_started", "Milestones mark the steps of your recovery.");
                copy.put("bulk_completed_info", "Pick the milestones you have already reached.");
                copy.put("completed_suggestions_info", "Milestones others have reached:");
                copy.put("uncompleted_suggestions_info", "Milestones to work towards:");
                return map("show_intro", done.isEmpty() && todo.isEmpty() && !a.data.containsKey("lessons.screener"),
                        "wizard_copy", copy, "completed_milestones", done, "uncompleted_milestones", todo);
            }
        });
        s.on(P + "milestones/library", c -> {
            c.account();
            List<Object> categories = new ArrayList<>();
            for (String[] cat : LIBRARY) {
                List<Object> entries = new ArrayList<>();
                for (int i = 1; i < cat.length; i += 3) {
                    entries.add(libraryEntry(cat, i, null));
                }
                categories.add(map("name", cat[0], "entries", entries));
            }
            return map("categories", categories);
        });
        s.on(P + "milestones/suggestions", c -> {
            Account a = c.account();
            String kind = c.text("kind");
            List<Object> out = new ArrayList<>();
            synchronized (a) {
                List<Object> taken = new ArrayList<>();
                for (Map<String, Object> m : concat(list(a, "completed"), list(a, "uncompleted"))) {
                    taken.add(m.get("ref"));
                }
                for (String[] cat : LIBRARY) {
                    for (int i = 1; i < cat.length; i += 3) {
                        if (!taken.contains(cat[i])) {
                            out.add(libraryEntry(cat, i, kind));
                        }
                    }
                }
            }
            return map("milestones", out);
        });
        s.on(P + "milestones/screener", c -> {
            c.account();
            List<Object> questions = new ArrayList<>();
            for (String[] cat : LIBRARY) {
                for (int i = 1; i < cat.length; i += 3) {
                    questions.add(map("id", cat[i], "question", "Have you reached: " + cat[i + 1] + "?",
                            "question_type", "single_select", "options", Arrays.asList("Yes", "No")));
                }
            }
            return map("screener_json", MAPPER.writeValueAsString(map("questions", questions)));
        });
        s.on(P + "milestones/save_screener", c -> {
            Account a = c.account();
            String results = c.text("results");
            if (results == null) {
                throw new Refusal("No screener results.");
            }
            MAPPER.readTree(results);
            synchronized (a) {
                a.data.put("lessons.screener", results);
            }
            return null;
        });
        s.on(P + "milestones/set_completed", c -> bulkSet(c, "completed"));
        s.on(P + "milestones/set_uncompleted", c -> bulkSet(c, "uncompleted"));
        s.on(P + "milestones/add_uncompleted", c -> {
            Account a = c.account();
            Map<String, Object> m = milestone(c);
            synchronized (a) {
                m.put("id", (int) c.state.nextId());
                m.putIfAbsent("on_track", true);
                list(a, "uncompleted").add(m);
            }
            return null;
        });
        s.on(P + "milestones/save_uncompleted", c -> {
            Account a = c.account();
            Map<String, Object> m = milestone(c);
            synchronized (a) {
                List<Map<String, Object>> todo = list(a, "uncompleted");
                Map<String, Object> old = byId(todo, m.get("id"));
                if (m.get("on_track") == null) {
                    m.put("on_track", old.get("on_track"));
                }
                todo.set(todo.indexOf(old), m);
            }
            return null;
        });
        s.on(P + "milestones/delete_uncompleted", c -> {
            Account a = c.account();
            JsonNode m = c.body.get("milestone");
            synchronized (a) {
                List<Map<String, Object>> todo = list(a, "uncompleted");
                todo.remove(byId(todo, m == null ? null : m.get("id").asInt()));
            }
            return null;
        });
        s.on(P + "milestones/on_track", c -> {
            Account a = c.account();
            synchronized (a) {
                byId(list(a, "uncompleted"), intOf(c, "id")).put("on_track", c.body.get("on_track").asBoolean());
            }
            return null;
        });
        s.on(P + "milestones/notes", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("notes", notesOf(a, intOf(c, "milestone_id")));
            }
        });
        s.on(P + "milestones/add_note", c -> {
            Account a = c.account();
            Integer milestoneId = intOf(c, "milestone_id");
            String text = c.text("text");
            if (text == null || text.trim().isEmpty()) {
                throw new Refusal("A note needs some text.");
            }
            synchronized (a) {
                byId(concat(list(a, "completed"), list(a, "uncompleted")), milestoneId);
                list(a, "notes").add(map("id", (int) c.state.nextId(), "milestone_id", milestoneId, "text", text.trim(),
                        "local_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            }
            return null;
        });
        s.on(P + "milestones/save_note", c -> {
            Account a = c.account();
            String text = c.text("text");
            if (text == null || text.trim().isEmpty()) {
                throw new Refusal("A note needs some text.");
            }
            synchronized (a) {
                byId(list(a, "notes"), intOf(c, "id")).put("text", text.trim());
            }
            return null;
        });
        s.on(P + "milestones/delete_note", c -> {
            Account a = c.account();
            synchronized (a) {
                List<Map<String, Object>> notes = list(a, "notes");
                notes.remove(byId(notes, intOf(c, "id")));
            }
            return null;
        });
    }

    private static Object bulkSet(Call c, String kind) {
        Account a = c.account();
        JsonNode given = c.body.get("milestones");
        List<Map<String, Object>> out = new ArrayList<>();
        if (given != null) {
            for (JsonNode n : given) {
                Map<String, Object> m = MAPPER.convertValue(n, Map.class);
                checkName(m);
                if (m.get("id") == null) {
                    m.put("id", (int) c.state.nextId());
                }
                m.remove("notes");
                if (kind.equals("uncompleted") && m.get("on_track") == null) {
                    m.put("on_track", true);
                }
                out.add(m);
            }
        }
        synchronized (a) {
            List<Map<String, Object>> kept = list(a, kind);
            kept.clear();
            kept.addAll(out);
        }
        return null;
    }

    private static Map<String, Object> milestone(Call c) {
        JsonNode n = c.body.get("milestone");
        if (n == null) {
            throw new Refusal("No milestone given.");
        }
        Map<String, Object> m = MAPPER.convertValue(n, Map.class);
        checkName(m);
        m.remove("notes");
        return m;
    }

    private static void checkName(Map<String, Object> m) {
        Object name = m.get("name");
        if (name == null || name.toString().trim().isEmpty()) {
            throw new Refusal("A milestone needs a name.");
        }
    }

    private static Map<String, Object> libraryEntry(String[] cat, int i, String kind) {
        return map("ref", cat[i], "name", cat[i + 1], "description", cat[i + 2], "type_id", kind);
    }

    private static List<Map<String, Object>> notesOf(Account a, Object milestoneId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : list(a, "notes")) {
            if (n.get("milestone_id").equals(milestoneId)) {
                Map<String, Object> copy = new LinkedHashMap<>(n);
                copy.remove("milestone_id");
                out.add(copy);
            }
        }
        return out;
    }

    // ---- meditations ----

    private static void registerMeditations(StandInServer s) {
        String tone = s.putFile("tone.wav", wav());
        String video = s.putFile("blank.avi", avi());
        List<Map<String, Object>> audio = Arrays.asList(
                map("audio_id", "tone", "human_text", "Soft tone", "human_sub_text", "A quiet steady tone",
                        "allow_custom_duration", true, "default_info_text", "Breathe slowly.", "url", tone),
                map("audio_id", "silence", "human_text", "Silence", "human_sub_text", "No sound",
                        "allow_custom_duration", true, "default_info_text", "Be still.", "url", null));
        List<Map<String, Object>> library = new ArrayList<>();
        // The scenes: two to pick for a meditation, and the four loops the on-demand breathing exercise cycles through.
        for (String[] scene : new String[][]{{"calm_sea", "Calm sea", "4a90c2", "#FFFFFF"}, {"forest", "Forest", "3c7a3c", "#000000"},
                {"rr-loop-rain", "Rain", "5a6470", "#FFFFFF"}, {"rr-loop-autumn-leaves", "Autumn leaves", "b5651d", "#FFFFFF"},
                {"rr-loop-river", "River", "2e6f8e", "#FFFFFF"}, {"rr-loop-meadow", "Meadow", "7fae4a", "#000000"}}) {
            String image = s.putFile(scene[0] + ".png", png(Integer.parseInt(scene[2], 16)));
            library.add(map("video_id", scene[0], "video_human_text", scene[1], "pre_video_id", null,
                    "background_image_url_750", image, "background_image_url_640", image,
                    "url_750x1334", video, "url_640x1136", video, "url_640x960", video,
                    "use_black_timer_icon", scene[3].equals("#000000"), "use_dark_controls_color", scene[3].equals("#000000"),
                    "play_audio_on_loop", true, "default_timer_minutes", 5,
                    "info_text_library", Arrays.asList("You are safe.", "This feeling will pass."),
                    "info_text_color", scene[3], "audio_options", audio));
        }
        Map<String, Object> breathing = map("intro_text", "Follow the circle", "intro_label_color", "#FFFFFF",
                "intro_label_alpha", 1.0, "breath_in_seconds", 4.0, "breath_in_hold_seconds", 1.0,
                "breath_out_seconds", 6.0, "breath_out_hold_seconds", 1.0, "intro_label_margin_top_percentage", 0.1,
                "label_fade_out_in_toggle_point_on_hold", 0.5, "circle_color", "#FFFFFF", "circle_alpha", 0.5,
                "breath_in_text", "Breathe in", "breath_out_text", "Breathe out", "breath_label_color", "#FFFFFF",
                "breath_label_alpha", 1.0, "animation_fps", 30);

        s.on(P + "patient_meditations", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("packaged_meditations", new ArrayList<>(list(a, "meditations")), "meditation_library", library,
                        "generic_info_text_library", Arrays.asList("Breathe.", "You are doing well."),
                        "maximum_info_text_length", 140, "breathing_exercise_config", breathing);
            }
        });
        s.on(P + "add_meditation", c -> {
            Account a = c.account();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ref", "med" + c.state.nextId());
            m.put("patient_view_count", 0);
            m.put("created_seconds_ago", 0);
            // Made in the app, so by the patient; a clinician's come from the clinician side.
            m.put("sent_by_requester", true);
            m.put("sent_by_text", "You");
            fillMeditation(c, m, library, breathing);
            synchronized (a) {
                list(a, "meditations").add(m);
            }
            return map("packaged_meditation", m);
        });
        s.on(P + "edit_meditation", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> m = byRef(a, c.text("ref"));
                fillMeditation(c, m, library, breathing);
                return map("packaged_meditation", m);
            }
        });
        s.on(P + "delete_meditation", c -> {
            Account a = c.account();
            synchronized (a) {
                list(a, "meditations").remove(byRef(a, c.text("ref")));
            }
            return null;
        });
        s.on(P + "meditation_watched", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> m = byRef(a, c.text("ref"));
                m.put("patient_view_count", ((Number) m.get("patient_view_count")).intValue() + 1);
            }
            return null;
        });
    }

    private static void fillMeditation(Call c, Map<String, Object> m, List<Map<String, Object>> library, Map<String, Object> breathing) {
        Map<String, Object> scene = null;
        for (Map<String, Object> e : library) {
            if (e.get("video_id").equals(c.text("video_id"))) {
                scene = e;
            }
        }
        if (scene == null) {
            throw new Refusal("Unknown scene.");
        }
        Map<String, Object> sound = null;
        for (Map<String, Object> o : (List<Map<String, Object>>) scene.get("audio_options")) {
            if (o.get("audio_id").equals(c.text("audio_id"))) {
                sound = o;
            }
        }
        if (sound == null) {
            throw new Refusal("Unknown sound.");
        }
        String info = c.text("info_text");
        if (info != null && info.length() > 140) {
            throw new Refusal("The message is too long.");
        }
        for (String key : new String[]{"video_id", "video_human_text", "pre_video_id", "background_image_url_750",
                "background_image_url_640", "use_black_timer_icon", "use_dark_controls_color", "play_audio_on_loop",
                "info_text_color", "url_750x1334", "url_640x1136", "url_640x960"}) {
            m.put(key, scene.get(key));
        }
        m.put("audio_id", sound.get("audio_id"));
        m.put("audio_human_text", sound.get("human_text"));
        m.put("audio_url", sound.get("url"));
        m.put("allow_custom_duration", sound.get("allow_custom_duration"));
        boolean timer = c.body.has("use_timer") && c.body.get("use_timer").asBoolean();
        m.put("use_timer", timer);
        m.put("timer_minutes", timer ? c.body.get("timer_minutes").asInt() : 0);
        m.put("info_text", info);
        boolean breathe = c.body.has("overlay_breathing_exercise") && c.body.get("overlay_breathing_exercise").asBoolean();
        m.put("overlay_breathing_exercise", breathe);
        m.put("breathing_exercise_config", breathe ? breathing : null);
        boolean scheduled = c.body.has("on_a_schedule") && c.body.get("on_a_schedule").asBoolean();
        m.put("on_a_schedule", scheduled);
        m.put("schedule_time_of_day", scheduled ? c.text("schedule_time_of_day") : null);
        JsonNode days = c.body.get("schedule_days_monday_to_sunday");
        m.put("schedule_days_monday_to_sunday", scheduled && days != null ? MAPPER.convertValue(days, boolean[].class) : null);
        m.put("when_sentence", scheduled ? "At " + c.text("schedule_time_of_day") : "Any time");
    }

    private static Map<String, Object> byRef(Account a, String ref) {
        for (Map<String, Object> m : list(a, "meditations")) {
            if (m.get("ref").equals(ref)) {
                return m;
            }
        }
        throw new Refusal("No such meditation.");
    }

    /** Half a second of a 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV container. */
    private static byte[] wav() {
        int rate = 8000;
        int samples = rate / 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return b.array();
    }

    /** A one-second, one-frame Motion-JPEG AVI of a black 16x16 picture: the stand-in's blank video. */
    private static byte[] avi() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (jpeg.size() % 2 == 1) {
            jpeg.write(0);
        }
        int frame = jpeg.size();
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(256 + frame).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(256 + frame - 8).put("AVI ".getBytes());
        b.put("LIST".getBytes()).putInt(192).put("hdrl".getBytes());
        b.put("avih".getBytes()).putInt(56).putInt(1_000_000).putInt(frame).putInt(0).putInt(0x10).putInt(1).putInt(0)
                .putInt(1).putInt(frame).putInt(16).putInt(16).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(116).put("strl".getBytes());
        b.put("strh".getBytes()).putInt(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(1).putInt(1).putInt(0).putInt(1).putInt(frame).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) 16).putShort((short) 16);
        b.put("strf".getBytes()).putInt(40).putInt(40).putInt(16).putInt(16).putShort((short) 1).putShort((short) 24)
                .put("MJPG".getBytes()).putInt(16 * 16 * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        b.put("LIST".getBytes()).putInt(4 + 8 + frame).put("movi".getBytes());
        b.put("00dc".getBytes()).putInt(frame).put(jpeg.toByteArray());
        b.put("idx1".getBytes()).putInt(16).put("00dc".getBytes()).putInt(0x10).putInt(4).putInt(frame);
        return b.array();
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- reasons to recover ----

    private static void registerReasons(StandInServer s) {
        s.on(P + "recovery_path/default_reasons_to_recover_domains", c -> {
            c.account();
            List<Object> domains = new ArrayList<>();
            for (String[] d : DOMAINS) {
                domains.add(map("id", d[0], "text", d[1], "details_prompt", d[2], "image_options", new ArrayList<>()));
            }
            return map("domains", domains);
        });
        s.on(P + "recovery_path/get_reasons_to_stay_in_recovery", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("domains", new ArrayList<>(list(a, "reasons")));
            }
        });
        s.on(P + "recovery_path/set_reasons_to_stay_in_recovery", c -> {
            Account a = c.account();
            JsonNode picked = c.body.get("picked_domains");
            List<Map<String, Object>> out = new ArrayList<>();
            if (picked != null) {
                for (JsonNode n : picked) {
                    Map<String, Object> r = MAPPER.convertValue(n, Map.class);
                    String id = String.valueOf(r.get("id"));
                    if (Arrays.stream(DOMAINS).noneMatch(d -> d[0].equals(id))) {
                        throw new Refusal("Unknown reason domain " + id + ".");
                    }
                    List<Map<String, Object>> images = (List<Map<String, Object>>) r.get("images");
                    if (images != null) {
                        for (Map<String, Object> img : images) {
                            // Kept too: the reasons screen shows a user photo from its jpeg_data.
                            Object jpeg = img.get("jpeg_data");
                            if (jpeg != null) {
                                img.put("url", c.server.putFile("reason.jpg", java.util.Base64.getMimeDecoder().decode(jpeg.toString())));
                            }
                        }
                    }
                    out.add(r);
                }
            }
            synchronized (a) {
                List<Map<String, Object>> kept = list(a, "reasons");
                kept.clear();
                kept.addAll(out);
            }
            return null;
        });
    }

    // ---- audio lessons ----

    /** The lessons: id, name, then quiz question / choices (| separated, the first is correct). */
    private static final String[][] LESSONS = {
            {"regular_eating", "Why regular eating matters", "How many meals and snacks a day help most?", "Three meals and two or three snacks|One big meal|Whatever I feel like"},
            {"urges", "Riding out urges", "What happens to an urge if you wait?", "It rises, peaks and passes|It grows forever|It never comes back"},
            {"body_image", "Body image and checking", "What does body checking usually do?", "It keeps worries going|It settles worries for good|Nothing at all"}};
    /** The paces: id, name, day offset of each lesson after the one before. */
    private static final Object[][] PACES = {{"daily", "One a day", new int[]{0, 1, 1}}, {"twice_weekly", "Two a week", new int[]{0, 3, 4}}};

    private static void registerAudioLessons(StandInServer s) {
        byte[] toneBytes = wav();
        byte[] videoBytes = avi();
        String tone = s.putFile("lesson.wav", toneBytes);
        String video = s.putFile("lesson.avi", videoBytes);
        List<Object> defs = new ArrayList<>();
        for (String[] l : LESSONS) {
            List<String> choices = Arrays.asList(l[3].split("\\|"));
            defs.add(map("id", l[0], "name", l[1],
                    "audio_clip_options", Arrays.asList(
                            map("character_id", "female_1", "mp3_url", tone, "file_size_bytes", toneBytes.length),
                            map("character_id", "male_1", "mp3_url", tone, "file_size_bytes", toneBytes.length)),
                    "video_clip_options", Arrays.asList(map("character_id", "female_1", "mp4_url", video, "file_size_bytes", videoBytes.length)),
                    "quiz_question_defs", Arrays.asList(map("id", l[0] + "_q1", "text", l[2], "choices", choices, "correct_choice", choices.get(0))),
                    "relevant_features", Arrays.asList(map("button_text", "Log a meal", "action_type_id", "hud",
                            "action_id", null, "hud_text", "Log your next meal from Home."))));
        }
        List<Object> paces = new ArrayList<>();
        for (Object[] pace : PACES) {
            List<Object> lessons = new ArrayList<>();
            for (int i = 0; i < LESSONS.length; i++) {
                lessons.add(map("id", LESSONS[i][0], "available_day_offset", ((int[]) pace[2])[i]));
            }
            Map<String, Object> byProgram = new LinkedHashMap<>();
            for (String program : new String[]{"anxiety_program", "depression_program", "anxiety_and_depression_program"}) {
                byProgram.put(program, lessons.subList(1, lessons.size()));
            }
            paces.add(map("id", pace[0], "name", pace[1], "lessons", lessons, "lessons_by_program", byProgram));
        }

        s.on(P + "recovery_path/audio_lessons_data", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("audio_lesson_defs", defs, "sequence_options", paces,
                        "preferred_audio_lesson_sequence_id", a.data.get("lessons.audio_sequence"),
                        "completed_lessons", new ArrayList<>(list(a, "audio_completed")),
                        "skipped_lessons", new ArrayList<>(list(a, "audio_skipped")));
            }
        });
        s.on(P + "recovery_path/save_preferred_audio_lesson_sequence", c -> {
            Account a = c.account();
            String id = c.text("preferred_audio_lesson_sequence");
            if (Arrays.stream(PACES).noneMatch(p -> p[0].equals(id))) {
                throw new Refusal("Unknown lesson pace.");
            }
            synchronized (a) {
                a.data.put("lessons.audio_sequence", id);
            }
            return null;
        });
        s.on(P + "recovery_path/restart_audio_lessons", c -> {
            Account a = c.account();
            synchronized (a) {
                list(a, "audio_completed").clear();
                list(a, "audio_skipped").clear();
                a.data.remove("lessons.audio_sequence");
            }
            return null;
        });
        s.on(P + "recovery_path/skip_audio_lesson", c -> {
            Account a = c.account();
            String id = lessonId(c);
            synchronized (a) {
                if (lessonEntry(list(a, "audio_completed"), id) != null) {
                    throw new Refusal("This lesson is already done.");
                }
                List<Map<String, Object>> skipped = list(a, "audio_skipped");
                skipped.remove(lessonEntry(skipped, id));
                skipped.add(map("lesson_id", id, "local_date", localDate(c)));
            }
            return null;
        });
        s.on(P + "recovery_path/submit_audio_lesson_quiz", c -> {
            Account a = c.account();
            String id = lessonId(c);
            boolean skipped = c.body.has("quiz_skipped") && c.body.get("quiz_skipped").asBoolean();
            JsonNode answers = c.body.get("quiz_questions_and_answers");
            if (!skipped) {
                String[] lesson = Arrays.stream(LESSONS).filter(l -> l[0].equals(id)).findFirst().get();
                String correct = lesson[3].split("\\|")[0];
                boolean answered = false;
                if (answers != null) {
                    for (JsonNode answer : answers) {
                        JsonNode question = answer.get("question");
                        if (question != null && question.has("id") && question.get("id").asText().equals(id + "_q1")) {
                            if (!correct.equals(answer.path("answer").asText())) {
                                throw new Refusal("The quiz answer is not correct.");
                            }
                            answered = true;
                        }
                    }
                }
                if (!answered) {
                    throw new Refusal("The quiz is not answered.");
                }
            }
            synchronized (a) {
                List<Map<String, Object>> done = list(a, "audio_completed");
                done.remove(lessonEntry(done, id));
                done.add(map("lesson_id", id, "local_date", localDate(c)));
                List<Map<String, Object>> skippedList = list(a, "audio_skipped");
                skippedList.remove(lessonEntry(skippedList, id));
                list(a, "audio_quiz_answers").add(map("lesson_id", id, "quiz_skipped", skipped,
                        "answers", answers == null ? null : MAPPER.convertValue(answers, Object.class)));
                List<Object> seen = a.get("lessons.audio_post_log_seen", ArrayList::new);
                if (!seen.contains(id)) {
                    seen.add(id);
                }
            }
            return null;
        });
        s.on(P + "recovery_path/get_next_audio_lesson_post_log_details", c -> {
            Account a = c.account();
            synchronized (a) {
                // The clip after the lesson the patient is on: the first of the pace neither done nor skipped.
                String next = null;
                for (String[] l : LESSONS) {
                    if (next == null && lessonEntry(list(a, "audio_completed"), l[0]) == null
                            && lessonEntry(list(a, "audio_skipped"), l[0]) == null) {
                        next = l[0];
                    }
                }
                if (next == null || !a.data.containsKey("lessons.audio_sequence")) {
                    return map("has_already_been_seen", false, "post_log_video_info", null);
                }
                return map("has_already_been_seen", a.get("lessons.audio_post_log_seen", ArrayList::new).contains(next),
                        "post_log_video_info", map("caption_text", "Well done: one more step on your path.",
                                "video_from_start_url", video, "video_step_url", video));
            }
        });
    }

    private static String lessonId(Call c) {
        String id = c.text("lesson_id");
        if (Arrays.stream(LESSONS).noneMatch(l -> l[0].equals(id))) {
            throw new Refusal("Unknown lesson.");
        }
        return id;
    }

    private static Map<String, Object> lessonEntry(List<Map<String, Object>> entries, String id) {
        for (Map<String, Object> e : entries) {
            if (e.get("lesson_id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** The patient's day ("yyyy-MM-dd") from the local_time the app sends. */
    private static String localDate(Call c) {
        String time = c.text("local_time");
        if (time == null || time.length() < 10) {
            throw new Refusal("No local time given.");
        }
        return time.substring(0, 10);
    }

    // ---- settings ----

    private static final String[] NOTIFICATION_PREFS = {"email_notification_on_clinician_message",
            "push_notification_on_clinician_message", "email_notification_on_logs_reviewed", "push_notification_on_logs_reviewed"};

    private static void registerSettings(StandInServer s) {
        s.on(P + "notification_preferences", c -> {
            Account a = c.account();
            synchronized (a) {
                return map("prefs", new LinkedHashMap<>(prefs(a)));
            }
        });
        s.on(P + "set_notification_preferences", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> prefs = prefs(a);
                for (String key : NOTIFICATION_PREFS) {
                    if (c.body.has(key)) {
                        prefs.put(key, c.body.get(key).asBoolean());
                    }
                }
            }
            return null;
        });
        s.on(P + "ack_log_section_config_change", c -> {
            Account a = c.account();
            synchronized (a) {
                List<Object> acks = a.get("lessons.config_change_acks", ArrayList::new);
                acks.add(c.text("physician_id"));
            }
            return null;
        });
        s.on(P + "accept_log_section_config_suggestion", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> suggested = (Map<String, Object>) suggestedConfigs(a).remove(c.text("physician_id"));
                if (suggested == null) {
                    throw new Refusal("That log form suggestion is no longer waiting for you.");
                }
                a.<Map<String, Object>>get("lessons.log_section_config", LinkedHashMap::new).putAll(suggested);
            }
            return null;
        });
        s.on(P + "decline_log_section_config_suggestion", c -> {
            Account a = c.account();
            synchronized (a) {
                if (suggestedConfigs(a).remove(c.text("physician_id")) == null) {
                    throw new Refusal("That log form suggestion is no longer waiting for you.");
                }
            }
            return null;
        });
        s.on(P + "save_log_question_configuration", c -> {
            Account a = c.account();
            synchronized (a) {
                Map<String, Object> config = MAPPER.convertValue(c.body, Map.class);
                config.remove("account_v2_device_uuid");
                config.remove("account_v2_long_lived_secret");
                a.data.put("lessons.log_question_configuration", config);
            }
            return null;
        });
    }

    /** A linked clinician suggests log-form sections to turn on ("true") or off ("false"). */
    public static void suggestLogConfiguration(Account a, int physicianId, Map<String, String> config) {
        synchronized (a) {
            suggestedConfigs(a).put(String.valueOf(physicianId), new LinkedHashMap<>(config));
        }
        CoreEndpoints.addNotification(a, map("type", "log_section_config_suggestion", "physician_id", physicianId,
                "config", config));
    }

    /**
     * A linked clinician changes the patient's log form: sections turned on ("true") or off
     * ("false"), with the clinician's own feelings and questions (theirs are keyed
     * "custom_feeling[Name]" and "custom_question[Name]" in config).
     */
    public static void changeLogConfiguration(Account a, int physicianId, Map<String, String> config,
            List<Map<String, Object>> feelings, List<Map<String, Object>> questions) {
        synchronized (a) {
            a.<Map<String, Object>>get("lessons.log_section_config", LinkedHashMap::new).putAll(config);
        }
        CoreEndpoints.addNotification(a, map("type", "log_section_config_changed", "physician_id", physicianId,
                "config", config, "custom_feeling_definitions", feelings, "custom_questions", questions));
    }

    private static Map<String, Object> suggestedConfigs(Account a) {
        return a.get("lessons.suggested_log_configs", LinkedHashMap::new);
    }

    private static Map<String, Object> prefs(Account a) {
        return a.get("lessons.notification_preferences", () -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String key : NOTIFICATION_PREFS) {
                m.put(key, true);
            }
            return m;
        });
    }

    // ---- helpers ----

    private static List<Map<String, Object>> list(Account a, String key) {
        return a.get("lessons." + key, ArrayList::new);
    }

    private static Integer intOf(Call c, String key) {
        JsonNode n = c.body.get(key);
        return n == null || n.isNull() ? null : n.asInt();
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> m : list) {
            if (m.get("id") != null && id != null && ((Number) m.get("id")).intValue() == ((Number) id).intValue()) {
                return m;
            }
        }
        throw new Refusal("No such item.");
    }

    private static List<Map<String, Object>> concat(List<Map<String, Object>> x, List<Map<String, Object>> y) {
        List<Map<String, Object>> out = new ArrayList<>(x);
        out.addAll(y);
        return out;
    }

}
