/*
 * Collects a study-intake form (birth date, gender, race and ethnicity, how long an eating problem
 * has lasted, views on the app, and treatment history) and turns it into JSON under a
 * "demographics" key. Spinners start on a placeholder entry. layoutSections shows or hides the
 * day-of-birth and treatment sections whenever year, month or treatment history changes.
 * validateFragment lists every visible required answer still left on a placeholder or unchecked,
 * shows the list in a dialog and returns false. getSaveData reads the same widgets and skips
 * hidden sections, so both rely on the same visibility rules and on onCreateView having bound
 * every field first.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.BuildConfig;
import com.teldatia.R;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.DemographicsScreen;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.SASpinnerTop;
import com.teldatia.util.SpinnerAdapterWithHint;

import java.util.ArrayList;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Widget fields are assigned in onCreateView and then read by layoutSections, getSaveData and
 * validateFragment, so those methods assume the view has been created.
 */
public class DemographicsFragment extends Review7Fragment<DemographicsScreen> {
    /**
     * Counts taps on the top toolbar for the debug autofill. It is never reset, so once it reaches
     * 3, each further tap in a debug build fills the answers again.
     */
    private int mToolbarClickCount = 0;


    /**
     * Each row wrapper holds a child tagged "cb" and one tagged "text". Tapping anywhere on the
     * row flips the box, and getSaveData and validateFragment read the state from that CheckBox.
     */
    private void checkBoxWrapperClicked(LinearLayout wrapper) {
        CheckBox box = (CheckBox) wrapper.findViewWithTag("cb");

        box.setChecked(!box.isChecked());
    }

    // Day of birth is only asked for the youngest birth years; treatment details only when currently in treatment
    private void layoutSections() {
        // Compares displayed strings, so the checks below depend on the exact labels built in
        // onCreateView, including the literal "required" placeholder.
        String yearOfBirth = yearOfBirthSpinner.getSelectedItem().toString();
        String monthOfBirth = monthOfBirthSpinner.getSelectedItem().toString();
        // The day row is hidden while year or month is still the placeholder. For example, year
        // "1999" with month "May" shows the day row, while year "1996" hides it.
        boolean hideBirthday = yearOfBirth.equals("required")
                || monthOfBirth.equals("required")
                || (!yearOfBirth.equals("1998") && !yearOfBirth.equals("1999") && !yearOfBirth.equals("2000"));

        // Any other treatment answer hides both treatment sections, including none checked (id
        // -1).
        boolean hideTreatmentFrequency = treatmentHistoryOpts.getCheckedRadioButtonId() != R.id.currentlyReceiveingCB;

        // getSaveData and validateFragment test this visibility, so hiding the day row drops
        // day_of_birth from both the payload and the required list.
        sectionDayOfBirth.setVisibility(hideBirthday ? View.GONE : View.VISIBLE);
        sectionTreatmentFrequency.setVisibility(hideTreatmentFrequency ? View.GONE : View.VISIBLE);
        sectionTreatmentType.setVisibility(hideTreatmentFrequency ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a cancelable informational dialog. The OK button has no listener, so it only
     * dismisses.
     */
    private void moreInfo() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage("This data will only be used for the purpose of this research study and your identify will never be disclosed. " +
                "We take the privacy of our users very seriously and Nourish Journal is compliant with HIPAA legislation. To ensure the privacy " +
                "of all our users, age in months, not date of birth, is calculated and sent to the research team on aggregate.  Nourish Journal does " +
                "not send any personally identifiable information to our research partners or any other third party, ever.  All procedures in this " +
                "study have been evaluated and cleared by the Institutional Review Board of Stanford University.");
        alertBuilder.setTitle("How we use this information");
        alertBuilder.setPositiveButton(R.string.ok, null);

        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    private SASpinnerTop yearOfBirthSpinner;
    private SASpinnerTop monthOfBirthSpinner;
    private SASpinnerTop dayOfBirthSpinner;
    /**
     * This container is toggled by layoutSections, and its visibility decides whether day of birth
     * is validated and saved.
     */
    private View sectionDayOfBirth;
    private RadioGroup genderOpts;
    /**
     * Holds one LinearLayout per option, each with a CheckBox tagged "cb" and a TextView tagged
     * "text". The code casts every child to LinearLayout.
     */
    private LinearLayout raceAndEthnicityCheckBoxes;
    private SASpinnerTop howLongYearsSpinner;
    private SASpinnerTop howLongMonthsSpinner;
    private RadioGroup predictionOpts;
    private RadioGroup suitableOpts;
    private RadioGroup treatmentHistoryOpts;
    /**
     * Both treatment containers are visible only while treatmentHistoryOpts has
     * currentlyReceiveingCB checked.
     */
    private View sectionTreatmentFrequency;
    private View sectionTreatmentType;
    private RadioGroup treatmentFrequencyOpts;
    private LinearLayout treatmentTypeCheckBoxes;

    /**
     * Returns the label of the checked button. It returns "" when nothing is checked (negative
     * id), when the fragment has no view, or when the id is not found in it, so unanswered groups
     * are saved as empty strings.
     */
    private String selectedRadioText(RadioGroup radioGroup) {
        int checkedID = radioGroup.getCheckedRadioButtonId();

        if (checkedID < 0) {
            return "";
        }

        View v = this.getView();

        if (v == null) {
            return "";
        }

        RadioButton checkedRadioButton = (RadioButton) v.findViewById(checkedID);

        if (checkedRadioButton == null) {
            return "";
        }

        return checkedRadioButton.getText().toString();
    }

    /**
     * Builds {"demographics": {...}} from the current widget state. Most values are display
     * labels, while month and day are zero-based spinner positions. As a side effect it sets a
     * research flag in shared preferences each time it runs.
     */
    @Override protected ObjectNode getSaveData() {
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode demo = mapper.createObjectNode();

        demo.put("year_of_birth", yearOfBirthSpinner.getSelectedItem().toString());
        // Stores the position, not the name: "January" becomes "0" and "March" becomes "2".
        demo.put("month_of_birth", String.format(Locale.US, "%d", monthOfBirthSpinner.getSelectedItemPosition()));

        if (sectionDayOfBirth.getVisibility() == View.VISIBLE) {
            // Also zero-based, so day "1" is stored as "0" and day "31" as "30". It is written
            // only while the day row is visible.
            demo.put("day_of_birth", String.format(Locale.US, "%d", dayOfBirthSpinner.getSelectedItemPosition()));
        }

        demo.put("gender", selectedRadioText(genderOpts));

        String years = howLongYearsSpinner.getSelectedItem().toString();
        String months = howLongMonthsSpinner.getSelectedItem().toString();

        // Strips the unit suffix, plural form first. "2 years" becomes "2", whereas removing "
        // year" first would leave "2s".
        years = years.replace(" years", "").replace(" year", "");
        months = months.replace(" months", "").replace(" month", "");

        demo.put("eating_problem_how_long_years", years);
        demo.put("eating_problem_how_long_months", months);
        demo.put("feeling_of_app_suitability", selectedRadioText(suitableOpts));
        demo.put("prediction_of_helpfulness", selectedRadioText(predictionOpts));

        demo.put("treatment_history", selectedRadioText(treatmentHistoryOpts));

        // Collects the label of every checked row in layout order. An empty array is saved when
        // none is checked.
        ArrayNode raceAndEthnicities = mapper.createArrayNode();

        for (int i = 0; i < raceAndEthnicityCheckBoxes.getChildCount(); i++) {
            LinearLayout checkWrapper = (LinearLayout) raceAndEthnicityCheckBoxes.getChildAt(i);
            CheckBox cb = (CheckBox) checkWrapper.findViewWithTag("cb");

            if (cb.isChecked()) {
                TextView tv = (TextView) checkWrapper.findViewWithTag("text");
                String text = tv.getText().toString();
                raceAndEthnicities.add(text);
            }
        }

        demo.put("race_and_ethnicity", raceAndEthnicities);

        // Uses the same condition as layoutSections, so the treatment fields appear in the payload
        // only when their sections are shown.
        if (treatmentHistoryOpts.getCheckedRadioButtonId() == R.id.currentlyReceiveingCB) {
            demo.put("treatment_frequency", selectedRadioText(treatmentFrequencyOpts));

            ArrayNode treatmentTypes = mapper.createArrayNode();

            for (int i = 0; i < treatmentTypeCheckBoxes.getChildCount(); i++) {
                LinearLayout checkWrapper = (LinearLayout) treatmentTypeCheckBoxes.getChildAt(i);
                CheckBox cb = (CheckBox) checkWrapper.findViewWithTag("cb");

                if (cb.isChecked()) {
                    TextView tv = (TextView) checkWrapper.findViewWithTag("text");
                    String text = tv.getText().toString();
                    treatmentTypes.add(text);
                }
            }

            demo.put("treatment_types", treatmentTypes);
        }

        // The flag is written each time save data is built, before the data is returned. apply()
        // persists it asynchronously.
        SharedPreferences.Editor editor = getApplication().conf().edit();
        editor.putBoolean("review7_in_research", true);
        editor.apply();

        // Wraps the payload so its top level has the single key "demographics".
        ObjectNode saveData = mapper.createObjectNode();
        saveData.put("demographics", demo);

        return saveData;
    }

    @Override public String getTitle() {
        return getString(R.string.study_details);
    }

    /**
     * Inflates the form, binds every field, fills the spinners and attaches listeners. It then
     * runs layoutSections once so the conditional sections match the starting selections.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_demographics, container, false);

        Button moreInfoButton = v.findViewById(R.id.moreInfoButton);
        moreInfoButton.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                moreInfo();
            }
        });

        // Year of birth spinner
        // ---------------------
        yearOfBirthSpinner = v.findViewById(R.id.yearOfBirthSpinner);

        // Years run from 2000 down to 1951, giving 50 entries at positions 0 to 49, with
        // "required" appended at position 50.
        ArrayList<String> yearOfBirthAll = new ArrayList<>();

        for (int y = 2000; y > 1950; y--) {
            yearOfBirthAll.add(String.format(Locale.US, "%d", y));
        }

        yearOfBirthAll.add("required");

        String[] yearOfBirthArray = yearOfBirthAll.toArray(new String[yearOfBirthAll.size()]);

        SpinnerAdapterWithHint yearOfBirthAdapter = new SpinnerAdapterWithHint(
                getContext(),
                R.layout.blue_right_simple_spinner_dropdown_item,
                yearOfBirthArray);
        yearOfBirthAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        yearOfBirthSpinner.setAdapter(yearOfBirthAdapter);
        // Selects index getCount() of the hint adapter. Every spinner here is started the same
        // way, and the checks elsewhere treat the trailing placeholder as unanswered.
        yearOfBirthSpinner.setSelection(yearOfBirthSpinner.getAdapter().getCount());
        // Year and month both feed the day-of-birth rule, so a change to either re-runs
        // layoutSections.
        yearOfBirthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                layoutSections();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Month of birth spinner
        // ----------------------
        monthOfBirthSpinner = v.findViewById(R.id.monthOfBirthSpinner);
        // The saved value is the position, so reordering these names changes the stored month
        // numbers. "required" must stay after the twelve months.
        String[] monthOfBirthArray = {
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December",
                "required"
        };
        SpinnerAdapterWithHint monthOfBirthAdapter = new SpinnerAdapterWithHint(
                getContext(),
                R.layout.blue_right_simple_spinner_dropdown_item,
                monthOfBirthArray);
        monthOfBirthAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        monthOfBirthSpinner.setAdapter(monthOfBirthAdapter);
        monthOfBirthSpinner.setSelection(monthOfBirthSpinner.getAdapter().getCount());
        monthOfBirthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                layoutSections();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Day of birth spinner
        // --------------------
        sectionDayOfBirth = v.findViewById(R.id.sectionDayOfBirth);

        dayOfBirthSpinner = v.findViewById(R.id.dayOfBirthSpinner);
        ArrayList<String> dayOfBirthAll = new ArrayList<>();

        // Offers 1 to 31 for every month, with no check against the chosen month or year.
        for (int d = 1; d < 32; d++) {
            dayOfBirthAll.add(String.format(Locale.US, "%d", d));
        }

        dayOfBirthAll.add("required");

        String[] dayOfBirthArray = dayOfBirthAll.toArray(new String[dayOfBirthAll.size()]);

        SpinnerAdapterWithHint dayOfBirthAdapter = new SpinnerAdapterWithHint(
                getContext(),
                R.layout.blue_right_simple_spinner_dropdown_item,
                dayOfBirthArray);
        dayOfBirthAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        dayOfBirthSpinner.setAdapter(dayOfBirthAdapter);
        dayOfBirthSpinner.setSelection(dayOfBirthSpinner.getAdapter().getCount());
        // No need for listener here

        // Gender options
        genderOpts = v.findViewById(R.id.genderOpts);

        // Check boxes
        // -----------
        raceAndEthnicityCheckBoxes = v.findViewById(R.id.raceAndEthnicityCheckBoxes);

        // Wires every row present in the layout, so any added row needs the same LinearLayout
        // wrapper with "cb" and "text" children.
        for (int i = 0; i < raceAndEthnicityCheckBoxes.getChildCount(); i++) {
            final LinearLayout wrapper = (LinearLayout) raceAndEthnicityCheckBoxes.getChildAt(i);

            wrapper.setOnClickListener(new OnSingleClickListener() {
                @Override public void onSingleClick(View v) {
                    checkBoxWrapperClicked(wrapper);
                }
            });
        }

        // Years and months spinners
        // -------------
        howLongYearsSpinner = v.findViewById(R.id.howLongYearsSpinner);
        // Entries come from a string array resource. validateFragment treats a selection of
        // "Years" as unanswered, and getSaveData strips the " year"/" years" suffix.
        SpinnerAdapterWithHint howLongYearsAdapter = new SpinnerAdapterWithHint(
                getContext(),
                R.layout.blue_simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.stanford_how_long_years_array));
        howLongYearsAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        howLongYearsSpinner.setAdapter(howLongYearsAdapter);
        howLongYearsSpinner.setSelection(howLongYearsSpinner.getAdapter().getCount());
        // No need for listener here

        howLongMonthsSpinner = v.findViewById(R.id.howLongMonthsSpinner);
        // Counterpart of the years spinner: "Months" counts as unanswered, and the " month"/"
        // months" suffix is removed on save.
        SpinnerAdapterWithHint howLongMonthsAdapter = new SpinnerAdapterWithHint(
                getContext(),
                R.layout.blue_simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.stanford_how_long_months_array));
        howLongMonthsAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        howLongMonthsSpinner.setAdapter(howLongMonthsAdapter);
        howLongMonthsSpinner.setSelection(howLongMonthsSpinner.getAdapter().getCount());
        // No need for listener here

        predictionOpts = v.findViewById(R.id.predictionOpts);

        suitableOpts = v.findViewById(R.id.suitableOpts);

        sectionTreatmentFrequency = v.findViewById(R.id.sectionTreatmentFrequency);
        treatmentHistoryOpts = v.findViewById(R.id.treatmentHistoryOpts);
        // Re-runs layoutSections so the treatment sections appear or disappear as soon as an
        // answer is picked.
        treatmentHistoryOpts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                layoutSections();
            }
        });

        treatmentFrequencyOpts = v.findViewById(R.id.treatmentFrequencyOpts);

        sectionTreatmentType = v.findViewById(R.id.sectionTreatmentType);

        treatmentTypeCheckBoxes = v.findViewById(R.id.treatmentTypeCheckBoxes);

        // Uses the same row wiring as race and ethnicity, so the treatment-type count in
        // validateFragment sees these boxes.
        for (int i = 0; i < treatmentTypeCheckBoxes.getChildCount(); i++) {
            final LinearLayout wrapper = (LinearLayout) treatmentTypeCheckBoxes.getChildAt(i);

            wrapper.setOnClickListener(new OnSingleClickListener() {
                @Override public void onSingleClick(View v) {
                    checkBoxWrapperClicked(wrapper);
                }
            });
        }

        // In a debuggable build, tapping the top toolbar three times fills in sample answers
        getTopToolBar().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                mToolbarClickCount += 1;

                // Acts only in debug builds. Year position 4 is "1996" and month position 4 is
                // "May", so the day row stays hidden after the fill.
                if (mToolbarClickCount >= 3 && BuildConfig.DEBUG) {
                    genderOpts.check(R.id.gender_opts_female);
                    yearOfBirthSpinner.setSelection(4);
                    monthOfBirthSpinner.setSelection(4);
                    howLongYearsSpinner.setSelection(4);
                    howLongMonthsSpinner.setSelection(4);
                    predictionOpts.check(R.id.predictionOpts_3);
                    suitableOpts.check(R.id.suitableOpts_3);
                    // RadioGroup.check fires the group's change listener, so this also re-runs
                    // layoutSections.
                    treatmentHistoryOpts.check(R.id.treatmentHistoryOpts_1);
                }
            }
        });

        // With no treatment answer checked, the treatment sections start hidden. The day row also
        // stays hidden while year or month shows "required".
        layoutSections();

        return v;
    }

    @Override
    protected void setupBottomToolbar(Activity activity, View v) {
        // Looks up the buttons in the layout from getBottomToolbarLayoutId. Cancel and next
        // delegate to handleCancel and handleNext.
        Button cancelButton = (Button) v.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancel();
            }
        });

        Button nextButton = (Button) v.findViewById(R.id.nextButton);
        // Sets the next button's label from a string resource.
        nextButton.setText(activity.getString(R.string.next));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNext();
            }
        });
    }

    /**
     * Gathers a label for each unanswered required item, in form order, and shows them all in one
     * dialog. It returns true only when nothing is missing.
     */
    @Override protected boolean validateFragment() {
        ArrayList<String> missingFields = new ArrayList<>();

        if (yearOfBirthSpinner.getSelectedItem().toString().equals("required")) {
            missingFields.add("Year of Birth");
        }

        if (monthOfBirthSpinner.getSelectedItem().toString().equals("required")) {
            missingFields.add("Month of Birth");
        }

        String dayOfBirth = dayOfBirthSpinner.getSelectedItem().toString();

        // Day is required only while its row is visible, matching getSaveData.
        if (sectionDayOfBirth.getVisibility() == View.VISIBLE && dayOfBirth.equals("required")) {
            missingFields.add("Day of Birth");
        }

        if (genderOpts.getCheckedRadioButtonId() == -1) {
            missingFields.add("Gender");
        }

        String years = howLongYearsSpinner.getSelectedItem().toString();
        String months = howLongMonthsSpinner.getSelectedItem().toString();

        // Either spinner left on its placeholder counts as one missing item.
        if (years.equals("Years") || months.equals("Months")) {
            missingFields.add("How long have you experienced this eating problem?");
        }

        if (suitableOpts.getCheckedRadioButtonId() == -1) {
            missingFields.add("How suitable do you think this app is for your problem?");
        }

        if (predictionOpts.getCheckedRadioButtonId() == -1) {
            missingFields.add("How successful do you think this app will be for your problem?");
        }

        if (treatmentHistoryOpts.getCheckedRadioButtonId() == -1) {
            missingFields.add("Please choose one of the following:");
        }

        // Treatment follow-ups are required only for the currentlyReceiveingCB answer, and then at
        // least one treatment-type box must be checked.
        if (treatmentHistoryOpts.getCheckedRadioButtonId() == R.id.currentlyReceiveingCB) {
            if (treatmentFrequencyOpts.getCheckedRadioButtonId() == -1) {
                missingFields.add("What best describes the treatment you are receiving?");
            }

            int treatmentTypeChecked = 0;

            for (int i = 0; i < treatmentTypeCheckBoxes.getChildCount(); i++) {
                LinearLayout checkWrapper = (LinearLayout) treatmentTypeCheckBoxes.getChildAt(i);
                CheckBox cb = (CheckBox) checkWrapper.findViewWithTag("cb");
                if (cb.isChecked()) {
                    treatmentTypeChecked++;
                }
            }

            if (treatmentTypeChecked == 0) {
                missingFields.add("I receive treatment from a:");
            }
        }

        if (missingFields.size() != 0) {
            ArrayList<String> missingFormatted = new ArrayList<>();

            for (String missing : missingFields) {
                // Prefixes an HTML bullet entity to each item. After joining, two items read
                // "&#8226; Gender<br/><br/>&#8226; …", which Html.fromHtml renders as separated
                // bullet lines.
                missingFormatted.add(String.format("&#8226; %s", missing));
            }

            String missingBodyHtml = TextUtils.join("<br/><br/>", missingFormatted);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
            alertBuilder.setCancelable(true);
            alertBuilder.setMessage(Html.fromHtml(missingBodyHtml));
            alertBuilder.setTitle("Required Fields");
            alertBuilder.setPositiveButton(R.string.ok, null);

            AlertDialog dialog = alertBuilder.create();
            dialog.show();

            return false;
        }

        return true;
    }

    @Override
    protected int getBottomToolbarLayoutId() {
        return R.layout.toolbar_program_setup_two_button;
    }

    @Override
    protected ObjectNode getCompleteSaveData(ObjectNode root) {
        // Passes root through unchanged.
        return root;
    }

    @Override
    protected String getSaveEndpoint() {
        return "save_review7_demographics";
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
