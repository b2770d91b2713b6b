/*
 * Lists which daily-log sections a physician has switched on or off since the user last
 * acknowledged, and sends that acknowledgement. onCreate parses the JSON map of section keys to
 * booleans stored in app.conf() under "log_section_changes_since_ack" and, through
 * conditionalEntry, adds one Entry per known key present, in a fixed order, then one per custom
 * feeling and custom question key. The Adapter renders each Entry as its label and "ON" or "OFF".
 * The accept button posts the physician id; requestSuccess empties the stored map to "{}", reports
 * the acknowledgement to app and closes the screen, while requestFailed offers a retry that runs
 * accept again.
 */
package com.teldatia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LogConfigurationChangedBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

public class LogConfigurationChanged extends RRNoDrawActivity implements SAHTTPDelegate<EmptyResponse> {

    /**
     * Tag handed to the request; only this one request type is sent, so the callbacks do not
     * inspect it.
     */
    private final static int TAG_ACCEPT = 1;
    /**
     * Filled in onCreate in display order; the same list object is given to the Adapter, which
     * reads from it.
     */
    ArrayList<Entry> entries = new ArrayList<Entry>();
    /**
     * Value of the "physicianId" intent extra; sent as "physician_id" in the acknowledgement and
     * passed to notificationAckedPhysicianId on success.
     */
    @InjectExtra("physicianId") private Integer physicianId;
    /**
     * Section key to its new on/off state; replaced in onCreate by the parsed preference, or by an
     * empty map if parsing fails.
     */
    private HashMap<String, Boolean> changesSinceAck = new HashMap<String, Boolean>();
    private LogConfigurationChangedBinding binding;

    /**
     * Shows the throbber and builds {"physician_id": id} for the "ack_log_section_config_change"
     * request, with this activity as its delegate, so the outcome arrives in requestSuccess or
     * requestFailed.
     */
    private void accept() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode postData = SAMapper.objectMapperInstance().createObjectNode();
        postData.put("physician_id", physicianId);
        new SAHTTPRequest<EmptyResponse>("ack_log_section_config_change", postData, this, TAG_ACCEPT, EmptyResponse.class, app);
    }

    /**
     * Adds a row only for keys that appear in the changed map, so sections with no change are
     * skipped; the order of calls below is the order of the rows.
     */
    private void conditionalEntry(String key, String label) {
        if (changesSinceAck.containsKey(key)) {
            Entry e = new Entry();
            e.label = label;
            e.enabled = changesSinceAck.get(key);
            entries.add(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LogConfigurationChangedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.log_configuration_changed));
        registerThrobber(binding.throbber.throbber);

        // build entries
        String changesSinceAckJSON = app.conf().getString("log_section_changes_since_ack", "{}");
        TypeReference<HashMap<String, Boolean>> type = new TypeReference<HashMap<String, Boolean>>() {
        };
        try {
            // Any parse failure falls back to an empty map, so the screen still opens, with only
            // the accept button to act on.
            changesSinceAck = new SAMapper<HashMap<String, Boolean>>().fromJSON(changesSinceAckJSON, type);
        } catch (Exception e) {
            changesSinceAck = new HashMap<String, Boolean>();
        }

        conditionalEntry("binged", getString(R.string.binged));
        conditionalEntry("purged", getString(R.string.purged));
        conditionalEntry("restrict", getString(R.string.restricted));
        conditionalEntry("laxatives", getString(R.string.laxatives));
        conditionalEntry("dietPills", getString(R.string.diet_pills));
        conditionalEntry("chewAndSpit", getString(R.string.chew_and_spit));
        conditionalEntry("hungry", getString(R.string.hunger));
        conditionalEntry("copingTacticUsed", getString(R.string.coping_tactic_used));
        conditionalEntry("copingTacticPlan", getString(R.string.coping_tactic_plan));
        // For ERC-residential users the exercise, enjoy-meal and mindfulness-of-meal sections are
        // never listed, even when their keys changed.
        if (!app.isERCResidential()) {
            conditionalEntry("exercise", getString(R.string.exercise));
        }
        conditionalEntry("alcohol", getString(R.string.alcohol_));
        conditionalEntry("urgeToBinge", getString(R.string.urge_to_binge));
        conditionalEntry("urgeToPurge", getString(R.string.urge_to_purge));
        conditionalEntry("guilt", getString(R.string.feeling_guilt));
        conditionalEntry("guiltReason", getString(R.string.feeling_guilt_reason));
        conditionalEntry("joy", getString(R.string.feeling_joy));
        conditionalEntry("joyReason", getString(R.string.feeling_joy_reason));
        conditionalEntry("disgust", getString(R.string.feeling_disgust));
        conditionalEntry("disgustReason", getString(R.string.feeling_disgust_reason));
        conditionalEntry("anxious", getString(R.string.feeling_anxious));
        conditionalEntry("anxiousReason", getString(R.string.feeling_anxious_reason));
        conditionalEntry("angry", getString(R.string.feeling_angry));
        conditionalEntry("angryReason", getString(R.string.feeling_angry_reason));
        conditionalEntry("irritable", getString(R.string.feeling_irritable));
        conditionalEntry("irritableReason", getString(R.string.feeling_irritable_reason));
        conditionalEntry("sad", getString(R.string.feeling_sad));
        conditionalEntry("sadReason", getString(R.string.feeling_sad_reason));
        conditionalEntry("shame", getString(R.string.feeling_shame));
        conditionalEntry("shameReason", getString(R.string.feeling_shame_reason));
        conditionalEntry("hopeful", getString(R.string.feeling_hopeful));
        conditionalEntry("hopefulReason", getString(R.string.feeling_hopeful_reason));
        conditionalEntry("bored", getString(R.string.feeling_bored));
        conditionalEntry("boredReason", getString(R.string.feeling_bored_reason));
        conditionalEntry("tired", getString(R.string.feeling_tired));
        conditionalEntry("tiredReason", getString(R.string.feeling_tired_reason));
        conditionalEntry("drink", getString(R.string.hydration));
        conditionalEntry("dizzyHeadache", getString(R.string.dizzy_headache));
        conditionalEntry("intrusiveThoughts", getString(R.string.intrusive_thoughts));
        conditionalEntry("physicalPain", getString(R.string.physical_pain));
        conditionalEntry("physicalPainReason", getString(R.string.physical_pain_reason));
        conditionalEntry("urgeToRestrict", getString(R.string.urge_to_restrict));
        conditionalEntry("feeling", getString(R.string.feeling_overall));
        conditionalEntry("energetic", getString(R.string.feeling_energetic));
        conditionalEntry("loved", getString(R.string.feeling_loved));
        conditionalEntry("lovedReason", getString(R.string.feeling_loved_reason));
        conditionalEntry("impulsive", getString(R.string.feeling_impulsive));
        conditionalEntry("impulsiveReason", getString(R.string.feeling_impulsive_reason));
        conditionalEntry("fearful", getString(R.string.feeling_fearful));
        conditionalEntry("fearfulReason", getString(R.string.feeling_fearful_reason));
        conditionalEntry("satisfied", getString(R.string.feeling_satisfied));
        conditionalEntry("satisfiedReason", getString(R.string.feeling_satisfied_reason));
        conditionalEntry("lonely", getString(R.string.feeling_lonely));
        conditionalEntry("lonelyReason", getString(R.string.feeling_lonely_reason));
        conditionalEntry("happy", getString(R.string.feeling_happy));
        conditionalEntry("happyReason", getString(R.string.feeling_happy_reason));
        conditionalEntry("proud", getString(R.string.feeling_proud));
        conditionalEntry("proudReason", getString(R.string.feeling_proud_reason));
        conditionalEntry("frustrated", getString(R.string.feeling_frustrated));
        conditionalEntry("frustratedReason", getString(R.string.feeling_frustrated_reason));
        conditionalEntry("excited", getString(R.string.feeling_excited));
        conditionalEntry("excitedReason", getString(R.string.feeling_excited_reason));
        conditionalEntry("stressed", getString(R.string.feeling_stressed));
        conditionalEntry("stressedReason", getString(R.string.feeling_stressed_reason));
        conditionalEntry("motivated", getString(R.string.feeling_motivated));
        conditionalEntry("motivatedReason", getString(R.string.feeling_motivated_reason));
        conditionalEntry("numb", getString(R.string.feeling_numb));
        conditionalEntry("numbReason", getString(R.string.feeling_numb_reason));
        conditionalEntry("depressed", getString(R.string.feeling_depressed));
        conditionalEntry("depressedReason", getString(R.string.feeling_depressed_reason));
        conditionalEntry("grateful", getString(R.string.feeling_grateful));
        conditionalEntry("gratefulReason", getString(R.string.feeling_grateful_reason));
        conditionalEntry("foodHiding", getString(R.string.food_hiding));
        conditionalEntry("eatInSecret", getString(R.string.eat_in_secret));
        conditionalEntry("countCalories", getString(R.string.count_calories));
        conditionalEntry("weightYourself", getString(R.string.weight_yourself));
        if (!app.isERCResidential()) {
            conditionalEntry("enjoyMeal", getString(R.string.enjoy_meal));
        }
        conditionalEntry("bodyCheck", getString(R.string.body_check));
        conditionalEntry("bodyAvoid", getString(R.string.body_avoid));
        conditionalEntry("digestiveProblems", getString(R.string.digestive_problems));
        conditionalEntry("swallowAndRegurgitate", getString(R.string.swallow_and_regurgitate));
        if (!app.isERCResidential()) {
            conditionalEntry("mindfulnessOfMeal", getString(R.string.mindfulness_of_meal));
        }
        conditionalEntry("whichMeal", getString(R.string.which_meal));
        conditionalEntry("where", getString(R.string.where_eat));
        conditionalEntry("mealSize", getString(R.string.meal_size));
        conditionalEntry("thoughts", getString(R.string.meal_thoughts));
        conditionalEntry("whoWith", getString(R.string.who_eat_with));
        conditionalEntry("mealHowLongAgo", getString(R.string.how_long_ago_since_meal));
        conditionalEntry("mealSkip", getString(R.string.did_you_skip_meal));
        // Flavor-specific sections; the first four use fixed English labels rather than string
        // resources.
        if (FlavorHelper.isTeldaTia()) {
            conditionalEntry("logging_enable_triggered", "Trigger Logging");
            conditionalEntry("logging_enable_stool", "Stool Tracking");
            conditionalEntry("logging_enable_sleep", "Sleep Tracking");
            conditionalEntry("logging_enable_medications", "Medication Tracking");


            // These keys are listed only when the device language is English, whatever the stored
            // map holds.
            if (Locale.getDefault().getLanguage().equals("en")) {
                conditionalEntry("logging_enable_arfidFoodExposure", getString(R.string.food_exposure));
                conditionalEntry("mealDuration", getString(R.string.meal_duration));
                conditionalEntry("wasRegularFood", getString(R.string.was_a_regular_food));
                conditionalEntry("arfidWhoWith", getString(R.string.who_with));
                conditionalEntry("arfidPhysicalSensations", getString(R.string.physical_sensations));
                conditionalEntry("chewedBitesDuration", getString(R.string.chewed_bites_duration));
                conditionalEntry("arfidDistressScale", getString(R.string.level_of_distress));
                conditionalEntry("arfidFoodLooksLike", getString(R.string.food_looks_like));
                conditionalEntry("arfidFoodFeelsLike", getString(R.string.food_feels_like));
                conditionalEntry("arfidFoodSmellsLike", getString(R.string.food_smells_like));
                conditionalEntry("arfidFoodTastesLike", getString(R.string.food_tastes_like));
                conditionalEntry("arfidFoodTextureLike", getString(R.string.food_texture));
            }
        }

        // Keys like "custom_feeling[Calm]" give the group "Calm" and the row "Feeling Calm"; the
        // greedy (.*) runs to the last "]", so "custom_feeling[a]b]" yields "a]b".
        Pattern p = Pattern.compile("^custom_feeling\\[(.*)\\].*$");
        for (String k : changesSinceAck.keySet()) {
            // Keys whose value is null get no row; the order of these rows follows HashMap
            // iteration, which is not fixed.
            if (changesSinceAck.get(k) == null) continue;
            Matcher m = p.matcher(k);
            if (m.find()) {
                // build a section for this custom feeling
                String feelingName = m.group(1);
                Entry e = new Entry();
                e.label = String.format("Feeling %s", feelingName);
                e.enabled = changesSinceAck.get(k);
                entries.add(e);
            }
        }
        // Same handling for "custom_question[...]" keys, labelled "Question ..."; they always come
        // after all custom feelings.
        Pattern qp = Pattern.compile("^custom_question\\[(.*)\\].*$");
        for (String k : changesSinceAck.keySet()) {
            if (changesSinceAck.get(k) == null) continue;
            Matcher m = qp.matcher(k);
            if (m.find()) {
                // build a section for this custom question
                String questionName = m.group(1);
                Entry e = new Entry();
                e.label = String.format("Question %s", questionName);
                e.enabled = changesSinceAck.get(k);
                entries.add(e);
            }
        }


        Context context = this;
        ListView listView = binding.listView;
        // The layout id passed here is only ArrayAdapter's default; Adapter.getView inflates
        // log_suggestion_entry itself.
        listView.setAdapter(new Adapter(context, R.layout.more_tab, entries));
        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // accept
                accept();

            }
        });
    }

    @Override
    public void requestFailed(FailureType failureType, String body, int tag, HashMap<String, Object> data) {
        binding.throbber.throbber.setVisibility(View.GONE);
        genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
            @Override
            public void retry() {
                accept();
            }
        });
    }

    @Override
    public void requestSuccess(EmptyResponse parsedBody, int tag) {
        // reset the local indicators
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putString("log_section_changes_since_ack", "{}");
        editor.apply();

        binding.throbber.throbber.setVisibility(View.GONE);
        // Tells app that the "log_section_config_changed" notification for this physician is
        // acknowledged, before the screen closes.
        app.notificationAckedPhysicianId("log_section_config_changed", physicianId);
        finish(); // close the view
    }

    /**
     * One row: the section label and whether the physician turned it on.
     */
    private class Entry {
        public String label;
        public boolean enabled;
    }

    /**
     * Keeps its own reference to the entries list so getView can look up rows by position.
     */
    private class Adapter extends ArrayAdapter<Entry> {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, int layoutResourceId, ArrayList<Entry> objects) {
            super(context, layoutResourceId, objects);
            this.context = context;
            this.entries = objects;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LogConfigurationChanged.Entry e = entries.get(position);
            View view;
            if (convertView == null) {
                // inflate a new view
                view = inflater.inflate(R.layout.log_suggestion_entry, parent, false);
            } else {
                view = convertView;
            }
            TextView nameView = (TextView) view.findViewWithTag("name");
            nameView.setText(e.label);
            TextView onOffView = (TextView) view.findViewWithTag("onOff");
            // The state is shown as fixed English text, not a string resource.
            onOffView.setText(e.enabled ? "ON" : "OFF");
            return view;
        }
    }
}
