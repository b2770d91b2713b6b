package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentHeightQuestionsBinding;
import com.teldatia.epcot.Question;
import com.teldatia.util.KeyboardUtil;

/**
 * Ask the user's height in cm or feet and inches.
 */
public class HeightQuestionsPageFragment extends QuestionsPageFragment {
  private FragmentHeightQuestionsBinding binding;

  @Override
  protected boolean areAllAnswered() {
    // Needs a unit and a non-blank edit2. With feet and inches, edit1 (feet) must also be
    // non-blank. Centimeters use only edit2.
    return binding.unitSelector.getCheckedRadioButtonId() != -1
        && !binding.edit2.getText().toString().trim().isEmpty()
        && (binding.unitSelector.getCheckedRadioButtonId() == R.id.centimeters
            || !binding.edit1.getText().toString().trim().isEmpty());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentHeightQuestionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set the question text.
    binding.text.setText(getQuestionText(0));

    // Add a listener to the text fields, which updates the height and checks
    // whether to go to the next page.
    binding.edit1.addTextChangedListener(getTextWatcher());
    binding.edit2.addTextChangedListener(getTextWatcher());

    // Add a listener to the unit selector, which updates the height and checks
    // whether to go to the next page.
    binding.unitSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each unit switch clears the fields, so a number typed for one unit is never read in the
        // other.
        if (checkedId == R.id.feet_and_inches) {
          // Display both the feet and inches fields, as well as their labels.
          binding.edit1.setVisibility(View.VISIBLE);
          binding.edit2.setVisibility(View.VISIBLE);
          binding.edit1.setHint(R.string.length_feet);
          binding.edit2.setHint(R.string.inches);
          // Clear any existing value.
          binding.edit1.setText(null);
          binding.edit2.setText(null);
          // Focus the keyboard on the feet field.
          binding.edit1.requestFocus();
          KeyboardUtil.showKeyboard(getContext(), binding.edit1);
        } else if (checkedId == R.id.centimeters) {
          // Only display the centimeters field; no label is needed because
          // the unit selector above indicates that the number is in cm.
          binding.edit1.setVisibility(View.GONE);
          binding.edit2.setVisibility(View.VISIBLE);
          binding.edit2.setHint(null);
          // Clear any previous value and focus the keyboard.
          binding.edit2.setText(null);
          binding.edit2.requestFocus();
          KeyboardUtil.showKeyboard(getContext(), binding.edit2);
        }

        // The fields were just cleared, so this normally does not complete the page.
        updateAnswers();
        if (areAllAnswered()) {
          onAllQuestionsAnswered();
        }
      }
    });
  }

  @Override
  protected void updateAnswers() {
    // An incomplete form leaves the previous answer unchanged, and so does non-blank text that is
    // not a number.
    if (!areAllAnswered()) {
      return;
    }
    // A blank feet field counts as 0. areAllAnswered allows that only in centimeters mode.
    float feet;
    float inchOrCentimeter;
    try {
      feet = binding.edit1.getText().toString().trim().isEmpty()
          ? 0f
          : Float.valueOf(binding.edit1.getText().toString().trim());
      inchOrCentimeter = Float.valueOf(binding.edit2.getText().toString().trim());
    } catch (NumberFormatException e) {
      return;
    }
    // The answer is stored in meters.
    float meters = 0f;
    int checkedId = binding.unitSelector.getCheckedRadioButtonId();
    if (checkedId == R.id.feet_and_inches) {
      meters = (feet * 12 + inchOrCentimeter) * 2.54f  / 100f;
    } else if (checkedId == R.id.centimeters) {
      meters = inchOrCentimeter / 100f;
    }
    Question question = getQuestions().get(0);
    // Stored as a decimal string, for example "1.7018". Any other checked id stores "0.0".
    question.answer = String.valueOf(meters);
  }
}
