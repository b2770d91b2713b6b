package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A program goal as the goals review gets it: the goal with the answers offered at the midweek
 * review.
 */
public class ProgramGoal extends ProgramModule.ProgramGoal {

    @JsonProperty("midweek_review_options")
    public ArrayList<String> midweekReviewOptions;

}
