package com.teldatia.surveyandroid.validation;

import com.teldatia.surveyandroid.QuestionState;

import java.util.List;

/**
 * Decides whether the shown questions' answers may be submitted.
 */
public interface Validator {
    boolean validate(List<QuestionState> shownQuestions);
}
