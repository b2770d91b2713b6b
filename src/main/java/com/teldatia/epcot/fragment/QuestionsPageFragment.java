/*
 * Base for pages of questions: a factory picks the concrete page from the page type and passes the
 * questions through fragment arguments, which onCreate reads back. Subclasses supply
 * updateAnswers, which copies view state into the shared Question objects, and areAllAnswered. The
 * lazily built text watcher and checked-change listener both run updateAnswers and, when the page
 * is complete, pass the updated list to the host activity, which onAttach requires to implement
 * AnswerListener.
 */
package com.teldatia.epcot.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.teldatia.epcot.AnswerListener;
import com.teldatia.epcot.PageOfQuestions;
import com.teldatia.epcot.Question;
import com.teldatia.epcot.QuestionData;

import java.util.List;

/**
 * The superclass of all fragments that ask questions or collect data.
 */
public abstract class QuestionsPageFragment extends Fragment {
  /**
   * Bundle key under which getInstance stores the questions and onCreate reads them back.
   */
  public static final String QUESTIONS_ARG = "questions_arg";
  /**
   * Built in onCreate from the context; question text lookups depend on it, so they only work
   * after onCreate.
   */
  private QuestionData mQuestionData;
  /**
   * Stays null when the fragment has no arguments or no entry under the key.
   */
  private List<Question> mQuestions;
  private AnswerListener mAnswerListener;
  /**
   * Each is created on first request and then reused, so every view on a page shares one instance.
   */
  private TextWatcher mTextWatcher;
  private RadioGroup.OnCheckedChangeListener mOnCheckedChangedListener;

  /**
   * A page type not covered by the switch leaves the fragment null; null is then returned and no
   * arguments are attached.
   */
  public static QuestionsPageFragment getInstance(PageOfQuestions pageOfQuestions) {
    QuestionsPageFragment fragment = null;
    Bundle arguments = new Bundle();
    switch (pageOfQuestions.getType()) {
      case FOUR_FREQUENCY:
        fragment = new FourFrequencyQuestionsPageFragment();
        break;
      case SINGLE_EDIT:
        fragment = new SingleEditQuestionsPageFragment();
        break;
      case DOUBLE_EDIT:
        fragment = new DoubleEditQuestionsPageFragment();
        break;
      case EATING_DISORDER_FREE:
        fragment = new EatingDisorderFreeQuestionsPageFragment();
        break;
      case WEIGHT:
        fragment = new WeightQuestionsPageFragment();
        break;
      case HEIGHT:
        fragment = new HeightQuestionsPageFragment();
        break;
      case YES_NO:
        fragment = new YesNoQuestionsPageFragment();
        break;
      case CUSTOM_CHOICE:
        fragment = new CustomChoiceQuestionsPageFragment();
        break;
      case CUSTOM_LONG_CHOICE:
        fragment = new CustomLongChoiceQuestionsPageFragment();
        break;
    }
    if (fragment != null) {
      arguments.putParcelableArrayList(QUESTIONS_ARG, pageOfQuestions.getQuestions());
      fragment.setArguments(arguments);
    }
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Failing here exposes a host that cannot receive answers at attach time rather than at the
    // first answer.
    if (!(context instanceof AnswerListener)) {
      throw new IllegalArgumentException(context + " must implement interface " + AnswerListener.class.getSimpleName());
    }
    mAnswerListener = (AnswerListener) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mQuestionData = new QuestionData(getContext());
    if (getArguments() != null) {
      if (getArguments().containsKey(QUESTIONS_ARG)) {
        mQuestions = getArguments().getParcelableArrayList(QUESTIONS_ARG);
      }
    }
  }

  /**
   * Returns the answers to whatever the fragment is questioning.
   */
  public List<Question> getAnswers() {
    // Refreshes from the views first so the list reflects what is on screen now; the same Question
    // objects held by the fragment are returned, not copies.
    updateAnswers();
    return getQuestions();
  }

  protected List<Question> getQuestions() {
    return mQuestions;
  }

  protected String getQuestionText(int questionIndex) {
    Question question = getQuestions().get(questionIndex);
    return getQuestionText(question.questionId, question.type);
  }

  protected String getQuestionText(String questionId, Question.Type questionType) {
    return mQuestionData.getQuestionText(questionId, questionType);
  }

  /**
   * Updates the answers from the current state of the views.
   */
  protected abstract void updateAnswers();

  protected abstract boolean areAllAnswered();

  protected void onAllQuestionsAnswered() {
    mAnswerListener.onAnswered(getAnswers());
  }


  protected TextWatcher getTextWatcher() {
    if (mTextWatcher == null) {
      mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
          // Runs after the edit has been applied, so updateAnswers reads the new text.
          updateAnswers();
          if (areAllAnswered()) {
            onAllQuestionsAnswered();
          }
        }
      };
    }
    return mTextWatcher;
  }

  protected RadioGroup.OnCheckedChangeListener getOnCheckedChangedListener() {
    if (mOnCheckedChangedListener == null) {
      mOnCheckedChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
          updateAnswers();
          if (areAllAnswered()) {
            onAllQuestionsAnswered();
          }
        }
      };
    }
    return mOnCheckedChangedListener;
  }

  /** Called when the user moves to this page. */
  public void onSelected() {
    // A page that is already complete when shown notifies the host right away, without waiting for
    // another edit.
    if (areAllAnswered()) {
      onAllQuestionsAnswered();
    }
  }

  /** Called when the user moves from this page. */
  public void onUnselected() {}
}
