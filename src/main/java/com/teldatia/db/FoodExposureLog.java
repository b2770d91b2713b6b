/*
 * Exposes each food exposure answer as a pair: an answered check, true when the key holds a
 * non-null value, and a getter. Text answers default to "". Ratings come back as Integer and are
 * null when unanswered, so a missing rating is not confused with 0. Feelings are mapped to
 * ModelFeeling lists, which are empty when absent. The title and short detail use the challenge
 * food description; the full detail is the describeValues text.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.triggered.ModelFeeling;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.type.TypeReference;

/**
 * A food exposure (challenge food) log as the food exposure form sends it: whether it was done
 * ("was_completed": "true", "false" or "partial"), ratings 1-10, feelings during and after, and
 * how the food looked, felt, smelled and tasted.
 */
public class FoodExposureLog extends BaseModel implements IsFormatted {

    public FoodExposureLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public FoodExposureLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.FOOD_EXPOSURE, rrId, true);
    }

    /**
     * Builds a record of the given model type with user id 0, taking the local time and deriving
     * the yyyy-MM-dd day string from it.
     */
    public FoodExposureLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static FoodExposureLog latestFoodExposureLog(DB db, String cryptoKey) {
        return latestModel(ModelType.FOOD_EXPOSURE, db, cryptoKey);
    }

    /**
     * Only checks for a non-null value, so an absent key and a stored null both count as
     * unanswered.
     */
    private boolean answered(String key) {
        return valueForKey(key) != null;
    }

    /**
     * Returns null when the rating is unanswered. When answered, the value is read with
     * intValueForKey and a default of 0.
     */
    private Integer integer(String key) {
        return answered(key) ? intValueForKey(key, 0) : null;
    }

    /**
     * Maps the stored list to ModelFeeling objects, or returns an empty list when the key is
     * absent or maps to null.
     */
    private ArrayList<ModelFeeling> feelings(String key) {
        ArrayList<ModelFeeling> feelings = mapped(key, new TypeReference<ArrayList<ModelFeeling>>() {});
        return feelings == null ? new ArrayList<ModelFeeling>() : feelings;
    }

    public boolean answeredChallengeFoodDescription() { return answered("challenge_food_description"); }
    public String challengeFoodDescription() { return stringValueForKey("challenge_food_description", ""); }
    public boolean answeredWasCompleted() { return answered("was_completed"); }
    /**
     * The raw value is turned into a string, so a boolean true becomes "true" and "partial" stays
     * as it is. The result is "" when unanswered.
     */
    public String wasCompleted() { return answered("was_completed") ? String.valueOf(valueForKey("was_completed")) : ""; }
    public boolean answeredNotCompletedExplaination() { return answered("not_completed_explaination"); }
    public String notCompletedExplaination() { return stringValueForKey("not_completed_explaination", ""); }
    public boolean answeredExposurePlanDetails() { return answered("exposure_plan_details"); }
    public String exposurePlanDetails() { return stringValueForKey("exposure_plan_details", ""); }
    public boolean answeredChallengeDifficulty1To10() { return answered("challenge_difficulty_1_to_10"); }
    public Integer challengeDifficulty1To10() { return integer("challenge_difficulty_1_to_10"); }
    /**
     * Has no answered method of its own; a null return marks a missing duration.
     */
    public Integer exposureDurationMinutes() { return integer("exposure_duration_minutes"); }
    public boolean answeredThoughts() { return answered("thoughts"); }
    public boolean answeredFeelingsDuring() { return answered("feelings_experienced_during"); }
    public ArrayList<ModelFeeling> feelingsDuring() { return feelings("feelings_experienced_during"); }
    public boolean answeredFeelingsAfter() { return answered("feelings_experienced_after"); }
    public ArrayList<ModelFeeling> feelingsAfter() { return feelings("feelings_experienced_after"); }
    public boolean answeredPhysicalSensations() { return answered("physical_sensations"); }
    public ArrayList<String> physicalSensations() { return stringArrayListForKey("physical_sensations", new ArrayList<String>()); }
    public boolean answeredDistressScale1To10() { return answered("distress_scale_1_to_10"); }
    public Integer distressScale1To10() { return integer("distress_scale_1_to_10"); }
    public boolean answeredDistressExplanation() { return answered("distress_explanation"); }
    public String distressExplanation() { return stringValueForKey("distress_explanation", ""); }
    public boolean answeredHungerFullScaleBeforeExposure() { return answered("hunger_full_scale_before_exposure"); }
    public Integer hungerFullScaleBeforeExposure() { return integer("hunger_full_scale_before_exposure"); }
    public boolean answeredHungerFullScaleAfterExposure() { return answered("hunger_full_scale_after_exposure"); }
    public Integer hungerFullScaleAfterExposure() { return integer("hunger_full_scale_after_exposure"); }
    public boolean answeredFoodLooksLike() { return answered("food_looks_like"); }
    public String foodLooksLike() { return stringValueForKey("food_looks_like", ""); }
    public boolean answeredFoodFeelsLike() { return answered("food_feels_like"); }
    public String foodFeelsLike() { return stringValueForKey("food_feels_like", ""); }
    public boolean answeredFoodSmellsLike() { return answered("food_smells_like"); }
    public String foodSmellsLike() { return stringValueForKey("food_smells_like", ""); }
    public boolean answeredFoodTastesLike() { return answered("food_tastes_like"); }
    public String foodTastesLike() { return stringValueForKey("food_tastes_like", ""); }
    public boolean answeredFoodTextureLike() { return answered("food_texture_like"); }
    public String foodTextureLike() { return stringValueForKey("food_texture_like", ""); }
    public boolean answeredExperienceDescription() { return answered("experience_description"); }
    public String experienceDescription() { return stringValueForKey("experience_description", ""); }

    /**
     * Falls back to listTitle when the description is missing or empty.
     */
    public CharSequence title(Context ctx) {
        return challengeFoodDescription().isEmpty() ? listTitle(ctx) : challengeFoodDescription();
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    /**
     * May be "" when no description was stored.
     */
    public CharSequence formattedDetailShort(Context ctx) {
        return challengeFoodDescription();
    }
}
