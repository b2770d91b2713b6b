/*
 * Collects a demographics questionnaire for study enrolment, checks that required answers are
 * present, and submits them. onCreate fills the spinners, ending each generated list with a
 * "required" placeholder, and wires the click and selection listeners. layoutSections shows or
 * hides the day-of-birth and treatment sections as answers change. done reads the form and lists
 * any missing answers in a dialog. Otherwise it stores the enrolment flag, wraps the answers in
 * submitData and calls submit. The outcome goes back to the caller as result code 89 (submitted)
 * or 88 (cancelled).
 */
package com.teldatia.stanford;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.StanfordResearchDemographicsBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.SpinnerAdapterWithHint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class StanfordResearchDemographics extends RRNoDrawActivity {

    private StanfordResearchDemographicsBinding binding;

    /**
     * Built by done and read by submit, so a retry after a failed request resends the same payload
     * without rereading the form.
     */
    private ObjectNode submitData;

    /**
     * Both outcomes hide the throbber that submit showed. Success returns 89 and closes the
     * screen. Failure offers a retry that calls submit again with the stored submitData.
     */
    public SAHTTPDelegate<EmptyResponse> enrolHandler = new SAHTTPDelegate<EmptyResponse>() {
        public void requestSuccess(EmptyResponse responseObject, int responseCode) {

            binding.throbber.throbber.setVisibility(View.GONE);

            Toast.makeText(StanfordResearchDemographics.this, "Submitted", Toast.LENGTH_SHORT).show();
            setResult(89);
            finish();
            transitionNone();
        }

        public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int httpStatusCode, HashMap<String, Object> responseHeaders) {

            binding.throbber.throbber.setVisibility(View.GONE);

            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                public void retry() {
                    submit();
                }
            });
        }
    };


    /**
     * Result 88 is forwarded by the advert screen, which closes too.
     */
    private void cancel() {
        setResult(88);
        finish();
        transitionNone();
    }

    /**
     * Each row is a LinearLayout holding a CheckBox tagged "cb", so a tap anywhere on the row
     * toggles that box.
     */
    private void checkBoxWrapperClicked(LinearLayout ll) {

        CheckBox cb = ll.findViewWithTag("cb");
        cb.setChecked(!cb.isChecked());
    }

    /**
     * Checks run in form order, so the missing-answer dialog lists fields in the order they
     * appear. Every missing field is collected before anything is reported.
     */
    private void done() {

        ObjectMapper mapper = SAMapper.objectMapperInstance();

        ObjectNode d = mapper.createObjectNode();

        ArrayList<String> missingOptions = new ArrayList<String>();

        // The "required" placeholder means the question is unanswered. Any real year is sent as
        // its label, for example "1985".
        String yearOfBirth = binding.yearOfBirthSpinner.getSelectedItem().toString();
        if (yearOfBirth.equals("required")) {
            missingOptions.add("Year of Birth");
        }
        else {
            d.put("year_of_birth", yearOfBirth);
        }

        String monthOfBirth = binding.monthOfBirthSpinner.getSelectedItem().toString();
        if (monthOfBirth.equals("required")) {
            missingOptions.add("Month of Birth");
        }
        else {
            // The month is sent as its position rather than its name. Positions start at 0, so
            // selecting "March" sends "2".
            d.put("month_of_birth", String.format(Locale.US, "%d", binding.monthOfBirthSpinner.getSelectedItemPosition()));
        }

        String dayOfBirth = binding.dayOfBirthSpinner.getSelectedItem().toString();
        // The day is validated and sent only while its section is visible. When the section is
        // hidden, no day_of_birth key is added, whatever the spinner holds.
        if (binding.sectionDayOfBirth.getVisibility() == View.VISIBLE &&
                dayOfBirth.equals("required")) {
            missingOptions.add("Day of Birth");
        }
        else if (binding.sectionDayOfBirth.getVisibility() == View.VISIBLE) {
            // Like the month, the day is sent as its spinner position, not its label.
            d.put("day_of_birth", String.format(Locale.US, "%d", binding.dayOfBirthSpinner.getSelectedItemPosition()));
        }

        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (binding.genderOpts.getCheckedRadioButtonId() == -1) {
            missingOptions.add("Gender");
        }
        else {
            d.put("gender", selectedRadioText(binding.genderOpts));
        }

        String eatingProblemYears = binding.howLongYearsSpinner.getSelectedItem().toString();
        String eatingProblemMonthss = binding.howLongMonthsSpinner.getSelectedItem().toString();
        // "Years" and "Months" are the hint texts of these spinners. Both must be chosen, and
        // choosing only one still counts as missing.
        if (eatingProblemYears.equals("Years") || eatingProblemMonthss.equals("Months")) {
            missingOptions.add("How long have you experienced this eating problem?");
        }
        else {
            // The plural suffix is removed before the singular one. Otherwise "2 years" would
            // become "2s" instead of "2".
            eatingProblemYears = eatingProblemYears.replace(" years", "");
            eatingProblemYears = eatingProblemYears.replace(" year", "");
            eatingProblemMonthss = eatingProblemMonthss.replace(" months", "");
            eatingProblemMonthss = eatingProblemMonthss.replace(" month", "");
            d.put("eating_problem_how_long_years", eatingProblemYears);
            d.put("eating_problem_how_long_months", eatingProblemMonthss);
        }

        if (binding.suitableOpts.getCheckedRadioButtonId() == -1) {
            missingOptions.add("How suitable do you think this app is for your problem?");
        }
        else {
            d.put("feeling_of_app_suitability", selectedRadioText(binding.suitableOpts));
        }

        if (binding.predictionOpts.getCheckedRadioButtonId() == -1) {
            missingOptions.add("How successful do you think this app will be for your problem?");
        }
        else {
            d.put("prediction_of_helpfulness", selectedRadioText(binding.predictionOpts));
        }

        if (binding.treatmentHistoryOpts.getCheckedRadioButtonId() == -1) {
            missingOptions.add("Please choose one of the following:");
        }
        else {
            d.put("treatment_history", selectedRadioText(binding.treatmentHistoryOpts));
        }

        // This question is optional: with no boxes ticked, an empty array is still sent.
        ArrayNode raceAndEthnicity = mapper.createArrayNode();

        // Each child is expected to be a row with views tagged "cb" and "text". The label of every
        // ticked row is collected in layout order.
        for (int i = 0; i < binding.raceAndEthnicityCheckBoxes.getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) binding.raceAndEthnicityCheckBoxes.getChildAt(i);

            if ((((CheckBox) ll.findViewWithTag("cb")).isChecked())) {
                TextView tv = ll.findViewWithTag("text");
                String text = tv.getText().toString();
                raceAndEthnicity.add(text);
            }
        }

        d.put("race_and_ethnicity", raceAndEthnicity);

        // The treatment follow-up questions are required only for the currently-receiving option.
        // This matches the test layoutSections uses to show those sections.
        boolean receivingTreatment = binding.treatmentHistoryOpts.getCheckedRadioButtonId() == R.id.currentlyReceiveingCB;

        if (receivingTreatment) {
            if (binding.treatmentFrequencyOpts.getCheckedRadioButtonId() == -1) {
                missingOptions.add("What best describes the treatment you are receiving?");
            }
            else {
                d.put("treatment_frequency", selectedRadioText(binding.treatmentFrequencyOpts));
            }

            ArrayNode treatmentType = mapper.createArrayNode();

            for (int i = 0; i < binding.treatmentTypeCheckBoxes.getChildCount(); i++) {
                LinearLayout ll = (LinearLayout) binding.treatmentTypeCheckBoxes.getChildAt(i);

                if ((((CheckBox) ll.findViewWithTag("cb")).isChecked())) {
                    TextView tv = ll.findViewWithTag("text");
                    String text = tv.getText().toString();
                    treatmentType.add(text);
                }
            }

            // At least one treatment type must be ticked. The key is omitted rather than sent as
            // an empty array.
            if (treatmentType.size() == 0) {
                missingOptions.add("I receive treatment from a:");
            }
            else {
                d.put("treatment_types", treatmentType);
            }
        }

        // Missing fields become HTML bullets separated by blank lines. The early return leaves the
        // form open for correction and sends no request.
        if (missingOptions.size() != 0) {
            ArrayList<String> formattedOptions = new ArrayList<String>();

            for (String option : missingOptions) {
                String fo = String.format("&#8226; %s", option);
                formattedOptions.add(fo);
            }

            String joinedOptions = TextUtils.join("<br><br>", formattedOptions);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(Html.fromHtml(joinedOptions));
            builder.setTitle("Required Fields");
            builder.setPositiveButton(R.string.ok, null);

            AlertDialog dialog = builder.create();

            safeShowDialog(dialog);
            return;
        }

        // The enrolment flag is saved before the request is sent, so it stays set even if the
        // request then fails.
        SharedPreferences.Editor editor = app.conf().edit();
        editor.putBoolean("in_standford_research_1", true);
        editor.apply();

        // On to the next step...

        submitData = mapper.createObjectNode();
        // The answers are nested under "demographics", giving a payload like {"demographics":
        // {"gender": ...}}.
        submitData.put("demographics", d);

        submit();
    }
    /**
     * The day of birth is asked only when a month is chosen and the year is 1998, 1999 or 2000.
     * The treatment sections appear only when the currently-receiving option is checked. This runs
     * from onCreate, from both birth spinners and from the treatment-history group, so the
     * visibility always follows the latest answers.
     */
    private void layoutSections() {

        String yearOfBirth = binding.yearOfBirthSpinner.getSelectedItem().toString();
        String monthOfBirth = binding.monthOfBirthSpinner.getSelectedItem().toString();

        boolean individualDayOfBirth = false;

        if (!yearOfBirth.equals("required") &&
                !monthOfBirth.equals("required")) {
            if (yearOfBirth.equals("1998") ||
                    yearOfBirth.equals("1999") ||
                    yearOfBirth.equals("2000")) {
                individualDayOfBirth = true;
            }
        }

        boolean receivingTreatment = false;

        if (binding.treatmentHistoryOpts.getCheckedRadioButtonId() == R.id.currentlyReceiveingCB) {
            receivingTreatment = true;
        }

        binding.sectionDayOfBirth.setVisibility(individualDayOfBirth ? View.VISIBLE : View.GONE);
        binding.sectionTreatmentFrequency.setVisibility(receivingTreatment ? View.VISIBLE : View.GONE);
        binding.sectionTreatmentType.setVisibility(receivingTreatment ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a fixed explanation of how the answers are used. It changes no state.
     */
    private void moreInfo() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("This data will only be used for the purpose of this research study and your identify will never be disclosed. We take the privacy of our users very seriously and Recovery Record is compliant with HIPAA legislation. To ensure the privacy of all our users, age in months, not date of birth, is calculated and sent to the research team on aggregate.  Recovery Record does not send any personally identifiable information to our research partners or any other third party, ever.  All procedures in this study have been evaluated and cleared by the Institutional Review Board of Stanford University.");
        builder.setTitle("How we use this information");
        builder.setPositiveButton(R.string.ok, null);

        AlertDialog dialog = builder.create();

        safeShowDialog(dialog);
    }

    /**
     * Returns the label of the checked button, or "" when nothing is checked or the id is not
     * found in this activity's views.
     */
    private String selectedRadioText(RadioGroup rg) {

        int buttonId = rg.getCheckedRadioButtonId();

        if (buttonId < 0) {
            return "";
        }

        // The button is looked up through the activity rather than the group, so its id must be
        // present in this layout.
        RadioButton button = (RadioButton)findViewById(buttonId);

        if (button == null) {
            return "";
        }
        else {
            return button.getText().toString();
        }
    }

    /**
     * Assumes done has already set submitData. The throbber shown here is hidden by either
     * enrolHandler callback.
     */
    private void submit() {

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        new SAHTTPRequest<EmptyResponse>("enrole_in_stanford_research_1",
                submitData,
                enrolHandler,
                0,
                EmptyResponse.class,
                app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StanfordResearchDemographicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Study Details");

        ArrayAdapter<String> howLongSpinnerArrayAdapter;
        String[] yearsArray = getResources().getStringArray(R.array.stanford_how_long_years_array);
        // SpinnerAdapterWithHint is used so the spinner can start on a hint entry. The initial
        // selection is the adapter's reported count, which is the entry done compares against
        // "Years" and "Months".
        howLongSpinnerArrayAdapter = new SpinnerAdapterWithHint(this, R.layout.blue_simple_spinner_dropdown_item, yearsArray);
        howLongSpinnerArrayAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        binding.howLongYearsSpinner.setAdapter(howLongSpinnerArrayAdapter);
        binding.howLongYearsSpinner.setSelection(binding.howLongYearsSpinner.getAdapter().getCount());

        String[] monthsArray = getResources().getStringArray(R.array.stanford_how_long_months_array);
        howLongSpinnerArrayAdapter = new SpinnerAdapterWithHint(this, R.layout.blue_simple_spinner_dropdown_item, monthsArray);
        howLongSpinnerArrayAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        binding.howLongMonthsSpinner.setAdapter(howLongSpinnerArrayAdapter);
        binding.howLongMonthsSpinner.setSelection(binding.howLongMonthsSpinner.getAdapter().getCount());

        ArrayList<String> numbersList = new ArrayList<String>();

        // Lists years from 2000 down to 1951, 50 entries in all, followed by the "required"
        // placeholder.
        for (int i = 2000; i > 1950; i--) {
            numbersList.add(String.format(Locale.US, "%d", i));
        }

        numbersList.add("required");

        String[] yearsArray2 = numbersList.toArray(new String[numbersList.size()]);

        howLongSpinnerArrayAdapter = new SpinnerAdapterWithHint(this, R.layout.blue_right_simple_spinner_dropdown_item, yearsArray2);
        howLongSpinnerArrayAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);

        binding.yearOfBirthSpinner.setAdapter(howLongSpinnerArrayAdapter);
        // The year spinner starts on the adapter's reported count, where done expects "required".
        // Its listener re-runs layoutSections so the day section can appear or disappear.
        binding.yearOfBirthSpinner.setSelection(binding.yearOfBirthSpinner.getAdapter().getCount());
        binding.yearOfBirthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                layoutSections();
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });

        ArrayList<String> numbersList2 = new ArrayList<String>();

        // Days start at 1

        for (int i = 1; i < 32; i++) {
            numbersList2.add(String.format(Locale.US, "%d", i));
        }

        numbersList2.add("required");

        String[] daysArray = numbersList2.toArray(new String[numbersList2.size()]);

        howLongSpinnerArrayAdapter = new SpinnerAdapterWithHint(this, R.layout.blue_right_simple_spinner_dropdown_item, daysArray);
        howLongSpinnerArrayAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        binding.dayOfBirthSpinner.setAdapter(howLongSpinnerArrayAdapter);
        binding.dayOfBirthSpinner.setSelection(binding.dayOfBirthSpinner.getAdapter().getCount());

        // Months start at 0

        String[] monthsArray2 = new String[] {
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
                "required"};

        howLongSpinnerArrayAdapter = new SpinnerAdapterWithHint(this, R.layout.blue_right_simple_spinner_dropdown_item, monthsArray2);
        howLongSpinnerArrayAdapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        binding.monthOfBirthSpinner.setAdapter(howLongSpinnerArrayAdapter);
        binding.monthOfBirthSpinner.setSelection(binding.monthOfBirthSpinner.getAdapter().getCount());
        // A month change also affects whether the day section is shown, so it re-runs
        // layoutSections as well.
        binding.monthOfBirthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                layoutSections();
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });


        // The listeners go on the row wrappers, not on the checkboxes, so taps on the label text
        // also toggle the box.
        for (int i = 0; i < binding.raceAndEthnicityCheckBoxes.getChildCount(); i++) {
            binding.raceAndEthnicityCheckBoxes.getChildAt(i).setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    checkBoxWrapperClicked((LinearLayout)v);
                }
            });
        }

        for (int i = 0; i < binding.treatmentTypeCheckBoxes.getChildCount(); i++) {
            binding.treatmentTypeCheckBoxes.getChildAt(i).setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    checkBoxWrapperClicked((LinearLayout) v);
                }
            });
        }

        binding.moreInfoButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                moreInfo();
            }
        });

        // Applies the initial visibility, so the conditional sections start hidden while nothing
        // is answered.
        layoutSections();

        // Switching to or from the currently-receiving option shows or hides the treatment
        // sections at once.
        binding.treatmentHistoryOpts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                layoutSections();
            }
        });

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                done();
            }
        });

        binding.cancelButton.setOnClickListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                cancel();
            }
        });
    }
}
