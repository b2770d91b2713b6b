package com.teldatia.logs.modelview;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * A row in the model detail list: the adapter inflates getLayout(), passes it to findViews, then
 * calls bind. getType groups rows that can share a recycled view.
 */
public interface Entry {
    void bind();
    void findViews(View rootView);

    @LayoutRes
    int getLayout();
    Type getType();

    /**
     * Ordinals become adapter view types, so the number of constants sets the view type count.
     */
    enum Type {
        DEFAULT, HEADER, COMMENT, MEAL_PHOTO, EXCHANGE_TARGETS,
        RICH_TEXT,
        RICH_TEXT_CENTER_ALIGN, // same as RICH_TEXT but centered on the page
        SLEEP_DATA, SUBJECT_INPUT_LIST_ITEM, TRIGGER_AND_VOICE_PLAN, MAP,
        BM_DATE_VIEW,
        MESSAGE_RELATIONSHIPS,
        SUPPORTER,
        SHARE_WITH_OTHERS,
        QUESTION_ANSWER,
        STANDARD_EPCOT_QUESTION,
        LINKED_BASE_MODEL,
        ICON_TEXT_GRID,
        MEAL_PHOTOS, MEAL_EXCHANGES,
    }
}
