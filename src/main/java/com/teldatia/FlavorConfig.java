/*
 * Supplies one flavor's fixed answers to the FlavorConfigInterface hooks, through the single
 * instance that getInstance creates on first use and returns afterwards. Most hooks return a
 * constant or a new configurator object whose methods return constants or do nothing. Two carry
 * real logic. The log settings configurator appends headings and setting entries to a list the
 * caller supplies; it drops some entries when the app reports ERC residential mode and adds others
 * only for an English default locale. getVariantClass maps a few VariantType values to screen
 * classes through a map built lazily on its first call, and returns null for every other value.
 */
package com.teldatia;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.foodexposure.FoodExposureLogEntry;
import com.teldatia.linking.ClinicianLinks;
import com.teldatia.logs.ViewLogs;
import com.teldatia.logs.modelview.FoodExposureLogView;
import com.teldatia.messages.ClinicianMessages;
import com.teldatia.settings.SettingsCheckInLogTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class FlavorConfig extends FlavorConfigInterface {

    /**
     * Holds the object getInstance hands out; null until the first call.
     */
    private static FlavorConfig instance;

    /**
     * Creates the object only on the first call, so every later call gets the same FlavorConfig
     * and the class map inside it is built once for the whole app.
     */
    public static FlavorConfigInterface getInstance() {
        if (FlavorConfig.instance == null) {
            FlavorConfig.instance = new FlavorConfig();
        }
        return instance;
    }

    @Override
    public boolean enableReview7() {
        return true;
    }

    @Override
    public String getServerDomain() {
        // A bare host name with no scheme, port or path.
        return "teldatia.com";
    }

    /**
     * The body is empty, so any method name and arguments passed here are ignored and nothing is
     * thrown.
     */
    @Override
    public void invokeMethod(String method, Object... args) {
    }

    @Override
    public SettingsMenu.SettingsMenuBuilder getSettingsMenuBuilder() {
        // Each call builds a new SettingsMenuBuilderImpl rather than reusing one.
        return new SettingsMenuBuilderImpl();
    }

    @Override
    public SettingsCustomizeLogForm.Configurator getLogSettingsConfigurator(final Application app) {
        // Returns a new configurator on each call. The captured app is read only when
        // configureLogSettings runs, so the ERC residential check reflects the app's state at that
        // moment.
        return new SettingsCustomizeLogForm.Configurator() {
            @Override
            public void configureLogSettings(ArrayList<SettingsCustomizeLogForm.AbstractEntry> settingEntries) {
                // Read once, so both exercise-related checks below see the same value. When it is
                // true, the exercise entry and the two meal mindfulness and enjoyment entries are
                // left out.
                boolean USE_ERC_TEXT_FOR_EXERCISE_INPUT = app.isERCResidential();
                // Behaviors group example: a non-ERC user with an English default locale gets 19
                // settings, the 17 unconditional ones plus exercise and t1d. A non-English ERC
                // residential user gets only the 17.
                settingEntries.add(new SettingsCustomizeLogForm.HeadingEntry(app.getString(R.string.behaviors)));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.binged), "binged"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.urge_to_binge), "urgeToBinge"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.restricted), "restrict"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.urge_to_restrict), "urgeToRestrict"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.purged), "purged"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.urge_to_purge), "urgeToPurge"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.urge_to_excessively_exercise), "urgeToExcessivelyExercise"));
                if (!USE_ERC_TEXT_FOR_EXERCISE_INPUT) {
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.exercise), "exercise"));
                }
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.laxatives), "laxatives"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.diet_pills), "dietPills"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.chew_and_spit), "chewAndSpit"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.swallow_and_regurgitate), "swallowAndRegurgitate"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.body_avoid), "bodyAvoid"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.body_check), "bodyCheck"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.count_calories), "countCalories"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.weight_yourself), "weightYourself"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.eat_in_secret), "eatInSecret"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_hiding), "foodHiding"));
                // getLanguage yields only the language part, so any English locale such as en_US
                // or en_GB passes. The locale is read on every call, so a change of device
                // language shows on the next call. This label is a literal string, not a resource,
                // so it stays in English.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry("Type 1 Diabetes (T1D)", "t1d"));
                }
                settingEntries.add(new SettingsCustomizeLogForm.HeadingEntry(app.getString(R.string.meal_information)));
                // Meal information group: 8 settings without ERC residential mode, 6 with it.
                if (!USE_ERC_TEXT_FOR_EXERCISE_INPUT) {
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.mindfulness_of_meal), "mindfulnessOfMeal"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.enjoy_meal), "enjoyMeal"));
                }
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.hunger), "hungry"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_choices), "happyWithFoodChoices"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.hydration), "drink"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.alcohol_), "alcohol"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.coping_tactic_used), "copingTacticUsed"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.coping_tactic_plan), "copingTacticPlan"));
                settingEntries.add(new SettingsCustomizeLogForm.HeadingEntry(app.getString(R.string.symptoms)));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.intrusive_thoughts), "intrusiveThoughts"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.digestive_problems), "digestiveProblems"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.dizzy_headache), "dizzyHeadache"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.physical_pain), "physicalPain"));
                // The whole ARFID group, heading included, is added only for an English default
                // locale. In other languages the symptoms group is followed directly by the
                // feelings heading.
                if (Locale.getDefault().getLanguage().equals("en")) {
                    settingEntries.add(new SettingsCustomizeLogForm.HeadingEntry(app.getString(R.string.arfid)));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.meal_duration), "mealDuration"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.regular_food_or_not), "wasRegularFood"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.ate_with), "arfidWhoWith"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.physical_sensations), "arfidPhysicalSensations"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.chewed_bites_duration), "chewedBitesDuration"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.level_of_distress), "arfidDistressScale"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_looks_like), "arfidFoodLooksLike"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_feels_like), "arfidFoodFeelsLike"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_smells_like), "arfidFoodSmellsLike"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_tastes_like), "arfidFoodTastesLike"));
                    settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.food_texture), "arfidFoodTextureLike"));
                }

                // The feelings group has no conditions: it adds 26 settings in every case.
                settingEntries.add(new SettingsCustomizeLogForm.HeadingEntry(app.getString(R.string.feelings_)));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_energetic), "energetic"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_happy), "happy"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_tired), "tired"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_anxious), "anxious"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_sad), "sad"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_lonely), "lonely"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_proud), "proud"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_hopeful), "hopeful"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_frustrated), "frustrated"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_guilt), "guilt"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_shame), "shame"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_disgust), "disgust"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_numb), "numb"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_bored), "bored"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_stressed), "stressed"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_irritable), "irritable"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_angry), "angry"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_depressed), "depressed"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_motivated), "motivated"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_excited), "excited"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.grateful), "grateful"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_joy), "joy"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_loved), "loved"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_impulsive), "impulsive"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_satisfied), "satisfied"));
                settingEntries.add(new SettingsCustomizeLogForm.SettingEntry(app.getString(R.string.feeling_fearful), "fearful"));
            }
        };
    }

    @Override
    public ClinicianLinks.Configurator getClinicianLinksConfigurator() {
        // hideTutorial returns false, so this flavor does not ask for the clinician links tutorial
        // to be hidden.
        return new ClinicianLinks.Configurator() {
            @Override
            public boolean hideTutorial() {
                return false;
            }
        };
    }

    @Override
    public ReactSetup reactSetup() {
        // Each call returns a new object whose methods do nothing or report false. No React
        // initialization or overlay permission request is done through it.
        return new ReactSetup() {
            @Override
            public void initReactApplication(android.app.Application application) {
                // No-op
            }

            @Override
            public boolean needsOverlayPermission(Context context) {
                return false;
            }

            @Override
            public void askForOverlayPermission(EntryActivity entryActivity) {
                // No-op
            }
        };
    }

    @Override
    public ViewLogs.Configurator getViewLogsConfigurator() {
        // Each call creates a new ViewLogsConfigurator.
        return new ViewLogsConfigurator();
    }

    /**
     * Built on the first getVariantClass call and kept for the life of the singleton; no entries
     * are added after that first build.
     */
    private Map<VariantType, Class> mClassMap;

    @Override
    public
    @Nullable
    Class getVariantClass(VariantType variantName) {
        // Eight VariantType values are mapped. Any other value, such as ONBOARDING, makes get
        // return null, as does a null argument, since no null key is stored.
        if (mClassMap == null) {

            mClassMap = new HashMap<>();

            mClassMap.put(VariantType.HOME, Home.class);

            mClassMap.put(VariantType.CLINICIAN_LINKS, ClinicianLinks.class);

            mClassMap.put(VariantType.CLINICIAN_MESSAGES, ClinicianMessages.class);

            mClassMap.put(VariantType.LOGGING_AND_TRACKING, SettingsCheckInLogTypes.class);

            mClassMap.put(VariantType.SETTINGS_LOG_CONFIGURATION, SettingsCustomizeLogForm.class);

            mClassMap.put(VariantType.SETTINGS_REMINDER_TIMES, SettingsReminderTimes.class);

            mClassMap.put(VariantType.FOOD_EXPOSURE_LOG_ENTRY, FoodExposureLogEntry.class);
            mClassMap.put(VariantType.FOOD_EXPOSURE_VIEW, FoodExposureLogView.class);

        }

        return mClassMap.get(variantName);
    }

    @Override
    public LogEntry.Configurator getLogEntryConfigurator() {
        // aboutPatientSectionEnabled returns true, which turns that section on for this flavor.
        return new LogEntry.Configurator() {
            @Override
            public boolean aboutPatientSectionEnabled() {
                return true;
            }
        };
    }

    @Override
    public Application.LogQuestionsConfigurator getLogQuestionConfigurator() {
        // overrideDefaults writes nothing to the editor and neither commits nor applies it, so
        // whatever the caller put there is left unchanged.
        return new Application.LogQuestionsConfigurator() {
            @Override
            public void overrideDefaults(SharedPreferences.Editor editor) {
                // No-op.
            }
        };
    }


}
