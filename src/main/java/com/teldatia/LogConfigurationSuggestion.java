/*
 * Builds its rows from the flavor's log settings list. Only SettingEntry items whose key appears
 * in the suggested config are kept, so keys the settings do not know are never shown or saved.
 * Accept and reject both post physician_id through send, and the tag picks the endpoint and comes
 * back with the response. On success, accepting writes each shown row's suggested value into its
 * "full_form_enable_<key>Section" preference. Either answer then acknowledges the notification and
 * closes the screen; a failure offers a retry with the same tag.
 */
package com.teldatia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LogConfigurationSuggestionBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The log-form sections a clinician suggests turning on or off ("config": section key to
 * "true"/"false"), listed the way LogConfigurationChanged lists changes. Accepting turns them on or
 * off in the log settings; rejecting leaves the settings as they are. Either answer is sent for
 * physicianId and closes the screen.
 */
public class LogConfigurationSuggestion extends RRNoDrawActivity implements SAHTTPDelegate<EmptyResponse> {

    /**
     * The tag chooses the endpoint in send and comes back in requestSuccess and requestFailed, so
     * the two values must stay distinct.
     */
    private final static int TAG_ACCEPT = 1;
    private final static int TAG_REJECT = 2;
    @InjectExtra("physicianId") private Integer physicianId;
    @InjectExtra("config") private HashMap<String, String> config;
    /**
     * Each row is {setting key, label}. It is filled once in onCreate, then read by the adapter
     * and by requestSuccess, so it limits what accepting writes.
     */
    private final ArrayList<String[]> entries = new ArrayList<>();
    private LogConfigurationSuggestionBinding binding;

    private void send(int tag) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode postData = SAMapper.objectMapperInstance().createObjectNode();
        postData.put("physician_id", physicianId);
        new SAHTTPRequest<EmptyResponse>(tag == TAG_ACCEPT ? "accept_log_section_config_suggestion"
                : "decline_log_section_config_suggestion", postData, this, tag, EmptyResponse.class, app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LogConfigurationSuggestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.log_configuration_suggestion));
        registerThrobber(binding.throbber.throbber);

        // The rows follow the log settings' order and labels.
        ArrayList<SettingsCustomizeLogForm.AbstractEntry> settings = new ArrayList<>();
        // The configurator fills the list with the flavor's entries. Only SettingEntry items are
        // used below; any other AbstractEntry kind is skipped.
        FlavorConfig.getInstance().getLogSettingsConfigurator(app).configureLogSettings(settings);
        for (SettingsCustomizeLogForm.AbstractEntry setting : settings) {
            // Without a "config" extra no row is added, and the empty-state view is shown instead.
            if (setting instanceof SettingsCustomizeLogForm.SettingEntry && config != null
                    && config.containsKey(((SettingsCustomizeLogForm.SettingEntry) setting).getKey())) {
                SettingsCustomizeLogForm.SettingEntry entry = (SettingsCustomizeLogForm.SettingEntry) setting;
                entries.add(new String[]{entry.getKey(), entry.getLabel()});
            }
        }
        binding.noEntries.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listView.setAdapter(new Adapter(this, entries));
        binding.acceptButton.setOnClickListener(v -> send(TAG_ACCEPT));
        binding.rejectButton.setOnClickListener(v -> send(TAG_REJECT));
    }

    @Override
    public void requestFailed(FailureType failureType, String body, int tag, HashMap<String, Object> data) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // The retry resends with the same tag, so it repeats the same accept or decline.
        genericNetworkFailureWithRetry(failureType, body, () -> send(tag));
    }

    @Override
    public void requestSuccess(EmptyResponse parsedBody, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        if (tag == TAG_ACCEPT) {
            android.content.SharedPreferences.Editor editor = app.conf().edit();
            for (String[] entry : entries) {
                // Only "true", in any letter case, turns a section on; any other value, including
                // null, turns it off. For example, key "binged" with "false" writes
                // full_form_enable_bingedSection = false, the preference LogEntry.sectionEnabled
                // reads.
                editor.putBoolean("full_form_enable_" + entry[0] + "Section", Boolean.parseBoolean(config.get(entry[0])));
            }
            // apply() stores the edits in memory at once and writes them to disk in the
            // background, so finish() does not wait for the disk write.
            editor.apply();
        }
        // The acknowledgement is sent after either answer succeeds, not only after accepting.
        app.notificationAckedPhysicianId("log_section_config_suggestion", physicianId);
        finish();
    }

    private class Adapter extends ArrayAdapter<String[]> {
        Adapter(Context context, ArrayList<String[]> objects) {
            super(context, R.layout.log_suggestion_entry, objects);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.log_suggestion_entry, parent, false);
            String[] entry = getItem(position);
            ((TextView) view.findViewWithTag("name")).setText(entry[1]);
            ((TextView) view.findViewWithTag("onOff")).setText(Boolean.parseBoolean(config.get(entry[0])) ? "ON" : "OFF");
            return view;
        }
    }
}
