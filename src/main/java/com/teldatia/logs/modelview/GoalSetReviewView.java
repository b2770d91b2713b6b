/*
 * Shows a goal set review as one entry per goal review, each with the formatted full detail for
 * that review's index.
 */
package com.teldatia.logs.modelview;

import com.teldatia.R;
import com.teldatia.db.GoalSetReview;

public class GoalSetReviewView extends BaseModelViewActivity<GoalSetReview> {
    private void sectionReviews() {
        int reviewCount = getBaseModel().goalReviewCount();
        // Indexes run from 0 to goalReviewCount minus 1, so a count of 0 adds no entries.
        for (int i = 0; i < reviewCount; i++) {
            CharSequence formattedFullDetail = getBaseModel().formattedFullDetail(i, this);
            addEntry(new DefaultEntry(formattedFullDetail));
        }
    }

    @Override
    protected void addModelSections() {
        sectionReviews();
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.goal_set_review);
    }

    @Override
    protected String getHeaderText() {
        // Header is the date string, a dash, then the local time.
        return String.format("%s - %s", getDateStr(), getTimeFormatter().format(getBaseModel().localtime()));
    }

    @Override
    protected String getDeleteEndpoint() {
        return "delete_goal_set_review";
    }
}
