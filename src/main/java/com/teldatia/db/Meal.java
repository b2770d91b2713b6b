/*
 * Wraps one stored log record of the MEALS model type and reads its keyed values through the
 * BaseModel helpers, turning them into flags, numbers and display text. The "log_type" value
 * decides whether the record is a meal, a feelings log or a behaviours log, and that choice drives
 * the list title and the short detail. The static queries delegate to BaseModel's query helpers
 * and always pass ModelType.MEALS. The JSON-backed values (coping tactics, custom feelings, custom
 * questions, exchanges) are decoded through SAMapper again on every call, with no caching.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.helpers.MealNames;
import com.teldatia.jsonmapped.CopingTactic;
import com.teldatia.jsonmapped.CustomFeeling;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed;
import com.teldatia.jsonmapped.SAMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

/**
 * A meal, feelings or behaviours log ("log_type" meal / feelings / behaviors) as the log form
 * writes it. Each feeling is kept under "<feeling>_value"; the urges under "urge_to_*_value" (the
 * text shown) and "urge_to_*_scale" (0..1).
 */
public class Meal extends BaseModel implements IsFormatted {

    /**
     * Values of "log_type"; logType() asks for LOG_TYPE_MEAL as the default, so a record without
     * "log_type" is handled as a meal.
     */
    public static final String LOG_TYPE_MEAL = "meal";
    public static final String LOG_TYPE_FEELINGS = "feelings";
    public static final String LOG_TYPE_BEHAVIORS = "behaviors";

    /**
     * Each name plus "_value" is a stored key, and this order is the order of the lines
     * feelingsText writes, so reordering changes the detail text.
     */
    private static final String[] FEELINGS = {
            "energetic", "disgust", "joy", "sad", "hopeful", "cravings", "urges", "self_confidence",
            "self_hate", "resentment", "paranoia", "despair", "guilt", "anxious", "shame", "bored",
            "tired", "angry", "irritable", "physical_pain", "intrusive_thoughts", "dizzy_headache",
            "lonely", "happy", "proud", "frustrated", "excited", "stressed", "motivated", "numb",
            "depressed", "grateful", "loved", "impulsive", "satisfied", "fearful", "hydration",
            "mindfulness_of_meal", "enjoy_meal",
    };
    /** Meal information and T1D answers the log form keeps, with their labels, as the meal's view lists them. */
    private static final Object[][] MEAL_INFORMATION = {
            {"happy_with_food_choices", R.string.food_choices}, {"digestive_problems", R.string.digestive_problems},
            {"meal_duration", R.string.meal_duration}, {"was_regular_food", R.string.was_a_regular_food},
            {"arfid_who_with", R.string.ate_with}, {"arfid_physical_sensations", R.string.physical_sensations},
            {"chewed_bites_duration", R.string.chewed_bites_duration}, {"arfid_distress_scale_1_to_10", R.string.level_of_distress},
            {"food_looks_like", R.string.food_looks_like}, {"food_feels_like", R.string.food_feels_like},
            {"food_smells_like", R.string.food_smells_like}, {"food_tastes_like", R.string.food_tastes_like},
            {"food_texture_like", R.string.food_texture}, {"t1d_upset_or_overwhelmed", R.string.t1d_upset_or_overwhelmed},
            {"t1d_over_eat_in_response_to_low_bg", R.string.t1d_over_eat_in_response_to_low_bg},
            {"t1d_did_check_bg", R.string.t1d_did_check_bg}, {"t1d_did_take_all_basal", R.string.t1d_did_take_all_basal},
    };

    /**
     * Builds the model from a database row; the cursor's position is read by the BaseModel
     * constructor.
     */
    public Meal(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    /**
     * Refers to the record with this rrId, of the MEALS type.
     */
    public Meal(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.MEALS, rrId, true);
    }

    /**
     * Sets mDate from localtime as "yyyy-MM-dd" at the same moment, so the day string and the time
     * always describe the same day.
     */
    public Meal(DB db, String cryptoKey, int rrId, int userId, Date localtime) {
        super(db, cryptoKey, ModelType.MEALS, rrId, userId);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    /**
     * Takes the crypto key from the application so callers need not fetch it themselves.
     */
    public static Meal newMealWithId(int rrId, DB db, Application application) {
        return new Meal(db, application.dbCryptoKey(), rrId);
    }

    // ---- queries ----

    public static ArrayList<Meal> meals(DB db, int limit, int offset, Set<String> attributes, String cryptoKey) {
        // Newest first; rr_id breaks ties between logs with the same localtime, so paging with
        // limit and offset keeps a steady order, e.g. limit 20 with offset 40 gives the third page
        // of twenty.
        return query(db, cryptoKey, attributes, "data_type = ? ORDER BY localtime DESC, rr_id DESC LIMIT ? OFFSET ?",
                ModelType.MEALS.toString(), Integer.toString(limit), Integer.toString(offset));
    }

    /**
     * The first page, offset 0.
     */
    public static ArrayList<Meal> meals(DB db, int limit, Set<String> attributes, String cryptoKey) {
        return meals(db, limit, 0, attributes, cryptoKey);
    }

    /**
     * All meal-type records between the two dates, through the shared BaseModel helper.
     */
    public static ArrayList<Meal> meals(Date from, Date to, DB db, String cryptoKey) {
        return modelsBetween(from, to, ModelType.MEALS, db, cryptoKey);
    }

    /**
     * Passes null as the second argument of the shared day query.
     */
    public static ArrayList<Meal> mealsOnDate(Date date, DB db, String cryptoKey) {
        return modelsOfTypeOnDate(date, null, ModelType.MEALS, db, cryptoKey);
    }

    /**
     * Counts every MEALS record, feelings and behaviours logs included, since they share the type.
     */
    public static int totalCount(DB db) {
        return countByType(db, ModelType.MEALS);
    }

    /**
     * Names of the meals (not feelings or behaviours logs, not skipped ones) logged that day.
     */
    public static Set<String> loggedMealNamesOnDate(Context ctx, Date date, DB db, String cryptoKey) {
        // A set, so two logs both named "Lunch" give one name.
        Set<String> names = new HashSet<>();
        for (Meal meal : mealsOnDate(date, db, cryptoKey)) {
            // Skips feelings and behaviours logs, which share the MEALS type, and meals marked as
            // skipped.
            if (meal.isMealOnlyLog() && !meal.booleanValueForKey("meal_skipped", false)) {
                names.add(meal.mealName(ctx));
            }
        }
        return names;
    }

    public static Set<String> getAllFeelingFields() {
        // The keys a caller can put in an attributes set to load what the feelings methods read;
        // the extra keys feed tiredValueWithSlept, dizzyHeadacheValue and getCustomFeelingsMap.
        Set<String> fields = new HashSet<>(Arrays.asList("feelings_value", "hours_slept", "dizzy_headache_type",
                "custom_feelings_json"));
        for (String feeling : FEELINGS) {
            fields.add(feeling + "_value");
        }
        return fields;
    }

    // ---- kind of log ----

    private String logType() {
        // Any log_type other than the three constants makes all of isMealOnlyLog, isFeelingOnlyLog
        // and isBehaviorsOnlyLog false.
        return stringValueForKey("log_type", LOG_TYPE_MEAL);
    }

    public boolean isMealOnlyLog() {
        return LOG_TYPE_MEAL.equals(logType());
    }

    public boolean isFeelingOnlyLog() {
        return LOG_TYPE_FEELINGS.equals(logType());
    }

    public boolean isBehaviorsOnlyLog() {
        return LOG_TYPE_BEHAVIORS.equals(logType());
    }

    public String mealName(Context ctx) {
        // Empty, not null, when no name was stored, so callers can compare or show it directly.
        return stringValueForKey("meal_name", "");
    }

    public String foodAndDrink() {
        // Null when missing; formattedDetail skips a null part and formattedDetailShort turns it
        // into "".
        return stringValueForKey("food_and_drink", null);
    }

    public Date mealAtBestGuess() {
        return eventAtBestGuess(null);
    }

    private int mealIndex(Context ctx) {
        // The position of the name in the MealNames list; isMainMeal and isSnack treat a negative
        // index as a name not in the list.
        return new MealNames(ctx).findMealNameIndex(mealName(ctx));
    }

    /**
     * A logged (not skipped) meal whose name is one of the main meals, or that says it is one.
     */
    public boolean isMainMeal(Application app, Context ctx) {
        // Feelings and behaviours logs and skipped meals are never main meals, whatever their
        // flags say.
        if (!isMealOnlyLog() || booleanValueForKey("meal_skipped", false)) {
            return false;
        }
        // A stored "is_main_meal" wins over the name lookup, so a renamed meal keeps how it was
        // classed.
        if (hasKey("is_main_meal")) {
            return booleanValueForKey("is_main_meal", false);
        }
        int index = mealIndex(ctx);
        // A name in the list that is not a snack name counts as main, e.g. "Lunch" with no flag; a
        // name not in the list gives false here and in isSnack.
        return index >= 0 && !new MealNames(ctx).isSnackMeal(index);
    }

    public boolean isSnack(Application app, Context ctx) {
        if (!isMealOnlyLog() || booleanValueForKey("meal_skipped", false)) {
            return false;
        }
        if (hasKey("is_main_meal")) {
            // The inverse of the stored flag, so for a logged meal with the flag, isSnack and
            // isMainMeal never agree.
            return !booleanValueForKey("is_main_meal", true);
        }
        int index = mealIndex(ctx);
        // An unknown name is neither snack nor main meal, so the two methods are not complements.
        return index >= 0 && new MealNames(ctx).isSnackMeal(index);
    }

    public boolean hasThoughts() {
        // Trims first, so thoughts made only of spaces count as none.
        return !thoughts().trim().isEmpty();
    }

    // ---- behaviours ----

    public boolean selfHarmed() { return booleanValueForKey("self_harmed", false); }
    public boolean binged() { return booleanValueForKey("binged", false); }
    public boolean restricted() { return booleanValueForKey("restricted", false); }
    public boolean chewedAndSpat() { return booleanValueForKey("chewed_and_spat", false); }
    public boolean purged() { return booleanValueForKey("purged", false); }
    public boolean tookLaxatives() { return booleanValueForKey("took_laxatives", false); }
    public boolean tookDietPills() { return booleanValueForKey("took_diet_pills", false); }
    public boolean didHideFood() { return booleanValueForKey("food_hiding", false); }
    public boolean didSwallowAndRegurgitate() { return booleanValueForKey("swallow_and_regurgitate", false); }
    public boolean exercised() { return booleanValueForKey("exercised", false); }

    /**
     * Four drinks or more at one log count as excessive.
     */
    public boolean excessiveAlcohol() {
        // Both keys are needed: took_alcohol true with 3 drinks gives false, with 4 gives true.
        return booleanValueForKey("took_alcohol", false) && intValueForKey("num_alcohol_drinks", 0) >= 4;
    }

    public boolean excessiveExercise() {
        // Plain exercise is not a disordered behaviour; only exercise marked "excessive" counts.
        return exercised() && "excessive".equals(stringValueForKey("exercise_appropriateness", ""));
    }

    /**
     * The same behaviours, in the same order, that behavioursText lists in words.
     */
    public boolean hasDisorderedBehaviour() {
        return selfHarmed() || binged() || restricted() || excessiveAlcohol() || chewedAndSpat() || purged()
                || tookLaxatives() || tookDietPills() || excessiveExercise() || didHideFood()
                || didSwallowAndRegurgitate();
    }

    /**
     * For example "Exercise: 30 Min (walking)"; the type part only when one was given.
     */
    public String exerciseSentence(Context ctx) {
        StringBuilder sb = new StringBuilder(ctx.getString(R.string.exercise));
        // The minutes part is left out for 0 or a missing duration, which gives just the exercise
        // label.
        int duration = intValueForKey("exercise_duration", 0);
        if (duration > 0) {
            sb.append(String.format(Locale.getDefault(), ": %d %s", duration, ctx.getString(R.string.minutes_short)));
        }
        // "actual_exercise_type" is preferred; "exercise_type" is read only as its fallback
        // default.
        String type = stringValueForKey("actual_exercise_type", stringValueForKey("exercise_type", ""));
        if (!type.isEmpty()) {
            sb.append(" (").append(type).append(")");
        }
        return sb.toString();
    }

    // ---- coping tactics: a flag, or the list of tactics ----

    public boolean copingTacticsUsed() {
        // The same key may hold a true flag or a list of tactics, so either reading counts as
        // used.
        return booleanValueForKey("coping_tactics_used", false) || !theUsedCopingTactics().isEmpty();
    }

    public boolean copingTacticsPlanned() {
        return booleanValueForKey("coping_tactics_planned", false) || !thePlannedCopingTactics().isEmpty();
    }

    public ArrayList<CopingTactic> theUsedCopingTactics() {
        return copingTactics("coping_tactics_used");
    }

    public ArrayList<CopingTactic> thePlannedCopingTactics() {
        return copingTactics("coping_tactics_planned");
    }

    private ArrayList<CopingTactic> copingTactics(String key) {
        // A missing key or an empty list gives a fresh empty list, so callers can test isEmpty
        // without a null check.
        ArrayList<Object> objects = objectArrayListForKey(key, null);
        if (objects == null || objects.isEmpty()) {
            return new ArrayList<>();
        }
        // The stored items are generic maps; writing them out as JSON and reading them back as
        // CopingTactic turns them into typed objects.
        ArrayList<CopingTactic> tactics = new SAMapper<ArrayList<CopingTactic>>().fromJSON(
                new SAMapper<ArrayList<Object>>().toJSON(objects), new TypeReference<ArrayList<CopingTactic>>() {});
        // A null from the mapper also becomes an empty list.
        return tactics == null ? new ArrayList<CopingTactic>() : tactics;
    }

    // ---- urges ----

    public boolean answeredUrgeToBinge() { return hasKey("urge_to_binge_scale"); }
    public boolean answeredUrgeToPurge() { return hasKey("urge_to_purge_scale"); }
    public boolean answeredUrgeToRestrict() { return hasKey("urge_to_restrict_scale"); }
    public boolean answeredUrgeToExcessivelyExercise() { return hasKey("urge_to_excessively_exercise_scale"); }
    public float urgeToBingeScale() { return scale("urge_to_binge_scale"); }
    public float urgeToPurgeScale() { return scale("urge_to_purge_scale"); }
    public float urgeToRestrictScale() { return scale("urge_to_restrict_scale"); }
    public float urgeToExcessivelyExerciseScale() { return scale("urge_to_excessively_exercise_scale"); }
    public String urgeToBingeValue() { return text("urge_to_binge_value"); }
    public String urgeToPurgeValue() { return text("urge_to_purge_value"); }
    public String urgeToRestrictValue() { return text("urge_to_restrict_value"); }
    public String urgeToExcessivelyExerciseValue() { return text("urge_to_excessively_exercise_value"); }

    private float scale(String key) {
        // Uses a stored number directly; otherwise it falls back to floatValueForKey, which gives
        // 0 when nothing usable is found.
        Object value = valueForKey(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return floatValueForKey(key, 0f);
    }

    /**
     * A stored value as text: numbers and words alike, empty when missing.
     */
    private String text(String key) {
        // A stored number comes back as its text, e.g. 3 as "3"; a missing key gives "".
        Object value = valueForKey(key);
        return value == null ? "" : String.valueOf(value);
    }

    // ---- feelings ----

    public String overallFeeling() {
        return text("feelings_value");
    }

    private boolean was(String feeling) {
        // Any non-empty text counts as logged, so a value of "0" still marks the feeling as
        // present.
        return !text(feeling + "_value").isEmpty();
    }

    public boolean answeredEnergetic() { return was("energetic"); }
    public String energeticValue() { return text("energetic_value"); }
    public boolean wasDisgust() { return was("disgust"); }
    public String disgustValue() { return text("disgust_value"); }
    public boolean wasJoy() { return was("joy"); }
    public String joyValue() { return text("joy_value"); }
    public boolean wasSad() { return was("sad"); }
    public String sadValue() { return text("sad_value"); }
    public boolean wasHopeful() { return was("hopeful"); }
    public String hopefulValue() { return text("hopeful_value"); }
    public boolean wasCravings() { return was("cravings"); }
    public String cravingsValue() { return text("cravings_value"); }
    public boolean wasUrges() { return was("urges"); }
    public String urgesValue() { return text("urges_value"); }
    public boolean wasSelfConfidence() { return was("self_confidence"); }
    public String selfConfidenceValue() { return text("self_confidence_value"); }
    public boolean wasSelfHate() { return was("self_hate"); }
    public String selfHateValue() { return text("self_hate_value"); }
    public boolean wasResentment() { return was("resentment"); }
    public String resentmentValue() { return text("resentment_value"); }
    public boolean wasParanoia() { return was("paranoia"); }
    public String paranoiaValue() { return text("paranoia_value"); }
    public boolean wasDespair() { return was("despair"); }
    public String despairValue() { return text("despair_value"); }
    public boolean wasGuilt() { return was("guilt"); }
    public String guiltValue() { return text("guilt_value"); }
    public boolean wasAnxious() { return was("anxious"); }
    public String anxiousValue() { return text("anxious_value"); }
    public boolean wasShame() { return was("shame"); }
    public String shameValue() { return text("shame_value"); }
    public boolean wasBored() { return was("bored"); }
    public String boredValue() { return text("bored_value"); }
    /**
     * Tired has no plain value getter here; its value is read through tiredValueWithSlept.
     */
    public boolean wasTired() { return was("tired"); }
    public boolean wasAngry() { return was("angry"); }
    public String angryValue() { return text("angry_value"); }
    public boolean wasIrritable() { return was("irritable"); }
    public String irritableValue() { return text("irritable_value"); }
    public boolean wasInPhysicalPain() { return was("physical_pain"); }
    public String physicalPainValue() { return text("physical_pain_value"); }
    public boolean wasIntrusiveThoughts() { return was("intrusive_thoughts"); }
    public String intrusiveThoughtsValue() { return text("intrusive_thoughts_value"); }
    /**
     * Dizzy/headache is read through dizzyHeadacheValue, which adds its type.
     */
    public boolean wasDizzyHeadache() { return was("dizzy_headache"); }
    public boolean wasLonely() { return was("lonely"); }
    public String lonelyValue() { return text("lonely_value"); }
    public boolean wasHappy() { return was("happy"); }
    public String happyValue() { return text("happy_value"); }
    public boolean wasProud() { return was("proud"); }
    public String proudValue() { return text("proud_value"); }
    public boolean wasFrustrated() { return was("frustrated"); }
    public String frustratedValue() { return text("frustrated_value"); }
    public boolean wasExcited() { return was("excited"); }
    public String excitedValue() { return text("excited_value"); }
    public boolean wasStressed() { return was("stressed"); }
    public String stressedValue() { return text("stressed_value"); }
    public boolean wasMotivated() { return was("motivated"); }
    public String motivatedValue() { return text("motivated_value"); }
    public boolean wasNumb() { return was("numb"); }
    public String numbValue() { return text("numb_value"); }
    public boolean wasDepressed() { return was("depressed"); }
    public String depressedValue() { return text("depressed_value"); }
    public boolean wasGrateful() { return was("grateful"); }
    public String gratefulValue() { return text("grateful_value"); }
    public boolean wasLoved() { return was("loved"); }
    public String lovedValue() { return text("loved_value"); }
    public boolean wasImpulsive() { return was("impulsive"); }
    public String impulsiveValue() { return text("impulsive_value"); }
    public boolean wasSatisfied() { return was("satisfied"); }
    public String satisfiedValue() { return text("satisfied_value"); }
    public boolean wasFearful() { return was("fearful"); }
    public String fearfulValue() { return text("fearful_value"); }

    /**
     * The tired value, with the hours slept after it when they were logged: "7 (6 h)".
     */
    public String tiredValueWithSlept(Context ctx) {
        String slept = text("hours_slept");
        // With tired "7" and hours_slept "6" this gives "7 (6 h)"; the hours are added even when
        // tired_value is empty.
        return slept.isEmpty() ? text("tired_value") : String.format("%s (%s h)", text("tired_value"), slept);
    }

    /**
     * The value, with whether it was dizziness or a headache when that was logged.
     */
    public String dizzyHeadacheValue(Context ctx) {
        String type = text("dizzy_headache_type");
        // Only the two known types add a label; any other or missing type returns the bare value.
        if ("dizziness".equals(type)) {
            return String.format("%s (%s)", text("dizzy_headache_value"), ctx.getString(R.string.dizziness));
        } else if ("headache".equals(type)) {
            return String.format("%s (%s)", text("dizzy_headache_value"), ctx.getString(R.string.headache));
        }
        return text("dizzy_headache_value");
    }

    /**
     * "custom_feelings_json" maps each custom feeling's name to its logged CustomFeeling.
     */
    public LinkedHashMap<String, CustomFeeling> getCustomFeelingsMap() {
        String json = stringValueForKey("custom_feelings_json", null);
        // Decoded on every call; a LinkedHashMap keeps the stored order, which feelingsText
        // follows when it lists custom feelings.
        LinkedHashMap<String, CustomFeeling> map = json == null ? null : new SAMapper<LinkedHashMap<String, CustomFeeling>>()
                .fromJSON(json, new TypeReference<LinkedHashMap<String, CustomFeeling>>() {});
        // A missing key or a null mapper result gives an empty map, never null.
        return map == null ? new LinkedHashMap<String, CustomFeeling>() : map;
    }

    /**
     * "custom_questions_json" maps each custom question's name to its "question", "question_type"
     * and "answer".
     */
    public LinkedHashMap<String, LinkedHashMap<String, Object>> getCustomQuestionsMap() {
        String json = stringValueForKey("custom_questions_json", null);
        // Same decoding as the custom feelings: each outer value is the inner map with "question",
        // "question_type" and "answer".
        LinkedHashMap<String, LinkedHashMap<String, Object>> map = json == null ? null
                : new SAMapper<LinkedHashMap<String, LinkedHashMap<String, Object>>>().fromJSON(json,
                        new TypeReference<LinkedHashMap<String, LinkedHashMap<String, Object>>>() {});
        return map == null ? new LinkedHashMap<String, LinkedHashMap<String, Object>>() : map;
    }

    private static String answerText(Context ctx, Object value) {
        // Booleans become the localised yes or no, lists are joined, e.g. ["rice","beans"] as
        // "rice, beans", and any other value goes through String.valueOf, so null prints as
        // "null".
        if (value instanceof Boolean) {
            return ctx.getString((Boolean) value ? R.string.yes : R.string.no);
        }
        return value instanceof List ? TextUtils.join(", ", (List<?>) value) : String.valueOf(value);
    }

    /** Each custom question answered as "Question: answer". */
    public String customQuestionsText(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        // Lines follow the stored question order; "question_type" is not used here.
        for (LinkedHashMap<String, Object> question : getCustomQuestionsMap().values()) {
            lines.add(question.get("question") + ": " + answerText(ctx, question.get("answer")));
        }
        return TextUtils.join("\n", lines);
    }

    /** Each meal-information, ARFID and T1D answer kept as "Label: answer". */
    public String mealInformationText(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        // Each row pairs a stored key with a string resource id, so item[1] is cast to Integer to
        // look up the label.
        for (Object[] item : MEAL_INFORMATION) {
            Object value = valueForKey((String) item[0]);
            // Skips missing values and empty lists; an empty string is still listed, with a blank
            // answer.
            if (value != null && !(value instanceof List && ((List<?>) value).isEmpty())) {
                lines.add(ctx.getString((Integer) item[1]) + ": " + answerText(ctx, value));
            }
        }
        return TextUtils.join("\n", lines);
    }

    public List<String> getCustomFeelingNames() {
        // A new list, so changing it does not touch the decoded map.
        return new ArrayList<>(getCustomFeelingsMap().keySet());
    }

    // ---- exchanges ----

    public ModelMealExchangesConsumed getExchangesConsumed() {
        String json = stringValueForKey("exchanges_consumed_json", null);
        // Null when nothing is stored; otherwise whatever the mapper returns.
        return json == null ? null : new SAMapper<ModelMealExchangesConsumed>().fromJSON(json, ModelMealExchangesConsumed.class);
    }

    /**
     * The photos added to this meal's log: those the server lists with the meal and those whose
     * record names the meal, among the photos of its day on this device.
     */
    public List<MealPhoto> associatedMealPhotos() {
        // An empty list when the meal lists no photo ids, so only the "associated_meal_id" test
        // can match.
        ArrayList<Integer> ids = integerArrayListForKey("associated_meal_photo_ids", new ArrayList<Integer>());
        List<MealPhoto> photos = new ArrayList<>();
        // Only photos on the same day as this meal's localtime are searched, so a photo on another
        // day is never found.
        for (MealPhoto photo : modelsOnDate(localtime(), null, ModelType.MEAL_PHOTOS, mDb, mCryptoKey)) {
            // Matches by either link, e.g. a meal with rrId 42 gets a photo whose
            // "associated_meal_id" is "42"; each photo is checked once, so a photo matching both
            // ways is added only once.
            if (ids.contains(photo.rrId()) || String.valueOf(mRrId).equals(photo.stringValueForKey("associated_meal_id", null))) {
                photos.add(photo);
            }
        }
        return photos;
    }

    public boolean hasExchangesConsumed() {
        ModelMealExchangesConsumed consumed = getExchangesConsumed();
        // Checks the decoded object, its list and the list's size, so a stored but empty exchanges
        // record counts as none.
        return consumed != null && consumed.exchangesConsumed != null && !consumed.exchangesConsumed.isEmpty();
    }

    /**
     * The behaviours logged, in words: "binged, hid food".
     */
    public String behavioursText(Context ctx) {
        // Words follow the same order as hasDisorderedBehaviour; with none logged the result is
        // "".
        ArrayList<String> items = new ArrayList<>();
        if (selfHarmed()) items.add(ctx.getString(R.string.self_harmed_lower));
        if (binged()) items.add(ctx.getString(R.string.binged_lower));
        if (restricted()) items.add(ctx.getString(R.string.restricted_lower));
        if (excessiveAlcohol()) items.add(ctx.getString(R.string.excessive_alcohol_lower));
        if (chewedAndSpat()) items.add(ctx.getString(R.string.chewed_and_spat_lower));
        if (purged()) items.add(ctx.getString(R.string.purged_v_lower));
        // Laxatives use the "purged_l" string, set apart from vomiting ("purged_v").
        if (tookLaxatives()) items.add(ctx.getString(R.string.purged_l_lower));
        if (tookDietPills()) items.add(ctx.getString(R.string.diet_pills_lower));
        if (excessiveExercise()) items.add(ctx.getString(R.string.excessive_exercise_lower));
        if (didHideFood()) items.add(ctx.getString(R.string.hid_food));
        if (didSwallowAndRegurgitate()) items.add(ctx.getString(R.string.swallowed_and_regurgitated));
        return TextUtils.join(", ", items);
    }

    /**
     * Each logged feeling as "Name: value", the overall feeling first.
     */
    public String feelingsText(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        if (!overallFeeling().isEmpty()) {
            // The overall feeling comes first, through the format string it shares with
            // formattedDetailShort.
            lines.add(String.format(ctx.getString(R.string.overall_feeling_), overallFeeling()));
        }
        for (String feeling : FEELINGS) {
            if (was(feeling)) {
                // The label comes from the key, e.g. "self_hate" gives "Self hate"; tired and
                // dizzy/headache show their raw value here, without hours slept or type.
                String name = feeling.replace('_', ' ');
                lines.add(Character.toUpperCase(name.charAt(0)) + name.substring(1) + ": " + text(feeling + "_value"));
            }
        }
        // Custom feelings come last, in their stored order.
        for (CustomFeeling custom : getCustomFeelingsMap().values()) {
            lines.add(custom.name + ": " + custom.value);
        }
        return TextUtils.join("\n", lines);
    }

    public CharSequence formattedDetail(Context ctx) {
        ArrayList<String> parts = new ArrayList<>();
        // Parts go in a fixed order: food, thoughts, feelings, behaviours, then exercise only when
        // exercised.
        for (String part : new String[]{foodAndDrink(), thoughts(), feelingsText(ctx), behavioursText(ctx),
                exercised() ? exerciseSentence(ctx) : null}) {
            // Null and blank parts are dropped and the rest trimmed, so food "toast " with
            // behaviours "binged" gives "toast\nbinged".
            if (part != null && !part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return TextUtils.join("\n", parts);
    }

    /**
     * What the log is about in one line: the food, the overall feeling or the behaviours.
     */
    public CharSequence formattedDetailShort(Context ctx) {
        if (isFeelingOnlyLog()) {
            // A feelings log shows only its overall feeling, or "" when there is none.
            return overallFeeling().isEmpty() ? "" : String.format(ctx.getString(R.string.overall_feeling_), overallFeeling());
        } else if (isBehaviorsOnlyLog()) {
            return behavioursText(ctx);
        }
        // Meal logs and any unknown log_type fall through to the food text.
        String food = foodAndDrink();
        return food == null ? "" : food;
    }

    @Override
    public CharSequence listTitle(Context ctx) {
        // Feelings and behaviours logs get a fixed label; meals use their name, which may be "".
        if (isFeelingOnlyLog()) {
            return ctx.getString(R.string.feelings);
        } else if (isBehaviorsOnlyLog()) {
            return ctx.getString(R.string.behaviors);
        }
        return mealName(ctx);
    }

    @Override
    public ArrayList<Integer> logEntryIconResources() {
        // Icons go in a fixed order: flagged, not yet saved to the server, then backlog; the list
        // is empty when none apply.
        ArrayList<Integer> icons = new ArrayList<>();
        if (isFlagged()) {
            icons.add(R.drawable.black_flag);
        }
        if (needsSaveToServer()) {
            icons.add(R.drawable.ic_cloud_off_black_60dp);
        }
        if (booleanValueForKey("was_backlog", false)) {
            icons.add(R.drawable.backlog_log_icon);
        }
        return icons;
    }
}
