package com.teldatia.epcot.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatia.epcot.Question;

/**
 * A question and a single group of answer selectors.
 */
public abstract class SingleSelectorQuestionsPageFragment extends QuestionsPageFragment {

  /**
   * Both views are used in onViewCreated and setInitialAnswer, so they must be non-null by then.
   */
  abstract protected TextView question();
  abstract protected RadioGroup selector();

  private String getSelectedButtonAnswer() {
    int radioButtonId = selector().getCheckedRadioButtonId();
    if (radioButtonId != -1) {
      RadioButton button = selector().findViewById(radioButtonId);
      return String.valueOf(button.getTag());
    }
    return null;
  }

  @Override
  protected boolean areAllAnswered() {
    // The null check lets this be called before the view exists, for example from onSelected.
    return selector() != null && selector().getCheckedRadioButtonId() != -1;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set the question text.
    question().setText(getQuestionText(0));
    // Add an action listener to the selectors.
    selector().setOnCheckedChangeListener(getOnCheckedChangedListener());
    // Select the initial answer, if given. The subclass can customize this.
    setInitialAnswer();
  }

  /**
   * Sets the initial answer, which can be overridden in a subclass for different form elements.
   */
  protected void setInitialAnswer() {
    if (getQuestions().get(0).answer != null) {
      RadioButton button = selector().findViewWithTag(getQuestions().get(0).answer);
      if (button != null) {
        selector().check(button.getId());
      }
    }
  }

  @Override
  protected void updateAnswers() {
    // Stores null when nothing is selected, which replaces any earlier answer.
    getQuestions().get(0).answer = getSelectedButtonAnswer();
  }
}
