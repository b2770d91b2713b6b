/*
 * One radio button is built per day option and per time option, and options marked selected are
 * checked first. restoreScreen then overrides those checks with a saved answer, and the day's
 * description is shown last. Day buttons carry their whole OptionWithIntId as tag, and time
 * buttons carry their id string. getSelectedDay, getSelectedTimeId and restoreScreen all find
 * answers through these tags, which validateFragment and getSaveData rely on.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentPickReviewDayAndTimeBinding;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.jsonmapped.review7.OptionWithIntId;
import com.teldatia.jsonmapped.review7.PickReviewDayAndTimeScreen;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The day of the week and the time of day of the next reviews.
 */
public class PickReviewDayAndTimeFragment extends Review7Fragment<PickReviewDayAndTimeScreen> {

    private FragmentPickReviewDayAndTimeBinding binding;

    @Override
    public String getTitle() {
        return "Your review day";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPickReviewDayAndTimeBinding.inflate(inflater, container, false);
        binding.titleView.setText(getModel().introText);
        binding.timeOfDayView.setText("What time of day?");
        binding.descTextView.setText("");

        for (OptionWithIntId day : getModel().dayOptions) {
            RadioButton button = new RadioButton(getContext());
            // Generated ids let check() and getCheckedRadioButtonId address buttons made in code.
            button.setId(View.generateViewId());
            // Falls back to the option's name when it has no text.
            button.setText(day.text != null ? day.text : day.name);
            button.setTag(day);
            binding.dayOptions.addView(button);
            // A RadioGroup keeps one choice, so if several days are marked selected, the last one
            // stays checked.
            if (day.selected) {
                binding.dayOptions.check(button.getId());
            }
        }
        binding.dayOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                OptionWithIntId day = getSelectedDay();
                binding.descTextView.setText(day == null ? "" : day.onSelectText);
            }
        });
        for (Option time : getModel().timeOfDayOptions) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(time.text);
            // The tag is the string id, which restoreScreen matches with findViewWithTag and
            // getSelectedTimeId casts back to String.
            button.setTag(time.id);
            binding.timeOptions.addView(button);
            if (time.selected) {
                binding.timeOptions.check(button.getId());
            }
        }
        // INVISIBLE hides the buttons but keeps their layout space.
        getLeftButton().setVisibility(View.INVISIBLE);
        getSkipButton().setVisibility(View.INVISIBLE);
        // Runs after the defaults are checked, so a saved answer wins over them.
        restoreScreen();
        OptionWithIntId selectedDay = getSelectedDay();
        binding.descTextView.setText(selectedDay == null ? "" : selectedDay.onSelectText);
        return binding.getRoot();
    }

    private void restoreScreen() {
        ObjectNode restoreData = getScreenRestoreData();
        if (restoreData == null) {
            return;
        }
        // with() returns an empty object when the key is missing, so both lookups below find
        // nothing and the defaults stand.
        ObjectNode saved = restoreData.with("save_" + getModel().id);
        JsonNode dayId = saved.get("day_id");
        for (int i = 0; dayId != null && i < binding.dayOptions.getChildCount(); i++) {
            View button = binding.dayOptions.getChildAt(i);
            // Day ids are compared as ints against the saved value.
            if (((OptionWithIntId) button.getTag()).id == dayId.asInt()) {
                binding.dayOptions.check(button.getId());
            }
        }
        JsonNode timeId = saved.get("time_of_day_id");
        // findViewWithTag compares tags with equals, so the saved text must match the option id
        // exactly.
        View time = timeId == null ? null : binding.timeOptions.findViewWithTag(timeId.asText());
        if (time != null) {
            binding.timeOptions.check(time.getId());
        }
    }

    private OptionWithIntId getSelectedDay() {
        // Nothing checked gives -1, and findViewById then returns null.
        View checked = binding.dayOptions.findViewById(binding.dayOptions.getCheckedRadioButtonId());
        return checked == null ? null : (OptionWithIntId) checked.getTag();
    }

    private String getSelectedTimeId() {
        View checked = binding.timeOptions.findViewById(binding.timeOptions.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    @Override
    protected boolean validateFragment() {
        // Both a day and a time must be chosen before moving on.
        if (getSelectedDay() == null || getSelectedTimeId() == null) {
            Toast.makeText(getContext(), R.string.review7_please_answer_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        // Expects a day to be checked, as validateFragment requires.
        saveData.put("day_id", getSelectedDay().id);
        saveData.put("time_of_day_id", getSelectedTimeId());
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
