/*
 * Holds every question's answer and the ordered subset of questions whose show_if conditions
 * currently hold. The caller builds it from parsed questions, sets the handlers, then calls
 * initFilter. Each later setAnswers notifies the question listeners, then refilter compares the
 * conditions with the shown list, editing it in place and reporting each changed position to the
 * survey listeners. submit validates the shown questions and passes their answers as JSON to the
 * handler.
 */
package com.teldatia.surveyandroid;

import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.surveyandroid.condition.CustomConditionHandler;
import com.teldatia.surveyandroid.validation.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * The answers of a running survey and which questions their conditions show. Answers are kept
 * for every question; only shown ones are validated and sent.
 */
public class SurveyState {

    private final SurveyQuestions mSurveyQuestions;
    private final List<QuestionState> mQuestionStates = new ArrayList<>();
    /**
     * Shown questions, in the same order as mQuestionStates; refilter relies on that order.
     */
    private final List<QuestionState> mShown = new ArrayList<>();
    private final List<OnSurveyStateChangedListener> mSurveyListeners = new ArrayList<>();
    private final List<OnQuestionStateChangedListener> mQuestionListeners = new ArrayList<>();
    private Validator mValidator;
    private CustomConditionHandler mCustomConditionHandler;
    private SubmitSurveyHandler mSubmitSurveyHandler;

    public SurveyState(SurveyQuestions surveyQuestions) {
        mSurveyQuestions = surveyQuestions;
        for (SurveyQuestions.Question question : surveyQuestions.getQuestions()) {
            mQuestionStates.add(new QuestionState(question));
        }
    }

    public SurveyState setValidator(Validator validator) {
        mValidator = validator;
        return this;
    }

    public SurveyState setCustomConditionHandler(CustomConditionHandler handler) {
        mCustomConditionHandler = handler;
        return this;
    }

    public SurveyState setSubmitSurveyHandler(SubmitSurveyHandler handler) {
        mSubmitSurveyHandler = handler;
        return this;
    }

    /**
     * Works out the questions shown by the answers so far (none yet: those without conditions).
     */
    public SurveyState initFilter() {
        // Rebuilds the list from scratch and notifies no listener.
        mShown.clear();
        for (QuestionState state : mQuestionStates) {
            if (isShown(state.getQuestion())) {
                mShown.add(state);
            }
        }
        return this;
    }

    public void addOnSurveyStateChangedListener(OnSurveyStateChangedListener listener) {
        if (!mSurveyListeners.contains(listener)) {
            mSurveyListeners.add(listener);
        }
    }

    public void removeOnSurveyStateChangedListener(OnSurveyStateChangedListener listener) {
        mSurveyListeners.remove(listener);
    }

    public void addOnQuestionStateChangedListener(OnQuestionStateChangedListener listener) {
        mQuestionListeners.add(listener);
    }

    public List<QuestionState> getShownQuestions() {
        // A read-only view of the live list, so whoever holds it sees later insertions and
        // removals.
        return Collections.unmodifiableList(mShown);
    }

    public String getSubmitButtonTitle() {
        return mSurveyQuestions.getSubmitButtonTitle();
    }

    /**
     * Sets a question's answer, then shows and hides the questions whose conditions changed.
     */
    public void setAnswers(QuestionState state, List<String> answers) {
        // Read before the new answers are stored, so questionAnswered fires only on the change
        // from unanswered to answered.
        boolean wasAnswered = state.isAnswered();
        state.setAnswers(answers);
        // Iterates over a copy, so a listener may add listeners during the call without breaking
        // the loop.
        for (OnQuestionStateChangedListener listener : new ArrayList<>(mQuestionListeners)) {
            listener.questionStateChanged(state);
            if (!wasAnswered && state.isAnswered()) {
                listener.questionAnswered(state);
            }
        }
        refilter();
    }

    /**
     * Walks all questions in order, with position as the index in mShown where the current
     * question is or would go. Example: with questions A, B and C and only A and C shown, an
     * answer to A makes B shown. A matches slot 0 and position becomes 1. B is shown but slot 1
     * holds C, so B is inserted at 1 and listeners get 1. C is then found at slot 2.
     */
    private void refilter() {
        int position = 0;
        for (QuestionState state : mQuestionStates) {
            boolean shown = isShown(state.getQuestion());
            boolean wasShown = position < mShown.size() && mShown.get(position) == state;
            if (shown && !wasShown) {
                mShown.add(position, state);
                for (OnSurveyStateChangedListener listener : new ArrayList<>(mSurveyListeners)) {
                    listener.questionInserted(position);
                }
            } else if (!shown && wasShown) {
                mShown.remove(position);
                for (OnSurveyStateChangedListener listener : new ArrayList<>(mSurveyListeners)) {
                    listener.questionRemoved(position);
                }
                // The next shown question has moved into this slot, so position stays where it is.
                continue;
            }
            if (shown) {
                position++;
            }
        }
    }

    private Map<String, List<String>> answersById() {
        // Insertion order gives the custom handler the answers in question order; hidden questions
        // are included too.
        Map<String, List<String>> answers = new LinkedHashMap<>();
        for (QuestionState state : mQuestionStates) {
            answers.put(state.getId(), state.getAnswers());
        }
        return answers;
    }

    /**
     * No condition, {"custom": name} decided by the handler, or {"id", "operation", "value"}
     * where operation is "equals" (the default) or "not equals" and the other question is shown.
     */
    private boolean isShown(SurveyQuestions.Question question) {
        JsonNode showIf = question.showIf;
        if (showIf == null || showIf.isNull()) {
            return true;
        }
        if (showIf.has("custom")) {
            // Without a handler a custom condition is never met, so such questions stay hidden.
            return mCustomConditionHandler != null
                    && mCustomConditionHandler.isConditionMet(showIf.get("custom").asText(), answersById());
        }
        String otherId = showIf.path("id").asText();
        for (QuestionState other : mQuestionStates) {
            if (other.getId().equals(otherId)) {
                // A question that refers to itself or to a hidden question is hidden, so showing
                // follows conditions down the chain.
                if (other.getQuestion() == question || !isShown(other.getQuestion())) {
                    return false;
                }
                // Example: with value "Yes" and answers ["Yes"], equal is true. Operation "not
                // equals" gives true != true, which hides the question; any other operation shows
                // it.
                boolean equal = other.getAnswers().contains(showIf.path("value").asText());
                return "not equals".equals(showIf.path("operation").asText()) != equal;
            }
        }
        // An id that matches no question hides the question.
        return false;
    }

    /**
     * {"question_and_answers": [{"id", "question", "answer": [...], "answer_indexes": [...]}]} of
     * the shown questions; indexes are the chosen options' positions.
     */
    public String allAnswersJson() {
        ObjectNode root = SAMapper.objectMapperInstance().createObjectNode();
        ArrayNode list = root.putArray("question_and_answers");
        for (QuestionState state : mShown) {
            ObjectNode entry = list.addObject();
            entry.put("id", state.getId());
            entry.put("question", state.getQuestionText());
            ArrayNode answers = entry.putArray("answer");
            ArrayNode indexes = entry.putArray("answer_indexes");
            for (String answer : state.getAnswers()) {
                answers.add(answer);
                // Options are matched by text; a text-field answer matches no option and adds no
                // index, so answer and answer_indexes can differ in length.
                int index = state.getQuestion().options.indexOf(answer);
                if (index >= 0) {
                    indexes.add(index);
                }
            }
        }
        return root.toString();
    }

    /**
     * Hands the answers to the submit handler if the validator lets them through.
     */
    public void submit() {
        // With no validator every answer passes; with no submit handler nothing is sent.
        if (mValidator != null && !mValidator.validate(getShownQuestions())) {
            return;
        }
        if (mSubmitSurveyHandler != null) {
            mSubmitSurveyHandler.submit(mSurveyQuestions.getSubmitUrl(), allAnswersJson());
        }
    }
}
