/*
 * Pairs a parsed question with its current answer list. SurveyState replaces the answers and reads
 * them to decide which questions are shown and to build the submitted JSON.
 */
package com.teldatia.surveyandroid;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a running survey and its answer so far (the chosen options, or the text).
 */
public class QuestionState {

    private final SurveyQuestions.Question mQuestion;
    private final List<String> mAnswers = new ArrayList<>();

    QuestionState(SurveyQuestions.Question question) {
        mQuestion = question;
    }

    public SurveyQuestions.Question getQuestion() {
        return mQuestion;
    }

    public String getId() {
        return mQuestion.id;
    }

    public String getQuestionText() {
        return mQuestion.question;
    }

    public boolean isRequired() {
        return mQuestion.required;
    }

    public boolean isNumber() {
        // True only for a single text field whose input type is number.
        return SurveyQuestions.TEXT_FIELD.equals(mQuestion.type) && "number".equals(mQuestion.inputType);
    }

    public List<String> getAnswers() {
        return mAnswers;
    }

    /**
     * Answered once any entry has non-blank text; an empty list or ["", " "] counts as unanswered.
     */
    public boolean isAnswered() {
        for (String answer : mAnswers) {
            if (answer != null && !answer.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the contents of the same list, so a list got from getAnswers sees the new answers.
     */
    void setAnswers(List<String> answers) {
        mAnswers.clear();
        mAnswers.addAll(answers);
    }
}
