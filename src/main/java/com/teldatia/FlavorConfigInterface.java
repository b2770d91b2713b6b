/*
 * Declares the hooks each build flavor must answer. These are a review flag and a server domain, a
 * catch-all method call, and configurator objects for the settings menu, log settings, clinician
 * links, view logs, log entries and log questions. It also covers React setup and a lookup from
 * VariantType to the class for that screen. A concrete subclass such as FlavorConfig fills in each
 * hook. The VariantType enum is the shared key set for getVariantClass, and a flavor may map only
 * some of its values.
 */
package com.teldatia;

import android.content.Context;

import com.teldatia.linking.ClinicianLinks;
import com.teldatia.logs.ViewLogs;

import javax.annotation.Nullable;

abstract public class FlavorConfigInterface {

    /**
     * Keys for getVariantClass. FlavorConfig, for one, maps eight of them and returns null for the
     * rest, so a new value here yields null until a flavor maps it.
     */
    public enum VariantType {
        HOME,
        ONBOARDING,
        ONBOARDING_DIABETES,
        ONBOARDING_BARIATRIC,
        FODMAP_LEARN,
        SETTINGS_LOG_CONFIGURATION,
        SETTINGS_CONDITION,
        SETTINGS_SURGERY_DATE,
        DIABETES_FOOT_CARE,
        MEDICATION_REMINDER,
        CLINICIAN_LINKS,
        CLINICIAN_MESSAGES,
        LOGGING_AND_TRACKING,
        NY_GROUP_HOME,
        FODMAP_LOOKUP,
        USED_SUBSTANCE_LOG_ENTRY,
        PLACES_TO_AVOID_REGION_EVENT_LOG_VIEW,
        WHY_NEAR_OR_AT_PLACE_LOG_VIEW,
        WHY_NEAR_OR_AT_PLACE_ACTIVITY,
        BEACON_MESSAGE_LOG_VIEW,
        ANGER_LOG_VIEW,
        DAY_SCHEDULE_CHECKLIST,
        CRAVINGS_AND_URGES_LOG_VIEW,
        REFUSAL_LOG_VIEW,
        REFUSAL_LOG_ENTRY,
        CRAVINGS_AND_URGES_LOG_ENTRY,
        RP_ONBOARDING_WELCOME,
        RP_ONBOARDING_TIME_COMMITMENT,
        RP_ONBOARDING_TOS,
        RP_ONBOARDING_ASK_USED_APP_BEFORE,
        RP_ONBOARDING_NAME,
        RP_ONBOARDING_AFFIRMATION,
        RP_ONBOARDING_SCREENER,
        RP_ONBOARDING_PLANNING_TO_LINK,
        RP_ONBOARDING_CHECKIN_REMINDER_TIMES,
        RP_ONBOARDING_DESIRES,
        RP_ONBOARDING_DESIRES_COVERAGE,
        CONFIGURE_CHECKIN_QUESTIONS,
        SETTINGS_REMINDER_TIMES,
        HYGIENE_CHECKLIST_VIEW,
        SUPPORT_MEETING_CHECK_IN_VIEW,
        DAILY_CHECK_IN_VIEW,
        WEEKLY_MEAL_PLAN_ACTIVITY,
        REVIEW_SHARED_LOGS,
        DAILY_SELF_CARE_CHECKLIST_VIEW,
        EXPOSURE_PLAN_VIEW,
        EXPOSURE_LEARNINGS_VIEW,
        ANGER_LOG_ENTRY,
        HYGIENE_CHECKLIST_ENTRY,
        SETTINGS_SOBRIETY_CALENDAR,
        SETTINGS_SOBRIETY_CLOCK, SAFETY_PLAN_ACTIVITY, RISKY_EVENT_PLANNER, ENJOYABLE_ACTIVITY_PLANNER, FOOD_EXPOSURE_LOG_ENTRY, FOOD_EXPOSURE_VIEW,
    }

    public abstract boolean enableReview7();
    public abstract String getServerDomain();
    /**
     * Takes a method name and any number of arguments and returns nothing, so any effect must come
     * from the subclass's body.
     */
    public abstract void invokeMethod(String methodName, Object... args);

    public abstract SettingsMenu.SettingsMenuBuilder getSettingsMenuBuilder();
    public abstract SettingsCustomizeLogForm.Configurator getLogSettingsConfigurator(Application app);
    public abstract ClinicianLinks.Configurator getClinicianLinksConfigurator();
    public abstract ReactSetup reactSetup();
    public abstract ViewLogs.Configurator getViewLogsConfigurator();
    public abstract Application.LogQuestionsConfigurator getLogQuestionConfigurator();

    /**
     * May return null when the flavor has no class for the given value, so callers must check the
     * result before using it.
     */
    public abstract
    @Nullable
    Class getVariantClass(VariantType variantName);
    /**
     * Groups the three React-related calls a flavor provides. needsOverlayPermission takes only a
     * Context, but askForOverlayPermission needs the EntryActivity itself.
     */
    public interface ReactSetup {
        void initReactApplication(android.app.Application application);
        boolean needsOverlayPermission(Context context);
        void askForOverlayPermission(EntryActivity entryActivity);
    }

    public abstract LogEntry.Configurator getLogEntryConfigurator();
}
