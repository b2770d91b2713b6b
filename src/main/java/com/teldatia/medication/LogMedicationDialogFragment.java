/*
 * Runs a full-screen dialog in which the user records one dose of a medication and sends it to the
 * server. onCreate reads the medication list from the arguments. onViewCreated either goes
 * straight to the dose list when there is exactly one medication, or adds a button for each
 * medication with outstanding doses, and tapping one selects it. showDoses fills a radio group
 * with the doses plus two untagged entries and advances the view switcher, and the checked entry
 * decides which state and time controls appear. Done calls saveMedicationDose, which posts either
 * a scheduled-dose update or an off-schedule record and dismisses the dialog on success.
 */
package com.teldatia.medication;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.FragmentLogMedicationBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MedicationsResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class LogMedicationDialogFragment extends DialogFragment {
    /**
     * Argument key under which the caller puts a parcelable list of medications.
     */
    public static final String ALL_MEDICATIONS_ARG = "all_medications";
    private static final String TAG = LogMedicationDialogFragment.class.getSimpleName();
    private FragmentLogMedicationBinding binding;
    /**
     * Read in onCreate and used in onViewCreated without a null check, so the argument has to be
     * present.
     */
    private ArrayList<MedicationsResponse.Medication> mMedications;
    /**
     * Computed in onCreate, so createDoseButton and createMedicationButton must not run before it.
     */
    private int mPaddingPx;
    /**
     * Set before showDoses runs, either in onViewCreated or by a medication button.
     * saveMedicationDose reads its id for off-schedule records.
     */
    private MedicationsResponse.Medication mSelectedMedication;

    /**
     * Top and bottom padding is mPaddingPx (10dp). The text is 16sp.
     */
    private RadioButton createDoseButton() {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setPadding(0, this.mPaddingPx, 0, this.mPaddingPx);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return radioButton;
    }

    /**
     * The margin on every side is mPaddingPx.
     */
    private Button createMedicationButton() {
        Button button = new Button(getContext());
        button.setTextColor(getContext().getResources().getColor(R.color.primary_background_color));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(this.mPaddingPx, this.mPaddingPx, this.mPaddingPx, this.mPaddingPx);
        button.setLayoutParams(layoutParams);
        return button;
    }

    /**
     * Maps the checked state button to the server's state string. Any other id, including -1 for
     * no check, becomes "skipped".
     */
    private String getState() {
        if (this.binding.stateChooser.getCheckedRadioButtonId() == R.id.taken_on_time_button) {
            return "taken_on_time";
        }
        return this.binding.stateChooser.getCheckedRadioButtonId() == R.id.taken_late_button ? "taken_late" : "skipped";
    }

    /**
     * Builds the request from the current selections and posts it. The dose button's tag decides
     * which of the two endpoints is used.
     */
    private void saveMedicationDose() {
        MedicationsResponse.OutstandingDose outstandingDose;
        ObjectNode params;
        String endpoint;
        int checkedRadioButtonId = this.binding.doseChooser.getCheckedRadioButtonId();
        // -1 means no dose is checked. The done button already shows a toast in that case, so this
        // return covers calls that come through the retry path.
        if (checkedRadioButtonId == -1) {
            return;
        }
        RadioButton radioButton = (RadioButton) this.binding.doseChooser.findViewById(checkedRadioButtonId);
        // Only outstanding-dose buttons carry a tag. The "not taken to schedule" and "other"
        // entries have none, so they fall through to the off-schedule branch.
        if (radioButton.getTag() != null) {
            outstandingDose = (MedicationsResponse.OutstandingDose) radioButton.getTag();
        } else {
            outstandingDose = null;
        }
        ObjectMapper objectMapper = new ObjectMapper();
        // A scheduled dose is identified by its dose id alone. No time is sent.
        if (outstandingDose != null) {
            params = objectMapper.createObjectNode();
            params.put("medication_dose_id", outstandingDose.medicationDoseId);
            params.put("state", getState());
            endpoint = "medications/set_medication_dose";
        } else {
            params = objectMapper.createObjectNode();
            params.put("patient_medication_id", this.mSelectedMedication.id);
            params.put("local_time", DateHelper.dateTimeString(this.binding.whenSection.getPickedDate()));
            params.put("state", getState());
            endpoint = "medications/medication_taken_off_schedule";
        }
        // The throbber stays visible until one of the two callbacks hides it.
        this.binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest(endpoint, params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                LogMedicationDialogFragment.this.binding.throbber.throbber.setVisibility(View.GONE);
                GenericNetworkFailureDialog.createDialog(LogMedicationDialogFragment.this.getContext(), new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        LogMedicationDialogFragment.this.saveMedicationDose();
                    }
                }).show();
            }

            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                LogMedicationDialogFragment.this.binding.throbber.throbber.setVisibility(View.GONE);
                // Dismissing on success is the only way this dialog closes after a save.
                LogMedicationDialogFragment.this.dismiss();
            }
        }, 1, EmptyResponse.class, ContextUtil.getApp(getContext()));
    }

    /**
     * Adds one radio button per outstanding dose of mSelectedMedication; a null dose list adds
     * none. Doses whose localtime fails to parse are logged and left out. The "not taken to
     * schedule" and "other" buttons are always added last, with no tag.
     */
    private void showDoses() {
        // Iterates an empty list when the dose list is null, so only the two fixed entries are
        // added.
        for (final MedicationsResponse.OutstandingDose outstandingDose : this.mSelectedMedication.outstandingMedicationDoses != null ? this.mSelectedMedication.outstandingMedicationDoses : new ArrayList<MedicationsResponse.OutstandingDose>()) {
            RadioButton doseButton = createDoseButton();
            try {
                Date date = DateHelper.dateFromString(outstandingDose.localtime);
                // The label uses a pretty day name or a formatted date and time, with "EEEE" for
                // the weekday and "h:mm a" for a 12-hour clock.
                doseButton.setText(DateHelper.prettyDayOrFormatDateTime(getContext(), date, "EEEE", "h:mm a"));
                doseButton.setTag(outstandingDose);
                this.binding.doseChooser.addView(doseButton);
            } catch (ParseException e) {
                Log.e(TAG, "Unable to parse date: " + outstandingDose.localtime, e);
            }
        }
        RadioButton notTakenToScheduleButton = createDoseButton();
        notTakenToScheduleButton.setText(R.string.not_taken_to_schedule);
        this.binding.doseChooser.addView(notTakenToScheduleButton);
        RadioButton otherButton = createDoseButton();
        otherButton.setText(R.string.other);
        this.binding.doseChooser.addView(otherButton);
        // One listener covers every dose button. It decides which controls to show from the
        // checked button.
        this.binding.doseChooser.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports -1, which has no view to look up.
                if (checkedId == -1) {
                    return;
                }
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // The checked button is compared by identity with the two untagged buttons created
                // above.
                if (radioButton == notTakenToScheduleButton || radioButton == otherButton) {
                    LogMedicationDialogFragment.this.showWhenAndStateChoosers();
                } else {
                    LogMedicationDialogFragment.this.showStateChooser();
                }
            }
        });
        // Moves the view switcher to its next child. In the single-medication case this already
        // happens during onViewCreated.
        this.binding.viewSwitcher.showNext();
    }

    /**
     * Shows the controls for a scheduled dose: no time section, the "skipped" option offered, and
     * the short labels.
     */
    private void showStateChooser() {
        this.binding.whenSection.setVisibility(View.GONE);
        // Resets the state to "taken on time" on every switch, so a choice made for another dose
        // does not carry over.
        this.binding.stateChooser.check(R.id.taken_on_time_button);
        this.binding.stateChooser.setVisibility(View.VISIBLE);
        this.binding.doneButton.setVisibility(View.VISIBLE);
        this.binding.skippedButton.setVisibility(View.VISIBLE);
        this.binding.takenOnTimeButton.setText(getString(R.string.taken_on_time));
        this.binding.takenLateButton.setText(getString(R.string.taken_late));
    }

    /**
     * Shows the controls for an off-schedule dose: the time section is shown, "skipped" is hidden,
     * and the longer labels are used.
     */
    private void showWhenAndStateChoosers() {
        this.binding.whenSection.setVisibility(View.VISIBLE);
        this.binding.stateChooser.check(R.id.taken_on_time_button);
        this.binding.stateChooser.setVisibility(View.VISIBLE);
        this.binding.doneButton.setVisibility(View.VISIBLE);
        this.binding.skippedButton.setVisibility(View.GONE);
        this.binding.takenOnTimeButton.setText(getString(R.string.taken_on_time_longer));
        this.binding.takenLateButton.setText(getString(R.string.taken_late_longer));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null && getArguments().containsKey(ALL_MEDICATIONS_ARG)) {
            this.mMedications = getArguments().getParcelableArrayList(ALL_MEDICATIONS_ARG);
        }
        // 10dp is converted to pixels and truncated by the cast. At density 2.0 this gives 20px.
        this.mPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Uses the DialogFullScreen style so the dialog fills the screen.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogFullScreen);
        // This has to be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = FragmentLogMedicationBinding.inflate(inflater, viewGroup, false);
        return this.binding.getRoot();
    }

    /**
     * Forwards the resume to the time section so it can refresh its state.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.binding.whenSection.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.toolbarLayout.toolbar.setTitle(R.string.log_medication);
        // With exactly one medication, the chooser is skipped even if that medication has no
        // outstanding doses. In that case only the two fixed entries are listed.
        if (this.mMedications.size() == 1) {
            this.mSelectedMedication = this.mMedications.get(0);
            this.binding.medicationName.setText(this.mSelectedMedication.medicationName);
            showDoses();
        } else {
            for (final MedicationsResponse.Medication medication : this.mMedications) {
                // Medications without outstanding doses get no button, so a list where none has
                // doses shows an empty chooser.
                if (medication.outstandingMedicationDoses != null && !medication.outstandingMedicationDoses.isEmpty()) {
                    Button medicationButton = createMedicationButton();
                    medicationButton.setText(medication.medicationName);
                    medicationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button captures its own medication, so the tap selects that
                            // medication and opens its doses.
                            LogMedicationDialogFragment.this.mSelectedMedication = medication;
                            LogMedicationDialogFragment.this.binding.medicationName.setText(LogMedicationDialogFragment.this.mSelectedMedication.medicationName);
                            LogMedicationDialogFragment.this.showDoses();
                        }
                    });
                    this.binding.medicationChooser.addView(medicationButton);
                }
            }
        }
        // Done only saves once a dose entry is checked. Otherwise a toast asks the user to choose
        // one.
        this.binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LogMedicationDialogFragment.this.binding.doseChooser.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(LogMedicationDialogFragment.this.getContext(), R.string.please_choose_when_the_medication_was_taken, Toast.LENGTH_SHORT).show();
                } else {
                    LogMedicationDialogFragment.this.saveMedicationDose();
                }
            }
        });
    }
}
