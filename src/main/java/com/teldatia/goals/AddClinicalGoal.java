/*
 * Edits a ClinicalGoal in place. onCreate loads the goal from the intent or starts a new one, then
 * fills the name, description, one checkbox per weekday from Monday to Sunday, and the reminder
 * controls from it. The step selector only switches which of three containers is visible. save
 * copies the controls back into mGoal, and send posts it as JSON to the given path. A template
 * from GoalTemplateCategories fills only the name and description, and delete posts the goal as
 * loaded without reading the form.
 */
package com.teldatia.goals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.AddClinicalGoalBinding;
import com.teldatia.jsonmapped.ClinicalGoal;
import com.teldatia.jsonmapped.LoggingAndClinicalGoalsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;

/**
 * A clinical goal in three steps: its name and description (or one from the goal library), the days
 * it is for, and a reminder. A new goal is added at the last step, or at once by quick add; a goal
 * handed in as "clinical_goal_json" is saved or deleted. "template_json" fills in a library goal.
 * Finishes with RESULT_OK once the server has it.
 */
public class AddClinicalGoal extends RRNoDrawActivity {

    /**
     * Request code for the template picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_TEMPLATE = 51;
    /**
     * Monday-first order. Index i of both mGoal.days and mDays is the day WEEKDAYS[i], so
     * days.get(0) is Monday.
     */
    private static final int[] WEEKDAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private AddClinicalGoalBinding binding;
    private ClinicalGoal mGoal;
    private final ArrayList<CheckBox> mDays = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddClinicalGoalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Whether the screen is editing depends only on the presence of this extra.
        boolean editing = getIntent().hasExtra("clinical_goal_json");
        mGoal = editing ? new SAMapper<ClinicalGoal>().fromJSON(getIntent().getStringExtra("clinical_goal_json"), ClinicalGoal.class)
                : new ClinicalGoal();
        setupActivity(getString(editing ? R.string.edit_goal : R.string.set_goal));
        if (!editing) {
            // A new goal starts scheduled on all seven days.
            mGoal.days = new ArrayList<>(Collections.nCopies(WEEKDAYS.length, true));
            // Runs before the fields are filled from mGoal. It sets both the views and mGoal, so
            // the setText calls below show the template values as well.
            fillFromTemplate(getIntent().getStringExtra("template_json"));
        }
        binding.goalNameEdit.setText(mGoal.name);
        binding.goalDescriptionEdit.setText(mGoal.description);

        // getWeekdays is indexed by the Calendar day constants, not from 0, so names are looked up
        // through WEEKDAYS.
        String[] dayNames = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        for (int i = 0; i < WEEKDAYS.length; i++) {
            CheckBox day = new CheckBox(this);
            day.setText(dayNames[WEEKDAYS[i]]);
            // A day beyond a short or null stored list shows as checked; a stored list of five
            // values, for example, leaves Saturday and Sunday checked.
            day.setChecked(mGoal.days == null || i >= mGoal.days.size() || mGoal.days.get(i));
            binding.calendar.addView(day);
            mDays.add(day);
        }
        // The listener is attached before the check below, so the initial check already shows or
        // hides the time picker.
        binding.enableRemindersYesNo.setOnCheckedChangeListener((group, checkedId) ->
                binding.reminderTimePicker.setVisibility(checkedId == R.id.enableRemindersYesNo_Yes ? View.VISIBLE : View.GONE));
        binding.enableRemindersYesNo.check(mGoal.reminderEnabled ? R.id.enableRemindersYesNo_Yes : R.id.enableRemindersYesNo_No);
        // Times are four-digit hour-minute strings, and anything else falls back to "1900". For
        // example, "0730" gives hour 7 and minute 30, while null gives 19:00.
        String time = mGoal.reminderTime != null && mGoal.reminderTime.length() == 4 ? mGoal.reminderTime : "1900";
        binding.reminderTimePicker.setHour(Integer.parseInt(time.substring(0, 2)));
        binding.reminderTimePicker.setMinute(Integer.parseInt(time.substring(2)));

        binding.stepsSelector.setOnCheckedChangeListener((group, checkedId) -> showStep(checkedId));
        // The listener from the line above runs showStep for this initial check. An edit opens on
        // step 3 only under the flavor that prefers it; every other case opens on step 1.
        binding.stepsSelector.check(editing && FlavorHelper.isFlavorPreferEditClinicalGoalAtEnd()
                ? R.id.stepsSelector_3 : R.id.stepsSelector_1);
        // With the steps hidden, step 1 stays the only visible step and addButton saves straight
        // away.
        if (FlavorHelper.isFlavorDontScheduleGoals()) {
            binding.stepsSelector.setVisibility(View.GONE);
        }

        binding.useTemplateListButton.setAdapter(new ArrayAdapter<>(this, R.layout.sa_simple_list_item_1,
                new String[]{getString(R.string.use_a_template)}));
        binding.useTemplateListButton.setOnItemClickListener((parent, view, position, id) -> {
            startActivityForResult(new Intent(this, GoalTemplateCategories.class), REQUEST_CODE_TEMPLATE);
            transitionPushHorizontal();
        });
        binding.quickAddButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save("add_clinical_goal");
            }
        });
        binding.addButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Advances from step 1 to 2 to 3, then saves from step 3. Under the no-scheduling
                // flavor, step 1 falls through to save at once.
                int checked = binding.stepsSelector.getCheckedRadioButtonId();
                if (checked == R.id.stepsSelector_1 && !FlavorHelper.isFlavorDontScheduleGoals()) {
                    binding.stepsSelector.check(R.id.stepsSelector_2);
                } else if (checked == R.id.stepsSelector_2) {
                    binding.stepsSelector.check(R.id.stepsSelector_3);
                } else {
                    save("add_clinical_goal");
                }
            }
        });
        binding.saveButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save("edit_clinical_goal");
            }
        });
        binding.deleteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                send("delete_clinical_goal");
            }
        });
        binding.editNavBar.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.addButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.quickAddButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.useTemplateListButton.setVisibility(editing ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    /**
     * Exactly one container is visible. addButton reads "add" on the last step or when steps are
     * not scheduled, and "next" otherwise.
     */
    private void showStep(int checkedId) {
        binding.step1Container.setVisibility(checkedId == R.id.stepsSelector_1 ? View.VISIBLE : View.GONE);
        binding.step2Container.setVisibility(checkedId == R.id.stepsSelector_2 ? View.VISIBLE : View.GONE);
        binding.step3Container.setVisibility(checkedId == R.id.stepsSelector_3 ? View.VISIBLE : View.GONE);
        binding.addButton.setText(checkedId == R.id.stepsSelector_3 || FlavorHelper.isFlavorDontScheduleGoals()
                ? R.string.add : R.string.next);
    }

    /**
     * A null template leaves the form and mGoal unchanged.
     */
    private void fillFromTemplate(String templateJson) {
        if (templateJson != null) {
            ClinicalGoal template = new SAMapper<ClinicalGoal>().fromJSON(templateJson, ClinicalGoal.class);
            binding.goalNameEdit.setText(template.name);
            binding.goalDescriptionEdit.setText(template.description);
            mGoal.name = template.name;
            mGoal.description = template.description;
        }
    }

    /**
     * Refuses a goal without a name (back on the first step); otherwise sends the goal as shown.
     */
    private void save(String path) {
        String name = binding.goalNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // Jumps back to step 1 so that the error on the name field is visible.
            binding.stepsSelector.check(R.id.stepsSelector_1);
            binding.goalNameEdit.setError(getString(R.string.please_name_the_goal));
            return;
        }
        mGoal.name = name;
        mGoal.description = binding.goalDescriptionEdit.getText().toString().trim();
        if (mGoal.days == null) {
            mGoal.days = new ArrayList<>();
        }
        // Overwrites the stored day list, or grows it, to match the seven checkboxes; stored
        // entries beyond the seventh are kept as they were.
        for (int i = 0; i < mDays.size(); i++) {
            if (i < mGoal.days.size()) {
                mGoal.days.set(i, mDays.get(i).isChecked());
            } else {
                mGoal.days.add(mDays.get(i).isChecked());
            }
        }
        mGoal.reminderEnabled = binding.enableRemindersYesNo.getCheckedRadioButtonId() == R.id.enableRemindersYesNo_Yes;
        // Locale.US keeps the digits ASCII. Hour 7 and minute 5 give "0705", the same form
        // onCreate reads back.
        mGoal.reminderTime = String.format(Locale.US, "%02d%02d", binding.reminderTimePicker.getHour(),
                binding.reminderTimePicker.getMinute());
        send(path);
    }

    private void send(final String path) {
        // The whole goal is serialized, except the "dates" field, which is removed before sending.
        ObjectNode params = SAMapper.objectMapperInstance().valueToTree(mGoal);
        params.remove("dates");
        binding.throbber.throbber.setVisibleWithDelay();
        new SAHTTPRequest<>(path, params, new SAHTTPDelegate<LoggingAndClinicalGoalsResponse>() {
            @Override
            public void requestSuccess(LoggingAndClinicalGoalsResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                setResult(Activity.RESULT_OK);
                finish();
                transitionPopHorizontal();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry calls send again, which serializes mGoal afresh and posts it to the
                // same path.
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        send(path);
                    }
                });
            }
        }, 0, LoggingAndClinicalGoalsResponse.class, app);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data fills in the template; a cancel changes
        // nothing.
        if (requestCode == REQUEST_CODE_TEMPLATE && resultCode == Activity.RESULT_OK && data != null) {
            fillFromTemplate(data.getStringExtra("template_json"));
        }
    }
}
