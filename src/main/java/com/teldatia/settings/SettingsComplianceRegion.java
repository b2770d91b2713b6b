/*
 * Moves the user's account between the Europe and US hosting regions. Tapping a region leads
 * through a confirmation dialog and a password dialog to a move request. On success the screen
 * polls the server until the move reports completion, then flips app.useEuropeHosting(), clears
 * local log data and syncs with the new region's server. syncFinished, called back through
 * SyncWithServer.SyncDelegateActivity, retries a failed sync up to three attempts in all and
 * finishes the screen on success. The checkboxes mirror app.useEuropeHosting() through
 * updateCheckBoxes, not the user's tap.
 */
package com.teldatia.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivitySettingsComplianceRegionBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MoveComplianceRegionPollResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class SettingsComplianceRegion extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {
    public static final int REQUEST_CODE = 177;
    /**
     * Passed to setResult when the user has no account, so the caller can tell why this screen
     * closed.
     */
    public static final int NEEDS_ACCOUNT_RESPONSE_CODE = 109;
    private ActivitySettingsComplianceRegionBinding binding;
    /**
     * Counts failed sync attempts since doSyncWithNewComplianceRegionServer reset it to zero;
     * syncWithServerFailed compares it with 3.
     */
    private int syncRetryCount = 0;

    /**
     * The password is read only when the positive button is pressed, and the keyboard is hidden
     * before the request starts. Cancelling only logs an event.
     */
    private void askForAccountPassword(boolean userSelectedEurope) {
        LayoutInflater inflater = this.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final View dialogView = inflater.inflate(R.layout.dialog_get_password, null);
        builder.setMessage(R.string.enter_password_to_move_compliance_regions);
        builder.setTitle(R.string.password);

        builder.setView(dialogView)
                .setPositiveButton(getString(R.string.move_account), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        RRAnalytics.event(screenName(), "Clicked", "MoveAccount", "hj2ohPho");
                        EditText editTextPassword = (EditText) dialogView.findViewById(R.id.password);
                        String passwordAttempt = editTextPassword.getText().toString();
                        InputMethodManager imm = (InputMethodManager) SettingsComplianceRegion.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.password).getWindowToken(), 0);
                        beginMoveComplianceRegion(userSelectedEurope, passwordAttempt);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        RRAnalytics.event(screenName(), "Clicked", "PasswordSolicitationCancel", "g1Uesohn");
                    }
                });
        builder.setCancelable(true);
        safeShowDialog(builder.create());
    }

    /**
     * Posts the target region, as "europe" or "us", together with the entered password. Success
     * only means the move has started; completion is learned by polling.
     */
    private void beginMoveComplianceRegion(final boolean userSelectedEurope, String password) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        node.put("destination_region", (userSelectedEurope ? "europe" : "us"));
        node.put("patient_password", password);

        SAHTTPDelegate<EmptyResponse> delegate = new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int statusCode) {
                RRAnalytics.event(screenName(), "System", "AccountPartMoved", "7ohVuang");
                startPollingForUpdatesOnMove();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorTitle, int statusCode, HashMap<String, Object> debugInfo) {
                // This exact server error title asks the user to contact support. All other
                // failures show the error title instead. No failure starts polling.
                showMoveAccountFailed("Existing Account Auth Failed".equals(errorTitle)
                        ? getString(R.string.please_contact_support_to_move_account) : errorTitle);
            }
        };
        new SAHTTPRequest<>("move_account_to_different_compliance_region", node, delegate, 1, EmptyResponse.class, app);
    }

    private void showMoveAccountFailed(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsComplianceRegion.this);
        builder.setCancelable(true);
        builder.setTitle(R.string.move_account_failed);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), null);
        safeShowDialog(builder.create());
    }

    /**
     * When the tapped region is already active, it only logs an event. Otherwise an account must
     * exist, and a confirmation naming the destination leads to the password prompt. The boxes are
     * not changed here.
     */
    private void changeRegion(final boolean userSelectedEurope) {
        boolean currentSetting = app.useEuropeHosting();
        if(currentSetting == userSelectedEurope) {
            RRAnalytics.event(screenName(), "Clicked", "TheCurrentRegionCheckbox", "aerUy2sh");
        } else {
            RRAnalytics.event(screenName(), "Clicked", userSelectedEurope ? "EuropeCheckbox" : "NonEuropeCheckbox", "Aeznesh8");
            final int accountV2Status = app.accountV2Status();
            // 0 means no account exists yet
            if(accountV2Status == 0) {
                pleaseCreateAnAccountFirst();
                return;
            }

            String newLocation = getString(userSelectedEurope ? R.string.frankfrut_germany : R.string.the_usa);
            String message = String.format(getString(R.string.moving_compliance_region_effects_explanation), newLocation);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    RRAnalytics.event(screenName(), "Clicked", "AreYouSureYes", "Thiuo6aa");
                    askForAccountPassword(userSelectedEurope);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    RRAnalytics.event(screenName(), "Clicked", "AreYouSureCancel", "e6naF9si");
                }
            });
            builder.setCancelable(true);
            safeShowDialog(builder.create());
        }
    }

    /**
     * Prefers the SIM country when it is exactly two ASCII letters, upper-cased, so "de" becomes
     * "DE". If the SIM value does not fit, or the telephony lookup throws, it falls back to the
     * default locale's country.
     */
    private String countryCode() {
        String ret = null;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String countryIso = tm.getSimCountryIso();
                if (countryIso != null) {
                    if (Pattern.matches("^[a-zA-Z][a-zA-Z]$", countryIso)) {
                        ret = countryIso.toUpperCase();
                    }
                }
            }
        } catch (Exception ex) {
            //swallow, go to default
        }

        if (ret == null) {
            ret = Locale.getDefault().getCountry();
        }

        return ret;
    }

    /**
     * Local log data is deleted before the sync, so log data then comes from the new region's
     * server. The retry counter restarts at zero for this sync, and syncFinished receives the
     * result.
     */
    private void doSyncWithNewComplianceRegionServer() {
        RRAnalytics.event(screenName(), "System", "StartingSyncWithNewRegion", "oochms0h");
        BaseModel.deleteAllLogData(app.db());
        syncRetryCount = 0;
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(this);
    }

    private boolean isCountryCodeInEurpoe() {
        // Entries are compared exactly with countryCode(). The numeric entries can only match a
        // locale country, since the SIM path accepts only two letters.
        List<String> huLocalesWikpediaEurpoe = Arrays.asList("AL","AD","AT","BY","BE","BA","BG","HR","CY","CZ","DK","EE","FO","FI","FR","DE","GI","GR","HU","IS","IE","IM","IT","RS","LV","LI","LT","LU","MK","MT","MD","MC","ME","NL","NO","PL","PT","RO","RU","SM","RS","SK","SI","ES","SE","CH","UA","GB","VA","RS","GG","JE","150","151","154","039","155");
        return huLocalesWikpediaEurpoe.contains(countryCode());
    }

    private void pleaseCreateAnAccountFirst() {
        RRAnalytics.event(screenName(), "System", "NoAccount", "ophIeCh6");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.please_create_an_account_first);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The result code is set before finishing so the caller receives it.
                setResult(NEEDS_ACCOUNT_RESPONSE_CODE);
                finish();
            }
        });
        builder.setCancelable(true);
        safeShowDialog(builder.create());
    }

    /**
     * Each reply decides the next step: still going polls again, completed switches the region and
     * syncs, and anything else stops with a support message. A failed request is re-issued the
     * same way.
     */
    private void pollForUpdateOnMove() {
        RRAnalytics.event(screenName(), "System", "PollLogMigration", "haiZae7c");
        SAHTTPDelegate<MoveComplianceRegionPollResponse> delegate = new SAHTTPDelegate<MoveComplianceRegionPollResponse>() {
            @Override
            public void requestSuccess(MoveComplianceRegionPollResponse response, int statusCode) {
                // The poll is re-issued immediately with no delay. If neither stillGoing nor
                // completed is true, polling stops and a failure dialog is shown.
                if (Boolean.TRUE.equals(response.stillGoing)) {
                    RRAnalytics.event(screenName(), "System", "PollingStillGoing", "ighaeH0e");
                    pollForUpdateOnMove();
                } else if (Boolean.TRUE.equals(response.completed)) {
                    RRAnalytics.event(screenName(), "System", "PollingCompleted", "chEs0hoo");
                    // changeRegion starts a move only when the chosen region differs from the
                    // current one, so flipping the current setting lands on the chosen region.
                    boolean curSetting = app.useEuropeHosting();
                    app.setUseEuropeHosting(!curSetting);
                    binding.throbber.throbber.setVisibility(View.GONE);
                    doSyncWithNewComplianceRegionServer();
                } else {
                    binding.throbber.throbber.setVisibility(View.GONE);
                    showMoveAccountFailed(getString(R.string.please_contact_support_to_move_account));
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorTitle, int statusCode, HashMap<String, Object> debugInfo) {
                RRAnalytics.event(screenName(), "System", "PollingFailedRetrying", "naiNae9e");
                pollForUpdateOnMove();
            }
        };
        new SAHTTPRequest<>("moving_account_to_different_compliance_region", null, delegate, 1, MoveComplianceRegionPollResponse.class, app);
    }

    /**
     * The throbber stays visible across all polls and is hidden only when polling ends with
     * completion or the failure dialog.
     */
    private void startPollingForUpdatesOnMove() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        RRAnalytics.event(screenName(), "System", "StartPollingForLogMigration", "ieHur4qu");
        pollForUpdateOnMove();
    }

    private void syncWithServerFailed() {
        RRAnalytics.event(screenName(), "System", "SyncFailed", "Ch0aieho");
        // Example: the first failure sets the count to 1 and retries, the second sets it to 2 and
        // retries, and the third sets it to 3 and stops, so a sync is tried three times in all.
        syncRetryCount = syncRetryCount + 1;
        if (syncRetryCount < 3) {
            app.syncWithServer(this);
        } else {
            binding.throbber.throbber.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(R.string.syncing_issue);
            builder.setMessage(R.string.we_had_some_trouble_syncing);
            builder.setPositiveButton(getString(R.string.ok), null);
            AlertDialog alert = builder.create();
            safeShowDialog(alert);
            // The region flag was already flipped when the move completed, so the boxes show the
            // new region even though the sync failed.
            updateCheckBoxes();
        }
    }

    private void updateCheckBoxes() {
        if (app.useEuropeHosting()) {
            binding.europeCheckBox.setChecked(true);
            binding.nonEuropeCheckBox.setChecked(false);
        } else {
            binding.nonEuropeCheckBox.setChecked(true);
            binding.europeCheckBox.setChecked(false);
        }
    }

    /**
     * Fills the warning paragraph's format string with the detected country code.
     */
    private String warningParaText() {
        String code = countryCode();
        return String.format(getString(R.string.compliance_region_warning_paragraph), code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsComplianceRegionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.compliance_region));

        binding.warningParagraph.setText(warningParaText());
        // The boxes reflect the stored hosting flag; taps go to the wrapper views, which call
        // changeRegion.
        updateCheckBoxes();

        binding.europeCheckBoxWrapper.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                changeRegion(true);
            }
        });

        binding.nonEuropeCheckBoxWrapper.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                changeRegion(false);
            }
        });
    }

    @Override
    public void syncFinished(boolean success, int newServerWatermark) {
        if (!success) {
            syncWithServerFailed();
        } else {
            RRAnalytics.event(screenName(), "System", "SyncCompleted", "Iewnohm2");
            // Records the local form count from the Meal rows present after the sync.
            // has_lodged_a_form is only ever set to "yes" here and is not cleared when the count
            // is zero. A toast follows, the screen finishes and the boxes are updated.
            int totalCount = Meal.totalCount(app.db());
            SharedPreferences.Editor editor = app.conf().edit();
            editor.putInt("lodged_form_count", totalCount);
            if (totalCount > 0) {
                editor.putString("has_lodged_a_form", "yes");
            }
            editor.apply();
            Toast.makeText(SettingsComplianceRegion.this, R.string.done, Toast.LENGTH_SHORT).show();
            this.finish();
            updateCheckBoxes();
        }
    }

    @Override
    public String screenName() {
        return "ComplianceRegionSwitcher";
    }
}
