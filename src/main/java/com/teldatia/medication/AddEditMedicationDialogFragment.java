/*
 * Edits one medication in a full-screen dialog, or creates one when none is passed in.
 * onViewCreated builds the weekday checkboxes, wires every chooser to updateVisibility and every
 * time button to a bottom time picker, sets the defaults, and then overlays the values of the
 * given medication. Times are held as "HHmm" strings (mFixedTimes, mStartTime, mEndTime,
 * mCustomTime) plus the reminder picker, and updateTimes redraws them as 12-hour labels after
 * every change. save checks the name and dose, schedule() builds the JSON for the checked kind,
 * and send posts to the add, update or delete endpoint. Success dismisses the dialog, which
 * onDismiss passes on to a listening activity; failure shows an alert and keeps the dialog open.
 */
package com.teldatia.medication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAddEditMedicationBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MedicationsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * Adds a medication or edits (or deletes) the one given: its name, dose (pills or mg) and reminder
 * schedule (once a day, fixed times, fixed intervals, or chosen weekdays). Saving goes to the
 * server; the host hears of it through the dismiss, and refetches its list.
 */
public class AddEditMedicationDialogFragment extends DialogFragment {
    /**
     * Argument key for the medication being edited; when it is absent, the dialog is in add mode.
     */
    private static final String MEDICATION_ARG = "medication_arg";
    /**
     * Monday to Sunday, matching the order of the day-flag array both when it is read in
     * fillFromMedication and when it is written in schedule().
     */
    private static final String[] DAY_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private FragmentAddEditMedicationBinding binding;
    /**
     * Null in add mode; it decides the title, whether delete is shown, which endpoint save uses,
     * and whether an id is sent.
     */
    private MedicationsResponse.Medication mMedication;
    /**
     * Zero-padded "HHmm" strings, so sorting them as strings also sorts by time; for example,
     * "0730" comes before "1200".
     */
    private final ArrayList<String> mFixedTimes = new ArrayList<>();
    /**
     * The time buttons currently shown, tracked so updateTimes removes exactly these and leaves
     * the container's other children in place.
     */
    private final ArrayList<Button> mFixedTimeButtons = new ArrayList<>();
    private final ArrayList<CheckBox> mDayCheckboxes = new ArrayList<>();
    /**
     * Defaults of 08:00, 20:00 and 08:00, used until the user picks a time or fillFromMedication
     * overwrites them.
     */
    private String mStartTime = "0800";
    private String mEndTime = "2000";
    private String mCustomTime = "0800";

    public static AddEditMedicationDialogFragment getInstance(MedicationsResponse.Medication medication) {
        AddEditMedicationDialogFragment fragment = new AddEditMedicationDialogFragment();
        Bundle args = new Bundle();
        // A null medication leaves the bundle without MEDICATION_ARG, which onCreate reads as add
        // mode.
        if (medication != null) {
            args.putParcelable(MEDICATION_ARG, medication);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(MEDICATION_ARG)) {
            mMedication = getArguments().getParcelable(MEDICATION_ARG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog in the full-screen style with no title bar; the layout's own toolbar
        // shows the title.
        Dialog dialog = new Dialog(getContext(), R.style.DialogFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddEditMedicationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(mMedication == null ? "Add Medication" : "Edit Medication");

        // Checkboxes are added in DAY_NAMES order, so index 0 is Monday in both mDayCheckboxes and
        // the flag array.
        for (String dayName : DAY_NAMES) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(dayName);
            mDayCheckboxes.add(checkBox);
            binding.customContainer.addView(checkBox);
        }
        binding.dosageTypeChooser.setOnCheckedChangeListener((group, checkedId) -> updateVisibility());
        binding.scheduleChooser.setOnCheckedChangeListener((group, checkedId) -> updateVisibility());
        binding.fixedOrIntervalChooser.setOnCheckedChangeListener((group, checkedId) -> updateVisibility());
        // Passing null time opens the picker without hour or minute arguments; each picked time is
        // appended and then sorted by updateTimes.
        binding.addFixedTimeButton.setOnClickListener(v -> pickTime(null, false, (hour, min) -> {
            mFixedTimes.add(hhmm(hour, min));
            updateTimes();
        }));
        binding.startTimeButton.setOnClickListener(v -> pickTime(mStartTime, false, (hour, min) -> {
            mStartTime = hhmm(hour, min);
            updateTimes();
        }));
        binding.endTimeButton.setOnClickListener(v -> pickTime(mEndTime, false, (hour, min) -> {
            mEndTime = hhmm(hour, min);
            updateTimes();
        }));
        binding.customTimeButton.setOnClickListener(v -> pickTime(mCustomTime, false, (hour, min) -> {
            mCustomTime = hhmm(hour, min);
            updateTimes();
        }));
        // Moving the inline reminder picker only refreshes its text label; the picker itself is
        // read when saving.
        binding.reminderTimePicker.setOnTimeChangedListener((picker, hour, min) -> updateTimes());
        binding.saveButton.setOnClickListener(v -> save());
        // Delete is offered only when editing, since delete() sends mMedication.id.
        binding.deleteButton.setVisibility(mMedication == null ? View.GONE : View.VISIBLE);
        binding.deleteButton.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.delete, (dialog, which) -> delete())
                .setNegativeButton(R.string.cancel, null)
                .show());

        // The defaults are set before fillFromMedication so an edit can override them;
        // updateVisibility and updateTimes then run explicitly, so the views match the final state
        // whichever listeners fired.
        binding.pillsButton.setChecked(true);
        binding.onceADayButton.setChecked(true);
        binding.fixedTimesButton.setChecked(true);
        binding.reminderTimePicker.setHour(8);
        binding.reminderTimePicker.setMinute(0);
        if (mMedication != null) {
            fillFromMedication();
        }
        updateVisibility();
        updateTimes();
    }

    private void fillFromMedication() {
        binding.editName.setText(mMedication.medicationName);
        // Any dosage type other than "mg", including null, is shown as pills.
        if ("mg".equals(mMedication.dosageType)) {
            binding.mgButton.setChecked(true);
            if (mMedication.dosageQuantity != null) {
                // Whole values lose their decimal point: 5.0 becomes "5", while 2.5 stays "2.5".
                binding.quantityMg.setText(mMedication.dosageQuantity % 1 == 0
                        ? String.format(Locale.US, "%.0f", mMedication.dosageQuantity) : String.valueOf(mMedication.dosageQuantity));
            }
        } else if (mMedication.dosageQuantity != null) {
            // The pill chooser takes whole numbers, so 1.6 is shown as 2.
            binding.quantityChooser.selectValue(Math.round(mMedication.dosageQuantity));
        }
        MedicationsResponse.Schedule schedule = mMedication.schedule;
        // With no schedule, the defaults stay: once a day at 8:00.
        if (schedule == null || schedule.scheduleDefinition == null) {
            return;
        }
        MedicationsResponse.ScheduleDefinition definition = schedule.scheduleDefinition;
        if ("once_per_day".equals(schedule.scheduleType) && definition.timeHHmm != null) {
            // "0930" sets hour 9 and minute 30; the string must have at least four digits.
            binding.reminderTimePicker.setHour(Integer.parseInt(definition.timeHHmm.substring(0, 2)));
            binding.reminderTimePicker.setMinute(Integer.parseInt(definition.timeHHmm.substring(2, 4)));
        } else if ("fixed_times_per_day".equals(schedule.scheduleType)) {
            // fixedTimesButton is still checked from the defaults, so only the outer choice
            // changes here.
            binding.multiTimesButton.setChecked(true);
            if (definition.timesHHmm != null) {
                mFixedTimes.addAll(definition.timesHHmm);
            }
        } else if ("fixed_intervals_per_day".equals(schedule.scheduleType)) {
            binding.multiTimesButton.setChecked(true);
            binding.intervalsButton.setChecked(true);
            mStartTime = definition.startTimeHHmm;
            mEndTime = definition.endTimeHHmm;
            if (definition.intervalHours != null) {
                binding.hoursBetweenEdit.setText(String.valueOf(definition.intervalHours));
            }
        } else if ("once_on_custom_days".equals(schedule.scheduleType)) {
            binding.customButton.setChecked(true);
            mCustomTime = definition.timeHHmm;
            ArrayList<Boolean> flags = definition.enabledDayFlagsMondayToSunday;
            // The loop stops at the shorter of the flags and the seven checkboxes; a null flag
            // leaves its day unchecked.
            for (int i = 0; flags != null && i < flags.size() && i < mDayCheckboxes.size(); i++) {
                mDayCheckboxes.get(i).setChecked(Boolean.TRUE.equals(flags.get(i)));
            }
        }
    }

    /**
     * Shows only the inputs for the current choices; the fixed-times and interval boxes need both
     * "multi" and their own sub-choice to be checked.
     */
    private void updateVisibility() {
        boolean mg = binding.mgButton.isChecked();
        binding.quantityChooser.setVisibility(mg ? View.GONE : View.VISIBLE);
        binding.quantityMgContainer.setVisibility(mg ? View.VISIBLE : View.GONE);
        boolean once = binding.onceADayButton.isChecked();
        boolean multi = binding.multiTimesButton.isChecked();
        boolean custom = binding.customButton.isChecked();
        binding.reminderTimePicker.setVisibility(once ? View.VISIBLE : View.GONE);
        binding.reminderTimeText.setVisibility(once ? View.VISIBLE : View.GONE);
        binding.fixedOrIntervalChooser.setVisibility(multi ? View.VISIBLE : View.GONE);
        binding.fixedTimesContainer.setVisibility(multi && binding.fixedTimesButton.isChecked() ? View.VISIBLE : View.GONE);
        binding.intervalsContainer.setVisibility(multi && binding.intervalsButton.isChecked() ? View.VISIBLE : View.GONE);
        binding.customContainer.setVisibility(custom ? View.VISIBLE : View.GONE);
    }

    private static String hhmm(int hour, int min) {
        // Zero-pads both parts, so hhmm(9, 5) gives "0905".
        return String.format(Locale.US, "%02d%02d", hour, min);
    }

    private static String formatted(String timeHHmm) {
        int hour = Integer.parseInt(timeHHmm.substring(0, 2));
        int min = Integer.parseInt(timeHHmm.substring(2, 4));
        // "0000" becomes "12:00 AM", "1230" becomes "12:30 PM", and "1705" becomes "5:05 PM".
        return String.format(Locale.getDefault(), "%d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, min, hour < 12 ? "AM" : "PM");
    }

    /**
     * Fixed times are kept sorted and each shows as a button that opens it again, to change or
     * delete it.
     */
    private void updateTimes() {
        // Sorting first keeps the rebuilt buttons in time order.
        Collections.sort(mFixedTimes);
        for (Button button : mFixedTimeButtons) {
            binding.fixedTimesContainer.removeView(button);
        }
        mFixedTimeButtons.clear();
        for (final String time : new ArrayList<>(mFixedTimes)) {
            Button button = new Button(getContext());
            button.setText(formatted(time));
            // Each button captures its own time string; delete removes it, and done swaps it for
            // the new time. remove(Object) drops only the first equal entry, so duplicate times go
            // one at a time.
            button.setOnClickListener(v -> pickTime(time, true, new BottomTimePickerDialogFragment.EventListener() {
                @Override
                public void onDelete() {
                    mFixedTimes.remove(time);
                    updateTimes();
                }

                @Override
                public void onDone(int hour, int min) {
                    mFixedTimes.remove(time);
                    mFixedTimes.add(hhmm(hour, min));
                    updateTimes();
                }
            }));
            mFixedTimeButtons.add(button);
            // Inserting at position size-1 keeps the time buttons in sorted order ahead of the
            // container's other children.
            binding.fixedTimesContainer.addView(button, mFixedTimeButtons.size() - 1);
        }
        // The reminder label is taken from the picker's current hour and minute, not from a stored
        // string.
        binding.reminderTimeText.setText(formatted(hhmm(binding.reminderTimePicker.getHour(), binding.reminderTimePicker.getMinute())));
        binding.startTimeButton.setText(formatted(mStartTime));
        binding.endTimeButton.setText(formatted(mEndTime));
        binding.customTimeButton.setText(formatted(mCustomTime));
    }

    /**
     * Callback for pickers that only need the chosen time, with no delete.
     */
    private interface OnTimePicked {
        void onTimePicked(int hour, int min);
    }

    private void pickTime(String timeHHmm, boolean canDelete, final OnTimePicked listener) {
        // Adapts OnTimePicked to the picker's listener and ignores delete; every caller of this
        // overload passes canDelete false.
        pickTime(timeHHmm, canDelete, new BottomTimePickerDialogFragment.EventListener() {
            @Override
            public void onDelete() {
            }

            @Override
            public void onDone(int hour, int min) {
                listener.onTimePicked(hour, min);
            }
        });
    }

    private void pickTime(String timeHHmm, boolean canDelete, BottomTimePickerDialogFragment.EventListener listener) {
        BottomTimePickerDialogFragment picker = new BottomTimePickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(BottomTimePickerDialogFragment.CAN_DELETE_ARG, canDelete);
        // The picker shows either delete, for an existing fixed time, or cancel, for a new or
        // single time, not both.
        args.putBoolean(BottomTimePickerDialogFragment.HAS_CANCEL_ARG, !canDelete);
        // With no time given, no hour or minute arguments are set, and the picker falls back on
        // its own starting value.
        if (timeHHmm != null) {
            args.putInt(BottomTimePickerDialogFragment.HOUR_ARG, Integer.parseInt(timeHHmm.substring(0, 2)));
            args.putInt(BottomTimePickerDialogFragment.MIN_ARG, Integer.parseInt(timeHHmm.substring(2, 4)));
        }
        picker.setArguments(args);
        picker.setListener(listener);
        // The child fragment manager ties the picker to this dialog fragment.
        picker.show(getChildFragmentManager(), "time_picker");
    }

    /**
     * Builds the schedule of the chosen kind; null, after telling the user, when it is incomplete.
     */
    private ObjectNode schedule(ObjectMapper mapper) {
        ObjectNode schedule = mapper.createObjectNode();
        // The definition node is attached first and filled in by whichever branch runs.
        ObjectNode definition = schedule.putObject("schedule_definition");
        // Checked in this order: once a day, then multi with fixed times, then multi with
        // intervals, and otherwise custom days.
        if (binding.onceADayButton.isChecked()) {
            schedule.put("schedule_type", "once_per_day");
            definition.put("time_HHmm", hhmm(binding.reminderTimePicker.getHour(), binding.reminderTimePicker.getMinute()));
        } else if (binding.multiTimesButton.isChecked() && binding.fixedTimesButton.isChecked()) {
            if (mFixedTimes.isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.field_name_is_required, "Reminder time"), Toast.LENGTH_SHORT).show();
                return null;
            }
            schedule.put("schedule_type", "fixed_times_per_day");
            ArrayNode times = definition.putArray("times_HHmm");
            for (String time : mFixedTimes) {
                times.add(time);
            }
        } else if (binding.multiTimesButton.isChecked()) {
            int hours;
            try {
                // A blank or non-numeric entry becomes 0, which the check below rejects.
                hours = Integer.parseInt(binding.hoursBetweenEdit.getText().toString().trim());
            } catch (NumberFormatException e) {
                hours = 0;
            }
            // HHmm strings compare in time order, so "0800" to "2000" passes, while an equal or
            // earlier end time is rejected; the toast names the hours field in both cases.
            if (hours <= 0 || mStartTime.compareTo(mEndTime) >= 0) {
                Toast.makeText(getContext(), getString(R.string.field_name_is_required, "Hours between"), Toast.LENGTH_SHORT).show();
                return null;
            }
            schedule.put("schedule_type", "fixed_intervals_per_day");
            definition.put("start_time_HHmm", mStartTime);
            definition.put("end_time_HHmm", mEndTime);
            definition.put("interval_hours", hours);
        } else {
            schedule.put("schedule_type", "once_on_custom_days");
            definition.put("time_HHmm", mCustomTime);
            ArrayNode flags = definition.putArray("enabled_day_flags_monday_to_sunday");
            // All seven flags are written, checked or not, in Monday-to-Sunday order; the schedule
            // is rejected only when no day is checked.
            boolean anyDay = false;
            for (CheckBox checkBox : mDayCheckboxes) {
                flags.add(checkBox.isChecked());
                anyDay |= checkBox.isChecked();
            }
            if (!anyDay) {
                Toast.makeText(getContext(), getString(R.string.field_name_is_required, "Day"), Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return schedule;
    }

    /**
     * The name and the dose are required.
     */
    private void save() {
        // Trimming makes a name of only spaces count as empty.
        String name = binding.editName.getText().toString().trim();
        if (name.isEmpty()) {
            binding.editName.setError(getString(R.string.field_name_is_required, "Name"));
            binding.editName.requestFocus();
            return;
        }
        Float quantity = null;
        // An mg dose is parsed from free text, and unparseable text counts as missing; a pill dose
        // comes from the chooser.
        if (binding.mgButton.isChecked()) {
            try {
                quantity = Float.parseFloat(binding.quantityMg.getText().toString().trim());
            } catch (NumberFormatException e) {
                quantity = null;
            }
        } else if (binding.quantityChooser.getSelectedValue() != null) {
            quantity = binding.quantityChooser.getSelectedValue().floatValue();
        }
        // Zero or negative doses are rejected along with missing ones.
        if (quantity == null || quantity <= 0) {
            Toast.makeText(getContext(), getString(R.string.field_name_is_required, "Dose"), Toast.LENGTH_SHORT).show();
            return;
        }
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        // A null schedule has already been explained to the user with a toast, so save just stops.
        ObjectNode schedule = schedule(mapper);
        if (schedule == null) {
            return;
        }
        ObjectNode medication = mapper.createObjectNode();
        if (mMedication != null) {
            // The id is sent only when editing; an add request has none.
            medication.put("id", mMedication.id);
        }
        medication.put("medication_name", name);
        medication.put("dosage_type", binding.mgButton.isChecked() ? "mg" : "pills");
        medication.put("dosage_quantity", quantity);
        medication.put("schedule", schedule);
        ObjectNode params = mapper.createObjectNode();
        params.put("medication", medication);
        // The same medication body goes to either endpoint; only the path differs between add and
        // update.
        send(mMedication == null ? "medications/add_medication" : "medications/update_medication", params);
    }

    private void delete() {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // A delete sends only the id, under its own key.
        params.put("patient_medication_id", mMedication.id);
        send("medications/delete_medication", params);
    }

    private void send(final String endpoint, final ObjectNode params) {
        // The throbber is hidden again in both callbacks.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<EmptyResponse>(endpoint, params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Dismissing triggers onDismiss, which tells the host activity to refresh.
                dismiss();
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The server's message is shown when there is one, otherwise a generic one; the
                // dialog stays open so the user can retry.
                new AlertDialog.Builder(getContext())
                        .setMessage(errorMessage != null ? errorMessage : getString(R.string.failed_to_complete_the_edit_please))
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        }, 1, EmptyResponse.class, ContextUtil.getApp(getContext()));
    }

    /**
     * The host activity refreshes its list when told of the dismiss.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a host that implements OnDismissListener is told; any other host gets nothing.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }
}
