package com.teldatia.jsonmapped.review7;

import android.os.Parcelable;

import java.util.Locale;

/**
 * One screen of the review wizard. Review7ModelDeserializer picks the subclass by the screen's
 * "id"; each subclass parcels its own fields, id first.
 */
public abstract class Review7Screen implements Parcelable {

    public String id;

    public abstract ScreenType getScreenType();

    public enum ScreenType {
        BREAK_BETTER_PHOTO,
        BREAK_NATURE_RELAX,
        CAPTURE_EMAIL,
        COMPLETE,
        COPING_SKILLS,
        COPING_SKILLS_REVIEW,
        DEEP_BREATHING,
        DEMOGRAPHICS,
        EDEQ,
        EVENTS_CHART,
        FILL_GAPS,
        GOALS_REVIEW,
        GOAL_REMINDERS,
        INSIGHT_CHART,
        LIFE_BALANCE,
        MENTAL_EXERCISE,
        MESSAGE_TO_YOURSELF,
        OBSTACLES,
        PICK_GOALS,
        PICK_PAYOR,
        PICK_REVIEW_DAY_AND_TIME,
        PROGRAM_DESCRIPTION,
        PROGRAM_DESCRIPTION_SCREEN_2,
        RANDOMIZED_RESULT,
        REASONS_TO_RECOVER,
        REASONS_TO_RECOVER_REMINDER,
        REFLECT,
        RESEARCH_CONSENT,
        RISK_ASSESSMENT,
        SAVE_SUCCESSES,
        SELF_ESTEEM,
        THINKING_BACK,
        THINKING_FORWARD;

        /**
         * The screen's id as the server names it (and as Review7ModelDeserializer reads it), e.g.
         * "deep_breathing".
         */
        public String getScreenName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
