/*
 * Declares the screen changes the milestone fragments ask their host for: going back one screen,
 * opening the lists, bulk editors, suggestions, questionnaire and library, and opening edit or
 * note screens for a given milestone. Fragments call these instead of swapping screens themselves.
 */
package com.teldatia.milestones;

import android.os.Bundle;

import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.LibraryCategory;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;

/**
 * The navigation between milestone screens that their fragments ask of MilestonesActivity.
 */
public interface MilestonesEventListener {
    void popFragment();

    void showEditCompletedMilestone(CompletedMilestone completedMilestone, int index);

    void addEditUncompletedMilestone(UncompletedMilestone milestone);

    void showEditBulkUncompletedMilestone(UncompletedMilestone uncompletedMilestone);

    void showQuestionnaire();

    void showMilestonesList();

    void addUncompletedMilestoneNote(UncompletedMilestone uncompletedMilestone);

    void showBulkUncompleted();

    void showCompletedSuggestions();

    void showBulkCompleted();

    void showUncompletedSuggestions();

    void showLibraryCategories(boolean animate);

    void showLibraryCategory(LibraryCategory category, boolean animate);

    /**
     * Unlike the other methods, this one takes its arguments as a prepared Bundle rather than a
     * milestone object.
     */
    void showCompletedMilestone(Bundle args);

    void showCompletedMilestoneNotes(CompletedMilestone completedMilestone);
}
