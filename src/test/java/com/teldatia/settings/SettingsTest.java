/*
 * Robolectric tests open settings screens from the more menu, change them through their views, and
 * check the effect on the test server's account and wherever the app uses the setting: the meal
 * log, the alarm manager, the log menu, notifications, Home and the shadowed media player. openRow
 * finds a menu row by entry id, builds the screen from the intent the menu fired and keeps its
 * controller in mLastOpened, so a test can pause the screen it opened last to make it save on
 * leave. The readers of the account's data take its lock and return copies.
 */
package com.teldatia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.Home;
import com.teldatia.LogEntry;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.ReminderSettings;
import com.teldatia.SettingsAvatar;
import com.teldatia.SettingsCustomizeLogForm;
import com.teldatia.SettingsCustomizeLogSection;
import com.teldatia.SettingsDiscreetReminders;
import com.teldatia.SettingsMealNames;
import com.teldatia.SettingsMenu;
import com.teldatia.SettingsProfile;
import com.teldatia.SettingsReminderSounds;
import com.teldatia.SettingsReminderTimes;
import com.teldatia.SettingsSelectWallpaper;
import com.teldatia.SettingsWallpapers;
import com.teldatia.StandIn;
import com.teldatia.home.Wallpaper;
import com.teldatia.medication.AddEditMedicationDialogFragment;
import com.teldatia.medication.MedicationReminderActivity;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.server.Refusal;
import com.teldatia.util.Segmented1To10Scale;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Screens the settings menu opens save what they show and the app goes by it: the meal
 * names in the meal log, a reminder time in the alarms, the log types in the log menu, the
 * notification choices on the server, the day's wallpaper on Home; a log type that is always on
 * stays on; a log section turned off leaves the meal log, the discreet text is the reminder's,
 * the meal photo choices are kept and sent. The compliance region moves the account once the
 * password is right. The profile and avatar are kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends LoggingFlow {
    /**
     * Controller of the screen most recently built by openRow; tests pause it to simulate leaving,
     * so it refers to whichever openRow call came last.
     */
    private ActivityController<? extends Activity> mLastOpened;

    @Test
    public void settingsAreSavedAndUsedByTheApp() throws Exception {
        SettingsMenu menu = fromMoreMenu(MoreMenuItemType.SETTINGS.getText(app), SettingsMenu.class);

        SettingsMealNames names = openRow(menu, SettingsMenu.EntryId.MEAL_NAMES, SettingsMealNames.class);
        ((EditText) names.findViewById(R.id.mealNameEdit1)).setText("Brunch");
        // With no save tap, the name typed into the first meal name field must already be item 1
        // of the meal log's spinner.
        LogEntry entry = fromLogMenuMeal();
        Spinner which = find(entry.findViewById(R.id.fragment_container), Spinner.class, null);
        assertEquals("Brunch", which.getAdapter().getItem(1));

        SettingsReminderTimes times = openRow(menu, SettingsMenu.EntryId.REMINDER_TIMES, SettingsReminderTimes.class);
        click(times.findViewById(R.id.reminderLunchButton));
        ReminderSettings reminder = next(times, ReminderSettings.class);
        TimePicker picker = reminder.findViewById(R.id.time_picker);
        // Lunch is set to 13:15, so the button must read "1:15PM" in 12-hour form and the alarm
        // must trigger at hour 13, minute 15.
        picker.setCurrentHour(13);
        picker.setCurrentMinute(15);
        click(reminder.findViewById(R.id.set_alarm_button));
        returnTo(reminder, times);
        assertEquals("1:15PM", ((Button) times.findViewById(R.id.reminderLunchButton)).getText().toString());
        Calendar lunch = Calendar.getInstance();
        // The alarm is found by its saved intent's mealIndex, here 2 for the lunch button tapped
        // above.
        lunch.setTimeInMillis(alarmFor(2).getTriggerAtMs());
        assertEquals(13, lunch.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, lunch.get(Calendar.MINUTE));

        SettingsCheckInLogTypes types = openRow(menu, SettingsMenu.EntryId.LOGGING_AND_TRACKING, SettingsCheckInLogTypes.class);
        CheckBox sleep = types.findViewById(R.id.sleepTrackingCheckBox);
        sleep.setChecked(true);
        // Each change of the box must reach the server's saved log configuration: the wait is
        // first for true, then for false after unticking, and the log menu's sleep item must
        // already be off locally.
        idleUntil(() -> Boolean.TRUE.equals(savedLogConfig().get("logging_enable_sleep")));
        sleep.setChecked(false);
        assertFalse(LogMenuItemType.SLEEP.isEnabled(app));
        idleUntil(() -> Boolean.FALSE.equals(savedLogConfig().get("logging_enable_sleep")));
        CheckBox thoughts = types.findViewById(R.id.thoughtsCheckBox);
        // A tap on the thoughts box leaves it ticked and shows the always-enabled toast.
        click(thoughts);
        assertTrue("thoughts are always logged", thoughts.isChecked());
        assertEquals(app.getString(R.string.always_enabled), toast());

        SettingsNotificationPreferences notifications = openRow(menu, SettingsMenu.EntryId.NOTIFICATIONS, SettingsNotificationPreferences.class);
        CheckBox emailOnReview = notifications.findViewById(R.id.email_on_logs_reviewed);
        // Unticking waits until the loaded preferences have ticked the box; pausing then sends
        // them, with email set to false and push left true.
        idleUntil(emailOnReview::isChecked);
        emailOnReview.setChecked(false);
        mLastOpened.pause();
        idleUntil(() -> Boolean.FALSE.equals(notificationPrefs().get("email_notification_on_logs_reviewed")));
        assertEquals(true, notificationPrefs().get("push_notification_on_logs_reviewed"));

        SettingsWallpapers days = openRow(menu, SettingsMenu.EntryId.WALLPAPERS, SettingsWallpapers.class);
        ListView list = days.findViewById(R.id.list);
        // Today's row is tapped and the last thumbnail picked; today's stored choice must then
        // start with "b", and a Home reopened from its own intent must draw the same colour as
        // that choice's thumbnail.
        int today = Wallpaper.todayDayOfWeek();
        click(StandIn.row(list, today));
        SettingsSelectWallpaper select = next(days, SettingsSelectWallpaper.class);
        RecyclerView thumbnails = select.findViewById(R.id.recycler_view);
        click(StandIn.row(thumbnails, thumbnails.getAdapter().getItemCount() - 1));
        returnTo(select, days);
        String picked = new Wallpaper(app).getWallpaperNumForDayOfWeek(today);
        assertTrue(picked, picked.startsWith("b"));
        Home again = open(home.getIntent());
        ColorDrawable shown = (ColorDrawable) ((ImageView) again.findViewById(R.id.wallpaper_image)).getDrawable();
        assertEquals(((ColorDrawable) new Wallpaper(app).drawableThumbnail(picked)).getColor(), shown.getColor());
    }

    @Test
    public void medicationLoggingIsTurnedOnOnceAMedicationIsSetUp() {
        SettingsMenu menu = fromMoreMenu(MoreMenuItemType.SETTINGS.getText(app), SettingsMenu.class);
        SettingsCheckInLogTypes types = openRow(menu, SettingsMenu.EntryId.LOGGING_AND_TRACKING, SettingsCheckInLogTypes.class);
        // The log-types screen loads the medication list on open, request 0; with none, ticking
        // the box is undone and the setup screen opens, loading the list again as request 1.
        awaitRequest("medications/all_medications", 0);
        CheckBox medications = types.findViewById(R.id.medicationsCheckBox);
        medications.setChecked(true);
        assertFalse("with no medication the box opens the setup", medications.isChecked());
        MedicationReminderActivity setup = next(types, MedicationReminderActivity.class);
        awaitRequest("medications/all_medications", 1);
        click(setup.findViewById(R.id.add_medication_button));
        View form = ((AddEditMedicationDialogFragment) setup.getSupportFragmentManager().findFragmentByTag("add_edit_dialog")).getView();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Sertraline");
        ((Segmented1To10Scale) form.findViewById(R.id.quantity_chooser)).selectValue(2);
        // Saving the form sends one add request, after which the test finishes the setup screen
        // itself.
        click(form.findViewById(R.id.save_button));
        awaitRequest("medications/add_medication", 0);
        setup.finish();

        // After settle, ticking the box must stick and turn medication logging on in the app's
        // config.
        mLastOpened.pause().resume(); // back from the setup
        settle();
        medications.setChecked(true);
        assertTrue(medications.isChecked());
        assertTrue(app.conf().getBoolean("logging_enable_medications", false));
    }

    @Test
    public void notificationChoicesAreKeptWhenTheyCouldNotBeLoaded() {
        // Every call to the preferences endpoint throws a Refusal, so the screen cannot load them.
        server.on("/rr_patient/notification_preferences", c -> {
            throw new Refusal("Please try again later.");
        });
        SettingsMenu menu = fromMoreMenu(MoreMenuItemType.SETTINGS.getText(app), SettingsMenu.class);
        openRow(menu, SettingsMenu.EntryId.NOTIFICATIONS, SettingsNotificationPreferences.class);
        awaitRequest("notification_preferences", 0);
        // Leaving after a failed load must send no set request and leave no false value in the
        // account's preferences.
        mLastOpened.pause();
        settle();
        assertEquals(0, count("set_notification_preferences"));
        assertFalse(notificationPrefs().containsValue(false));
    }

    @Test
    public void logFormDiscreetRemindersAndMealPhotoSettingsAreUsed() {
        // The wait is for the app's config to report auto-annotation on before any screen opens.
        idleUntil(() -> app.conf().getBoolean("auto_annotate_photos_enabled", false)); // the server offers auto-detection
        SettingsMenu menu = fromMoreMenu(MoreMenuItemType.SETTINGS.getText(app), SettingsMenu.class);
        String binged = app.getString(R.string.binged);
        // The binged box is in the meal log before its section is turned off and must be gone
        // after.
        assertNotNull(find(fromLogMenuMeal().findViewById(R.id.fragment_container), CheckBox.class, binged));
        SettingsCustomizeLogForm form = openRow(menu, SettingsMenu.EntryId.CUSTOMIZE_LOG_FORM, SettingsCustomizeLogForm.class);
        ListView rows = form.findViewById(R.id.menuList);
        // The form's rows are searched by text; the first TextView row whose text matches the
        // binged label is tapped.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View v = StandIn.row(rows, i);
            if (v instanceof TextView && binged.contentEquals(((TextView) v).getText())) {
                click(v);
                break;
            }
        }
        SettingsCustomizeLogSection section = next(form, SettingsCustomizeLogSection.class);
        assertTrue(((RadioButton) section.findViewById(R.id.onOff_On)).isChecked());
        click(section.findViewById(R.id.onOff_Off));
        assertNull(find(fromLogMenuMeal().findViewById(R.id.fragment_container), CheckBox.class, binged));

        SettingsDiscreetReminders discreet = openRow(menu, SettingsMenu.EntryId.DISCREET_REMINDERS, SettingsDiscreetReminders.class);
        // The reminder text field is hidden until discreet reminders are turned on; it then hints
        // the breakfast text before a custom one is typed.
        assertFalse(discreet.findViewById(R.id.reminderTextEdit0).isShown());
        click(discreet.findViewById(R.id.e1nableYesNo_Yes));
        assertEquals("Time for Breakfast", ((TextView) discreet.findViewById(R.id.reminderTextEdit0)).getHint().toString());
        type(discreet, R.id.reminderTextEdit0, "Time for tea");
        click(openRow(menu, SettingsMenu.EntryId.REMINDER_SOUNDS, SettingsReminderSounds.class).findViewById(R.id.reminderSound4));
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Robolectric's media player shadow needs media info for a source; every source gets 500
        // ms with no preparation delay, and the create listener records each player so the first
        // one's source can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // Firing the meal reminder receiver for mealIndex 0 must post notification 100 titled with
        // the text typed for that meal, playing the sound picked as reminder sound 4.
        new Application.MealReminderReceiver().onReceive(app, new Intent().putExtra("mealIndex", 0));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("Time for tea", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("the reminder plays the sound picked", R.raw.sound_ding, played.get(0).getSourceResId());

        // Yes on the photo checklist screen is saved straight to the app's config under the
        // screen's own key.
        SettingsMealPhotoChecklist checklist = openRow(menu, SettingsMenu.EntryId.MEAL_PHOTO_CHECKLIST, SettingsMealPhotoChecklist.class);
        click(checklist.findViewById(R.id.yes_button));
        assertTrue(app.conf().getBoolean(SettingsMealPhotoChecklist.MEAL_PHOTOS_COUNT_CHECKLIST_KEY, false));

        SettingsMealPhotoAutoDetect detect = openRow(menu, SettingsMenu.EntryId.MEAL_PHOTO_AUTO_DETECT, SettingsMealPhotoAutoDetect.class);
        click(detect.findViewById(R.id.vegan_yes));
        // Auto-detect choices go out when the screen is left; String.valueOf lets a stored boolean
        // true or the string "true" both match.
        mLastOpened.pause();
        idleUntil(() -> "true".equals(String.valueOf(autoDetectOnServer().get("is_vegan"))));
        assertEquals("true", String.valueOf(autoDetectOnServer().get("enabled")));
    }

    @Test
    public void profileAndAvatarAreSavedOnTheServer() {
        // Profile edits go out with no save tap; the wait is on gender, set last, before name and
        // location are checked.
        SettingsProfile profile = fromMoreMenu(MoreMenuItemType.PROFILE.getText(app), SettingsProfile.class);
        ((EditText) profile.findViewById(R.id.name)).setText("Lee");
        ((EditText) profile.findViewById(R.id.location)).setText("Leeds");
        ((RadioButton) profile.findViewById(R.id.genderMaleFemale_Female)).setChecked(true);
        idleUntil(() -> "F".equals(profileOnServer().get("gender")));
        assertEquals("Lee", profileOnServer().get("name"));
        assertEquals("Leeds", profileOnServer().get("location"));
        // A profile opened again must show the gender that was saved.
        SettingsProfile again = fromMoreMenu(MoreMenuItemType.PROFILE.getText(app), SettingsProfile.class);
        assertTrue(((RadioButton) again.findViewById(R.id.genderMaleFemale_Female)).isChecked());

        // Choosing avatar 5 must store 5 in the app's config and send it to the server as
        // avatar_id.
        click(profile.findViewById(R.id.avatar));
        SettingsAvatar avatars = next(profile, SettingsAvatar.class);
        click(avatars.findViewById(R.id.avatar5));
        returnTo(avatars, profile);
        assertEquals(5, app.conf().getInt("patient_avatar_id", -1));
        idleUntil(() -> Integer.valueOf(5).equals(profileOnServer().get("avatar_id")));
    }

    @Test
    public void complianceRegionMovesTheAccountOnlyWithTheRightPassword() throws Exception {
        // The stored hash is the salt, "$", then the lowercase SHA-256 hex of the salt followed by
        // "secret words", the password the second attempt types; the account's lock is held while
        // it is set.
        String salt = "00ff";
        synchronized (account) {
            account.passwordHash = salt + "$" + sha256(salt + "secret words");
        }
        SettingsMenu menu = fromMoreMenu(MoreMenuItemType.SETTINGS.getText(app), SettingsMenu.class);
        SettingsComplianceRegion region = openRow(menu, SettingsMenu.EntryId.COMPLIANCE_REGION, SettingsComplianceRegion.class);
        // The non-Europe box starts ticked, so the account starts outside Europe hosting.
        assertTrue(((CheckBox) region.findViewById(R.id.nonEuropeCheckBox)).isChecked());

        // A wrong password shows the move-failed dialog and leaves hosting unchanged; the right
        // one closes the screen, switches the app to Europe hosting and sets the account's region.
        askToMove(region, "wrong words");
        idleUntil(() -> showing(app.getString(R.string.move_account_failed)));
        assertFalse(app.useEuropeHosting());

        askToMove(region, "secret words");
        idleUntil(region::isFinishing);
        assertTrue(app.useEuropeHosting());
        synchronized (account) {
            assertEquals("europe", account.data.get("settings.region"));
        }
    }

    /**
     * The wrapper tap opens a confirmation whose positive button leads to a second dialog, where
     * the password is typed and confirmed; each dialog() call must come after the tap that shows
     * its dialog.
     */
    private void askToMove(SettingsComplianceRegion region, String password) {
        click(region.findViewById(R.id.europeCheckBoxWrapper));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog ask = dialog();
        ((EditText) ask.findViewById(R.id.password)).setText(password);
        click(((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static boolean showing(String text) {
        // The check is true only when a latest dialog exists, is showing and holds a TextView with
        // the text.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), TextView.class, text) != null;
    }

    /** Taps the menu's row for the entry and returns the screen it opens. */
    private <T extends Activity> T openRow(SettingsMenu menu, SettingsMenu.EntryId id, Class<T> screen) {
        // Rows are matched by entry id, not position; the intent the menu started must name the
        // expected screen class before that screen is built with setup() and kept in mLastOpened.
        // A missing row fails with the id.
        ListView rows = menu.findViewById(R.id.menuList);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((SettingsMenu.Entry) rows.getAdapter().getItem(i)).getEntryId() == id) {
                click(StandIn.row(rows, i));
                Intent intent = shadowOf(menu).getNextStartedActivity();
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                mLastOpened = Robolectric.buildActivity(screen, intent).setup();
                return screen.cast(mLastOpened.get());
            }
        }
        throw new AssertionError("no row " + id);
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(int mealIndex) {
        // Alarms with no pending operation are skipped; the -1 default keeps an intent without the
        // extra from matching a real meal index.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (alarm.operation != null
                    && shadowOf(alarm.operation).getSavedIntent().getIntExtra("mealIndex", -1) == mealIndex) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for meal " + mealIndex);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> notificationPrefs() {
        synchronized (account) {
            // Copies the account's notification preferences under its lock, or an empty map when
            // none are stored, so the caller reads a snapshot; the next two helpers do the same
            // for other keys.
            return new java.util.HashMap<>((Map<String, Object>) account.data.getOrDefault("lessons.notification_preferences", Map.of()));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> autoDetectOnServer() {
        synchronized (account) {
            return new java.util.HashMap<>((Map<String, Object>) account.data.getOrDefault("logging.meal_photo_auto_detect", Map.of()));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profileOnServer() {
        synchronized (account) {
            return new java.util.HashMap<>((Map<String, Object>) account.data.getOrDefault("settings.profile", Map.of()));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> savedLogConfig() {
        synchronized (account) {
            Map<String, Object> saved = (Map<String, Object>) account.data.get("lessons.log_question_configuration");
            // Returns the "config" map inside the saved log configuration, or an empty map when
            // none has been saved.
            return saved == null ? Map.of() : (Map<String, Object>) saved.get("config");
        }
    }

    private static String sha256(String s) throws Exception {
        // Each digest byte becomes two lowercase hex digits, so 32 bytes give 64 characters; %02x
        // keeps leading zeros, and a negative byte prints unsigned, -1 as "ff".
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
