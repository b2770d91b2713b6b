/*
 * Fetches this week's program goals and skills from the server and shows them in one list, with a
 * header row before each non-empty group. onCreate builds the view, starts the request and wires
 * the done button. goalsAndSkillsHandler receives the response, flattens goals and then skills
 * into Entry rows, and installs a new Adapter, which inflates either a header layout or a goal
 * layout for each row. A failed request hides the progress indicator and offers a retry that
 * repeats the request.
 */
package com.teldatia.programgoalsskills;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ProgramGoalsAndSkillsWeekBinding;
import com.teldatia.jsonmapped.ProgramGoal;
import com.teldatia.jsonmapped.ProgramSkill;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.WeekOfGoalsAndSkills;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class ProgramGoalsAndSkillsWeek extends RRNoDrawActivity {

    private ProgramGoalsAndSkillsWeekBinding binding;

    /**
     * One list row: a header uses only name, while other rows use both name and description.
     */
    protected class Entry {
        public String name;
        public String description = "";
        boolean isHeader = false;
    }

    /**
     * Chooses the row layout by isHeader and fills text views that it finds by their tags.
     */
    private class Adapter extends ArrayAdapter<Entry> {
        private final Context context;
        private final ArrayList<Entry> entries;

        public Adapter(Context context, ArrayList<Entry> entries) {
            // The layout passed to the superclass is not used for rows, because getView inflates
            // its own.
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Entry entry = entries.get(position);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (entry.isHeader) {
                View rowView = inflater.inflate(R.layout.clinician_message_section_header, parent, false);
                TextView headerView = rowView.findViewWithTag("headerText");
                headerView.setText(entry.name);

                return rowView;
            } else {
                View rowView = inflater.inflate(R.layout.clinicial_goal_entry, parent, false);
                TextView goalNameView = rowView.findViewWithTag("goalName");
                TextView goalDescriptionView = rowView.findViewWithTag("goalDescription");

                goalNameView.setText(entry.name);
                goalDescriptionView.setText(entry.description);

                return rowView;
            }
        }
    }


    /**
     * Shared by the first request and by every retry.
     */
    private SAHTTPDelegate<WeekOfGoalsAndSkills> goalsAndSkillsHandler = new SAHTTPDelegate<WeekOfGoalsAndSkills>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, final String errorMessage, int responseCode, final HashMap<String, Object> metaData) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    getGoalsAndSkillsWeek();
                }
            });
        }

        @Override
        public void requestSuccess(WeekOfGoalsAndSkills goalsAndSkills, int responseCode) {
            // The indicator is hidden in both outcomes before anything else happens.
            binding.throbber.throbber.setVisibility(View.GONE);
            ArrayList<Entry> entries = new ArrayList<>();

            // Extract goals
            if ((goalsAndSkills.goals != null) && (!goalsAndSkills.goals.isEmpty())) {
                Entry goalsEntry = new Entry();
                goalsEntry.name = getString(R.string.goals);
                goalsEntry.isHeader = true;
                entries.add(goalsEntry);

                for (ProgramGoal goal : goalsAndSkills.goals) {
                    Entry newEntry = new Entry();
                    newEntry.name = goal.name;
                    newEntry.description = goal.description;
                    entries.add(newEntry);
                }
            }

            // Extract skills
            if ((goalsAndSkills.skills != null) && (!goalsAndSkills.skills.isEmpty())) {
                Entry skillsEntry = new Entry();
                skillsEntry.name = getString(R.string.skills);
                skillsEntry.isHeader = true;
                entries.add(skillsEntry);

                for (ProgramSkill skill : goalsAndSkills.skills) {
                    Entry newEntry = new Entry();
                    newEntry.name = skill.name;
                    newEntry.description = skill.description;
                    entries.add(newEntry);
                }
            }

            // Each response installs a new adapter, replacing whatever list was shown before.
            ProgramGoalsAndSkillsWeek.this.binding.listView.setAdapter(new ProgramGoalsAndSkillsWeek.Adapter(ProgramGoalsAndSkillsWeek.this, entries));
        }
    };

    private void getGoalsAndSkillsWeek() {
        binding.throbber.throbber.setVisibleWithDelay();

        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // The week is selected by the device's local date string.
        params.put("local_date", DateHelper.dateString());
        new SAHTTPRequest<>("get_program_of_goals_and_skills_week_and_ack_view",
                params, goalsAndSkillsHandler, 1, WeekOfGoalsAndSkills.class, app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProgramGoalsAndSkillsWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("");

        getGoalsAndSkillsWeek();

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Closes with the vertical pop transition.
                finish();
                transitionPopVertical();
            }
        });
    }
}
