/*
 * Holds one questionnaire question: its number, id, kind, chosen answer, optional answer choices
 * and an optional rule that skips it depending on another question's answer. Question and its
 * nested Choice implement Parcelable by hand. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them. Enum fields travel as ordinals, with -1 standing for null.
 */
package com.teldatia.epcot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Question implements Parcelable {
    public final static Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     * Only the ordinal is parceled, so reordering or inserting constants changes which Type a
     * parceled value maps back to.
     */
    public enum Type {
        STANDARD,
        ADDITIONAL,
        HMSA,
    };

    /**
     * The answer, choices and skip data start out null and are filled in later through the public
     * fields and setters.
     */
    Question(Integer questionNum, String questionId, Type type) {
        this.questionNum = questionNum;
        this.questionId = questionId;
        this.type = type;
    }

    public Integer questionNum;
    public String questionId;
    public String answer;
    public ArrayList<Choice> answerChoices;

    public Type type;

    public String skipQuestionId;
    public String skipAnswer;
    public Type skipQuestionType;

    /**
     * When only text is given, it serves both as the displayed text and as the stored value.
     */
    public void addAnswerChoice(String text) {
        addAnswerChoice(text, text);
    }

    /**
     * The list is created lazily, so answerChoices stays null for a question that never gets a
     * choice.
     */
    public void addAnswerChoice(String text, String value) {
        if (answerChoices == null) {
            answerChoices = new ArrayList<>();
        }

        answerChoices.add(new Choice(text, value));
    }

    /**
     * QuestionnaireActivity skips this question when the answer recorded for (type, questionId)
     * equals skipAnswer. The check calls equals on skipAnswer, so it must be non-null once the
     * type and id are set.
     */
    public void setSkipData(Type type, String questionId, String skipAnswer) {
        this.skipQuestionType = type;
        this.skipQuestionId = questionId;
        this.skipAnswer = skipAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the number. For example, questionNum 5 writes 1 then 5,
        // while null writes only 0.
        if (this.questionNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.questionNum);
        }
        dest.writeString(this.questionId);
        dest.writeString(this.answer);
        dest.writeTypedList(this.answerChoices);
        // -1 marks a null type, because valid ordinals start at 0.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.skipQuestionId);
        dest.writeString(this.skipAnswer);
        dest.writeInt(this.skipQuestionType != null ? this.skipQuestionType.ordinal() : -1);
    }

    /**
     * Reads must match writeToParcel field for field. A mismatch shifts every later field.
     */
    protected Question(Parcel in) {
        if (in.readByte() == 0) {
            this.questionNum = null;
        } else {
            this.questionNum = in.readInt();
        }
        this.questionId = in.readString();
        this.answer = in.readString();
        this.answerChoices = in.createTypedArrayList(Choice.CREATOR);
        int tmpType = in.readInt();
        // A negative value restores null; otherwise the ordinal indexes Type.values().
        this.type = tmpType >= 0 ? Type.values()[tmpType] : null;
        this.skipQuestionId = in.readString();
        this.skipAnswer = in.readString();
        int tmpSkipQuestionType = in.readInt();
        this.skipQuestionType = tmpSkipQuestionType >= 0 ? Type.values()[tmpSkipQuestionType] : null;
    }

    /**
     * One selectable answer. Its text is for display, and its value is what gets stored as the
     * answer.
     */
    public static class Choice implements Parcelable {
        public final static Parcelable.Creator<Choice> CREATOR = new Parcelable.Creator<Choice>() {
            @Override
            public Choice createFromParcel(Parcel source) {
                return new Choice(source);
            }

            @Override
            public Choice[] newArray(int size) {
                return new Choice[size];
            }
        };

        public Choice(String text, String value) {
            this.text = text;
            this.value = value;
        }

        public String text;
        public String value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.value);
        }

        protected Choice(Parcel in) {
            this.text = in.readString();
            this.value = in.readString();
        }
    }
}
