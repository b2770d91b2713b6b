/*
 * Gathers the answered questions from each page and gives them back grouped by type or looked up
 * by type and id. Entries are keyed by type and id together. A question answered again replaces
 * its earlier entry but keeps its first position in the map, and the same id under two types is
 * kept as two entries.
 */
package com.teldatia.epcot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The latest answer of every question answered so far, by type and id, in the order first
 * answered.
 */
public class AnsweredQuestionsList {

    private final Map<String, Question> mQuestions = new LinkedHashMap<>();

    private static String key(Question.Type type, String questionId) {
        // Joining the type with the id is what keeps equal ids of different types from overwriting
        // each other.
        return type + "/" + questionId;
    }

    public void addQuestions(List<Question> questions) {
        for (Question question : questions) {
            mQuestions.put(key(question.type, question.questionId), question);
        }
    }

    /**
     * Each call scans every entry and returns a new list in first-answered order, but the Question
     * objects in it are the ones stored here.
     */
    private List<Question> ofType(Question.Type type) {
        List<Question> result = new ArrayList<>();
        for (Question question : mQuestions.values()) {
            if (question.type == type) {
                result.add(question);
            }
        }
        return result;
    }

    public List<Question> getStandardQuestions() {
        return ofType(Question.Type.STANDARD);
    }

    public List<Question> getAdditionalQuestions() {
        return ofType(Question.Type.ADDITIONAL);
    }

    public List<Question> getHmsaQuestions() {
        return ofType(Question.Type.HMSA);
    }

    /**
     * The standard questions' answers by question id.
     */
    public Map<String, Question> getStandardQuestionsMap() {
        Map<String, Question> map = new LinkedHashMap<>();
        for (Question question : getStandardQuestions()) {
            // Standard entries are keyed by this same id plus one fixed type, so no entry is lost
            // in this map.
            map.put(question.questionId, question);
        }
        return map;
    }

    /**
     * null when that question is unanswered.
     */
    public String getAnswer(Question.Type type, String questionId) {
        // Built the same way addQuestions stores, so the type must match the one the question was
        // answered under.
        Question question = mQuestions.get(key(type, questionId));
        return question == null ? null : question.answer;
    }
}
