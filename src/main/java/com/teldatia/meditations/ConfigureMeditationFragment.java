/*
 * Lets the user set a meditation's schedule days, time of day, optional overlay message, optional
 * timer length and breathing-exercise overlay, and saves the result through a MeditationViewModel
 * shared with the host activity. onViewCreated wires the widgets and then copies the current
 * MeditationVideoData into them; getConfigData reads the widgets back into a
 * MeditationConfigurationData. Preview and Next both validate first and hand that data to the
 * dialog listener. Next then saves through the view model, adding or editing, and observers report
 * the new or edited meditation back before dismissing on success. Delete follows the same
 * observe-then-dismiss path.
 */
package com.teldatia.meditations;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.databinding.ViewMeditationConfigurationBinding;
import com.teldatia.jsonmapped.WrappedPackagedMeditation;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.dialog.RRDialogChildFragment;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConfigureMeditationFragment extends RRDialogChildFragment<MeditationDialogType> {

    /**
     * Argument key for the message templates offered by the template dialog; when it is absent,
     * mAllTemplates stays null.
     */
    public static final String TEMPLATES_ARG = "templates";
    /**
     * Argument key for the message length limit; when it is absent, mMaxMessageLength keeps its
     * default of 165.
     */
    public static final String MAX_MESSAGE_LENGTH = "max_message_length";

    private ViewMeditationConfigurationBinding binding;
    private ArrayList<String> mAllTemplates;
    private Integer mMaxMessageLength = 165;
    private MeditationVideoData mVideoData;
    private MeditationViewModel mViewModel;

    /**
     * The chosen time as a 24-hour hour and minute, 8:30 until setTimeOfDay or the time picker
     * changes it; both the button label and getTimeOfDay read these two fields.
     */
    private int mHourOfDay = 8;
    private int mMin = 30;

    /**
     * Null values from the observed LiveData are ignored, so only a real added meditation reaches
     * the listener.
     */
    private void handleAddedMeditation(WrappedPackagedMeditation newMeditation) {
        if (newMeditation != null) {
            handleNewResult(newMeditation);
        }
    }

    /**
     * Registers two observers on the view lifecycle: one forwards the added meditation to the
     * listener, the other hides the throbber and either dismisses or toasts once the request state
     * arrives.
     */
    private void addNew() {
        mViewModel.getAddedMeditation().observe(getViewLifecycleOwner(), newMeditation ->
            handleAddedMeditation(newMeditation));

        mViewModel.addMeditation().observe(getViewLifecycleOwner(), requestState ->
            handleAddResult(requestState));
    }

    /**
     * Hides the throbber that save showed, in both outcomes; on failure the dialog stays open and
     * only a short toast is shown.
     */
    private void handleAddResult(RequestState result) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (result.isSuccess) {
            getListener().dismiss();
        } else {
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes by the current video data's ref; the outcome arrives through handleDeleteResult.
     */
    private void delete() {
        mViewModel.deleteMeditation(mVideoData.getRef()).observe(getViewLifecycleOwner(), deleteState ->
                handleDeleteResult(deleteState));
    }

    /**
     * On success the deleted ref is sent to the listener under "deleted_ref" before the dialog is
     * dismissed.
     */
    private void handleDeleteResult(RequestState result) {
        if (result.isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("deleted_ref", mVideoData.getRef());
            getListener().onResult(bundle);
            getListener().dismiss();
        } else {
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors addNew for an existing meditation: one observer reports the edited meditation, the
     * other reacts to the request state.
     */
    private void edit() {
        mViewModel.getEditedMeditation().observe(getViewLifecycleOwner(), editedMeditation ->
            handleEditedMeditation(editedMeditation));

        mViewModel.editMeditation().observe(getViewLifecycleOwner(), resultState ->
            handleEditStateResult(resultState));
    }

    private void handleEditStateResult(RequestState requestState) {
        binding.throbberLayout.throbber.setVisibility(View.GONE);
        if (requestState.isSuccess) {
            getListener().dismiss();
        } else {
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleEditResult(WrappedPackagedMeditation newMeditation, String editRef) {
        Bundle bundle = new Bundle();
        bundle.putString("edit_ref", editRef);
        bundle.putParcelable("edited_meditation", newMeditation.packagedMeditation);
        getListener().onResult(bundle);
    }

    private void handleNewResult(WrappedPackagedMeditation newMeditation) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("new_meditation", newMeditation.packagedMeditation);
        getListener().onResult(bundle);
    }

    /**
     * True once any day box is checked; an empty list gives false.
     */
    private boolean hasAScheduledDay() {
        List<Boolean> days = getScheduledDays();
        for (int i = 0; i < days.size(); ++i) {
            if (days.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the edited meditation with the ref of mVideoData at the moment the result arrives.
     */
    private void handleEditedMeditation(WrappedPackagedMeditation editedMeditation) {
        if (editedMeditation != null) {
            handleEditResult(editedMeditation, mVideoData.getRef());
        }
    }

    /**
     * Stores the picker result and refreshes the button label, so the next getTimeOfDay returns
     * the new time.
     */
    private void onTimeSet(TimePicker timePicker, int hourOfDay, int min) {
        mHourOfDay = hourOfDay;
        mMin = min;
        updateTimeButtonText();
    }

    private void showTimePicker(View v) {
        // The picker opens at the current time, and uses 24-hour mode only for German and Danish,
        // matching the display pattern chosen in the static block below.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                (tp, hr, min) -> onTimeSet(tp, hr, min), mHourOfDay,
                mMin,
                Locale.getDefault().getLanguage().equals("de") ||
                        Locale.getDefault().getLanguage().equals("da"));

        timePickerDialog.show();
    }

    /**
     * Message and breathing exercise exclude each other: checking the message shows the conflict
     * dialog and unchecks the exercise if it was on. Unchecking hides the template button and text
     * box.
     */
    private void onShowMessageChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            binding.useTemplate.setVisibility(View.VISIBLE);
            binding.editMessage.setVisibility(View.VISIBLE);
            if (binding.showExercise.isChecked()) {
                showMessageExerciseConflictDialog();
                binding.showExercise.setChecked(false);
            }
        } else {
            binding.useTemplate.setVisibility(View.GONE);
            binding.editMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The radio group is shown only while the timer box is checked; getDuration returns null
     * otherwise.
     */
    private void onSetDurationChanged(CompoundButton compoundButton, boolean checked) {
        binding.durationRadioGroup.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * Preview only stores the selection and switches to the preview screen; nothing is sent to the
     * view model here.
     */
    private void onPreviewClicked(View view) {
        if (validate()) {
            saveSelection();
            getListener().switchFragment(MeditationDialogType.PREVIEW_COMPLETE);
        }
    }

    /**
     * The throbber stays visible until handleAddResult or handleEditStateResult hides it.
     * canBeAdded chooses the path: true adds a new meditation, false edits the existing one.
     */
    private void save() {
        binding.throbberLayout.throbber.setVisibility(View.VISIBLE);
        mViewModel.setConfigData(getConfigData());
        if (mViewModel.getVideoData().canBeAdded()) {
            addNew();
        } else {
            edit();
        }
    }

    /**
     * Writes the config into the local video data and also sends it to the listener under
     * "config_data"; getConfigData runs twice, giving two objects built from the same widget
     * state.
     */
    private void saveSelection() {
        Bundle bundle = new Bundle();
        mVideoData.setConfigData(getConfigData());
        bundle.putParcelable("config_data", getConfigData());
        getListener().onResult(bundle);
    }

    /**
     * Index i sets the i-th child of scheduleContainer, so each of the first list-size children
     * must be a CheckBox, in the same day order that getScheduledDays reads.
     */
    private void setScheduledDays(List<Boolean> scheduledDays) {
        for (int i = 0; i < scheduledDays.size(); ++i) {
            ((CheckBox) binding.scheduleContainer.getChildAt(i)).setChecked(scheduledDays.get(i));
        }
    }

    /**
     * Copies stored settings into the widgets; without video data the defaults from onViewCreated
     * remain. A stored info text wins over the default one, and when both are null the message box
     * is unchecked.
     */
    private void setupVideoData() {
        if (mVideoData == null) {
            return;
        }

        String infoText = null;
        if (mVideoData.getInfoText() != null) {
            infoText = mVideoData.getInfoText();
        } else {
            infoText = mVideoData.getDefaultInfoText();
        }

        if (infoText == null) {
            binding.showMessage.setChecked(false);
        }
        binding.editMessage.setText(infoText);
        setScheduledDays(mVideoData.getScheduledDays());
        setTimeOfDay(mVideoData.getTimeOfDay());

        // When a custom duration isn't allowed, the timer box is unchecked and hidden, so
        // getDuration returns null. Otherwise the group shows the stored timer length if the timer
        // was used, or else the default, e.g. a default of 5 checks the five-minute button.
        if (!mVideoData.allowCustomDuration()) {
            binding.setDuration.setChecked(false);
            binding.setDuration.setVisibility(View.GONE);
            binding.durationRadioGroup.setVisibility(View.GONE);
        } else {
            binding.setDuration.setVisibility(View.VISIBLE);
            binding.setDuration.setChecked(mVideoData.isUseTimer());
            if (mVideoData.isUseTimer()) {
                setDuration(mVideoData.getTimerMinutes());
            } else {
                setDuration(mVideoData.getDefaultTimerMinutes());
            }
        }

        // If this turns the exercise on while the message box is still checked, the exercise
        // listener shows the conflict dialog and unchecks the message.
        binding.showExercise.setChecked(mVideoData.isOverlayBreathingExercise());

        if (!mVideoData.canDelete()) {
            binding.deleteButton.setVisibility(View.GONE);
        }
    }

    private void showMessageExerciseConflictDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.just_to_let_you_know)
                .setMessage(R.string.message_exercise_conflict_message)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * Nothing is saved unless validate passes; saveSelection reports the config to the listener
     * before save starts the request.
     */
    private void onNextClicked(View view) {
        if (!validate()) {
            return;
        }

        saveSelection();
        save();
    }

    /**
     * Only the hour and minute are set on today's calendar, and only they are shown, e.g. 8:30
     * shows as 8:30AM with English symbols, or 08:30 in German or Danish.
     */
    private void updateTimeButtonText() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        cal.set(Calendar.MINUTE, mMin);
        binding.timeButton.setText(sShowTimeFormat.format(cal.getTime()));
    }

    private void onDeleteClicked(View v) {
        delete();
    }

    /**
     * Builds a fresh snapshot from the widgets on each call; the view must exist, since every
     * getter reads binding.
     */
    public MeditationConfigurationData getConfigData() {
        MeditationConfigurationData configData = new MeditationConfigurationData();
        configData.isOnASchedule = isOnASchedule();
        configData.scheduledDays = getScheduledDays();
        configData.timeOfDay = getTimeOfDay();
        configData.overlayMessage = getOverlayMessage();
        configData.duration = getDuration();
        configData.shouldOverlayBreathingExercise = shouldOverlayBreathingExercise();
        return configData;
    }

    /**
     * Maps the checked radio button to minutes; an unchecked timer box, or no checked button,
     * gives null, meaning no timer.
     */
    public Integer getDuration() {
        if (!binding.setDuration.isChecked()) {
            return null;
        }

        switch (binding.durationRadioGroup.getCheckedRadioButtonId()) {
            case R.id.one_min:
                return 1;
            case R.id.two_min:
                return 2;
            case R.id.three_min:
                return 3;
            case R.id.five_min:
                return 5;
            case R.id.ten_min:
                return 10;
        }

        return null;
    }

    /**
     * Null when the message is hidden or empty, so an empty box never becomes an empty-string
     * overlay.
     */
    public String getOverlayMessage() {
        if (!binding.showMessage.isChecked() ||
                TextUtils.isEmpty(binding.editMessage.getText().toString())) {
            return null;
        }

        return binding.editMessage.getText().toString();
    }

    /**
     * Seven booleans read from the first seven children of scheduleContainer in child order; off a
     * schedule the list is empty.
     */
    public List<Boolean> getScheduledDays() {
        if (!isOnASchedule()) {
            return new ArrayList<>();
        }
        ArrayList<Boolean> days = new ArrayList<>(7);
        for (int i = 0; i < 7; ++i) {
            days.add(((CheckBox) binding.scheduleContainer.getChildAt(i)).isChecked());
        }
        return days;
    }

    /**
     * Stored as four digits in 24-hour form through sSaveTimeFormat, e.g. 8:30 gives "0830" and
     * 21:05 gives "2105".
     */
    public String getTimeOfDay() {
        if (!isOnASchedule()) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        cal.set(Calendar.MINUTE, mMin);
        return sSaveTimeFormat.format(cal.getTime());
    }

    /**
     * Uses the message box's window token to close the soft keyboard.
     */
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editMessage.getApplicationWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the host activity, so this fragment shares the view model with that activity
        // and its other fragments; mVideoData is taken from it once, here.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MeditationViewModel.class);
        mVideoData = mViewModel.getVideoData();
        if (getArguments() != null) {
            if (getArguments().containsKey(TEMPLATES_ARG)) {
                mAllTemplates = getArguments().getStringArrayList(TEMPLATES_ARG);
            }

            if (getArguments().containsKey(MAX_MESSAGE_LENGTH)) {
                mMaxMessageLength = getArguments().getInt(MAX_MESSAGE_LENGTH);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ViewMeditationConfigurationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.configure);

        binding.timeButton.setOnClickListener(v -> showTimePicker(v));
        // Fills the label at once, so it reads 8:30 before any stored time is applied.
        updateTimeButtonText();

        // The listener is attached before setChecked(true), so if the box was unchecked, that
        // change runs onShowMessageChanged and shows the template button and text box.
        binding.showMessage.setOnCheckedChangeListener((compoundButton, checked) ->
            onShowMessageChanged(compoundButton, checked));
        binding.showMessage.setChecked(true);

        // Opens the template dialog with the templates from the arguments; a chosen template
        // replaces the message text and focuses the box.
        binding.useTemplate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                TemplateDialogFragment dialogFragment = TemplateDialogFragment.newInstance(
                        mAllTemplates);

                dialogFragment.setChooseTemplateListener((template) -> setMessageText(template));

                dialogFragment.show(getActivity().getSupportFragmentManager()
                        .beginTransaction(), "templateDialog");
            }

            private void setMessageText(String template) {
                binding.editMessage.setText(template);
                binding.editMessage.requestFocus();
            }
        });

        binding.editMessage.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.box_background_outer_gray_with_bottom_padding, null));
        // The limit comes from the arguments or the 165 default, and is the same value validate
        // checks.
        binding.editMessage.setMaxCharacters(mMaxMessageLength);

        binding.setDuration.setOnCheckedChangeListener((compoundButton, checked) ->
            onSetDurationChanged(compoundButton, checked));

        // The other half of the exclusion in onShowMessageChanged: turning the exercise on while a
        // message is shown unchecks the message after the dialog.
        binding.showExercise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && binding.showMessage.isChecked()) {
                    showMessageExerciseConflictDialog();
                    binding.showMessage.setChecked(false);
                }
            }
        });

        binding.mainView.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                // The scroll to the bottom is posted 10 ms later on this thread's looper instead
                // of running inline.
                Handler handler = new Handler();
                handler.postDelayed(() -> scrollToBottom(), 10);
            }

            @Override
            public void onSoftKeyboardHide() {}

            private void scrollToBottom() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        binding.previewButton.setOnClickListener(v -> onPreviewClicked(v));

        binding.nextButton.setOnClickListener(v -> onNextClicked(v));

        binding.deleteButton.setOnClickListener(v -> onDeleteClicked(v));

        // Runs last, so stored values override the defaults set above, and the listeners attached
        // above react to them.
        setupVideoData();
    }

    /**
     * Inverse of getDuration: only 1, 2, 3, 5 and 10 select a button; null or any other value,
     * e.g. 4, leaves the group as it is.
     */
    public void setDuration(Integer duration) {
        if (duration == null) {
            return;
        }
        int id = -1;
        switch (duration) {
            case 1:
                id = R.id.one_min;
                break;
            case 2:
                id = R.id.two_min;
                break;
            case 3:
                id = R.id.three_min;
                break;
            case 5:
                id = R.id.five_min;
                break;
            case 10:
                id = R.id.ten_min;
                break;
        }

        if (id != -1) {
            binding.durationRadioGroup.check(id);
        }
    }

    /**
     * Parses the stored "HHmm" string back into hour and minute, e.g. "0715" gives 7 and 15; on a
     * parse error the previous time is kept and the trace is printed.
     */
    public void setTimeOfDay(String timeOfDay) {
        try {
            Date physicalDate = sSaveTimeFormat.parse(timeOfDay);
            Calendar cal = Calendar.getInstance();
            cal.setTime(physicalDate);
            mHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
            mMin = cal.get(Calendar.MINUTE);
            updateTimeButtonText();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public boolean shouldOverlayBreathingExercise() {
        return binding.showExercise.isChecked();
    }

    /**
     * On the first failing rule, shows a dialog and returns false: first a schedule with no day
     * chosen, then a message longer than mMaxMessageLength. The length check reads the text box
     * even when the message is hidden.
     */
    public boolean validate() {
        if (isOnASchedule() && !hasAScheduledDay()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.pick_at_least_one_day))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        }
        if (binding.editMessage.getText().toString().length() > mMaxMessageLength) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(
                            R.string.please_make_the_message_a_bit_shorter))
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        }
        return true;
    }

    @Override
    public MeditationDialogType getDialogType() {
        return MeditationDialogType.CONFIGURE;
    }

    /**
     * Returns true unconditionally, so getScheduledDays, getTimeOfDay and validate always take
     * their schedule branches.
     */
    public boolean isOnASchedule() {
        return true;
    }

    /**
     * Chosen once at class load from the default locale: German and Danish get a 24-hour display,
     * every other language a 12-hour one with AM or PM. A later change of locale doesn't switch
     * the pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sShowTimeFormat;
    static {
        String simpleHourFormat = "h:mma";
        if (Locale.getDefault().getLanguage().equals("de") ||
                Locale.getDefault().getLanguage().equals("da")) {
            // German and Danish show the time on a 24 hour clock, without am or pm
            simpleHourFormat = "HH:mm";
        }
        sShowTimeFormat = new SimpleDateFormat(simpleHourFormat);
    }

    /**
     * The stored form, the same in every locale: hour 00 to 23 and minute as four digits.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sSaveTimeFormat = new SimpleDateFormat("HHmm");
}
