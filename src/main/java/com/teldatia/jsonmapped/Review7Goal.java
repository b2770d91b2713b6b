/*
 * A goal's ref, name and description, plus the answer strings offered at midweek review.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class Review7Goal {

    public int ref;
    public String name;
    public String description;
    @JsonProperty("midweek_review_options")
    public ArrayList<String> midweekReviewOptions;

}
