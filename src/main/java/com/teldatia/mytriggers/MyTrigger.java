package com.teldatia.mytriggers;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One of the user's triggers: what it is (primary text), an optional detail such as a person's
 * relationship (secondary text), its category and notes. Passed between screens as JSON.
 */
public class MyTrigger {
    @JsonProperty("primary_text")
    public String primaryText;

    @JsonProperty("secondary_text")
    public String secondaryText;

    @JsonProperty("category_id")
    public String categoryId;

    public String notes;

    public MyTrigger() {
    }
}
