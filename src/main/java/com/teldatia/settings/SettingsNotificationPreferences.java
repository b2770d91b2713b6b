/*
 * Keeps the user's email and push notification choices in sync with the server and links to the
 * system settings for the "message" notification channel. onCreate starts fetchPreferences, whose
 * delegate fills the four switches and sets mPreferencesLoaded. onPause calls savePreferences only
 * after that flag is set, so switches still at their layout defaults never overwrite server
 * values. Both delegates hide the throbber and, on failure, offer a retry that reruns the same
 * request. On Android O and later, updateManageButton colors the channel button red when that
 * channel is silenced and runs again in onResume.
 */
package com.teldatia.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivityWithHomeAction;
import com.teldatia.databinding.ActivitySettingsNotificationPreferencesBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.GetNotificationPreferencesResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Loads the four email and push switches from the server on create. Sends their current state back
 * on every pause once they have loaded.
 */
public class SettingsNotificationPreferences extends RRNoDrawActivityWithHomeAction {

    private ActivitySettingsNotificationPreferencesBinding binding;

    /**
     * Stays false until a fetch succeeds; if the fetch fails and no retry succeeds, no pause ever
     * saves.
     */
    private boolean mPreferencesLoaded = false;

    private SAHTTPDelegate<GetNotificationPreferencesResponse> mPreferenceHandler =
            new SAHTTPDelegate<GetNotificationPreferencesResponse>() {
        public void requestFailed(FailureType failureType, String message, int http_status, HashMap<String, Object> params) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchPreferences();
                }
            });
        }

        public void requestSuccess(GetNotificationPreferencesResponse result, int http_status) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // Server values replace whatever the switches showed, and the loaded flag is set last,
            // so a pause while the request is pending does not save.
            binding.emailOnClinicianMessage.setChecked(result.prefs.emailNotificationOnClinicianMessage);
            binding.pushOnClinicianMessage.setChecked(result.prefs.pushNotificationOnClinicianMessage);
            binding.emailOnLogsReviewed.setChecked(result.prefs.emailNotificationOnLogsReviewed);
            binding.pushOnLogsReviewed.setChecked(result.prefs.pushNotificationOnLogsReviewed);
            mPreferencesLoaded = true;
        }
    };

    private SAHTTPDelegate<EmptyResponse> mSavePreferenceHandler =
            new SAHTTPDelegate<EmptyResponse>() {
                public void requestFailed(FailureType failureType, String message, int http_status, HashMap<String, Object> params) {
                    binding.throbber.throbber.setVisibility(View.GONE);
                    genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                        @Override
                        public void retry() {
                            savePreferences();
                        }
                    });
                }

                public void requestSuccess(EmptyResponse result, int http_status) {
                    binding.throbber.throbber.setVisibility(View.GONE);
                }
            };

    /**
     * The throbber appears only after a delay, unlike the save path, which shows it at once. No
     * body is passed, and the reply goes to mPreferenceHandler.
     */
    private void fetchPreferences() {
        binding.throbber.throbber.setVisibleWithDelay();
        new SAHTTPRequest<GetNotificationPreferencesResponse>("notification_preferences", null, mPreferenceHandler, 0,
                GetNotificationPreferencesResponse.class, app);
    }

    /**
     * Returns false below Android O, where channels do not exist. Otherwise it returns true only
     * when the given channel's importance is IMPORTANCE_NONE, meaning the user turned it off.
     */
    private boolean isChannelSilent(String channelId) {
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return false;
        }
        NotificationChannel chan = nManager.getNotificationChannel(channelId);
        return chan.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * The switches are read when this runs, so a retry sends their state at retry time, not at the
     * failed attempt. For example, with only the push-on-clinician-message switch on, the body has
     * push_notification_on_clinician_message true and the other three keys false.
     */
    private void savePreferences() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode dict = mapper.createObjectNode();
        dict.put("push_notification_on_clinician_message", binding.pushOnClinicianMessage.isChecked());
        dict.put("email_notification_on_clinician_message", binding.emailOnClinicianMessage.isChecked());
        dict.put("email_notification_on_logs_reviewed", binding.emailOnLogsReviewed.isChecked());
        dict.put("push_notification_on_logs_reviewed", binding.pushOnLogsReviewed.isChecked());
        new SAHTTPRequest<EmptyResponse>("set_notification_preferences", dict, mSavePreferenceHandler, 0,
                EmptyResponse.class, app);
    }

    private void updateManageButton() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Red marks a silenced channel; otherwise the button uses the theme's primary color.
            int colorId = isChannelSilent("message") ? Color.RED : getResources().getColor(R.color.theme_color_primary);
            binding.manageMessageChannelButton.setTextColor(colorId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsNotificationPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.notification_preferences));

        fetchPreferences();
        // Channel settings exist only from Android O, so on older versions the button is hidden
        // and gets no listener.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            binding.manageMessageChannelButton.setVisibility(View.GONE);
        } else {
            binding.manageMessageChannelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, "message");
                    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent);
                }
            });
            updateManageButton();
        }
    }

    protected void onPause() {
        super.onPause();
        if (mPreferencesLoaded) {
            savePreferences();
        }
    }

    /**
     * Returning from the system channel screen lands here, so the button color picks up any change
     * made there.
     */
    protected void onResume() {
        super.onResume();
        updateManageButton();
    }
}
