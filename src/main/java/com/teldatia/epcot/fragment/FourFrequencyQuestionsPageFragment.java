/*
 * Shows up to four questions, each a text row paired with a radio group whose buttons carry answer
 * values as tags. Rows beyond the supplied questions are hidden, and the completeness check skips
 * hidden groups, so a shorter page can still finish. Every group uses the parent's shared
 * checked-change listener, which writes each checked tag into its question and notifies the host
 * once all visible groups are checked.
 */
package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatia.databinding.FragmentFourFreqQuestionsBinding;
import com.teldatia.epcot.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions that consist of a question and a four-item frequency selector.
 */
public class FourFrequencyQuestionsPageFragment extends QuestionsPageFragment {
  /**
   * Assigned in onCreateView; onViewCreated reads its views, so it must run after that.
   */
  private FragmentFourFreqQuestionsBinding binding;
  private static final int NUM_QUESTIONS = 4;
  /**
   * Parallel lists indexed by question position: entry i holds the text and selector for question
   * i. Both stay null until onViewCreated.
   */
  List<TextView> questionTexts;
  List<RadioGroup> selectors;

  /**
   * Returns the checked button's tag as text, or null when the group reports -1, meaning nothing
   * is checked.
   */
  private String getSelectedButtonAnswer(RadioGroup selector) {
    int radioButtonId = selector.getCheckedRadioButtonId();
    if (radioButtonId != -1) {
      RadioButton button = selector.findViewById(radioButtonId);
      return String.valueOf(button.getTag());
    }
    return null;
  }

  @Override
  protected boolean areAllAnswered() {
    // A call before onViewCreated has built the list counts the page as unanswered.
    if (selectors == null) {
      return false;
    }
    for (RadioGroup selector : selectors) {
      if (selector.getVisibility() == View.VISIBLE && selector.getCheckedRadioButtonId() == -1) {
        return false;
      }
    }
    return true;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentFourFreqQuestionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Collect TextViews for question text.
    questionTexts = new ArrayList<>(NUM_QUESTIONS);
    questionTexts.add(binding.question1);
    questionTexts.add(binding.question2);
    questionTexts.add(binding.question3);
    questionTexts.add(binding.question4);
    // Collect RadioGroup selectors for answer options.
    selectors = new ArrayList<>(NUM_QUESTIONS);
    selectors.add(binding.freqSelector1);
    selectors.add(binding.freqSelector2);
    selectors.add(binding.freqSelector3);
    selectors.add(binding.freqSelector4);

    // Hide questions and answers for which there are no questions.
    for (int i = 0; i < NUM_QUESTIONS; i++) {
      // With two questions, indices 2 and 3 fail this test and both rows are hidden.
      if (getQuestions().size() <= i) {
        // There are no questions for this one.
        questionTexts.get(i).setVisibility(View.GONE);
        selectors.get(i).setVisibility(View.GONE);
        continue;
      }
      // Populate the question text and answer radio buttons.
      Question question = getQuestions().get(i);
      questionTexts.get(i).setText(getQuestionText(i));
      selectors.get(i).setOnCheckedChangeListener(getOnCheckedChangedListener());
      // Select the initial answer, if given.
      if (question.answer != null) {
        // The stored answer is matched against button tags; if no tag equals it, the row stays
        // unchecked.
        RadioButton button = selectors.get(i).findViewWithTag(question.answer);
        if (button != null) {
          selectors.get(i).check(button.getId());
        }
      }
    }
  }

  @Override
  protected void updateAnswers() {
    // Question i reads selector i, the pairing set up in onViewCreated; an unchecked group stores
    // null.
    for (int i = 0; i < getQuestions().size(); i++) {
      Question question = getQuestions().get(i);
      question.answer = getSelectedButtonAnswer(selectors.get(i));
    }
  }
}
