package com.teldatia.surveyandroid;

/**
 * Told when a question's answer changes and when it becomes answered.
 */
public interface OnQuestionStateChangedListener {
    void questionStateChanged(QuestionState questionState);

    void questionAnswered(QuestionState questionState);
}
