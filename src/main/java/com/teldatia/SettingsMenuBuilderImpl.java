/*
 * Builds the default settings rows in a fixed top-to-bottom order and returns a new ArrayList on
 * each call, which SettingsMenu keeps and may append to. Most rows are added unconditionally.
 * LOGGING_AND_TRACKING is dropped when the default language is German, MEAL_PHOTO_AUTO_DETECT
 * depends on an application-wide flag, and the PASSCODE label changes when biometric
 * authentication is available. None of the CONDITIONS, SURGERY_DATE, PHOTOS_OF_MEALS,
 * STANDARD_QUESTIONNAIRES, check-in question or sobriety ids are added here, so the menu's click
 * cases for them never fire with this builder.
 */
package com.teldatia;

import android.content.Context;

import com.teldatia.lock.BiometricUtil;

import java.util.ArrayList;
import java.util.Locale;

public class SettingsMenuBuilderImpl implements SettingsMenu.SettingsMenuBuilder {
    @Override
    public ArrayList<SettingsMenu.Entry> buildSettingsMenuEntries(Context context) {
        ArrayList<SettingsMenu.Entry> entries = new ArrayList<>();

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.CUSTOMIZE_LOG_FORM,
                R.string.customize_log_questions,
                R.drawable.settings_menu_customize_log_questions)
        );

        // Compares only the language code, so any German locale, for example de-DE or de-AT, hides
        // this row. The check runs when the list is built, so a later locale change takes effect
        // only when the menu is rebuilt.
        if (!Locale.getDefault().getLanguage().equals("de")) {
            entries.add(new SettingsMenu.Entry(
                    SettingsMenu.EntryId.LOGGING_AND_TRACKING,
                    R.string.check_in_log_types,
                    R.drawable.settings_menu_check_in_log_types)
            );
        }

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.PAIR_UP,
                R.string.pair_up_settings,
                R.drawable.settings_menu_pair_up)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.NOTIFICATIONS,
                R.string.notification_preferences,
                R.drawable.settings_menu_notifications)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.DISCREET_REMINDERS,
                R.string.discreet_reminders,
                R.drawable.settings_menu_discrete_reminders)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.REMINDER_TIMES,
                R.string.reminder_times,
                R.drawable.settings_menu_reminder_times)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.REMINDER_SOUNDS,
                R.string.reminder_sounds,
                R.drawable.settings_menu_reminder_sounds)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.MEDICATION_TRACKER,
                R.string.medication_tracker,
                R.drawable.medication_tracking_icon_black)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.MEAL_NAMES,
                R.string.meal_names,
                R.drawable.settings_menu_meal_names)
        );

        // Auto-detection is listed only while the server turns it on for the account.
        if (Application.isAutoAnnotatePhotosEnabled()) {
            entries.add(new SettingsMenu.Entry(
                    SettingsMenu.EntryId.MEAL_PHOTO_AUTO_DETECT,
                    R.string.meal_photo_auto_detection,
                    R.drawable.settings_menu_photos_of_food)
            );
        }

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.MEAL_PHOTO_CHECKLIST,
                R.string.meal_photo_checklist_options,
                R.drawable.settings_menu_photos_of_food)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.WALLPAPERS,
                R.string.wallpapers,
                R.drawable.settings_menu_wallpapers)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.AFFIRMATIONS,
                R.string.affirmation_preferences,
                R.drawable.settings_menu_likes)
        );

        // The label is picked when the list is built, so a later change in biometric availability
        // shows only after the menu is rebuilt. The icon and the tap target stay the same either
        // way.
        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.PASSCODE,
                BiometricUtil.hasBiometricAuth(context) ? R.string.privacy_lock_screen : R.string.passcode,
                R.drawable.settings_menu_passcode)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.STORAGE,
                R.string.storage_management,
                R.drawable.settings_menu_photos_of_food)
        );

        entries.add(new SettingsMenu.Entry(
                SettingsMenu.EntryId.COMPLIANCE_REGION,
                R.string.compliance_region,
                R.drawable.settings_menu_compliance_region)
        );

        // The order of the adds is the on-screen order, and SettingsMenu may append the
        // food-and-drink row after the last entry here.
        return entries;
    }
}
