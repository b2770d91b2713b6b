/*
 * Lets the user choose which optional log types a check-in includes. Each choice is stored as a
 * boolean in app.conf(), and saveConfig sends the full set to the server after every change. Stool
 * tracking and medications can only be switched on once they are set up; otherwise the box is
 * reset and the matching setup screen opens, and onResume picks up the result through the
 * mIsForceConfiguring flags. Whether medications are set up comes from an asynchronous server
 * query held in mHasMedicationsConfigured. Several fixed boxes bounce back and show a toast when
 * touched.
 */
package com.teldatia.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySettingsCheckInLogTypesBinding;
import com.teldatia.goals.ManageGoals;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MedicationsResponse;
import com.teldatia.medication.MedicationReminderActivity;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.stool.StoolTrackingHelper;
import com.teldatia.stool.StoolTrackingSetup;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class SettingsCheckInLogTypes extends RRNoDrawActivity {
    private ActivitySettingsCheckInLogTypesBinding binding;

    /**
     * Filled in only by the success callback of checkIfAnyMedicationsConfigured. Until that reply
     * arrives it stays false, so ticking medications in the meantime opens medication setup
     * instead of enabling it.
     */
    private boolean mHasMedicationsConfigured = false;
    /**
     * Set when the stool box sends the user to setup; onResume reads it once on return and clears
     * it.
     */
    private boolean mIsForceConfiguringStoolTracking = false;
    /**
     * Set when the medications box sends the user to setup; onResume then queries the server again
     * rather than enabling the box.
     */
    private boolean mIsForceConfiguringMedications = false;

    /**
     * Optional extra, so it may be null; every check uses Boolean.TRUE.equals, so null counts as
     * not modal. It controls the Done button and the vertical pop transition.
     */
    @InjectExtra(value = "behave_as_modal", optional = true)
    Boolean behaveAsModal; //= true for forcing modal

    /**
     * Asks the server for all medications and records whether the list is non-empty. The throbber
     * is hidden on both outcomes; on failure the flag keeps its previous value.
     */
    private void checkIfAnyMedicationsConfigured() {
        final SAHTTPDelegate<MedicationsResponse> delegate = new SAHTTPDelegate<MedicationsResponse>() {
            @Override
            public void requestSuccess(MedicationsResponse response, int statusCode) {
                throbber.setVisibility(View.GONE);
                mHasMedicationsConfigured = !response.medications.isEmpty();

            }
            @Override
            public void requestFailed(FailureType failureType, String errorTitle, int statusCode, HashMap<String, Object> debugInfo) {
                throbber.setVisibility(View.GONE);
            }
        };
        new SAHTTPRequest<>("medications/all_medications",null, delegate, 1, MedicationsResponse.class, app);
    }

    private void configureMedications() {
        Intent intent = new Intent(this, MedicationReminderActivity.class);
        intent.putExtra("behave_as_pushed",true);
        startActivity(intent);
        transitionPushHorizontal();
    }

    private void configureStoolTracking() {
        Intent intent = new Intent(this, StoolTrackingSetup.class);
        intent.putExtra("behave_as_pushed",true);
        startActivity(intent);
        transitionPushHorizontal();
    }

    /**
     * Only the presence of the key counts, not its value.
     */
    private boolean hasStoolTrackingBeenConfigured() {
        return app.conf().contains("stool_gif_ids_key");
    }

    /**
     * Static so it can be called with just the Application. It builds {"config": {key: boolean,
     * ...}} from the stored preferences, using false for any key never written, and posts it.
     * Example: with only sleep enabled, logging_enable_sleep is true and every other key is false.
     */
    public static void saveConfig(Application app) {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("logging_enable_sleep");
        keys.add("logging_enable_stool");
        keys.add("logging_enable_triggered");
        keys.add("logging_enable_medications");

        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // The food exposure key is sent only when the device language is English, the same test
        // onCreate uses to show that box.
        if(lang.equals("en")) {
            keys.add("logging_enable_arfidFoodExposure");
        }

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        ObjectNode config = mapper.createObjectNode();

        for(String item : keys) {
            boolean state = app.conf().getBoolean(item,false);
            config.put(item,state);
        }
        node.put("config",config);
        SAHTTPDelegate<EmptyResponse> delegate = new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int statusCode) {
                if(!app.conf().getBoolean("has_saved_initial_logging_config", false)) {
                    app.conf().edit().putBoolean("has_saved_initial_logging_config", true).apply();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorTitle, int statusCode, HashMap<String, Object> debugInfo) {

            }
        };
        new SAHTTPRequest<>("save_log_question_configuration", node, delegate, 1, EmptyResponse.class, app);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The modal flag only chooses the exit animation; super.onBackPressed has already been
        // called.
        if (Boolean.TRUE.equals(behaveAsModal)) {
            transitionPopVertical();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsCheckInLogTypesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.check_in_log_types));

        // Initial states are set before any listener is attached, so loading them does not write
        // preferences or call saveConfig.
        binding.sleepTrackingCheckBox.setChecked(app.conf().getBoolean("logging_enable_sleep", false));
        binding.stoolTrackingCheckBox.setChecked(app.conf().getBoolean("logging_enable_stool", false));
        binding.triggeredCheckBox.setChecked(app.conf().getBoolean("logging_enable_triggered", false));
        binding.medicationsCheckBox.setChecked(app.conf().getBoolean("logging_enable_medications", false));

        // Shared by the thoughts, feelings, behaviors, goals and back-log boxes, which cannot be
        // changed on this screen.
        View.OnClickListener alwaysOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(SettingsCheckInLogTypes.this, R.string.always_enabled, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };

        CompoundButton.OnCheckedChangeListener alwaysOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverses every toggle, so these fixed boxes keep the state the layout gives
                // them.
                buttonView.setChecked(!isChecked);
            }
        };

        binding.thoughtsCheckBox.setOnClickListener(alwaysOnClickListener);
        binding.thoughtsCheckBox.setOnCheckedChangeListener(alwaysOnCheckedChangeListener);

        binding.feelingsCheckBox.setOnClickListener(alwaysOnClickListener);
        binding.feelingsCheckBox.setOnCheckedChangeListener(alwaysOnCheckedChangeListener);

        binding.behaviorsCheckBox.setOnClickListener(alwaysOnClickListener);
        binding.behaviorsCheckBox.setOnCheckedChangeListener(alwaysOnCheckedChangeListener);

        binding.goalsCheckBox.setOnClickListener(alwaysOnClickListener);
        binding.goalsCheckBox.setOnCheckedChangeListener(alwaysOnCheckedChangeListener);

        binding.backLogCheckBox.setOnClickListener(alwaysOnClickListener);
        binding.backLogCheckBox.setOnCheckedChangeListener(alwaysOnCheckedChangeListener);

        // Started before the listeners are wired, so the answer can arrive before the user reaches
        // the medications box.
        checkIfAnyMedicationsConfigured();

        binding.triggeredCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.conf().edit().putBoolean("logging_enable_triggered", isChecked).apply();
                saveConfig(app);
            }
        });

        binding.sleepTrackingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.conf().edit().putBoolean("logging_enable_sleep", isChecked).apply();
                saveConfig(app);
            }
        });

        binding.stoolTrackingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling needs prior setup. If the setup key is missing, the box is unticked,
                // the flag is raised and setup opens; onResume enables the box if setup wrote the
                // key. saveConfig runs in every branch.
                if(isChecked) {
                    boolean hasConfigured = hasStoolTrackingBeenConfigured();
                    if(hasConfigured) {
                        app.conf().edit().putBoolean("logging_enable_stool", true).apply();
                    } else {
                        buttonView.setChecked(false);
                        mIsForceConfiguringStoolTracking = true;
                        configureStoolTracking();
                    }
                } else {
                    app.conf().edit().putBoolean("logging_enable_stool", false).apply();
                }
                saveConfig(app);
            }
        });

        binding.medicationsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same gate as stool tracking, but based on the server answer. After returning
                // from setup, the user has to tick the box again once the new query reports
                // medications.
                if(isChecked) {
                    if(mHasMedicationsConfigured) {
                        app.conf().edit().putBoolean("logging_enable_medications",true).apply();
                    } else {
                        buttonView.setChecked(false);
                        configureMedications();
                        mIsForceConfiguringMedications = true;
                    }
                } else {
                    app.conf().edit().putBoolean("logging_enable_medications",false).apply();
                }
                saveConfig(app);
            }
        });

        binding.medicationsConfigureButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                configureMedications();
            }
        });

        // Visibility depends on the default locale language, and the same test decides whether
        // saveConfig sends this key.
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        if(lang.equals("en")) {
            binding.foodExposureCheckBox.setVisibility(View.VISIBLE);
        } else {
            binding.foodExposureCheckBox.setVisibility(View.GONE);
        }

        // Loaded before its listener is set, so the initial state does not trigger a save.
        binding.foodExposureCheckBox.setChecked(app.conf().getBoolean("logging_enable_arfidFoodExposure", false));
        binding.foodExposureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.conf().edit().putBoolean("logging_enable_arfidFoodExposure", isChecked).apply();
                saveConfig(app);
            }
        });

        binding.stoolTrackingConfigureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configureStoolTracking();
            }
        });

        binding.goalsConfigureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsCheckInLogTypes.this, ManageGoals.class);
                intent.putExtra("behave_as_pushed", true);
                startActivity(intent);
                transitionPushHorizontal();
            }
        });

        // Done is shown only in modal use and closes with the same vertical pop as back.
        binding.doneButton.setVisibility(Boolean.TRUE.equals(behaveAsModal) ? View.VISIBLE : View.GONE);
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                transitionPopVertical();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stool label is refreshed on every resume, so a terminology change made in stool
        // setup shows up on return.
        StoolTrackingHelper stoolTrackingHelper = new StoolTrackingHelper(this);
        binding.stoolTrackingCheckBox.setText(getString(R.string.stool_tracking, stoolTrackingHelper.getPreferredStoolTerminology()));

        // Runs only after the stool box sent the user to setup. If setup saved its key, the
        // preference and the box are switched on and the server is updated. Either way the flag is
        // cleared, so later resumes skip this step.
        if(mIsForceConfiguringStoolTracking) {
            final boolean hasStoolTrackingBeenConfigured = hasStoolTrackingBeenConfigured();
            if(hasStoolTrackingBeenConfigured) {
                app.conf().edit().putBoolean("logging_enable_stool", true).apply();
                binding.stoolTrackingCheckBox.setChecked(true);
                saveConfig(app);
            }
            mIsForceConfiguringStoolTracking = false;
        }

        // Medications are not enabled automatically here; the query only updates
        // mHasMedicationsConfigured for the user's next tap.
        if(mIsForceConfiguringMedications) {
            checkIfAnyMedicationsConfigured();
            mIsForceConfiguringMedications = false;
        }
    }
}
