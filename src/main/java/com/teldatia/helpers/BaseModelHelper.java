/*
 * Maps a log's model type to the activity that shows it and the one that edits it, and builds
 * intents for them. All three getViewIntent overloads come down to the identifier version, which
 * asks viewClass; getEditIntent asks editClass. For FOOD_EXPOSURE both classes come from
 * FlavorConfig variant lookups rather than a fixed class. Every caller has to handle a null
 * intent.
 */
package com.teldatia.helpers;

import android.content.Context;
import android.content.Intent;

import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.LogEntry;
import com.teldatia.anxietyepisode.AnxietyEpisodeActivity;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.dysfunctionalthought.DysfunctionalThoughtLogEntry;
import com.teldatia.fiveminute.FiveMinuteLogEntry;
import com.teldatia.logs.modelview.AnxietyEpisodeLogView;
import com.teldatia.logs.modelview.BeaconMessageView;
import com.teldatia.logs.modelview.BloodGlucoseLogView;
import com.teldatia.logs.modelview.DailySelfCareChecklistView;
import com.teldatia.logs.modelview.DysfunctionalThoughtLogView;
import com.teldatia.logs.modelview.EpcotView;
import com.teldatia.logs.modelview.FiveMinuteLogView;
import com.teldatia.logs.modelview.FootCareCheckInView;
import com.teldatia.logs.modelview.GoalSetReviewView;
import com.teldatia.logs.modelview.MealPhotoView;
import com.teldatia.logs.modelview.MealView;
import com.teldatia.logs.modelview.MedicationDoseView;
import com.teldatia.logs.modelview.MoodAndActivityCheckInView;
import com.teldatia.logs.modelview.SDExerciseLogView;
import com.teldatia.logs.modelview.SharedDocumentView;
import com.teldatia.logs.modelview.SleepTrackingLogView;
import com.teldatia.logs.modelview.StoolTrackingLogView;
import com.teldatia.logs.modelview.ThoughtView;
import com.teldatia.logs.modelview.TriggeredLogView;
import com.teldatia.logs.modelview.UsedSubstanceLogView;
import com.teldatia.logs.modelview.WaterLogView;
import com.teldatia.selfcare.DailySelfCareActivity;
import com.teldatia.sleep.SleepTrackingLogEntry;
import com.teldatia.stool.StoolTrackingLogEntry;
import com.teldatia.triggered.TriggeredLogEntry;

/**
 * Which screen shows, and which form edits, a log of each type. Both are started with the log's
 * identifier: "baseModelIdentifier" for the view screen, "editIdentifier" for the form. Types
 * without such a screen give null.
 */
public class BaseModelHelper {

    /**
     * Any type not listed falls to default and gets no view screen.
     */
    private static Class<?> viewClass(BaseModel.ModelType type) {
        switch (type) {
            case MEALS: return MealView.class;
            case ISOLATED_THOUGHTS: return ThoughtView.class;
            case GOAL_SET_REVIEWS: return GoalSetReviewView.class;
            case EPCOTS: return EpcotView.class;
            case MEAL_PHOTOS: return MealPhotoView.class;
            case SD_EXERCISES: return SDExerciseLogView.class;
            case STOOL_TRACKING_LOG: return StoolTrackingLogView.class;
            case SLEEP_TRACKING_LOG: return SleepTrackingLogView.class;
            case MEDICATION_DOSE: return MedicationDoseView.class;
            case BLOOD_GLUCOSE_LOG: return BloodGlucoseLogView.class;
            case TRIGGERED_LOG: return TriggeredLogView.class;
            case DYSFUNCTIONAL_THOUGHT_LOG: return DysfunctionalThoughtLogView.class;
            case USED_SUBSTANCE_LOG: return UsedSubstanceLogView.class;
            case FIVE_MINUTE_LOG: return FiveMinuteLogView.class;
            case SHARED_DOCUMENT: return SharedDocumentView.class;
            case FOOD_EXPOSURE:
                // FOOD_EXPOSURE is the one view looked up through FlavorConfig instead of a fixed
                // class, so it follows whatever class that configuration supplies.
                return FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.FOOD_EXPOSURE_VIEW);
            case DIABETES_FOOT_CARE_CHECK_IN: return FootCareCheckInView.class;
            case BEACON_MESSAGE: return BeaconMessageView.class;
            case DAILY_SELF_CARE_CHECKLIST: return DailySelfCareChecklistView.class;
            case MOOD_AND_ACTIVITY_CHECK_IN: return MoodAndActivityCheckInView.class;
            case ANXIETY_EPISODE: return AnxietyEpisodeLogView.class;
            case WATER_LOG: return WaterLogView.class;
            default: return null;
        }
    }

    /**
     * Fewer types have an edit form than a view screen; for example, MEDICATION_DOSE can be viewed
     * but getEditIntent returns null for it.
     */
    private static Class<?> editClass(BaseModel.ModelType type) {
        switch (type) {
            case MEALS: return LogEntry.class;
            case TRIGGERED_LOG: return TriggeredLogEntry.class;
            case DYSFUNCTIONAL_THOUGHT_LOG: return DysfunctionalThoughtLogEntry.class;
            case FIVE_MINUTE_LOG: return FiveMinuteLogEntry.class;
            case SLEEP_TRACKING_LOG: return SleepTrackingLogEntry.class;
            case STOOL_TRACKING_LOG: return StoolTrackingLogEntry.class;
            case DAILY_SELF_CARE_CHECKLIST: return DailySelfCareActivity.class;
            case ANXIETY_EPISODE: return AnxietyEpisodeActivity.class;
            case FOOD_EXPOSURE:
                return FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.FOOD_EXPOSURE_LOG_ENTRY);
            default: return null;
        }
    }

    /**
     * Returns null for types with no view class, so callers must check before starting the intent.
     */
    public static Intent getViewIntent(Context context, BaseModelIdentifier identifier) {
        Class<?> viewClass = viewClass(identifier.modelType());
        if (viewClass == null) {
            return null;
        }
        Intent intent = new Intent(context, viewClass);
        // The identifier travels as an extra, which requires BaseModelIdentifier to be
        // Serializable or Parcelable.
        intent.putExtra("baseModelIdentifier", identifier);
        return intent;
    }

    public static Intent getViewIntent(Context context, BaseModel model) {
        return getViewIntent(context, model.identifier());
    }

    /**
     * Builds the identifier from the raw id and type; for example, (MEALS, 42) opens MealView for
     * meal 42.
     */
    public static Intent getViewIntent(Context context, BaseModel.ModelType type, int rrId) {
        return getViewIntent(context, new BaseModelIdentifier(rrId, type));
    }

    public static Intent getEditIntent(Context context, BaseModel model) {
        Class<?> editClass = editClass(model.modelType());
        if (editClass == null) {
            return null;
        }
        Intent intent = new Intent(context, editClass);
        intent.putExtra("editIdentifier", model.identifier());
        // Only meal edits ask for the full form; other edit screens get no "fullForm" extra.
        if (model.modelType() == BaseModel.ModelType.MEALS) {
            intent.putExtra("fullForm", true);
        }
        return intent;
    }
}
