package com.teldatia.surveyandroid.validation;

import com.teldatia.surveyandroid.QuestionState;

import java.util.List;

/**
 * Refuses the first shown required question without an answer, and a number field that holds no
 * number, telling the listener which.
 */
public class DefaultValidator implements Validator {

    private final FailedValidationListener mListener;

    public DefaultValidator(FailedValidationListener listener) {
        mListener = listener;
    }

    @Override
    public boolean validate(List<QuestionState> shownQuestions) {
        for (QuestionState state : shownQuestions) {
            if (state.isRequired() && !state.isAnswered()) {
                mListener.validationFailed("Please answer: " + state.getQuestionText());
                return false;
            }
            if (state.isNumber() && state.isAnswered() && !state.getAnswers().get(0).matches("-?\\d+(\\.\\d+)?")) {
                mListener.validationFailed("Please enter a number: " + state.getQuestionText());
                return false;
            }
        }
        return true;
    }
}
