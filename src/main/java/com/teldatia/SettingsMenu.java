/*
 * Shows the app's settings as a list of rows and sends each tap either to another screen or to an
 * in-place toggle. In onCreate, a SettingsMenuBuilder supplied by the flavor config produces the
 * Entry list. The private Adapter renders each Entry and fills a value column from app preferences
 * for a few entry ids, and the click listener switches on the same ids to start activities. One
 * extra food-and-drink row is appended, either from a saved preference or after the server allows
 * it. The activity and adapter share the entries list by reference, so appending to it and calling
 * notifyDataSetChanged is how rows appear; onActivityResult refreshes values after child screens
 * return.
 */
package com.teldatia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.databinding.SettingsMenuBinding;
import com.teldatia.goals.ManageGoals;
import com.teldatia.helpers.Reminders;
import com.teldatia.jsonmapped.AllowDisableFoodAndDrinkRequired;
import com.teldatia.lock.BiometricUtil;
import com.teldatia.medication.MedicationReminderActivity;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.settings.SettingsAffirmations;
import com.teldatia.settings.SettingsComplianceRegion;
import com.teldatia.settings.SettingsMealPhotoAutoDetect;
import com.teldatia.settings.SettingsMealPhotoChecklist;
import com.teldatia.settings.SettingsNotificationPreferences;
import com.teldatia.settings.StorageManagementActivity;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.OnSingleItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsMenu extends RRNoDrawActivity {
    private SettingsMenuBinding binding;

    /**
     * Appends the food-and-drink row only when the server reply has allow set to true; a null or
     * false allow leaves the menu as built. The failure callback does nothing, so a failed request
     * just leaves that row out.
     */
    private SAHTTPDelegate<AllowDisableFoodAndDrinkRequired> extraEntrySetupHandler = new SAHTTPDelegate<AllowDisableFoodAndDrinkRequired>() {
        @Override
        public void requestSuccess(AllowDisableFoodAndDrinkRequired object, int statusCode) {
            if (object.allow != null && object.allow) {
                addDisableFoodAndDrinkRequiredEntry();
                adapter.notifyDataSetChanged();
            }
        }
        @Override
        public void requestFailed(FailureType type, String error, int statusCode, HashMap<String, Object> extraData) {

        }
    };

    /**
     * Identifies each row independently of its list position. The adapter and the click listener
     * both switch on it, so an id handled in neither renders with no value and, when tapped, only
     * runs the default horizontal transition.
     */
    public enum EntryId {
        CONDITIONS,
        SURGERY_DATE,
        LOGGING_AND_TRACKING,

        CUSTOMIZE_LOG_FORM,
        PAIR_UP,

        NOTIFICATIONS,
        DISCREET_REMINDERS,
        REMINDER_TIMES,
        REMINDER_SOUNDS,
        MEAL_NAMES,
        WALLPAPERS,
        PASSCODE,
        STANDARD_QUESTIONNAIRES,
        PHOTOS_OF_MEALS,
        DISABLE_FOOD_AND_ENTRY_REQUIRED,
        AFFIRMATIONS,
        MEAL_LOGGING_GOALS,
        MEAL_PHOTO_AUTO_DETECT,
        MEAL_PHOTO_CHECKLIST,
        STORAGE,
        COMPLIANCE_REGION,
        CONFIGURE_CHECKIN_QUESTIONS,
        SOBRIETY_CALENDAR,
        SOBRIETY_CLOCK,
        MEDICATION_TRACKER
    }

    /**
     * Maps the stored notification sound id to its display name: -1 means off, 0 through 5 pick
     * one of six named sounds, and any other id yields an empty label. For example, with no sound
     * id stored, getView reads the default -1 and the row shows the off string.
     */
    private String soundIdToText(int soundId) {
        if (soundId == -1) {
            return getString(R.string.off);
        }

        if (soundId == 0) {
            return getString(R.string.sound_dragonfly);
        }

        if (soundId == 1) {
            return getString(R.string.sound_starstruck);
        }

        if (soundId == 2) {
            return getString(R.string.sound_cuckoo);
        }

        if (soundId == 3) {
            return getString(R.string.sound_moon);
        }

        if (soundId == 4) {
            return getString(R.string.sound_ding);
        }

        if (soundId == 5) {
            return getString(R.string.sound_piano);
        }

        return "";
    }

    /**
     * Describes one row: the id that drives rendering and click handling, a string resource for
     * the label and a drawable resource for the icon, all set only in the constructor.
     */
    public static class Entry {
        private EntryId entryId;
        private int label;
        /**
         * A negative value hides the icon in getView. The constructor always overwrites this
         * default, so callers pass a negative id explicitly to get no icon.
         */
        private int iconRes = -1;

        public Entry(EntryId entryId, int label, int iconRes) {
            this.label = label;
            this.entryId = entryId;
            this.iconRes = iconRes;
        }

        public EntryId getEntryId() {
            return entryId;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getLabel() {
            return label;
        }
    }

    /**
     * Supplied through FlavorConfig, so the flavor decides which rows appear and in what order;
     * the returned list must accept additions because onCreate may append to it.
     */
    public interface SettingsMenuBuilder {
        ArrayList<Entry> buildSettingsMenuEntries(Context context);
    }

    /**
     * Binds Entry rows to the settings_menu_entry layout and reads current values from app state
     * on every bind, so notifyDataSetChanged is enough to show a changed setting.
     */
    private class Adapter extends ArrayAdapter<Entry> {

        /**
         * This is the same list object the activity holds, so rows added through
         * addDisableFoodAndDrinkRequiredEntry show up here as well.
         */
        private ArrayList<Entry> entries;

        public Adapter(Context context, int id, ArrayList<Entry> entries) {
            super(context, id, entries);
            this.entries = entries;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            // Inflates a new row only when the list passes no recycled view to reuse.
            if (v == null) {
                LayoutInflater vi;
                vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.settings_menu_entry, parent, false);
            }
            Entry entry = entries.get(position);
            if (entry != null) {
                TextView value = v.findViewById(R.id.value);
                TextView labelText = v.findViewById(R.id.label);

                ImageView icon = v.findViewById(R.id.icon);
                // A negative id makes the icon INVISIBLE rather than GONE, so it keeps its layout
                // space; only a positive id loads a drawable.
                icon.setVisibility(entry.getIconRes() < 0 ? View.INVISIBLE : View.VISIBLE);
                if (entry.getIconRes() > 0) {
                    icon.setImageDrawable(getResources().getDrawable(entry.getIconRes()));
                }

                // Only six ids show a value. Every other row clears and collapses the value view,
                // which matters because a recycled view may still hold text from a different row.
                if (value != null) {
                    value.setVisibility(View.VISIBLE);
                    if (entry.getEntryId() == EntryId.DISCREET_REMINDERS) {
                        value.setText(!new Reminders(getContext()).isDiscreetRemindersEnabled() ? R.string.off : R.string.on);
                    } else if (entry.getEntryId() == EntryId.REMINDER_SOUNDS) {
                        // A missing preference defaults to -1, which soundIdToText turns into the
                        // off string.
                        int soundId = app.conf().getInt("notification_sound_id", -1);
                        value.setText(soundIdToText(soundId));
                    } else if (entry.getEntryId() == EntryId.PASSCODE) {
                        value.setText(!app.hasPasscodeLock() ? R.string.off : R.string.on);
                    } else if (entry.getEntryId() == EntryId.PHOTOS_OF_MEALS) {
                        value.setText(app.isPhotosOfFoodDisabled() ? R.string.off : R.string.on);
                    } else if (entry.getEntryId() == EntryId.DISABLE_FOOD_AND_ENTRY_REQUIRED) {
                        // The display inverts the stored flag. The row label asks whether the
                        // question is required, while the flag disables that requirement, so true
                        // shows no and false (the default) shows yes.
                        value.setText(app.conf().getBoolean("disable_food_and_drink_required", false) ? R.string.no : R.string.yes);
                    } else if (entry.getEntryId() == EntryId.COMPLIANCE_REGION) {
                        value.setText(app.useEuropeHosting() ? getString(R.string.region_europe) : getString(R.string.region_non_europe));
                    } else {
                        value.setText("");
                        value.setVisibility(View.GONE);
                    }
                }
                if (labelText != null) {
                    labelText.setText(entry.getLabel());
                }
            }
            return v;
        }
    }

    /**
     * Both are assigned in onCreate and stay null until then, so onActivityResult and the request
     * callback depend on onCreate having run first.
     */
    private ArrayList<Entry> entries = null;
    private Adapter adapter = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes row values on every result, because child screens such as discreet reminders,
        // reminder sounds and passcode change what the rows display.
        adapter.notifyDataSetChanged();
        // When the compliance-region screen reports that an account is needed, the result is
        // passed up to whatever started this menu, and the menu closes without an animation.
        if (requestCode == SettingsComplianceRegion.REQUEST_CODE && resultCode == SettingsComplianceRegion.NEEDS_ACCOUNT_RESPONSE_CODE) {
            setResult(SettingsComplianceRegion.NEEDS_ACCOUNT_RESPONSE_CODE);
            finish();
            transitionNone();
        } else if (requestCode == 44 && resultCode == 444) {
            int messageId = BiometricUtil.hasBiometricAuth(this) ? R.string.biometric_lock_screen_with_backup_enabled : R.string.password_now_required;
            int titleId = BiometricUtil.hasBiometricAuth(this) ? R.string.privacy_screen_lock_enabled : R.string.passcode_enabled;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(getString(messageId));
            builder.setTitle(getString(titleId));
            builder.setPositiveButton(getString(R.string.ok), null);
            AlertDialog alertDialog = builder.create();
            safeShowDialog(alertDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.title_settings));

        // The flavor builder decides the base rows; this activity keeps the returned list and may
        // append to it.
        this.entries = FlavorConfig.getInstance().getSettingsMenuBuilder().buildSettingsMenuEntries(this);

        // If the flag is already on, the row is added locally without asking the server, so the
        // row needed to clear the flag is present even without a server reply. Otherwise the
        // server decides, and the handler appends the row on success.
        if (app.conf().getBoolean("disable_food_and_drink_required", false)) {
            addDisableFoodAndDrinkRequiredEntry();
        } else {
            new SAHTTPRequest<>("allow_disable_food_and_drink_required", null, extraEntrySetupHandler, 1, AllowDisableFoodAndDrinkRequired.class, this.app);
        }

        // R.layout.more_tab is passed to ArrayAdapter, but getView inflates every row from
        // settings_menu_entry itself.
        adapter = new Adapter(this, R.layout.more_tab, entries);
        binding.menuList.setAdapter(adapter);
        binding.menuList.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                LogWrapper.i("WHAT", "HAPPENED");

                // Cases that end in return pick their own transition and skip the horizontal push
                // after the switch. Cases that end in break, and ids with no case, fall through to
                // that push.
                switch (entries.get(position).getEntryId()) {
                    case CONDITIONS:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.SETTINGS_CONDITION));
                        startActivity(intent);
                        transitionPushVertical();
                        return;
                    case SURGERY_DATE:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.SETTINGS_SURGERY_DATE));
                        startActivity(intent);
                        transitionPushHorizontal();
                        return;
                    case LOGGING_AND_TRACKING:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.LOGGING_AND_TRACKING));
                        startActivity(intent);
                        transitionPushVertical();
                        transitionPushHorizontal();
                        return;
                    case CUSTOMIZE_LOG_FORM:
                        intent = new Intent(SettingsMenu.this, SettingsCustomizeLogForm.class);
                        startActivity(intent);
                        break;
                    case MEAL_LOGGING_GOALS:
                        intent = new Intent(SettingsMenu.this, ManageGoals.class);
                        intent.putExtra("showJustLoggingGoals", true);
                        startActivity(intent);
                        break;
                    case PAIR_UP:
                        intent = new Intent(SettingsMenu.this, SettingsPairUp.class);
                        intent.putExtra("isPartOfWizard", false);
                        startActivity(intent);
                        break;
                    // Started for a result so that onActivityResult refreshes the row values when
                    // the screen closes.
                    case DISCREET_REMINDERS:
                        intent = new Intent(SettingsMenu.this, SettingsDiscreetReminders.class);
                        startActivityForResult(intent, 40);
                        break;
                    case MEDICATION_TRACKER:
                        intent = new Intent(SettingsMenu.this, MedicationReminderActivity.class);
                        startActivityForResult(intent, 40);
                        break;
                    case REMINDER_TIMES:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.SETTINGS_REMINDER_TIMES));
                        startActivity(intent);
                        // On the recovery path the reminder-times screen slides in vertically, and
                        // the horizontal push is skipped.
                        if (FlavorHelper.isRecoveryPath()) {
                            transitionPushVertical();
                            return;
                        }
                        break;
                    case REMINDER_SOUNDS:
                        intent = new Intent(SettingsMenu.this, SettingsReminderSounds.class);
                        startActivityForResult(intent, 40);
                        break;
                    case MEAL_NAMES:
                        intent = new Intent(SettingsMenu.this, SettingsMealNames.class);
                        startActivity(intent);
                        break;
                    case MEAL_PHOTO_AUTO_DETECT:
                        intent = new Intent(SettingsMenu.this, SettingsMealPhotoAutoDetect.class);
                        startActivity(intent);
                        break;
                    case MEAL_PHOTO_CHECKLIST:
                        intent = new Intent(SettingsMenu.this, SettingsMealPhotoChecklist.class);
                        startActivity(intent);
                        break;
                    case WALLPAPERS:
                        intent = new Intent(SettingsMenu.this, SettingsWallpapers.class);
                        intent.putExtra("day", Integer.valueOf(6));
                        startActivity(intent);
                        break;
                    case AFFIRMATIONS:
                        intent = new Intent(SettingsMenu.this, SettingsAffirmations.class);
                        startActivity(intent);
                        break;
                    case NOTIFICATIONS:
                        intent = new Intent(SettingsMenu.this, SettingsNotificationPreferences.class);
                        startActivity(intent);
                        break;
                    case PASSCODE:
                        intent = new Intent(SettingsMenu.this, SettingsLockScreen.class);
                        // Request code 44 pairs with the confirmation-dialog branch in
                        // onActivityResult.
                        startActivityForResult(intent, 44);
                        break;
                    case PHOTOS_OF_MEALS:
                        // Toggles the setting in place with no new screen; the refresh redraws the
                        // row's on/off value.
                        app.setPhotosOfFoodDisabled(!app.isPhotosOfFoodDisabled());
                        adapter.notifyDataSetChanged();
                        break;
                    case DISABLE_FOOD_AND_ENTRY_REQUIRED:
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so the getView call triggered by the refresh below
                        // already reads the flipped flag.
                        SharedPreferences.Editor edit = app.conf().edit();
                        edit.putBoolean("disable_food_and_drink_required", !app.conf().getBoolean("disable_food_and_drink_required", false));
                        edit.apply();
                        adapter.notifyDataSetChanged();
                        break;
                    case STORAGE:
                        intent = new Intent(SettingsMenu.this, StorageManagementActivity.class);
                        startActivity(intent);
                        break;
                    case COMPLIANCE_REGION:
                        intent = new Intent(SettingsMenu.this, SettingsComplianceRegion.class);
                        // Uses the region screen's own request code so that onActivityResult can
                        // recognize its account-needed result.
                        startActivityForResult(intent, SettingsComplianceRegion.REQUEST_CODE);
                        break;
                    case CONFIGURE_CHECKIN_QUESTIONS:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.CONFIGURE_CHECKIN_QUESTIONS));
                        startActivity(intent);
                        transitionPushVertical();
                        return;
                    case SOBRIETY_CALENDAR:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.SETTINGS_SOBRIETY_CALENDAR));
                        startActivity(intent);
                        break;
                    case SOBRIETY_CLOCK:
                        intent = new Intent(SettingsMenu.this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.SETTINGS_SOBRIETY_CLOCK));
                        intent.putExtra("modeFromSettings", true);
                        startActivity(intent);
                        break;
                }

                transitionPushHorizontal();
            }
        });
    }

    /**
     * Appends the row after the flavor's rows. A row added before the adapter is built needs no
     * refresh, while the callback adds it later and then notifies. onCreate takes only one of its
     * two branches, so the row is added once per build.
     */
    protected void addDisableFoodAndDrinkRequiredEntry() {
        this.entries.add(new Entry(EntryId.DISABLE_FOOD_AND_ENTRY_REQUIRED, R.string.food_and_drink_question_required, R.drawable.settings_menu_wallpapers));
    }
}
