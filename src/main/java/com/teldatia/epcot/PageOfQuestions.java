package com.teldatia.epcot;

import java.util.ArrayList;

/**
 * The questions on one page of the questionnaire and the kind of page that asks them.
 */
public class PageOfQuestions {

    public enum Type {
        FOUR_FREQUENCY,
        SINGLE_EDIT,
        DOUBLE_EDIT,
        EATING_DISORDER_FREE,
        WEIGHT,
        HEIGHT,
        YES_NO,
        CUSTOM_CHOICE,
        CUSTOM_LONG_CHOICE,
    }

    private final Type mType;
    private final ArrayList<Question> mQuestions = new ArrayList<>();

    public PageOfQuestions(Type type, Question... questions) {
        mType = type;
        for (Question question : questions) {
            mQuestions.add(question);
        }
    }

    public Type getType() {
        return mType;
    }

    public ArrayList<Question> getQuestions() {
        return mQuestions;
    }
}
