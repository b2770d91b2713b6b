/*
 * Holds the list of example affirmation image ids that Jackson reads from the reply.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class AffirmationIdsResponse {

    @JsonProperty("example_affirmation_image_ids")
    public ArrayList<Integer> exampleAffirmationImageIds;

}
