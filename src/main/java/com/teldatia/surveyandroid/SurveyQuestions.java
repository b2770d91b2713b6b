/*
 * Parses survey JSON into an ordered list of question definitions, plus the submit button title
 * and URL. Input that is null or cannot be read yields an empty survey with the default title and
 * URL. Missing fields get defaults instead of causing a failure.
 */
package com.teldatia.surveyandroid;

import android.content.Context;

import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.LogWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * A survey as its JSON defines it:
 * {"questions": [{"id", "header", "question", "question_type", "options": [...], "required",
 * "input_type", "show_if": {"id", "operation", "value"} or {"custom": name}}],
 * "submit": {"button_title", "url"}}. question_type is single_select, multi_select or
 * single_text_field; a question is required unless "required" is false. A question may also say
 * "text" for "question", and "type": "number" for a number field.
 */
public class SurveyQuestions {

    private static final String TAG = "SurveyQuestions";

    public static final String SINGLE_SELECT = "single_select";
    public static final String MULTI_SELECT = "multi_select";
    public static final String TEXT_FIELD = "single_text_field";

    /**
     * Plain parsed fields of one question; options keep their JSON order.
     */
    public static class Question {
        public String id;
        public String header;
        public String question;
        public String type;
        public String inputType;
        public boolean required;
        public final List<String> options = new ArrayList<>();
        /** null, or the show_if object. */
        public JsonNode showIf;
    }

    private final List<Question> mQuestions = new ArrayList<>();
    /**
     * Defaults used when the JSON has no submit title or URL.
     */
    private String mSubmitButtonTitle = "Submit";
    private String mSubmitUrl = "";

    public static SurveyQuestions createSurveyQuestionsFromJsonString(Context context, String json) {
        SurveyQuestions survey = new SurveyQuestions();
        JsonNode root;
        try {
            root = json == null ? null : SAMapper.objectMapperInstance().readTree(json);
        } catch (IOException e) {
            LogWrapper.e(TAG, "Unreadable survey", e);
            root = null;
        }
        if (root == null) {
            return survey;
        }
        // path returns a missing node when there is no questions array, and iterating that node
        // yields no questions.
        for (JsonNode node : root.path("questions")) {
            Question question = new Question();
            question.id = node.path("id").asText();
            question.header = node.has("header") ? node.get("header").asText() : null;
            // "question" wins over "text" when both are present.
            question.question = node.has("question") ? node.get("question").asText() : node.path("text").asText();
            question.type = node.has("question_type") ? node.get("question_type").asText() : TEXT_FIELD;
            // input_type wins; otherwise "type": "number" gives number, and anything else leaves
            // the input type null.
            question.inputType = node.has("input_type") ? node.get("input_type").asText()
                    : "number".equals(node.path("type").asText()) ? "number" : null;
            // An absent field means required; a present one uses its boolean value, so "required":
            // false makes the question optional.
            question.required = !node.has("required") || node.get("required").asBoolean();
            for (JsonNode option : node.path("options")) {
                question.options.add(option.asText());
            }
            // get yields null when show_if is absent, which SurveyState treats as always shown.
            question.showIf = node.get("show_if");
            survey.mQuestions.add(question);
        }
        JsonNode submit = root.path("submit");
        // Each submit field overrides its default only when present.
        if (submit.has("button_title")) {
            survey.mSubmitButtonTitle = submit.get("button_title").asText();
        }
        if (submit.has("url")) {
            survey.mSubmitUrl = submit.get("url").asText();
        }
        return survey;
    }

    public List<Question> getQuestions() {
        return mQuestions;
    }

    public String getSubmitButtonTitle() {
        return mSubmitButtonTitle;
    }

    public String getSubmitUrl() {
        return mSubmitUrl;
    }
}
