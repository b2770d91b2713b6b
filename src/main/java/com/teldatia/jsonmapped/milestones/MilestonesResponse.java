/*
 * Carries the milestones data: whether to show the intro, the wizard's copy texts, and the
 * completed and uncompleted milestones as separate lists, each under its own key.
 */
package com.teldatia.jsonmapped.milestones;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MilestonesResponse {

    @JsonProperty("show_intro")
    public boolean showIntro;
    @JsonProperty("wizard_copy")
    public WizardCopy wizardCopy;
    @JsonProperty("completed_milestones")
    public ArrayList<CompletedMilestone> completedMilestones;
    @JsonProperty("uncompleted_milestones")
    public ArrayList<UncompletedMilestone> uncompletedMilestones;

    /**
     * Four copy strings, each under its own snake_case key; a key the JSON omits leaves its string
     * null.
     */
    public static class WizardCopy {
        @JsonProperty("get_started")
        public String getStarted;
        @JsonProperty("bulk_completed_info")
        public String bulkCompletedInfo;
        @JsonProperty("completed_suggestions_info")
        public String completedSuggestionsInfo;
        @JsonProperty("uncompleted_suggestions_info")
        public String uncompletedSuggestionsInfo;
    }

}
