/*
 * Lets the user choose a reminder frequency and a time of day from two radio groups built from the
 * screen model's options. One "other" time option shows a custom time picked in TimePickerFragment
 * as its label. Times travel as text: formatTime produces labels such as "9pm", "7:05am",
 * "Midnight" or "Noon", and parseTime reads those labels back into a Calendar. getSaveData stores
 * each chosen option's tag, or for "other" the picked time as four-digit 24-hour "HHmm".
 * restoreScreen reverses this by splitting those digits into hour and minute.
 */
package com.teldatia.review7;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.GoalRemindersScreen;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.util.LogWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

@SuppressLint("SimpleDateFormat")
public class GoalRemindersFragment extends Review7Fragment<GoalRemindersScreen> {
  private static final String TAG = GoalRemindersFragment.class.getSimpleName();
  /**
   * An hour with minutes and am/pm marker, for example 15:30 formats as "3:30PM" before formatTime
   * lowercases it.
   */
  private static final SimpleDateFormat sHourMinuteMeridianFormat = new SimpleDateFormat("h:mma");
  private static final SimpleDateFormat sHourMeridianFormat = new SimpleDateFormat("ha");
  /**
   * A 24-hour value with leading zeros, for example 9:05 becomes "0905" and 15:30 becomes "1530".
   */
  private static final SimpleDateFormat sHourMinuteFormat = new SimpleDateFormat("HHmm");
  private static final String OTHER_OPTION_TEXT = "Other";
  private static final String MIDNIGHT = "Midnight";
  private static final String NOON = "Noon";

  private RadioGroup mTimeGroup;
  private RadioGroup mOftenGroup;
  private RadioButton mOtherButton;

  /**
   * Opens a time picker on the other button's current custom time, or on the default when no
   * custom time is set, and writes the chosen time back as that button's label.
   */
  public static class TimePickerFragment extends DialogFragment
      implements TimePickerDialog.OnTimeSetListener {
    private RadioButton mOtherButton;
    /**
     * The 13:00 default shows in the dialog as 1:00 PM, since the dialog is created in 12-hour
     * mode.
     */
    private final int DEFAULT_HOUR = 13;
    private final int DEFAULT_MINUTE = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      int hour = DEFAULT_HOUR;
      int minute = DEFAULT_MINUTE;

      // A label still reading "Other" means no custom time has been picked, so the default is
      // used.
      if (mOtherButton != null && !mOtherButton.getText().equals(OTHER_OPTION_TEXT)) {
        try {
          // Only the hour and minute of the parsed Calendar are read. If parsing fails, the 13:00
          // default stays.
          Calendar cal = parseTime(mOtherButton.getText().toString());
          hour = cal.get(Calendar.HOUR_OF_DAY);
          minute = cal.get(Calendar.MINUTE);
        } catch (ParseException e) {
          // It's ok. Just don't set it
        }
      }
      return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      // The reference can be missing if the dialog was recreated without setOtherButton. It is
      // then found through the fixed id that onCreateView gives the other option.
      if (mOtherButton == null) {
        mOtherButton = (RadioButton) getActivity().findViewById(R.id.option_other);
      }
      if (mOtherButton != null) {
        mOtherButton.setText(formatTime(hourOfDay, minute));
      }
    }

    public void setOtherButton(RadioButton otherButton) {
      mOtherButton = otherButton;
    }
  }

  /**
   * Examples: (0, 0) gives "Midnight", (12, 0) gives "Noon", (21, 0) gives "9pm" and (7, 5) gives
   * "7:05am". In the whole-hour branch the calendar's current minute is left as is, but the "ha"
   * pattern ignores it.
   */
  private static String formatTime(int hourOfDay, int minute) {
    Calendar cal = Calendar.getInstance();
    if (minute == 0) {
      if (hourOfDay == 0) {
        return MIDNIGHT;
      }
      if (hourOfDay == 12) {
        return NOON;
      }
      cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
      return sHourMeridianFormat.format(cal.getTime()).toLowerCase();
    }
    cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
    cal.set(Calendar.MINUTE, minute);
    return sHourMinuteMeridianFormat.format(cal.getTime()).toLowerCase();
  }

  /**
   * Inverts formatTime. A label with a colon is parsed as "h:mma", and anything else as "ha". Text
   * that matches neither, such as "Other", throws ParseException.
   */
  private static Calendar parseTime(String time) throws ParseException {
    Calendar cal = Calendar.getInstance();
    if (time.equals(MIDNIGHT)) {
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
    } else if (time.equals(NOON)) {
      cal.set(Calendar.HOUR_OF_DAY, 12);
      cal.set(Calendar.MINUTE, 0);
    } else if (time.contains(":")) {
      cal.setTime(sHourMinuteMeridianFormat.parse(time));
    } else {
      cal.setTime(sHourMeridianFormat.parse(time));
    }
    return cal;
  }

  private void restoreScreen() {
    ObjectNode reviewNode = getScreenRestoreData();
    if (reviewNode == null) {
      return;
    }
    JsonNode data = reviewNode.with(String.format("save_%s", mModel.id));
    if (data == null) {
      return;
    }
    JsonNode howOften = data.get("how_often_id");
    if (howOften != null) {
      // The tags are the option ids from the model, so the saved frequency id selects its button
      // directly.
      RadioButton option = (RadioButton) mOftenGroup.findViewWithTag(howOften.getTextValue());
      if (option != null) {
        mOftenGroup.check(option.getId());
      }
    }
    JsonNode timeOfDay = data.get("time_of_day_id");
    // An empty saved value is skipped, and the model's default selection stays.
    if (timeOfDay != null && timeOfDay.getTextValue().length() > 0) {
      RadioButton option = (RadioButton) mTimeGroup.findViewWithTag(timeOfDay.getTextValue());
      if (option != null) {
        mTimeGroup.check(option.getId());
      } else { // Other
        if (timeOfDay.getTextValue().length() == 4) {
          String savedTime = timeOfDay.getTextValue();
          String hour = savedTime.substring(0, 2);
          String minute = savedTime.substring(2, 4);
          mOtherButton.setText(formatTime(Integer.parseInt(hour), Integer.parseInt(minute)));
          mTimeGroup.check(mOtherButton.getId());
        }
      }
    }
  }

  @Override
  protected ObjectNode getSaveData() {
    ObjectNode node;
    ObjectMapper mapper = new ObjectMapper();

    ObjectNode rootNode = mapper.createObjectNode();
    node = mapper.createObjectNode();

    // With nothing checked the id is -1, no button is found, and no frequency key is written.
    int howOften = mOftenGroup.getCheckedRadioButtonId();
    RadioButton selectedTimes = (RadioButton) mOftenGroup.findViewById(howOften);
    if (selectedTimes != null) {
      String selectedFreq = (String) selectedTimes.getTag();
      node.put("how_often_id", selectedFreq);
    }

    int timeOfDay = mTimeGroup.getCheckedRadioButtonId();
    RadioButton timeOfDayButton = (RadioButton) mTimeGroup.findViewById(timeOfDay);
    // View equality is identity, so this is true only when the checked button is the other option.
    if (timeOfDayButton != null && timeOfDayButton.equals(mOtherButton)) {
      Calendar timePicked;
      try {
        timePicked = parseTime(mOtherButton.getText().toString());
      } catch (ParseException e) {
        LogWrapper.e(TAG, "Failed to parse other string: " + mOtherButton.getText(), e);
        // Pop a dialog to the user indicating the error.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setMessage(R.string.review7_something_went_wrong);
        builder.setTitle(R.string.hmmm);
        builder.setNeutralButton(R.string.ok, null);
        builder.create().show();
        // After the dialog is shown, the method returns null instead of save data.
        return null;
      }
      // The custom time is stored in 24-hour form, for example "1530".
      node.put("time_of_day_id", sHourMinuteFormat.format(timePicked.getTime()));
    } else if (timeOfDayButton != null) {
      String selectedTime = (String) timeOfDayButton.getTag();
      node.put("time_of_day_id", selectedTime);
    }

    rootNode.put("save_goal_reminders", node);

    return rootNode;
  }

  @Override
  public String getTitle() {
    return getString(R.string.review7_7_day_goal_reminders);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    setActionBarColor(R.color.transparent);
    setBottomBarColor(R.color.medium_gray);
    setNextButtonTextColor(R.color.theme_color_primary);

    View view = inflater.inflate(R.layout.fragment_goal_reminders, container, false);

    mOftenGroup = (RadioGroup) view.findViewById(R.id.how_often_options);

    for (Option freqOption : getModel().frequencyOptions) {
      RadioButton option = (RadioButton) inflater.inflate(R.layout.radio_button_white,
        mOftenGroup, false);
      option.setText(freqOption.text);
      option.setTag(freqOption.id);
      mOftenGroup.addView(option);
      // The model can pre-select an option, and restoreScreen runs afterwards and may override it.
      if (freqOption.selected) {
        mOftenGroup.check(option.getId());
      }
    }

    mTimeGroup = (RadioGroup) view.findViewById(R.id.what_time_options);
    for (final Option timeOfDayOption : getModel().timeOfDayOptions) {
      RadioButton option = (RadioButton) inflater.inflate(R.layout.radio_button_white,
          mTimeGroup, false);
      option.setText(timeOfDayOption.text);
      option.setTag(timeOfDayOption.id);
      // Choosing any preset time resets the other button's label to "Other", which discards a
      // custom time picked earlier.
      option.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOtherButton.setText(OTHER_OPTION_TEXT);
        }
      });
      if (timeOfDayOption.id.equals("other")) {
        mOtherButton = option;
        // This fixed id lets TimePickerFragment find the button through the activity.
        option.setId(R.id.option_other);
        // This replaces the reset listener above, so tapping "other" opens the picker instead.
        option.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            TimePickerFragment newDialog = new TimePickerFragment();
            newDialog.setOtherButton(mOtherButton);
            newDialog.show(getActivity().getSupportFragmentManager(), "timePicker");
          }
        });
      }
      mTimeGroup.addView(option);
      if (timeOfDayOption.selected) {
        mTimeGroup.check(option.getId());
      }
    }

    // Restore runs after both groups are built, so saved choices override the model defaults.
    restoreScreen();

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mOftenGroup = null;
    mTimeGroup = null;
    mOtherButton = null;
  }

  @Override
  public boolean validateFragment() {
    // Nothing is required on this screen, so it always passes.
    return true;
  }

  @Override
  public boolean shouldShowBottomBar() {
    return true;
  }
}
