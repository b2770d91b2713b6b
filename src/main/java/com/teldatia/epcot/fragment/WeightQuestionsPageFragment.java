package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.databinding.FragmentWeightQuestionsBinding;
import com.teldatia.epcot.Question;
import com.teldatia.util.KeyboardUtil;

/**
 * Ask the user's weight in kg, lb., or stone.
 */
public class WeightQuestionsPageFragment extends QuestionsPageFragment {
  private FragmentWeightQuestionsBinding binding;

  @Override
  protected boolean areAllAnswered() {
    return binding.unitSelector.getCheckedRadioButtonId() != -1
        && !binding.edit.getText().toString().trim().isEmpty();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentWeightQuestionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set the question text.
    binding.text.setText(getQuestionText(0));

    // Add a listener to the unit selector, which updates the weight and checks
    // whether to go to the next page.
    binding.unitSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 comes when the selection is cleared. The field is focused only for a real unit.
        if (checkedId != -1) {
          binding.edit.requestFocus();
          KeyboardUtil.showKeyboard(getContext(), binding.edit);
        }
        updateAnswers();
        if (areAllAnswered()) {
          onAllQuestionsAnswered();
        }
      }
    });

    binding.edit.addTextChangedListener(getTextWatcher());
  }

  @Override
  protected void updateAnswers() {
    if (!areAllAnswered()) {
      return;
    }
    // Parsed only when unit and text are present. Non-numeric text, such as a lone decimal point,
    // leaves the previous answer unchanged.
    float value;
    try {
      value = Float.valueOf(binding.edit.getText().toString().trim());
    } catch (NumberFormatException e) {
      return;
    }
    // The answer is stored in kilograms. A checked id outside these three stores 0.
    float kg = 0f;
    int checkedId = binding.unitSelector.getCheckedRadioButtonId();
    if (checkedId == R.id.kgs) {
      kg = value;
    } else if (checkedId == R.id.pounds) {
      // The pound is defined as exactly 0.45359237 kg. For example, 150 lb gives 68.04 kg.
      kg = value * 0.45359237f;
    } else if (checkedId == R.id.stones) {
      // One UK stone = 14 pounds.
      kg = value * 6.350293f;
    }
    Question question = getQuestions().get(0);
    question.answer = String.valueOf(kg);
  }
}
