package com.teldatia.customquestions;

import android.content.SharedPreferences;

import com.teldatia.jsonmapped.CustomQuestionDefinition;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The user's custom log questions, kept in conf as a JSON list of question objects (name, question
 * text, question type, the logs that ask it). A question is known by its name.
 */
public class CustomQuestionManager {
    private static final String CUSTOM_QUESTIONS_KEY = "custom_question_definitions_json";

    public static final String TYPE_SCALE = "scale";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_YES_NO = "yes_no";

    private SharedPreferences mConf;

    public CustomQuestionManager(SharedPreferences conf) {
        mConf = conf;
    }

    private ArrayList<LinkedHashMap<String, Object>> getQuestions() {
        String json = mConf.getString(CUSTOM_QUESTIONS_KEY, null);
        ArrayList<LinkedHashMap<String, Object>> questions = json == null ? null
                : new SAMapper<ArrayList<LinkedHashMap<String, Object>>>().fromJSON(json,
                        new TypeReference<ArrayList<LinkedHashMap<String, Object>>>() {});
        return questions == null ? new ArrayList<LinkedHashMap<String, Object>>() : questions;
    }

    public ArrayList<CustomQuestionDefinition> getCustomQuestionDefns() {
        ArrayList<CustomQuestionDefinition> definitions = new ArrayList<>();
        for (LinkedHashMap<String, Object> question : getQuestions()) {
            definitions.add(SAMapper.objectMapperInstance().convertValue(question, CustomQuestionDefinition.class));
        }
        return definitions;
    }

    /**
     * The whole stored question with this name, or null.
     */
    public LinkedHashMap<String, Object> getCustomQuestion(String name) {
        for (LinkedHashMap<String, Object> question : getQuestions()) {
            if (name != null && name.equals(question.get("name"))) {
                return question;
            }
        }
        return null;
    }

    /**
     * Stores the question under its name. previousName, when not null, is the name it had before
     * an edit, and that entry is replaced in place.
     */
    public void saveCustomQuestion(String previousName, LinkedHashMap<String, Object> question) {
        ArrayList<LinkedHashMap<String, Object>> questions = getQuestions();
        int index = questions.size();
        for (int i = questions.size() - 1; i >= 0; i--) {
            Object name = questions.get(i).get("name");
            if (name != null && (name.equals(previousName) || name.equals(question.get("name")))) {
                questions.remove(i);
                index = i;
            }
        }
        questions.add(Math.min(index, questions.size()), question);
        mConf.edit().putString(CUSTOM_QUESTIONS_KEY,
                new SAMapper<ArrayList<LinkedHashMap<String, Object>>>().toJSON(questions)).apply();
    }
}
